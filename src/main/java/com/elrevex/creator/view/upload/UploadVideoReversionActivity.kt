/*
 * Lets a creator upload a local video and publish it with a title, description, tags, cover,
 * visibility, preview flag and deploy time, or edit an existing item when an "amberId" extra is
 * present. setupViews reads the intent extras and wires the listeners. initData then creates the
 * view model, observes its LiveData outputs, and starts either the video upload (create) or the
 * detail load (edit). The fields videoUrl, coverUrl and coverUploading are shared between the
 * observers and the click handlers, and they decide what the upload button does through
 * isFormComplete and onPublishClick. Top-level extension functions handle permissions, media
 * picking, frame extraction on worker threads, the time picker and the unlock pass-count toggle
 * group.
 */
package com.elrevex.creator.view.upload

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.elrevex.creator.entity.CreatorAmberDetailEntity
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.UserUtils
import com.luck.picture.lib.style.PictureSelectorStyle
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.creator.R as CreatorR

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import kotlin.Pair

import com.elrevex.resourcelib.video.ijk.VideoPlayerManager as PlayerManager

import com.valmelio.commonlibrary.utils.ToastUtils

import com.valmelio.creator.databinding.UploadVideoReversionBinding

import com.elrevex.creator.viewmodel.upload.UploadVideoReversionViewModel

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject as JsonObject

import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import com.valmelio.resourcelib.ext.setViewPaddingStatus

import com.elrevex.creator.adapter.LabelAdapter

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.lxj.xpopupext.popup.TimePickerPopup
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.valmelio.resourcelib.utils.album.getSandboxPath
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import com.valmelio.resourcelib.utils.album.ImageFileCropEngine
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.lxj.xpopup.XPopup
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopupext.listener.TimePickerListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import androidx.core.content.ContextCompat

/**
 * The binding type parameter gives mBinding typed access to the layout's views, and the extension
 * functions below also use that access; createBinding supplies the instance.
 */
class UploadVideoReversionActivity : BaseActivity<UploadVideoReversionBinding>() {




    private var viewModel: UploadVideoReversionViewModel? = null
    private  var labelAdapter: LabelAdapter? = null


    /**
     * Highest upload fraction seen so far, from 0 to 1, so the percentage label never moves
     * backwards; the video upload error observer resets it to 0.
     */
    private var uploadProgress = 0f
    /**
     * Appends a blank tag slot to the shared list, redraws the tapped cell, then announces the new
     * last item; with 4 slots the list grows to 5 and index 4 is inserted.
     */
    private fun onAddLabelClickListener(position: Int) {
        labels.add("") // 添加一个新的空字符串
        labelAdapter?.notifyItemChanged(position)
        labelAdapter?.notifyItemInserted(labels.size - 1)
    }


    /**
     * Public because the top-level extensions setPictureAnimationStyle and launchPictureSelector
     * write and read it from outside the class.
     */
    var pictureSelectorStyle: PictureSelectorStyle = PictureSelectorStyle()

    /**
     * Empty means create mode; any non-empty value makes isEditMode true and switches both
     * initData and onPublishClick to the edit path.
     */
    private var amberId: String = ""
    /**
     * Remote video URL, set by the upload result or by showDetail; while it is empty, publishing
     * is blocked and the upload button restarts the upload instead.
     */
    private var videoUrl: String = ""
    /**
     * Filled by a cover upload or from the detail; the video upload result only fills it if it is
     * still empty when the upload finishes.
     */
    private var coverUrl: String = ""
    /**
     * Assigned only in showDetail, so submitCreate sends it empty unless a detail was loaded.
     */
    private var videoPreviewUrl: String = ""

    /**
     * The same list instance is handed to LabelAdapter, so edits here and in the adapter are
     * shared; empty strings are input slots and are dropped before sending.
     */
    private val labels: ArrayList<String> = ArrayList()


    /**
     * Sent as openPreview "1" when true and "0" when false; it starts true to match the
     * preselected open button.
     */
    private var openPreview: Boolean = true


    /**
     * Uses the same pattern as showTimePicker, so the default deploy time and a picked time
     * produce the same string shape, e.g. "2024-01-05 08:30:00".
     */
    private var dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE)








    /**
     * The extras must be read first because isEditMode, used at the end of this method and
     * throughout initData, depends on amberId.
     */
    override fun setupViews(): Boolean {
        amberId = intent?.extras?.getString("amberId", "") ?: ""
        localVideoPath = intent?.extras?.getString("localVideoPath", "") ?: ""
        specialId = intent?.extras?.getString("channelID", "") ?: ""

        mBinding.llBack.setOnClickListener {
            finish()
        }
        // Adds padding to the root layout for the status bar and the navigation bar.
        setViewPaddingStatus(mBinding.rootLayout, this)
        setViewPaddingNavigation(mBinding.rootLayout, this)

        mBinding.llBack.setOnClickListener {
            finish()
        }
        mBinding.btnSelectCover.setOnClickListener {
            onSetCoverBtnClickListener()
        }
        mBinding.btnChangeCover.setOnClickListener {
            onBtnChangeSelfCoverImgClickListener()
        }
        mBinding.btnUpload.setOnClickListener {
            onPublishClick()
        }

        mBinding.btnPreviewOpen.setOnClickListener {
            onPreviewOnClick()
        }
        mBinding.btnPreviewClose.setOnClickListener {
            onPreviewOffClick()
        }
        mBinding.btnPriPublic.setOnClickListener {
            onStatusPrivateClick()
        }
        mBinding.btnPriakrPublic.setOnClickListener {
            onStatusPublicClick()
        }


        mBinding.ivPreviewCover.setOnClickListener {
            onImgVideoCoverClickListener()
        }

        // The initial selection matches the field defaults openPreview = true and privateContent =
        // true.
        mBinding.btnPreviewOpen.isSelected = true
        mBinding.btnPriPublic.isSelected = true


        mBinding.layoutLabelMenu.setOnClickListener { toggleLabelPanel() }
        // The title is half of isFormComplete, so each edit updates the "n/16" counter and
        // re-evaluates the upload button.
        mBinding.etVideoTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                mBinding.zjNumbercount.text = "${mBinding.etVideoTitle.text.length}/16"
                mBinding.btnUpload.isEnabled = isFormComplete()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Only updates the "n/200" counter; the description is not part of isFormComplete.
        mBinding.etVideoDes.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                mBinding.zjNumbercount1.text = "${mBinding.etVideoDes.text.length}/200"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        setPictureAnimationStyle()

        // setText fires the watchers above, so both counters start at zero length.
        mBinding.etVideoTitle.setText("")
        mBinding.etVideoDes.setText("")
        // Four blank slots exist before the adapter is built, which gives the 3-column grid empty
        // inputs to fill.
        labels.addAll(listOf("", "", "", ""))

        labelAdapter = LabelAdapter(CreatorR.layout.creator_item_type_label, labels)
        mBinding.rvLabelMenu.layoutManager = GridLayoutManager(applicationContext, 3)

        mBinding.rvLabelMenu.adapter = labelAdapter
        labelAdapter?.setOnAddLabelClickListener(::onAddLabelClickListener)

        // While the loader is shown, it cannot be closed by an outside tap or by back.
        getLoaderOrNull()?.setCanceledOnTouchOutside(false)

        getLoaderOrNull()?.setCancelable(false)


        // The picked time is written into tvSelectTime, and both submit methods later send that
        // text as deployTime.
        mBinding.tvSelectTime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showTimePicker {
                    mBinding.tvSelectTime.text = it
                }
            }
        })

        // Both helpers receive isEditMode, which is why amberId must already be read at this
        // point.
        initUnlockPassCountMenuGroup(isEditMode)
        hideUnlockSetViews(isEditMode)

        return false
    }

    /**
     * In edit mode localVideoPath may be empty; showDetail later sets the player and preview again
     * from the remote URLs.
     */
    override fun initData() {
        mBinding.videoPlayer.setupPlayer(this, localVideoPath, localVideoPath)
        Glide.with(this)
            .load(localVideoPath)
            .into(mBinding.ivPreviewCover)

        // The observers use this activity as lifecycle owner, so they only deliver while the
        // screen is active.
        viewModel = ViewModelProvider(this).get(UploadVideoReversionViewModel::class.java)
        // The frame-cover upload failed: both cover buttons are re-enabled and the upload button
        // is recomputed, because onSetCoverBtnClickListener disabled the cover buttons.
        viewModel?.frameCoverError()?.observe(this) {
            dismissLoading()
            mBinding.btnSelectCover.isEnabled = true
            mBinding.btnChangeCover.isEnabled = true
            mBinding.btnUpload.isEnabled = isFormComplete()
            ToastUtils.showToast(applicationContext, it)
        }

        // Clearing coverUploading here unblocks onPublishClick and the frame-cover path after a
        // failed custom cover upload.
        viewModel?.selfCoverError()?.observe(this) {
            dismissLoading()
            ToastUtils.showToast(applicationContext, it)
            mBinding.btnChangeCover.isEnabled = true
            mBinding.btnSelectCover.isEnabled = true
            coverUploading = false
        }
        // The Triple carries (fraction, cover URL, done); e.g. 0.42 with done false shows "上传中...
        // 42%", while done true stores the URL and shows the new cover.
        viewModel?.selfCoverProgress()?.observe(this) {
            if (it.third) {
                dismissLoading()
                coverUrl = it.second
                mBinding.btnChangeCover.text = "自定义上传"
                Glide.with(this)
                    .load(coverUrl)
                    .into(mBinding.ivPreviewCover)

                mBinding.btnChangeCover.isEnabled = true
                mBinding.btnSelectCover.isEnabled = true
                coverUploading = false
            } else {
                mBinding.btnChangeCover.text = "上传中... ${(it.first * 100).toInt()}%"
            }
        }
        // Resetting the progress lets a retry start from 0 again; videoUrl stays empty, so the
        // next tap on the button calls uploadVideo again.
        viewModel?.videoUploadError()?.observe(this) {
            uploadProgress = 0f
            ToastUtils.showToast(applicationContext, it)
            mBinding.btnUpload.isEnabled = true
            mBinding.btnUpload.text = "重新上传"
        }

        // When done, second is a pair of (video URL, server cover URL); the server cover is only
        // used when no cover was chosen yet.
        viewModel?.videoUploadProgress()?.observe(this) { it ->
            if (it.third) {
                Log.e("xiang_upload", "上传信息：${JSON.toJSONString(it.second)}")
                videoUrl = it.second?.first ?: ""
                if (TextUtils.isEmpty(coverUrl)) {
                    coverUrl = it.second?.second ?: ""
                }
                mBinding.btnUpload.text = "发布"
                mBinding.btnUpload.isEnabled = isFormComplete()

            } else {
                // A late, lower value is dropped, e.g. 0.6 arriving after 0.7 leaves the label at
                // 70%.
                if (it.first < uploadProgress) {
                    return@observe
                }
                uploadProgress = it.first
                mBinding.btnUpload.text = "上传中... ${(uploadProgress * 100).toInt()}%"
            }
        }
        // false keeps the screen open and re-enables the button according to the form; true shows
        // a toast and closes the screen.
        viewModel?.publishResult()?.observe(this) {
            dismissLoading()
            if (!it) {
                mBinding.btnUpload.isEnabled = isFormComplete()
                return@observe
            }
            ToastUtils.showToast(applicationContext, "发布成功！")
            finish()
        }
        viewModel?.amberDetail()?.observe(this) {
            dismissLoading()
            this.showDetail(it)
        }

        // Edit mode loads the stored item; create mode starts uploading at once, locks the button
        // and fills the deploy time with the current time.
        if (isEditMode) {
            mBinding.btnUpload.text = "保存"
            submitPublishDraft()
        } else {
            viewModel?.uploadVideo(localVideoPath)
            mBinding.btnUpload.text = "上传中..."
            mBinding.btnUpload.isEnabled = false
            mBinding.tvSelectTime.text = dateFormat.format(Date())
        }
    }

    /**
     * 本地封面路径
     */
    private var selfCoverPath: String = ""

    private var localVideoPath: String = ""

    private var specialId: String = ""

    /**
     * true is sent as contentStatus "0" and false as "1"; it matches the preselected btnPriPublic.
     */
    private var privateContent = true

    /**
     * Derived on each read from amberId, so it is only reliable after setupViews has read the
     * extras.
     */
    private val isEditMode: Boolean
        get() = !TextUtils.isEmpty(amberId)

    /**
     * The checks run in this order: a missing video URL restarts the upload, then a running cover
     * upload or an incomplete form stops with a toast; only then is the loader shown and the
     * create or update request sent.
     */
    private fun onPublishClick() {
        if (TextUtils.isEmpty(videoUrl)) {
            viewModel?.uploadVideo(localVideoPath)
            mBinding.btnUpload.text = "上传中..."
            mBinding.btnUpload.isEnabled = false
            return
        }
        if (coverUploading) {
            ToastUtils.showToast(applicationContext, "视频封面正在上传中...请稍后")
            return
        }
        if (!isFormComplete()) {
            ToastUtils.showToast(applicationContext, "请补全信息！")
            return
        }

        getLoaderOrNull()?.show()
        mBinding.btnUpload.isEnabled = false
        if (isEditMode) {
            submitUpdate()
        } else {
            submitCreate()
        }
    }


    /**
     * 发布状态 目前只有，公开&&不公开
     */


    private fun onStatusPublicClick() {
        // Public status maps to contentStatus "1"; the unlock views are hidden again after every
        // status change.
        mBinding.btnPriakrPublic.isSelected = true
        mBinding.btnPriPublic.isSelected = false
        privateContent = false
        hideUnlockSetViews(isEditMode)
    }

    /**
     * Private status maps to contentStatus "0".
     */
    private fun onStatusPrivateClick() {
        mBinding.btnPriakrPublic.isSelected = false
        mBinding.btnPriPublic.isSelected = true
        privateContent = true
        hideUnlockSetViews(isEditMode)
    }


    /**
     * The layout's selected flag serves as the expanded state; it is flipped only after the views
     * are updated, so the branch reads the previous state.
     */
    private fun toggleLabelPanel() {
        if (mBinding.layoutLabelMenu.isSelected) {
            mBinding.lineView.visibility = View.GONE
            mBinding.rvLabelMenu.visibility = View.GONE
            updateArrowDrawable(false)
        } else {
            mBinding.lineView.visibility = View.VISIBLE
            mBinding.rvLabelMenu.visibility = View.VISIBLE
            updateArrowDrawable(true)
        }

        mBinding.layoutLabelMenu.isSelected = !mBinding.layoutLabelMenu.isSelected
    }


    /**
     * When coverUrl is empty, a local frame file is previewed, extracted once and cached in
     * selfCoverPath, and the playing state does not change that; otherwise the remote cover is
     * previewed.
     */
    private fun onImgVideoCoverClickListener() {
        if (!PlayerManager.getInstance(this).isPlaying() && TextUtils.isEmpty(coverUrl)) {
            if (TextUtils.isEmpty(selfCoverPath)) {
                getCurrentVideoThumbFile(localVideoPath) {
                    selfCoverPath = it
                    openImageGallery(it)
                }
            } else {
                openImageGallery(selfCoverPath)
            }
        } else if (TextUtils.isEmpty(coverUrl)) {
            if (TextUtils.isEmpty(selfCoverPath)) {
                getCurrentVideoThumbFile(localVideoPath) {
                    selfCoverPath = it
                    openImageGallery(it)
                }
            } else {
                openImageGallery(selfCoverPath)
            }
        } else {
            openImageGallery(coverUrl)
        }
    }

    /**
     * Set when a custom cover upload starts and cleared on its success or error; while true,
     * publishing and the frame-cover path are refused.
     */
    private var coverUploading: Boolean = false


    /**
     * Opens the camera/album choice for images (type 0) without a crop ratio; without login info
     * nothing is uploaded and the button stays enabled.
     */
    private fun onBtnChangeSelfCoverImgClickListener() {
        showCameraOrAlbumDialog(
            "上传视频封面",
            0
        ) {
            val user = UserUtils.getLoginInfo() ?: return@showCameraOrAlbumDialog
            viewModel?.uploadCoverFile(
                user.id,
                user.tokens.access_token,
                it.absolutePath
            )
            mBinding.btnChangeCover.isEnabled = false
            coverUploading = true
        }
    }

    /**
     * getVideoFrame calls its callback synchronously, so result is already set when it is
     * returned; a RuntimeException from the retriever becomes a null frame.
     */
    private fun onSetCoverBtnClickListener() {
        // In edit mode there is no local file, so the frame is taken from the uploaded video.
        // Extraction runs off the main thread; the result is handled on the main looper.
        val source = if (isEditMode) videoUrl else localVideoPath
        Thread {
            val frame: Bitmap? = try {
                var result: Bitmap? = null
                getVideoFrame(source) { result = it }
                result
            } catch (e: RuntimeException) {
                null
            }
            Handler(Looper.getMainLooper()).post {
                if (frame == null) {
                    ToastUtils.showToast(applicationContext, "视频截帧失败！")
                    return@post
                }
                // coverUploading is checked after extraction, on the main thread, because a custom
                // upload may have started while the frame was being read.
                if (coverUploading) {
                    ToastUtils.showToast(applicationContext, "自定义封面上传中...请稍后")
                    return@post
                }
                val user = UserUtils.getLoginInfo() ?: return@post

                showLoadingView()
                mBinding.btnSelectCover.isEnabled = false
                mBinding.btnChangeCover.isEnabled = false
                viewModel?.uploadCoverBitmap(
                    user.id,
                    user.tokens.access_token,
                    frame
                )
            }
        }.start()
    }

    /**
     * Pauses the shared player instance so playback stops while the screen is not in the
     * foreground.
     */
    override fun onPause() {
        PlayerManager.getInstance(BaseApplication.instance).pause()
        super.onPause()
    }

    /**
     * The player and the view model are released before the base class finishes destruction.
     */
    override fun onDestroy() {
        PlayerManager.getInstance(BaseApplication.instance).release()
        viewModel?.release()
        super.onDestroy()
    }
    fun isLightNavigation(): Boolean {
        return false
    }

    override fun getStatusBarStyle(): Pair<Boolean,Boolean> {
        return Pair(true,true)
    }

    override fun createBinding(): UploadVideoReversionBinding {
        return UploadVideoReversionBinding.inflate(layoutInflater)
    }


    /**
     * Preview closed is sent as openPreview "0".
     */
    fun onPreviewOffClick() {
        mBinding.btnPreviewOpen.isSelected = false
        mBinding.btnPreviewClose.isSelected = true
        openPreview = false
    }

    /**
     * Preview open is sent as openPreview "1".
     */
    fun onPreviewOnClick() {
        mBinding.btnPreviewOpen.isSelected = true
        mBinding.btnPreviewClose.isSelected = false
        openPreview = true
    }

    /**
     * Builds the create request body; blank tag slots are skipped, e.g. ["a", "", "b", ""] becomes
     * tagList ["a", "b"].
     */
    private fun submitCreate() {
        val jsonObject = JsonObject()
        jsonObject.put("specialId", specialId)
        jsonObject.put("videoUrl", videoUrl)
        jsonObject.put("coverUrl", coverUrl)
        jsonObject.put("videoPreviewUrl", videoPreviewUrl)
        jsonObject.put("contentStatus", if (privateContent) "0" else "1")
        jsonObject.put("title", mBinding.etVideoTitle.text.toString())
        jsonObject.put("description", mBinding.etVideoDes.text.toString())
        jsonObject.put("openPreview", if (openPreview) "1" else "0")
        jsonObject.put("deployTime", mBinding.tvSelectTime.text)
        val tagArray = JSONArray()
        labels.forEach {
            if (!TextUtils.isEmpty(it)) {
                tagArray.add(it)
            }
        }
        jsonObject.put("tagList", tagArray)
        showLoadingView()
        viewModel?.publishVideo(jsonObject.toString())
    }


    /**
     * Maps the stored item onto the form: video480P becomes videoUrl and the entity's videoUrl
     * becomes videoPreviewUrl, which the player plays with coverUrl.
     */
    private fun showDetail(detailEntity: CreatorAmberDetailEntity) {
        specialId = detailEntity.specialId ?: ""
        videoUrl = detailEntity.video480P ?: ""
        coverUrl = detailEntity.coverUrl ?: ""
        videoPreviewUrl = detailEntity.videoUrl ?: ""
        privateContent = "0" == detailEntity.contentStatus
        mBinding.etVideoTitle.setText(detailEntity.name)
        mBinding.etVideoDes.setText(detailEntity.profileStr)
        openPreview = "1" == detailEntity.openPreview
        mBinding.tvSelectTime.text = detailEntity.deployTime
        mBinding.videoPlayer
            .setupPlayer(this, coverUrl, videoPreviewUrl)
        Glide.with(this)
            .load(coverUrl)
            .into(mBinding.ivPreviewCover)

        // The content status layout shows only for public items, and the private label only for
        // private ones.
        mBinding.contentStatusLayout.visibility = if (!privateContent) View.VISIBLE else View.GONE
        mBinding.labelPrivate.visibility = if (privateContent) View.VISIBLE else View.GONE
        // A missing password is shown as "0".
        mBinding.tvPwd.setText(detailEntity.limitPass ?: "0")

        // Loaded tags are padded with blank slots: 1 tag gets 3 blanks and 2 tags get 2 blanks (4
        // slots in total), while 3 or more tags get one extra blank.
        if (detailEntity.tagList != null && (detailEntity.tagList?.size ?: 0) > 0) {
            labels.clear()
            labels.addAll(detailEntity.tagList ?: ArrayList())

            when (labels.size) {
                0 -> labels.addAll(listOf("", "", "", ""))
                1 -> labels.addAll(listOf("", "", ""))
                2 -> labels.addAll(listOf("", ""))
                else -> labels.add("")
            }
            labelAdapter?.notifyDataSetChanged()
        }
        // performClick runs the normal status and preview handlers, so the button selection
        // matches the loaded flags.
        if (privateContent) {
            mBinding.btnPriPublic.performClick()
        } else {
            mBinding.btnPriakrPublic.performClick()
        }
        if (openPreview) {
            mBinding.btnPreviewOpen.performClick()
        } else {
            mBinding.btnPreviewClose.performClick()
        }


    }

    /**
     * Only the remote video URL and a non-empty title are required; the cover, description and
     * tags may be empty.
     */
    private fun isFormComplete(): Boolean {
        return !TextUtils.isEmpty(videoUrl) &&
                !TextUtils.isEmpty(mBinding.etVideoTitle.text)
    }


    /**
     * Loads the stored item for amberId; showDetail runs when the amberDetail observer fires and
     * the loader is then dismissed.
     */
    private fun submitPublishDraft() {
        showLoadingView()
        viewModel?.loadAmberDetail(amberId)

    }

    /**
     * The update body uses the keys "name" and "profileStr" for the title and description, and it
     * carries no video or specialId fields.
     */
    private fun submitUpdate() {
        val jsonObject = JsonObject()
        jsonObject.put("amberId", amberId)
        jsonObject.put("coverUrl", coverUrl)
        jsonObject.put("profileStr", mBinding.etVideoDes.text.toString())
        jsonObject.put("name", mBinding.etVideoTitle.text.toString())
        val tagArray = JSONArray()
        labels.forEach {
            if (!TextUtils.isEmpty(it)) {
                tagArray.add(it)
            }
        }
        jsonObject.put("tagList", tagArray)
        jsonObject.put("contentStatus", if (privateContent) "0" else "1")
        jsonObject.put("openPreview", if (openPreview) "1" else "0")
        jsonObject.put("deployTime", mBinding.tvSelectTime.text.toString())
        showLoadingView()
        viewModel?.updateAmber(jsonObject.toString())
    }



    /**
     * setCompoundDrawables draws nothing unless bounds are set, so each arrow is given a width of
     * 11dp and a height of 6dp converted to pixels.
     */
    private fun updateArrowDrawable(isUp: Boolean) {
        val arrowUp = ContextCompat.getDrawable(applicationContext,R.mipmap.ic_up_arr)
        val arrowDown = ContextCompat.getDrawable(applicationContext,R.mipmap.ic_down_arr)
        val widthDp = DisplayUtils.convertDp2Pixel(5f,applicationContext).toInt()
        val heightDp = DisplayUtils.convertDp2Pixel(11f,applicationContext).toInt()
        val sizePx = DisplayUtils.convertDp2Pixel(6f,applicationContext).toInt()
        arrowUp?.setBounds(0, 0, heightDp, sizePx)
        arrowDown?.setBounds(0, 0, heightDp, sizePx)

        mBinding.tvLabelMenu.setCompoundDrawables(
            null,
            null,
            if (isUp) arrowUp else arrowDown,
            null
        )
    }

}

/**
 * Requests the camera and storage permissions; result 0 opens the picker, 1 and 2 show the two
 * refusal toasts, and any other value does nothing.
 */
fun UploadVideoReversionActivity.checkPermission(
    isCamera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>?,
    callBack: (File) -> Unit
) {
    requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
        when (it) {
            0 -> launchPictureSelector(isCamera, type, cutRatio, callBack)
            1 -> ToastUtils.showToast(applicationContext, "未允许该功能所需权限！")
            2 -> ToastUtils.showToast(applicationContext, "请前往设置同意相关应用权限！")
        }
    }
}

/**
 * The retriever is released in finally even if setDataSource throws; in that case the exception
 * propagates and the callback is not called, so callers catch it. The frame may still be null.
 */
fun UploadVideoReversionActivity.getVideoFrame(videoPath: String, callBack: (Bitmap?) -> Unit) {
    val media = MediaMetadataRetriever()
    val frame = try {
        media.setDataSource(videoPath)
        // The value is multiplied by 1000 because getFrameAtTime takes microseconds; the fixed 200
        // becomes 200000 µs (0.2 s), and OPTION_CLOSEST picks the nearest frame rather than the
        // nearest key frame.
        val frameTimeSeconds = if (mBinding.unlockSwitch.isChecked) {
            PlayerManager.getInstance(this).getCurrentPosition()
        } else {
            200
        }
        media.getFrameAtTime(
            frameTimeSeconds * 1000L,
            MediaMetadataRetriever.OPTION_CLOSEST
        )
    } finally {
        media.release()
    }

    callBack.invoke(frame)
}

/**
 * 0 selects images, 1 selects videos and any other value allows all media.
 */
fun getMimeType(type: Int): Int {
    return when (type) {
        0 -> SelectMimeType.ofImage()
        1 -> SelectMimeType.ofVideo()
        else -> SelectMimeType.ofAll()
    }
}

/**
 * Runs on its own thread; the frame is written as a PNG under the app's external files dir, e.g.
 * ".../Pictures/amber_<millis>.png", and the callback runs on the main thread only if that file
 * exists.
 */
fun UploadVideoReversionActivity.getCurrentVideoThumbFile(
    localVideoPath: String,
    callBack: (String) -> Unit
) {
    Thread {
        try {
        getVideoFrame(localVideoPath) {
            // A null frame shows a toast and returns without writing any file or calling the
            // callback.
            val frame = it ?: let {
                Handler(Looper.getMainLooper()).post {
                    ToastUtils.showToast(applicationContext, "视频截帧失败！")
                }
                return@getVideoFrame
            }
            val baos = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 100 has no effect on the output.
            frame.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val filePath =
                BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath +
                        "/Pictures/amber_" + Date().time + ".png"
            val pictureDir =
                BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath + "/Pictures/"
            // The Pictures directory is created on first use so that FileOutputStream can open the
            // path.
            if (!File(pictureDir).exists()) {
                File(pictureDir).mkdirs()
            }
            FileOutputStream(filePath).use { fo ->
                fo.write(baos.toByteArray())
                fo.flush()
            }
            baos.close()
            Handler(Looper.getMainLooper()).post {
                if (File(filePath).exists()) {
                    callBack.invoke(filePath)
                } else ToastUtils.showToast(applicationContext, "图片异常！")
            }
        }
        } catch (e: Exception) {
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post {
                ToastUtils.showToast(applicationContext, "视频截帧失败！")
            }
        }
    }.start()
}

/**
 * Sends a one-item image list with start index 0 to the gallery route.
 */
fun UploadVideoReversionActivity.openImageGallery(url: String) {
    val bundle = Bundle()
    bundle.putStringArrayList("imgList", arrayListOf(url))
    bundle.putInt("imgIndex", 0)
    ARouter.getInstance().build("/app/H5GalleryActivity").with(bundle).navigation()
}

/**
 * Sets the enter and exit animations on the shared style that launchPictureSelector passes to the
 * gallery.
 */
fun UploadVideoReversionActivity.setPictureAnimationStyle() {
    val animationStyle = PictureWindowAnimationStyle()
    animationStyle.setActivityEnterAnimation(com.valmelio.resourcelib.R.anim.ps_anim_up_in);
    animationStyle.setActivityExitAnimation(com.valmelio.resourcelib.R.anim.ps_anim_down_out);
    pictureSelectorStyle.windowAnimationStyle = animationStyle
}

/**
 * The group always starts with the first option selected; any touch on passCountTouch selects
 * option 3, and returning false lets the view handle the touch as usual.
 */
@SuppressLint("ClickableViewAccessibility")
fun UploadVideoReversionActivity.initUnlockPassCountMenuGroup(passCountFirstChecked: Boolean) {
    // 初始化选中状态
    updateUnlockPassCountSelection(0)

    mBinding.passCountFirst.setOnClickListener { updateUnlockPassCountSelection(0) }
    mBinding.passCountSecond.setOnClickListener { updateUnlockPassCountSelection(1) }
    mBinding.passCountThird.setOnClickListener { updateUnlockPassCountSelection(2) }
    mBinding.passCountTouch.setOnTouchListener { _, _ ->
        updateUnlockPassCountSelection(3)
        false // 返回false，不消耗事件
    }
}

/**
 * For both camera and gallery, a crop engine is added only for images (type 0) with a ratio, files
 * up to 2048 MiB (2147483648 bytes) are allowed, and a result prefers the cropped path over the
 * real path.
 */
@SuppressLint("SourceLockedOrientationActivity")
fun UploadVideoReversionActivity.launchPictureSelector(
    isCamera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>?,
    callBack: (File) -> Unit
) {
    val selector = PictureSelector.create(this)

    if (isCamera) {
        val selectionModel = selector.openCamera(getMimeType(type))
                .setSelectMaxFileSize(2048L * 1024 * 1024)
        if (type == 0 && cutRatio != null) {
            selectionModel.setCropEngine(ImageFileCropEngine(applicationContext, cutRatio.first, cutRatio.second))
        }
        // The camera branch sets portrait orientation on the selector's global config, while the
        // gallery branch sets it on its own builder.
        SelectorProviders.getInstance().selectorConfig.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        selectionModel.forResult(object : OnResultCallbackListener<LocalMedia?> {
            override fun onResult(result: ArrayList<LocalMedia?>?) {
                // An empty result and a cancel are both ignored, so the callback only fires with a
                // picked file.
                if (result == null || result.size == 0) return
                val filePath = result[0]?.cutPath ?: result[0]?.realPath ?: ""
                callBack.invoke(File(filePath))
            }

            override fun onCancel() {}
        })
    } else {
        // The gallery allows a single selection and uses Glide to load thumbnails, the shared UI
        // style and an edit intercept listener that writes into the sandbox path.
        val selectionModel = selector.openGallery(getMimeType(type))

        if (type == 0 && cutRatio != null) {
            selectionModel.setCropEngine(ImageFileCropEngine(applicationContext, cutRatio.first, cutRatio.second))
        }
        selectionModel.setImageEngine(GlideEngine.createGlideEngine())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectorUIStyle(pictureSelectorStyle)
            .setSelectMaxFileSize(2048L * 1024 * 1024)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setGridItemSelectAnimListener(GridItemSelectAnimListener())
            .setEditMediaInterceptListener(
                MeOnMediaEditInterceptListener(
                    getSandboxPath(applicationContext),
                    buildOptions(applicationContext)
                )
            )
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    if (result == null || result.size == 0) return
                    val filePath = result[0]?.cutPath ?: result[0]?.realPath ?: ""
                    callBack.invoke(File(filePath))
                }

                override fun onCancel() {}
            })
    }
}

/**
 * Keeps exactly one of the four options selected; any index other than 0, 1 or 2 selects the touch
 * option.
 */
fun UploadVideoReversionActivity.updateUnlockPassCountSelection(selectedIndex: Int) {
    when (selectedIndex) {
        0 -> {
            mBinding.passCountFirst.isSelected = true
            mBinding.passCountSecond.isSelected = false
            mBinding.passCountThird.isSelected = false
            mBinding.passCountTouch.isSelected = false
        }

        1 -> {
            mBinding.passCountFirst.isSelected = false
            mBinding.passCountSecond.isSelected = true
            mBinding.passCountThird.isSelected = false
            mBinding.passCountTouch.isSelected = false
        }

        2 -> {
            mBinding.passCountFirst.isSelected = false
            mBinding.passCountSecond.isSelected = false
            mBinding.passCountThird.isSelected = true
            mBinding.passCountTouch.isSelected = false
        }

        // index = 3
        else -> {
            mBinding.passCountFirst.isSelected = false
            mBinding.passCountSecond.isSelected = false
            mBinding.passCountThird.isSelected = false
            mBinding.passCountTouch.isSelected = true
        }
    }
}

/**
 * The first listener handles the "相机" (camera) entry and the second the "相册" (album) entry; the
 * dialog stays open on outside touches.
 */
fun UploadVideoReversionActivity.showCameraOrAlbumDialog(
    title: String,
    type: Int,
    cutRatio: Pair<Float, Float>? = null,
    callBack: (File) -> Unit
) {
    val btmMenuDialog = CommonBtmListDialog(this, title, arrayListOf("相机", "相册"))
    btmMenuDialog.registerListener({
        checkPermission(true, type, cutRatio, callBack)
    },{
        checkPermission(false, type, cutRatio, callBack)
    })

    XPopup.Builder(this)
        .dismissOnTouchOutside(false)
        .asCustom(btmMenuDialog)
        .show()
}

/**
 * The picker opens at the current time, lets the user choose year through second, and formats the
 * confirmed date with the same pattern as the default deploy time.
 */
fun UploadVideoReversionActivity.showTimePicker(callBack: (String) -> Unit) {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE)

    /**
     * 2. 设置时间，可不设置，默认当前时间
     */
    val date: Calendar = Calendar.getInstance() //当前时间

    /**
     * 3. 设置可选日期区间，可不设置
     */
    val startDate: Calendar = Calendar.getInstance() //开始日期
    startDate.set(1970, 1, 1)
    val endDate: Calendar = Calendar.getInstance() //结束日期
    endDate.set(2100, 1, 1)

    XPopup.Builder(this)
        .popupWidth(-1)
        .hasShadowBg(true)
        .borderRadius(30f)
        .asCustom(
            TimePickerPopup(this)
                .setMode(TimePickerPopup.Mode.YMDHMS)
                .setDefaultDate(date)
                .setDateRange(startDate, endDate)
                .setTimePickerListener(
                    object : TimePickerListener {
                        override fun onTimeConfirm(date: Date, view: View?) {
                            callBack.invoke(sdf.format(date))
                        }

                        override fun onTimeChanged(date: Date) {}

                        override fun onCancel() {}
                    })
        )
        .show()
}

/**
 * Hides the unlock title, the size chooser, the default size editor and the edit icon; it runs at
 * setup and after each status click.
 */
fun UploadVideoReversionActivity.hideUnlockSetViews(fromSelect: Boolean) {
    mBinding.tvUnlockSet.visibility = View.GONE
    mBinding.chooseUnlockSizeLayout.visibility = View.GONE
    mBinding.editDefaultUnlockSize.visibility = View.GONE
    mBinding.icEditPassCount.visibility = View.GONE
}
