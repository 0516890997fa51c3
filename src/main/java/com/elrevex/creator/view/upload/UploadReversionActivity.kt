/*
 * Uploads a locally recorded video and then publishes it with a title, description, tags, a public
 * or private status, and an optional cover image and preview clip. The submit button has two
 * phases. While videoUrl is empty, it starts the video upload through the view model. Once the
 * uploadState observer stores the returned URL, the same button publishes instead. Cover and
 * preview uploads run alongside and raise isCoverUploading or isPreviewUploading until their
 * observers clear them, which holds back publishing. setupViews wires the views and reads the
 * intent extras, and initData creates the view model and subscribes to its LiveData streams.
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
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.UserUtils
import com.luck.picture.lib.style.PictureSelectorStyle
import com.valmelio.creator.R
import com.elrevex.creator.adapter.LabelAdapter
import com.elrevex.resourcelib.video.ijk.VideoPlayerManager
import com.valmelio.creator.databinding.UploadReversionBinding
import com.elrevex.creator.viewmodel.upload.UploadVideoReversionViewModel
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import com.valmelio.resourcelib.ext.setViewPaddingStatus
class UploadReversionActivity : BaseActivity<UploadReversionBinding>() {

    /**
     * Defaults to false to match statusPrivate being preselected in setupViews, and is sent as
     * contentStatus "0" when public and "1" otherwise.
     */
    private var isPublic = false
    /**
     * Set when a cover file is picked and cleared by either the completion or the failure
     * observer; onUploadClick refuses to publish while it is true.
     */
    private var isCoverUploading = false
    private var isPreviewUploading = false

    private var labelAdapter: LabelAdapter? = null
    private var localVideoPath = ""
    private var channelId = ""
    var selectorStyle = PictureSelectorStyle()
        private set
    /**
     * An empty value means the main video has not finished uploading, which is how onUploadClick
     * decides between starting the upload and publishing.
     */
    private var videoUrl = ""
    /**
     * A cover the user uploaded wins: the uploadState observer fills this from the server result
     * only while it is still empty.
     */
    private var coverUrl = ""
    private var videoPreviewUrl = ""
    private var previewPath = ""
    private var coverPath = ""

    /**
     * The same list instance is handed to LabelAdapter, so entries added here are seen by the
     * adapter; empty strings are placeholders and are dropped when publishing.
     */
    private val labels = ArrayList<String>()
    private var viewModel: UploadVideoReversionViewModel? = null

    override fun createBinding(): UploadReversionBinding {
        return UploadReversionBinding.inflate(layoutInflater)
    }

    fun shouldShowTitleBar(): Boolean {
        return false
    }

    override fun getStatusBarStyle(): Pair<Boolean, Boolean> {
        return Pair(true, true)
    }

    override fun setupViews(): Boolean {

        setViewPaddingStatus(mBinding.rootLayout, this)
        setViewPaddingNavigation(mBinding.rootLayout, this)

        mBinding.backButton.setOnClickListener { finish() }
        mBinding.previewButton.setOnClickListener { onChangePreviewClick(it) }

        // Missing extras fall back to an empty string rather than null.
        localVideoPath = intent?.extras?.getString("localVideoPath", "") ?: ""
        channelId = intent?.extras?.getString("channelID", "") ?: ""

        // Until a cover is uploaded, the cover preview uses the local video itself as both the
        // media and the frame source.
        mBinding.coverPreview.setupPlayer(this, localVideoPath, localVideoPath)
        mBinding.submitButton.setOnClickListener { onUploadClick(it) }
        mBinding.uploadButton.setOnClickListener { onUploadButtonClick(it) }
        mBinding.coverButton.setOnClickListener { onChangeCoverClick(it) }
        mBinding.cancelButton.setOnClickListener { onCancelUploadClick(it) }

        mBinding.statusPrivate.isSelected = true
        mBinding.etVideoTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The counter only displays the length against 16 and does not cut the text, e.g.
                // five characters show "5/16".
                mBinding.tvTitleCount.text = "${mBinding.etVideoTitle.text.length}/16"
            }

        })
        mBinding.etVideoDes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                mBinding.tvDesCount.text = "${mBinding.etVideoDes.text.length}/200"
            }

        })
        bindStatusListeners()
        applyAnimationStyle()

        mBinding.etVideoTitle.setText("")
        mBinding.etVideoDes.setText("")

        // Seeds four empty placeholders, which fill one row of the three-column grid plus one cell
        // of the next.
        labels.addAll(listOf("", "", "", ""))
        labelAdapter = LabelAdapter(R.layout.creator_item_type_label, labels)
        mBinding.labelRecycler.layoutManager = GridLayoutManager(applicationContext, 3)
        mBinding.labelRecycler.adapter = labelAdapter

        labelAdapter?.setOnAddLabelClickListener(::onAddLabelClickListener)

        return false

    }

    /**
     * Appends another empty entry. The tapped slot is redrawn, and the new last index is
     * announced, e.g. size 4 becomes 5 and position 4 is inserted.
     */
    private fun onAddLabelClickListener(labelPlaceHolderPosition: Int) {
        labels.add("")
        labelAdapter?.notifyItemChanged(labelPlaceHolderPosition)
        labelAdapter?.notifyItemInserted(labels.size - 1)
    }

    /**
     * Cancels by local path and resets the progress UI; videoUrl is still empty, so the next
     * submit tap restarts the upload from scratch.
     */
    private fun onCancelUploadClick(view: View) {
        viewModel?.cancelUpload(localVideoPath)
        mBinding.uploadProgress.progress *= 0
        mBinding.progressLayout.visibility = View.GONE
        mBinding.submitButton.text = "上传"
        mBinding.submitButton.isEnabled = true
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(UploadVideoReversionViewModel::class.java)
        viewModel?.apply {
            toastMessage?.observe(this@UploadReversionActivity) {
                ToastUtils.showToast(applicationContext, it)
            }
            coverUploadFailure?.observe(this@UploadReversionActivity) {
                isCoverUploading = false
                ToastUtils.showToast(applicationContext, "视频封面上传失败！")
                mBinding.updateCoverButton(false, false)
            }
            // The triple holds progress, the uploaded URL and a done flag; the label shows
            // progress times 100 truncated, so 0.427 reads "42%".
            coverUploadState?.observe(this@UploadReversionActivity) {
                if (it.third) {
                    isCoverUploading = false
                    mBinding.updateCoverButton(false, true)
                    // The preview loads the locally picked file at coverPath, while the remote URL
                    // is only kept for publishing.
                    mBinding.coverPreview.loadCover(applicationContext, coverPath)
                    coverUrl = it.second
                } else {
                        mBinding.coverButton.text = "上传中... ${(100 * it.first).toInt()}%"
                }
            }
            uploadFailure?.observe(this@UploadReversionActivity) {
                ToastUtils.showToast(applicationContext, it)
                mBinding.submitButton.isEnabled = true
                mBinding.submitButton.text = "重新上传"
            }
            // The triple holds progress, a nullable pair of video URL and server cover URL, and a
            // done flag.
            uploadState?.observe(this@UploadReversionActivity) {
                if (it.third) {
                    JSON.toJSONString(it.second).also { str -> Log.e("dev_upload", "上传信息：$str") }
                    videoUrl = it.second?.first ?: ""
                    coverUrl = if (coverUrl.isEmpty())
                        it.second?.second ?: ""
                    else
                        coverUrl

                    mBinding.progressLayout.visibility = View.GONE

                    // After the upload, only the chosen status chip stays visible, so the public
                    // or private choice can no longer be switched.
                    mBinding.defaultPreviewVideoLayout.visibility = if (isPublic) View.GONE else View.VISIBLE
                    mBinding.submitButton.text = "发布"

                    mBinding.statusPrivate.visibility = if (isPublic) View.GONE else View.VISIBLE
                    mBinding.statusPublic.visibility = if (isPublic) View.VISIBLE else View.GONE

                    mBinding.submitButton.isEnabled = true

                    return@observe
                }

                // Updates lower than the current bar value are dropped, so the bar never moves
                // backwards when events arrive out of order.
                if (it.first < mBinding.uploadProgress.progress) {
                    return@observe
                }
                mBinding.uploadProgress.progress = it.first

                mBinding.submitButton.text = "上传中... ${(100 * it.first).toInt()}%"
            }
            previewUploadState?.observe(this@UploadReversionActivity) {
                if (it.third) {
                    isPreviewUploading = false
                    mBinding.updateUploadButton(false, true)

                    // Releases the shared player that was playing the local preview clip once its
                    // upload has finished.
                    VideoPlayerManager.getInstance(this@UploadReversionActivity).release()

                    videoPreviewUrl = it.second

                    return@observe
                }
                mBinding.previewButton.text = "上传中... ${(100 * it.first).toInt()}%"
            }

            previewUploadFailure?.observe(this@UploadReversionActivity) {
                isPreviewUploading = false
                ToastUtils.showToast(this@UploadReversionActivity, "上传视频预览片段失败！")
                mBinding.updateUploadButton(false, false)
            }
            // The loading view is dismissed for either result; on false the screen stays open so
            // the user can try publishing again.
            publishSuccess?.observe(this@UploadReversionActivity) {
                dismissLoading()
                if (!it) {
                    return@observe
                }
                ToastUtils.showToast(applicationContext, "发布成功！")
                finish()
            }
        }
    }
    //上传
    private fun onUploadClick(view: View) {
        // First phase: with no video URL yet, the tap starts the upload and disables the button
        // until a success or failure observer re-enables it.
        if (TextUtils.isEmpty(videoUrl)) {
            viewModel?.startUpload(localVideoPath)

            mBinding.progressLayout.visibility = View.VISIBLE
            mBinding.submitButton.text = "上传中..."
            mBinding.submitButton.isEnabled = false

            return
        }

        // These checks run in order, cover, then preview, then form, so only the first blocking
        // reason is shown.
        if (isCoverUploading) {
            ToastUtils.showToast(applicationContext, "视频封面正在上传中...请稍后")
            return
        }

        if (isPreviewUploading) {
            ToastUtils.showToast(applicationContext, "预览视频上传中...请稍后")
            return
        }

        if (!isFormComplete()) {
            ToastUtils.showToast(applicationContext, "请补全信息！")
            return
        }

        // The loading view can't be dismissed by the user during publish. It is closed only by
        // the publish result.
        showLoadingView(false)

        submitVideoInfo()
    }

    /**
     * Only the video URL and title are required; the description, cover, preview and tags may be
     * empty.
     */
    private fun isFormComplete(): Boolean {
        return !TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(mBinding.etVideoTitle.text)
    }

    private fun submitVideoInfo() {
        val uploadVideoInfo = JSONObject()
        uploadVideoInfo["specialId"] = channelId
        uploadVideoInfo["videoUrl"] = videoUrl
        uploadVideoInfo["coverUrl"] = coverUrl
        uploadVideoInfo["videoPreviewUrl"] = videoPreviewUrl
        // "0" marks public content and "1" private.
        uploadVideoInfo["contentStatus"] = if (isPublic) "0" else "1"
        uploadVideoInfo["title"] = mBinding.etVideoTitle.text.toString()
        uploadVideoInfo["description"] = mBinding.etVideoDes.text.toString()

        val tagList = JSONArray()
        // Empty placeholders from the label grid are skipped, so only entered tags are sent.
        labels.forEach { if (!TextUtils.isEmpty(it)) tagList.add(it) }
        uploadVideoInfo["tagList"] = tagList

        viewModel?.publish(uploadVideoInfo.toString())
    }

    /**
     * Releases the shared player and resets view model state before the base class tears down.
     */
    override fun onDestroy() {
        VideoPlayerManager.getInstance(this).release()
        viewModel?.reset()
        super.onDestroy()
    }

    private fun bindStatusListeners() {
        mBinding.statusPrivate.setOnClickListener {
            mBinding.statusPrivate.isSelected = true
            mBinding.statusPublic.isSelected = false
            isPublic = false
        }
        mBinding.statusPublic.setOnClickListener {
            mBinding.statusPrivate.isSelected = false
            mBinding.statusPublic.isSelected = true
            isPublic = true
        }
    }

    private fun onChangeCoverClick(view: View) {
        // Mode 0 picks a cover image; if no login info is available, the callback returns before
        // any flag or upload state changes.
        this.showCameraOrAlbumDialog("上传视频封面", 0) { file ->
            val userInfo = UserUtils.getLoginInfo()
                ?: return@showCameraOrAlbumDialog
            isCoverUploading = true

            viewModel?.uploadCover(
                userInfo.id,
                userInfo.tokens.access_token,
                file.absolutePath
            )
            // Recorded after the upload starts; the completion observer reads it to show the local
            // image.
            coverPath = file.absolutePath
            mBinding.updateCoverButton(true, true)
        }
    }

    private fun onChangePreviewClick(view: View) {
        // Mode 1 picks the preview clip; unlike the cover, no login info is read here.
        this.showCameraOrAlbumDialog("上传预览片段", 1) { file ->
            isPreviewUploading = true

            viewModel?.uploadPreview(file.absolutePath)
            previewPath = file.absolutePath
            mBinding.updateUploadButton(true, true)
            mBinding.tvMinVideoLabel.visibility = View.VISIBLE
            mBinding.cardMinVideoMask.visibility = View.VISIBLE
            mBinding.defaultPreviewVideoLayout.visibility = View.GONE
            // Plays the picked clip locally while it uploads, using the same path as its frame
            // image.
            playVideoPreview(previewPath, previewPath)
        }
    }

    /**
     * Delegates to the preview button's listener, so both buttons open the same picker.
     */
    private fun onUploadButtonClick(view: View) {
        mBinding.previewButton.performClick()
    }

    private fun playVideoPreview(videoPath: String, frameImagePath: String) {
        mBinding.videoPreview.setupPlayer(this, videoPath, frameImagePath)
    }

}
