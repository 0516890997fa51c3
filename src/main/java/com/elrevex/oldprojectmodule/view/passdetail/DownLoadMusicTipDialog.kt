/*
 * A centered popup that asks the user to tick a radio option before the download button can be
 * used. Checking or unchecking the option restyles the button and enables or disables it. A tap on
 * the enabled button calls the listener set through registerListener. The popup does not dismiss
 * itself on that tap; only the close icon does.
 */
package com.elrevex.oldprojectmodule.view.passdetail

import android.content.Context

import androidx.core.content.ContextCompat

import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.CreatorDialogDownloadTipBinding
import com.lxj.xpopup.core.CenterPopupView

class DownLoadMusicTipDialog(context: Context, var author: String) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.creator_dialog_download_tip
    }

    private val mBinding: CreatorDialogDownloadTipBinding by lazy {
        CreatorDialogDownloadTipBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.tvContent.text = "${this.author}的乐迷，非常感谢您的支持，为了给您更好的用户体验，祥鼎PASS卡支持您将其中的高品质数字音乐下载至本地欣赏。"
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        // This reacts only to changes, so the button's state before the first change comes from
        // the layout.
        mBinding.radio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mBinding.tvDownload.setTextColor(ContextCompat.getColor(context, com.valmelio.resourcelib.R.color.color_333333))
                mBinding.tvDownload.background = ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.drawable.bg_radius5_eeb455)
                mBinding.tvDownload.isEnabled = true
            } else {
                mBinding.tvDownload.setTextColor(ContextCompat.getColor(context, com.valmelio.resourcelib.R.color.color_999999))
                mBinding.tvDownload.background = ContextCompat.getDrawable(context, com.valmelio.resourcelib.R.drawable.bg_radius5_dcdcdc)
                mBinding.tvDownload.isEnabled = false
            }
        }

        // If registerListener was never called, the tap does nothing.
        mBinding.tvDownload.setOnClickListener {
            onSureListener?.invoke()
        }
    }

    private var onSureListener: (() -> Unit)? = null

    /**
     * Keeps one listener; a later call replaces the earlier one.
     */
    fun registerListener(onSureListener: () -> Unit) {
        this.onSureListener = onSureListener
    }

}
