/*
 * Switches to the purchase-time sort. It sets the label and closes the menu, then stores "1" in
 * activity.selectedTab before loadRecords reads it, so the reload uses tab "1" and the given page.
 */
package com.elrevex.minemodule.view.pass

import nj.PassTotalSaleViewModel

internal class TotalSalesSortByPurchaseTime(
    private val vm: PassTotalSaleViewModel,
    private val activity: PassTotalSaleActivity,
    private val page: Int,
) : () -> Unit {
    override fun invoke() {
        vm.setSortLabel("购买时间")
        vm.setSortMenuExpanded(false)
        activity.selectedTab = "1"
        vm.loadRecords(activity.specialId, page.toString(), activity.selectedTab)
    }
}
