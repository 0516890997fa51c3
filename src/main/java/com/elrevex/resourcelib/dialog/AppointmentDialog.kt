/*
 * A centered confirmation popup with a title, a type, content text and two buttons. Views are
 * bound in onCreate, cancel only closes the popup, and confirm closes it and then invokes the
 * optional listener stored by setOnSureClickListener. The text setters return the dialog so calls
 * can be chained.
 */
package com.elrevex.resourcelib.dialog

import android.content.Context
import android.view.View
import com.elrevex.resourcelib.R
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.resourcelib.databinding.DialogAppointmentLayoutBinding

class AppointmentDialog(context: Context) : CenterPopupView(context) {

    private var binding: DialogAppointmentLayoutBinding? = null

    /**
     * Stays null until setOnSureClickListener is called; until then, confirm only dismisses.
     */
    private var onSureClickListener: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()

        // Every text setter depends on this binding, so if called before onCreate they leave the
        // views unchanged.
        binding = DialogAppointmentLayoutBinding.bind(popupImplView)

        binding?.cancelButton?.setOnClickListener(::onCancelClick)

        binding?.sureButton?.setOnClickListener(::onSureClick)
    }

    private fun onCancelClick(view: View) {
        this.dismiss()
    }

    private fun onSureClick(view: View) {
        this.dismiss()

        this.onSureClickListener?.invoke()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_appointment_layout
    }

    /**
     * Unlike the text setters, this works at any time because it stores the lambda rather than
     * touching a view, and it does not return the dialog.
     */
    fun setOnSureClickListener(onSureClickListener: () -> Unit) {
        this.onSureClickListener = onSureClickListener
    }

    fun setCancelText(value: String): AppointmentDialog {

        this.binding?.cancelButton?.text = value

        return this
    }

    fun setSureText(value: String): AppointmentDialog {

        this.binding?.sureButton?.text = value
        return this
    }

    fun setContentText(content: String): AppointmentDialog {

        this.binding?.contentText?.text = content
        return this
    }

    fun setTypeText(type: String): AppointmentDialog {

        this.binding?.typeText?.text = type
        return this
    }

    fun setTitleText(title: String) : AppointmentDialog {

        this.binding?.titleText?.text = title
        return this
    }
}
