/*
 * When invoked, calls WebActivity.triggerHideKeyboard for the held activity.
 */
package com.elrevex.amber.web

internal class ShowAddAddressChooseProvinceRef(private val activity: WebActivity):
    Function0<Unit> {

    override fun invoke() {
        WebActivity.triggerHideKeyboard(activity)
    }

}
