/*
 * A callback that reloads card records for the activity's specialId, its current page as a string,
 * and its sort order.
 */
package com.elrevex.oldprojectmodule.view.income.sale

/**
 * 按当前页码和排序重新加载记录
 */
private class PassListRefreshAction(
    private val vm: PassTotalSaleViewModel,
    private val activity: PassTotalSaleActivity,
) : () -> Unit {
    override fun invoke() {
        vm.getCardRecordBySpecialId(activity.specialId, activity.page.toString(), activity.sort)
    }
}
