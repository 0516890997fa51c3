package com.elrevex.artistmodule.view.dynamic

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.artistmodule.entity.ItemDynamicCommentInfo
import com.elrevex.artistmodule.viewmodel.DynamicDetailViewModel
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.entity.JSInterfaceEvent
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.utils.UserUtils
import dialog.DynamicDialogBinding
import org.greenrobot.eventbus.EventBus
import listener.OnLoadMoreListener
import listener.OnRefreshListener
import toast.ToastUtils
import viewbinding.DynamicDetailActivityBinding
import viewbinding.DynamicDetailBinding
import util.DateFormatUtils
import util.ImageUrlHelper

class DynamicDetailActivity : BaseActivity<DynamicDetailActivityBinding>(), OnLoadMoreListener,
    OnRefreshListener, PlatformActionListener {

    var binding: DynamicDetailBinding? = null
    var commentBinding: DynamicDialogBinding? = null

    var headerOffset = 0f
    var headerHeight = 0
    var commentPage = 1
    lateinit var platform: IPlatform
    var viewModel: DynamicDetailViewModel? = null
    var commentAdapter: DynamicCommentAdapter? = null
    var dynamicId: String? = null
    var isFromMineModule = false
    var hasDataChanged = false
    var imageUrls: ArrayList<String>? = null
    lateinit var commentList: ArrayList<ItemDynamicCommentInfo>
    var commentCount = 0
    var pageSize = 10
    var mainHandler = Handler(Looper.getMainLooper())

    /**
     * Maps cardType to header child visibility. 0, 1, 2, 3 and 6 keep the relay card. 5 keeps it
     * and shows imgDeleteStatus. Any other value hides the card and shows imgDeleteStatus.
     */
    fun updateCardVisibility(detailBinding: DynamicDetailBinding, cardType: Int) {

        when (cardType) {
            1 -> {
                detailBinding.itemRelayCard.visibility = View.VISIBLE
                detailBinding.cardVideo.visibility = View.GONE
                detailBinding.cardSingleImg.visibility = View.VISIBLE
                detailBinding.multImgRecyclerView.visibility = View.GONE
                detailBinding.imgDeleteStatus.visibility = View.GONE
                detailBinding.typeMusicContent.visibility = View.GONE
            }
            2 -> {
                detailBinding.itemRelayCard.visibility = View.VISIBLE
                detailBinding.cardVideo.visibility = View.GONE
                detailBinding.cardSingleImg.visibility = View.GONE
                detailBinding.multImgRecyclerView.visibility = View.VISIBLE
                detailBinding.imgDeleteStatus.visibility = View.GONE
                detailBinding.typeMusicContent.visibility = View.GONE
            }
            3 -> {
                detailBinding.itemRelayCard.visibility = View.VISIBLE
                detailBinding.cardVideo.visibility = View.VISIBLE
                detailBinding.cardSingleImg.visibility = View.GONE
                detailBinding.multImgRecyclerView.visibility = View.GONE
                detailBinding.imgDeleteStatus.visibility = View.GONE
                detailBinding.typeMusicContent.visibility = View.GONE
            }
            0 -> {
                detailBinding.itemRelayCard.visibility = View.VISIBLE
                detailBinding.cardVideo.visibility = View.GONE
                detailBinding.cardSingleImg.visibility = View.GONE
                detailBinding.multImgRecyclerView.visibility = View.GONE
                detailBinding.imgDeleteStatus.visibility = View.GONE
                detailBinding.typeMusicContent.visibility = View.GONE
            }

            6 -> {
                detailBinding.itemRelayCard.visibility = View.VISIBLE
                detailBinding.cardVideo.visibility = View.GONE
                detailBinding.cardSingleImg.visibility = View.GONE
                detailBinding.multImgRecyclerView.visibility = View.GONE
                detailBinding.imgDeleteStatus.visibility = View.GONE
                detailBinding.typeMusicContent.visibility = View.VISIBLE
            }
            5 -> {
                detailBinding.itemRelayCard.visibility = View.VISIBLE
                detailBinding.cardVideo.visibility = View.GONE
                detailBinding.cardSingleImg.visibility = View.GONE
                detailBinding.multImgRecyclerView.visibility = View.GONE
                detailBinding.imgDeleteStatus.visibility = View.VISIBLE
                detailBinding.typeMusicContent.visibility = View.GONE
            }
            else -> {
                detailBinding.itemRelayCard.visibility = View.GONE
                detailBinding.cardVideo.visibility = View.GONE
                detailBinding.cardSingleImg.visibility = View.GONE
                detailBinding.multImgRecyclerView.visibility = View.GONE
                detailBinding.imgDeleteStatus.visibility = View.VISIBLE
                detailBinding.typeMusicContent.visibility = View.GONE
            }
        }
    }

    fun setDynamicDetailInfo(itemData: ItemCreatorAction?) {
        // A deleted item only shows a toast, optionally notifies other screens, and closes the
        // page; the return skips all header and comment setup.
        if ("true" == itemData?.notExists) {
            ToastUtils.show(applicationContext, "该动态已被删除~")
            // 如果已修改过数据，发送更新数据eventbus
            if (hasDataChanged) {
                // The event goes out only when this page changed data. Its name depends on the
                // source module, and its payload is the caller's "position" extra as a string, or
                // "-1" when that extra is absent.
                EventBus.getDefault().post(
                    JSInterfaceEvent(if (isFromMineModule) "delete_my_dynamic" else "delete_dynamic", 
                        intent?.extras?.getInt("position", -1)?.toString() ?: "-1")
                )
            }
            // 延迟 200ms 再关闭页面
            mainHandler.postDelayed({ finish() }, 200)
            // Closing is deferred 200 ms on the main looper, so the toast is posted before the
            // page goes.
            return
        }
        // Sharing is offered only when auditStatus is "1" and contentStatus is "0".
        mBinding.btnTitleShare.visibility =
            if ("1" == itemData?.auditStatus && "0" == itemData?.contentStatus) View.VISIBLE else View.GONE
        // Delete shows only for the author. With no login the id falls back to "", so it matches
        // only an empty userId.
        mBinding.btnTitleDel.visibility =
            if ((UserUtils.getLoginInfo()?.id ?: "") == itemData?.userId) View.VISIBLE else View.GONE
        // 头部布局只创建一次，并在创建时绑定点击事件
        if (binding == null) {
            binding = DynamicDetailBinding.inflate(layoutInflater)
            binding?.tvReport?.setOnClickListener { onReportClick(it) }
            binding?.llLike?.setOnClickListener { toggleDynamicLike(it) }
            binding?.itemRelayCard?.setOnClickListener { onRelayCardClick(it) }
            binding?.llSpecial?.setOnClickListener { openSpecialPage(it) }
            binding?.videoPlayer?.setOnPlayerClickListener { refreshVideoState() }
            binding?.videoPlayer?.setOnPlayerStateListener { refreshVideoState() }
            binding?.tvSubscribe?.setOnClickListener { onSubscribeClick(it) }
            binding?.imgAvatar?.setOnClickListener { onAvatarClick(it) }
        }
        binding?.imgAuditStatus?.visibility =
            if ("0" != itemData?.contentStatus) View.VISIBLE else View.GONE
        // Report hides for the author and for items already reported.
        binding?.tvReport?.visibility =
            if ((UserUtils.getLoginInfo()?.id ?: "") != itemData?.userId && "true" != itemData?.reportFlag) View.VISIBLE else View.GONE
        binding?.imgLike?.isSelected = "true" == itemData?.likeFlag
        mBinding.btnLike.isSelected = "true" == itemData?.likeFlag
        binding?.tvLikeCount?.text = itemData?.likeCount ?: "0"
        mBinding.tvLike.text = if (mBinding.btnLike.isSelected) "取消" else "点赞"
        setHeaderInfo()
        // The adapter, layout manager, empty view and header are set up once. commentList must be
        // initialised before the first call, and later calls only request comments.
        if (commentAdapter == null) {
            commentAdapter = DynamicCommentAdapter(itemData?.userId ?: "", R.layout.artist_item_dynamic_comment, commentList)
            commentAdapter?.setOnReplyClickListener { mBinding.etComment.requestFocus() }
            commentAdapter?.setOnAvatarClickListener { view -> onAvatarClick(view) }
            commentAdapter?.setOnDeleteClickListener { position -> deleteComment(position) }
            mBinding.commentRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
            mBinding.commentRecyclerView.adapter = commentAdapter
            commentAdapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_empty_layout)
            // Keeps the header visible while the comment list shows the empty view.
            commentAdapter?.headerWithEmptyEnable = true
            binding?.root?.let { root -> commentAdapter?.addHeaderView(root) }
            commentAdapter?.setOnLoadMoreClickListener {
                viewModel?.getCommentList(dynamicId ?: "", commentPage, pageSize)
            }
        }
        // Requests whatever page commentPage currently holds, not always the first.
        viewModel?.getCommentList(dynamicId ?: "", commentPage, pageSize)
    }

    fun setHeaderInfo() {
        val itemData = viewModel?.dynamicDetail?.value
        val avatarUrl = itemData?.userInfo?.avatarurl
        val nickname = itemData?.userInfo?.nickname
        // Before the header is inflated, nothing here is drawn.
        val headView = binding ?: return
        Glide.with(this).load(avatarUrl).error(com.elrevex.resourcelib.R.mipmap.ic_default_head_img)
            .into(headView.imgAvatar)
        headView.tvNickname.text = nickname
        // A missing release time is formatted as 0L.
        headView.tvReleaseTime.text = DateFormatUtils.formatTime(itemData?.releaseTimeMill ?: 0L)
        headView.tvDynamicContent.visibility =
            if (!TextUtils.isEmpty(itemData?.text)) View.VISIBLE else View.GONE
        headView.tvDynamicContent.setContent(itemData?.text ?: "")
        if (itemData != null) {
            bindSourceHeader(itemData)
        }
        when (itemData?.categoryType) {
            "1" -> if (itemData?.picList?.size == 1) loadHeaderImage() else initImageGrid()
            "2" -> refreshVideoState()
        }
    }

    fun sendComment() {
        val content = mBinding.etComment.text.toString()
        // Blank input stops here with a toast, and the send button stays enabled.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(applicationContext, "请输入评论内容！")
            return
        }
        viewModel?.addComment(content, dynamicId ?: "")
        // Send is disabled once a request is made, so it cannot be pressed again while the request
        // runs.
        mBinding.btnSend.isEnabled = false
    }

    fun loadBlurVideoCover() {
        val itemData = viewModel?.dynamicDetail?.value
        val headView = binding ?: return
        // API 31 is the first level with RenderEffect. There the view is blurred with radius 30 on
        // both axes, and older levels blur the bitmap instead.
        if (Build.VERSION.SDK_INT >= 31) {
            Glide.with(applicationContext)
                .load(itemData?.videoCoverUrl?.let { ImageUrlHelper.getThumbUrl(it) })
                .into(headView.imgVideoCover)
            val effect = RenderEffect.createBlurEffect(30.0f, 30.0f, Shader.TileMode.CLAMP)
            headView.imgVideoCover.setRenderEffect(effect)
        } else {
            // 低版本系统不支持 RenderEffect，由 BlurCoverTarget 处理位图
            Glide.with(applicationContext).asBitmap()
                .load(itemData?.videoCoverUrl?.let { ImageUrlHelper.getThumbUrl(it) })
                .into(BlurCoverTarget(headView, this))
        }
    }

    fun deleteComment(position: Int) {
        showLoading()
        // 列表位置需要减去头部数量才是评论数据的下标
        val index = position - (commentAdapter?.headerLayoutCount ?: 0)
        // The adapter position includes header rows, so the header count is subtracted first: with
        // one header, position 3 maps to commentList[2]. The raw position is still passed on
        // as-is.
        viewModel?.deleteComment(commentList[index]._id ?: "", position, true, position)
    }

}
