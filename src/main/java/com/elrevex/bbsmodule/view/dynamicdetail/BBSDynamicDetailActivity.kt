/*
 * Shows one forum post with its author header, its images or video, its like count and a paged
 * comment list, and lets the user like, comment, reply, pin and delete. Each user action calls
 * CommentViewModel, and the LiveData observers registered in initData apply each result to the
 * shared commentList, the header binding and the cached detail entity. On a refresh, the detail is
 * fetched first, and its observer builds the header and adapter before it requests comments; a
 * load-more requests comments directly. Adapter positions count the header row, so every index
 * into commentList subtracts headerLayoutCount. Leaving with Back posts the like and comment state
 * over EventBus so the calling list can update its item.
 */
package com.elrevex.bbsmodule.view.dynamicdetail

import adapters.DynamicDetailImageAdapter
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.bbsmodule.R
import com.elrevex.bbsmodule.entity.BBSDynamicDetailEntity
import com.elrevex.bbsmodule.entity.ItemDynamicDetailComment
import com.elrevex.bbsmodule.view.dynamicdetail.adapter.DynamicDetailCommentAdapter
import com.elrevex.bbsmodule.view.dynamicdetail.commentdialog.BBSDynamicCommentDialog
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.CommonPromptDialog
import com.elrevex.resourcelib.entity.JSInterfaceEvent
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.video.ijk.VideoPlayerManager
import com.luck.picture.lib.utils.ValueOf
import com.lxj.xpopup.util.KeyboardUtils
import com.valmelio.commonlibrary.base.BaseApplication
import databinding.ActivityBBSDynamicDetailBinding
import databinding.HeadViewBinding
import org.greenrobot.eventbus.EventBus
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.TimeHelp
import com.valmelio.resourcelib.utils.DisplayUtils
import viewmodels.CommentViewModel

/**
 * The activity itself receives the pull-to-refresh and load-more callbacks, and these drive page
 * and isRefreshing.
 */
class BBSDynamicDetailActivity : BaseActivity<ActivityBBSDynamicDetailBinding>(), com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    /**
     * Inflated once, on the first detail result, and then reused, so a refresh updates the same
     * header instead of adding another one.
     */
    private var headBinding: HeadViewBinding? = null
    private var imageAdapter: DynamicDetailImageAdapter? = null
    /**
     * Created lazily in setDynamicDetailInfo and null until the first detail arrives, so observers
     * fall back to a header count of 0.
     */
    private var commentAdapter: DynamicDetailCommentAdapter? = null
    private var viewModel: CommentViewModel? = null
    /**
     * Set from each comment response and read only through getTotalPage.
     */
    private var totalPage = 0

    private var dynamicId: String? = null
    private var groupId: String? = null
    /**
     * Total comment count as text, taken from the comment response, from a delete result or from
     * updateCommentReplies, and sent back in the exit event.
     */
    private var commentCount: String? = null

    /**
     * Main-thread handler for the delayed finish and for the delayed full rebind after pinning.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Side margin of 16dp in pixels; together with screenWidth it gives the content width of a
     * single image.
     */
    private val margin  = DisplayUtils.convertDp2Pixel(16f, BaseApplication.holder.getInstance())
    private val screenWidth = DisplayUtils.getScreenWidth(BaseApplication.holder.getInstance())

    /**
     * Backing list of the image grid; it is cleared and refilled each time showImageGrid runs.
     */
    private val imageUrls = ArrayList<String>()
    /**
     * Backing list of the comment adapter, shared by reference. It holds root comments only, in
     * the adapter's order after the header, and each item's replies live in its replys.
     */
    private val commentList = ArrayList<ItemDynamicDetailComment>()

    /**
     * When true, the next comments result replaces the list; when false, it is appended. It starts
     * as true so that the first load fetches the detail.
     */
    private var isRefreshing = true
    /**
     * 1-based page number sent with each comment request.
     */
    private var page = 1
    private var pageSize = 20

    /**
     * page is increased before the request; if the request fails, the commentError observer steps
     * it back.
     */
    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        isRefreshing = false
        page++
        loadComments()
    }

    /**
     * Resets to page 1; loadComments then fetches the detail again, and its observer requests page
     * 1.
     */
    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        isRefreshing = true
        page = 1
        loadComments()
    }

    override fun isStatusBarTransparent(): Boolean {
        return false
    }

    /**
     * Reads the post and group ids from the extras; a missing id is passed to the view model as an
     * empty string.
     */
    override fun setupViews(): Boolean {
        dynamicId = intent?.extras?.getString("dynamicID")
        groupId = intent?.extras?.getString("groupID")
        mBinding.btnBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.btnTitleDel.setOnClickListener {
            onTitleDelClick(it)
        }
        mBinding.btnSend.setOnClickListener {
            onSendClick(it)
        }
        // The Send, Done and Search IME actions and a hardware Enter key-down all submit the
        // comment; returning true consumes the event, and false lets other keys through.
        mBinding.inputComment.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                sendComment()
                true
            } else {
                false
            }
        }
        setupRefreshLayout()
        return false
    }

    override fun initData() {
        // Every observer below is tied to this activity's lifecycle, so it stops receiving updates
        // once the activity is destroyed.
        viewModel = ViewModelProvider(this).get(CommentViewModel::class.java)
        /**
         * 错误
         */
        viewModel?.errorMessage?.observe(this) {
            // Shared failure path: hides loading, ends any refresh animation and enables send
            // again so that a failed comment can be retried.
            dismissLoading()
            ToastUtils.showToast(applicationContext, it)
            setRefreshState()
            mBinding.btnSend.isEnabled = true
        }

        /**
         * 评论刷新和加载
         */
        viewModel?.comments?.observe(this) {
            val headerCount = commentAdapter?.headerLayoutCount ?: 0
            setTotalPage(it.totalPage ?: 0)
            if (isRefreshing) {
                commentList.clear()
                commentList.addAll(it.data)
                commentAdapter?.notifyDataSetChanged()
            } else {
                commentList.addAll(it.data)
                // Appended range, for example: with one header row, 20 comments already loaded and
                // 20 new ones, the list grows to 40 and the insert starts at adapter position 40 -
                // 20 + 1 = 21 for 20 items.
                commentAdapter?.notifyItemRangeInserted(commentList.size - it.data.size + headerCount, it.data.size)
            }
            // A missing total shows as 0.
            commentCount = (it.all ?: 0).toString()
            headBinding?.tvCommentCount?.text = formatCommentTitle(commentCount)
            setRefreshState()
        }

        /**
         * 评论加载失败，回退页码
         */
        viewModel?.commentError?.observe(this) {
            // A failed load-more moves page back by one, so if page 3 fails, page is 2 and the
            // next load-more asks for 3 again. A failed refresh sets page to 0, and onRefresh sets
            // it to 1 before the next try.
            if (isRefreshing) {
                setPage(0)
            } else if (getPage() > 0) {
                setPage(getPage() - 1)
            }
            dismissLoading()
            ToastUtils.showToast(applicationContext, it)
            setRefreshState()
        }

        /**
         * 点赞
         */
        viewModel?.likeState?.observe(this) { state ->
            val dynamic = viewModel?.dynamicDetail?.value
            // state.first tells whether the request was a like (true) or an unlike, and
            // state.second tells whether it succeeded; only a success changes the view.
            if (state.first) {
                if (state.second) {
                    headBinding?.ivLike?.setSelected(true)
                    // Changes the cached entity held by dynamicDetail, so onBackPressed later
                    // reports the new likeFlag and likeCount without fetching again.
                    dynamic?.likeFlag = "true"
                    val count = ValueOf.toInt(dynamic?.likeCount ?: "0") + 1
                    dynamic?.likeCount = count.toString()
                    val like = dynamic?.likeCount ?: "0"
                    // A count of 0 shows the text label instead of the number.
                    headBinding?.tvLikeCount?.text = if ("0" == like) "点赞" else like
                } else {
                    ToastUtils.showToast(applicationContext, "点赞失败！")
                }
            } else {
                if (state.second) {
                    headBinding?.ivLike?.setSelected(false)
                    dynamic?.likeFlag = "false"
                    // For example, 5 becomes 4, and 1 becomes 0, which then shows the label.
                    val count = ValueOf.toInt(dynamic?.likeCount ?: "0") - 1
                    dynamic?.likeCount = count.toString()
                    val like = dynamic?.likeCount ?: "0"
                    headBinding?.tvLikeCount?.text = if ("0" == like) "点赞" else like
                } else {
                    ToastUtils.showToast(applicationContext, "取消点赞失败！")
                }
            }
        }

        /**
         * 删除
         */
        viewModel?.dynamicDeleted?.observe(this) { deleted ->
            ToastUtils.showToast(applicationContext, "已删除！")
            // The position extra, or -1 when it is absent, tells the receiver which list item was
            // removed; the screen closes right after.
            EventBus.getDefault().post(JSInterfaceEvent("delete_bbs_dynamic", intent?.extras?.getInt("position", -1)?.toString() ?: "-1"))
            finish()
        }

        /**
         * 详情
         */
        viewModel?.dynamicDetail?.observe(this) {
            // For a post flagged as gone, a toast is shown and the handler closes the screen 200
            // ms later; the header is not built.
            if ("true" == it?.notExists) {
                ToastUtils.showToast(applicationContext, "该动态已被删除~")
                handler.postDelayed({
                    finish()
                }, 200)
                return@observe
            }

            setRefreshState()
            setDynamicDetailInfo(it)
            headBinding?.let { head ->
                head.showIdentityList(it.identityList)
            }
            // A null mutedFlag counts as not muted, so the comment views are shown.
            setCommentViewsVisible(it.mutedFlag != true)
        }

        viewModel?.talkSetting?.observe(this) {
            mBinding.btmLayout.visibility = View.VISIBLE
            // The creator can always comment; anyone else loses the input and send button when
            // muted personally or when the whole group is muted.
            if (it.isCreator == true) {
                mBinding.btnSend.visibility = View.VISIBLE
                mBinding.inputComment.visibility = View.VISIBLE
                mBinding.tvCantComment.visibility = View.GONE
            } else {
                if (it.muted == true || it.groupMuted == true) {
                    mBinding.btnSend.visibility = View.GONE
                    mBinding.inputComment.visibility = View.GONE
                    mBinding.tvCantComment.visibility = View.VISIBLE
                } else {
                    mBinding.btnSend.visibility = View.VISIBLE
                    mBinding.inputComment.visibility = View.VISIBLE
                    mBinding.tvCantComment.visibility = View.GONE
                }
            }
        }

        // After a successful send, the comments are reloaded from page 1 directly, without
        // fetching the detail again.
        viewModel?.commentSent?.observe(this) { res ->
            mBinding.btnSend.isEnabled = true
            mBinding.inputComment.setText("")
            KeyboardUtils.c(mBinding.inputComment)
            isRefreshing = true
            page = 1
            viewModel?.loadComments(dynamicId ?: "", page, pageSize)
        }
        viewModel?.commentLove?.observe(this) { state ->
            val nextPos = state.position
            val prevPos = state.parentPos
            val headerCount = commentAdapter?.headerLayoutCount ?: 0
            // For a root comment, state.position is that comment's adapter position. For a reply,
            // state.position is the index in the parent's replys and state.parentPos is the
            // parent's adapter position, which matches how onBtnLoveClickListener passes them.
            if (state.isRootNode) {
                commentList[nextPos - headerCount].like =
                    state.isLike.toString()
                var zanCount = ValueOf.toInt(commentList[nextPos - headerCount].zan_count)
                if (state.isLike) {
                    // The count is changed locally by one instead of reloading the list.
                    zanCount++
                } else {
                    zanCount --
                }
                commentList[nextPos - headerCount].zan_count = zanCount.toString()
                commentAdapter?.notifyItemChanged(state.position)
            } else {
                //设置子列表点赞状态
                commentList[prevPos - headerCount].replys?.get(nextPos)?.like =
                    state.isLike.toString()
                var zanCount = commentList[prevPos - headerCount].replys?.get(nextPos)?.zan_count ?: "0"
                var count = ValueOf.toInt(zanCount)
                if (state.isLike) {
                    zanCount = (++count).toString()
                } else {
                    count--
                    zanCount = count.toString()
                }
                commentList[prevPos - headerCount].replys?.get(nextPos)?.zan_count = zanCount
                // A reply is drawn inside its parent row, so the parent row is the one rebound.
                commentAdapter?.notifyItemChanged(state.parentPos)
            }
        }
        viewModel?.commentDeleted?.observe(this) {
            dismissLoading()
            val headerCount = commentAdapter?.headerLayoutCount ?: 0
            // it.first holds the adapter position of the root row, the index in its replys and
            // whether a root comment was deleted; it.second is the new total comment count.
            if (it.first.third) {
                //删除一级评论
                commentList.removeAt((it.first.first) - headerCount)
                // The adapter is given the adapter position, not the list index, because the
                // header takes the leading rows.
                commentAdapter?.notifyItemRemoved(it.first.first)
            } else {
                commentList[it.first.first - headerCount].replys?.removeAt(it.first.second)
                commentAdapter?.notifyItemChanged(it.first.first)
            }
            commentCount = it.second
            headBinding?.tvCommentCount?.text = formatCommentTitle(commentCount)
        }
        viewModel?.commentTopState?.observe(this) {
            dismissLoading()
            // On success, the comment is marked pinned and moved to the top. For example, with one
            // header and the comment at adapter position 5, list index 4 moves to list index 0 and
            // the row animates from 5 to 1.
            if (it.first) {
                val headerCount = commentAdapter?.headerLayoutCount ?: 0
                commentList[it.second - headerCount].istop = "1"
                val comment =commentList[it.second - headerCount]
                commentList.removeAt(it.second - headerCount)
                commentList.add(0, comment)
                commentAdapter?.notifyItemMoved(it.second, headerCount)
                // After the move animation, every row is rebound 600 ms later so that all rows
                // show the new order and pinned flag.
                handler.postDelayed({
                    commentAdapter?.notifyDataSetChanged()
                }, 600)
            } else {
                // On failure, the list is reloaded from page 1.
                isRefreshing = true
                page = 1
                viewModel?.loadComments(dynamicId ?: "", page, pageSize)
            }
        }
        // isRefreshing starts as true, so this first call fetches the detail.
        loadComments()
    }

    /**
     * Also used by the commentError observer to move the page back.
     */
    fun setPage(i: Int) {
        page = i
    }
    fun setTotalPage(i: Int) {
        totalPage = i
    }
    /**
     * Both refresh and load-more come through here. On refresh, or until the detail is loaded, the
     * detail fetch runs first, and its observer calls setDynamicDetailInfo, which requests the
     * comments for the current page. A load-more requests the comments for the current page
     * directly, so page and isRefreshing must be set before this call.
     */
    fun loadComments() {
        if (isRefreshing || viewModel?.dynamicDetail?.value == null) {
            viewModel?.fetchDynamicDetail(groupId ?: "", dynamicId ?: "")
        } else {
            viewModel?.loadComments(dynamicId ?: "", page, pageSize)
        }
    }

    fun getPage() = page
    fun getTotalPage() = totalPage
    override fun getDefaultLikeState() = Pair(true, true)

    override fun createBinding(): ActivityBBSDynamicDetailBinding {
        return ActivityBBSDynamicDetailBinding.inflate(layoutInflater)
    }

    /**
     * For a video post (category "2"), the player handles Back first: the event is posted and the
     * screen closes only when handleBackPressed returns true. Other posts always post the event
     * and close.
     */
    override fun onBackPressed() {
        val dynamic = viewModel?.dynamicDetail?.value
        if ("2" == dynamic?.categoryType) {
            if (headBinding?.videoPlayer?.handleBackPressed() == true) {
                val json = vw.b_2().apply {
                    E("likeFlag", dynamic?.likeFlag)
                    E("likeCount", dynamic?.likeCount)
                    E("commentCount", commentCount)
                    E("position", intent?.extras?.getInt("position"))
                }
                // The event carries likeFlag, likeCount, commentCount and the position extra, so
                // the caller's list item can be updated without a reload.
                EventBus.getDefault().post(JSInterfaceEvent("refresh_item_bbs_dynamic", json.toString()))
                super.onBackPressed()
            }
        } else {
            val json = vw.b_2().apply {
                E("likeFlag", dynamic?.likeFlag)
                E("likeCount", dynamic?.likeCount)
                E("commentCount", commentCount)
                E("position", intent?.extras?.getInt("position"))
            }
            EventBus.getDefault().post(JSInterfaceEvent("refresh_item_bbs_dynamic", json.toString()))
            super.onBackPressed()
        }
    }

    /**
     * The player manager is released only for video posts, since in this class only showVideo
     * attaches a player.
     */
    override fun onDestroy() {
        if ("2" == viewModel?.dynamicDetail?.value?.categoryType) {
            VideoPlayerManager.get().release()
        }
        super.onDestroy()
    }

    /**
     * Pauses the video when the screen leaves the foreground; other post types have nothing to
     * pause.
     */
    override fun onPause() {
        super.onPause()
        val dynamic = viewModel?.dynamicDetail?.value
        if ("2" == dynamic?.categoryType) {
            headBinding?.videoPlayer?.pausePlayback()
        }
    }

    private fun setDynamicDetailInfo(dynamic: BBSDynamicDetailEntity?) {
        if ("true" == dynamic?.notExists) {
            ToastUtils.showToast(applicationContext, "该动态已被删除~")
            handler.postDelayed({
                finish()
            }, 200)
            return
        }
        // The post's owner or its author may delete it. The same two flags are given to the
        // comment adapter when it is first created, and later refreshes do not change them.
        val loginUserIsGroupOwner = dynamic?.loginUserIsGroupOwner ?: false
        val loginId = UserUtils.getLoginInfo()?.id ?: ""
        val loginUserIsSelf = loginId == dynamic?.userId
        mBinding.btnTitleDel.visibility = if (loginUserIsGroupOwner || loginUserIsSelf) View.VISIBLE else View.GONE
        // Click listeners are attached only when the header is first inflated, so refreshes do not
        // add duplicates.
        if (headBinding == null) {
            headBinding = HeadViewBinding.inflate(layoutInflater).apply {
                likeLayout.setOnClickListener {
                    onLikeClick(it)
                }
                ivAvatar.setOnClickListener {
                    onAvatarClick(it)
                }
            }
        }
        headBinding?.let { head ->
            val likeFlag = "true" == dynamic?.likeFlag
            head.ivLike.setSelected(likeFlag)
            val likeCount = dynamic?.likeCount ?: "0"
            headBinding?.tvLikeCount?.text = if ("0" == likeCount) "点赞" else likeCount
        }
        updateHeadView()
        // The adapter, layout manager, empty view and header are set up once; later results reuse
        // them and only refill commentList.
        if (commentAdapter == null) {
            commentAdapter = DynamicDetailCommentAdapter(
                loginUserIsGroupOwner, loginUserIsSelf, R.layout.bbs_item_view_dynamic_detail_comment, commentList).also {
                it.setTopListener { isParent, position ->
                    onBtnTopClickListener(isParent, position)
                }
                it.setDeleteListener { isParent, position, subPos ->
                    onBtnDelClickListener(isParent, position, subPos)
                }
                it.setLoveListener { isLike, isParent, position, subPos ->
                    onBtnLoveClickListener(isLike, isParent, position, subPos)
                }
                it.setItemListener { isParent, position, subPos ->
                    itemClickListener(isParent, position, subPos)
                }
                mBinding.recyclerView.layoutManager = LinearLayoutManager(applicationContext)
                mBinding.recyclerView.adapter = it
                it.setEmptyView(com.elrevex.resourcelib.R.layout.common_empty_layout)
                // Keeps the header visible next to the empty view when there are no comments.
                it.setHeaderWithEmptyEnable(true)
                headBinding?.root?.let { root ->
                    it.addHeaderView(root)
                }
            }
        }
        // Requests the current page, which on a refresh is page 1, as set by onRefresh.
        viewModel?.loadComments(dynamicId ?: "", page, pageSize)
    }

    /**
     * Fills the header from the cached detail; it does nothing until headBinding exists.
     */
    fun updateHeadView() {
        val dynamic = viewModel?.dynamicDetail?.value
        val userIcon = dynamic?.userInfo?.avatarurl
        val userName = dynamic?.userInfo?.nickname
        val head = headBinding ?: return
        com.bumptech.glide.b_2.w(this)
            .r(userIcon)
            .j(com.elrevex.resourcelib.R.mipmap.ic_default_head_img)
            .D0(head.ivAvatar)
        head.tvNickname.text = userName
        // A missing timestamp is formatted as 0.
        val time = dynamic?.createTimestamp ?: 0L
        head.tvCreateTime.text = TimeHelp.format(time)

        head.tvDynamicContent.visibility = if (TextUtils.isEmpty(dynamic?.text)) View.GONE else View.VISIBLE
        head.tvDynamicContent.setContent(dynamic?.text ?: "")

        val type = dynamic?.categoryType
        // Category "1" means images: exactly one picture gets the sized single view, while a
        // missing, empty or longer list uses the grid. Category "2" means video, and any other
        // type shows only the text.
        if ("1" == type) {
            if ((dynamic?.picList?.size ?: 0) == 1) {
                showSingleImage()
            } else {
                showImageGrid()
            }
        } else if ("2" == type) {
            showVideo()
        }
    }

    private fun showSingleImage() {
        val dynamic = viewModel?.dynamicDetail?.value
        val head = headBinding ?: return
        // Falls back to an empty URL when the picture list is empty.
        val imgUrl = if (dynamic?.picList?.size ?: 0 > 0) dynamic?.picList?.get(0) ?: "" else ""
        com.bumptech.glide.b_2.w(this)
            .b()
            .M0(imgUrl)
            .A0(object : com.bumptech.glide.request.target.CustomTarget<Bitmap>(){
                override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                    // 按图片宽高比计算单图显示尺寸
                    var w = 0f
                    var h = 0f
                    // Sizes the image to the content width W = screen width minus both margins,
                    // e.g. W = 1080 - 2*48 = 984. Landscape or square images take the full width,
                    // so 2000x1000 gives 984x492. Tall images whose width is under 0.6 of their
                    // height use W as the height instead, so 600x1200 gives 492x984. Less tall
                    // images such as 900x1200 take the full width and give 984x1312.
                    if (resource.height <= resource.width) {
                        w = screenWidth - margin * 2
                        h = w * resource.height / resource.width
                    } else {
                        if (resource.width * 1.0f / resource.height < 0.6) {
                            h = screenWidth - margin * 2
                            w = h * resource.width / resource.height
                        } else {
                            w = screenWidth - margin * 2
                            h = w * resource.height / resource.width
                        }
                    }
                    val params = head.imgOnly.layoutParams as ConstraintLayout.LayoutParams
                    params.height = h.toInt()
                    params.width = w.toInt()
                    head.imgOnly.layoutParams = params
                    // The single-image frame stays hidden until the bitmap has loaded and been
                    // sized.
                    head.imgOnlyLayout.visibility = View.VISIBLE
                    head.imgOnly.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        // A tap opens an XPopup image preview of this one URL; a long press downloads the image,
        // and the built-in save button is hidden.
        head.imgOnly.setOnClickListener {
            com.lxj.xpopup.XPopup.Builder(this@BBSDynamicDetailActivity)
                .b(head.imgOnly, 0, listOf(imgUrl),
                    { popupView, pos -> }, com.lxj.xpopup.util.e_2())
                .setLongPressListener { popupView, pos ->
                    downloadImage(imgUrl)
                }
                .isShowSaveButton(false)
                .show()
        }
    }

    /**
     * A new adapter backed by imageUrls is built each time the header is filled.
     */
    private fun showImageGrid() {
        val dynamic = viewModel?.dynamicDetail?.value
        headBinding?.imgRecyclerView?.visibility = View.VISIBLE
        imageUrls.clear()
        imageUrls.addAll(dynamic?.picList ?: ArrayList())
        imageAdapter = DynamicDetailImageAdapter(R.layout.bbs_item_view_dynamic_detail_img, imageUrls)
        headBinding?.imgRecyclerView?.apply {
            // Four images use a 2x2 grid; any other count uses three columns.
            layoutManager = GridLayoutManager(context, if (imageUrls.size == 4) 2 else 3)
            adapter = imageAdapter
        }

        val imgs = imageUrls
        imageAdapter?.setOnItemClickListener { adapter, view, position ->
            com.lxj.xpopup.XPopup.Builder(this@BBSDynamicDetailActivity)
                .b(view.findViewById<ImageView>(R.id.item_img), position, imgs,
                    { popupView, pos ->
                        val imgView = headBinding?.imgRecyclerView?.getChildAt(pos) as ConstraintLayout
                        // When the preview moves to another image, the source view changes to the
                        // image in that grid cell. This requires each cell to be a
                        // ConstraintLayout whose first child is the ImageView.
                        popupView.updateSrcView(imgView.getChildAt(0) as ImageView)
                    },
                    com.lxj.xpopup.util.e_2())
                .setLongPressListener { popupView, pos ->
                    downloadImage(imgs[pos])
                }
                .isShowSaveButton(false)
                .show()
        }

    }

    private fun showVideo() {
        val dynamic = viewModel?.dynamicDetail?.value
        headBinding?.videoLayout?.visibility = View.VISIBLE
        val groupOwnerId = viewModel?.dynamicDetail?.value?.userId
        val flag = headBinding?.videoPlayer?.findViewById<TextureView>(com.elrevex.resourcelib.R.id.auto_texture_view)?.isAvailable ?: false
        // Playback needs the player's TextureView to be available; if it is not yet available,
        // attach and play are tried once more 200 ms later.
        if (flag) {
            val ijkPlayer = VideoPlayerManager.get().attach(headBinding?.videoPlayer)
            ijkPlayer.play(this, dynamic?.videoUrl ?: "")
        } else {
            headBinding?.videoPlayer?.postDelayed({
                val ijkPlayer = VideoPlayerManager.get().attach(headBinding?.videoPlayer)
                ijkPlayer.play(this, dynamic?.videoUrl ?: "")
            }, 200)
        }
    }

    private fun sendComment() {
        val comment = mBinding.inputComment.text.toString()
        // Empty input shows a toast and sends nothing.
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.showToast(applicationContext, "请输入评论内容！")
            return
        }
        viewModel?.sendComment(comment, dynamicId ?: "")
        // Send stays disabled until the commentSent or errorMessage observer enables it again, so
        // a second send cannot start while a request is running.
        mBinding.btnSend.isEnabled = false
    }

    private fun showDeleteConfirmDialog() {
        val dynamic = viewModel?.dynamicDetail?.value
        val dialog = CommonPromptDialog(this)
        com.lxj.xpopup.XPopup.Builder(this)
            .q(DisplayUtils.convertDp2Pixel(300f,
                BaseApplication.holder.getInstance().applicationContext).toInt())
            .p(true)
            .a(dialog)
            .show()
        dialog
            .setTitle("提示")
            .setContentText("请确认是删除该动态")
            .setPrimaryAndDividerVisible(false)
            .setSecondaryText("取消")
            .setTertiaryText("确认")
            .setContentTextSize(15f)
            .setTertiaryListener {
                // Confirming asks the view model to delete the post, and the dynamicDeleted
                // observer then reports this and closes the screen. The entity used is the one
                // read when the dialog opened.
                viewModel?.deleteDynamic(dynamic?.id ?: "")
            }
    }

    /**
     * 更新一级评论的点赞、回复和评论总数
     */
    fun updateCommentReplies(
        position: Int,
        comments: ArrayList<ItemDynamicDetailComment>,
        isLike: Boolean,
        rootNodeLoveCount: String,
        replyCount: Int,
        commentCount: String?
    ) {
        // position is an adapter position, so it is shifted by the header count. The new replys
        // list and the counts overwrite the row, and a null commentCount leaves the header total
        // unchanged.
        val headerViewCount = commentAdapter?.headerLayoutCount ?: 0
        commentList[position - headerViewCount].like = isLike.toString()
        commentList[position - headerViewCount].zan_count = rootNodeLoveCount
        commentList[position - headerViewCount].replys = comments
        commentList[position - headerViewCount].reply_count = replyCount.toString()
        if (commentCount != null) {
            this.commentCount = commentCount
            headBinding?.tvCommentCount?.text = formatCommentTitle(commentCount)
        }
        // Only this row is rebound.
        commentAdapter?.notifyItemChanged(position)
    }

    private fun itemClickListener(isParent: Boolean, parentPosition: Int, subPosition: Int) {
        val mute = viewModel?.dynamicDetail?.value?.mutedFlag ?: false
        // Muted posts open no reply dialog.
        if (mute) {
            return
        }
        val headerViewCount = commentAdapter?.headerLayoutCount ?: 0

        var dialog: BBSDynamicCommentDialog? = null
        val userId = viewModel?.dynamicDetail?.value?.userId ?: ""
        val loginUserIsGroupOwner = viewModel?.dynamicDetail?.value?.loginUserIsGroupOwner ?: false
        val loginUserIsSelf = (UserUtils.getLoginInfo()?.id ?: "") == viewModel?.dynamicDetail?.value?.userId
        // A negative parentPosition means a root row was tapped and subPosition is its adapter
        // position; otherwise the reply's parent is used. Either way, the dialog gets a root
        // comment and its adapter position.
        if (parentPosition < 0) {
            val comment = commentList[subPosition - headerViewCount]
            dialog = BBSDynamicCommentDialog(
                this@BBSDynamicDetailActivity,
                dynamicId ?: "",
                userId,
                comment,
                comment._id ?: "",
                subPosition,
                loginUserIsGroupOwner,
                loginUserIsSelf
            )
        } else {
            val comment = commentList[parentPosition - headerViewCount]
            dialog = BBSDynamicCommentDialog(
                this@BBSDynamicDetailActivity,
                dynamicId ?: "",
                userId,
                comment,
                comment._id ?: "",
                parentPosition,
                loginUserIsGroupOwner,
                loginUserIsSelf
            )
        }
        com.lxj.xpopup.XPopup.Builder(this@BBSDynamicDetailActivity)
            .s(ViewGroup.LayoutParams.MATCH_PARENT)
            .n(false)
            .h(true)
            .i(false)
            .a(dialog)
            .show()
        // The reply typed in the dialog is sent against the parent comment id that the dialog
        // reports.
        dialog.setOnCommentListener { comment, parentCommentID, type ->
            viewModel?.replyComment(comment, dynamicId ?: "", parentCommentID)
        }
    }

    private fun onBtnLoveClickListener(
        isLike: Boolean,
        isParent: Boolean,
        position: Int,
        subPosition: Int
    ) {
        val headerViewCount = commentAdapter?.headerLayoutCount ?: 0
        // A like on a root comment passes its adapter position as both the position and the
        // parent. A like on a reply passes the reply index and the parent's adapter position,
        // which is the shape the commentLove observer reads back.
        if (isParent) {
            viewModel?.likeComment(commentList[position - headerViewCount]._id ?: "", isLike, position, true, position)
        } else {
            val comment = commentList[position - headerViewCount].replys?.get(subPosition)
            viewModel?.likeComment(comment?._id ?: "", isLike, subPosition, false, position)
        }
    }

    private fun onBtnDelClickListener(
        isParent: Boolean,
        position: Int,
        subPosition: Int
    ) {
        // Loading stays visible until commentDeleted or errorMessage hides it; position is an
        // adapter position.
        showLoadingView()
        val headerViewCount = commentAdapter?.headerLayoutCount ?: 0
        if (isParent) {
            viewModel?.deleteComment(commentList[position - headerViewCount]._id ?: "", position, true, position)
        } else {
            val comment = commentList[position - headerViewCount].replys?.get(subPosition)
            viewModel?.deleteComment(comment?._id ?: "", subPosition, false, position)
        }
    }

    private fun onBtnTopClickListener(isParent: Boolean, position: Int) {
        showLoadingView()
        val headerViewCount = commentAdapter?.headerLayoutCount ?: 0
        // position is an adapter position; the result arrives through the commentTopState
        // observer.
        viewModel?.commentTop(commentList[position - headerViewCount]._id ?: "", isParent, position)
    }

    /**
     * Public entry that takes the same steps as onBtnTopClickListener.
     */
    fun setCommentTopAt(isParent: Boolean, position: Int) {
        showLoadingView()
        val headerViewCount = commentAdapter?.headerLayoutCount ?: 0
        viewModel?.commentTop(commentList[position - headerViewCount]._id ?: "", isParent, position)
    }

    /**
     * Public delete of a root comment, with the same arguments the adapter's delete button sends
     * for a root; the result arrives through commentDeleted.
     */
    fun deleteRootComment(position: Int) {
        showLoadingView()
        val headerViewCount = commentAdapter?.headerLayoutCount ?: 0
        viewModel?.deleteComment(commentList[position - headerViewCount]._id ?: "", position, true, position)
    }

    fun onLikeClick(view: View) {
        val dynamic = viewModel?.dynamicDetail?.value
        // 1 表示当前已点赞
        val likeState = if (headBinding?.ivLike?.isSelected == true) 1 else 0
        // The current selected state tells the view model whether to like or unlike; the view
        // changes only when likeState reports success.
        viewModel?.likeDynamic(dynamic?.id ?: "", likeState)
    }

    fun onAvatarClick(view: View) {
        // Does nothing when the detail or its userId is missing.
        viewModel?.dynamicDetail?.value?.userId?.let {
            openUserProfile(it)
        }
    }

    fun onTitleDelClick(view: View) {
        showDeleteConfirmDialog()
    }

    fun onSendClick(view: View) {
        sendComment()
    }

}
