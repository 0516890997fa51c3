/*
 * A centred confirmation popup with cancel, close and confirm buttons. Cancel and close dismiss
 * it. Confirm only runs the callback passed to registerListener.
 */
package com.elrevex.oldprojectmodule.view.personinfo

import android.content.Context
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.MineDialogSyncWbDynamicLayoutBinding
import com.lxj.xpopup.core.CenterPopupView

class SyncWbDynamicDialog(context: Context) : CenterPopupView(context) {
    /**
     * Lazy, so binding happens on first use in onCreate, after the popup has inflated the layout
     * from getImplLayoutId.
     */
    private val mBinding by lazy {
        MineDialogSyncWbDynamicLayoutBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_sync_wb_dynamic_layout
    }

    private var onSureClickListener: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvSure.setOnClickListener {
            // Confirm does not dismiss, and without a registered callback it does nothing.
            onSureClickListener?.invoke()
        }
    }

    fun registerListener(sureClickListener: () -> Unit) {
        // A later call replaces the earlier callback.
        this.onSureClickListener = sureClickListener
    }
}
