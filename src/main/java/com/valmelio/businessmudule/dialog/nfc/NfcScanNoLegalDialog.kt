/*
 * Shows a bottom popup for a card flagged as risky, with a close icon that dismisses it and a
 * service button that hands control to a registered callback.
 */
package com.valmelio.businessmudule.dialog.nfc

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessDialogNfcScanNoLegalBinding

/**
 * Nfc卡片检测出风险鲸云的弹窗
 */
class NfcScanNoLegalDialog(context: Context) : BottomPopupView(context) {

    private val mBinding: BusinessDialogNfcScanNoLegalBinding by lazy {
        BusinessDialogNfcScanNoLegalBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.business_dialog_nfc_scan_no_legal
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.tvService.setOnClickListener {
            // The popup is not dismissed here, and nothing happens if no callback was registered.
            onSureListener?.invoke()
        }
    }

    /**
     * 监听
     */
    private var onSureListener: (() -> Unit)? = null

    fun registerListener(listener: () -> Unit) {
        onSureListener = listener
    }

}
