/*
 * Bottom popup whose close icon dismisses it and whose scan icon forwards the tap to a callback
 * set through registerListener; the binding is created lazily from popupImplView, so it is first
 * built in onCreate, after the popup library has inflated the layout.
 */
package com.elrevex.albumpassmodule.view.passmanager

import android.content.Context
import com.elrevex.albumpassmodule.R
import com.elrevex.albumpassmodule.databinding.PassDialogForUpdateMusicBinding
import com.lxj.xpopup.core.BottomPopupView

class UpdateMusicDialog(context: Context) : BottomPopupView(context) {

    private val mBinding by lazy {
        PassDialogForUpdateMusicBinding.bind(popupImplView)
    }


    override fun getImplLayoutId(): Int {
        return R.layout.pass_dialog_for_update_music
    }

    override fun onCreate() {
        super.onCreate()

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.ivScan.setOnClickListener {
            // With no registered callback this tap does nothing, and the popup is not dismissed
            // here.
            onSureClickListener?.invoke()
        }
    }

    private var onSureClickListener: (() -> Unit)? = null

    fun registerListener(sureClickListener: () -> Unit) {
        onSureClickListener = sureClickListener
    }
}
