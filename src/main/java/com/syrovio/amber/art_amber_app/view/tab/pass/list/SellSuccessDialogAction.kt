/*
 * Defines an action that opens the web activity at Constants.H5_ACCOUNT_MENU_MY_SELL, passing that
 * URL as the webUrl extra.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.list

import android.os.Bundle

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.resourcelib.ext.openNewActivity

internal val SellSuccessDialogAction = {
    val extras= Bundle()
    extras.putString("webUrl", Constants.H5_ACCOUNT_MENU_MY_SELL)
    openNewActivity("/OldProjectModule/WebActivity",extras)
}
