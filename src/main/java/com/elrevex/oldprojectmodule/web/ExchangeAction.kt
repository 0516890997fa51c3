/*
 * Activity-only action that calls exchangeClickListener each time it is invoked.
 */
package com.elrevex.oldprojectmodule.web

class ExchangeAction(private val activity: WebActivity) : () -> Unit {
    override fun invoke() {
        activity.exchangeClickListener()
    }
}
