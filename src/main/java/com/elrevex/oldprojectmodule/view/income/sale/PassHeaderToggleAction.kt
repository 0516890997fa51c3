/*
 * A callback that flips the view model's isShowDown flag on each invocation, expanding or
 * collapsing the header.
 */
package com.elrevex.oldprojectmodule.view.income.sale

/**
 * 头部展开收起 Action
 */
private class PassHeaderToggleAction(private val vm: PassTotalSaleViewModel) : () -> Unit {
    override fun invoke() {
        vm.isShowDown = !vm.isShowDown
    }
}
