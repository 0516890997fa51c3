package com.elrevex.artistmodule.view.dynamic

import android.graphics.Bitmap
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.TextureView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ItemDynamicCommentInfo
import com.elrevex.artistmodule.viewmodel.DynamicDetailViewModel
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.video.ijk.VideoPlayerManager
import adapter.DynamicDialogBinding
import databinding.DynamicDetailBinding
import databinding.DynamicDetailActivityBinding
import helper.ImageUrlHelper

class DynamicDetailActivity : BaseActivity<DynamicDetailActivityBinding>(), pm.g_2,
    pm.e_2, PlatformActionListener {

    private var isFirstLoad: Boolean = true
    private var binding: DynamicDetailBinding? = null
    private var commentBinding: DynamicDialogBinding? = null
    private var commentAdapter: DynamicCommentAdapter? = null
    private var commentPage: Int = 1
    private var viewModel: DynamicDetailViewModel? = null
    private var isFromMineModule: Boolean = false
    private var hasDataChanged: Boolean = false

    private var dynamicId: String? = null
    private var replyText: String? = null
    private var alphe = 0f
    private var currentIndex = 0
    private var imageUrls = ArrayList<String>()
    private var commentList = ArrayList<ItemDynamicCommentInfo>();
    private var isRefreshing = false
    private var commentCount = 0
    private var pageSize = 0
    private var mainHandler = Handler(Looper.getMainLooper())

    fun loadHeaderImage() {
        val action = viewModel?.creatorAction?.value
        // Nothing is loaded or bound when the detail binding is absent.
        var headView = binding ?: return
        val imagUrl = action?.picList?.run {
            when {
                // A null first entry is treated as an empty URL.
                size > 0 -> get(0) ?: ""
                else -> ""
            }
        } ?: ""
        // True when the first picture status is 0, or when the status list is null or empty.
        val imageStatus = action?.picContentStatusList?.run {
            when {
                size > 0 -> get(0) == 0
                else -> true
            }
        } ?: true
        val id = viewModel?.creatorAction?.value?.userId ?: ""
        Glide.with(this).asBitmap().load(imagUrl).into(object : ma.c_2<Bitmap>() {
            override fun onResourceReady(
                bitmap: Bitmap,
                transition: na.d_2<in Bitmap>?
            ) {
                val finalHeight: Float
                val finalWidth: Float
                when {
                    // Landscape and square images fill the available width, e.g. 800x400 with
                    // 1000px available becomes 1000x500.
                    bitmap.height <= bitmap.width -> {
                        finalWidth =
                            getScreenWidth() - getHorizontalMargin() * 2
                        finalHeight =
                            bitmap.height * finalWidth / bitmap.width
                    }

                    // Tall images whose width/height ratio is under 0.6 are fitted by height, e.g.
                    // a 300x600 bitmap with 1000px available gets height 1000 and width 500.
                    bitmap.width * 1.0f / bitmap.height < 0.6 -> {
                        finalHeight =
                            getScreenWidth() - getHorizontalMargin() * 2
                        finalWidth =
                            bitmap.width * finalHeight / bitmap.height
                    }

                    else -> {
                        finalWidth =
                            getScreenWidth() - getHorizontalMargin() * 2
                        finalHeight =
                            bitmap.height * finalWidth / bitmap.width
                    }
                }

                val headImgParams = headView.headImg.layoutParams as ConstraintLayout.LayoutParams
                headImgParams.height = finalHeight.toInt()
                headImgParams.width = finalWidth.toInt()
                headView.headImg.layoutParams = headImgParams
                headView.imgOnlyLayout.visibility = View.VISIBLE
                // The lock badge is shown only to the author, on their own image whose first
                // status is not 0.
                headView.icImgOnlyLock.visibility =
                    if (!imageStatus && id == UserUtils.getLoginInfo()?.id) View.VISIBLE else View.GONE

                // The image is blurred only when its first status is not 0, the viewer is not
                // subscribed and the viewer is not the author.
                if (!imageStatus && ("true" != viewModel?.subscribeState?.value?.first?.subStatus && id != UserUtils.getLoginInfo()?.id)) {
                    // On Android 12 and later the blur is a view-level RenderEffect; older
                    // versions blur the bitmap through BlurredImageTarget instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        Glide.with(applicationContext).load(ImageUrlHelper.convertUrl(imagUrl))
                            .into(headView.headImg);
                        // 创建模糊效果
                        val blurShader = RenderEffect.createBlurEffect(
                            30f,  // 水平方向的模糊半径
                            30f,  // 垂直方向的模糊半径
                            Shader.TileMode.CLAMP  // 边缘的填充模式
                        )

                        // 将模糊效果应用到图片上
                        headView.headImg.setRenderEffect(blurShader)
                    } else {
                        Glide.with(applicationContext).asBitmap().load(ImageUrlHelper.convertUrl(imagUrl))
                            .into(BlurredImageTarget(headView, this@DynamicDetailActivity))
                    }
                } else {
                    // Clears any blur left by an earlier load so an image that is now viewable
                    // shows sharp.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        headView.headImg.setRenderEffect(null);
                    }
                    headView.headImg.setImageBitmap(bitmap)
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })

        headView.headImg.setOnClickListener {
            if (imageStatus) {
                when {
                    id == UserUtils.getLoginInfo()?.id -> {}
                    "true" == viewModel?.subscribeState?.value?.first?.subStatus -> {}
                    else -> showSubscribeDialog(false)
                }
            } else if (id == UserUtils.getLoginInfo()?.id || "true" == viewModel?.subscribeState?.value?.first?.subStatus) {
                ImageActivity.browseImages(
                    this@DynamicDetailActivity,
                    arrayListOf(imagUrl),
                    0,
                    false
                )
            } else if (id != UserUtils.getLoginInfo()?.id) {
                val uuid = viewModel?.creatorAction?.value?.contentUuid
                val userId = viewModel?.creatorAction?.value?.userId
                val autherName = viewModel?.creatorAction?.value?.author
                // Content whose status is not "0" prompts a subscription and logs the event;
                // status "0" hands off to CreatorManager instead.
                if ("0" != viewModel?.creatorAction?.value?.contentStatus) {
                    showSubscribeDialog(false)
                    eventAction(
                        extra = "{\"uuid\":\"${uuid}\", \"creator\":\"${autherName}\"}",
                        pageId = zkcy_fte,
                        sectionId = zkcy_ftf,
                        targetId = "UPAA007A",
                        eventId = 1002,
                        uuid = uuid,
                        name = autherName,
                        authorId = userId
                    )
                } else {
                    CreatorManager.go(
                        true,
                        this@DynamicDetailActivity,
                        uuid,
                        "JPAA004A",
                        pageId = zkcy_fte,
                        sectionId = zkcy_ftf
                    )
                }

            } else {
                ImageActivity.browseImages(
                    this@DynamicDetailActivity,
                    arrayListOf(imagUrl),
                    0,
                    false
                )
            }
        }
    }

    fun showDownloadDialog(url: String) {
        val dialog = CommonBtmListDialog(this, "图片下载", arrayListOf("下载"))
        dialog.setActions({ downloadImage(url) }, {})
        am.a_2.a_3(this).j(false).a(dialog).show()
        dialog.setCancelVisible(false)
    }

    fun refreshCommentItem(
        position: Int,
        comments: ArrayList<ItemDynamicCommentInfo>,
        isLike: Boolean,
        rootNodeLoveCount: String,
        replyCount: Int,
        replyText: String?
    ) {
        // The position counts header views, but commentList does not, e.g. with one header,
        // position 3 maps to commentList[2].
        val headViewCount = commentAdapter?.headerLayoutCount ?: 0
        // The position must not be less than the header count, or the index is negative.
        val index = position - headViewCount
        commentList[index].like = isLike.toString()
        commentList[index].zan_count = rootNodeLoveCount
        commentList[index].replys = comments
        commentList[index].reply_count = replyCount.toString()
        if (replyText != null) {
            this.replyText = replyText
            binding?.tvCommentHint?.text = formatCommentHint(replyText)
        }
        // The adapter position, not the list index, is what the adapter expects here.
        commentAdapter?.notifyItemChanged(position)
    }

    fun requestCommentAction(isLike: Boolean, position: Int) {
        // Converts the adapter position to a commentList index, as in refreshCommentItem.
        val index = position - (commentAdapter?.headerLayoutCount ?: 0)
        showLoading()
        viewModel?.likeComment(commentList[index]._id ?: "", isLike, position)
    }

    fun refreshVideoState() {
        val topBinding = binding
        val action = viewModel?.creatorAction?.value
        topBinding?.backgroundView?.visibility = View.VISIBLE
        // The full video is allowed for the author, for content with status "0", or for a
        // subscriber.
        val canWatch = if ((viewModel?.creatorAction?.value?.userId ?: "") == UserUtils.getLoginInfo()?.id) {
            true
        } else if ("0" == viewModel?.creatorAction?.value?.contentStatus) {
            true
        } else {
            if ("true" == viewModel?.subscribeState?.value?.first?.subStatus) {
                true
            } else {
                false
            }
        }

        // While the business status is "updating", the subscribe button is disabled and shows that
        // notice.
        if (viewModel?.subscribeState?.value?.first?.business_status == "updating") {
            topBinding?.tvSubscribe?.text = "运营结束,正在升级中"
            topBinding?.tvSubscribe?.isEnabled = false
        } else {
            topBinding?.tvSubscribe?.text = "立即订阅"
            topBinding?.tvSubscribe?.isEnabled = true
        }

        // openPreview lets a viewer without access play videoPreviewUrl instead of the locked
        // cover.
        if (canWatch || viewModel?.creatorAction?.value?.openPreview == true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                topBinding?.videoCover?.setRenderEffect(null);
            }
            topBinding?.videoLockLayout?.visibility = View.GONE
            // Playback binds only once the TextureView surface is available; otherwise
            // playCreatorVideo retries after 200 ms.
            if (topBinding?.videoContainer?.findViewById<TextureView?>(com.elrevex.resourcelib.R.id.auto_texture_view)?.isAvailable == true) {
                VideoPlayerManager.getInstance().bindContainer(topBinding.videoContainer).play(
                    this@DynamicDetailActivity,
                    if (canWatch) {
                        action?.videoUrl ?: ""
                    } else {
                        action?.videoPreviewUrl ?: ""
                    }
                )
            } else {
                topBinding?.videoContainer?.postDelayed({
                    playCreatorVideo(canWatch, action)
                }, 200)
            }
        } else {
            topBinding?.videoLockLayout?.visibility = View.VISIBLE
            loadVideoCover()
        }
    }

    fun initImageGrid() {
        val action = viewModel?.creatorAction?.value
        binding?.rvImages?.visibility = View.VISIBLE
        // Cleared first so a reload replaces the grid contents instead of appending duplicates.
        imageUrls.clear()
        imageUrls.addAll(action?.picList ?: arrayListOf())
        commentBinding =
            DynamicDialogBinding(
                R.layout.artist_item_dynamic_detail_more_img,
                imageUrls,
                action?.contentStatus,
                action?.picContentStatusList,
                viewModel?.subscribeState?.value?.first?.subStatus == "true",
                action?.userId ?: ""
            )
        binding?.rvImages?.run {
            layoutManager = GridLayoutManager(
                context,
                if (imageUrls.size == 4) {
                    2
                } else {
                    3
                }
            )
            adapter = commentBinding
        }
        val userId = viewModel?.creatorAction?.value?.userId ?: ""
        // This refers to the same list object as imageUrls, not a copy, so clicks see its contents
        // at click time.
        val imageList = imageUrls
        commentBinding?.setOnItemClickListener { _, _, position ->
            ImageActivity.browseImages(this@DynamicDetailActivity, imageList, position, false)
            eventAction(
                extra = "{\"uuid\":\"${action?.contentUuid}\", \"creator\":\"${action?.author}\",\"inset_pos\":\"1\", \"dynamic_type\":\"${action?.contentMediaType}\", \"img_state\":\"${
                    if (userId == UserUtils.getLoginInfo()?.id) {
                        "open"
                    } else if ("0" == viewModel?.creatorAction?.value?.contentStatus) {
                        "open"
                    } else {
                        if ("true" == viewModel?.subscribeState?.value?.first?.subStatus) {
                            "open"
                        } else {
                            if (action?.picContentStatusList?.get(position) == 0) {
                                "cover"
                            } else {
                                "open"
                            }
                        }
                    }

                }\"}",
                pageId = zkcy_fte,
                sectionId = zkcy_ftd,
                targetId = if (position == 0) "JPBA001A" else null,
                altId = if (position == 1) "JPBA002A" else null,
                uuid = viewModel?.creatorAction?.value?.contentUuid,
                name = viewModel?.creatorAction?.value?.author,
                authorId = viewModel?.creatorAction?.value?.userId,
                eventId = 1000
            )
        }
    }


    override fun initView(): Boolean {
        val bundle = intent?.extras
        dynamicId = bundle?.getString("dynamicID")
        // Both flags default to false when the extras or keys are missing.
        isFromMineModule = bundle?.getBoolean("fromMineModule", false) ?: false
        hasDataChanged = bundle?.getBoolean("needCallBack", false) ?: false
        getViewBinding().btnBack.setOnClickListener { onBackClick(this@DynamicDetailActivity, it) }
        getViewBinding().btnShare.setOnClickListener {
            showShareDialog(it)
        }
        getViewBinding().btnComment.setOnClickListener {
            onCommentClick(it)
        }
        getViewBinding().btnDownload.setOnClickListener { onDownloadClick(it) }
        getViewBinding().btnSubscribe.setOnClickListener { onSubscribeClick(it) }
        getViewBinding().btnLike.setOnClickListener { toggleDynamicLike(it) }
        getViewBinding().etComment.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
        initRefreshLayout()
        return false
    }

    fun initRefreshLayout() {
        getViewBinding().refreshLayout.J(true)
        getViewBinding().refreshLayout.G(false)
        getViewBinding().refreshLayout.N(this)
        getViewBinding().refreshLayout.M(this)
    }
}
