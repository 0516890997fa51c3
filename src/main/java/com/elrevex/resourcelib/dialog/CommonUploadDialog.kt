/*
 * A centred upload dialog that passes progress values on to the progressView in its layout. Both
 * methods use the binding set in onCreate, so calls made before the dialog is created are dropped.
 * It sets no click handlers, so callers have to dismiss it themselves.
 */
package com.elrevex.resourcelib.dialog

import android.content.Context
import com.elrevex.resourcelib.R
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.oldprojectmodule.databinding.DialogCommonUploadLayoutBinding

/**
 * 文件上传弹窗，带进度条
 */
class CommonUploadDialog(context: Context) : CenterPopupView(context) {

    private var binding: DialogCommonUploadLayoutBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = DialogCommonUploadLayoutBinding.bind(popupImplView)
    }

    fun updateProgress(width: Float, height: Float) {
        binding?.progressView?.setProgressLineAndText(width, height)
    }

    fun setProgress(progress: Float) {
        binding?.progressView?.updateProgress(progress)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common_upload_layout
    }
}
