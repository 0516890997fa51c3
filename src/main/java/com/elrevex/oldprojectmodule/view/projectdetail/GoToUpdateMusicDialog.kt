/*
 * Bottom popup with a close icon that dismisses it and a scan icon that calls back to whoever
 * registered a listener.
 */
package com.elrevex.oldprojectmodule.view.projectdetail

import android.content.Context

import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.MineDialogUpdateMusicBinding
import com.lxj.xpopup.core.BottomPopupView

class GoToUpdateMusicDialog(context: Context) : BottomPopupView(context) {

    /**
     * Bound lazily because popupImplView exists only after the layout from getImplLayoutId is
     * inflated; the first use is in onCreate.
     */
    private val mBinding by lazy {
        MineDialogUpdateMusicBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_update_music
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.ivScan.setOnClickListener {
            // Does not dismiss the popup, so closing after a scan is left to the callback.
            onSureClickListener?.invoke()
        }
    }

    private var onSureClickListener: (() -> Unit)? = null
    fun registerListener(sureClickListener: () -> Unit) {
        onSureClickListener = sureClickListener
    }

}
