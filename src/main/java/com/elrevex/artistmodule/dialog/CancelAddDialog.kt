/*
 * Shows a centered popup whose close button dismisses it and whose cancel button runs a registered
 * callback. The binding is made lazily on the first read of mBinding, which onCreate performs once
 * popupImplView exists.
 */
package com.elrevex.artistmodule.dialog

import android.content.Context
import android.view.View
import com.elrevex.artistmodule.R
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.artistmodule.databinding.ArtistDialogCancelAddBinding

class CancelAddDialog(context: Context) : CenterPopupView(context) {
    private var onCancelClickListener: (() -> Unit)? = null
    /**
     * Binding needs popupImplView, so the first read of mBinding should happen from onCreate
     * onward; later reads reuse the same binding.
     */
    private val bindingLazy = lazy { ArtistDialogCancelAddBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        mBinding.closeButton.setOnClickListener {
            onCloseClick(it)
        }
        mBinding.cancelButton.setOnClickListener {
            onCancelClick(it)
        }
    }

    private val mBinding: ArtistDialogCancelAddBinding
        get() = bindingLazy.value

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Unlike close, this does not dismiss, so the popup stays open unless the callback closes it.
     */
    private fun onCancelClick(view: View) {
        onCancelClickListener?.invoke()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.artist_dialog_cancel_add
    }

    /**
     * With no listener set, the cancel button does nothing.
     */
    fun setOnCancelClickListener(onCancelClickListener: () -> Unit) {
        this.onCancelClickListener = onCancelClickListener
    }


}
