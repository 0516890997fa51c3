package com.elrevex.oldprojectmodule.view.income.sale

import kotlin.jvm.functions.Function0

/**
 * Closes the sort dropdown by clearing vm.showDown and changes nothing else.
 */
internal class PassTotalSaleDismissDropdown(
    private val vm: PassTotalSaleViewModel
) : Function0<Unit> {
    override fun invoke() {
        vm.showDown = false
    }
}
