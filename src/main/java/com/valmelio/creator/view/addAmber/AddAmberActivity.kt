/*
 * Lets a user add or edit an amber under a special: pick a video and a horizontal cover from the
 * camera or gallery, upload them through CreateSpecialViewModel, then create or update the amber.
 * initData wires the click handlers and LiveData observers. A video pick uploads the file; when
 * that upload result arrives, the first frame is saved as a JPEG and uploaded again, with
 * uploadType switched so this second result lands in the cover branch. The fields uploadType,
 * videoPath, videoDuration and coverUrl carry state between these callbacks, and a JSON draft in
 * SPUtils pre-fills the form and is rewritten after a successful save.
 */
package com.valmelio.creator.view.addAmber

import com.elrevex.resourcelib.utils.message.navigateTo
import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.valmelio.creator.viewmodel.CreateSpecialViewModel
import com.valmelio.resourcelib.utils.album.getSandboxPath
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.lxj.xpopup.XPopup
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.elrevex.resourcelib.utils.SPUtils
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.loadImage
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.creator.databinding.CreatorActivityAddAmberBinding
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Screen that creates an amber when no amberId extra is given and updates that amber otherwise.
 */
class AddAmberActivity: BaseActivity<CreatorActivityAddAmberBinding>() {

    /**
     * Duration of the picked video in milliseconds, as read by getVideoDuration; stays 0 when no
     * video was picked or reading failed, and is sent as a string on save.
     */
    private var videoDuration = 0L
    // The chosen video file; its first frame becomes the cover once the video is uploaded
    private var videoPath = ""
    /**
     * Shared gallery style; initData sets its window animations before any selector opens.
     */
    private val selectorStyle = PictureSelectorStyle()

    /**
     * Server URL of the uploaded cover, taken from the cover branch of the upload observer or from
     * the draft; empty until one of these sets it.
     */
    private var coverUrl = ""

    private var specialName = ""
    private var specialId = ""
    /**
     * Empty means create on save, otherwise update; also the id whose detail is loaded on open.
     */
    private var amberId = ""
    private var specialCover = ""

    /**
     * Created on first use and scoped to this activity, so every observer and call below shares
     * one instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[CreateSpecialViewModel::class.java]
    }

    // Decides how the result of the next upload is handled: video or cover
    private var uploadType = UPLOAD_VIDEO

    override fun createBinding() = CreatorActivityAddAmberBinding.inflate(layoutInflater)

    override fun getStatusBarColor() = Color.WHITE
    fun isFullScreen() = false

    fun isDarkFont() = true

    override fun initData() {
        val windowStyle = PictureWindowAnimationStyle()
        windowStyle.activityEnterAnimation = com.valmelio.resourcelib.R.anim.ps_anim_up_in
        windowStyle.activityExitAnimation = com.valmelio.resourcelib.R.anim.ps_anim_down_out
        selectorStyle.windowAnimationStyle = windowStyle

        // Without login info initData stops here, so no click handler or observer is set up, the
        // back button included.
        val userInfo = UserUtils.getLoginInfo() ?: return
        mBinding.apply {
            ivBack.setOnClickListener { finish() }

            specialId = intent.getStringExtra("specialId").orEmpty()
            specialCover = intent.getStringExtra("specialCover").orEmpty()
            specialName = intent.getStringExtra("specialName").orEmpty()
            amberId = intent.getStringExtra("amberId").orEmpty()

            etSpecialName.setText(specialName)
            // The draft is applied after the extras, so a stored specialName replaces the one
            // passed in.
            val saveAmberData = loadDraft()
            saveAmberData?.specialName?.let { etSpecialName.setText(it) }
            saveAmberData?.videoNum?.let { tvVideoNum.text = it }
            saveAmberData?.videoName?.let { etVideoName.setText(it) }
            saveAmberData?.amberName?.let { etAmberName.setText(it) }
            saveAmberData?.amberIntro?.let { etAmberIntro.setText(it) }
            saveAmberData?.cover?.let { ivCreatorLoadHorizontalImg.loadImage(it); coverUrl = it }

            if (saveAmberData != null) {
                showUploadViews(mBinding)
            }

            // When the detail arrives, its observer below overwrites the fields the draft filled
            // in, but leaves coverUrl as it was.
            viewModel.loadAmberDetail(userInfo.id, userInfo.tokens.access_token, amberId)

            //选择视频
            ivUpload.setOnClickListener {
                // Set before the picker opens so progress updates and the upload result are
                // handled as video.
                uploadType = UPLOAD_VIDEO
                showUploadViews(mBinding)

                showCameraOrAlbumDialog("上传", UPLOAD_VIDEO) { file ->
                    etVideoName.setText(file.name)
                    // Duration is read from the local file before the upload starts.
                    videoDuration = getVideoDuration(file.absolutePath)
                    // Kept so the upload-result observer can extract the first frame once the
                    // server confirms the video.
                    videoPath = file.absolutePath
                    viewModel.uploadFile(userInfo.id, userInfo.tokens.access_token, file.absolutePath)
                }
            }
            //选择封面
            ivCreatorLoadHorizontalImg.setOnClickListener {
                // Picking a cover file routes the next upload result to the cover branch.
                showCameraOrAlbumDialog("专辑横版封面", UPLOAD_COVER) { file ->
                    uploadType = UPLOAD_COVER
                    // The result of this upload takes the cover branch of the observer and becomes
                    // coverUrl.
                    viewModel.uploadFile(userInfo.id, userInfo.tokens.access_token, file.absolutePath)
                }
            }
            // Checks run in order and only the first failing one shows a toast; with all three
            // passed, an empty amberId calls createAmber and any other calls updateAmber.
            btnSave.setOnClickListener {
                val name = etAmberName.text.toString()
                val intro = etAmberIntro.text.toString()
                when {
                    TextUtils.isEmpty(name) -> {
                        ToastUtils.showToast(this@AddAmberActivity, "请填写琥珀名称")
                    }
                    TextUtils.isEmpty(intro) -> {
                        ToastUtils.showToast(this@AddAmberActivity, "请输入视频简介")
                    }
                    // A cover stored in the draft counts even if coverUrl is empty, though
                    // coverUrl is what gets sent.
                    saveAmberData?.cover == null && TextUtils.isEmpty(coverUrl) -> {
                        ToastUtils.showToast(this@AddAmberActivity, "请添加专辑横版封面")
                    }
                    else -> {
                        if (TextUtils.isEmpty(amberId)) {
                            viewModel.createAmber(
                                userInfo.id, userInfo.tokens.access_token,
                                specialId, name, intro,
                                specialCover, coverUrl, videoDuration.toString()
                            )
                        } else {
                            viewModel.updateAmber(userInfo.id, userInfo.tokens.access_token,
                                amberId, name, intro,
                                specialCover, coverUrl, videoDuration.toString()
                            )
                        }
                    }
                }
            }

            // Goes back to the special-creation screen and closes this one.
            btnCancel.setOnClickListener {
                navigateTo("/CreatorModule/CreateSpecialActivity")
                finish()
            }
        }

        viewModel.let { viewModel ->
            viewModel.uploadResultData.observe(this@AddAmberActivity) { data ->
                when (uploadType) {
                    UPLOAD_VIDEO -> {
                        // Reached after the video upload; this starts a second upload, of the
                        // extracted frame, whose result then comes back here under UPLOAD_COVER.
                        uploadVideoFrame(videoPath)
                        mBinding.tvUploadStatus.visibility = View.VISIBLE
                        mBinding.tvUploadStatus.text = String.format(getString(R.string.creator_add_amber_upload_finish))
                        mBinding.ivUpload.setImageResource(R.mipmap.ic_add_amber_reload)
                    }
                    UPLOAD_COVER -> {
                        mBinding.groupUploadProgress.visibility = View.VISIBLE
                        Glide.with(this@AddAmberActivity).load(data).into(mBinding.ivCreatorLoadHorizontalImg)
                        // Only the upload result, not the picked file, becomes the cover value
                        // sent on save.
                        coverUrl = data
                    }
                }
            }
            // Progress is shown only for video uploads; the frame upload in the cover branch does
            // not move the bar.
            viewModel.uploadProgressData.observe(this@AddAmberActivity) { data ->
                if (UPLOAD_VIDEO == uploadType) {
                    // Expects a bracketed pair: "[30, 100]" loses its first and last characters to
                    // give "30, 100", splits on the comma, and sets progress 30 and max 100; any
                    // other shape makes substring, index or toInt throw.
                    val trimmedInput = data.substring(1, data.length - 1)
                    val output = trimmedInput.split(",")
                    mBinding.progressBar.progress = output[0].trim().toInt()
                    mBinding.progressBar.max = output[1].trim().toInt()
                }
            }

            // Fires after a successful create or update; the draft is rewritten with videoNum "0"
            // and the returned name and intro, then the amber list opens with the special's id,
            // name and cover.
            viewModel.addAmberData.observe(this@AddAmberActivity) { amberData ->
                saveDraft(
                    Gson().toJson(
                    SaveAmberData(
                        specialName, "0",
                         mBinding.etVideoName.text.toString(),
                        amberData.name, amberData.profileStr, coverUrl))
                )
                val bundle = Bundle().apply {
                    putString("specialName", specialName)
                    putString("specialId", specialId)
                    putString("specialCover", specialCover)
                }
                navigateTo("/CreatorModule/AddAmberHasListActivity", bundle)
            }

            // Fills the form from the server copy with a fixed video count of 0 and the bar drawn
            // as full (100 of 100), since the amber's video is already uploaded.
            viewModel.amberDetailData.observe(this@AddAmberActivity) { amberData ->
                mBinding.apply {
                    etSpecialName.setText(specialName)
                    tvVideoNum.text = "0"
                    etVideoName.setText(amberData.name)
                    etAmberName.setText(amberData.name)
                    etAmberIntro.setText(amberData.profileStr)
                    // A null cover URL is passed as an empty string rather than skipped.
                    ivCreatorLoadHorizontalImg.loadImage(amberData.coverUrl ?: "")

                    groupUploadProgress.visibility = View.VISIBLE
                    progressBar.progress = 100
                    progressBar.max = 100
                    tvUploadStatus.text = String.format(getString(R.string.creator_add_amber_upload_finish))
                    ivUpload.setImageResource(R.mipmap.ic_add_amber_reload)

                    showUploadViews(mBinding)
                }
            }
        }
    }

    /**
     * All amber drafts share one SPUtils key, so each save replaces the previous draft.
     */
    private fun saveDraft(jsonData: String) {
        SPUtils.mInstance.put("save_create_amber", jsonData)
    }

    /**
     * A missing draft gives null from Gson, and a malformed one throws inside the try, so both end
     * as null and the form stays at the extras' values.
     */
    private fun loadDraft(): SaveAmberData? {
        val content = SPUtils.mInstance.getString("save_create_amber")
        var data: SaveAmberData? = null
        try {
            data = Gson().fromJson(content, SaveAmberData::class.java)
        } catch (e: Exception) {
        }
        return data
    }

    /**
     * Offers camera or album in a bottom list; the first listener opens the camera and the second
     * the gallery, both after a permission check. Tapping outside does not dismiss it.
     */
    private fun showCameraOrAlbumDialog(title: String, type: Int, callBack: (File) -> Unit) {
        val dialog = CommonBtmListDialog(this, title, listOf("相机", "相册"))
        dialog.registerListener(
            {checkPermission(true, type, callBack)},
            {checkPermission(false, type, callBack)})
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(dialog)
            .show()
    }

    /**
     * Camera and storage permissions are requested together for both sources. The callback code 0
     * opens the selector, 1 and 2 show two different toasts, and any other code does nothing.
     */
    private fun checkPermission(isCamera: Boolean, type: Int, callBack: (File) -> Unit) {
        requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            when (it) {
                0 -> {
                    openMediaSelector(isCamera, type, callBack)
                }
                1 -> ToastUtils.showToast(
                    applicationContext, "未允许该功能所需权限！"
                )
                2 -> ToastUtils.showToast(
                    applicationContext, "请前往设置同意相关应用权限！"
                )
            }
        }
    }

    /**
     * Both branches pass only the first picked item on; an empty or null result and a cancel do
     * nothing, so the callback never runs. A missing realPath becomes File(""), which is still
     * passed on.
     */
    private fun openMediaSelector(isCamera: Boolean, type: Int, callBack: (File) -> Unit) {
        val selector = PictureSelector.create(this@AddAmberActivity)
        if (isCamera) {
            selector.openCamera(getMimeType(type))
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        if (null == result || result.size == 0) return
                        callBack(File(result[0]?.realPath.orEmpty()))
                    }
                    override fun onCancel() {}
                })
        } else {
            // The gallery branch alone gets the Glide engine, single selection, the shared style
            // and the edit interceptor, which edits inside the app's sandbox path.
            selector.openGallery(getMimeType(type))
                .setImageEngine(GlideEngine.createGlideEngine())
                .setRequestedOrientation(-1)
                .setSelectorUIStyle(selectorStyle)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setGridItemSelectAnimListener(GridItemSelectAnimListener())
                .setEditMediaInterceptListener(
                    MeOnMediaEditInterceptListener(
                        getSandboxPath(applicationContext),
                        buildOptions(applicationContext)
                    )
                )
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        if (null == result || result.size == 0) return
                        callBack(File(result[0]?.realPath.orEmpty()))
                    }

                    override fun onCancel() {

                    }
                })
        }
    }

    /**
     * UPLOAD_COVER restricts the picker to images and UPLOAD_VIDEO to videos; any other type
     * allows both.
     */
    private fun getMimeType(type: Int): Int {
        return when (type) {
            UPLOAD_COVER -> SelectMimeType.ofImage()
            UPLOAD_VIDEO -> SelectMimeType.ofVideo()
            else -> SelectMimeType.ofAll()
        }
    }

    /**
     * Only makes the upload views visible; nothing here hides them again.
     */
    private fun showUploadViews(vB: CreatorActivityAddAmberBinding) {
        vB.apply {
            progressBar.visibility = View.VISIBLE
            tvUploadStatus.visibility = View.VISIBLE
            tvCoverHint.visibility = View.VISIBLE
            layoutVideoInfo.visibility = View.VISIBLE
            tvVideoTitle.visibility = View.VISIBLE
            tvVideoHint.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the container duration in milliseconds; a missing duration makes !! throw, and that,
     * like any read error, is caught and gives 0. The retriever is released in finally on both
     * paths.
     */
    private fun getVideoDuration(path: String): Long {
        val media = MediaMetadataRetriever()
        return try {
            media.setDataSource(path)
            return media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        } finally {
            media.release()
        }
    }

    // Takes the first frame of the video, saves it as a picture and uploads it as the cover
    private fun uploadVideoFrame(path: String) {
        val media = MediaMetadataRetriever()
        try {
            // The argument is the local video file, so no network read runs on the main thread.
            media.setDataSource(path)
            // Time 0 with OPTION_CLOSEST_SYNC picks the sync frame nearest the start, which is not
            // always the very first decoded frame.
            val bitmap: Bitmap? = media.getFrameAtTime(0,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC
            )
            if (bitmap != null) {
                // The frame is shown as the cover at once, before it is saved or uploaded.
                mBinding.ivCreatorLoadHorizontalImg.setImageBitmap(bitmap)
                // Without mounted external storage the frame is not saved, no cover upload starts
                // and coverUrl keeps its value.
                if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                    bitmap.recycle()
                    return
                }
                try {
                    val calendar = GregorianCalendar()
                    val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                    // Names use second precision, so two frames saved within the same second share
                    // a file name and the later one overwrites the earlier.
                    val fileName = sdf.format(calendar.time)
                    val filePath = "${Environment.getExternalStorageDirectory().absolutePath}/framePicture/"
                    val file = File(filePath)
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    val pictureFile = File(filePath, "$fileName.jpg")
                    val fos = FileOutputStream(pictureFile)
                    // use closes the stream after the JPEG is written at full quality 100.
                    fos.use {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.flush()
                    }
                    // Switched before uploading so the result of this upload lands in the cover
                    // branch and sets coverUrl.
                    uploadType = UPLOAD_COVER
                    // A missing login leaves the JPEG on disk with no upload.
                    val userInfo = UserUtils.getLoginInfo() ?: return
                    viewModel.uploadFile(userInfo.id, userInfo.tokens.access_token, pictureFile.absolutePath)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                Toast.makeText(this, "获取视频缩略图失败", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            media.release()
        }
    }

    /**
     * Draft layout saved as JSON; every field is nullable because Gson leaves absent keys null.
     * The constructor call in the addAmberData observer relies on this parameter order.
     */
    data class SaveAmberData(val specialName: String?, val videoNum: String?,
                            val videoName: String?, val amberName: String?,
                             val amberIntro: String?, val cover: String?)

    /**
     * Values of uploadType and the type argument of the picker helpers; getMimeType maps any other
     * value to all media.
     */
    companion object {
        private const val UPLOAD_COVER = 0
        private const val UPLOAD_VIDEO = 1
    }
}
