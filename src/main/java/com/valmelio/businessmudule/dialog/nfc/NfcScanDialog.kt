/*
 * Shows a bottom popup whose close icon and cancel text both dismiss it, and reports each
 * dismissal to a single registered callback.
 */
package com.valmelio.businessmudule.dialog.nfc

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessDialogNfcScanBinding

class NfcScanDialog(context: Context) : BottomPopupView(context) {

    private val mBinding: BusinessDialogNfcScanBinding by lazy {
        BusinessDialogNfcScanBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.business_dialog_nfc_scan
    }

    private var onDismissListener : (() -> Unit)?  = null

    override fun onDismiss() {
        // The callback runs before the base dismissal handling, and only the most recently
        // registered callback is called.
        onDismissListener?.invoke()
        super.onDismiss()
    }


    override fun onCreate() {
        super.onCreate()

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }

    }

    fun registerOnDismissListener(listener : () -> Unit) {
        onDismissListener = listener
    }

}
