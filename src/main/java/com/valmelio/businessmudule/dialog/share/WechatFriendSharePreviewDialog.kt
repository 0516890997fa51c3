/*
 * A bottom popup that previews a share card and hands its three buttons to the caller. onCreate
 * binds the layout into mBinding, and every setter and getter reaches the views only through that
 * binding. Calls made before onCreate do nothing, and getShareTitle returns an empty string until
 * then. Edit and share run the callbacks the caller registered; share and close then dismiss the
 * popup.
 */
package com.valmelio.businessmudule.dialog.share

import android.content.Context
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessDialogWechatFriendSharePreviewLayoutBinding
import com.valmelio.resourcelib.ext.addUrlZipParams

//微信好友分享预览弹窗
class WechatFriendSharePreviewDialog(context: Context) : BottomPopupView(context) {

    private var onBtnEditClickListener: (() -> Unit)? = null
    private var onBtnShareClickListener: (() -> Unit)? = null

    /**
     * Null until onCreate binds popupImplView, so every access below uses safe calls.
     */
    private var mBinding: BusinessDialogWechatFriendSharePreviewLayoutBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.business_dialog_wechat_friend_share_preview_layout
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = BusinessDialogWechatFriendSharePreviewLayoutBinding.bind(popupImplView)

        //编辑文字
        mBinding?.btnEdit?.setOnClickListener {
            // Edit leaves the popup open, so edited text can be pushed back with setShareTitle.
            onBtnEditClickListener?.invoke()
        }

        //分享
        mBinding?.btnShare?.setOnClickListener {
            // The callback runs before dismiss, while the views are still showing the current
            // title.
            onBtnShareClickListener?.invoke()
            dismiss()
        }

        //关闭弹窗
        mBinding?.btnClose?.setOnClickListener {
            dismiss()
        }

    }

    fun registerOnBtnEditClickListener(onBtnEditClickListener: (() -> Unit)) {
        this.onBtnEditClickListener = onBtnEditClickListener
    }

    fun registerOnBtnShareClickListener(onBtnShareClickListener: (() -> Unit)) {
        this.onBtnShareClickListener = onBtnShareClickListener
    }

    //头像
    fun setArtistHeadImg(url: String) {
        mBinding?.imgHeadView?.let {
            // The url is loaded after addUrlZipParams is applied to it, and nothing loads while
            // the binding is null.
            Glide.with(context)
                .load(url.addUrlZipParams())
                .into(it)
        }
    }

    //分享标题
    fun setShareTitle(title: String) {
        mBinding?.tvCardTitle?.text = title
    }

    fun setShareSubTitle(content: String) {
        mBinding?.tvCardSubTitle?.text = content
    }

    fun getShareTitle(): String {
        // Reads the text back from the view, so it reflects whatever setShareTitle last wrote.
        return mBinding?.tvCardTitle?.text?.toString() ?: ""
    }

}
