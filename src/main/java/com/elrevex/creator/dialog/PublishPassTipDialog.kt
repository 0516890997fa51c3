/*
 * Shows a centered popup with close, cancel and sure buttons. Close and cancel only dismiss it,
 * while sure calls the listener passed to setOnSureListener.
 */
package com.elrevex.creator.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.valmelio.creator.R
import com.valmelio.creator.databinding.CreatorDialogPublishPassLayoutBinding

class PublishPassTipDialog(context: Context) : CenterPopupView(context) {

    /**
     * Null until setOnSureListener is called, so sure does nothing before then. It also never
     * dismisses the popup, leaving that to the listener.
     */
    private var sureListener: (() -> Unit)? = null

    private val binding by lazy {
        CreatorDialogPublishPassLayoutBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        binding.ivClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.tvCancel.setOnClickListener {
            onCancelClick(it)
        }
        binding.tvSure.setOnClickListener {
            onSureClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSureClick(view: View) {
        sureListener?.invoke()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.creator_dialog_publish_pass_layout
    }

    /**
     * A later call replaces the earlier listener; only one is kept.
     */
    fun setOnSureListener(publishPassTipListener: () -> Unit) {
        this.sureListener = publishPassTipListener
    }
}
