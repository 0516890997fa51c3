/*
 * Opens the web page screen through its route path, handing it a bundle whose webUrl entry holds
 * the constant for the user's own sell listings.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.carddetail

import android.os.Bundle
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.resourcelib.ext.openNewActivity

@Suppress("NOTHING_TO_INLINE", "FUNCTION_TYPE_PARAMETER_NAME_MISMATCH", "EXTENSION_FUNCTION_TYPE_PARAMETER_NAME_MISMATCH", "FUNCTION_WITH_SUSPENSION_MODIFIER_USED_WITH_MULTIPLE_ARGUMENTS", "EXTENSION_HAS_SINGLE_ARGUMENT_USED_AS_FUNCTION_TYPE", "PACKAGE_RESOLVES_TO_CLASS")
private object OpenMySellPageAction : Function0<Unit> {
    override operator fun invoke(): Unit {
val bundle = Bundle()

                // The route and the bundle key are plain strings, so both must match what the
                // target screen is registered and reads under.
                bundle.putString("webUrl", Constants.h5_ACCOUNT_MENU_MY_SELL)
                openNewActivity(
                    "/OldProjectModule/WebActivity",
                    bundle
                )
}
}
