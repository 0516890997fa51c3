/*
 * Function object that passes love clicks, with all four arguments unchanged, to the activity's
 * onBtnLoveClickListener.
 */
package com.elrevex.artistmodule.view.dynamic

internal class OnBtnLoveClickFunction(
    private val receiver: DynamicDetailActivity
) : (Boolean, Boolean, Int, Int) -> Unit {
    override fun invoke(p1: Boolean, p2: Boolean, p3: Int, p4: Int) {
        receiver.onBtnLoveClickListener(p1, p2, p3, p4)
    }

}
