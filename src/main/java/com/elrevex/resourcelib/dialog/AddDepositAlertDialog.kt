/*
 * A centered popup with cancel and confirm buttons over styled text. The views are bound in
 * onCreate, both buttons close the popup, and confirm then runs the listener passed to the
 * constructor. The text setters return the dialog so calls can be chained.
 */
package com.elrevex.resourcelib.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import com.elrevex.resourcelib.R
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.resourcelib.databinding.DialogAddDepositAlertBinding

class AddDepositAlertDialog(context: Context, var onSureClickListener: (() -> Unit)) : CenterPopupView(context) {

    private var binding: DialogAddDepositAlertBinding? = null

    override fun onCreate() {
        super.onCreate()

        // Setters called before this point see a null binding and change nothing.
        binding = DialogAddDepositAlertBinding.bind(popupImplView)

        binding?.cancelButton?.setOnClickListener(::onCancelClick)

        binding?.sureButton?.setOnClickListener(::onSureClick)
    }

    private fun onCancelClick(view: View) {
        this.dismiss()
    }

    private fun onSureClick(view: View) {
        this.dismiss()

        this.onSureClickListener()
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_add_deposit_alert
    }

    /**
     * Takes effect only after onCreate; called earlier, it changes nothing but still returns this.
     */
    fun setCancelText(value: String): AddDepositAlertDialog {

        this.binding?.cancelButton?.text = value

        return this
    }

    fun setSureText(value: String): AddDepositAlertDialog {

        this.binding?.sureButton?.text = value
        return this
    }

    fun setContentText(content: SpannableStringBuilder): AddDepositAlertDialog {

        this.binding?.contentText?.text = content
        return this
    }
}
