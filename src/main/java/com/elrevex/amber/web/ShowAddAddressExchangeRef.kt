/*
 * When invoked, calls WebActivity.triggerSubmitAddress for the held activity.
 */
package com.elrevex.amber.web

internal class ShowAddAddressExchangeRef(private val activity: WebActivity):
    Function0<Unit> {

    override fun invoke() {
        WebActivity.triggerSubmitAddress(activity)
    }

}
