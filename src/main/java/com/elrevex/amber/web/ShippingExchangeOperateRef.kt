/*
 * When invoked, calls WebActivity.triggerDismissShippingAndSend for the held activity.
 */
package com.elrevex.amber.web

internal class ShippingExchangeOperateRef(private val activity: WebActivity): Function0<Unit> {
    override fun invoke() {
        WebActivity.triggerDismissShippingAndSend(activity)
    }
}
