/*
 * Zero-argument callable that forwards each call to the fragment's exchange click handler.
 */
package com.elrevex.oldprojectmodule.web

class ExchangeAddressAction(private val fragment: WebFragment) : () -> Unit{

    override fun invoke() {
        fragment.exchangeClickListener()
    }
}
