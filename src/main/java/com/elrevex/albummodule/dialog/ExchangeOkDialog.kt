/*
 * Centred confirmation popup for a successful exchange; its single button just dismisses it, and
 * the popup takes no data or callbacks.
 */
package com.elrevex.albummodule.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import com.elrevex.albummodule.R
import com.lxj.xpopup.core.CenterPopupView

class ExchangeOkDialog(context: Context) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<AppCompatButton>(R.id.sureBtn).setOnClickListener {
            this.dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.album_dialog_exchangeok_layout
    }
}
