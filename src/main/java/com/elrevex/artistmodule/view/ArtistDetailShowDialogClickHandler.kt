/*
 * On click, gets the buy dialog and wires it to a confirm listener that holds that same dialog,
 * the activity and the user. It then shows the dialog.
 */
package com.elrevex.artistmodule.view

import android.util.Log
import android.view.View
import com.elrevex.artistmodule.dialog.detail.BuyDialog
import com.elrevex.resourcelib.entity.LoginInfo

// 封装外部类引用，如activity，userInfo
class ArtistDetailShowDialogClickHandler(
    private val activity: ArtistDetailActivity,
    private val userInfo: LoginInfo
) : (View) -> Unit {
    override fun invoke(it: View) {
        val fm = activity.supportFragmentManager
        BuyDialog.getInstance().apply {
            // The qualified this is needed because inside apply, a plain this is the dialog.
            setListener(ArtistDetailBuyDialogConfirmListener(this, this@ArtistDetailShowDialogClickHandler.activity, userInfo))
        }.run {
            try {
                // If show throws, the error is only logged and nothing visible happens.
                show(fm, this.javaClass.simpleName)
            } catch (e: Exception) {
                Log.e("", e.toString())
            }
        }
    }
}
