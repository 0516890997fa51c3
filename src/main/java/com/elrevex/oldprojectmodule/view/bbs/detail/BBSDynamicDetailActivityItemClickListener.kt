/*
 * Function object that passes an item click's head flag and two positions straight to the
 * activity's itemClickListener.
 */
package com.elrevex.oldprojectmodule.view.bbs.detail

internal class BBSDynamicDetailActivityItemClickListener(private val activity: BBSDynamicDetailActivity) :
    (Boolean, Int, Int) -> Unit {

    override fun invoke(isHead: Boolean, headPosition: Int, childPosition: Int) {
        activity.itemClickListener(isHead, headPosition, childPosition)
    }
}
