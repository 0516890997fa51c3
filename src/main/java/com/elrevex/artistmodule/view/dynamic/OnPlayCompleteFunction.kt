/*
 * No-argument callback that calls the activity's onPlayCompleteListener.
 */
package com.elrevex.artistmodule.view.dynamic

internal class OnPlayCompleteFunction(
    private val receiver: DynamicDetailActivity
) : () -> Unit {
    override fun invoke() {
        receiver.onPlayCompleteListener()
    }

}
