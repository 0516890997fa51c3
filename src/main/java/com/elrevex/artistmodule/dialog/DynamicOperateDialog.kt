/*
 * Shows a bottom popup with top, delete and cancel buttons. Top and delete both dismiss first and
 * then run their registered callback; cancel only dismisses. The binding is created in onCreate,
 * so mBinding is null before that, and anything touching views relies on the popup having been
 * created.
 */
package com.elrevex.artistmodule.dialog

import android.content.Context
import android.view.View
import com.elrevex.artistmodule.R
import com.lxj.xpopup.core.BottomPopupView
import com.elrevex.artistmodule.databinding.ArtistDialogDynamicOperateBinding

class DynamicOperateDialog(context: Context) : BottomPopupView(context) {

    /**
     * Null until onCreate; every access uses a safe call for that reason.
     */
    var mBinding: ArtistDialogDynamicOperateBinding? = null

    private var onBtnTopClickListener: (() -> Unit)? = null
    private var onBtnDeleteClickListener: (() -> Unit)? = null


    /**
     * Dismiss comes before the callback, so the callback sees the popup already closing.
     */
    private fun onTopClick(view: View) {
        dismiss()
        onBtnTopClickListener?.invoke()
    }

    private fun onDeleteClick(view: View) {
        dismiss()
        onBtnDeleteClickListener?.invoke()
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = ArtistDialogDynamicOperateBinding.bind(popupImplView)
        mBinding?.topButton?.setOnClickListener {
            onTopClick(it)
        }
        mBinding?.deleteButton?.setOnClickListener {
            onDeleteClick(it)
        }
        mBinding?.cancelButton?.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.artist_dialog_dynamic_operate
    }

    fun setOnBtnDeleteClickListener(onBtnDeleteClickListener: () -> Unit) {
        this.onBtnDeleteClickListener = onBtnDeleteClickListener
    }

    fun setOnBtnTopClickListener(onBtnTopClickListener: () -> Unit) {
        this.onBtnTopClickListener = onBtnTopClickListener
    }

    /**
     * Changes the top button label only when mBinding exists, that is after onCreate; earlier
     * calls skip the update.
     */
    fun setName(name: String) {
        mBinding?.topButton?.setText(name)
    }

}
