/*
 * Extension functions that drive the post-composing screen's media flow: picking, checking,
 * previewing and uploading images and videos. A pick starts in chooseUploadImage or
 * chooseUploadVideo and goes through showCameraOrAlbumDialog, then checkPermission, then
 * openPictureSelector. A non-empty result comes back through the caller's lambda, is filtered, and
 * is passed to the activity's onImageSelected, onImagesSelected or onVideoSelected. The other
 * helpers preview images, grab a video frame, and keep the upload dialog and the video header's
 * progress views in step. They share state through the activity's binding, headVideoBinding and
 * uploadDialog.
 */
package com.elrevex.bbsmodule.view.send

import al.CacheDirUtils
import al.EditMediaInterceptor
import al.GridItemSelectAnimListener
import android.Manifest
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.bbsmodule.R
import com.elrevex.resourcelib.dialog.CommonUploadDialog
import com.elrevex.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.valmelio.commonlibrary.base.BaseApplication
import ef.PublishImgAdapter
import gl.VideoPlayerManager
import java.io.File
import ll.ImageViewerLoader
import qk.TipDialogFragment
import com.valmelio.commonlibrary.utils.ToastUtils
import ve.HeadViewVideoBinding
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Both send controls are toggled together so they never disagree.
 */
fun BBSPostedActivity.setSendButtonsEnabled(enabled: Boolean) {
    getBinding().tvSend.isEnabled = enabled
    getBinding().btnSend.isEnabled = enabled
}

/**
 * Type 0 maps to images, 1 to videos, and any other value to all media.
 */
fun getMimeType(type: Int): Int = when (type) {
    0 -> SelectMimeType.ofImage()
    1 -> SelectMimeType.ofVideo()
    else -> SelectMimeType.ofAll()
}

/**
 * 获取视频时长（毫秒）
 */
fun BBSPostedActivity.getVideoDuration(videoPath: String?): Long {
    // Any failure yields 0 rather than an exception, including a null path, an unreadable file or
    // a missing duration key (the !! throws and is caught). Callers therefore see 0 ms, which
    // chooseUploadVideo rejects.
    return try {
        val retriever = android.media.MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            val duration = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)
            duration!!.toLong()
        } finally {
            retriever.release()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        0L
    }
}

fun BBSPostedActivity.showImagePreview(url: String) {
    val bundle = Bundle()
    // The viewer always gets a one-item list opened at index 0.
    val async: ArrayList<String> = arrayListOf(url)
    bundle.putStringArrayList("imgList", async)
    bundle.putInt("imgIndex", 0)
    ARouter.getInstance().build("/app/H5GalleryActivity").with(bundle).navigation()
}

fun BBSPostedActivity.openPictureSelector(
    isCamera: Boolean,
    type: Int,
    maxSelectCount: Int,
    callBack: (ArrayList<LocalMedia>) -> Unit
) {
    val pictureSelector = PictureSelector.create(this)
    if (isCamera) {
        val selectionModel = pictureSelector.openCamera(getMimeType(type))
        // This is set on the shared config singleton after openCamera, so it affects the current
        // camera session rather than being passed through the builder.
        PictureSelectionConfig.getInstance().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        selectionModel.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // Null or empty results and cancellations never reach callBack, so callers can
                // assume at least one item.
                if (!result.isNullOrEmpty()) callBack.invoke(result)
            }
            override fun onCancel() { /* no-op */ }
        })
    } else {
        val selectionModel = pictureSelector.openGallery(getMimeType(type))
            .setImageEngine(al.a_2.a())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .setSelectorUIStyle(pictureStyle)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setGridItemSelectAnimListener(GridItemSelectAnimListener())
            .setMaxSelectNum(maxSelectCount)
            .setEditMediaInterceptListener(
                EditMediaInterceptor(
                    CacheDirUtils.getSandboxPath(BaseApplication.holder.getInstance().applicationContext),
                    CacheDirUtils.buildCropOptions(BaseApplication.holder.getInstance().applicationContext)
                )
            )
            .setRecordAudioInterceptListener { _, _ -> }
        selectionModel.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (!result.isNullOrEmpty()) callBack.invoke(result)
            }
            override fun onCancel() { /* no-op */ }
        })
    }
}

fun BBSPostedActivity.showTipDialog(callBack: () -> Unit) {
    val dialog = TipDialogFragment.newInstance()
    dialog.setCallBack(callBack)
    val ft: FragmentManager = this.supportFragmentManager
    try {
        dialog.show(ft, dialog.javaClass.simpleName)
    } catch (e: Exception) {
        Log.e("", e.toString())
    }
}

fun BBSPostedActivity.showBigPicture(position: Int, imageView: ImageView, dataList: ArrayList<String>) {
    val imageList = ArrayList(dataList)
    var index = position
    // An empty list returns before anything is shown.
    if (dataList.size < 1) return
    // 首项为空时不参与预览
    if (TextUtils.isEmpty(dataList[0])) {
        imageList.removeAt(0)
        index--
    }
    com.lxj.xpopup.XPopup.Builder(this)
        .m(true)
        .p(true)
        .b(imageView, index, imageList, { popupView, popupIndex ->
            try {
                var listIndex = popupIndex
                // 补回被移除的空首项
                if (dataList.size != imageList.size) listIndex++
                val adapter = getBinding().rvImages.adapter
                val headerCount = if (adapter is PublishImgAdapter) adapter.headerLayoutCount else 0
                val holder = getBinding().rvImages.findViewHolderForLayoutPosition(listIndex + headerCount) as BaseViewHolder
                popupView.updateSrcView(holder.getView<ImageView>(R.id.item_img))
            } catch (e: Exception) {
                // ignore
            }
        }, ImageViewerLoader())
        .isShowSaveButton(false)
        .show()
}

fun BBSPostedActivity.chooseUploadImage(maxSelectCount: Int, videoThumb: Boolean = false) {
    this.showCameraOrAlbumDialog("上传照片", 0, maxSelectCount) { path ->
        if (path.size < 1) return@showCameraOrAlbumDialog
        val resList: ArrayList<String> = ArrayList()
        for (item in path) {
            // Items with a null or empty realPath are skipped, so resList may be shorter than the
            // selection or even empty.
            if (!TextUtils.isEmpty(item?.realPath)) {
                resList.add(item?.realPath ?: "")
            }
        }

        // In thumbnail mode only the first usable path is kept; otherwise the whole list, possibly
        // empty, goes to onImagesSelected.
        if (videoThumb) {
            if (resList.size > 0) {
                this.onImageSelected(resList[0])
            }
        } else {
            this.onImagesSelected(resList)
        }
    }
}

fun BBSPostedActivity.chooseUploadVideo() {
    this.showCameraOrAlbumDialog("上传视频", 1, 1) { path ->
        if (path.size < 1) return@showCameraOrAlbumDialog
        val media = path[0]
        val videoFile = media?.realPath?.let { File(it) }
        val fileSize = videoFile?.length()
        val duration = this.getVideoDuration(videoFile?.absolutePath)
        // The limits are 15 s to 2 h (15,000 to 7,200,000 ms) and at most 2 GiB. A 90 s, 500 MB
        // clip passes, while a 10 s clip fails. A null realPath gives a duration of 0, so it
        // always fails.
        if ((duration >= 15 * 1000 && duration <= 120 * 60 * 1000) && (fileSize == null || fileSize <= 2L * 1024 * 1024 * 1024)) {
            this.onVideoSelected(videoFile?.absolutePath ?: "")
        } else {
            ToastUtils.showToast(this, "上传视频的大小时长限制15秒~2小时,最大限制为2g")
        }
    }
}

fun BBSPostedActivity.showCameraOrAlbumDialog(title: String, type: Int, maxSelectCount: Int, callBack: (ArrayList<LocalMedia>) -> Unit) {
    // Only videos (type 1) offer camera or album; every other type opens the album directly
    // without asking.
    if (type == 1) {
        // 视频：先选择相机或相册
        val dialog = CommonBtmListDialog(
            this,
            title,
            arrayListOf("相机", "相册")
        )
        // The first handler is for the first item (camera) and the second for the album.
        dialog.setItemClickListener({
            checkPermission(true, type, maxSelectCount, callBack)
        }, {
            checkPermission(false, type, maxSelectCount, callBack)
        })
        com.lxj.xpopup.XPopup.Builder(BaseApplication.holder.getInstance().applicationContext)
            .j(false)
            .a(dialog)
            .show()
    } else {
        this.checkPermission(false, type, maxSelectCount, callBack)
    }
}

fun BBSPostedActivity.checkPermission(isCamera: Boolean, type: Int, maxSelectCount: Int, callBack: (ArrayList<LocalMedia>) -> Unit) {
    // Camera and storage permissions are requested together even for album-only picks.
    this.requestPermission(
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    ) { code ->
        when (code) {
            // Code 0 opens the selector; codes 1 and 2 show different toasts (permission not
            // allowed, or go to settings), and any other code does nothing.
            0 -> {
                this.openPictureSelector(isCamera, type, maxSelectCount, callBack)
            }
            1 -> {
                ToastUtils.showToast(BaseApplication.holder.getInstance().applicationContext, "未允许该功能所需权限！")
            }
            2 -> {
                ToastUtils.showToast(BaseApplication.holder.getInstance().applicationContext, "请前往设置同意相关应用权限！")
            }
        }
    }
}

fun BBSPostedActivity.extractVideoFrame(videoPath: String, callBack: (result: Bitmap?) -> Unit) {
    val retriever = MediaMetadataRetriever()
    val bitmap = try {
    retriever.setDataSource(videoPath)
    // When the cover is hidden, the player's current position is used; otherwise 200. The value is
    // multiplied by 1000 because getFrameAtTime takes microseconds, so 200 becomes 200,000 µs.
    // callBack runs on the calling thread.
    retriever.getFrameAtTime((if (true == this.headVideoBinding?.videoController?.isCoverHidden())
        VideoPlayerManager.getInstance(BaseApplication.holder.getInstance()).getCurrentPosition() else 200) * 1000L, MediaMetadataRetriever.OPTION_CLOSEST)
    } finally {
        retriever.release()
    }
    callBack.invoke(bitmap)
}

fun BBSPostedActivity.setUploadDialogVisible(visible: Boolean) {
    if (visible) {
        // Any previous dialog is dismissed before a new one replaces the reference, so only one is
        // tracked.
        this.uploadDialog?.dismiss()
        this.uploadDialog = CommonUploadDialog(this)
        com.lxj.xpopup.XPopup.Builder(this).h(false).g(false).a(this.uploadDialog).show()
        uploadDialog?.updateProgress(26f, 4f)
    } else {
        this.uploadDialog?.dismiss()
    }
}

fun BBSPostedActivity.updateUploadDialogProgress(progress: Float) {
    uploadDialog?.setProgress(progress)
}

fun BBSPostedActivity.updateUploadProgress(isVideo: Boolean, progress: Float) {
    if (isVideo) {
        // progress is a fraction; 0.375 shows "37%" because toInt truncates.
        headVideoBinding?.tvUploadVideoProgress?.setText("${(progress * 100).toInt()}".plus("%"))
        headVideoBinding?.uploadVideoProgress?.setProgress(progress)
    } else {
        // For images, only the tip text changes; the video progress views are untouched.
        headVideoBinding?.tvUploadTip?.text = "上传中... ${(progress * 100).toInt()}%"
    }
}

// 支持自定义上传
fun HeadViewVideoBinding.setCustomUploadText() {
    tvUploadTip.text = "自定义上传"
}

// 视频上传进度展示
fun HeadViewVideoBinding.updateUploadVideoViews(isUploading: Boolean, isUploadError: Boolean) {
    // Uploading takes priority over the error flag.
    if (isUploading) {
        uploadVideoLoadingView.visibility = View.VISIBLE
        tvUploadVideoProgress.visibility = View.VISIBLE
        uploadVideoProgress.visibility = View.VISIBLE
        labelUploadVideoProgress.visibility = View.VISIBLE
        tvUploadVideoStatus.visibility = View.GONE
        btnReUpload.visibility = View.GONE
    } else if (isUploadError) {
        uploadVideoLoadingView.visibility = View.VISIBLE
        tvUploadVideoProgress.visibility = View.GONE
        uploadVideoProgress.visibility = View.GONE
        labelUploadVideoProgress.visibility = View.GONE
        tvUploadVideoStatus.visibility = View.VISIBLE
        btnReUpload.visibility = View.VISIBLE
    } else {
        // When neither flag is set, only the loading view is hidden; the other views keep their
        // last visibility.
        uploadVideoLoadingView.visibility = View.GONE
    }
}
