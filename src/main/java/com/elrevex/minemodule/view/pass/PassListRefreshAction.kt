/*
 * Reloads records using the activity's specialId, its totalSaleCount as a string, and its
 * selectedTab, in that order.
 */
package com.elrevex.minemodule.view.pass

import nj.PassTotalSaleViewModel

internal class PassListRefreshAction(
    private val vm: PassTotalSaleViewModel,
    private val activity: PassTotalSaleActivity,
) : () -> Unit {
    override fun invoke() {
        vm.loadRecords(activity.specialId, activity.totalSaleCount.toString(), activity.selectedTab)
    }
}
