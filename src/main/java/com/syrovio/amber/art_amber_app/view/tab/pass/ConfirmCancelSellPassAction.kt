/*
 * Action object whose invoke does nothing, usable wherever a no-argument callback is required.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass

internal object ConfirmCancelSellPassAction:()->Unit {
    override fun invoke() {}
}
