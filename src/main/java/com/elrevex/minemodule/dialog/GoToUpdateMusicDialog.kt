/*
 * Bottom sheet with a close icon that dismisses it and a confirm button that only invokes
 * sureCallback, leaving dismissal after confirming to the caller.
 */
package com.elrevex.minemodule.dialog

import android.content.Context
import android.view.View
import com.elrevex.minemodule.R
import com.lxj.xpopup.core.BottomPopupView
import databinding.DialogUpdateMusicBinding

class GoToUpdateMusicDialog(context: Context) : BottomPopupView(context) {

    private val bindingLazy = lazy { DialogUpdateMusicBinding.bind(popupImplView) }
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

    /**
     * Does nothing until a callback is set here or through setSureClickListener.
     */
    private fun onSureClick(view: View) {
        sureCallback?.invoke()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_update_music
    }

    /**
     * Replaces any listener set earlier.
     */
    fun setSureClickListener(sureClickListener: () -> Unit) {
        sureCallback = sureClickListener
    }
}
