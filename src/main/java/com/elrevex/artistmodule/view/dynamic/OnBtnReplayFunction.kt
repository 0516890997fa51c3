/*
 * No-argument callback that calls the activity's onBtnReplayClickListener.
 */
package com.elrevex.artistmodule.view.dynamic

internal class OnBtnReplayFunction(
    private val receiver: DynamicDetailActivity
) : () -> Unit {
    override fun invoke() {
        receiver.onBtnReplayClickListener()
    }

}
