/*
 * A centered popup that shows upload progress and offers an underlined cancel button.
 * updateProgress forwards values to the progress view once onCreate has bound the layout. The
 * cancel button runs the registered callback before dismissing.
 */
package com.elrevex.oldprojectmodule.view.arvideo

import android.content.Context
import android.graphics.Paint

import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.MineDialogUploadArVideoBinding
import com.lxj.xpopup.core.CenterPopupView

class UploadARVideoDialog(context: Context) : CenterPopupView(context) {

    private var mBinding: MineDialogUploadArVideoBinding? = null

    private var cancelUploadListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_upload_ar_video
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = MineDialogUploadArVideoBinding.bind(popupImplView)
        mBinding?.btnCancelPublish?.setOnClickListener {
            // The callback runs before dismiss, so it still sees the popup open.
            cancelUploadListener?.invoke()
            dismiss()
        }
        // Assigning flags replaces all of the paint's existing flags with only the underline flag.
        // This is why anti-aliasing is turned back on in the next line.
        mBinding?.btnCancelPublish?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        mBinding?.btnCancelPublish?.paint?.isAntiAlias = true
    }

    /**
     * This does nothing if called before onCreate, because mBinding is still null.
     */
    fun updateProgress(progress: Float) {
        mBinding?.progressView?.updateProgress(progress)
    }

    fun registerCancelUploadListener(cancelUploadListener: (() -> Unit)) {
        this.cancelUploadListener = cancelUploadListener
    }
}
