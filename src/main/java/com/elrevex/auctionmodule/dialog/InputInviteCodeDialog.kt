/*
 * Centered popup that adds nothing: its layout id and creation step both defer to the base popup.
 */
package com.elrevex.auctionmodule.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

class InputInviteCodeDialog protected constructor(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return super.getImplLayoutId()
    }

    override fun onCreate() {
        super.onCreate()
    }
}
