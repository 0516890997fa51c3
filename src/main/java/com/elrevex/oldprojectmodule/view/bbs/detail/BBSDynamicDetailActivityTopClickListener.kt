package com.elrevex.oldprojectmodule.view.bbs.detail

/**
 * Forwards top-button clicks to the activity unchanged and keeps a strong reference to it.
 */
internal class BBSDynamicDetailActivityTopClickListener(private val activity: BBSDynamicDetailActivity) :
    (isTop: Boolean, headPosition: Int) -> Unit {


    override fun invoke(isTop: Boolean, headPosition: Int) {
        activity.onBtnTopClickListener(isTop, headPosition)
    }
}
