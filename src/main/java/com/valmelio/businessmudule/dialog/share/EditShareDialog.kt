/*
 * Shows a centred share popup that previews a share card, lets the user edit its text, and passes
 * the filled share data to callbacks for copying the link, sending to a WeChat friend or to
 * Moments, or saving the card as an image. Views exist only after onCreate binds the layout, so
 * setData and registerClickListener fill views and set visibility only when called after that.
 * Share and save clicks take a snapshot of the card views' drawing cache, and saving writes a PNG
 * to shared storage on a worker thread, then re-enables the buttons on the main thread.
 */
package com.valmelio.businessmudule.dialog.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.utils.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessDialogShareEditableLayoutBinding
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.valmelio.businessmudule.utils.CornerTransform
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.utils.DisplayUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import kotlin.concurrent.thread

class EditShareDialog(var act: BaseActivity<*>):CenterPopupView(act) {

    /**
     * Stays null until onCreate binds it; every view access goes through it with safe calls, so
     * calls made earlier skip their view updates.
     */
    private var mBinding: BusinessDialogShareEditableLayoutBinding? = null
    private var onEditContentClickListener: (() -> Unit)? = null
    private var onSaveClickListener: (() -> Unit)? = null
    private var onShareWxFriendClickListener:((ShareImgInfo?) -> Unit)? = null
    private var onShareWxFriendCircleClickListener:((ShareImgInfo?) -> Unit)? = null
    private var onCopyLinkClickListener: ((String) -> Unit)? = null
    /**
     * Set by setData; the share, copy and edit callbacks read and change this same object, so they
     * see each other's changes.
     */
    private var shareInfo: ShareImgInfo? = null
    override fun getImplLayoutId(): Int {
        // 弹窗布局
        return R.layout.business_dialog_share_editable_layout
    }
    /**
     * Counts images finished in loadRoundImg callbacks; setData resets it to 0, and it returns to
     * 0 once it reaches 2.
     */
    @Volatile
    private var loadCount = 0
    override fun onCreate() {
        super.onCreate()
        mBinding = BusinessDialogShareEditableLayoutBinding.bind(popupImplView)
        if (mBinding == null){
            return
        }
        mBinding?.run {
            btnEditContent.setOnClickListener {
                onEditContentClickListener?.invoke()
            }
            // Calls the save callback first, then disables the button until the worker thread in
            // saveToLocalAlbum turns it back on, which blocks repeat saves; with no snapshot the
            // button stays enabled and nothing is written.
            btnSaveToLocal.setOnClickListener {
                onSaveClickListener?.invoke()
                val bitmap = getShareToFriendCircleImg()
                if (bitmap != null){
                    btnSaveToLocal.isEnabled = false
                    saveToLocalAlbum(bitmap)
                }
            }
            itemCopyLink.setOnClickListener {
                onCopyLinkClickListener?.invoke(getCopyLinkAddress(shareInfo))
            }
            itemWechat.setOnClickListener {
                // The friend share uses a snapshot of card_bg, while the Moments and save actions
                // use cardLayout, so the two images can differ.
                shareInfo?.minProgramThumbnailImg = getShareToFriendImg()
                onShareWxFriendClickListener?.invoke(shareInfo)
            }
            itemWxCircle.setOnClickListener {
                shareInfo?.shareFriendCircleImg = getShareToFriendCircleImg()
                onShareWxFriendCircleClickListener?.invoke(shareInfo)
            }
            itemWxDownload.setOnClickListener {
                onSaveClickListener?.invoke()
                val bitmap = getShareToFriendCircleImg()
                if (bitmap != null){
                    itemWxDownload.isEnabled = false
                    saveToLocalAlbum(bitmap)
                }
            }
            btnClose.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Fixed width of 375dp turned into pixels for the current screen density.
     */
    override fun getPopupWidth(): Int {
        return DisplayUtils.convertDp2Pixel(375f,context).toInt()
    }

    override fun getShadowBgColor(): Int {
        return ContextCompat.getColor(context,com.valmelio.resourcelib.R.color.color_99_000000)
    }

    /**
     * Resets loadCount, then fills both the editable preview and the card views with the same
     * info; the image, name and link fields are skipped if the layout is not yet bound.
     */
    fun setData(info: ShareImgInfo){
        loadCount = 0
        this.shareInfo = info
        if (mBinding == null) return
        mBinding?.apply {
            Glide.with(context).load(info.albumImgUrl)
                .into(coverImg)
            Glide.with(context)
                .load(info.headImgUrl).into(userHeadImg)
            imgQrCode.setImageBitmap(info.qrCodeBitmap)
            userName.text = info.personName
            specialName.text = info.albumName
            etEditContent.setText(info.description)

            Glide.with(context)
                .load(info.albumImgUrl).into(findViewById<ImageView>(R.id.card_bg_img))
            Glide.with(context)
                .load(info.albumImgUrl).into(findViewById<ImageView>(R.id.card_special_img))
            Glide.with(context)
                .load(info.headImgUrl).into(findViewById<ImageView>(R.id.head_img))
            findViewById<TextView>(R.id.album_name).text = info.albumName
            findViewById<TextView>(R.id.person_name).text = info.personName
            // Shows the link text, or an empty string when info has no url.
            findViewById<TextView>(R.id.tv_link).text = getCopyLinkAddress(info)
        }

    }

    /**
     * Does nothing to shareInfo before setData has run, because the safe call finds null.
     */
    fun setShareContent(shareContent: String){
        shareInfo?.description = shareContent
        mBinding?.etEditContent?.setText(shareContent)
    }

    /**
     * With webPage true, only the download item shows; with the default false, the edit and save
     * buttons show and the download item is hidden.
     */
    fun registerClickListener(
            onSaveClickListener: () -> Unit,
            onCopyLinkClickListener: ((String) -> Unit),
            onShareWxFriendClickListener: ((ShareImgInfo?) -> Unit),
            onShareWxFriendCircleClickListener:((ShareImgInfo?) -> Unit),
            webPage:Boolean = false
    ){
        this.onSaveClickListener = onSaveClickListener
        this.onCopyLinkClickListener = onCopyLinkClickListener
        this.onShareWxFriendClickListener = onShareWxFriendClickListener
        this.onShareWxFriendCircleClickListener = onShareWxFriendCircleClickListener
        mBinding?.apply {
            itemWxDownload.visibility = if(webPage)View.VISIBLE else View.GONE
            btnEditContent.visibility = if (!webPage)View.VISIBLE else View.GONE
            btnSaveToLocal.visibility = if (webPage)View.GONE else View.VISIBLE
        }
    }

    fun registerOnEditContentClickListener(onEditContentClickListener: () -> Unit){
        this.onEditContentClickListener = onEditContentClickListener
    }

    /**
     * Turns on the drawing cache of card_bg and returns it; the result can be null when the view
     * has no size yet.
     */
    private fun getShareToFriendImg(): Bitmap?{
        var shareBitmap: Bitmap? = null
        findViewById<ConstraintLayout>(R.id.card_bg).apply {
            isDrawingCacheEnabled = true
            shareBitmap = drawingCache
        }
        return shareBitmap

    }

    private fun getShareToFriendCircleImg(): Bitmap?{
        var shareBitmap: Bitmap? = null
        mBinding?.cardLayout?.run {
            isDrawingCacheEnabled = true
            shareBitmap = drawingCache
        }
        return shareBitmap

    }


    /**
     * Runs on a new thread so PNG encoding and file writing stay off the main thread.
     */
    private fun saveToLocalAlbum(bitmap: Bitmap) {

        thread {
            try {
                val baos = ByteArrayOutputStream()
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                // The file name adds the current time in milliseconds after the prefix, so saves
                // in different milliseconds get different names.
                val srcFile = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/" + "amber_" + Date().time + ".png"
                var directory = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/"
                val dirFile = File(directory)  //目录转化成文件夹
                // mkdirs creates any missing parent folders too; its result is not checked, and a
                // failed write then lands in the catch block.
                if (!dirFile.exists()) {
                    dirFile.mkdirs()
                }
                FileOutputStream(srcFile).use { fileOutputStream ->
                    fileOutputStream.write(baos.toByteArray())
                    fileOutputStream.flush()
                }
                baos.close()
                //添加到系统相册
                notifyPhotoAlbum(File(srcFile))
                // View changes must run on the main thread, so both buttons are re-enabled through
                // a main-looper Handler, whichever one started the save.
                Handler(Looper.getMainLooper()).post {
                    mBinding?.btnSaveToLocal?.isEnabled = true
                    mBinding?.itemWxDownload?.isEnabled = true
                    ToastUtils.showToast(context,"已保存到相册！")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure the buttons are still re-enabled, so the user can try again; no
                // message is shown.
                Handler(Looper.getMainLooper()).post {
                    mBinding?.btnSaveToLocal?.isEnabled = true
                    mBinding?.itemWxDownload?.isEnabled = true
                }
            }
        }
    }
    /**
     * 通知系统相册刷新
     */
    private fun notifyPhotoAlbum(file: File) {

        try {
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri =  Uri.fromFile(file)
            intent.data = uri
            context.sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    /**
     * Returns the url, or an empty string when info or its url is null, so callers never get null.
     */
    private fun getCopyLinkAddress(info: ShareImgInfo?): String{
        return info?.url?:""
    }

    /**
     * 加载圆角Bitmap
     */
    private fun loadRoundImg(content: Context, url: String, radius: Float, imageView: ImageView) {
        // The radius is given in dp and turned into pixels before it goes to the transform.
        val cornerTransform = CornerTransform(content, DisplayUtils.convertDp2Pixel(radius,content))
        cornerTransform.setExceptCorner(false, false, false, false)
        // Skips the memory cache so the rounded bitmap is made again on every load.
        Glide.with(this).asBitmap().skipMemoryCache(true).load(url).transform(cornerTransform).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                loadCount += 1
                imageView.setImageBitmap(resource)
                // After the second finished image, the counter resets and the host activity's
                // loading view is hidden; a single finished image leaves it showing.
                if (loadCount >= 2){
                    loadCount = 0
                    act.hideLoadingView()
                }
            }
        })
    }
}
