/*
 * Extension functions on PublishPrivateDynamicActivity that pick images or one video through
 * PictureSelector, check the video, grab a frame of the video as a PNG cover, preview images, and
 * drive the upload progress and loading views. The pick path runs from chooseUploadVideo or
 * chooseUploadImage through showCameraOrAlbumDialog and checkPermission to openCameraOrAlbum. The
 * picked LocalMedia list then returns through a lambda to the activity's onChoose callbacks. The
 * functions share activity state: selectorStyle for the gallery look, headViewVideo and mBinding
 * for views, and imgUploadingDialog for the multi-image progress popup.
 */
package com.elrevex.oldprojectmodule.view.dynamic.publicprivate

import android.Manifest
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.MineHeadViewPublishVideoBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.widget.video.PerfectVideo
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.getSandboxPath

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date

/**
 * 初始化拍照的style
 */
fun PublishPrivateDynamicActivity.initCameraStyle() {
    // The gallery reads this through selectorStyle, which openCameraOrAlbum passes to
    // setSelectorUIStyle, so these enter and exit animations take effect only if this runs before
    // the album is opened.
    val cameraStyle = PictureWindowAnimationStyle()
    cameraStyle.activityEnterAnimation = com.valmelio.resourcelib.R.anim.ps_anim_up_in
    cameraStyle.activityExitAnimation = com.valmelio.resourcelib.R.anim.ps_anim_down_out
    selectorStyle.windowAnimationStyle = cameraStyle
}

/**
 * 选择视频
 */
fun PublishPrivateDynamicActivity.chooseUploadVideo() {
    // Type 1 restricts the picker to videos, with at most one item.
    showCameraOrAlbumDialog(
        "上传视频",
        1, 1
    ) {
        // Guards it[0] from an index error on an empty list.
        if (it.size < 1) {
            return@showCameraOrAlbumDialog
        }
        val localMedia = it[0]
        // If realPath is null, videoFile stays null and both the size check and the duration
        // lookup get nothing usable.
        var localPath = localMedia?.realPath
        var videoFile: File? = null
        if (localPath != null)
            videoFile = File(localPath)
        val videoSize: Long? = videoFile?.length()

        // getLocalVideoDuration returns milliseconds, and returns 0 on any failure, so an
        // unreadable file fails the 15-second minimum below.
        val duration = getLocalVideoDuration(videoFile?.absolutePath)
        // Limits are 15000 ms to 7200000 ms and 2147483648 bytes (2^31). For example, a 10 s clip
        // (10000 < 15000) or a 3 GB file is rejected with the toast. A null size skips only the
        // size test.
        if (duration < 15 * 1000 || duration > 2 * 3600 * 1000 || (videoSize != null && videoSize > 2147483648)) {
            ToastUtils.showToast(
                this@chooseUploadVideo,
                "上传视频的大小时长限制15秒~2小时,最大限制为2g"
            )
            return@showCameraOrAlbumDialog
        }
        onChooseVideoCallback(videoFile?.absolutePath ?: "")
    }
}

/**
 * 选择照片
 */
fun PublishPrivateDynamicActivity.chooseUploadImage(
    maxCount: Int,
    videoThumb: Boolean = false
) {
    // Type 0 restricts the picker to images, and maxCount caps the selection.
    showCameraOrAlbumDialog(
        "上传照片",
        0, maxCount
    ) { it ->
        if (it.size < 1) {
            return@showCameraOrAlbumDialog
        }
        val tempList = arrayListOf<String>()
        it.forEach {
            // Entries with an empty or null realPath are dropped, so tempList can be shorter than
            // the selection.
            if (!TextUtils.isEmpty(it?.realPath)) {
                tempList.add(it?.realPath ?: "")
            }
        }
        // In cover mode only the first valid path is used, as the custom video cover; otherwise
        // the whole list goes to the activity.
        if (videoThumb) {
            if (tempList.size > 0) {
                onChooseSelfVideoThumb(tempList[0])
            }
        } else {
            onChooseImagesCallback(tempList)
        }
    }
}


/**
 * 请求权限后打开相册
 */
private fun PublishPrivateDynamicActivity.showCameraOrAlbumDialog(
    title: String,
    type: Int,
    maxSelectCount: Int = 1,
    callBack: (result: ArrayList<LocalMedia>) -> Unit
) {
    // Both paths pass isCamera = false, so the request always ends in the album picker, never the
    // camera.
    if (type == 1) {
        checkPermission(false, type, maxSelectCount, callBack)
        return
    }
    checkPermission(false, type, maxSelectCount, callBack)
}


private fun PublishPrivateDynamicActivity.getLocalVideoDuration(
    filePath: String?
): Long {
    val mmr =
        MediaMetadataRetriever()
    return try {
        mmr.setDataSource(filePath)
        val data =
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        // The duration metadata is a millisecond string. A missing value becomes 0, and a
        // non-numeric one throws into the catch and also gives 0.
        data?.toLong() ?: 0L
    } catch (e: Exception) {
        e.printStackTrace()
        0L
    } finally {
        // Release runs whether or not extraction failed, and runCatching keeps a release error
        // from replacing the returned value.
        runCatching { mmr.release() }
    }
}

/**
 * 检查权限
 */
private fun PublishPrivateDynamicActivity.checkPermission(
    isCamera: Boolean,
    type: Int,
    maxSelectCount: Int = 1,
    callBack: (result: ArrayList<LocalMedia>) -> Unit
) {
    // CAMERA is requested for the camera only; the album opens directly. Result 0 opens the picker;
    // 1 and 2 only show a toast, and 2 points the user to settings.
    if (!isCamera) return openCameraOrAlbum(false, type, maxSelectCount, callBack)
    requestPermissions(
        arrayOf<String>(Manifest.permission.CAMERA)
    ) { result ->
        when (result) {
            0 -> {
                openCameraOrAlbum(isCamera, type, maxSelectCount, callBack)
            }
            1 -> {
                ToastUtils.showToast(
                    BaseApplication.getInstance().applicationContext,
                    "未允许该功能所需权限！"
                )
            }
            2 -> {
                ToastUtils.showToast(
                    BaseApplication.getInstance().applicationContext,
                    "请前往设置同意相关应用权限！"
                )
            }
        }
    }
}

/**
 * 0 selects images, 1 selects videos, and any other value allows all media.
 */
private fun getAlbumSelectMimeType(type: Int): Int {
    return when (type) {
        0 -> {
            SelectMimeType.ofImage()
        }
        1 -> {
            SelectMimeType.ofVideo()
        }
        else -> {
            SelectMimeType.ofAll()
        }
    }
}

/**
 * 打开相机或相册
 */
private fun PublishPrivateDynamicActivity.openCameraOrAlbum(
    camera: Boolean,
    type: Int,
    maxChooseCount: Int = 1,
    callBack: (result: ArrayList<LocalMedia>) -> Unit
) {
    val selector = PictureSelector.create(this)
    // The camera branch sets portrait orientation directly on the shared selector config after
    // openCamera has created it. It does not get the gallery's style, engine or selection limits.
    if (camera) {
        selector
            .openCamera(getAlbumSelectMimeType(type))
            .also { SelectorProviders.getInstance().selectorConfig.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) {
                        return
                    }
                    callBack.invoke(result)
                }

                override fun onCancel() {}
            })
    } else {
        // The gallery opens in multiple-selection mode capped by maxChooseCount and uses Glide for
        // thumbnails. Edits go through MeOnMediaEditInterceptListener with the app sandbox path.
        selector
            .openGallery(getAlbumSelectMimeType(type))
            .setImageEngine(GlideEngine.createGlideEngine())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .setSelectorUIStyle(selectorStyle)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setGridItemSelectAnimListener(GridItemSelectAnimListener())
            .setMaxSelectNum(maxChooseCount)
            .setEditMediaInterceptListener(
                MeOnMediaEditInterceptListener(
                    getSandboxPath(BaseApplication.getInstance().applicationContext),
                    buildOptions(BaseApplication.getInstance().applicationContext)
                )
            )
            .setRecordAudioInterceptListener { fragment, isCameraInterceptListener ->
                // 录音权限拦截，不做处理
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // A null or empty result, like a cancel, never reaches callBack, so callers
                // receive only non-empty lists.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) {
                        return
                    }
                    callBack.invoke(result)
                }

                override fun onCancel() {}
            })
    }
}

/**
 * 展示大图
 */
fun PublishPrivateDynamicActivity.imgPreview(url: String) {
    // The gallery route expects the "imgList" and "imgIndex" keys. A single url is wrapped in a
    // one-item list opened at index 0.
    val bundle = Bundle()
    var stringArray = arrayListOf<String>()
    stringArray.add(url)
    bundle.putStringArrayList("imgList", stringArray)
    bundle.putInt("imgIndex", 0)
    ARouter.getInstance().build("/OldProjectModule/H5GalleryActivity").with(bundle).navigation()
}


/**
 * 获取当前视频播放地址的截图
 */
fun PublishPrivateDynamicActivity.getCurrentVideoThumbFile(
    localVideoPath: String,
    callBack: (localThumbPath: String) -> Unit
) {
    // Frame decoding and file writing run on a new background thread. Every toast and the final
    // callBack are posted back to the main looper.
    Thread(Runnable {
        try {
        // displayCurrentVideoPlayThumb calls this lambda synchronously on the same background
        // thread, so the bitmap is compressed and written here.
        displayCurrentVideoPlayThumb(localVideoPath) {
            if (it == null) {
                Handler(Looper.getMainLooper()).post {
                    ToastUtils.showToast(
                        this@getCurrentVideoThumbFile.applicationContext,
                        "视频截帧失败！"
                    )
                }
                return@displayCurrentVideoPlayThumb
            }
            val baos = ByteArrayOutputStream()
            it.compress(Bitmap.CompressFormat.PNG, 100, baos)
            // The file name carries the current epoch milliseconds, e.g. amber_<millis>.png under
            // <external files>/Pictures/. Two captures in the same millisecond would write the
            // same file.
            val thumbImgLocalPath =
                (BaseApplication.getInstance()?.getExternalFilesDir(null)?.absolutePath + "/Pictures/amber_" + Date().time + ".png")
            val dir =
                (BaseApplication.getInstance()?.getExternalFilesDir(null)
                    ?.absolutePath) + "/Pictures/"

            // The Pictures directory is created first, because FileOutputStream cannot create
            // missing parent directories.
            if (!File(dir).exists()) {
                File(dir).mkdirs()
            }
            FileOutputStream(thumbImgLocalPath).use { fos ->
                fos.write(baos.toByteArray())
                fos.flush()
            }
            baos.close()
            Handler(Looper.getMainLooper()).post {
                // callBack receives the path only if the file exists; otherwise a toast is shown.
                if (File(thumbImgLocalPath).exists()) {
                    callBack.invoke(thumbImgLocalPath)
                } else {
                    ToastUtils.showToast(
                        this@getCurrentVideoThumbFile.applicationContext,
                        "图片异常！"
                    )
                }
            }
        }
        } catch (e: Exception) {
            // Exceptions thrown by displayCurrentVideoPlayThumb, such as setDataSource failing on
            // a bad path, land here and show the frame-capture failure toast.
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post {
                ToastUtils.showToast(
                    this@getCurrentVideoThumbFile.applicationContext,
                    "视频截帧失败！"
                )
            }
        }
    }).start()
}

/**
 * 获取对应视频位置的帧
 */
fun PublishPrivateDynamicActivity.displayCurrentVideoPlayThumb(
    videoPath: String,
    callBack: (bitmap: Bitmap?) -> Unit
) {
    // This position is in milliseconds. It defaults to 200 ms when the player is not playing, and
    // otherwise uses the player's current position. It is multiplied by 1000 below because
    // getFrameAtTime takes microseconds, so 200 becomes 200000 µs.
    var videoDuration = 200
    val retriever = MediaMetadataRetriever()
    val bitmap: Bitmap?
    try {
        retriever.setDataSource(videoPath)
        if (headViewVideo?.mainVideoView?.videoIsPlayed() == true) {
            videoDuration = PerfectVideo
                .getInstance(
                    BaseApplication.getInstance()
                ).getCurrentPosition()
        }
        // OPTION_CLOSEST asks for the frame nearest the time, not just the nearest sync frame, so
        // it can cost more decoding.
        bitmap = retriever.getFrameAtTime(videoDuration * 1000.toLong(), MediaMetadataRetriever.OPTION_CLOSEST)
    } finally {
        // The retriever is released before callBack runs. An exception skips callBack and
        // propagates to the caller.
        runCatching { retriever.release() }
    }
    callBack.invoke(bitmap)
}

/**
 * 显示大图查看器
 */
fun PublishPrivateDynamicActivity.showBigPicture(
    pos: Int,
    imageView: ImageView,
    dataList: ArrayList<String>
) {
    // A leading empty entry is dropped from the copy and the start index shifted down. For
    // example, ["", a, b] with pos 2 opens [a, b] at index 1.
    var index = pos
    var tempList = kotlin.collections.ArrayList<String>(dataList)
    if (dataList.size < 1)
        return
    if (TextUtils.isEmpty(dataList[0])) {
        tempList.removeAt(0)
        index -= 1
    }
    XPopup.Builder(this)
        .isDestroyOnDismiss(true)
        .isViewMode(true)
        .asImageViewer(
            imageView,
            index,
            tempList as List<Any>,
            { popupView, position ->
                try {
                    // This maps the viewer position back to the RecyclerView. It adds 1 back when
                    // the empty entry was dropped, then adds the adapter header count. For
                    // example, position 1 with one header looks up layout position 3. If the cast
                    // fails or the holder is not laid out, the error is swallowed and the source
                    // view is not updated.
                    var tempPosition = position
                    if (dataList.size != tempList.size)
                        tempPosition += 1
                    popupView.updateSrcView(
                        (mBinding.contentRecyclerView.findViewHolderForLayoutPosition(
                            tempPosition + ((mBinding.contentRecyclerView.adapter as? DynamicImgAdapter)?.headerLayoutCount
                                ?: 0)
                        ) as BaseViewHolder).getView<ImageView>(R.id.item_img)
                    )
                } catch (e: Exception) {
                }
            },
            PerfectGlideImageLoader()).isShowSaveButton(false).show()
}

/**
 * Disabling both buttons together blocks picking images or video while an operation runs.
 */
fun PublishPrivateDynamicActivity.enableBtmMenu(enable: Boolean) {
    mBinding.btnChooseVideo.isEnabled = enable
    mBinding.btnChooseImg.isEnabled = enable
}

/**
 * 更新视频或封面上传的进度
 */
fun PublishPrivateDynamicActivity.updateVideoUploadProgress(
    uploadVideo: Boolean,//是否是上传视频，否=上传自定义封面
    progress: Float
) {
    // progress is a 0..1 fraction shown as a truncated percent, e.g. 0.375 shows "37%".
    if (uploadVideo) {
        headViewVideo?.tvUploadVideoProgress?.text = "${(progress * 100).toInt()}%"
        headViewVideo?.uploadVideoProgress?.updateProgress(progress)
    } else {
        headViewVideo?.btnSelfCoverUpload?.text = "上传中... ${(progress * 100).toInt()}%"
    }
}

/**
 * 更新上传视频loading界面的状态
 */
fun MineHeadViewPublishVideoBinding.updateVideoUploadingView(
    uploading: Boolean,
    uploadFailed: Boolean
) {
    // uploading takes priority over uploadFailed. When neither is set, only the outer loading view
    // is hidden, and the child views keep their last visibility.
    when {
        uploading -> {
            uploadVideoLoadingView.visibility = View.VISIBLE
            tvUploadVideoProgress.visibility = View.VISIBLE
            uploadVideoProgress.visibility = View.VISIBLE
            labelUploadVideoProgress.visibility = View.VISIBLE
            tvUploadVideoStatus.visibility = View.GONE
            btnReUpload.visibility = View.GONE
        }
        uploadFailed -> {
            uploadVideoLoadingView.visibility = View.VISIBLE
            tvUploadVideoProgress.visibility = View.GONE
            uploadVideoProgress.visibility = View.GONE
            labelUploadVideoProgress.visibility = View.GONE
            tvUploadVideoStatus.visibility = View.VISIBLE
            btnReUpload.visibility = View.VISIBLE
        }
        else -> {
            uploadVideoLoadingView.visibility = View.GONE
        }
    }
}

/**
 * 更新封面上传的样式
 */
fun MineHeadViewPublishVideoBinding.resetVideoCoverUploadingView() {
    btnSelfCoverUpload.text = "自定义上传"
}

/**
 * 展示多图上传loading
 */
fun PublishPrivateDynamicActivity.showMultiImgLoading(show: Boolean) {
    if (show) {
        // Any previous dialog is dismissed before a new one replaces the field, so only one upload
        // popup is tracked at a time.
        imgUploadingDialog?.dismiss()
        imgUploadingDialog =
            CommonUploadDialog(
                this
            )
        XPopup.Builder(this@showMultiImgLoading)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(imgUploadingDialog)
            .show()
        // The progress line and text sizes are set after show() queues the popup.
        imgUploadingDialog?.setProgressLineAndText(26f, 4f)
    } else {
        imgUploadingDialog?.dismiss()
    }
}

/**
 * 更新多图上传的进度
 */
fun PublishPrivateDynamicActivity.updateMultiImgUploadProgress(
    progress: Float
) {
    imgUploadingDialog?.updateProgress(progress)
}

fun PublishPrivateDynamicActivity.showBackConfirmDialog(callBack: () -> Unit) {
    // Confirming the dialog runs callBack. If show() throws, for example after the activity's
    // state has been saved, the error is only logged.
    val backEditInfoDialog = BackEditInfoDialog.createInstance()
    backEditInfoDialog.registerOnSureClickListener(callBack)
    val fm = this.supportFragmentManager
    try {
        backEditInfoDialog.show(fm, backEditInfoDialog.javaClass.simpleName)
    } catch (e: java.lang.Exception) {
        Log.e("", e.toString())
    }
}
