/*
 * Scales a picker grid cell up by 12% when it becomes selected and back to normal size when it is
 * deselected. Width and height animate together over 350 ms.
 */
package com.valmelio.resourcelib.utils.album

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.luck.picture.lib.interfaces.OnGridItemSelectAnimListener

class GridItemSelectAnimListener: OnGridItemSelectAnimListener {

    override fun onSelectItemAnim(view: View?, isSelected: Boolean) {
        val animatorSet = AnimatorSet()
        // The start and end values swap with isSelected. Selecting goes from 1.0 to 1.12 and
        // deselecting goes from 1.12 to 1.0, so each call assumes the view rests at the opposite
        // size.
        ObjectAnimator.ofFloat(
            view,
            "scaleX",
            if (isSelected) 1.0f else 1.12f,
            if (isSelected) 1.12f else 1.0f
        ).apply {
            animatorSet.playTogether(
                this,
                ObjectAnimator.ofFloat(
                    view,
                    "scaleY",
                    if (isSelected) 1.0f else 1.12f,
                    if (isSelected) 1.12f else 1.0f
                )
            )
        }
        animatorSet.setDuration(350)
        animatorSet.start()
    }
}
