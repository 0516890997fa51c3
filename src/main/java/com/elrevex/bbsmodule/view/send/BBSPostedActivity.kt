/*
 * Composes a group post made of text plus either a list of uploaded images or one uploaded video
 * with an optional cover. Picking or capturing media calls onImagesSelected, onImageSelected or
 * onVideoSelected. Each of these sets the shared uploading flag, locks input and starts an upload
 * on BBSPostedViewModel. The LiveData observers in initData clear the flag and store the returned
 * image addresses in imgDataList, or the video pair in videoInfo. Choosing one media kind clears
 * the other, and header views offset every adapter position in the image grid. Submitting builds a
 * JSON body from the text, video pair, group id and images, and the screen closes when the view
 * model reports success.
 */
package com.elrevex.bbsmodule.view.send

import android.animation.AnimatorSet
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.bumptech.glide.Glide
import com.elrevex.bbsmodule.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.CommonUploadDialog
import com.elrevex.resourcelib.entity.JSInterfaceEvent
import com.luck.picture.lib.style.PictureSelectorStyle
import com.lxj.xpopup.util.KeyboardUtils
import ef.BBSPostedViewModel
import ef.PublishImgAdapter
import gl.UploadTaskManager
import ll.ImgItemTouchCallback
import org.greenrobot.eventbus.EventBus
import com.valmelio.commonlibrary.utils.ToastUtils
import ve.BBSPostedBinding
import ve.HeadViewPublishBinding
import ve.HeadViewVideoBinding
import org.json.JSONArray
import org.json.JSONObject

class BBSPostedActivity : BaseActivity<BBSPostedBinding>() {

    companion object {
        /**
         * Intent extra key whose string value initData copies into groupId, which is sent as
         * groupId in the publish JSON.
         */
        private const val PARAM_GROUP_ID = "groupID"
    }


    private var viewModel: BBSPostedViewModel? = null
    /**
     * Header holding the video player, cover and video buttons. It is inflated in setupViews but
     * only added to the adapter by bindVideoHeader, so whether its root has a parent tells whether
     * it is showing.
     */
    var headViewVideoBinding: HeadViewVideoBinding? = null
        private set
    /**
     * Header holding the content field. It is added once in setupViews, so headerLayoutCount is at
     * least one and every adapter position is offset by it.
     */
    private var headViewBinding: HeadViewPublishBinding? = null

    var uploadDialog: CommonUploadDialog? = null
    private var groupId: String = ""

    private var imgAdapter: PublishImgAdapter? = null
    /**
     * Backing list shared with imgAdapter, holding image addresses returned by uploads; its first
     * markedCount entries form the marked area. Every change here needs a matching notify call on
     * the adapter.
     */
    private var imgDataList: ArrayList<String> = ArrayList()
    val pictureSelectorStyle = PictureSelectorStyle()
    private var videoPath = ""
    /**
     * Filled when the video upload completes. first is sent as videoUrl and second as
     * videoCoverUrl; a cover upload replaces only second.
     */
    var videoInfo: Pair<String, String>? = null
    private var animatorSet = AnimatorSet()
    /**
     * Main-looper handler for the delayed keyboard call and for the delayed item refresh after a
     * move.
     */
    private var handler = Handler(Looper.getMainLooper())

    /**
     * 正在上传中
     */
    private var uploading = false

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun createBinding(): BBSPostedBinding {
        return BBSPostedBinding.inflate(layoutInflater)
    }

    override fun setupViews(): Boolean {
        mViewBinding.ivBack.setOnClickListener { onBackPressed() }
        headViewBinding = HeadViewPublishBinding.inflate(layoutInflater)

        headViewVideoBinding = HeadViewVideoBinding.inflate(layoutInflater)
        mViewBinding.ivTakePhoto.setOnClickListener(this::onTakePhotoClick)
        mViewBinding.ivPickImage.setOnClickListener(this::onPickImageClick)
        mViewBinding.tvPublish.setOnClickListener(this::onSubmitClick)
        // Three-column grid of images shown below the header views.
        mViewBinding.rvImages.layoutManager = GridLayoutManager(this.applicationContext, 3)
        imgAdapter = PublishImgAdapter(R.layout.bbs_item_view_publish_img, imgDataList, false)
        val callback = ImgItemTouchCallback()
        imgAdapter?.let {
            // Binds the touch callback to the same adapter, so drag gestures act on imgAdapter and
            // its list.
            callback.bindAdapter(it)
        }
        val itemTouchHelper = ItemTouchHelper(callback)
        mViewBinding.rvImages.adapter = imgAdapter
        itemTouchHelper.attachToRecyclerView(mViewBinding.rvImages)
        // Keeps the header with the text field visible even while imgDataList is empty.
        imgAdapter?.setHeaderWithEmptyEnable(true)
        headViewBinding?.root?.let {
            this.imgAdapter?.addHeaderView(it)
        }
        headViewVideoBinding?.ivCover?.setOnClickListener(this::onPreviewVideoClick)
        headViewVideoBinding?.tvPickVideo?.setOnClickListener(this::onPickVideoClick)
        headViewVideoBinding?.tvSetCover?.setOnClickListener(this::onSetCoverBtnClickListener)
        headViewVideoBinding?.ivDeleteVideo?.setOnClickListener(this::onRemoveVideoClick)
        imgAdapter?.setItemPicClickListener(this::itemPicClickListener)
        imgAdapter?.setItemPicDelClickListener(this::itemPicDelClickListener)
        imgAdapter?.setItemPicChangeStatusClickListener(this::itemPicChangeStatusClickListener)
        handler.postDelayed(
            {
                headViewBinding?.etContent?.let {
                    KeyboardUtils.g(it)
                }
            }, 300
        )
        return true
    }

    /**
     * Toggles an image between the marked area and the rest by moving it to the boundary. Example:
     * with header count 1, marked count 2 and list A B C D E, tapping adapter position 4 (D,
     * realPos 3) gives refreshIndex 3. D is removed and inserted at 2, giving A B D C E, and the
     * count becomes 3.
     */
    private fun itemPicChangeStatusClickListener(position: Int) {
        val headerLayoutCount = imgAdapter?.headerLayoutCount ?: 0
        val realPos = position - headerLayoutCount
        val markedCount = imgAdapter?.markedCount() ?: 0
        var refreshIndex: Int = 0
        /**
         * 标记区内的图片移到标记区末尾并移出标记区，否则移到标记区末尾并加入标记区
         */
        if (realPos < markedCount) {
            // Adapter position of the last marked item. If the tapped item is already there,
            // lowering the count alone unmarks it without moving anything.
            refreshIndex = headerLayoutCount + markedCount - 1
            if (position == refreshIndex) {
                imgAdapter?.updateMarkedCount(markedCount - 1)
                imgAdapter?.notifyItemChanged(position)
                return
            }
            //移除原位置
            val removePath = imgDataList[realPos]
            imgDataList.removeAt(realPos)
            //插入到标记区末尾
            imgDataList.add(markedCount - 1, removePath)
            imgAdapter?.notifyItemMoved(position, refreshIndex)
            imgAdapter?.updateMarkedCount(markedCount - 1)
        } else {
            // Adapter position of the first unmarked item; tapping that item only needs the count
            // raised.
            refreshIndex = headerLayoutCount + markedCount
            if (position == refreshIndex) {
                imgAdapter?.updateMarkedCount(markedCount + 1)
                imgAdapter?.notifyItemChanged(position)
                return
            }
            //移除原位置
            val removePath = imgDataList[realPos]
            imgDataList.removeAt(realPos)
            //插入到标记区末尾
            imgDataList.add(markedCount, removePath)
            imgAdapter?.notifyItemMoved(position, refreshIndex)
            imgAdapter?.updateMarkedCount(markedCount + 1)
        }

        // notifyItemMoved only moves the row and does not rebind it, so the moved item is redrawn
        // 300 ms later to show its new marked state. The early-return cases above rebind at once
        // and skip this step.
        handler.postDelayed(
            {
                imgAdapter?.notifyItemChanged(refreshIndex)
            }, 300
        )

    }

    private fun itemPicClickListener(position: Int, view: ImageView) {
        val headerLayoutCount = imgAdapter?.headerLayoutCount ?: 0
        // Converts the adapter position to a list index by subtracting the header count before
        // opening the preview over imgDataList.
        val itemPos = position - headerLayoutCount
        openImagePreview(
            this, itemPos, view, imgDataList
        )
    }

    /**
     * Registers the view model observers. Each upload observer clears uploading and unlocks input
     * on both success and failure, so a started upload keeps the screen locked only until one of
     * them fires.
     */
    override fun initData() {
        groupId = intent?.extras?.getString(PARAM_GROUP_ID, "") ?: ""
        viewModel = ViewModelProvider(this).get(BBSPostedViewModel::class.java)
        viewModel?.toastMsg?.observe(this, {
            dismissLoading()
            ToastUtils.showToast(
                applicationContext, it
            )
        })
        // Finishes the upload task and drops any video header, since images and video exclude each
        // other. It then appends the returned addresses after the existing ones and redraws the
        // whole grid.
        viewModel?.imgUploadSuccess?.observe(this, { picList ->
            UploadTaskManager.getInstance(applicationContext)
                .finishUpload()
            uploading = false
            setInputEnabled(
                true
            )
            removeVideoHeader()
            imgDataList.addAll(picList)
            imgAdapter?.notifyDataSetChanged()
            setLoadingState(
                false
            )
        })
        viewModel?.imgUploadProgress?.observe(this, { uploadProgress ->
            setUploadProgress(
                uploadProgress
            )
        })
        viewModel?.imgUploadError?.observe(this, { errorMsg ->
            uploading = false
            setInputEnabled(
                true
            )
            setLoadingState(
                false
            )
            ToastUtils.showToast(
                applicationContext, errorMsg
            )
        })

        viewModel?.videoUploadError?.observe(this, { errorMsg ->
            uploading = false
            setInputEnabled(
                true
            )
            headViewVideoBinding?.let {
                setVideoHeaderState(
                    it, processing = false, error = true
                )
            }
            ToastUtils.showToast(
                applicationContext, errorMsg
            )
        })

        // The triple carries progress in first, the video pair in second and a completion flag in
        // third. Until third is true, only progress is shown.
        viewModel?.videoUploadResult?.observe(this,
            { result: Triple<Float, Pair<String, String>, Boolean> ->
                if (result.third) {
                    //上传完成
                    UploadTaskManager.getInstance(applicationContext)
                        .finishUpload()
                    uploading = false
                    setInputEnabled(
                        true
                    )

                    headViewVideoBinding?.let {
                        setVideoHeaderState(
                            it, processing = false, error = false
                        )
                    }
                    // Stored only on completion, so the submit and back checks see no video while
                    // the upload is still running.
                    videoInfo = result.second
                } else {
                    showUploadProgress(
                        true, result.first
                    )
                }
            })

        // A failed cover upload resets the header but keeps the earlier videoInfo.
        viewModel?.coverUploadError?.observe(this, { msg ->
            uploading = false
            setInputEnabled(
                true
            )
            headViewVideoBinding?.let {
                resetVideoHeader(
                    it
                )
            }
            ToastUtils.showToast(
                applicationContext, msg
            )
        })
        viewModel?.coverUploadProgress?.observe(this, { value ->
            showUploadProgress(
                false, value
            )
        })
        viewModel?.coverUploadSuccess?.observe(this, { url ->
            uploading = false
            setInputEnabled(
                true
            )
            headViewVideoBinding?.let {
                resetVideoHeader(
                    it
                )
            }
            // Keeps the video address and replaces only the cover address.
            videoInfo = Pair(videoInfo?.first ?: "", url)
            headViewVideoBinding?.ivCover?.let {
                Glide.with(
                    applicationContext
                ).load(url).into(it)
            }
        })
        // status.first is the success flag and status.second is the message shown in both cases.
        // On success, an event tagged refresh_bbs_chat_msg is posted on the default EventBus
        // before the screen closes.
        viewModel?.publishResult?.observe(this, { status ->
            dismissLoading()
            if (status.first) {
                ToastUtils.showToast(
                    applicationContext, status.second
                )
                EventBus.getDefault()
                    .post(JSInterfaceEvent("refresh_bbs_chat_msg"))
                finish()
            } else {
                ToastUtils.showToast(
                    applicationContext, status.second
                )
                //如果提交失败，则设置提交按钮为可用状态
                mViewBinding.tvPublish
                    .isEnabled = true
            }
        })
    }

    /**
     * Removes the video header only when it is attached, checked through its root's parent, so
     * calling it with no video showing does nothing.
     */
    private fun removeVideoHeader() {
        headViewVideoBinding?.let {
            if (it.root.parent != null) {
                imgAdapter?.removeHeaderView(it.root)
            }
        }
    }

    /**
     * Removes the entry at the list index (position minus headers) and animates only that row.
     */
    private fun itemPicDelClickListener(position: Int) {
        val headerLayoutCount = imgAdapter?.headerLayoutCount ?: 0
        val itemPos = position - headerLayoutCount
        imgDataList.removeAt(itemPos)
        imgAdapter?.notifyItemRemoved(position)
    }

    private fun onPickImageClick(view: View) {
        KeyboardUtils.d(
            window
        )
        if (uploading) {
            // Every picker entry point refuses to start while an upload is running.
            ToastUtils.showToast(applicationContext, "内容上传中...请稍后")
            return
        }
        // 从相册选择图片
        pickImages(
            30 - imgDataList.size
        )
    }

    private fun onTakePhotoClick(view: View) {
        KeyboardUtils.d(
            window
        )
        // 拍照

        if (uploading) {
            ToastUtils.showToast(applicationContext, "内容上传中...请稍后")
            return
        }

        takePhoto(
            this
        )
    }

    /**
     * Switches the grid to video mode by resetting the marked count, clearing all images and
     * adding the video header once. It then loads the local file into the player, cover and
     * background. Retry uploads the same path again through onVideoSelected.
     */
    private fun bindVideoHeader() {
        headViewVideoBinding?.also {
            this.imgAdapter?.updateMarkedCount(0)
            imgDataList.clear()
            if (it.root.parent == null) {
                this.imgAdapter?.addHeaderView(it.root)
            }
            imgAdapter?.notifyDataSetChanged()
            it.videoPlayer.loadVideo(this,videoPath)
            Glide.with(
                applicationContext
            ).load(videoPath).into(it.ivCover)

            Glide.with(
                applicationContext
            ).load(videoPath).into(it.ivVideoBg)

            it.tvRetry.setOnClickListener {
                onVideoSelected(videoPath)
            }
        }
    }

    /**
     * Detaches the header and clears the path and video pair, so the submit and back checks no
     * longer see a video.
     */
    private fun onRemoveVideoClick(view: View) {
        headViewVideoBinding?.root?.let {
            if (it.parent != null) {
                imgAdapter?.removeHeaderView(it)
            }
        }
        videoPath = ""
        videoInfo = null
    }

    /**
     * Disables the publish button first so repeated taps cannot publish twice. Every early return
     * turns it back on, and a failed publish result does so in its observer.
     */
    private fun onSubmitClick(view: View) {
        mViewBinding.tvPublish
            .isEnabled = false
        KeyboardUtils.d(
            window
        )
        if (uploading) {
            ToastUtils.showToast(applicationContext, "内容上传中...请稍后")
            mViewBinding.tvPublish
                .isEnabled = true
            return
        }
        val text: String? = headViewBinding?.etContent?.text?.toString()
        // Requires text, a finished video or at least one image; a cover on its own does not
        // count.
        if (TextUtils.isEmpty(text) && TextUtils.isEmpty(videoInfo?.first) && imgDataList.size < 1) {
            ToastUtils.showToast(applicationContext, "请填写发帖的信息")
            //如果提交失败，则设置提交按钮为可用状态
            mViewBinding.tvPublish
                .isEnabled = true
            return
        }
        showLoadingView()
        val json = JSONObject()

        json.put(
            "text", text
        )
        // org.json removes a key when put with null, so with no video the videoUrl and
        // videoCoverUrl keys are left out of the body.
        json.put(
            "videoUrl", videoInfo?.first
        )
        json.put(
            "videoCoverUrl", videoInfo?.second
        )
        json.put(
            "groupId", groupId
        )

        // picList is added only when there are images, as a JSON array in list order, so marked
        // images come first.
        if (imgDataList.size > 0) {
            val picArray = JSONArray()
            imgDataList.forEach {
                picArray.put(it)
            }
            json.put(
                "picList", picArray
            )
        }
        val jsonStr = json.toString()

        viewModel?.publish(jsonStr)
    }

    /**
     * Asks for confirmation while an upload runs or while any text, video or image exists.
     * super.onBackPressed is passed to confirmExit as its onExit callback.
     */
    override fun onBackPressed() {
        // 获取文本内容
        val text: String? = headViewBinding?.etContent?.text?.toString()
        val videoName: String? = videoInfo?.first
        // 检查是否为空
        if (uploading || !TextUtils.isEmpty(text) || !TextUtils.isEmpty(videoName) || imgDataList.size > 0) {
            confirmExit(
                this, onExit = {
                    super.onBackPressed()
                })
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        KeyboardUtils.d(
            window
        )
        super.onDestroy()
    }

    /**
     * Entry point for picked images: it locks input and shows the loading state before the upload
     * starts. It clears the video path and pair here, while the video header itself is removed in
     * imgUploadSuccess.
     */
    fun onImagesSelected(ims: ArrayList<String>) {
        uploading = true
        setInputEnabled(
            false
        )
        setLoadingState(
            true
        )
        viewModel?.uploadImages(ims)
        videoPath = ""
        videoInfo = null
    }

    /**
     * Single-path variant that applies the same lock and video reset as onImagesSelected before
     * uploading one image.
     */
    fun onImageSelected(path: String) {
        uploading = true
        setInputEnabled(
            false
        )
        viewModel?.uploadImage(path)
        videoPath = ""
        videoInfo = null
    }

    /**
     * Starts the video upload and shows the header in its processing state. It then clears the
     * images and attaches the header through bindVideoHeader. videoInfo is filled only once
     * videoUploadResult reports completion.
     */
    fun onVideoSelected(path: String) {
        videoPath = path
        uploading = true
        setInputEnabled(
            false
        )
        viewModel?.uploadVideo(path)
        headViewVideoBinding?.also {
            setVideoHeaderState(
                it, processing = true, error = false
            )
        }
        imgDataList.clear()

        bindVideoHeader()
    }

    /**
     * 选择视频
     */
    private fun onPickVideoClick(view: View) {
        if (uploading) {
            ToastUtils.showToast(applicationContext, "内容上传中...请稍后")
            return
        }
        pickVideo(this, 1, true)
    }

    /**
     * Extracts a frame from the local video and uploads it as the cover. The uploading check and
     * the null-bitmap check run inside the callback, after extraction has finished.
     */
    private fun onSetCoverBtnClickListener(view: View) {
        extractVideoCover(
            this, videoPath, { bitmap ->
                if (uploading) {
                    ToastUtils.showToast(applicationContext, "内容上传中...请稍后")
                    return@extractVideoCover
                }
                if (bitmap == null) {
                    ToastUtils.showToast(applicationContext, "视频截帧失败！")
                    return@extractVideoCover
                }
                uploading = true
                setInputEnabled(
                    false
                )
                viewModel?.uploadCover(
                    bitmap
                )
            })
    }

    /**
     * Previews the uploaded video address held in videoInfo, not the local path.
     */
    private fun onPreviewVideoClick(view: View) {
        previewVideo(
            this, videoInfo?.first ?: ""
        )
    }
}
