/*
 * Centered popup that collects a name and an ID-card value and hands both to a callback set by the
 * caller. onCreate binds the layout and wires the sure button. A tap first runs validateInput,
 * then calls the listener and dismisses. binding stays null until onCreate, so fillFields and
 * lockInputs do nothing if called before it.
 */
package com.elrevex.resourcelib.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.elrevex.resourcelib.R
import com.luck.picture.lib.utils.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.resourcelib.databinding.DialogSimpleUserIdentityLayoutBinding

class SimpleUserIdentityDialog(context: Context) : CenterPopupView(context) {

    var binding: DialogSimpleUserIdentityLayoutBinding? = null
    private var sureClickListener: ((name: String, phoneNum: String) -> Unit)? = null

    override fun getImplLayoutId() = R.layout.dialog_simple_user_identity_layout

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view the base class inflates from getImplLayoutId.
        binding = DialogSimpleUserIdentityLayoutBinding.bind(popupImplView)
        binding?.sureButton?.setOnClickListener {
            onSureClick(it)
        }
    }

    private fun onSureClick(view: View) {
        if (!validateInput()) {
            return
        }
        // The second argument is the idCardEditText text. The empty-string fallbacks only apply
        // when binding is null, because validation has already rejected empty fields.
        sureClickListener?.invoke(
            binding?.nameEditText?.text?.toString() ?: "",
            binding?.idCardEditText?.text?.toString() ?: ""
        )
        // Reached only on valid input, so a failed check leaves the dialog open.
        dismiss()
    }

    fun setSureClickListener(sureClickListener: (name: String, phoneNum: String) -> Unit) {
        this.sureClickListener = sureClickListener
    }


    private fun validateInput(): Boolean {
        // isEmpty is also true for null. The fields are checked in order, so only the first
        // missing one gets a toast.
        if (TextUtils.isEmpty(binding?.nameEditText?.text)) {
            ToastUtils.showToast(context, "请完善姓名！")
            return false
        }
        if (TextUtils.isEmpty(binding?.idCardEditText?.text)) {
            ToastUtils.showToast(context, "请完善身份证号！")
            return false
        }
        return true
    }

    /**
     * Read-only mode: with the sure button gone, the listener can no longer fire.
     */
    fun lockInputs() {
        binding?.nameEditText?.isEnabled = false
        binding?.idCardEditText?.isEnabled = false
        binding?.sureButton?.visibility = View.GONE
    }

    fun fillFields(name: String, phoneNum: String) {
        binding?.nameEditText?.setText(name)
        binding?.idCardEditText?.setText(phoneNum)
    }
}
