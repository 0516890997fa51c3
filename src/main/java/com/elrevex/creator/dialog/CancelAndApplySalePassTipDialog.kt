/*
 * Centered tip popup with three buttons. Close and back both dismiss it, and apply calls the
 * listener given to setCancelAndApplyListener without dismissing, leaving that to the caller.
 */
package com.elrevex.creator.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.valmelio.creator.R
import com.valmelio.creator.databinding.CreatorDialogCancelAndApplyPassLayoutBinding

class CancelAndApplySalePassTipDialog(context: Context) : CenterPopupView(context) {
    /**
     * Bound on first access, which happens in onCreate after super.onCreate().
     */
    private val bindingDelegate: Lazy<CreatorDialogCancelAndApplyPassLayoutBinding> =
        lazy {
            CreatorDialogCancelAndApplyPassLayoutBinding.bind(popupImplView)
        }

    private val mBinding: CreatorDialogCancelAndApplyPassLayoutBinding
        get() = bindingDelegate.value

    private var cancelAndApplyListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.creator_dialog_cancel_and_apply_pass_layout
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.closeButton.setOnClickListener {
            dismiss()
        }
        mBinding.backButton.setOnClickListener {
            dismiss()
        }
        mBinding.applyButton.setOnClickListener {
            // The listener is read at click time, so it may be set before or after showing. With
            // none set, the click does nothing.
            cancelAndApplyListener?.invoke()
        }
    }

    fun setCancelAndApplyListener(cancelAndApplySalePassTipListener: () -> Unit) {
        cancelAndApplyListener = cancelAndApplySalePassTipListener
    }
}
