/*
 * Wraps a DynamicDetailActivity so that its onBtnReplayClickListener can be passed as a
 * no-argument function.
 */
package com.elrevex.oldprojectmodule.view.dynamic

/** setDynamicDetailInfo で使う onBtnReplayClickListener の参照. */
internal class ReplayClickHandler(
    private val receiver: DynamicDetailActivity
) : () -> Unit {

    override fun invoke(): Unit {
        receiver.onBtnReplayClickListener()
    }
}
