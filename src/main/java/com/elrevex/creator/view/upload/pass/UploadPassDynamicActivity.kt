/*
 * Publishes a new PASS post or edits an existing one, as either a video post or an image post,
 * based on three intent extras: a non-empty amberId selects edit mode, isUploadVideoMode selects
 * video, and specialId scopes the PASS list. initView puts a header and a footer into the image
 * grid's adapter and wires the clicks. initData registers the view-model observers before it
 * starts any load, so every result reaches a listener. The flags videoUploading, coverUploading
 * and imageUploading block other actions through checkUploadIdle until an upload observer clears
 * them.
 */
package com.elrevex.creator.view.upload.pass

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.elrevex.creator.entity.CreatorAmberDetailEntity
import com.elrevex.creator.entity.Img
import com.elrevex.creator.view.upload.img.ItemDragCallback
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.ChoosePublishPassDialog
import com.elrevex.resourcelib.dialog.CommonUploadDialog
import com.elrevex.resourcelib.entity.PushedPassListEntity
import com.elrevex.resourcelib.utils.UserUtils
import com.luck.picture.lib.style.PictureSelectorStyle
import com.valmelio.creator.R
import popup.Popups
import upload.UploadManager
import adapter.ImgPicAdapter
import toast.ToastHelper
import databinding.UploadPassDynamicBinding
import databinding.UploadPassFooterBinding
import databinding.UploadPassHeaderBinding
import org.json.JSONArray
import org.json.JSONObject
import viewmodel.UploadPassViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

/**
 * 发布/修改PASS动态页面
 */
class UploadPassDynamicActivity : BaseActivity<UploadPassDynamicBinding>() {
    /**
     * Index into the list carried by viewModel.passList; each passList emission overwrites it, and
     * checkSubmitValid reads it with getOrNull, so an out-of-range value fails validation instead
     * of throwing there.
     */
    private var selectedPassIndex = 0

    // 视频封面上传完成标记
    private var coverUploaded = false

    // 表单提交状态
    private var submitting = false

    // 接收参数
    private var specialId // 专辑ID
            : String? = null
    private var amberId // 动态ID
            : String? = null

    /**
     * Read once from the intent. In edit mode the media type comes from the loaded detail instead,
     * but checkSubmitValid still reads this flag to decide whether a video URL is required.
     */
    private var isUploadVideoMode // 是否是视频作品发布
            = false
    /**
     * True exactly when amberId is non-empty. It changes the title and button text, which submit
     * path runs, and the placeholder counting in itemPicChangeStatusClickListener.
     */
    private var isEditMode // 是否是编辑操作
            = false

    //头部：标题、描述、视频及封面
    var headerBinding: UploadPassHeaderBinding? = null

    //底部：所属PASS、内容状态、预览、发布时间
    var footerBinding: UploadPassFooterBinding? = null

    /**
     * Created in initData, after initView, so it is null while initView runs; every use goes
     * through safe calls and does nothing while it is null.
     */
    var viewModel: UploadPassViewModel? = null
    /**
     * Local file of the video being published, set from the intent and by uploadVideo; re-upload,
     * cover frame extraction and the local thumbnail preview all read it.
     */
    private var localVideoPath: String? = null
    private var imgAdapter: ImgPicAdapter? = null

    var uploadDialog: CommonUploadDialog? = null

    //上传标记
    private var videoUploading = false
    private var coverUploading = false
    /**
     * Set by addImages and cleared only by the imageUploadResult or imageUploadFailed observers;
     * onBackPressed also reads it to decide whether to ask before leaving.
     */
    private var imageUploading = false
    var pictureSelectorStyle = PictureSelectorStyle()

    override fun createViewBinding(): UploadPassDynamicBinding {
        return UploadPassDynamicBinding.inflate(layoutInflater)
    }

    /**
     * Builds the static UI only: it reads intent extras, inflates the header and footer bindings
     * into the adapter, wires every click listener and returns true. The view model doesn't exist
     * yet, so no data work happens here.
     */
    override fun initView(): Boolean {

        setViewPaddingNavigation(mBinding.contentScrollView, this)

        //返回按钮
        mBinding.btnBack.setOnClickListener { onBackPressed() }

        // amberId must be read before isEditMode is computed below, since edit mode is nothing
        // more than this string being non-empty.
        amberId = intent?.extras?.getString("amberId")

        isUploadVideoMode = intent?.extras?.getBoolean("isUploadVideoMode", false) ?: false
        specialId = intent?.extras?.getString("specialId")

        //是否有amberId 有的话说明是编辑 无的话说明是发布
        isEditMode = !TextUtils.isEmpty(amberId)

        headerBinding = UploadPassHeaderBinding.inflate(layoutInflater)
        footerBinding = UploadPassFooterBinding.inflate(layoutInflater)

        //更换视频封面
        headerBinding?.tvChangeCover?.setOnClickListener { view: View -> onBtnChangeVideoCoverClick(view) }

        //更换视频
        headerBinding?.tvChangeVideo?.setOnClickListener { view: View ->
            onBtnVideoClick(view)
        }
        // The adapter gets imgDataList and maxImgCount. This class only ever changes imgDataList
        // in place and follows each change with a notify call; it never assigns a new list to it.
        imgAdapter = ImgPicAdapter(R.layout.creator_item_view_publish_img, imgDataList, maxImgCount)



        // A three-column grid with scrolling turned off in both directions, so the grid never
        // scrolls by itself.
        val manager = object : GridLayoutManager(applicationContext, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }

        mBinding.rvImages.layoutManager = manager
        mBinding.rvImages.adapter = imgAdapter

        val movableItemTouchHelperCallback = ItemDragCallback()
        imgAdapter?.let { movableItemTouchHelperCallback.setAdapter(it) }
        ItemTouchHelper(movableItemTouchHelperCallback).attachToRecyclerView(mBinding.rvImages)

        imgAdapter?.openItemClickListener = ::itemPicClickListener
        imgAdapter?.deleteItemClickListener = ::itemPicDelClickListener
        imgAdapter?.changeStatusListener = ::itemPicChangeStatusClickListener

        // The header and footer live inside the adapter, so every adapter position handed to the
        // item listeners is offset by headerLayoutCount: list index = adapter position −
        // headerLayoutCount.
        headerBinding?.root?.let { imgAdapter?.addHeaderView(it) }
        footerBinding?.root?.let { imgAdapter?.addFooterView(it) }

        //重新上传本地视频
        headerBinding?.ivReupload?.setOnClickListener { localVideoPath?.let { uploadVideo(it) } }
        headerBinding?.ivVideoCover?.setOnClickListener { view -> onBtnCoverClick(view) }
        footerBinding?.layoutChoosePass?.setOnClickListener { view -> onBtnChoosePassClick(view) }

        // The names cross over here: tapping tvContentStatusOff runs onBtnContentOnClick, which
        // selects the Off view and sets contentStatusOn to false, and tapping tvContentStatusOn
        // does the reverse.
        footerBinding?.tvContentStatusOff?.setOnClickListener { view -> onBtnContentOnClick(view) }
        footerBinding?.tvContentStatusOn?.setOnClickListener { view -> onBtnContentOffClick(view) }

        footerBinding?.tvPreviewOn?.setOnClickListener { view -> onBtnPreviewOnClick(view) }
        footerBinding?.tvPreviewOff?.setOnClickListener { view -> onBtnPreviewOffClick(view) }

        //发布时间
        footerBinding?.layoutChooseTime?.setOnClickListener { view -> onBtnChooseTimeClick(view) }

        mBinding.btnSubmit.setOnClickListener { view -> onBtnSubmitClick(view) }

        setPictureWindowAnimation(this)
        return true
    }

    /**
     * Registers every observer first and only then starts the PASS list load and either the detail
     * load (edit) or the first upload (publish). Each submit-result observer clears submitting and
     * dismisses loading before it checks the result, so a failed call lets the user submit again.
     */
    override fun initData() {
        //初始化View Model
        viewModel = ViewModelProvider(this)[UploadPassViewModel::class.java]
        // General failure handler: it dismisses loading and shows the message, but leaves the
        // upload and submit flags as they are.
        viewModel?.errorMessage?.observe(this) { message: String ->
            dismissLoading()
            ToastHelper.show(applicationContext, message)
        }
        // A failed cover upload clears coverUploading, so checkUploadIdle stops blocking, and
        // resets the header upload text.
        viewModel?.coverUploadError?.observe(this) { message: String ->
            //文件上传失败
            dismissLoading()
            ToastHelper.show(applicationContext, message)
            coverUploading = false
            headerBinding?.let { setCustomUploadText(it) }
        }
        // This stream drives the cover. When third is true, second becomes coverUrl, coverUploaded
        // is set and the image is shown. Otherwise first is passed to updateUploadProgress with
        // the flag false.
        viewModel?.videoUploadProgress?.observe(
            this
        ) { data: Triple<Float, String, Boolean> ->
            if (data.third) {
                coverUploaded = true
                dismissLoading()
                coverUrl = data.second
                headerBinding?.ivVideoCover?.let { Glide.with(this).load(coverUrl).into(it) }
                coverUploading = false
                headerBinding?.let { setCustomUploadText(it) }
            } else {
                headerBinding?.let { updateUploadProgress(it, false, data.first!!.toFloat()) }
            }
        }
        // A failed video clears videoUploading and switches the header into the failed state
        // (second flag true), where ivReupload can retry with localVideoPath.
        viewModel?.videoUploadError?.observe(this) { message: String? ->
            //文件上传失败
            dismissLoading()
            ToastHelper.show(applicationContext, "视频上传失败!")
            videoUploading = false
            headerBinding?.let { setUploadVideoVisibility(it, false, true) }
        }
        // This stream drives the video. On completion, second.first becomes videoUrl, and
        // second.second fills coverUrl only if no cover is set yet, so a cover the user already
        // uploaded is kept. Progress is passed to updateUploadProgress with the flag true.
        viewModel?.imageUploadProgress
            ?.observe(this) { data: Triple<Float, Pair<String?, String?>?, Boolean> ->

                if (data.third) {
                    Log.e("dev_upload", "上传信息：${JSON.toJSONString(data.second)}")

                    videoUrl = data.second?.first ?: ""

                    if (TextUtils.isEmpty(coverUrl)) {
                        coverUrl = data.second?.second ?: ""
                    }
                    videoUploading = false
                    headerBinding?.let { setUploadVideoVisibility(it, false, false) }
                } else {
                    headerBinding?.let { updateUploadProgress(it, true, data.first!!.toFloat()) }
                }
            }

        // Appends the uploaded URLs after the existing entries, then clears imageUploading and
        // closes the upload dialog.
        viewModel?.imageUploadResult?.observe(this) { imagesUrl: ArrayList<String> ->
            UploadManager.get(applicationContext).finishUploads()
            imageUploading = false

            // New images count as uploaded only when every current entry already does. Example:
            // placeholder only with uploadedCount 1, plus 3 URLs, gives size 4 and uploadedCount
            // 4.
            if (imgAdapter?.uploadedCount == imgDataList.size) {
                imgAdapter?.uploadedCount = (imgAdapter?.uploadedCount ?: 0) + imagesUrl.size
            }
            imgDataList.addAll(imagesUrl)
            // Once the grid holds more than maxImgCount entries with the placeholder at index 0,
            // the placeholder is dropped. Example: placeholder + 27 images + 3 new = 31, which
            // leaves 30 images and no add slot, with uploadedCount reduced by one.
            if (imgDataList.size > maxImgCount && TextUtils.isEmpty(imgDataList[0])) {
                imgDataList.removeAt(0)
                imgAdapter?.uploadedCount = (imgAdapter?.uploadedCount ?: 0) - 1
            }
            imgAdapter?.notifyDataSetChanged()
            toggleUploadDialog(this, false)
        }

        viewModel?.imageUploadProgressValue
            ?.observe(this) { progress: Float -> updateUploadDialogProgress(this, progress) }

        viewModel?.imageUploadFailed?.observe(this) { error: String ->
            imageUploading = false
            ToastHelper.show(applicationContext, error)
            toggleUploadDialog(this, false)
        }


        // Each emission carries the selected index and the whole list. The choose dialog re-posts
        // the same list with a new index, so this one observer handles both the first load and
        // later choices. data.first must be a valid index into data.second.
        viewModel?.passList?.observe(this) { data: Pair<Int, ArrayList<PushedPassListEntity>> ->
            selectedPassIndex = data.first
            footerBinding?.let {
                it.passImgCard.visibility = View.VISIBLE
                it.tvPassName.text = data.second[data.first].name
                Glide.with(applicationContext).load(data.second[data.first].img)
                    .into(it.ivPassImg)
            }
        }
        // On success the screen closes; on failure it stays open with the form intact, because the
        // flag and loading state were reset first.
        viewModel?.createResult?.observe(this) { result: Boolean ->
            submitting = false
            dismissLoading()
            if (!result) {
                return@observe
            }
            finish()
            ToastHelper.show(applicationContext, "发布成功!")
        }

        viewModel?.editResult?.observe(this) { result: Boolean ->
            submitting = false
            dismissLoading()
            if (!result) {
                return@observe
            }
            finish()
            ToastHelper.show(applicationContext, "发布成功!")
        }

        // mediaType "0" marks a video post. Any other value, null included, is filled in as an
        // image post.
        viewModel?.amberDetail?.observe(this) { detail: CreatorAmberDetailEntity ->
            dismissLoading()
            if ("0" == detail.mediaType) {
                fillVideoAmber(detail)
            } else {
                fillImageAmber(detail)
            }
        }

        viewModel?.editImageResult?.observe(this) { result: Boolean ->
            submitting = false
            dismissLoading()
            if (!result) {
                return@observe
            }
            finish()
            ToastHelper.show(applicationContext, "修改成功!")
        }

        viewModel?.editVideoResult?.observe(this) { result: Boolean ->
            submitting = false
            dismissLoading()
            if (!result) {
                return@observe
            }
            finish()
            ToastHelper.show(applicationContext, "修改成功!")
        }
        //加载数据
        //加载专辑内pass列表
        viewModel?.loadPassList(specialId)
        // Edit mode shows loading until the amberDetail observer fills the form. Publish mode sets
        // the defaults right away.
        if (isEditMode) {
            mBinding.btnSubmit.text = "保存"
            mBinding.tvTitle.text = "修改PASS动态"
            showLoadingView()
            viewModel?.loadAmber(amberId ?: "")
        } else {
            mBinding.tvTitle.text = "发布PASS动态"
            if (isUploadVideoMode) {
                // In publish video mode the upload starts at once; a missing extra sends an empty
                // path.
                localVideoPath = intent?.extras?.getString("localVideoPath")
                uploadVideo(localVideoPath ?: "")
            } else {
                // The list starts as just the add placeholder, counted as uploaded (uploadedCount
                // 1). That makes size equal uploadedCount, so imageUploadResult counts the
                // incoming images as uploaded too.
                imgDataList.clear()
                imgDataList.add("")
                imgAdapter?.uploadedCount = 1
                // This local name shadows the field and holds only the picked paths from the
                // intent, which addImages sends off for upload.
                val imgDataList: ArrayList<String>? = intent?.extras?.getStringArrayList("imgList")
                addImages(imgDataList ?: arrayListOf())
            }
            //默认内容状态
            footerBinding?.tvContentStatusOn?.performClick()
            //默认开启预览
            footerBinding?.tvPreviewOn?.performClick()
            //默认发布时间当前时间点
            footerBinding?.tvDeployTime?.text = dateFormat.format(Date())
        }
    }

    //视频发布时，点击更换封面按钮
    fun onBtnChangeVideoCoverClick(view: View?) {
        // Blocked while any upload runs, so a new cover can't race a video or cover upload still
        // in progress.
        if (!checkUploadIdle()) {
            return
        }
        // Edit mode takes the frame from the remote videoUrl and publish mode from the local file.
        val path = if (isEditMode) {
            //编辑时直接使用视频地址
            videoUrl
        } else {
            //发布时使用本地视频
            localVideoPath ?: ""
        }

        // Without a logged-in user the frame is dropped and no flag is set. Otherwise
        // coverUploading stays true until the cover completion or coverUploadError observer clears
        // it.
        extractVideoFrame(this, path) { bitmap: Bitmap ->
            val result = UserUtils.getLoginInfo()
            if (result == null) return@extractVideoFrame
            showLoadingView()

            coverUploading = true
            // 上传视频封面图片
            viewModel?.uploadCoverBitmap(result.id, result.tokens.access_token, bitmap)
        }

    }

    /**
     * 选择pass
     *
     * @param view
     */
    fun onBtnChoosePassClick(view: View?) {
        // The dialog is shown first and given its position and list afterwards. A selection writes
        // a new pair back into passList, and the passList observer then updates selectedPassIndex
        // and the footer card.
        val dialog = ChoosePublishPassDialog(this)
        Popups.Builder(this).maxWidth(-1).dismissOnTouchOutside(true).asCustom(dialog).show()

        dialog.setSelectedPosition(selectedPassIndex)
        dialog.setOnSelectListener { index: Int ->
            dialog.dismiss()
            val pair = viewModel?.passList?.value
            if (pair != null) {
                viewModel?.passList?.value = index to pair.second
            }
        }

        //数据
        viewModel?.passList?.value?.second?.let { dialog.setPassList(it) }
    }

    //点击选择时间
    private fun onBtnChooseTimeClick(view: View?) {
        // The picked time is stored only as the footer text, which every submit path reads back as
        // deployTime.
        showTimePicker(this) { time: String ->
            footerBinding?.tvDeployTime?.text = time
        }
    }

    /**
     * 加载图片
     *
     * @param ims
     */
    fun addImages(ims: ArrayList<String>) {
        // imageUploading is set before the call, so checkUploadIdle blocks other actions until
        // imageUploadResult or imageUploadFailed clears it.
        setEditViewsVisible(this, false)
        imageUploading = true
        viewModel?.uploadImages(ims)
        toggleUploadDialog(this, true)
    }

    //上传封面图片
    fun uploadCover(path: String) {
        // Missing login info sends empty id and token strings here instead of returning early as
        // the bitmap cover path does.
        coverUploading = true
        viewModel?.uploadCoverFile(
            UserUtils.getLoginInfo()?.id ?: "",
            UserUtils.getLoginInfo()?.tokens?.access_token ?: "",
            path
        )
    }

    //上传本地视频
    fun uploadVideo(path: String) {
        // Starts the upload, keeps the path for re-upload and preview, and empties imgDataList, so
        // a video post carries no images and onBackPressed sees an empty list.
        setEditViewsVisible(this, true)
        videoUploading = true
        viewModel?.uploadVideoFile(path)
        localVideoPath = path
        loadPreviewImages(this, localVideoPath ?: "")
        headerBinding?.let { setUploadVideoVisibility(it, true, false) }
        imgDataList.clear()
        imgAdapter?.notifyDataSetChanged()
    }

    //封面相关操作
    private var coverUrl = ""

    /**
     * coverUrl and videoUrl are set only by the upload observers or by the edit detail.
     * checkSubmitValid requires videoUrl in video mode, and both URLs go into the video request
     * bodies.
     */
    private var videoUrl = ""


    //点击发布按钮
    fun onBtnSubmitClick(view: View?) {
        // Blocks a second submit while one is pending. The flag is cleared by each result observer
        // and by every path that sends nothing.
        if (submitting) {
            return
        }
        // Set before any check. Every early return below and in checkSubmitValid resets it, and
        // the result observers reset it after a request.
        submitting = true
        if (isEditMode) {
            // Edit mode picks the path from the loaded detail's mediaType, not from
            // isUploadVideoMode. If the detail hasn't arrived yet, the flag is reset and nothing
            // is sent.
            val amberDetail = viewModel?.amberDetail?.value
            if (amberDetail != null) {
                if ("0" == amberDetail.mediaType) {
                    updateVideoAmber()
                } else {
                    updateImageAmber()
                }
            } else {
                submitting = false
            }

        } else if (isUploadVideoMode) {
            submitVideoAmber()
        } else {
            submitImageAmber()
        }
    }

    //提交视频
    private fun submitVideoAmber() {
        if (!checkSubmitValid()) {
            return
        }
        val pass = viewModel?.passList?.value?.second?.get(selectedPassIndex)

        // Request body for a new video post. contentStatus is inverted (contentStatusOn sends
        // "0"), while openPreview sends "1" when on.
        val `object` = JSONObject()
        `object`.put("specialId", specialId)
        `object`.put("videoUrl", videoUrl)
        `object`.put("coverUrl", coverUrl)
        `object`.put("contentStatus", if (contentStatusOn) "0" else "1")
        `object`.put("title", headerBinding?.etTitle?.text?.toString())
        `object`.put("description", headerBinding?.etDescription?.text?.toString())
        `object`.put("openPreview", if (openPreviewOn) "1" else "0")
        `object`.put("deployTime", footerBinding?.tvDeployTime?.text?.toString())
        showLoadingView()
        viewModel?.submitVideo(`object`.toString())
    }

    //提交图片
    private fun submitImageAmber() {
        if (!checkSubmitValid()) {
            return
        }
        val pass = viewModel?.passList?.value?.second?.get(selectedPassIndex)

        val `object` = JSONObject()
        `object`.put("specialId", specialId)
        `object`.put("title", headerBinding?.etTitle?.text?.toString())
        `object`.put("description", headerBinding?.etDescription?.text?.toString())

        // imgShowNum is uploadedCount, less one when the placeholder sits at index 0, and never
        // below 0. Example: placeholder + 5 images with uploadedCount 4 sends 3.
        var showImageNum = imgAdapter?.uploadedCount ?: 0

        //特殊判断处理是否展示占位添加键
        if (imgDataList.size > 0 && TextUtils.isEmpty(imgDataList[0])) {
            showImageNum -= 1
        }

        if (showImageNum < 1) {
            showImageNum = 0
        }

        `object`.put("imgShowNum", showImageNum)
        `object`.put("deployTime", footerBinding?.tvDeployTime?.text?.toString())

        // Only non-empty entries go into imgUrlList, so the placeholder never reaches the request.
        val array = JSONArray()
        for (item in imgDataList) {
            if (!TextUtils.isEmpty(item)) {
                array.add(item)
            }
        }
        `object`.put("imgUrlList", array)
        showLoadingView()
        viewModel?.submitImage(`object`.toString())
    }

    //编辑时回填图文动态
    private fun fillImageAmber(detail: CreatorAmberDetailEntity) {
        // Replaces imgDataList only when the detail has images. An entry with a null url becomes
        // "-" rather than empty, so it isn't taken for the placeholder. uploadedCount becomes the
        // number of images with contentStatus 0, and updateImageAmber later reads the first that
        // many entries as status 0.
        setEditViewsVisible(this, false)
        val list = detail.imgList ?: arrayListOf<Img>()
        var uploadImagesCount = 0

        if (list.size > 0) {

            imgDataList.clear()

            for (item in list) {
                imgDataList.add(item.url ?: "-")
                if (item.contentStatus == 0) {
                    uploadImagesCount++
                }
            }
        }

        imgAdapter?.uploadedCount = uploadImagesCount
        imgAdapter?.setShowAddButton(true)
        imgAdapter?.notifyDataSetChanged()

        //标题与描述
        headerBinding?.etTitle?.setText(detail.name)
        headerBinding?.etDescription?.setText(detail.profileStr)

        // The PASS chooser section is hidden in edit mode for both post types.
        footerBinding?.let { setPassSectionVisible(it, false) }

        //时间
        footerBinding?.tvDeployTime?.setText(detail.deployTime)
    }

    //编辑时回填视频动态
    private fun fillVideoAmber(detail: CreatorAmberDetailEntity) {
        // Filling videoUrl and coverUrl from the detail lets the cover change and the submit
        // checks work without a new upload. Content status and preview are restored through
        // performClick, so the selected views and the two flags stay in step.
        setEditViewsVisible(this, true)
        val url = detail.videoUrl
        loadPreviewImages(this, url ?: "")

        videoUrl = detail.videoUrl ?: ""
        coverUrl = detail.coverUrl ?: ""

        //视频标题
        headerBinding?.etTitle?.setText(detail.name)
        headerBinding?.etDescription?.setText(detail.profileStr)

        footerBinding?.let { setPassSectionVisible(it, false) }

        //内容状态
        if ("0" == detail.contentStatus) {
            footerBinding?.tvContentStatusOn?.performClick()
        } else {
            footerBinding?.tvContentStatusOff?.performClick()
        }
        //预览
        if ("1" == detail.openPreview) {
            footerBinding?.tvPreviewOn?.performClick()
        } else {
            footerBinding?.tvPreviewOff?.performClick()
        }

        //时间
        footerBinding?.tvDeployTime?.setText(detail.deployTime)
    }

    //修改视频
    private fun updateVideoAmber() {
        if (!checkSubmitValid()) {
            return
        }

        val eObject = JSONObject()
        eObject.put("amberId", amberId)
        eObject.put("coverUrl", coverUrl)
        eObject.put("profileStr", headerBinding?.etDescription?.text?.toString())
        eObject.put("name", headerBinding?.etTitle?.text?.toString())
        eObject.put("contentStatus", if (contentStatusOn) "0" else "1")
        // While contentStatusOn is true the preview section is hidden, so openPreview is always
        // sent as "1" and the preview toggle is ignored.
        if (contentStatusOn) {
            eObject.put("openPreview", "1")
        } else {
            eObject.put("openPreview", if (openPreviewOn) "1" else "0")
        }
        eObject.put("deployTime", footerBinding?.tvDeployTime?.text?.toString())
        showLoadingView()
        viewModel?.updateVideo(eObject.toString())
    }

    //修改图文
    private fun updateImageAmber() {
        if (!checkSubmitValid()) {
            return
        }

        val amberDetail = viewModel?.amberDetail?.value

        val imgList = amberDetail?.imgList ?: arrayListOf()

        // If the loaded detail has no images, nothing is sent and submitting is reset without a
        // message.
        if (imgList.size == 0) {
            submitting = false
            return
        }

        val pass = viewModel?.passList?.value?.second?.get(selectedPassIndex)

        val eObject = JSONObject()
        eObject.put("amberId", amberId)
        eObject.put("profileStr", headerBinding?.etDescription?.text?.toString())
        eObject.put("name", headerBinding?.etTitle?.text?.toString())
        eObject.put("deployTime", footerBinding?.tvDeployTime?.text?.toString())

        val uploadCount = imgAdapter?.uploadedCount ?: 0

        // Maps each original URL to its server id, so entries keep their ids after reordering.
        // URLs added in this session aren't in the map, and org.json's put with a null value
        // leaves the key out, so those entries go without an id.
        val imgIdMap = hashMapOf<String, String>()
        for (item in imgList) {
            imgIdMap[item.url ?: ""] = item.id ?: ""
        }

        val imgArray = JSONArray()
        // Status follows list position: an index below uploadCount sends 0, the rest send 1.
        // Example: uploadCount 2 and list [a, b, c] gives a:0, b:0, c:1. Empty entries are skipped
        // but still take up an index.
        for (i in imgDataList.indices) {
            if (TextUtils.isEmpty(imgDataList[i])) continue
            val imgParam = JSONObject()
            if (i < uploadCount) {
                imgParam.put("contentStatus", 0)
            } else {
                imgParam.put("contentStatus", 1)
            }
            imgParam.put("id", imgIdMap[imgDataList[i]])
            imgParam.put("url", imgDataList[i])
            imgArray.add(imgParam)
        }

        eObject.put("imgList", imgArray)

        showLoadingView()
        viewModel?.updateImage(eObject.toString())
    }

    /**
     * Moves one image across the border between the uploaded block at the front of the list and
     * the rest, shifting uploadedCount by one. i is an adapter position. Example with one header,
     * uploadedCount 3, tapping list index 1 (i=2): newPosition = 3+1−1 = 3, the item moves to
     * index 2 and uploadedCount becomes 2.
     */
    private fun itemPicChangeStatusClickListener(i: Int) {
        //未满且非编辑时，首位为添加占位
        var isTip =
            if (maxImgCount == imgDataList.size || isEditMode) 0 else 1
        //减去头部数量
        val headerLayoutCount = imgAdapter?.headerLayoutCount ?: 0
        val position = i - headerLayoutCount

        //已上传数为0时计入添加占位
        var uploadedCount = imgAdapter?.uploadedCount ?: 0
        // A zero count is raised to isTip, so the placeholder slot is treated as already inside
        // the uploaded block.
        if (uploadedCount == 0) {
            uploadedCount = 0 + isTip
        }
        val newPosition: Int
        if (position < uploadedCount) {
            newPosition = uploadedCount + headerLayoutCount - 1
            // Tapping the last item of the block needs no move; shrinking the count alone puts the
            // border in front of it.
            if (i == newPosition) {
                //设置为待上传
                imgAdapter?.uploadedCount = uploadedCount - 1
                imgAdapter?.notifyItemChanged(i)
                return
            }
            val move = imgDataList[position]

            imgDataList.removeAt(position)

            imgDataList.add(uploadedCount - 1, move)

            imgAdapter?.notifyItemMoved(i, newPosition)
            imgAdapter?.uploadedCount = uploadedCount - 1
        } else {
            newPosition = uploadedCount + headerLayoutCount
            // The first item after the block joins it just by growing the count, with no move.
            if (i == newPosition) {
                //设置为已上传
                imgAdapter?.uploadedCount = uploadedCount + 1
                imgAdapter?.notifyItemChanged(i)
                return
            }

            val move = imgDataList[position]

            imgDataList.removeAt(position)

            imgDataList.add(uploadedCount, move)

            imgAdapter?.notifyItemMoved(i, newPosition)
            imgAdapter?.uploadedCount = uploadedCount + 1
        }

        //刷新重新加载更新状态
        handler.postDelayed({ imgAdapter?.notifyItemChanged(newPosition) }, 300)
    }

    //点击图片：首位为空时选择图片，否则查看大图
    private fun itemPicClickListener(position: Int, imageView: ImageView) {
        // The first slot after the header is the add button when imgDataList[0] is empty. The
        // picker limit is maxImgCount minus the real images, e.g. 30 − (5 − 1) = 26.
        if (position == (imgAdapter?.headerLayoutCount ?: 0) && TextUtils.isEmpty(imgDataList[0])) {
            chooseUploadImage(this,(maxImgCount - (imgDataList.size - 1)),false)
        } else {
            //减去头部数量
            val index = position - (imgAdapter?.headerLayoutCount ?: 0)
            // The index includes the placeholder offset, so it points into imgDataList as passed.
            showBigPicture(this,index, imageView, imgDataList)
        }
    }

    //点击删除按钮事件
    private fun itemPicDelClickListener(position: Int) {
        //减去头部数量
        val headerLayoutCount = imgAdapter?.headerLayoutCount ?: 0
        imgDataList.removeAt(position - headerLayoutCount)

        // If removal leaves the list empty or without a leading placeholder, one is put back at
        // index 0, counted as uploaded, and the whole grid refreshes.
        if (imgDataList.size == 0 || !TextUtils.isEmpty(imgDataList[0])) {
            imgDataList.add(0, "")
            imgAdapter?.uploadedCount = (imgAdapter?.uploadedCount ?: 0) + 1
            imgAdapter?.notifyDataSetChanged()
        } else {
            var isTip =
                if (maxImgCount == imgDataList.size) 0 else 1
            val size = imgAdapter?.uploadedCount ?: 0
            // Otherwise the count drops only when the removed list index was inside the uploaded
            // block, e.g. removing index 2 with uploadedCount 3 leaves 2.
            if (position - headerLayoutCount + 1 <= size) {
                imgAdapter?.uploadedCount = (imgAdapter?.uploadedCount ?: 0) - 1
            }
            imgAdapter?.notifyItemRemoved(position)
        }
    }

    //更换视频事件
    fun onBtnVideoClick(view: View?) {
        // Blocked while uploads run. Otherwise pending uploads are cancelled before the picker
        // opens for a single video.
        if (!checkUploadIdle()) {
            return
        }
        //取消当前上传
        UploadManager.get(applicationContext).cancelUploads()
        chooseUploadImage( this,1,true)
    }

    /**
     * Format of the default deploy time written to the footer in publish mode and sent back as
     * deployTime.
     */
    var dateFormat: SimpleDateFormat = SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss",
        Locale.SIMPLIFIED_CHINESE
    )
    /**
     * Backing list for the image grid. An empty string at index 0 is the add placeholder; the
     * other entries are uploaded URLs, or "-" for an edited image with no URL.
     */
    private var imgDataList = arrayListOf<String>()

    /**
     * Main-thread handler used only for the delayed refresh after a status move.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Upper bound on grid entries, used by imageUploadResult, the picker limit and isTip.
     */
    private var maxImgCount = 30

    //内容状态：true 提交 "0"，false 提交 "1"
    private var contentStatusOn: Boolean = true
    /**
     * Sent as openPreview "1" when true; set only by the two preview click handlers.
     */
    private var openPreviewOn: Boolean = true


    //点击封面，浏览
    fun onBtnCoverClick(view: View?) {
        // Cancels uploads, then previews the best available cover: the remote coverUrl when
        // editing or after a cover upload, otherwise a cached local thumbnail. On first use that
        // thumbnail is made from the local video and cached in localCoverPath.
        UploadManager.get(applicationContext).cancelUploads()
        if (isEditMode) {
            showImageGallery(this,coverUrl)
        } else if (coverUploaded) {
            showImageGallery(this,coverUrl)
        } else if (TextUtils.isEmpty(localCoverPath)) {
            //生成视频缩略图后浏览
            createVideoThumbFileAsync(this, localVideoPath ?: "") {
                localCoverPath = it
                showImageGallery(this,it)
            }

        } else {
            showImageGallery(this,localCoverPath)
        }
    }


    /**
     * Empty until the first thumbnail is generated; onBtnCoverClick uses the empty check to decide
     * whether to generate one.
     */
    private var localCoverPath: String = ""


    fun onBtnContentOnClick(view: View?) {
        footerBinding?.tvContentStatusOff?.isSelected = true
        footerBinding?.tvContentStatusOn?.isSelected = false
        contentStatusOn = false
        footerBinding?.let { setPreviewSectionVisible(it, true) }
    }

    /**
     * Hides the preview section because, while contentStatusOn is true, updateVideoAmber always
     * sends openPreview "1".
     */
    fun onBtnContentOffClick(view: View?) {
        footerBinding?.tvContentStatusOff?.isSelected = false
        footerBinding?.tvContentStatusOn?.isSelected = true
        contentStatusOn = true
        footerBinding?.let { setPreviewSectionVisible(it, false) }
    }

    fun onBtnPreviewOffClick(view: View?) {
        footerBinding?.tvPreviewOn?.isSelected = false
        footerBinding?.tvPreviewOff?.isSelected = true
        openPreviewOn = false
    }

    fun onBtnPreviewOnClick(view: View?) {
        footerBinding?.tvPreviewOn?.isSelected = true
        footerBinding?.tvPreviewOff?.isSelected = false
        openPreviewOn = true
    }

    /**
     * Any pause, including another activity covering this one, cancels uploads through
     * UploadManager.
     */
    override fun onPause() {
        super.onPause()
        UploadManager.get(applicationContext).cancelUploads()
    }

    /**
     * Leaves at once when nothing is uploading or entered. Otherwise a bottom dialog runs
     * super.onBackPressed when its callback fires.
     */
    override fun onBackPressed() {
        if (videoUploading || coverUploading || imageUploading || !TextUtils.isEmpty(
                videoUrl
            ) || imgDataList.size > 0 || !TextUtils.isEmpty(headerBinding?.etTitle?.text) || !TextUtils.isEmpty(
                headerBinding?.etDescription?.text
            )
        ) {

            // A list holding only the placeholder counts as empty when the title and description
            // are also empty, so a fresh image publish screen closes without asking.
            if (imgDataList.size == 1 && TextUtils.isEmpty(imgDataList[0])
                && TextUtils.isEmpty(headerBinding?.etTitle?.text)
                && TextUtils.isEmpty(headerBinding?.etDescription?.text)
            ) {
                super.onBackPressed()
                return
            }

            showBottomDialog(this@UploadPassDynamicActivity){
                super.onBackPressed()
            }

        } else {
            super.onBackPressed()
        }
    }

    /**
     * 检查是否可以提交上传
     *
     * @return
     */
    private fun checkSubmitValid(): Boolean {
        // Each failing check resets submitting, because onBtnSubmitClick set it before calling
        // here. The PASS lookup uses getOrNull, so an empty or unloaded list fails with a toast.
        if (!checkUploadIdle()) {
            submitting = false
            return false
        }
        val pass = viewModel?.passList?.value?.second?.getOrNull(selectedPassIndex)
        if (pass == null) {
            submitting = false
            ToastHelper.show(applicationContext, "请选择所属PASS！")
            return false
        }
        val title = headerBinding?.etTitle?.text?.toString()
        if (TextUtils.isEmpty(title)) {
            submitting = false
            ToastHelper.show(applicationContext, "请填写动态标题！")
            return false
        }
        if (isUploadVideoMode) {
            if (TextUtils.isEmpty(videoUrl)) {
                submitting = false
                ToastHelper.show(applicationContext, "请上传动态视频！")
                return false
            }
        } else {
            // In image publish mode a size of 1 means only the placeholder is present; edit mode
            // skips this check.
            if (imgDataList.size == 1 && !isEditMode) {
                submitting = false
                ToastHelper.show(applicationContext, "请上传动态图片！")
                return false
            }
        }
        return true
    }

    /**
     * 是否可以进行下一步操作
     *
     * @return
     */
    private fun checkUploadIdle(): Boolean {
        //正在上传视频
        if (videoUploading) {
            // Checks video, then cover, then image, and shows a toast only for the first busy
            // upload.
            ToastHelper.show(applicationContext, "视频上传中...请稍等")
            return false
        }
        //正在上传视频封面
        if (coverUploading) {
            ToastHelper.show(applicationContext, "视频封面上传中...请稍等")
            return false
        }
        if (imageUploading) {
            ToastHelper.show(applicationContext, "图片上传中...请稍等")
            return false
        }
        return true
    }
}
