/*
 * A centred popup has a close button, which dismisses it, and a confirm button, which only calls
 * the callback set with setOnSureClickListener. The popup stays open on confirm until the caller
 * dismisses it.
 */
package com.elrevex.minemodule.dialog

import android.content.Context
import android.view.View
import com.elrevex.minemodule.R as MineR
import com.lxj.xpopup.core.CenterPopupView
import binding.RequestBrokerBinding

class RequestBrokerDialog(context: Context) : CenterPopupView(context) {

    private val mBinding: RequestBrokerBinding by lazy {
        RequestBrokerBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return MineR.layout.app_dialog_request_brocker
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.btnClose.setOnClickListener {
            onCloseClick(it)
        }
        mBinding.btnSure.setOnClickListener {
            onSureClick(it)
        }
    }

    /**
     * This is null until set, and confirm does nothing in that case.
     */
    private var onSureClickListener : (() -> Unit)? = null

    fun setOnSureClickListener(onSureClickListener : () -> Unit){
        this.onSureClickListener = onSureClickListener
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    private fun onSureClick(view: View?) {
        onSureClickListener?.invoke()
    }
}
