/*
 * A centered popup with two text inputs that a caller can prefill, lock for viewing, or submit. On
 * submit, checkInputStatus must pass before the registered listener receives both texts and the
 * popup closes. setData and readOnly work through the binding made in onCreate, so calls made
 * before then are skipped by the null checks.
 */
package com.valmelio.businessmudule.dialog.cer

import android.content.Context
import android.text.TextUtils

import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessDialogSimpleUserIdentityLayoutBinding
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString

class SimpleUserIdentityDialog(context: Context) : CenterPopupView(context) {
    private var mBinding: BusinessDialogSimpleUserIdentityLayoutBinding? = null
    /**
     * Gets the text of etName, then etPassword; while it is null, submit only dismisses.
     */
    private var onSureClickListener: ((name: String, phone: String) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.business_dialog_simple_user_identity_layout
    }
    override fun onCreate() {
        super.onCreate()
        mBinding = BusinessDialogSimpleUserIdentityLayoutBinding.bind(popupImplView)
        mBinding?.apply {
            btnSubmit?.setOnClickListener {
                // An empty field leaves the popup open with a toast, and nothing is sent.
                if(!checkInputStatus())return@setOnClickListener
                onSureClickListener?.invoke(etName?.text?.toString()?:"" , etPassword?.text?.toString()?:"")
                dismiss()
            }
        }
        mBinding?.btnClose?.setOnClickListener { dismiss() }
    }

    fun registerListener(sureClickListener: (name: String, phone: String) -> Unit){
        this.onSureClickListener=sureClickListener
    }

    /**
     * Checks name first, then the ID-number field, and toasts only for the first empty one; null
     * text counts as empty.
     */
    private fun checkInputStatus(): Boolean {
        if(TextUtils.isEmpty(mBinding?.etName?.text)) {
            Toaster.show("请完善姓名！")
            return false
        }
        if(TextUtils.isEmpty(mBinding?.etPassword?.text)) {
            Toaster.show("请完善身份证号！")
            return false
        }
       return true
    }
    fun setData(name:String,phoneNum:String){
        mBinding?.etName?.setText(name)
        mBinding?.etPassword?.setText(phoneNum)
    }

    /**
     * Switches to a view-only state: inputs disabled, submit removed, and the title taken from the
     * shared resource module's viewing string.
     */
    fun readOnly(){
        mBinding?.etName?.isEnabled=false
        mBinding?.etPassword?.isEnabled=false
        mBinding?.btnSubmit?.visibility= GONE
        mBinding?.tvTitle?.let {
            it.text = getResourceString(BaseApplication.getInstance().applicationContext,com.valmelio.resourcelib.R.string.user_identity_dialog_title_look)
        }
    }

}
