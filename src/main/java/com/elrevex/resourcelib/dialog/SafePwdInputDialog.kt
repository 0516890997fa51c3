/*
 * Asks for a six-character password in a centered dialog with cancel, confirm and forgot actions.
 * Confirm only dismisses and notifies when the input is exactly 6 characters long. Otherwise it
 * shows a toast and stays open. The caller reads the value with getInputPwd.
 */
package com.elrevex.resourcelib.dialog

import android.content.Context
import com.elrevex.resourcelib.R
import com.luck.picture.lib.utils.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.resourcelib.databinding.DialogSafeInputLayoutBinding

class SafePwdInputDialog(context: Context) : CenterPopupView(context) {

    private var binding: DialogSafeInputLayoutBinding? = null
    private var sureClickListener: (() -> Unit)? = null
    private var forgotClickListener: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        binding = DialogSafeInputLayoutBinding.bind(popupImplView)
        binding?.cancelButton?.setOnClickListener {
            dismiss()
        }
        binding?.confirmButton?.setOnClickListener {
            // A null binding or input also fails this check, since a null length is not 6.
            if (binding?.passwordInput?.text?.length != 6) {
                ToastUtils.showToast(context, "请输入完整的密码！")
                return@setOnClickListener
            }
            dismiss()
            sureClickListener?.invoke()
        }
        // Forgot does not dismiss, so its listener decides whether the dialog closes.
        binding?.forgotText?.setOnClickListener {
            forgotClickListener?.invoke()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_safe_input_layout
    }

    fun setOnSureClickListener(btnSureClickListener: () -> Unit) {
        sureClickListener = btnSureClickListener
    }

    fun setOnForgotClickListener(btnForgotClickListener: () -> Unit) {
        forgotClickListener = btnForgotClickListener
    }

    /**
     * Returns an empty string when the views are not bound yet.
     */
    fun getInputPwd(): String {
        return binding?.passwordInput?.text?.toString() ?: ""
    }
}
