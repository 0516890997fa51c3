/*
 * Wraps the activity's back handling as a no-argument callback for click handlers.
 */
package com.elrevex.oldprojectmodule.view.income.sale

/**
 * 返回按钮点击 Action
 */
private class BackPressAction(private val activity: PassTotalSaleActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
