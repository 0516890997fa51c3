/*
 * Shows a bottom sheet with no data. The close icon dismisses it, and the sure button calls the
 * listener from setOnSureListener. The sure path does not dismiss, so the caller decides whether
 * to close the sheet.
 */
package com.elrevex.creator.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.creator.R
import com.valmelio.creator.databinding.CreatorDialogNfcScanNoLegalBinding

class NfcScanNoLegalDialog(context: Context) : BottomPopupView(context) {
    /**
     * Null until setOnSureListener is called, so sure clicks before then are ignored.
     */
    private var sureListener: (() -> Unit)? = null

    private val binding by lazy {
        CreatorDialogNfcScanNoLegalBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        binding.ivClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.tvSure.setOnClickListener {
            onSureClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onSureClick(view: View) {
        sureListener?.invoke()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.creator_dialog_nfc_scan_no_legal
    }

    /**
     * A later call replaces the earlier listener.
     */
    fun setOnSureListener(onSureListener: () -> Unit) {
        this.sureListener = onSureListener
    }
}
