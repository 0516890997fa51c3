/*
 * Shows a centered share card for a ShareImgInfo and turns that card into a bitmap for sharing or
 * saving. setData fills two sets of views: the visible fields through the binding, and a second
 * set located by id. Button taps go to private handlers, which update shareInfo where needed and
 * then call the listeners installed by setListeners and setOnEditContentClickListener. Saving
 * compresses the card to PNG on a background thread and writes it under the external DCIM folder.
 * It then asks the media scanner to index the file, and on the main thread re-enables the save
 * buttons and shows a toast. setData and setListeners only affect views once onCreate has bound
 * the layout.
 */
package com.elrevex.resourcelib.dialog.share

import androidx.core.content.ContextCompat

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
import com.bumptech.glide.Glide
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.luck.picture.lib.utils.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.resourcelib.databinding.DialogShareEditableLayoutBinding
import com.valmelio.resourcelib.utils.DisplayUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date

/**
 * 可编辑的分享弹窗
 */
class EditShareDialog(act: BaseActivity<*>) : CenterPopupView(act) {

    var act: BaseActivity<*> = act

    /**
     * Set by setData; the share handlers pass it on as is, so they hand null to their listeners if
     * setData was never called.
     */
    private var shareInfo: ShareImgInfo? = null
    private var onEditContentClickListener: (() -> Unit)? = null
    private var onSaveClickListener: (() -> Unit)? = null
    private var onCopyLinkClickListener: ((link: String) -> Unit)? = null
    private var onShareFriendClickListener: ((shareImg: ShareImgInfo?) -> Unit)? = null
    private var onShareFriendCircleClickListener: ((shareImg: ShareImgInfo?) -> Unit)? = null
    private var binding: DialogShareEditableLayoutBinding? = null


    private fun onEditClick(view: View) {
        onEditContentClickListener?.invoke()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCopyLinkClick(view: View) {
        // The copy listener receives an empty string when no info or URL is set.
        onCopyLinkClickListener?.invoke(getShareLink(shareInfo))
    }

    fun setOnEditContentClickListener(onEditContentClickListener: (() -> Unit)) {
        this.onEditContentClickListener = onEditContentClickListener
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_share_editable_layout
    override fun getPopupWidth(): Int {
        // A fixed width of 375 dp, converted to pixels for the current display.
        return DisplayUtils.convertDp2Pixel(375f, context).toInt()
    }

    override fun getShadowBgColor(): Int {
        return ContextCompat.getColor(context, R.color.color_99_000000)
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogShareEditableLayoutBinding.bind(popupImplView)
        // The handlers read the listener fields at tap time, so setListeners may be called before
        // or after this wiring.
        binding?.let { b ->
            b.editBtn.setOnClickListener { onEditClick(it) }
            b.circleSaveBtn.setOnClickListener { onShareCircleSaveClick(b, it) }
            b.copyLinkBtn.setOnClickListener { onCopyLinkClick(it) }
            b.shareFriendBtn.setOnClickListener { onShareFriendClick(it) }
            b.shareFriendCircleBtn.setOnClickListener { onShareFriendCircleClick(it) }
            b.saveBtn.setOnClickListener { onSaveClick(b, it) }
            b.closeBtn.setOnClickListener { onCloseClick(it) }
        }
    }

    /**
     * Broadcasts a scan request so the gallery can list the new file; any exception is only
     * printed.
     */
    fun scanMediaFile(fileName: File?) {
        try {
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(fileName)
            intent.data = uri
            context.sendBroadcast(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun setData(info: ShareImgInfo) {
        loadCounter = 0
        shareInfo = info
        // Has no effect on views when called before onCreate, since the binding is still null;
        // shareInfo is stored regardless.
        binding?.let { b ->
            Glide.with(context).load(info.albumImgUrl).into(b.albumImg)
            Glide.with(context).load(info.headImgUrl).into(b.headImg)
            b.qrCodeImg.setImageBitmap(info.qrCodeBitmap)
            b.personName.text = info.personName
            b.albumName.text = info.albumName
            b.descText.text = info.description

            //setup get bitmap layout
            Glide.with(context).load(info.albumImgUrl).into(findViewById<ImageView>(R.id.card_bg_img))
            Glide.with(context).load(info.albumImgUrl).into(findViewById<ImageView>(R.id.card_special_img))
            Glide.with(context).load(info.headImgUrl).into(findViewById<ImageView>(R.id.head_img))
            findViewById<TextView>(R.id.album_name).text = info.albumName
            findViewById<TextView>(R.id.person_name).text = info.personName
            // Shows the same link the copy button hands out, or an empty string when info has no
            // URL.
            findViewById<TextView>(R.id.tv_link).text = getShareLink(info)
        }

    }

    fun setShareContent(shareContent: String) {
        // Also updates the stored description, so the info later passed to the share listeners
        // carries the edited text. Before setData, only the text view changes.
        shareInfo?.description = shareContent
        binding?.descText?.text = shareContent
    }

    @Volatile
    var loadCounter: Int = 0

    /**
     * isCircleMode picks the buttons. True shows saveBtn and hides editBtn and circleSaveBtn;
     * false shows editBtn and circleSaveBtn and hides saveBtn.
     */
    fun setListeners(
        onSaveClickListener: () -> Unit,
        onCopyLinkClickListener: (link: String) -> Unit,
        onShareWxFriendClickListener: (shareImg: ShareImgInfo?) -> Unit,
        onShareWxFriendCircleClickListener: (shareImg: ShareImgInfo?) -> Unit,
        isCircleMode: Boolean = false
    ) {
        this.onSaveClickListener = onSaveClickListener
        this.onCopyLinkClickListener = onCopyLinkClickListener
        this.onShareFriendClickListener = onShareWxFriendClickListener
        this.onShareFriendCircleClickListener = onShareWxFriendCircleClickListener

        binding?.saveBtn?.visibility = if (isCircleMode) View.VISIBLE else View.GONE
        binding?.editBtn?.visibility = if (!isCircleMode) View.VISIBLE else View.GONE
        binding?.circleSaveBtn?.visibility = if (isCircleMode) View.GONE else View.VISIBLE
    }

    /**
     * Enables the drawing cache on the card_bg view and returns it on each access.
     */
    private val shareToFriendImg: Bitmap?
        get() {
            val bgView = findViewById<ConstraintLayout>(R.id.card_bg)
            bgView.isDrawingCacheEnabled = true
            return bgView.drawingCache
        }

    private fun onShareFriendClick(view: View) {
        // The captured card is attached to shareInfo as the thumbnail before the listener runs, so
        // the listener receives image and data together.
        shareInfo?.minProgramThumbnailImg = shareToFriendImg
        onShareFriendClickListener?.let {
            it(shareInfo)
        }
    }

    /**
     * The same capture as shareToFriendImg, but reached through the binding, so it returns null
     * before onCreate.
     */
    private val shareToFriendCircleImg: Bitmap?
        get() {
            val bgView = binding?.cardBg
            bgView?.let {
                bgView.isDrawingCacheEnabled = true
                return bgView.drawingCache
            }
            return null
        }

    // 分享保存
    private fun onSaveClick(b: DialogShareEditableLayoutBinding, view: View) {
        // The save listener runs first, before any capture or file work.
        onSaveClickListener?.let {
            it()
        }

        // saveBtn stays disabled until onSaveFinished re-enables it, which blocks repeat taps
        // while the thread writes the file.
        shareToFriendCircleImg?.let { bmp ->
            b.saveBtn.isEnabled = false
            saveBitmap(bmp)
        }
    }

    private fun onSaveFinished() {
        binding?.circleSaveBtn?.isEnabled = true
        binding?.saveBtn?.isEnabled = true
        ToastUtils.showToast(context, "已保存到相册！")
    }

    private fun saveBitmap(bmp: Bitmap) {
        // Keeps compression and file I/O off the main thread; exceptions are only printed.
        Thread {
            try {
                saveBitmapToAlbum(bmp)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }.start()
    }

    private fun saveBitmapToAlbum(bmp: Bitmap) {
        val baos = ByteArrayOutputStream()
        // PNG is lossless and ignores the quality argument, so 100 does not change the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos)

        // The current time in milliseconds in the name keeps each save from overwriting the
        // previous one.
        val file: String = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/amber_" + Date().time + ".png"

        var fOut: FileOutputStream?
        val fDir: String = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/"
        val dir = File(fDir)
        // The folder must exist before FileOutputStream opens a file inside it.
        if (!dir.exists()) {
            dir.mkdirs()
        }
        fOut = FileOutputStream(file)
        // use closes the stream even if write or flush throws.
        fOut.use {
            it.write(baos.toByteArray())
            it.flush()
        }
        baos.close()

        //刷新相册，不然看不到刚保存的图片
        scanMediaFile(File(file))

        // onSaveFinished changes views and shows a toast, so it is posted to the main looper
        // instead of running on the worker thread.
        Handler(Looper.getMainLooper()).post {
            onSaveFinished()
        }
    }

    /**
     * Same flow as onSaveClick but disables circleSaveBtn; onSaveFinished re-enables both buttons,
     * whichever one started the save.
     */
    private fun onShareCircleSaveClick(b: DialogShareEditableLayoutBinding, view: View) {
        onSaveClickListener?.let {
            it()
        }

        shareToFriendCircleImg?.let { bmp ->
            b.circleSaveBtn.isEnabled = false
            saveBitmap(bmp)
        }
    }

    // 分享图标朋友圈
    private fun onShareFriendCircleClick(view: View) {
        // Stores the card image on shareInfo so the listener gets it together with the rest of the
        // data.
        shareInfo?.shareFriendCircleImg = shareToFriendCircleImg
        onShareFriendCircleClickListener?.let {
            it(shareInfo)
        }
    }

    private fun getShareLink(info: ShareImgInfo?): String {
        // Falls back to an empty string when info or its url is null.
        return info?.url ?: ""
    }
}
