/*
 * Bottom popup previewing a share, with a title text, an avatar, and edit, share and close
 * buttons. onCreate binds the layout and wires the buttons. setShareContent and setArtistHeadImg
 * write into the bound views, so they only take effect after binding is set. Share runs its
 * callback and then dismisses, edit only runs its callback and leaves the popup open, and close
 * just dismisses.
 */
package com.elrevex.resourcelib.dialog

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.elrevex.resourcelib.R
import com.lxj.xpopup.core.BottomPopupView
import com.elrevex.resourcelib.databinding.DialogWechatCircleSharePreviewLayoutBinding
import com.valmelio.resourcelib.ext.addUrlZipParams

class WechatCircleSharePreviewDialog(context: Context) : BottomPopupView(context) {

    private var binding: DialogWechatCircleSharePreviewLayoutBinding? = null
    private var shareClickListener: (() -> Unit)? = null
    private var editClickListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_wechat_circle_share_preview_layout

    fun setShareContent(content: String) {
        this.binding?.titleText?.text = content
    }

    /**
     * 获取分享内容
     */
    fun getShareTitle(): String {
        // Reads back whatever the title view currently shows, including edits made through
        // setShareContent, or an empty string before binding exists.
        return this.binding?.titleText?.text?.toString() ?: ""
    }

    private fun onEditClick(view: View) {
        this.editClickListener?.invoke()
    }

    private fun onShareClick(view: View) {
        // The callback runs before dismiss, so it can still read the title through getShareTitle.
        this.shareClickListener?.invoke()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    fun setOnEditClickListener(onBtnEditClickListener: () -> Unit) {
        this.editClickListener = onBtnEditClickListener
    }

    fun setOnShareClickListener(onBtnShareClickListener: () -> Unit) {
        this.shareClickListener = onBtnShareClickListener
    }

    override fun onCreate() {
        super.onCreate()

        binding = DialogWechatCircleSharePreviewLayoutBinding.bind(popupImplView)
        binding?.editButton?.setOnClickListener(this::onEditClick)
        binding?.shareButton?.setOnClickListener(this::onShareClick)
        binding?.closeButton?.setOnClickListener(this::onCloseClick)

    }

    fun setArtistHeadImg(url: String) {
        this.binding?.avatarImage?.let {

            // The URL is passed through addUrlZipParams before Glide loads it into the avatar,
            // using the popup's context.
            Glide.with(context)
                .load(url.addUrlZipParams())
                .into(it)
        }


    }

}
