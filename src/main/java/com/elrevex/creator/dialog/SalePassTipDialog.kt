/*
 * Shows a centred popup with three buttons. Dismiss and cancel both close it. Confirm only runs
 * the callback stored by setSalePassTipListener and leaves the popup open. The handler reads the
 * field at tap time, so the callback may be set before or after onCreate.
 */
package com.elrevex.creator.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.valmelio.creator.R
import com.valmelio.creator.databinding.CreatorDialogSalePassLayoutBinding

class SalePassTipDialog(context: Context) : CenterPopupView(context) {

    private val mBinding by lazy { CreatorDialogSalePassLayoutBinding.bind(popupImplView) }

    private var salePassTipListener: (()->Unit)?= null
    override fun getImplLayoutId(): Int {
        return R.layout.creator_dialog_sale_pass_layout
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.btnDismiss.setOnClickListener {dismiss()}
        mBinding.btnCancel.setOnClickListener {dismiss()}
        mBinding.btnConfirm.setOnClickListener {salePassTipListener?.invoke()}

    }

    fun setSalePassTipListener(salePassTipDialogListener:(()->Unit)){
        this.salePassTipListener = salePassTipDialogListener
    }

}
