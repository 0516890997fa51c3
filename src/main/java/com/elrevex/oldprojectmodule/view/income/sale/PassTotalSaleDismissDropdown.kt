package com.elrevex.oldprojectmodule.view.income.sale

import kotlin.jvm.functions.Function0

/**
 * Closes the sort dropdown by clearing vm.isShowDown and changes nothing else.
 */
internal class PassTotalSaleDismissDropdown(
    private val vm: PassTotalSaleViewModel
) : Function0<Unit> {
    override fun invoke() {
        vm.isShowDown = false
    }
}
