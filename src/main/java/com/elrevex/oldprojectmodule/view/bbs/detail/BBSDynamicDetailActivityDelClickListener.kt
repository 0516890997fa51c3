/*
 * Forwards a delete-button click, with its head flag and head and child positions, unchanged to
 * the activity's onBtnDelClickListener.
 */
package com.elrevex.oldprojectmodule.view.bbs.detail

internal class BBSDynamicDetailActivityDelClickListener(private val activity: BBSDynamicDetailActivity) :
    (Boolean, Int, Int) -> Unit {


    override fun invoke(isHead: Boolean, headPosition: Int, childPosition: Int) {
        activity.onBtnDelClickListener(isHead, headPosition, childPosition)
    }
}
