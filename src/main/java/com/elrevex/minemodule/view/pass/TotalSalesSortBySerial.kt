/*
 * Switches to the serial sort and closes the menu, then reloads with "2" passed directly. Unlike
 * the purchase-time action, it leaves activity.selectedTab unchanged.
 */
package com.elrevex.minemodule.view.pass

import nj.PassTotalSaleViewModel

internal class TotalSalesSortBySerial(
    private val vm: PassTotalSaleViewModel,
    private val activity: PassTotalSaleActivity,
    private val page: Int,
) : () -> Unit {
    override fun invoke() {
        vm.setSortLabel("序号")
        vm.setSortMenuExpanded(false)
        vm.loadRecords(activity.specialId, page.toString(), "2")
    }
}
