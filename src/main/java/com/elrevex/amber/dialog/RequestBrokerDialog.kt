/*
 * Centered confirmation popup in which cancel dismisses the popup. Confirm only invokes the
 * callback set through setOnSureClickListener and leaves the popup open, so closing it after
 * confirmation is up to that callback.
 */
package com.elrevex.amber.dialog

import android.content.Context
import com.syrovio.amber.art_amber_app.R
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.amber.databinding.AppDialogRequestBrockerBinding

class RequestBrokerDialog(context: Context) : CenterPopupView(context) {

    private val mBinding by lazy  { AppDialogRequestBrockerBinding.bind(popupImplView) }

    /**
     * Null until it is set, in which case confirm does nothing.
     */
    private var onSureClickListener:(() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.app_dialog_request_brocker
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.btnCancel.setOnClickListener {
            dismiss()
        }
        mBinding.btnConfirm.setOnClickListener {
            onSureClickListener?.invoke()
        }
    }

    fun setOnSureClickListener(onSureClickListener: () -> Unit) {
        this.onSureClickListener = onSureClickListener
    }
}
