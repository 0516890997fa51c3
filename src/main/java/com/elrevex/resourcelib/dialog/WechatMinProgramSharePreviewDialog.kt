/*
 * Bottom popup previewing a mini-program share: an editable title, a post image, and edit, share
 * and close buttons. onCreate binds the layout and wires the buttons. The setters, and
 * captureMinProgramBitmap, act on the bound views and silently do nothing before that. Share runs
 * its callback and then dismisses, edit runs its callback and keeps the popup open, and close only
 * dismisses.
 */
package com.elrevex.resourcelib.dialog

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.Glide
import com.elrevex.resourcelib.R
import com.lxj.xpopup.core.BottomPopupView
import com.elrevex.resourcelib.databinding.DialogWechatMinprogramSharePreviewLayoutBinding
import com.valmelio.resourcelib.ext.addUrlZipParams

class WechatMinProgramSharePreviewDialog(context: Context) : BottomPopupView(context) {

    private var binding: DialogWechatMinprogramSharePreviewLayoutBinding? = null
    private var shareClickListener: (() -> Unit)? = null
    private var editClickListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_wechat_minprogram_share_preview_layout

    /**
     * 获取分享内容
     */
    fun getShareTitle(): String {
        // Returns the title view's current text, or an empty string when binding is null.
        return this.binding?.titleText?.text?.toString() ?: ""
    }

    /**
     * 设置分享内容
     */
    fun setShareTitle(title: String) {
        binding?.titleText?.text = title
    }

    private fun onEditClick(view: View) {
        this.editClickListener?.invoke()
    }

    private fun onShareClick(view: View) {
        this.shareClickListener?.invoke()
        // Dismiss comes after the callback, so the callback can still read the title or capture
        // the image.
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

        binding = DialogWechatMinprogramSharePreviewLayoutBinding.bind(popupImplView)
        binding?.editButton?.setOnClickListener(this::onEditClick)
        binding?.shareButton?.setOnClickListener(this::onShareClick)
        binding?.closeButton?.setOnClickListener(this::onCloseClick)

    }

    /**
     * 设置小程序帖子图片
     */
    fun setMinProgramImg(url: String) {

        // Glide loads the URL after addUrlZipParams has rewritten it.
        this.binding?.minProgramImg?.let {
            Glide.with(context)
                .load(url.addUrlZipParams())

                .into(it)
        }


    }

    /**
     * 获取小程序图片的Bitmap
     */
    fun captureMinProgramBitmap(callBack: (bitmap: Bitmap) -> Unit) {
        this.binding?.minProgramImg?.let {
            // Turning on the drawing cache makes drawingCache return a bitmap of the view as
            // currently drawn, so the result depends on the image having loaded. The callback runs
            // synchronously, and the cache stays enabled afterwards.
            it.isDrawingCacheEnabled = true
            callBack.invoke(it.drawingCache)
        }
    }

}
