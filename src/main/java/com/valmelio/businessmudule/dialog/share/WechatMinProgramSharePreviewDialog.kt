/*
 * A bottom popup that previews a mini-program share card: an image, a title, and edit, share and
 * close buttons. onCreate binds the layout, and the buttons call back into listeners the caller
 * has registered. Only share and close dismiss the popup. The image setter, title setter, title
 * getter and screenshot call all go through mBinding, so before onCreate they do nothing or return
 * an empty string.
 */
package com.valmelio.businessmudule.dialog.share

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessDialogWechatMinprogramSharePreviewLayoutBinding
import com.valmelio.resourcelib.ext.addUrlZipParams

//微信小程序分享预览弹窗
class WechatMinProgramSharePreviewDialog(context: Context) :
    BottomPopupView(context) {
    private var onBtnEditClickListener: (() -> Unit)? = null
    private var onBtnShareClickListener: (() -> Unit)? = null

    /**
     * Set only in onCreate; until then every accessor below is a no-op.
     */
    private var mBinding: BusinessDialogWechatMinprogramSharePreviewLayoutBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.business_dialog_wechat_minprogram_share_preview_layout
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = BusinessDialogWechatMinprogramSharePreviewLayoutBinding.bind(popupImplView)

        //编辑文字
        mBinding?.btnEdit?.setOnClickListener {
            onBtnEditClickListener?.invoke()
        }

        //分享
        mBinding?.btnShare?.setOnClickListener {
            // The share listener runs first, so it can still call getMinProgramImgScreenshot or
            // getShareTitle before dismiss.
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

    //小程序图片
    fun setMinProgramImg(url: String) {
        // Glide loads the url with addUrlZipParams appended, into the image the screenshot later
        // reads.
        mBinding?.imgMinProgram?.let {
            Glide.with(context)
                .load(url.addUrlZipParams())
                .into(it)
        }
    }


    //分享标题
    fun setShareTitle(title: String) {
        mBinding?.tvCardTitle?.text = title
    }

    /**
     * Enables the image view's drawing cache and passes that bitmap to callBack at once, on the
     * calling thread. If the binding is not yet set, callBack is never invoked.
     */
    fun getMinProgramImgScreenshot(callBack: (Bitmap) -> Unit) {
        mBinding?.imgMinProgram?.let { imageView ->
            imageView.isDrawingCacheEnabled = true
            callBack(imageView.drawingCache)
        }
    }

    fun getShareTitle(): String {
        return mBinding?.tvCardTitle?.text?.toString() ?: ""
    }

}
