/*
 * Switches the list to time order: sets the label, closes the dropdown, stores "1" in
 * activity.sort, then requests the stored page again.
 */
package com.elrevex.oldprojectmodule.view.income.sale

import kotlin.jvm.functions.Function0

internal class PassTotalSaleSortByTimeAction(
    private val vm: PassTotalSaleViewModel,
    private val activity: PassTotalSaleActivity,
    private val page: Int
) : Function0<Unit> {
    override fun invoke() {
        vm.spinnerTxt = "购买时间"
        vm.isShowDown = false
        // This is written before the request because the call below reads activity.sort back as
        // its sort argument.
        activity.sort = "1"
        vm.getCardRecordBySpecialId(activity.specialId, page.toString(), activity.sort)
    }
}
