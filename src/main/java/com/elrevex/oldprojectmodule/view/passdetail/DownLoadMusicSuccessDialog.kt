/*
 * A centered popup that tells the user, addressed by the given author name, that a track download
 * has finished; its close icon and its download button both just dismiss it.
 */
package com.elrevex.oldprojectmodule.view.passdetail

import android.content.Context

import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.CreatorDialogDownloadSuccessBinding
import com.lxj.xpopup.core.CenterPopupView

class DownLoadMusicSuccessDialog(
    context: Context,
    var author: String
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.creator_dialog_download_success
    }

    /**
     * Created lazily, so the binding is made against popupImplView on first use in onCreate, after
     * super.onCreate(), and not during construction.
     */
    private val mBinding: CreatorDialogDownloadSuccessBinding by lazy {
        CreatorDialogDownloadSuccessBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.tvContent.text =
            "${this.author}的乐迷，祥鼎PASS卡“芯”唱片的数字音乐专辑当前曲目您已下载完成，请谨慎保管并在约定范围内使用、欣赏您的数字音乐。音乐人可能会不定期更新“芯”唱片的内容，请注意相关提示，非常感谢您的支持和鼓励！如有问题，请随时联系祥鼎APP客服人员。"
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvDownload.setOnClickListener {
            dismiss()
        }
    }
}
