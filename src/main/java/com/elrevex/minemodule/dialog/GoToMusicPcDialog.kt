/*
 * Bottom sheet asking for confirmation: the close icon dismisses it, while the confirm button only
 * calls sureCallback, so closing after confirming is up to the caller.
 */
package com.elrevex.minemodule.dialog

import android.content.Context
import android.view.View
import com.elrevex.minemodule.R
import com.lxj.xpopup.core.BottomPopupView
import databinding.DialogMusicianPcBinding

class GoToMusicPcDialog(context: Context) : BottomPopupView(context) {

    private val bindingLazy = lazy { DialogMusicianPcBinding.bind(popupImplView) }
    private val mBinding by bindingLazy

    var sureCallback: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        mBinding.ivClose.setOnClickListener { onCloseClick(it) }
        mBinding.tvSure.setOnClickListener { onSureClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onSureClick(view: View) {
        sureCallback?.invoke()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_musician_pc
    }

    /**
     * Same effect as assigning sureCallback directly; a later call replaces the earlier listener.
     */
    fun setSureClickListener(sureClickListener: () -> Unit) {
        sureCallback = sureClickListener
    }
}
