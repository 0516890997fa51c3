/*
 * Reads the view model's current sort-menu expanded flag and writes back its negation.
 */
package com.elrevex.minemodule.view.pass

import nj.PassTotalSaleViewModel

internal class PassHeaderToggleAction(
    private val vm: PassTotalSaleViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.setSortMenuExpanded(!vm.isSortMenuExpanded())
    }
}
