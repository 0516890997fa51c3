package com.valmelio.resourcelib.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.databinding.DialogRequestPermissionsAlertLayoutBinding

/**
 * Explains a permission request before the system asks; the button closes it and then runs the
 * listener (which makes the request).
 */
@SuppressLint("ViewConstructor")
class RequestPermissionsDialog(context: Context) : CenterPopupView(context) {
    private var onBtnClickListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_request_permissions_alert_layout

    fun registerOnBtnClickListener(onBtnClickListener: () -> Unit) {
        this.onBtnClickListener = onBtnClickListener
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogRequestPermissionsAlertLayoutBinding.bind(popupImplView)
        binding.btnSure.setOnClickListener {
            dismiss()
            onBtnClickListener?.invoke()
        }
    }
}
