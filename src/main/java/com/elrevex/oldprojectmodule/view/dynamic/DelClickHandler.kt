/*
 * Wraps a DynamicDetailActivity so that its onBtnDelClickListener can be passed as a
 * three-argument function, and forwards each call unchanged.
 */
package com.elrevex.oldprojectmodule.view.dynamic

/** setDynamicDetailInfo で使う onBtnDelClickListener の参照. */
internal class DelClickHandler(
    private val receiver: DynamicDetailActivity
) : (Boolean, Int, Int) -> Unit {

    override fun invoke(isVideo: Boolean, position: Int, count: Int): Unit {
        receiver.onBtnDelClickListener(isVideo, position, count)
    }
}
