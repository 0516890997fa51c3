/*
 * Function object that passes item clicks, with all three arguments unchanged, to the activity's
 * itemClickListener.
 */
package com.elrevex.artistmodule.view.dynamic

internal class OnItemClickFunction(
    private val receiver: DynamicDetailActivity
) : (Boolean, Int, Int) -> Unit {
    override fun invoke(p1: Boolean, p2: Int, p3: Int) {
        receiver.itemClickListener(p1, p2, p3)
    }

}
