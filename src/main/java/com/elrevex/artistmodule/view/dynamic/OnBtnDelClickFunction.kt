/*
 * Function object that passes delete clicks, with all three arguments unchanged, to the activity's
 * onBtnDelClickListener.
 */
package com.elrevex.artistmodule.view.dynamic

internal class OnBtnDelClickFunction(
    private val receiver: DynamicDetailActivity
) : (Boolean, Int, Int) -> Unit {
    override fun invoke(p1: Boolean, p2: Int, p3: Int) {
        receiver.onBtnDelClickListener(p1, p2, p3)
    }

}
