/*
 * Drives a screen for composing and publishing a post, either a public dynamic or paid
 * subscription content, chosen by the isPrivate extra. Picking images or a video hands the files
 * to PublishPrivateDynamicViewModel for upload. The LiveData observers registered in initData
 * append the returned image URLs to imgDataList or store the video pair in videoInfo, and they
 * clear isUploading so the add buttons work again. imgDataList feeds a grid adapter that has a
 * text header and a video header, which is added and removed as needed. Publishing sends the text,
 * media, per-image types and any Weibo token obtained through WBChat authorization.
 */
package com.elrevex.minemodule.view.uploaddynamic

import adapter.PublishImgAdapter
import am.a_2
import android.animation.AnimatorSet
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.elrevex.creator.view.upload.img.ItemDragCallback
import com.elrevex.minemodule.R
import com.elrevex.minemodule.dialog.BindWbTipDialog
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.CommonUploadDialog
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.ResultEntity
import com.elrevex.resourcelib.platform.WBChat
import com.elrevex.resourcelib.platform.WbChatInfo
import com.elrevex.resourcelib.platform.sendMessage
import com.luck.picture.lib.style.PictureSelectorStyle
import com.valmelio.commonlibrary.base.BaseApplication
import databinding.ActivityPublishPrivateDynamicBinding
import databinding.HeaderVideoBinding
import databinding.PublishHeaderBinding
import upload.UploadHelper
import viewmodel.PublishPrivateDynamicViewModel
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.DisplayUtils

class PublishPrivateDynamicActivity : BaseActivity<ActivityPublishPrivateDynamicBinding>(),
    PlatformActionListener {

    /**
     * Set when a publish request starts and cleared by the weiboResult and publishError observers,
     * so repeated taps on the publish button send only one request.
     */
    private var isSubmitting: Boolean = false

    override fun isShowTitleBar(): Boolean {
        return false
    }

    /**
     * Read once from the intent extras in initView. It selects the titles, what btnOpenPreview
     * means, whether onResume refreshes, and how imgTypeList and the publish flags are built.
     */
    private var isPrivate: Boolean = false
    private var viewModel: PublishPrivateDynamicViewModel? = null

    private var headerBinding: PublishHeaderBinding? = null
    private var headViewVideo: HeaderVideoBinding? = null


    override fun createBinding(): ActivityPublishPrivateDynamicBinding {
        return ActivityPublishPrivateDynamicBinding.inflate(layoutInflater)
    }

    private var imgAdapter: PublishImgAdapter? = null
    /**
     * Image URLs in display order. The list is handed to the adapter, and each change made to it
     * here is followed by a notify call. Adapter positions include header views, so the handlers
     * subtract headerLayoutCount before indexing into this list.
     */
    private var imgDataList = ArrayList<String>()
    /**
     * True from the moment an image, video or cover upload starts until its success or error
     * observer runs. It gates the add buttons, publishing and leaving the screen without a prompt.
     */
    private var isUploading: Boolean = false
    /**
     * first is passed to publish as the video value and second as the cover value. A cover upload
     * replaces only second, and selecting images resets the whole pair to null.
     */
    var videoInfo: Pair<String, String>? = null

    private var platform: IPlatform? = null
    private var wbChatInfo: WbChatInfo? = null
    var uploadDialog: CommonUploadDialog? = null

    override fun initView(): Boolean {
        isPrivate = intent?.extras?.getBoolean("isPrivate", false) ?: false
        // The same toggle means different things in the two modes. onSubmitClick passes its
        // checked state to a different publish argument depending on isPrivate.
        binding.btnOpenPreview.text = if (isPrivate) "打开15s视频预览" else "同步到微博"
        binding.tvTitle.text = if (isPrivate) "发布付费订阅内容" else "发布动态"
        binding.ivBack.setOnClickListener { onBackPressed() }

        headerBinding = PublishHeaderBinding.inflate(layoutInflater)
        // The video header is only inflated here. showVideoHeader attaches it to the adapter and
        // removeVideoHeader detaches it.
        headViewVideo = HeaderVideoBinding.inflate(layoutInflater)
        binding.btnAddVideo.setOnClickListener(::onAddVideoClick)
        binding.btnAddImg.setOnClickListener(::onAddImgClick)
        binding.btnPublish.setOnClickListener(::onSubmitClick)

        binding.rvImg.layoutManager = GridLayoutManager(applicationContext, 3)

        imgAdapter = PublishImgAdapter(R.layout.mine_item_view_publish_img, imgDataList, isPrivate)
        // The drag callback gets the adapter, and the touch helper attached below lets grid items
        // be reordered by dragging.
        val itemDragAndSwipeCallback = ItemDragCallback()
        imgAdapter?.let {
            itemDragAndSwipeCallback.setAdapter(it)
        }
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)

        binding.rvImg.run {
            adapter = imgAdapter
        }
        itemTouchHelper.attachToRecyclerView(binding.rvImg)
        // Keeps the header visible even when imgDataList is empty, so the text input always shows.
        imgAdapter?.setHeaderWithEmptyEnable(true)
        headerBinding?.root?.let {
            imgAdapter?.run {
                addHeaderView(it)
            }
        }

        headViewVideo?.let { bind ->
            bind.ivCover.setOnClickListener(::onPreviewClick)
            bind.tvChangeCover.setOnClickListener(::onPickImgClick)
            bind.tvSetCover.setOnClickListener(::onSetCoverClick)
        }
        imgAdapter?.setItemPicClickListener(::itemPicClickListener)
        imgAdapter?.setItemPicDelClickListener(::itemPicDelClickListener)
        imgAdapter?.setItemPicChangeStatusClickListener(::itemPicChangeStatusClickListener)

        binding.btnBindWeibo.setOnClickListener(::onBindWeiboClick)

        setPictureWindowAnimation(this)


        return true
    }


    override fun initData() {
        viewModel =
            ViewModelProvider(this)[PublishPrivateDynamicViewModel::class.java]

        // General errors only dismiss the loading indicator and show a toast. isSubmitting is not
        // cleared here.
        viewModel?.errorMessage()?.observe(this) {
            dismissLoading()
            ToastUtils.showToast(applicationContext, it)
        }

        // 上传图片成功
        viewModel?.imgList()?.observe(this) {
            // Image upload finished: the video header is removed and the new URLs are appended
            // after any images already in the list. In private mode the preview toggle is then
            // hidden.
            UploadHelper.getInstance(applicationContext).onUploadFinished()
            isUploading = false
            setUploadButtonsEnabled(!isUploading)
            removeVideoHeader()
            imgDataList.addAll(it)
            imgAdapter?.notifyDataSetChanged()
            toggleUploadDialog(false)
            if (isPrivate) {
                binding.btnOpenPreview.isVisible = false
            }
        }

        viewModel?.uploadProgress()?.observe(this) {
            updateUploadDialogProgress(it)
        }

        viewModel?.imgUploadError()?.observe(this) {
            isUploading = false
            setUploadButtonsEnabled(!isUploading)
            toggleUploadDialog(false)
            ToastUtils.showToast(applicationContext, it)
        }

        viewModel?.videoUploadError()?.observe(this) {
            isUploading = false
            setUploadButtonsEnabled(!isUploading)
            headerVideoBinding?.setVideoUploadState(false, true)
            ToastUtils.showToast(applicationContext, it)
        }

        // it.third marks completion. Until then, it.first is a progress value for the video
        // upload. On completion, it.second becomes videoInfo.
        viewModel?.videoUploadResult()?.observe(this) {
            if (it.third) {
                UploadHelper.getInstance(applicationContext).onUploadFinished()
                isUploading = false
                setUploadButtonsEnabled(!isUploading)
                headerVideoBinding?.setVideoUploadState(false, false)
                videoInfo = it.second
                if (isPrivate) {
                    binding.btnOpenPreview.isVisible = true
                }
            } else {
                updateUploadProgress(true, it.first)
            }
        }

        viewModel?.videoUploadFailed()?.observe(this) {
            isUploading = false
            setUploadButtonsEnabled(!isUploading)
            headerVideoBinding?.setCustomUploadText()
            ToastUtils.showToast(applicationContext, it)
        }

        viewModel?.coverUploadProgress()?.observe(this) {
            updateUploadProgress(false, it)
        }
        viewModel?.coverUploadSuccess()?.observe(this) {
            isUploading = false
            setUploadButtonsEnabled(!isUploading)
            headerVideoBinding?.setCustomUploadText()
            // Keeps the existing video value and swaps in the new cover URL. If videoInfo was
            // null, the video value becomes empty.
            videoInfo = videoInfo?.first.orEmpty() to it
            headerVideoBinding?.ivCover?.let { it1 -> Glide.with(applicationContext).load(it).into(it1) }
        }

        viewModel?.userInfo()?.observe(this) {
            // A weiboStatus of "2" or "3" hides the bind button and shows btnOpenPreview. Any
            // other value does the reverse. The view model is refreshed from onResume only in
            // public mode.
            val show = it.weiboStatus != "2" && it.weiboStatus != "3"
            binding.btnBindWeibo.isVisible = show
            binding.btnOpenPreview.isVisible = !show
        }

        viewModel?.placeholder()?.observe(this) {
        }

        // An expired token triggers a view model refresh.
        viewModel?.tokenExpired()?.observe(this) {
            viewModel?.refresh()
        }

        viewModel?.weiboResult()?.observe(this) {
            isSubmitting = false
            dismissLoading()
            // If the token has expired, Weibo authorization starts again, creating the WBChat
            // platform if needed. Its result arrives in onComplete, and the user must then publish
            // again. Any other result counts as success and closes the screen.
            if (it?.tokenOutOfDate == true) {
                if (platform == null || platform !is WBChat) {
                    platform = WBChat().initData(BaseApplication.httpContext.getContext()).observe(this)
                        .setPlatFormActionListener(this)
                }
                platform?.auth(this, "")
            } else {
                ToastUtils.showToast(applicationContext, "发布成功！")
                finish()
            }
        }
        viewModel?.publishError()?.observe(this) {
            dismissLoading()
            isSubmitting = false

            ToastUtils.showToast(applicationContext, it)
        }
    }

    /**
     * Moves the tapped image across the boundary between the first getPrivateCount() entries (the
     * private group) and the rest (the public group). Example with 1 header, a private count of 3
     * and the list [a,b,c,d,e]: tapping position 2 (b) moves b to index 2, giving [a,c,b,d,e], and
     * the count becomes 2. Tapping position 5 (e) moves e to index 3, giving [a,b,c,e,d], and the
     * count becomes 4.
     */
    private fun itemPicChangeStatusClickListener(from: Int) {

        val headerLayoutSize = imgAdapter?.headerLayoutCount ?: 0
        val real = from - headerLayoutSize
        val privateEnd = imgAdapter?.getPrivateCount() ?: 0
        if (real < privateEnd) {//私密
            val lastPosPrivate = headerLayoutSize + privateEnd - 1
            // The tapped item is already the last private one, so lowering the count moves it into
            // the public group without any reordering.
            if (from == lastPosPrivate) {
                imgAdapter?.setPrivateCount((privateEnd - 1))
                imgAdapter?.notifyItemChanged(from)
                return
            }
            val data = imgDataList[real]
            imgDataList.removeAt(real)
            imgDataList.add(privateEnd - 1, data)
            imgAdapter?.notifyItemMoved(from, lastPosPrivate)
            imgAdapter?.setPrivateCount((privateEnd - 1))
            // The rebind is posted 300 ms later so that it runs after the move animation started
            // by notifyItemMoved.
            handler.postDelayed({
                imgAdapter?.notifyItemChanged(lastPosPrivate)
            }, 300L)
        } else {//公开
            val lastPosPublic = headerLayoutSize + privateEnd
            // The tapped item is already the first public one, so raising the count is enough.
            if (from == lastPosPublic) {
                imgAdapter?.setPrivateCount(privateEnd + 1)
                imgAdapter?.notifyItemChanged(from)
                return
            }
            val data = imgDataList[real]
            imgDataList.removeAt(real)
            imgDataList.add(privateEnd, data)
            imgAdapter?.notifyItemMoved(from, lastPosPublic)
            imgAdapter?.setPrivateCount(privateEnd + 1)
            handler.postDelayed({
                imgAdapter?.notifyItemChanged(lastPosPublic)
            }, 300L)

        }
    }

    private fun itemPicClickListener(position: Int, imgView: ImageView) {
        val headerLayoutSize = imgAdapter?.headerLayoutCount ?: 0
        showBigPicture(this, position - headerLayoutSize, imgView, imgDataList)
    }

    private fun itemPicDelClickListener(position: Int) {
        val headerLayoutSize = imgAdapter?.headerLayoutCount ?: 0
        // Converts the adapter position to a list index. With 1 header, position 3 removes index
        // 2. notifyItemRemoved still takes the adapter position.
        imgDataList.removeAt(position - headerLayoutSize)
        imgAdapter?.notifyItemRemoved(position)
    }

    private fun onBindWeiboClick(view: View) {
        if (platform == null || platform !is WBChat) {
            platform =
                WBChat().initData(BaseApplication.httpContext.getContext()).observe(this)
                    .setPlatFormActionListener(this)
        }
        // Confirming the tip dialog dismisses it and starts WBChat authorization. The dialog is
        // shown through the a_2 chain with 320dp converted to pixels.
        val dialog = BindWbTipDialog(this)
        dialog.setSureClickListener {
            dialog.dismiss()
            platform?.auth(this, "")
        }
        a_2.a_3(this)
            .p(true)
            .q(DisplayUtils.convertDp2Pixel(320f, this).toInt())
            .a(dialog)
            .show()
    }

    private fun onAddImgClick(view: View) {
        if (isUploading) {
            ToastUtils.showToast(applicationContext, "内容上传中...请稍后")
            return
        }
        // Requests only the free slots out of 18. With 5 images already in the list, up to 13 more
        // can be picked.
        chooseUploadImage(18 - imgDataList.size)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // forwards the Weibo authorization result to the platform event handler
        if (requestCode == 32973) {
            sendMessage(
                25,
                ResultEntity(
                    requestCode,
                    resultCode,
                    data,
                    this
                )
            )
        }
    }

    override fun onBackPressed() {
        // The screen closes at once only when there is no video, no images, no text and no upload
        // in progress. Otherwise showSelectDialog asks first, and the callback closes the screen.
        if (TextUtils.isEmpty(videoInfo?.first) && imgDataList.size <= 0 && TextUtils.isEmpty(headerBinding?.etContent?.text) && !isUploading) {
            super.onBackPressed()
        } else {
            showSelectDialog(context = this, callback = {
                super.onBackPressed()
            })
        }
    }

    override fun onCancel(platform: IPlatform) {
    }

    override fun onComplete(platform: IPlatform, resp: PlatformResp) {
        if (platform is WBChat) {
            // The response is cast to WbChatInfo without a check. The saved uid and token are
            // reused by onSubmitClick, and the uid also forms the blog home link sent to
            // bindAccount.
            wbChatInfo = resp as WbChatInfo
            val blogHomeUrl = "https://weibo.com/u/${wbChatInfo?.uid}"
            viewModel?.bindAccount("微博", blogHomeUrl)
            viewModel?.bindWeibo(wbChatInfo?.uid ?: "", wbChatInfo?.accessToken ?: "")
        }
    }

    override fun onError(platform: IPlatform, throwable: Throwable) {
    }

    override fun onResume() {
        super.onResume()
        if (isPrivate) {
            return
        }
        viewModel?.refresh()
    }

    private fun onAddVideoClick(view: View) {
        if (isUploading) {
            ToastUtils.showToast(applicationContext, "内容上传中...请稍后")
            return
        }
        this.chooseUploadVideo()
    }

    private fun onSubmitClick(view: View) {
        // Publishing is blocked while a request is in flight or an upload is running, so the lists
        // sent always reflect finished uploads.
        if (isSubmitting) return
        if (isUploading) {
            ToastUtils.showToast(applicationContext, "内容上传中...请稍后")
            return
        }
        isSubmitting = true
        showLoading()

        viewModel?.publish(
            !isPrivate,
            headerBinding?.etContent?.text?.toString().orEmpty(),
            imgDataList,
            videoInfo?.first.orEmpty(),
            videoInfo?.second.orEmpty(),
            wbChatInfo?.accessToken.orEmpty(),
            wbChatInfo?.expiresIn?.toString().orEmpty(),
            wbChatInfo?.uid.orEmpty(),
            if (isPrivate) {
                false
            } else {
                // In public mode the toggle's state fills this argument, and the last argument is
                // always false. Private mode does the opposite.
                binding.btnOpenPreview.isChecked
            },
            imgTypeList,
            if (isPrivate) {
                binding.btnOpenPreview.isChecked
            } else {
                false
            }
        )

        if (videoInfo != null) {
            Log.e("PublishDynamic", "当前发布视频类型动态" + JSON.toJSONString(videoInfo))
        } else if (imgDataList.size > 0) {
            Log.e("PublishDynamic", "当前发布图片类型动态" + JSON.toJSONString(imgDataList))
        }
    }


    /**
     * Builds one type per image, in list order. In private mode, indices below getPrivateCount()
     * get 0 and the rest get 1: with 4 images and a count of 2, the result is [0,0,1,1]. Public
     * mode gives all 0. An empty list gives an empty result.
     */
    private val imgTypeList: ArrayList<Int>
        get() {
            val typeList = arrayListOf<Int>()
            if (imgDataList.size == 0) return typeList
            val privateSize = imgAdapter?.getPrivateCount() ?: 0
            imgDataList.forEachIndexed { index, _ ->
                if (isPrivate) {
                    if (index < privateSize) {
                        typeList.add(0)
                    } else {
                        typeList.add(1)
                    }
                } else {
                    typeList.add(0)
                }
            }
            return typeList
        }


    val headerVideoBinding: HeaderVideoBinding?
        get() {
            return headViewVideo
        }

    /**
     * Starting an image upload clears coverPath and videoInfo, so images and video are not both
     * sent to publish.
     */
    fun onImagesSelected(ims: ArrayList<String>) {
        isUploading = true
        setUploadButtonsEnabled(!isUploading)
        toggleUploadDialog(true)
        viewModel?.uploadImages(ims)

        coverPath = ""
        videoInfo = null
    }

    fun onVideoSelected(path: String) {
        isUploading = true
        setUploadButtonsEnabled(!isUploading)
        viewModel?.uploadVideo(path)
    }

    private var coverPath = ""

    /**
     * Stores the path so that reupload and frame capture can reuse it. It then marks the header as
     * uploading, clears the images and shows the video header.
     */
    fun onCoverSelected(path: String) {
        coverPath = path
        isUploading = true
        setUploadButtonsEnabled(!isUploading)
        viewModel?.uploadCover(path)
        headerVideoBinding?.setVideoUploadState(true, false)
        imgDataList.clear()
        showVideoHeader()

    }

    private fun removeVideoHeader() {
        val h = headViewVideo ?: return
        // A parent means the header is currently attached, so removal is only attempted when there
        // is something to remove.
        if (h.root.parent != null) imgAdapter?.removeHeaderView(h.root)

    }

    private fun showVideoHeader() {
        val video = headViewVideo ?: return
        // Showing video resets the private count and the image list before any header change.
        // Attaching only when there is no parent avoids adding the same view twice.
        imgAdapter?.setPrivateCount(0)
        imgDataList.clear()
        if (video.root.parent == null) imgAdapter?.run {
            addHeaderView(video.root)
        }
        imgAdapter?.notifyDataSetChanged()
        video.videoPlayer.setVideoPath(this, coverPath)
        Glide.with(applicationContext).load(coverPath).into(video.ivCover)
        Glide.with(applicationContext).load(coverPath).into(video.ivCoverBg)
        // Reupload repeats onCoverSelected with the stored coverPath.
        video.btnReupload.setOnClickListener {
            onCoverSelected(coverPath)
        }

    }

    val selectorStyle = PictureSelectorStyle()

    private fun onPickImgClick(view: View) {
        if (isUploading) {
            ToastUtils.showToast(applicationContext, "内容上传中...请稍后")
            return
        }
        this.chooseUploadImage(1, true)
    }

    private fun onSetCoverClick(view: View) {
        // The busy check runs inside the frame callback, after a frame has been captured from
        // coverPath. A null frame shows a toast instead of uploading.
        getVideoFrame(coverPath) { bitmap ->
            if (isUploading) {
                ToastUtils.showToast(applicationContext, "内容上传中...请稍后")
                return@getVideoFrame
            }
            if (bitmap == null) {
                ToastUtils.showToast(applicationContext, "视频截帧失败！")
                return@getVideoFrame
            }
            isUploading = true
            setUploadButtonsEnabled(!isUploading)
            viewModel?.saveCover(bitmap)
        }
    }

    private fun onPreviewClick(view: View) {
        // The gallery shows the cover value (videoInfo.second), which is empty before a cover
        // exists.
        showImageGallery(this, videoInfo?.second.orEmpty())
    }

    private var animatorSet = AnimatorSet()
    /**
     * A main-looper handler used for the delayed rebinds in the status toggle.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
}
