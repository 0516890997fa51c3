/*
 * Sets the dropdown label, closes the dropdown and then requests activity.specialId's records for
 * the stored page, passing the literal sort argument "2".
 */
package com.elrevex.oldprojectmodule.view.income.sale

import kotlin.jvm.functions.Function0

internal class PassTotalSaleSortBySerialAction(
    private val vm: PassTotalSaleViewModel,
    private val activity: PassTotalSaleActivity,
    private val page: Int
) : Function0<Unit> {
    override fun invoke() {
        vm.spinnerTxt = "序号"
        vm.isShowDown = false
        vm.getCardRecordBySpecialId(activity.specialId, page.toString(), "2")
    }
}
