/*
 * When invoked, closes the shipping dialog through WebActivity.dismissShippingDialog.
 */
package com.elrevex.amber.web

internal class ShippingAddAddressRef(private val activity: WebActivity):
    Function0<Unit> {

    override fun invoke() {
        WebActivity.dismissShippingDialog(activity)
    }

}
