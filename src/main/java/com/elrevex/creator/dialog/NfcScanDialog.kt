/*
 * Shows a bottom sheet that carries no data and reports nothing back. The close icon and the
 * cancel text both only dismiss it, so the code that opened it has to handle any outcome itself.
 */
package com.elrevex.creator.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.creator.R
import com.valmelio.creator.databinding.CreatorDialogNfcScanBinding

class NfcScanDialog(context: Context) : BottomPopupView(context) {

    /**
     * Created on first access, which in this class happens in onCreate.
     */
    private val binding by lazy {
        CreatorDialogNfcScanBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        binding.ivClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.tvCancel.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.creator_dialog_nfc_scan
    }

}
