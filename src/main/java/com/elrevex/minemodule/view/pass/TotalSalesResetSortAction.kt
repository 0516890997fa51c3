/*
 * Closes the sort menu by setting its expanded flag to false, without changing the label or
 * reloading records.
 */
package com.elrevex.minemodule.view.pass

import nj.PassTotalSaleViewModel

internal class TotalSalesResetSortAction(
    private val vm: PassTotalSaleViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.setSortMenuExpanded(false)
    }
}
