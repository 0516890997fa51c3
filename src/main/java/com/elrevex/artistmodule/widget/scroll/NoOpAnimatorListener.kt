/*
 * An animator listener whose four callbacks all do nothing, for places that must pass a listener
 * but need no callbacks.
 */
package com.elrevex.artistmodule.widget.scroll

import android.animation.Animator

class NoOpAnimatorListener  : Animator.AnimatorListener{
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
