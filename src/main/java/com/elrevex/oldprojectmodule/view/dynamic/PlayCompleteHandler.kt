/*
 * Wraps a DynamicDetailActivity so that its onPlayCompleteListener can be passed as a no-argument
 * function.
 */
package com.elrevex.oldprojectmodule.view.dynamic

/** setDynamicDetailInfo で使う onPlayCompleteListener の参照. */
internal class PlayCompleteHandler(
    private val receiver: DynamicDetailActivity
) : () -> Unit {

    override fun invoke(): Unit {
        receiver.onPlayCompleteListener()
    }
}
