/*
 * Forwards a pin-to-top click, with its flag and head position, unchanged to the activity's
 * onBtnTopClickListener.
 */
package com.elrevex.oldprojectmodule.view.bbs.detail

internal class BBSDynamicDetailActivityTopClickListener(private val activity: BBSDynamicDetailActivity) :
    (Boolean, Int) -> Unit {


    override fun invoke(isTop: Boolean, headPosition: Int) {
        activity.onBtnTopClickListener(isTop, headPosition)
    }
}
