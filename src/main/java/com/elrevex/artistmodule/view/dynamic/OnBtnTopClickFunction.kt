/*
 * Function object that passes the top flag and position to the activity's onBtnTopClickListener.
 */
package com.elrevex.artistmodule.view.dynamic

internal class OnBtnTopClickFunction(
    private val receiver: DynamicDetailActivity
) : (Boolean, Int) -> Unit {
    override fun invoke(p1: Boolean, p2: Int) {
        receiver.onBtnTopClickListener(p1, p2)
    }

}
