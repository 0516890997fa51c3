/*
 * Forwards the back action directly to the activity's onBackPressed.
 */
package com.elrevex.minemodule.view.pass

internal class TotalSalesBackAction(
    private val activity: PassTotalSaleActivity,
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
