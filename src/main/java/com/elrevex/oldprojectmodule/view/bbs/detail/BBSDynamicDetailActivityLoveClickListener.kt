/*
 * Forwards a like click, with its head and like flags plus head and child positions, unchanged to
 * the activity's onBtnLoveClickListener.
 */
package com.elrevex.oldprojectmodule.view.bbs.detail

internal class BBSDynamicDetailActivityLoveClickListener(private val activity: BBSDynamicDetailActivity) :
    (Boolean, Boolean, Int, Int) -> Unit {


    override fun invoke(isHead: Boolean, isLove: Boolean, headPosition: Int, childPosition: Int) {
        activity.onBtnLoveClickListener(isHead, isLove, headPosition, childPosition)
    }
}
