/*
 * Wraps a DynamicDetailActivity so that its onBtnTopClickListener can be passed as a two-argument
 * function, and forwards the flag and position unchanged.
 */
package com.elrevex.oldprojectmodule.view.dynamic

/** setDynamicDetailInfo で使う onBtnTopClickListener の参照. */
internal class TopClickHandler(
    private val receiver: DynamicDetailActivity
) : (Boolean, Int) -> Unit {

    override fun invoke(isTop: Boolean, position: Int): Unit {
        receiver.onBtnTopClickListener(isTop, position)
    }
}
