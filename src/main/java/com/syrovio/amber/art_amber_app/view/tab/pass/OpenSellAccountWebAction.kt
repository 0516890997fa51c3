/*
 * Action that opens the web activity route with the sell account page address from Constants,
 * passed under the webUrl key.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass

import android.os.Bundle
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.resourcelib.ext.openNewActivity

internal object OpenSellAccountWebAction:()->Unit {
    override fun invoke() {
        val bundle = Bundle()
        bundle.putString("webUrl", Constants.H5_ACCOUNT_MENU_MY_SELL)
        openNewActivity("/OldProjectModule/WebActivity",bundle)
    }
}
