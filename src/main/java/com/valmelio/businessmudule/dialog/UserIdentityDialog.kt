/*
 * Centered popup that collects a name and an ID number and hands both to a callback. onCreate
 * binds the layout, wires the submit button and loads an avatar image 35dp wide. Submit validates
 * the fields through checkInputStatus, passes both texts to the registered callback and then
 * dismisses. If validation fails, a toast is shown and the dialog stays open.
 */
package com.valmelio.businessmudule.dialog

import android.content.Context
import android.text.TextUtils
import com.luck.picture.lib.utils.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessDialogUserIdentityLayoutBinding
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.utils.DisplayUtils

class UserIdentityDialog(context: Context) : CenterPopupView(context) {

    private var onSureClickListener: ((String, String) -> Unit)? = null
    private var mBinding: BusinessDialogUserIdentityLayoutBinding? = null

    override fun getImplLayoutId(): Int = R.layout.business_dialog_user_identity_layout

    override fun onCreate() {
        super.onCreate()
        mBinding = BusinessDialogUserIdentityLayoutBinding.bind(popupImplView)
        mBinding?.btnSubmit?.setOnClickListener {
            if (!checkInputStatus()) return@setOnClickListener
            onSureClickListener?.let {
                val name = mBinding?.etName?.text?.toString() ?: ""
                val idNum = mBinding?.etPassword?.text?.toString() ?: ""
                it.invoke(name, idNum)
            }
            dismiss()
        }
        // Width passed to loadImage: 35dp converted to pixels by DisplayUtils.
        val size: Int = DisplayUtils.convertDp2Pixel(35f, context).toInt()
        mBinding?.ivAvatar?.loadImage("https://cdn.example/img/202212/16/20221216163204892.png", width = size)
    }

    fun registerListener(sureClickListener: (String, String) -> Unit) {
        this.onSureClickListener = sureClickListener
    }

    /**
     * Checks the name first and then the etPassword field, stopping at the first empty one, so
     * each tap shows at most one toast.
     */
    private fun checkInputStatus(): Boolean {
        if (TextUtils.isEmpty(mBinding?.etName?.text)) {
            ToastUtils.showToast(context, "请完善姓名！")
            return false
        }

        if (TextUtils.isEmpty(mBinding?.etPassword?.text)) {
            ToastUtils.showToast(context, "请完善身份证号！")
            return false
        }

        return true
    }

    /**
     * Puts the second argument into etPassword. Like the other view setters, it only takes effect
     * once onCreate has bound mBinding.
     */
    fun setData(name: String, phoneNum: String) {
        mBinding?.etName?.setText(name)
        mBinding?.etPassword?.setText(phoneNum)
    }
}
