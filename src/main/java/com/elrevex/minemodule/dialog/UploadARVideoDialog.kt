/*
 * Centered popup showing upload progress with an underlined cancel link. The binding is created in
 * onCreate, so setProgress called before then does nothing. Cancel runs the caller's callback
 * first and then dismisses.
 */
package com.elrevex.minemodule.dialog

import android.content.Context
import android.graphics.Paint
import android.view.View
import com.elrevex.minemodule.R
import com.lxj.xpopup.core.CenterPopupView
import databinding.UploadARVideoBinding

class UploadARVideoDialog(context: Context) : CenterPopupView(context) {
    private var binding: UploadARVideoBinding? = null

    private var cancelUploadListener: (() -> Unit)? = null

    private fun onCancelClick(view: View) {
        cancelUploadListener?.invoke()
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        binding = UploadARVideoBinding.bind(popupImplView)
        binding?.tvCancel?.setOnClickListener { onCancelClick(it) }
        binding?.tvCancel?.paint?.apply {
            // Assigning flags replaces every existing paint flag, so anti-aliasing is turned back
            // on in the next line.
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_upload_ar_video
    }

    fun setProgress(progress: Float) {
        binding?.progressView?.setProgress(progress)
    }

    fun setCancelUploadListener(listener: () -> Unit) {
        this.cancelUploadListener = listener
    }
}
