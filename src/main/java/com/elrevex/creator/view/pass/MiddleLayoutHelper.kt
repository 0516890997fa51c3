package com.elrevex.creator.view.pass

import android.animation.ObjectAnimator
import android.view.View

/**
 * Closes the middle layer of "my PASS" (the full creator list and the sort chooser): a fade through
 * the fragment's animator set, after which the layer is hidden and reset.
 */
object MiddleLayoutHelper {

    fun close(fragment: MyPassFragment) {
        val layer = fragment.mBinding.groupListLayout
        if (layer.visibility != View.VISIBLE) {
            onCloseFinished(fragment)
            return
        }
        fragment.animatorSet.playTogether(ObjectAnimator.ofFloat(layer, View.ALPHA, 1f, 0f))
        fragment.animatorSet.duration = 200L
        fragment.animatorSet.start()
    }

    fun onCloseFinished(fragment: MyPassFragment) {
        fragment.mBinding.groupListLayout.visibility = View.GONE
        fragment.mBinding.groupListLayout.alpha = 1f
        fragment.mBinding.constraintChoose.visibility = View.GONE
    }
}
