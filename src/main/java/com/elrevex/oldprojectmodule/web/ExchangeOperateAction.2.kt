package com.elrevex.oldprojectmodule.web

/**
 * Forwards the exchange action tap to the fragment.
 */
class ExchangeOperateAction(private val fragment: WebFragment) : () -> Unit{

    override fun invoke() {
        fragment.exchangeOperateListener()
    }
}
