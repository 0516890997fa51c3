/*
 * Shows a centered popup that wraps a progress view and forwards progress and style updates to it.
 * Both update methods do nothing until onCreate has bound the layout, since mBinding stays null
 * before then.
 */
package com.elrevex.oldprojectmodule.view.dynamic.publicprivate

import android.content.Context
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.DialogCommonUploadLayoutBinding
import com.lxj.xpopup.core.CenterPopupView

class CommonUploadDialog(context: Context) : CenterPopupView(context){
    private var mBinding: DialogCommonUploadLayoutBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_common_upload_layout

    override fun onCreate() {
        super.onCreate()
        mBinding = DialogCommonUploadLayoutBinding.bind(popupImplView)


    }

    fun updateProgress(progress: Float) {
        mBinding?.progressView?.updateProgress(progress)
    }

    fun setProgressLineAndText(textSize: Float, lineWidth: Float) {
        mBinding?.progressView?.setProgressLineAndText(textSize, lineWidth)
    }
}
