/*
 * Shows a centered popup that confirms a finished download, with the author string placed at the
 * start of the fixed message. The close icon and the done button both only dismiss it, and nothing
 * is reported back to the caller.
 */
package com.elrevex.creator.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.valmelio.creator.R
import com.elrevex.oldprojectmodule.databinding.CreatorDialogDownloadSuccessBinding

class DownLoadMusicSuccessDialog(
    context: Context,
    var author: String
) : CenterPopupView(context) {

    /**
     * Created on first access, which in this class happens in onCreate.
     */
    private val binding by lazy {
        CreatorDialogDownloadSuccessBinding.bind(popupImplView)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // author is read only here, so it must be set before the popup is created; changing it
        // later does not update text already shown.
        binding.tvContent.text =
            "${author}的乐迷，祥瑞PASS卡“芯”唱片的数字音乐专辑当前曲目您已下载完成，请谨慎保管并在约定范围内使用、欣赏您的数字音乐。音乐人可能会不定期更新“芯”唱片的内容，请注意相关提示，非常感谢您的支持和鼓励！如有问题，请随时联系祥瑞APP客服人员。"
        binding.ivClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.tvDownload.setOnClickListener {
            onDoneClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onDoneClick(view: View) {
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.creator_dialog_download_success
    }
}
