/*
 * Collects a name and an ID number in a centered popup and hands both to a caller-supplied
 * callback. onCreate binds the layout, wires the confirm button and loads a rounded avatar; until
 * then binding is null and every safe call on it does nothing. On confirm, validateInput stops at
 * the first empty field with a toast, and only when both pass is the listener invoked and the
 * popup dismissed.
 */
package com.elrevex.resourcelib.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.utils.loadImage
import com.luck.picture.lib.utils.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.resourcelib.databinding.DialogUserIdentityLayoutBinding
import com.valmelio.resourcelib.utils.DisplayUtils

class UserIdentityDialog(context: Context) : CenterPopupView(context) {

    private var binding: DialogUserIdentityLayoutBinding? = null
    /**
     * Receives the name first, then the ID number, exactly as typed with no trimming.
     */
    private var sureClickListener: ((/** 姓名 */name: String, /** 身份证号码 */idCard: String) -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_user_identity_layout

    private fun onSureClick(view: View) {
        if (!validateInput()) {
            return
        }
        // validateInput returns false when binding is null, because isEmpty(null) is true, so both
        // texts exist here and the empty-string fallbacks only satisfy the type.
        sureClickListener?.invoke(binding?.nameEdit?.text?.toString()?:"", binding?.idEdit?.text?.toString()?:"")
        dismiss()
    }

    private fun validateInput(): Boolean {
        val name = binding?.nameEdit?.text
        // TextUtils.isEmpty only checks null or zero length, so whitespace-only input passes; the
        // name is checked first, so with both fields empty only the name toast appears.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(
                context, "请完善姓名！"
            )
            return false
        }

        val idNumber = binding?.idEdit?.text
        if (TextUtils.isEmpty(idNumber)) {
            ToastUtils.showToast(
                context, "请完善身份证号！"
            )
            return false
        }

        return true
    }

    fun setSureClickListener(sureClickListener: (/** 姓名 */String, /** 身份证号码 */
                                                 String) -> Unit) {
        this.sureClickListener = sureClickListener
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogUserIdentityLayoutBinding.bind(popupImplView)
        binding?.confirmButton?.setOnClickListener(this::onSureClick)

        // Converts 35dp to pixels for the current density, e.g. 105 px at density 3.0, truncated
        // by toInt.
        val radius = DisplayUtils.convertDp2Pixel(35f, context).toInt()
        binding?.avatarImage?.loadImage(
            "https://cdn.example/img/202212/16/20221216163204892.png",
            radius = radius,
        )
    }
}
