/*
 * Bottom popup that collects a PASS KEY, checks it, and submits it as an application. onCreate
 * binds the layout, wires the confirm and close buttons, and creates a view model whose two
 * LiveData streams drive the result toasts. A successful application closes the popup. setData
 * must be called before the user confirms for the single-card check to apply. The optional confirm
 * listener receives the key just before the request is sent.
 */
package com.valmelio.businessmudule.dialog.requestpass

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessDialogAskForPassBinding
import com.valmelio.commonlibrary.utils.ToastUtils

class AskForPassDialog(context: Context) : BottomPopupView(context) {

    private var mBinding: BusinessDialogAskForPassBinding? = null
    private var viewModel: AskForPassDialogViewModel? = null
    /**
     * Expected key. It is compared only when isSingle is true, and stays empty until setData is
     * called.
     */
    private var passKey = ""
    private var isSingle = false

    override fun getImplLayoutId() = R.layout.business_dialog_ask_for_pass

    private var confirmClickListener: ((inputPassKey:String) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        mBinding = BusinessDialogAskForPassBinding.bind(popupImplView)
        mBinding?.copyrightCodeDes?.text = "1、向好友获取PASS KEY.\n2、在上方输入PASS KEY并确认PASS信息.\n3、点击：“发送申请”按钮等待好友确认.\n4、好友确认后，将在“我的PASS”中显示."

        mBinding?.btnSure?.setOnClickListener {
            // A missing binding or missing text falls back to an empty string, which the emptiness
            // check below rejects.
            val inputPassKey = mBinding?.inputCopyrightCode?.text?.toString() ?: ""
            if (TextUtils.isEmpty(inputPassKey)) {
                ToastUtils.showToast(context, "请输入PASS KEY！")
                return@setOnClickListener
            }
            // In single-card mode the typed key must equal the key from setData exactly, so "AB12"
            // against "ab12" is refused.
            if (isSingle && inputPassKey != passKey) {
                ToastUtils.showToast(context, "PassKey与当前卡不符。")
                return@setOnClickListener
            }
            // The external listener runs first and the request is sent right after; the listener
            // cannot stop the request.
            confirmClickListener?.invoke(inputPassKey)
            viewModel?.applyPass(inputPassKey)
        }
        mBinding?.btnClose?.setOnClickListener {
            dismiss()
        }

        viewModel = AskForPassDialogViewModel()
        // The popup itself is the lifecycle owner, so these observers are removed when it is
        // destroyed.
        viewModel?.errorMsg()?.observe(this) {
            ToastUtils.showToast(context, it)
        }
        viewModel?.applyPassObs()?.observe(this) {
            // False means the call succeeded but its data was not "true".
            if (it) {
                ToastUtils.showToast(context, "已发送申请！")
                dismiss()
            } else {
                ToastUtils.showToast(context, "申请失败！")
            }
        }
    }

    fun registerOnBtnConfirmClickListener(confirmClickListener: (inputPassKey:String) -> Unit) {
        this.confirmClickListener = confirmClickListener
    }

    /**
     * isSingle has a default and passKey does not, so a caller can skip isSingle by naming
     * passKey.
     */
    fun setData(isSingle:Boolean = false, passKey: String) {
        this.isSingle = isSingle
        this.passKey = passKey
    }

}
