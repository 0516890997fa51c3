/*
 * A bottom popup that previews a circle share: an avatar and one editable text block, with edit,
 * share and close buttons. The views exist only after onCreate binds the inflated layout. The
 * owner registers callbacks before showing it and fills content through the setters afterwards.
 */
package com.valmelio.businessmudule.dialog.share

import android.content.Context
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessDialogWechatCircleSharePreviewLayoutBinding
import com.valmelio.resourcelib.ext.addUrlZipParams

class WechatCircleSharePreviewDialog(context: Context) : BottomPopupView(context) {

    /**
     * This is null until onCreate binds it. All setters and getters go through it with safe calls,
     * so before binding they do nothing.
     */
    private var mBinding: BusinessDialogWechatCircleSharePreviewLayoutBinding? = null
    override fun getImplLayoutId(): Int = R.layout.business_dialog_wechat_circle_share_preview_layout


    // 编辑点击事件
    private var onBtnEditClickListener: (() -> Unit)? = null
    private var onBtnShareClickListener: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()

        mBinding = BusinessDialogWechatCircleSharePreviewLayoutBinding.bind(popupImplView)

        mBinding?.btnEdit?.setOnClickListener {
            onBtnEditClickListener?.invoke()
        }
        // 分享后关闭弹窗
        mBinding?.btnShare?.setOnClickListener {
            // The share callback runs before dismiss(), so it can still read the text through
            // getShareTitle.
            onBtnShareClickListener?.invoke()
            dismiss()
        }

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

    fun setArtistHeadImg(url: String) {
        mBinding?.headView?.let {
            Glide.with(context).load(url.addUrlZipParams()).into(it)
        }
    }

    fun setShareContent(content: String) {
        mBinding?.tvShareContent?.text = content
    }


    /**
     * Despite its name, this returns the displayed content text, including edits. It returns an
     * empty string before binding.
     */
    fun getShareTitle(): String = mBinding?.tvShareContent?.text?.toString() ?: ""

}
