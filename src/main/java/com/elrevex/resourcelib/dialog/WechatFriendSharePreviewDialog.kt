/*
 * Bottom popup previewing a share with a title, a subtitle and an avatar, plus edit, share and
 * close buttons. onCreate binds the layout and wires the buttons. The title, subtitle and avatar
 * setters write straight into the bound views and do nothing before then. Share runs its callback
 * and then dismisses, edit runs its callback without closing, and close only dismisses.
 */
package com.elrevex.resourcelib.dialog

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.elrevex.resourcelib.R
import com.lxj.xpopup.core.BottomPopupView
import com.elrevex.resourcelib.databinding.DialogWechatFriendSharePreviewLayoutBinding
import com.valmelio.resourcelib.ext.addUrlZipParams

class WechatFriendSharePreviewDialog(context: Context) : BottomPopupView(context) {

    private var binding: DialogWechatFriendSharePreviewLayoutBinding? = null
    private var shareClickListener: (() -> Unit)? = null
    private var editClickListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_wechat_friend_share_preview_layout

    /**
     * Sets only the subtitle view; getShareTitle never reads it.
     */
    fun setShareSubTitle(content: String) {
        this.binding?.subtitleText?.text = content
    }

    /**
     * 获取分享内容
     */
    fun getShareTitle(): String {
        // Returns the title view's current text, or an empty string while binding is null.
        return this.binding?.titleText?.text?.toString() ?: ""
    }

    fun setShareTitle(title: String) {
        binding?.titleText?.text = title
    }

    private fun onEditClick(view: View) {
        this.editClickListener?.invoke()
    }

    private fun onShareClick(view: View) {
        // Invoking before dismiss lets the callback read the current title first.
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

        binding = DialogWechatFriendSharePreviewLayoutBinding.bind(popupImplView)
        binding?.editButton?.setOnClickListener(this::onEditClick)
        binding?.shareButton?.setOnClickListener(this::onShareClick)
        binding?.closeButton?.setOnClickListener(this::onCloseClick)

    }

    fun setArtistHeadImg(url: String) {

        // If binding is null the load is skipped; otherwise the URL goes through addUrlZipParams
        // before Glide loads it.
        this.binding?.avatarImage?.let {
            Glide.with(context)
                .load(url.addUrlZipParams())

                .into(it)
        }
    }

}
