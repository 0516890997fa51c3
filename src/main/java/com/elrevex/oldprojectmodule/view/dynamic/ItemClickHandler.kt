/*
 * Wraps a DynamicDetailActivity so that its itemClickListener can be passed as a three-argument
 * function, and forwards the flag, position and total count unchanged.
 */
package com.elrevex.oldprojectmodule.view.dynamic

/** setDynamicDetailInfo で使う itemClickListener の参照. */
internal class ItemClickHandler(
    private val receiver: DynamicDetailActivity
) : (Boolean, Int, Int) -> Unit {

    override fun invoke(
        isEmpty: Boolean,
        position: Int,
        totalCount: Int
    ): Unit {
        receiver.itemClickListener(isEmpty, position, totalCount)
    }
}
