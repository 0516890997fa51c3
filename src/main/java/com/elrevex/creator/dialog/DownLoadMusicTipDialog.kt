/*
 * Shows a centered popup that asks for agreement before a download, with the author string at the
 * start of the message. The agreement check box drives the download button's text color,
 * background and enabled state. A click on the enabled button calls the listener from
 * setOnSureListener. The close icon dismisses the popup, but the sure path leaves it open, so the
 * caller must dismiss it if needed.
 */
package com.elrevex.creator.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.CenterPopupView
import com.valmelio.creator.R
import com.elrevex.oldprojectmodule.databinding.CreatorDialogDownloadTipBinding

class DownLoadMusicTipDialog(
    context: Context,
    var author: String
) : CenterPopupView(context) {

    private val binding by lazy {
        CreatorDialogDownloadTipBinding.bind(popupImplView)
    }

    /**
     * Null until setOnSureListener is called, so a click before that does nothing.
     */
    private var sureListener: (() -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding.tvContent.text =
            "${author}的乐迷，非常感谢您的支持，为了给您更好的用户体验，祥瑞PASS卡支持您将其中的高品质数字音乐下载至本地欣赏。"
        binding.ivClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.radio.setOnCheckedChangeListener { buttonView, isChecked ->
            onAgreeCheckedChanged(buttonView, isChecked)
        }
        binding.tvDownload.setOnClickListener {
            onSureClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    // The sure button is only usable while the agreement box is checked
    private fun onAgreeCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Both branches set the text color, background and enabled flag together, so the look
        // always matches whether the button takes clicks. Unchecking disables the button, so
        // onSureClick cannot fire until the box is checked again.
        if (isChecked) {
            binding.tvDownload.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.elrevex.resourcelib.R.color.color_333333
                )
            )
            binding.tvDownload.background =
                ContextCompat.getDrawable(context, com.elrevex.resourcelib.R.drawable.bg_radius5_eeb455)
            binding.tvDownload.isEnabled = true
        } else {
            binding.tvDownload.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.elrevex.resourcelib.R.color.color_999999
                )
            )
            binding.tvDownload.background =
                ContextCompat.getDrawable(context, com.elrevex.resourcelib.R.drawable.bg_radius5_dcdcdc)
            binding.tvDownload.isEnabled = false
        }
    }

    private fun onSureClick(view: View) {
        // Does not dismiss the popup; the caller's listener decides what happens next.
        sureListener?.invoke()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.creator_dialog_download_tip
    }

    /**
     * A later call replaces the earlier listener; only one is kept.
     */
    fun setOnSureListener(onSureListener: () -> Unit) {
        this.sureListener = onSureListener
    }
}
