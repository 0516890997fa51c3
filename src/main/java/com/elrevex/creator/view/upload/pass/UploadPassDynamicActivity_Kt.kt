/*
 * Extension functions on UploadPassDynamicActivity and its header and footer bindings handle media
 * picking, image previews, upload-progress UI, time picking and video thumbnail extraction.
 * Picking runs chooseUploadImage → showCameraOrAlbumDialog → checkPermission → launchMediaPicker,
 * and the picker result comes back through a callback to onImagesSelected or onVideoThumbSelected.
 * Thumbnail creation runs on a worker thread: extractVideoFrame grabs one frame,
 * createVideoThumbFile writes it as a PNG under the app's external files dir, and the path is
 * posted back to the main thread. The activity's uploadDialog field is shared by
 * toggleUploadDialog and updateUploadDialogProgress, so progress only shows after
 * toggleUploadDialog(true).
 */
package com.elrevex.creator.view.upload.pass

import com.valmelio.resourcelib.utils.album.getSandboxPath
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.GlideEngine
import am.PopupKit
import android.Manifest
import android.annotation.SuppressLint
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
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.elrevex.creator.entity.CreatorAmberDetailEntity
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.dialog.CommonUploadDialog
import com.elrevex.resourcelib.dialog.date.TimePickerPopup
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.lxj.xpopup.core.ImageViewerPopupView
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.creator.R as CreatorR
import gl.CoverTimeManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kg.ConfirmDialog
import kh.ViewerImageLoader
import lh.UploadImageAdapter
import com.valmelio.commonlibrary.utils.ToastUtils
import sn.UploadPassDynamicBinding
import sn.UploadPassFooterBinding
import sn.UploadPassHeaderBinding
import tk.TimeSelectListener
import com.alibaba.android.arouter.launcher.ARouter

fun UploadPassDynamicActivity.chooseUploadImage(maxSelectCount: Int, videoThumb: Boolean) {
    // Passing type 0 skips the camera/album choice and goes straight to the gallery, limited to
    // images by getMimeType(0).
    showCameraOrAlbumDialog("上传照片", 0, maxSelectCount) { list ->
        if (list.size < 1) {
            return@showCameraOrAlbumDialog
        }
        val resList = ArrayList<String>()
        list.forEach { item ->
            if (!TextUtils.isEmpty(item?.realPath)) {
                resList.add(item?.realPath ?: "")
            }
        }
        // In thumbnail mode only the first usable path is used and any other selections are
        // ignored.
        if (videoThumb) {
            if (resList.size > 0) {
                onVideoThumbSelected(resList[0])
            }
        } else {
            onImagesSelected(resList)
        }
    }
}

private fun UploadPassDynamicActivity.showCameraOrAlbumDialog(
    title: String,
    type: Int,
    maxSelectCount: Int,
    callBack: (ArrayList<LocalMedia>) -> Unit
) {
    // Only type 1 offers the camera/album sheet. Every other type opens the album directly, with
    // no camera option.
    if (type == 1) {
        val photoBtmListDialog = CommonBtmListDialog(
            this,
            title, arrayListOf("相机", "相册")
        )
        // The first handler belongs to the first label and the second to the second, so this order
        // must match the label list.
        photoBtmListDialog.setItemClickListeners({ checkPermission(true, type, maxSelectCount, callBack) }, {
            checkPermission(
                false,
                type,
                maxSelectCount,
                callBack
            )
        })
        PopupKit.Builder(BaseApplication.getInstance().applicationContext)
            .enableDrag(false).asCustom(photoBtmListDialog).show()
    } else {
        checkPermission(false, type, maxSelectCount, callBack)
    }
}

private fun UploadPassDynamicActivity.checkPermission(
    isCamera: Boolean,
    type: Int, maxSelectCount: Int, callBack: (ArrayList<LocalMedia>) -> Unit
) {
    // All three permissions are requested even for the album path. Code 0 opens the picker and
    // codes 1 and 2 show different toasts. Any other code does nothing.
    requestPermission(
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    ) { code ->
        when (code) {
            0 -> launchMediaPicker(isCamera, type, maxSelectCount, callBack)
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

@SuppressLint("SourceLockedOrientationActivity")
private fun UploadPassDynamicActivity.launchMediaPicker(
    isCamera: Boolean,
    type: Int, maxSelectCount: Int, callBack: (ArrayList<LocalMedia>) -> Unit
) {
    val selector = PictureSelector.create(this)
    if (isCamera) {
        val openCamera = selector.openCamera(getMimeType(type))
        // For the camera, portrait is set on the shared SelectorProviders config rather than
        // through a builder call. The gallery path below uses an unspecified orientation instead.
        SelectorProviders.getInstance().selectorConfig.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        openCamera.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // Null or empty results never reach callBack, and a cancel does nothing, so the
                // caller is not told when the user backs out.
                if (result != null && result.size != 0) {
                    callBack(result)
                }
            }

            override fun onCancel() {}
        })
        return
    }
    // pictureSelectorStyle is the activity's shared style, so setSelectorWindowAnimation must run
    // before this for its animations to apply. maxSelectCount caps how many items can be chosen.
    selector
        .openGallery(getMimeType(type))
        .setImageEngine(GlideEngine.createGlideEngine())
        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        .setSelectorUIStyle(pictureSelectorStyle)
        .setSelectionMode(2)
        .setGridItemSelectAnimListener(GridItemSelectAnimListener())
        .setMaxSelectNum(maxSelectCount)
        .setEditMediaInterceptListener(
            MeOnMediaEditInterceptListener(
                getSandboxPath(BaseApplication.getInstance().applicationContext),
                buildOptions(BaseApplication.getInstance().applicationContext)
            )
        )
        .setRecordAudioInterceptListener { _, _ -> }
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (result != null && result.size != 0) {
                    callBack(result)
                }
            }

            override fun onCancel() {}
        })
}

/**
 * Maps 0 to images and 1 to video. Any other value, for example 2 or -1, falls through to all
 * media types.
 */
fun getMimeType(type: Int): Int {
    return when (type) {
        0 -> SelectMimeType.ofImage()
        1 -> SelectMimeType.ofVideo()
        else -> SelectMimeType.ofAll()
    }
}

fun UploadPassDynamicActivity.showBottomDialog(callBack: () -> Unit) {
    val dialog = ConfirmDialog.newInstance()
    dialog.setOnConfirm(callBack)
    val supportFragmentManager = this.supportFragmentManager
    // Any exception from show is caught and only logged with an empty tag, so the dialog may
    // silently fail to appear and callBack then never runs.
    try { dialog.show(supportFragmentManager, dialog.javaClass.simpleName) } catch (e: Exception) { Log.e("", e.toString()) }
}

fun UploadPassDynamicActivity.showImageGallery(url: String) {
    val bundle = Bundle()
    // The single url is sent as a one-item list opened at index 0. The keys imgList and imgIndex
    // must match what the routed gallery screen reads.
    bundle.putStringArrayList("imgList", arrayListOf(url))
    bundle.putInt("imgIndex", 0)
    ARouter.getInstance().build("/app/H5GalleryActivity").with(bundle).navigation()
}

fun UploadPassDynamicActivity.setSelectorWindowAnimation() {
    val style = PictureWindowAnimationStyle()
    // Sets slide-up/slide-down enter and exit animations on the shared selector style used by
    // launchMediaPicker.
    style.setActivityEnterAnimation(com.valmelio.resourcelib.R.anim.ps_anim_up_in)
    style.setActivityExitAnimation(com.valmelio.resourcelib.R.anim.ps_anim_down_out)
    pictureSelectorStyle.setWindowAnimationStyle(style)
}

fun UploadPassDynamicActivity.showBigPicture(
    position: Int,
    imageView: ImageView,
    dataList: ArrayList<String>
) {
    if (dataList.size < 1) {
        return
    }
    val imageList = ArrayList(dataList)
    var index = position
    // The data list may start with an empty placeholder. The viewer gets the list without it, and
    // the start index moves back one. Example: dataList ["", a, b] with position 2 gives imageList
    // [a, b] and index 1.
    if (TextUtils.isEmpty(dataList[0])) {
        imageList.removeAt(0)
        index = position - 1
    }
    val finalIndex = index
    PopupKit.Builder(this).isDestroyOnDismiss(true)
        .isViewMode(true)
        .asImageViewer(
            imageView,
            finalIndex,
            imageList,
            { popupView: ImageViewerPopupView, viewerPosition: Int ->
                var itemPosition = viewerPosition
                // When the viewer page changes, the viewer position is mapped back to a data
                // position. The adapter's header count is then added to find the matching grid
                // cell, whose image becomes the zoom source view. Example: viewer position 0 with
                // the placeholder dropped and one header gives layout position 2. If that cell is
                // not laid out, the cast throws, the catch swallows it and the source view is left
                // unchanged.
                try {
                    // the viewer list may lack the leading empty entry of the data list
                    if (dataList.size != imageList.size) {
                        itemPosition++
                    }
                    val adapter = (binding as UploadPassDynamicBinding).recyclerView
                        .adapter as? UploadImageAdapter
                    val headerCount = adapter?.headerLayoutCount ?: 0
                    val viewHolder = (binding as UploadPassDynamicBinding).recyclerView
                        .findViewHolderForLayoutPosition(itemPosition + headerCount) as BaseViewHolder
                    popupView.updateSrcView(viewHolder.getView<ImageView>(CreatorR.id.item_img))
                } catch (e: Exception) {
                }
            },
            ViewerImageLoader()
        )
        .isShowSaveButton(false)
        .show()
}

/**
 * All preview-related views are shown or hidden together. If a binding is null, its views are
 * skipped without error.
 */
fun UploadPassDynamicActivity.setEditViewsVisible(visible: Boolean) {
    headerBinding?.headerPreviewLine?.visibility =
        if (visible) View.VISIBLE else View.GONE
    footerBinding?.previewDividerLine?.visibility =
        if (visible) View.VISIBLE else View.GONE
    footerBinding?.btnPreviewCover?.visibility =
        if (visible) View.VISIBLE else View.GONE
    footerBinding?.btnPreviewTime?.visibility =
        if (visible) View.VISIBLE else View.GONE
    footerBinding?.tvPreviewVideo?.visibility =
        if (visible) View.VISIBLE else View.GONE
    footerBinding?.previewSetLayout?.visibility =
        if (visible) View.VISIBLE else View.GONE
    footerBinding?.previewLine?.visibility =
        if (visible) View.VISIBLE else View.GONE
}

/**
 * There are three states. Uploading shows the progress views and hides the status and re-upload
 * button. Failed does the reverse. Neither only hides the loading container, so its children keep
 * whatever visibility they last had.
 */
fun UploadPassHeaderBinding.setUploadVideoVisibility(
    isUploading: Boolean,
    isFailed: Boolean
) {
    if (isUploading) {
        uploadVideoLoadingView.visibility = View.VISIBLE
        tvUploadVideoProgress.visibility = View.VISIBLE
        uploadVideoProgress.visibility = View.VISIBLE
        labelUploadVideoProgress.visibility = View.VISIBLE
        tvUploadVideoStatus.visibility = View.GONE
        btnReUpload.visibility = View.GONE
    } else if (isFailed) {
        uploadVideoLoadingView.visibility = View.VISIBLE
        tvUploadVideoProgress.visibility = View.GONE
        uploadVideoProgress.visibility = View.GONE
        labelUploadVideoProgress.visibility = View.GONE
        tvUploadVideoStatus.visibility = View.VISIBLE
        btnReUpload.visibility = View.VISIBLE
    } else {
        uploadVideoLoadingView.visibility = View.GONE
    }
}

fun UploadPassDynamicActivity.showTimePicker(
    callBack: Function1<String, Unit>
) {
    // The confirmed date is formatted with this pattern before being handed to callBack.
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE)
    val date = Calendar.getInstance()
    val startDate = Calendar.getInstance()
    // Calendar months are zero-based, so the month argument 1 selects the second month. Both range
    // bounds also keep the current time of day from getInstance.
    startDate.set(1970, 1, 1)
    val endDate = Calendar.getInstance()
    endDate.set(2100, 1, 1)
    PopupKit.Builder(this)
        .maxHeight(-1)
        .moveUpToKeyboard(true)
        .borderRadius(30f)
        .asCustom(
            TimePickerPopup(this)
                .setMode(0)
                .setDefaultDate(date)
                .setDateRange(
                    startDate, endDate
                )
                .setTimeSelectListener(object : TimeSelectListener {
                    override fun onTimeConfirm(date: Date, view: View) {
                        // Only confirming reports a value. Scrolling through onTimeChanged is
                        // ignored.
                        callBack(sdf.format(date))
                    }

                    override fun onTimeChanged(date: Date) {}
                })
        )
        .show()
}

fun UploadPassDynamicActivity.toggleUploadDialog(
    show: Boolean
) {
    if (show) {
        // An open dialog is dismissed and replaced, so the field always holds the newest instance
        // and repeated calls never stack dialogs.
        if (uploadDialog != null) {
            uploadDialog?.dismiss()
        }
        uploadDialog = CommonUploadDialog(this)
        val builder = PopupKit.Builder(this)
        builder.dismissOnBackPressed(false)
        builder.dismissOnTouchOutside(false)
        builder.asCustom(uploadDialog).show()
        // Dimensions are applied after show, on the instance already attached to the popup.
        uploadDialog?.setDimensions(26f, 4f)
    } else {
        uploadDialog?.dismiss()
    }
}

fun UploadPassDynamicActivity.updateUploadDialogProgress(
    progress: Float
) {
    // Does nothing when no dialog has been created.
    uploadDialog?.setProgress(progress)
}

fun UploadPassHeaderBinding.updateUploadProgress(
    isVideo: Boolean,
    progress: Float
) {
    if (isVideo) {
        // progress is a fraction that is truncated to an integer percent. For example, 0.456 gives
        // 45.6, which toInt turns into "45%".
        tvUploadVideoProgress.text = "${(100 * progress).toInt()}%"
        uploadVideoProgress.setProgress(progress)
        return
    }
    // Image uploads report progress only through the status text, with the same truncation.
    tvUploadText.text = "上传中... ${(progress * 100).toInt()}%"
}

fun UploadPassHeaderBinding.setCustomUploadText() {
    tvUploadText.text = "自定义上传"
}

fun UploadPassFooterBinding.setPassSectionVisible(visible: Boolean) {
    val viewVisibility: Int = if (visible) View.VISIBLE else View.GONE
    passLine.visibility = viewVisibility
    btnChoosePass.visibility = viewVisibility
}

/**
 * These three views are also set by setEditViewsVisible, so whichever of the two runs last decides
 * their visibility.
 */
fun UploadPassFooterBinding.setPreviewSectionVisible(visible: Boolean) {
    val viewVisibility: Int = if (visible) View.VISIBLE else View.GONE
    previewLine.visibility = viewVisibility
    tvPreviewVideo.visibility = viewVisibility
    previewSetLayout.visibility = viewVisibility
}

fun UploadPassDynamicActivity.loadPreviewImages(path: String) {
    var coverUrl: String? = null
    // Does nothing without a header binding. Otherwise the video starts playing from path.
    if (headerBinding != null) {
        val uploadPassHeaderBinding = (headerBinding as UploadPassHeaderBinding)
        uploadPassHeaderBinding.videoController.play(this, path)
        val creatorAmberDetailEntity = viewModel
            ?.amberDetail?.value as CreatorAmberDetailEntity?
        coverUrl = creatorAmberDetailEntity?.coverUrl
        // The cover uses the view model's coverUrl when there is one and falls back to the local
        // video path. The preview always uses the path.
        Glide.with(applicationContext)
            .load(coverUrl ?: path)
            .into(uploadPassHeaderBinding.coverImage)

        Glide.with(applicationContext)
            .load(path)
            .into(uploadPassHeaderBinding.previewImage)

    }
}

fun UploadPassDynamicActivity.getCurrentVideoThumbFile(
    localVideoPath: String,
    callBack: Function1<String, Unit>
) {
    // Frame extraction and file writing block, so they run on a new thread. Any exception is shown
    // as a toast posted to the main looper, because toasts need the main thread.
    Thread {
        try {
            createVideoThumbFile(localVideoPath, callBack)
        } catch (e: Exception) {
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post {
                ToastUtils.showToast(applicationContext, "视频截帧失败！")
            }
        }
    }.start()
}

private fun UploadPassDynamicActivity.createVideoThumbFile(
    localVideoPath: String,
    callBack: Function1<String, Unit>
) {
    // extractVideoFrame calls back synchronously, so this whole block runs on the caller's worker
    // thread.
    extractVideoFrame(localVideoPath) { bitmap: Bitmap? ->
        if (bitmap == null) {
            Handler(Looper.getMainLooper()).post {
                ToastUtils.showToast(applicationContext, "视频截帧失败！")
            }
            return@extractVideoFrame
        }

        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        // The current time in milliseconds goes into the file name, so each call writes a new
        // file, and nothing here deletes older ones.
        val picturePath = (BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath
                + "/Pictures/amber_" + Date().time + ".png")
        val absolutePath = BaseApplication.getInstance().getExternalFilesDir(null)
            ?.absolutePath
        val pictureDir = "$absolutePath/Pictures/"
        val file = File(pictureDir)
        // The directory must exist before FileOutputStream can create the file inside it.
        if (!file.exists()) {
            file.mkdirs()
        }
        FileOutputStream(picturePath).use {
            it.write(byteArrayOutputStream.toByteArray())
            it.flush()
        }
        byteArrayOutputStream.close()
        Handler(Looper.getMainLooper()).post {
            // The file is checked again on the main thread before its path is handed to callBack.
            // Otherwise an error toast is shown instead.
            if (File(picturePath).exists()) {
                callBack.invoke(picturePath)
            } else {
                ToastUtils.showToast(applicationContext, "图片异常！")
            }
        }
    }
}

fun UploadPassDynamicActivity.extractVideoFrame(
    videoPath: String,
    callBack: Function1<Bitmap?, Unit>) {
    val mediaMetadataRetriever = MediaMetadataRetriever()
    val frame: Bitmap?
    try {
        mediaMetadataRetriever.setDataSource(videoPath)
        // frame time in milliseconds: the stored cover time when the cover is hidden, else 200
        var frameTimeMs = 200
        if (headerBinding != null && (headerBinding as UploadPassHeaderBinding).videoController.isCoverHidden
        ) {
            frameTimeMs = CoverTimeManager.getInstance(BaseApplication.getInstance()).getCoverTime()
        }
        // getFrameAtTime takes microseconds, so the milliseconds are multiplied by 1000L. For
        // example, 200 ms becomes 200000 µs, and the Long factor keeps large cover times from
        // overflowing Int.
        frame = mediaMetadataRetriever.getFrameAtTime(frameTimeMs * 1000L, 3)
    } finally {
        // The retriever is released even if setDataSource or getFrameAtTime throws. The exception
        // then reaches the catch in getCurrentVideoThumbFile, and callBack is skipped.
        mediaMetadataRetriever.release()
    }
    callBack(frame)
}
