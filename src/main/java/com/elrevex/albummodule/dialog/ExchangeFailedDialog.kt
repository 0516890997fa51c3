/*
 * Popup offering buy and ask-for actions after a failed exchange. setClickListeners stores the
 * callbacks, which are read only when a button is tapped, so they can be set before or after
 * onCreate.
 */
package com.elrevex.albummodule.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.elrevex.albummodule.R
import com.lxj.xpopup.core.CenterPopupView

class ExchangeFailedDialog(context: Context) : CenterPopupView(context) {

    var buyBtnClickListener: (() -> Unit)? = null
    var askForBtnClickListener: (() -> Unit)? = null

    /**
     * The ask-for callback may be null, and then that button only closes the dialog.
     */
    fun setClickListeners(buyBtnClickListener: () -> Unit, askForListener: (() -> Unit)?) {
        this.buyBtnClickListener = buyBtnClickListener
        this.askForBtnClickListener = askForListener
    }

    override fun onCreate() {
        super.onCreate()

        // Each action button dismisses the dialog first and then runs its callback, if one is set.
        findViewById<AppCompatButton>(R.id.buyBtn).setOnClickListener {
            this.dismiss()
            buyBtnClickListener?.invoke()
        }

        findViewById<AppCompatButton>(R.id.askForBtn).setOnClickListener {
            this.dismiss()
            askForBtnClickListener?.invoke()
        }

        findViewById<AppCompatImageView>(R.id.closeBtn).setOnClickListener {
            this.dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.album_dialog_exchangefailed_layout
    }
}
