/*
 * Centered confirmation popup with sure and cancel actions. onCreate binds the layout. Both taps
 * dismiss the popup, but only sure then runs the callback stored by
 * registerOnBtnSureClickListener.
 */
package com.valmelio.businessmudule.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessDialogUnfollowConfirmLayoutBinding

class UnFollowConfirmDialog(context: Context) : CenterPopupView(context) {

    private var onBtnSureClickListener: (() -> Unit)? = null
    private var mBinding: BusinessDialogUnfollowConfirmLayoutBinding? = null

    override fun getImplLayoutId(): Int = R.layout.business_dialog_unfollow_confirm_layout

    override fun onCreate() {
        super.onCreate()
        mBinding = BusinessDialogUnfollowConfirmLayoutBinding.bind(popupImplView)
        mBinding?.tvSure?.setOnClickListener {
            dismiss()
            onBtnSureClickListener?.let { c -> c() }
        }

        mBinding?.tvCancel?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Read at click time, so it may be registered before or after showing; a later call replaces
     * the earlier callback.
     */
    fun registerOnBtnSureClickListener(onBtnSureClickListener: () -> Unit) {
        this.onBtnSureClickListener = onBtnSureClickListener
    }
}
