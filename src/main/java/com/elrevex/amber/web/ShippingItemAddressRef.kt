/*
 * Forwards the received integer to WebActivity.triggerSelectAddress for the held activity.
 */
package com.elrevex.amber.web

internal class ShippingItemAddressRef(private val activity: WebActivity):
    Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        WebActivity.triggerSelectAddress(activity, p1)
    }
}
