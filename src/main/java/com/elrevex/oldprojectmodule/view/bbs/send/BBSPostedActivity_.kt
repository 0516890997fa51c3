/*
 * Extension functions on BBSPostedActivity that pick media for a post, check it, and drive the
 * upload UI. A pick starts in chooseUploadVideo or chooseUploadImage and goes through
 * showCameraOrAlbumDialog, then checkPermission, then openCameraOrAlbum, which sets up
 * PictureSelector. The selector's result comes back through the callbacks and ends in the
 * activity's onChooseVideoCallback, onChooseImagesCallback or onChooseSelfVideoThumb. Grabbing a
 * video frame runs on a worker thread that writes a PNG and posts the path back to the main
 * thread. The other functions switch views and dialogs; showMultiImgLoading and
 * updateMultiImgUploadProgress share the activity's imgUploadingDialog field.
 */
package com.elrevex.oldprojectmodule.view.bbs.send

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
import com.elrevex.oldprojectmodule.databinding.BbsHeadViewPublishVideoBinding
import com.elrevex.oldprojectmodule.view.dynamic.publicprivate.BackEditInfoDialog
import com.elrevex.oldprojectmodule.view.dynamic.publicprivate.CommonUploadDialog
import com.elrevex.oldprojectmodule.view.dynamic.publicprivate.PerfectGlideImageLoader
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
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.getSandboxPath
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date

//初始化相机样式
fun BBSPostedActivity.initCameraStyle() {
    // The animation is stored on selectorStyle, which only the gallery path applies through
    // setSelectorUIStyle, so this must run before the gallery opens and does not affect the camera
    // path.
    val windowAnimationStyle = PictureWindowAnimationStyle().apply {
        activityEnterAnimation = R.anim.ps_anim_up_in
        activityExitAnimation = R.anim.ps_anim_down_out
    }
    selectorStyle.windowAnimationStyle = windowAnimationStyle
}

// 选择本地视频
fun BBSPostedActivity.chooseUploadVideo() {
    // Type 1 means video: the user chooses between camera and album, and only one item can be
    // picked.
    this.showCameraOrAlbumDialog(
        getResourceString(
            this.applicationContext, R.string.phone_choose_title_upload_video
        ), 1, 1
    ) {
        if (it.size < 1) return@showCameraOrAlbumDialog
        val selectFile = it[0]?.realPath?.let { realPath -> File(realPath) }
        val fileSize = selectFile?.length()
        // Duration is in milliseconds and is 0 when the file cannot be read, including a null
        // path, so such a pick fails the lower bound below.
        val duration = getLocalVideoDuration(selectFile?.absolutePath)

        // Limits: 15000 ms is 15 s and 2*60*60*1000 = 7,200,000 ms is 2 h; the size limit
        // 2*1024*1024*1024L = 2,147,483,648 bytes becomes Long at the last factor, so it does not
        // overflow Int.
        if (duration < 15000 || duration > 2 * 60 * 60 * 1000 || (fileSize != null && fileSize > 2 * 1024 * 1024 * 1024L)) {
            ToastUtils.showToast(this, "上传视频的大小时长限制为15秒~2小时,最大限制为2g")
            return@showCameraOrAlbumDialog
        }
        // A null file has already been rejected through its zero duration, so the empty fallback
        // only satisfies the type.
        this.onChooseVideoCallback(selectFile?.absolutePath ?: "")
    }
}

/**
 * Type 0 opens the album straight away with up to maxCount images; with videoThumb set, the pick
 * becomes the video's custom cover.
 */
fun BBSPostedActivity.chooseUploadImage(maxCount: Int, videoThumb: Boolean = false) {
    this.showCameraOrAlbumDialog(
        getResourceString(
            this.applicationContext, R.string.phone_choose_title_upload_photo
        ), 0, maxCount
    ) {
        if (it.size < 1) return@showCameraOrAlbumDialog

        val imgList = arrayListOf<String>()
        // Entries with a null or empty realPath are skipped, so imgList can be shorter than the
        // selection, or empty.
        it.forEach { f ->
            f?.realPath?.run {
                if (!TextUtils.isEmpty(this)) {
                    imgList.add(this)
                }
            }
        }
        // Only the first valid path is used as the cover; any further picks are dropped.
        if (videoThumb) {//视频封面上传
            if (imgList.size > 0) {
                onChooseSelfVideoThumb(imgList[0])
            }
            return@showCameraOrAlbumDialog
        }
        onChooseImagesCallback(imgList)
    }
}

/**
 * Type 1 shows a bottom list with camera and album entries; any other type skips the list and goes
 * to the album path.
 */
private fun BBSPostedActivity.showCameraOrAlbumDialog(
    title: String,
    type: Int,
    maxSelectCount: Int = 1,
    callBack: (ArrayList<LocalMedia?>) -> Unit
) {
    if (type == 1) {
        val list = arrayListOf<String>(
            getResourceString(this.applicationContext, R.string.phone_choose_from_camera),
            getResourceString(this.applicationContext, R.string.phone_choose_from_album)
        )
        val chooseTypeDialog = CommonBtmListDialog(this, title, list)
        // The first lambda starts the camera path and the second the album path.
        chooseTypeDialog.registerListener({
            this.checkPermission(
                true, type, maxSelectCount, callBack
            )
        }, {
            this.checkPermission(false, type, maxSelectCount, callBack)
        })
        XPopup.Builder(BaseApplication.getInstance().applicationContext)
            .hasNavigationBar(false).asCustom(chooseTypeDialog).show()
    } else {
        this.checkPermission(false, type, maxSelectCount, callBack)
    }
}

/**
 * Returns the duration in milliseconds. Any failure, such as a bad path or missing metadata making
 * !! throw, yields 0L, and the retriever is released in every case.
 */
private fun BBSPostedActivity.getLocalVideoDuration(filePath: String?): Long {
    val mmr = MediaMetadataRetriever()
    return try {
        mmr.setDataSource(filePath)
        mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
    } catch (e: Exception) {
        e.printStackTrace()
        0L
    } finally {
        mmr.release()
    }
}

private fun BBSPostedActivity.checkPermission(
    isCamera: Boolean, type: Int, maxSelectCount: Int = 1,
    callBack: (ArrayList<LocalMedia?>) -> Unit
) {
    // Camera permission is requested for the camera path only; the album opens directly. Result 0
    // opens the picker, and 1 and 2 only show a toast, the latter pointing to settings.
    if (!isCamera) return openCameraOrAlbum(false, type, maxSelectCount, callBack)
    val permissions = arrayOf(Manifest.permission.CAMERA)
    this.requestPermissions(permissions) { result ->
        when (result) {
            0 -> this.openCameraOrAlbum(isCamera, type, maxSelectCount, callBack)
            1 -> ToastUtils.showToast(
                BaseApplication.getInstance().applicationContext,
                "未允许该功能所需权限！"
            )

            2 -> ToastUtils.showToast(
                BaseApplication.getInstance().applicationContext,
                "请前往设置同意相关应用权限！"
            )
        }
    }
}

/**
 * 0 maps to images, 1 to video, and any other value to all media types.
 */
private fun getAlbumSelectMimeType(type: Int): Int {
    return when (type) {
        0 -> SelectMimeType.ofImage()
        1 -> SelectMimeType.ofVideo()
        else -> SelectMimeType.ofAll()
    }
}

/**
 * The callback runs only with a non-empty result; a cancel is ignored. The camera path sets
 * neither maxChooseCount nor the UI style.
 */
private fun BBSPostedActivity.openCameraOrAlbum(
    camera: Boolean,
    type: Int,
    maxChooseCount: Int = 1,
    callBack: (ArrayList<LocalMedia?>) -> Unit
) {
    val newSelector = PictureSelector.create(this)
    if (camera) {
        newSelector.openCamera(getAlbumSelectMimeType(type))
            .apply {
                // Portrait orientation for the camera is written into the shared SelectorProviders
                // config before forResult launches the camera.
                SelectorProviders.getInstance().selectorConfig.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    if (result == null || result.size == 0) {
                        return
                    }
                    callBack.invoke(result)
                }

                override fun onCancel() {}
            })
    } else {
        // Multiple selection is capped at maxChooseCount, and edits go through the interceptor
        // that writes into the app's sandbox path.
        newSelector.openGallery(getAlbumSelectMimeType(type))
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
            .setRecordAudioInterceptListener { _, _ ->
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    if (result == null || result.size == 0) {
                        return
                    }
                    callBack.invoke(result)
                }

                override fun onCancel() {}
            })
    }
}

/**
 * The viewer gets a one-item list that starts at index 0.
 */
fun BBSPostedActivity.imgPreview(url: String) {
    val bundle = Bundle()
    bundle.putStringArrayList("imgList", arrayListOf(url))
    bundle.putInt("imgIndex", 0)
    ARouter.getInstance().build("/OldProjectModule/H5GalleryActivity").with(bundle).navigation()
}

/**
 *  保存当前视频的截图文件
 */
fun BBSPostedActivity.getCurrentVideoThumbFile(localVideoPath: String, callBack: (String) -> Unit) {
    // displayCurrentVideoPlayThumb calls back on this same worker thread, so compressing and
    // writing the file stay off the main thread; toasts and the callback are posted to the main
    // looper.
    Thread {
        this.displayCurrentVideoPlayThumb(localVideoPath) {
            if (it == null) {
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post {
                    ToastUtils.showToast(this.applicationContext, "视频截帧失败！")
                }
                return@displayCurrentVideoPlayThumb
            }

            val stream = ByteArrayOutputStream()
            it.compress(Bitmap.CompressFormat.PNG, 100, stream)
            // The file is named by the current time in milliseconds, e.g. <external
            // files>/Pictures/amber_<millis>.png, which keeps names distinct across captures.
            val path = BaseApplication.getInstance().getExternalFilesDir(null)
                ?.absolutePath + "/Pictures/amber_" + Date().time.toString() + ".png"
            val destFile =
                BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath + "/Pictures/"
            //如果目录不存在，则创建一个目录
            val pictureFile = File(destFile)
            // The directory is created before FileOutputStream opens the file, because opening a
            // file in a missing directory throws.
            if (!pictureFile.exists()) {
                pictureFile.mkdirs()
            }
            FileOutputStream(path).use { fileOutputStream ->
                fileOutputStream.write(stream.toByteArray())
                fileOutputStream.flush()
            }
            stream.close()
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post {
                // The path is handed on only if the file exists after the write.
                if (File(path).exists()) {
                    callBack.invoke(path)
                } else {
                    ToastUtils.showToast(this.applicationContext, "图片异常！")
                }
            }
        }
    }.apply {
        // Any exception from frame extraction or file IO ends up here and shows the same failure
        // toast as a null frame.
        setUncaughtExceptionHandler { _, e ->
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post {
                ToastUtils.showToast(this@getCurrentVideoThumbFile.applicationContext, "视频截帧失败！")
            }
        }
    }.start()
}

/**
 * Runs synchronously on the caller's thread. If setDataSource or frame extraction throws, the
 * exception propagates after release and the callback is not called.
 */
fun BBSPostedActivity.displayCurrentVideoPlayThumb(videoPath: String, callBack: (Bitmap?) -> Unit) {
    val thumbBitmap: Bitmap?
    val retr = MediaMetadataRetriever()
    try {
        retr.setDataSource(videoPath)
        val playing = this.headViewVideo?.mainVideoView?.videoIsPlayed() ?: false
        // Uses the player's position in ms while the head view reports the video as played, and
        // otherwise 200 ms.
        val currentPosition = if (playing)
            PerfectVideo.getInstance(BaseApplication.getInstance()).getCurrentPosition() else 200
        // getFrameAtTime takes microseconds, so 3500 ms becomes 3,500,000 µs. OPTION_CLOSEST picks
        // the frame nearest that time rather than the nearest sync frame.
        thumbBitmap = retr.getFrameAtTime(currentPosition * 1000L, MediaMetadataRetriever.OPTION_CLOSEST)
    } finally {
        retr.release()
    }
    callBack.invoke(thumbBitmap)
}

fun BBSPostedActivity.showBigPicture(pos: Int, imageView: ImageView, dataList: ArrayList<String>) {
    var startPos = pos
    val newDataList = ArrayList<String>(dataList)
    // An empty list returns before anything is shown.
    if (dataList.size < 1) return
    // A blank first entry is dropped from the viewer's list, and the start index shifts to match:
    // dataList ["", a, b] with pos 2 gives [a, b] and startPos 1.
    if (TextUtils.isEmpty(dataList[0])) {
        newDataList.removeAt(0)
        startPos--
    }
    XPopup.Builder(this).isDestroyOnDismiss(true).isViewMode(true).asImageViewer(
        imageView, startPos, newDataList as List<Any>,
        { popupView, position ->
            try {
                // This maps the viewer index back to the grid: in that example, viewer position 1
                // becomes 2, plus the adapter's header count, to find the view holder.
                val position1 = if (dataList.size != newDataList.size) position + 1 else position
                val headerCount =
                    (mBinding.contentRecyclerView.adapter as? BBSPostedImgAdapter)?.headerLayoutCount
                        ?: 0
                val holder = mBinding.contentRecyclerView.findViewHolderForLayoutPosition(
                    position1 + headerCount
                ) as BaseViewHolder
                // The viewer's source view is pointed at the grid cell of the current image. A
                // missing holder or a failed cast is swallowed, leaving the previous source view
                // in place.
                popupView.updateSrcView(holder.getView<ImageView>(com.elrevex.oldprojectmodule.R.id.item_img))
            } catch (e: Exception) {

            }
        }, PerfectGlideImageLoader()
    ).isShowSaveButton(false).show()
}

/**
 *  控制底部按钮
 */
fun BBSPostedActivity.enableBtmMenu(enable: Boolean) {
    // Both pick buttons are switched together, so video and image picking are always on or off as
    // a pair.
    mBinding.btnChooseVideo.isEnabled = enable
    mBinding.btnChooseImg.isEnabled = enable
}

/**
 *  更新视频上传进度
 */
fun BBSPostedActivity.updateVideoUploadProgress(uploadVideo: Boolean, progress: Float) {
    if (uploadVideo) {
        this.headViewVideo?.tvUploadVideoProgress?.run {
            // progress is a fraction, and toInt truncates: 0.42 shows 42%, and 0.999 shows 99%.
            this.text = "${(progress * 100).toInt()}%"
        }
        this.headViewVideo?.uploadVideoProgress?.run {
            this.updateProgress(progress)
        }
    } else {
        // Cover upload progress goes into the button text; resetVideoCoverUploadingView restores
        // the label.
        this.headViewVideo?.btnSelfCoverUpload?.run {
            this.text = "上传中... ${(progress * 100).toInt()}%"
        }
    }
}

/**
 *  控制视频加载动画
 */
fun BbsHeadViewPublishVideoBinding.updateVideoUploadingView(uploading: Boolean, uploadFailed: Boolean) {
    // uploading wins over uploadFailed. The else case hides only the loading container and leaves
    // the child views as they were last set.
    when {
        uploading -> {
            this.uploadVideoLoadingView.visibility = View.VISIBLE
            this.tvUploadVideoProgress.visibility = View.VISIBLE
            this.uploadVideoProgress.visibility = View.VISIBLE
            this.labelUploadVideoProgress.visibility = View.VISIBLE
            this.tvUploadVideoStatus.visibility = View.GONE
            this.btnReUpload.visibility = View.GONE
        }

        uploadFailed -> {
            this.uploadVideoLoadingView.visibility = View.VISIBLE
            this.tvUploadVideoProgress.visibility = View.GONE
            this.uploadVideoProgress.visibility = View.GONE
            this.labelUploadVideoProgress.visibility = View.GONE
            this.tvUploadVideoStatus.visibility = View.VISIBLE
            this.btnReUpload.visibility = View.VISIBLE
        }

        else -> {
            this.uploadVideoLoadingView.visibility = View.GONE
        }
    }
}

/**
 *  恢复视频封面loading
 */
fun BbsHeadViewPublishVideoBinding.resetVideoCoverUploadingView() {
    this.btnSelfCoverUpload.text = "自定义上传"
}

/**
 *  多图发布loading
 */
fun BBSPostedActivity.showMultiImgLoading(show: Boolean) {
    if (show) {
        // Any earlier dialog is dismissed before the field is replaced, so it is not left on
        // screen. The new dialog cannot be closed by touching outside or pressing back.
        imgUploadingDialog?.dismiss()
        imgUploadingDialog = CommonUploadDialog(this)
        XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asCustom(imgUploadingDialog).show()
        imgUploadingDialog?.setProgressLineAndText(26f, 4f)
    } else {
        imgUploadingDialog?.dismiss()
    }
}

/**
 *  多图发布 loading 进度更新
 */
fun BBSPostedActivity.updateMultiImgUploadProgress(progress: Float) {
    // Does nothing if no dialog has been created yet.
    imgUploadingDialog?.updateProgress(progress)
}

/**
 *  显示退出确认弹窗
 */
fun BBSPostedActivity.showBackConfirmDialog(callBack: () -> Unit) {
    val dialog = BackEditInfoDialog.createInstance()
    dialog.registerOnSureClickListener(callBack)
    // Exceptions thrown by show are logged instead of crashing, and the dialog then does not
    // appear.
    try {
        dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
    } catch (e: Exception) {
        Log.e("", e.toString())
    }
}
