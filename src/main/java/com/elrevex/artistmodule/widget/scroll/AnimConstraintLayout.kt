/*
 * A ConstraintLayout that sets its own layout params to wrap-content width and zero height at
 * construction. It also holds a fresh AnimatorSet and the screen width read once through
 * DisplayUtils.
 */
package com.elrevex.artistmodule.widget.scroll

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.DisplayUtils

class AnimConstraintLayout(context: Context, attrs: AttributeSet? ): ConstraintLayout(context, attrs){
    protected  var constraintLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,0)
    protected var animatorSet: AnimatorSet
    protected var screenWidth = DisplayUtils.getScreenWidth(BaseApplication.getInstance())
    init {
        animatorSet = AnimatorSet()
        setLayoutParams(constraintLayoutParams)
    }
}
