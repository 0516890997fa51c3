package com.elrevex.oldprojectmodule.web

/**
 * Forwards the tap to exchangeOperateListener; holds only the activity.
 */
class ExchangeOperateAction(private val activity: WebActivity) : () -> Unit {
    override fun invoke() {
        activity.exchangeOperateListener()
    }
}
