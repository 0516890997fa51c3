/*
 * Shows one BBS dynamic with its comment thread. A header view holds the author, the text and
 * either a single image, an image grid or a video, and it sits above a paged comment list.
 * initData registers observers on the view model's LiveData and then requests the detail; each
 * detail result builds or refreshes the header and the comment adapter, then requests the comment
 * page held in pageIndex. Taps on the header, title bar, input box and comment rows turn into
 * view-model calls. The matching observers patch commentList and notify the adapter by adapter
 * position, which is the list index plus the adapter's header count. On leaving, the like and
 * comment counts are posted on EventBus so the caller can update its item.
 */
package com.elrevex.oldprojectmodule.view.bbs.detail

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.TextureView
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.BbsActivityDynamicDetailPageBinding
import com.elrevex.oldprojectmodule.databinding.BbsHeadViewDynamicDetailBinding
import com.elrevex.oldprojectmodule.entity.BBSDynamicDetailEntity
import com.elrevex.oldprojectmodule.entity.ItemDynamicDetailComment
import com.luck.picture.lib.utils.ValueOf
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.KeyboardUtils
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.dialog.CommonPromptDialog
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.widget.video.ijk.IjkVideoManager
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.TimeHelp
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Acts as its own refresh and load-more listener. Both paths go through requestData, so every page
 * change fetches the detail again before the comments.
 */
class BBSDynamicDetailActivity : BaseActivity<BbsActivityDynamicDetailPageBinding>(),
    OnRefreshListener,
    OnLoadMoreListener {
    private var viewModel: BBSDynamicDetailViewModel? = null
    private var headView: BbsHeadViewDynamicDetailBinding? = null
    /**
     * Main-thread handler for the delayed finish after a deleted-dynamic notice and for the
     * delayed full rebind after a comment is pinned.
     */
    private var mainHandler = Handler(Looper.getMainLooper())

    /**
     * Pixel value of 16 dp and the screen width, both read once at construction from the
     * application context. imageDynamicMode uses screenWidth - 2 * dp16 as the fitted edge of a
     * single image.
     */
    private var dp16 = DisplayUtils.convertDp2Pixel(16F, BaseApplication.instance)
    private var screenWidth = DisplayUtils.getScreenWidth(BaseApplication.instance)
    /**
     * Backing list of the image-grid adapter; it is cleared and refilled every time
     * imageListDynamicMode runs.
     */
    private val picList = ArrayList<String>()

    private var picAdapter: DynamicDetailImgAdapter? = null
    /**
     * Comment rows without the header, so index = adapter position - headerLayoutCount. With one
     * header, the row at adapter position 3 is commentList[2].
     */
    private val commentList = ArrayList<ItemDynamicDetailComment>()
    private var commentAdapter: DynamicDetailCommentAdapter? = null

    private var dynamicID: String? = null
    private var groupID: String? = null

    /**
     * Decides whether the next comment page replaces commentList (true) or is appended to it
     * (false).
     */
    private var isRefresh = true //是否刷新
    /**
     * Page sent with the next comment request: 1 for a refresh, incremented by load more, and
     * stepped back by the comment error observer.
     */
    var pageIndex = 1 //当前加载的页数
    /**
     * Set from each comment response's totalPage, or 0 when that is absent.
     */
    var totalPageCount = 0 //记录一共有多少页，直接请求后台拿到总页数
    private var pageSize = 20 //条数
    /**
     * Total comment count as text, shown in the header and put into the back-press event. It comes
     * from the list response's all field, the delete response, or syncDateToOut.
     */
    private var totalCommentCount: String? = null

    override fun viewBinding(): BbsActivityDynamicDetailPageBinding {
        return BbsActivityDynamicDetailPageBinding.inflate(layoutInflater)
    }

    /**
     * Reads the dynamic and group ids from the launching intent's extras and wires the title, send
     * and keyboard actions. The ids may be null and are then sent as empty strings in requests.
     */
    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.root.setViewPaddingStatus(this)
        dynamicID = intent?.extras?.getString("dynamicID")
        groupID = intent?.extras?.getString("groupID")

        mBinding.titleBackBtn.setOnClickListener {
            onBackPressed()
        }

        mBinding.btnTitleDel.setOnClickListener {
            onBtnTitleDelClickListener(it)
        }

        mBinding.btnSend.setOnClickListener {
            onHeadBtnSendClickListener(it)
        }

        // Send, search and done IME actions, and an Enter key-down, all submit the comment and
        // consume the event. Any other action is left to default handling.
        mBinding.inputComment.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN
            ) {
                addComment()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        initRefreshLayout()

        return true
    }

    override fun statusBarColorForTransparent(): Pair<Boolean, Boolean> {
        return Pair(true, true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(BBSDynamicDetailViewModel::class.java)

        // Generic failure: clears loading and refresh states and re-enables the send button that
        // addComment disabled, so a failed post can be retried.
        viewModel?.errObs()?.observe(this) {
            hideLoadingView()
            ToastUtils.showToast(applicationContext, it)
            finishRefreshAndLoadMore()
            mBinding.btnSend.isEnabled = true
        }

        viewModel?.commentListObs()?.observe(this) {
            var headIndex = 0
            // The header count stays 0 while the comment adapter has not been built yet.
            commentAdapter?.headerLayoutCount?.let { num ->
                headIndex = num
            }

            totalPageCount = it.totalPage ?: 0
            if (isRefresh) {
                commentList.clear()
                commentList.addAll(it.data)
                commentAdapter?.notifyDataSetChanged()
            } else {
                commentList.addAll(it.data)

                // The inserted range starts after the rows already present plus the header.
                // Example: 20 old rows, 20 new rows and one header give a list size of 40, so the
                // start is 40 - 20 + 1 = 21 with count 20.
                commentAdapter?.notifyItemRangeInserted(
                    commentList.size - it.data.size + headIndex,
                    it.data.size
                )
            }
            // A missing all count is shown as 0.
            totalCommentCount = it.all?.toString() ?: 0.toString()
            headView?.tvCommentCount?.text = getCommonTitleStr(totalCommentCount)

            finishRefreshAndLoadMore()
        }

        // Undoes the page step of the failed request. After a failed refresh pageIndex becomes 0,
        // so the next load more asks for page 1; after a failed load more it drops back by one,
        // never below 0.
        viewModel?.commentListErrObs()?.observe(this) {
            if (isRefresh) {
                pageIndex = 0
            } else {
                if (pageIndex > 0) {
                    pageIndex--
                }
            }

            hideLoadingView()
            ToastUtils.showToast(applicationContext, it)
            finishRefreshAndLoadMore()
        }

        // Pair.first is true for a like request and false for an unlike; Pair.second says whether
        // it succeeded. On success the cached detail's flag and count are changed in place, so
        // later reads of dynamicInfoObs.value and the back-press event see the new values.
        viewModel?.addOrRemoveLoveObs()?.observe(this) {
            val dynamicInfo = viewModel?.dynamicInfoObs()?.value
            if (it.first) {
                if (it.second) {
                    headView?.imgLove?.isSelected = true
                    dynamicInfo?.likeFlag = "true"

                    // The count is stored as a string, so "5" becomes "6" on a like. A result of
                    // "0" is shown as a blank space instead of the number.
                    var loveCnt = dynamicInfo?.likeCount ?: "0"
                    loveCnt = (ValueOf.toInt(loveCnt) + 1).toString()
                    dynamicInfo?.likeCount = loveCnt

                    loveCnt = dynamicInfo?.likeCount ?: "0"
                    loveCnt = if ("0" == loveCnt) " " else loveCnt
                    headView?.tvLoveCount?.text = loveCnt
                } else {
                    ToastUtils.showToast(applicationContext, "点赞失败！")
                }
            } else {
                if (it.second) {
                    headView?.imgLove?.isSelected = false
                    dynamicInfo?.likeFlag = "false"

                    // An unlike lowers the stored count by one, for example "1" to "0", which is
                    // then shown as a blank.
                    var loveCnt = dynamicInfo?.likeCount ?: "0"
                    loveCnt = (ValueOf.toInt(loveCnt) - 1).toString()
                    dynamicInfo?.likeCount = loveCnt

                    loveCnt = dynamicInfo?.likeCount ?: "0"
                    loveCnt = if ("0" == loveCnt) " " else loveCnt
                    headView?.tvLoveCount?.text = loveCnt
                } else {
                    ToastUtils.showToast(applicationContext, "取消点赞失败！")
                }
            }
        }

        // Reports the deletion on EventBus with the list position from the launching intent, or -1
        // when it is missing, then closes the page.
        viewModel?.deleteDynamicObs()?.observe(this) {
            ToastUtils.showToast(applicationContext, "已删除！")
            EventBus.getDefault().post(
                JSInterfaceEvent(
                    "delete_bbs_dynamic",
                    (this.intent?.extras?.getInt("position", -1)
                        ?: -1).toString() + ""
                )
            )
            finish()
        }

        // For each detail result, the page either closes 200 ms after a toast when the server
        // marks the dynamic as gone, or the header and comment adapter are rebuilt. In the second
        // case the poster's identities are shown, and commenting is disabled when mutedFlag is
        // true.
        viewModel?.dynamicInfoObs()?.observe(this) {
            if ("true" == it?.notExists) {
                ToastUtils.showToast(applicationContext, "该动态已被删除~")
                mainHandler.postDelayed({
                    finish()
                }, 200)
            } else {
                finishRefreshAndLoadMore()
                setDynamicDetailInfo(it)
                if (headView != null) {
                    headView!!.visibleUserIdentity(it?.identityList)
                }
                enableCommentLayout(!(true == it?.mutedFlag))
            }
        }

        // The creator always gets the comment input. Anyone else gets it only when neither muted
        // nor groupMuted is true; otherwise the cannot-comment notice replaces it.
        viewModel?.userIdentityObs()?.observe(this) {
            mBinding.btmLayout.visibility = View.VISIBLE
            if (true == it.isCreator) {
                mBinding.btnSend.visibility = View.VISIBLE
                mBinding.inputComment.visibility = View.VISIBLE
                mBinding.tvCantComment.visibility = View.GONE
            } else {
                if ((true != it.muted) && (true != it.groupMuted)) {
                    mBinding.btnSend.visibility = View.VISIBLE
                    mBinding.inputComment.visibility = View.VISIBLE
                    mBinding.tvCantComment.visibility = View.GONE
                } else {
                    mBinding.btnSend.visibility = View.GONE
                    mBinding.inputComment.visibility = View.GONE
                    mBinding.tvCantComment.visibility = View.VISIBLE
                }
            }
        }

        // A posted comment clears and hides the input, then reloads only the first comment page
        // rather than the whole detail.
        viewModel?.addCommentObs()?.observe(this) {
            mBinding.btnSend.isEnabled = true
            mBinding.inputComment.setText("")
            KeyboardUtils.hideSoftInput(mBinding.inputComment)

            isRefresh = true
            pageIndex = 1
            viewModel?.getCommentList(dynamicID ?: "", pageIndex, pageSize)
        }

        // Root likes carry the row's adapter position in position; reply likes carry the row in
        // parentPos and the reply index in position. Either way zan_count moves by one and the row
        // is re-bound by its adapter position.
        viewModel?.likeOrUnLikeForCommentObs()?.observe(this) {
            var headIndex = 0
            commentAdapter?.headerLayoutCount?.let { num ->
                headIndex = num
            }
            if (it.isRootNode) {
                commentList[it.position - headIndex].isLike = it.isLike.toString()
                commentList[it.position - headIndex].zan_count = ValueOf.toInt(commentList[it.position - headIndex].zan_count).let { num ->
                        if (it.isLike) {
                            num + 1
                        } else {
                            num - 1
                        }
                    }.toString()
                commentAdapter?.notifyItemChanged(it.position)
            } else {
                commentList[it.parentPos - headIndex].replys?.get(it.position)?.isLike =
                    it.isLike.toString()
                commentList[it.parentPos - headIndex].replys?.get(it.position)?.zan_count = ValueOf.toInt(commentList[it.parentPos - headIndex].replys?.get(it.position)?.zan_count
                    ?: "0").let { num ->
                        if (it.isLike) {
                            num + 1
                        } else {
                            num - 1
                        }
                    }.toString()
                commentAdapter?.notifyItemChanged(it.parentPos)
            }
        }

        // first is a triple of adapter row, reply index and root flag, and second is the new total
        // count. A root delete removes the row; a reply delete removes the entry from that row's
        // replys and re-binds the row.
        viewModel?.deleteCommentObs()?.observe(this) {
            hideLoadingView()

            if (it.first.third) {
                val headIndex = commentAdapter?.headerLayoutCount ?: 0
                commentList.removeAt(it.first.first - headIndex)
                commentAdapter?.notifyItemRemoved(it.first.first)
            } else {
                val headIndex = commentAdapter?.headerLayoutCount ?: 0
                commentList[it.first.first - headIndex].replys?.removeAt(it.first.second)
                commentAdapter?.notifyItemChanged(it.first.first)
            }
            totalCommentCount = it.second
            headView?.tvCommentCount?.text = getCommonTitleStr(totalCommentCount)
        }

        // first says pin or unpin, and second is the comment's adapter position. A pin sets istop
        // to "1", moves the row to index 0 of commentList (adapter position headIndex), notifies
        // the move and runs a full rebind 600 ms later. An unpin reloads the first page instead of
        // placing the row.
        viewModel?.topCommentObs()?.observe(this) {
            hideLoadingView()
            if (it.first) {
                val headIndex = commentAdapter?.headerLayoutCount ?: 0
                commentList[it.second - headIndex].istop = "1"
                val node = commentList[it.second - headIndex]
                commentList.removeAt(it.second - headIndex)
                commentList.add(0, node)

                commentAdapter?.notifyItemMoved(it.second, headIndex)
                mainHandler.postDelayed({
                    commentAdapter?.notifyDataSetChanged()
                }, 600)
            } else {
                isRefresh = true
                pageIndex = 1
                viewModel?.getCommentList(dynamicID ?: "", pageIndex, pageSize)
            }
        }

        // Starts the chain: the detail result triggers the first comment page request from
        // setDynamicDetailInfo.
        requestData()
    }

    /**
     * Refresh restarts at page 1. The detail is fetched again, and its observer then requests the
     * comments.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        pageIndex = 1
        requestData()
    }

    /**
     * Load more also goes through the detail request, so the next comment page is requested only
     * after the detail reply arrives.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        pageIndex++
        requestData()
    }

    /**
     * Only video dynamics (categoryType "2") have a player to pause.
     */
    override fun onPause() {
        super.onPause()
        val dynamicInfo = viewModel?.dynamicInfoObs()?.value
        if ("2" == dynamicInfo?.categoryType) {
            headView?.dynamicVideoView?.pause()
        }
    }

    /**
     * The shared IjkVideoManager instance is released only for video dynamics. The DLNA exit runs
     * for every type before the base teardown.
     */
    override fun onDestroy() {
        val dynamicInfo = viewModel?.dynamicInfoObs()?.value
        if ("2" == dynamicInfo?.categoryType) {
            IjkVideoManager.mInstance.release()
        }
        headView?.dynamicVideoView?.exitDlna()
        super.onDestroy()
    }

    /**
     * Posts the current like flag, like count, comment count and list position as a JSON
     * refresh_item_bbs_dynamic event before leaving; Bundle.getInt yields 0 when position is
     * missing. For a video dynamic the event is posted and the page left only when the player's
     * back() returns true.
     */
    override fun onBackPressed() {
        val dynamicInfo = viewModel?.dynamicInfoObs()?.value
        if ("2" == dynamicInfo?.categoryType) {
            if (headView?.dynamicVideoView?.back() == true) {
                val obj = JSONObject()
                obj.put("likeFlag", dynamicInfo.likeFlag)
                obj.put("likeCount", dynamicInfo.likeCount)
                obj.put("commentCount", totalCommentCount)
                obj.put("position", intent?.extras?.getInt("position"))
                EventBus.getDefault().post(
                    JSInterfaceEvent("refresh_item_bbs_dynamic", obj.toString())
                )
                super.onBackPressed()
            }
        } else {
            val obj = JSONObject()
            obj.put("likeFlag", dynamicInfo?.likeFlag)
            obj.put("likeCount", dynamicInfo?.likeCount)
            obj.put("commentCount", totalCommentCount)
            obj.put("position", intent?.extras?.getInt("position"))
            EventBus.getDefault().post(
                JSInterfaceEvent("refresh_item_bbs_dynamic", obj.toString())
            )
            super.onBackPressed()
        }
    }

    /**
     * When a returning result's extras carry dlnaConnect set to true, the player's DLNA listener
     * is started.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data?.extras?.getBoolean("dlnaConnect") == true) {
            headView?.dynamicVideoView?.openDLNAListener()
        }
    }

    /******************************************** 列表主要逻辑 ***********************************************/
    private fun setDynamicDetailInfo(dynamicInfo: BBSDynamicDetailEntity?) {
        // Repeats the observer's deleted check and returns before any view is built. After that,
        // the delete button is shown to the group owner or the poster; the poster is matched
        // against the logged-in user's id, which is empty when there is no user info.
        if ("true" == dynamicInfo?.notExists) {
            ToastUtils.showToast(applicationContext, "该动态已被删除~")
            mainHandler.postDelayed({
                finish()
            }, 200)
            return
        }

        //登录用户是否群主
        val loginUserIsGroupOwner = dynamicInfo?.loginUserIsGroupOwner ?: false
        val loginUserID = getUserLoginInfo()?.id ?: ""
        val dynamicUserID = if (loginUserID == dynamicInfo?.userId) true else false

        mBinding.btnTitleDel.visibility = if (loginUserIsGroupOwner || dynamicUserID) View.VISIBLE else View.GONE

        // The header binding and its click listeners are created once and reused for every later
        // detail result; only their contents are reset.
        if (headView == null) {
            headView = BbsHeadViewDynamicDetailBinding.inflate(layoutInflater)
            headView!!.btnLove?.setOnClickListener {
                onHeadBtnLoveClickListener(it)
            }
            headView!!.imgHeadView?.setOnClickListener {
                onUserHeadViewClickListener(it)
            }
        }

        // Here a zero like count shows the word for like instead of a number, while the like
        // observer shows a blank for zero.
        headView!!.imgLove?.isSelected = "true" == dynamicInfo?.likeFlag
        var loveCnt = dynamicInfo?.likeCount ?: "0"
        loveCnt = if ("0" == loveCnt) "点赞" else loveCnt
        headView!!.tvLoveCount?.text = loveCnt

        setDynamicInfo()

        // The comment adapter is built once, with owner and author flags taken from the first
        // detail, and later details keep those flags. The header is added as the adapter's header
        // view, which is why every list index in this class subtracts headerLayoutCount.
        if (commentAdapter == null) {
            commentAdapter = DynamicDetailCommentAdapter(
                loginUserIsGroupOwner,
                dynamicUserID,
                R.layout.bbs_item_view_dynamic_detail_comment,
                commentList
            )

            commentAdapter!!.registerOnBtnTopClickListener(::onBtnTopClickListener)
            commentAdapter!!.registerOnBtnDeleteClickListener(::onBtnDelClickListener)
            commentAdapter!!.registerOnBtnLoveClickListener(::onBtnLoveClickListener)
            mBinding.commentRecyclerView.layoutManager =
                LinearLayoutManager(applicationContext)
            mBinding.commentRecyclerView.adapter = commentAdapter

            commentAdapter?.setEmptyView(com.valmelio.resourcelib.R.layout.common_empty_layout)
            // Keeps the header visible when the comment list is empty.
            commentAdapter!!.headerWithEmptyEnable = true
            commentAdapter!!.addHeaderView(headView!!.root)

            commentAdapter!!.registerOnItemClickListener(::itemClickListener)
        }

        // Requests whatever page pageIndex holds: 1 on first load and refresh, or the incremented
        // page on load more.
        viewModel?.getCommentList(dynamicID ?: "", pageIndex, pageSize)
    }

    /**
     * Fills the author avatar, name, time and text from the cached detail, then picks the media
     * layout. Category "1" with exactly one picture uses the sized single image; other category
     * "1" cases use the grid; "2" uses the video. Any other category shows no media.
     */
    private fun setDynamicInfo() {
        val dynamicInfo = viewModel?.dynamicInfoObs()?.value
        val headUrl = dynamicInfo?.userInfo?.avatarurl
        val userName = dynamicInfo?.userInfo?.nickname

        if (headView == null) {
            return
        }

        Glide.with(this)
            .load(headUrl)
            .error(com.valmelio.resourcelib.R.mipmap.ic_default_head_img)
            .into(headView!!.imgHeadView)

        headView!!.tvPersonName.text = userName

        // A missing timestamp is formatted as 0.
        headView!!.tvDynamicTime.text =
            TimeHelp.format(dynamicInfo?.createTimestamp ?: 0L)
        headView!!.tvDynamicContent.visibility =
            if (TextUtils.isEmpty(dynamicInfo?.text)) View.GONE else View.VISIBLE
        headView!!.tvDynamicContent.setContent(dynamicInfo?.text ?: "")

        when (dynamicInfo?.categoryType) {
            "1" -> {
                if (dynamicInfo.picList != null && dynamicInfo.picList!!.size == 1) {
                    imageDynamicMode()
                } else {
                    imageListDynamicMode()
                }
            }
            "2" -> {
                videoDynamicMode()
            }
        }
    }

    /**
     * Loads the first picture and sizes its view from the bitmap's real proportions before showing
     * it. A missing picture list gives an empty URL.
     */
    private fun imageDynamicMode() {
        val dynamicInfo = viewModel?.dynamicInfoObs()?.value
        if (headView == null) {
            return
        }

        val imgUrl =
            if (dynamicInfo?.picList?.isNotEmpty() == true) dynamicInfo.picList!![0] ?: "" else ""
        val containWaterMark =
            if (dynamicInfo?.picContentStatusList?.isNotEmpty() == true) dynamicInfo.picContentStatusList!![0] != 0 else false
        val userID = viewModel?.dynamicInfoObs()?.value?.userId ?: ""

        Glide.with(this)
            .asBitmap()
            .load(imgUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    var viewParentWidth: Float
                    var viewParentHeight: Float

                    // Landscape or square: the width fits the screen less 16 dp on each side, and
                    // the height keeps the ratio. Example: a 1080 px screen with dp16 = 48 gives
                    // width 984, so a 2000x1000 image becomes 984x492.
                    if (resource.height <= resource.width) { //横图
                        viewParentWidth = screenWidth - dp16 * 2
                        viewParentHeight =
                            resource.height * viewParentWidth / resource.width
                    } else {    //竖图
                        // A portrait image narrower than 0.6 width-to-height fits its height to
                        // the edge instead. Example: 500x1000 (ratio 0.5) gives height 984 and
                        // width 492. Other portraits, such as 800x1000, keep width 984 and get
                        // height 1230.
                        if ((1.0f * resource.width) / resource.height < 0.6) {  //长图
                            viewParentHeight = screenWidth - dp16 * 2
                            viewParentWidth =
                                resource.width * viewParentHeight / resource.height
                        } else {
                            viewParentWidth = screenWidth - dp16 * 2
                            viewParentHeight =
                                resource.height * viewParentWidth / resource.width
                        }
                    }
                    val params = headView!!.imgOnly.layoutParams as ConstraintLayout.LayoutParams
                    params.height = viewParentHeight.toInt()
                    params.width = viewParentWidth.toInt()
                    headView!!.imgOnly.layoutParams = params

                    headView!!.imgOnlyLayout.visibility = View.VISIBLE
                    headView!!.imgOnly.setImageBitmap(resource)
                }
            })

        // Tapping opens a one-image viewer with its own save button hidden; a long press offers
        // the download dialog.
        headView!!.imgOnly.setOnClickListener {
            XPopup.Builder(this)
                .asImageViewer(
                    headView!!.imgOnly,
                    0,
                    listOf(imgUrl),
                    { _, _ -> },
                    SmartGlideImageLoader()
                )
                .setLongPressListener { _, _ ->
                    showDownloadDialog(imgUrl
                    )
                }.isShowSaveButton(false)
                .show()
        }
    }

    /**
     * Recreates the grid adapter on every call over picList, refilled from the detail. An absent
     * list gives an empty grid.
     */
    private fun imageListDynamicMode() {
        val dynamicInfo = viewModel?.dynamicInfoObs()?.value
        if (headView == null) {
            return
        }

        headView!!.picRecyclerView.visibility = View.VISIBLE
        picList.clear()
        picList.addAll(dynamicInfo?.picList ?: arrayListOf())
        picAdapter =
            DynamicDetailImgAdapter(
                R.layout.bbs_item_view_dynamic_detail_img,
                picList
            )
        // Four pictures are laid out two per row; any other count is laid out three per row.
        headView!!.picRecyclerView.also {
            it.layoutManager =
                GridLayoutManager(
                    it.context,
                    if (picList.size == 4) 2 else 3
                )
            it.adapter = picAdapter
        }
        val list = picList
        picAdapter?.setOnItemClickListener { adapter, view, position ->
            XPopup.Builder(this)
                .asImageViewer(
                    view.findViewById(R.id.item_img),
                    position,
                    list as List<Any>,
                    { popupView, position ->
                        val pv =
                            headView!!.picRecyclerView.getChildAt(position) as ConstraintLayout
                        // When the viewer changes page, the animation source is set to the first
                        // child view of the grid cell returned by getChildAt(position).
                        popupView.updateSrcView(pv.getChildAt(0) as ImageView)
                    },
                    SmartGlideImageLoader()
                )
                .setLongPressListener { _, index ->
                    showDownloadDialog(list[index]
                    )
                }
                .isShowSaveButton(false)
                .show()
        }
    }

    /**
     * Attaches the shared player to the header's video view and sets the URL. If the texture view
     * is not available yet, the same setup is tried once more after 200 ms.
     */
    private fun videoDynamicMode() {
        val dynamicInfo = viewModel?.dynamicInfoObs()?.value
        if (headView == null) {
            return
        }

        headView!!.dynamicVideoViewLayout.visibility = View.VISIBLE
        val videoUrl = dynamicInfo?.videoUrl ?: ""
        val userID = viewModel?.dynamicInfoObs()?.value?.userId ?: ""
        val textureView =
            headView?.dynamicVideoView?.findViewById<TextureView>(com.valmelio.businessmudule.R.id.auto_texture_view)
        val textureViewAva = textureView?.isAvailable ?: false
        if (textureViewAva) {
            IjkVideoManager.mInstance
                .updateControllerView(headView?.dynamicVideoView)
                .setVideoPath(this, videoUrl)
        } else {
            headView!!.dynamicVideoView.postDelayed({
                IjkVideoManager.mInstance
                    .updateControllerView(headView?.dynamicVideoView)
                    .setVideoPath(this, videoUrl)
            }, 200)
        }
    }
    /******************************************** 列表主要逻辑 ***********************************************/


    /******************************************** 列表按钮事件 ***********************************************/
    private fun onBtnTitleDelClickListener(v: View) {
        showDeleteConfirmDialog()
    }

    private fun onHeadBtnSendClickListener(v: View) {
        addComment()
    }

    /**
     * On confirm, deletes by the cached detail's id; the result comes back through
     * deleteDynamicObs.
     */
    private fun showDeleteConfirmDialog() {
        val dynamicInfo = viewModel?.dynamicInfoObs()?.value
        XPopup.Builder(this)
            .maxWidth(DisplayUtils.convertDp2Pixel(300F, BaseApplication.instance.applicationContext).toInt())
            .isViewMode(true)
            .asCustom(CommonPromptDialog(this).also {
                it.title("提示")
                    .content("请确认是删除该动态")
                    .isOnlyOneBtn(false)
                    .menuLeftBtn("取消")
                    .menuRightBtn("确认")
                    .contentTextSize(15F)
                    .registerOnMenuSureClickListener {
                        viewModel?.deleteDynamic(dynamicInfo?.id ?: "")
                    }
            }).show()
    }

    /**
     * Blank input only shows a notice. Otherwise the send button stays disabled until
     * addCommentObs or errObs re-enables it, which blocks a second post while the first is
     * pending.
     */
    private fun addComment() {
        val comment = mBinding.inputComment.text.toString()
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.showToast(applicationContext, "请输入评论内容！")
            return
        }
        viewModel?.addComment(comment, dynamicID ?: "")

        mBinding.btnSend.isEnabled = false
    }

    /**
     * The heart's selected state is the current like state: selected sends 1 and unselected sends
     * 0. addOrRemoveLoveObs flips the state on success.
     */
    private fun onHeadBtnLoveClickListener(v: View) {
        val dynamicInfo = viewModel?.dynamicInfoObs()?.value
        val isLove = headView?.imgLove?.isSelected ?: false
        viewModel?.addOrRemoveLove(dynamicInfo?.id ?: "", if (isLove == true) 1 else 0)
    }

    /**
     * Opens the poster's home page only when the cached detail has a user id.
     */
    private fun onUserHeadViewClickListener(view: View) {
        val userId = viewModel?.dynamicInfoObs()?.value?.userId
        if (userId != null) {
            openPersonalHomePage(userId)
        }
    }

    /**
     * pos is an adapter position. The same position is passed on so topCommentObs can move that
     * row.
     */
    internal fun onBtnTopClickListener(isTop: Boolean, pos: Int) {
        val headIndex = commentAdapter?.headerLayoutCount ?: 0
        showLoadingView()
        viewModel?.topComment(commentList[pos - headIndex]._id ?: "", isTop, pos)
    }

    /**
     * pos is the root row's adapter position and childPos is the reply index. For a reply, the
     * reply's id is sent together with childPos and pos.
     */
    internal fun onBtnDelClickListener(
        rootNode: Boolean, pos: Int,
        childPos: Int
    ) {
        showLoadingView()
        val headIndex = commentAdapter?.headerLayoutCount ?: 0
        if (rootNode) {
            viewModel?.deleteComment(
                commentList[pos - headIndex]._id ?: "",
                pos,
                true,
                pos
            )
        } else {
            viewModel?.deleteComment(
                commentList[pos - headIndex].replys?.get(childPos)?._id ?: "",
                childPos,
                false,
                pos
            )
        }
    }

    /**
     * Follows the same position rules as delete. Root likes send pos twice; reply likes send
     * childPos and the row position pos, which likeOrUnLikeForCommentObs reads back as position
     * and parentPos.
     */
    internal fun onBtnLoveClickListener(
        isLove: Boolean,
        rootNode: Boolean,
        pos: Int,
        childPos: Int
    ) {
        val headIndex = commentAdapter?.headerLayoutCount ?: 0
        if (rootNode) {
            viewModel?.likeOrUnLikeForComment(
                commentList[pos - headIndex]._id ?: "",
                isLove == true,
                pos,
                true,
                pos
            )
        } else {
            viewModel?.likeOrUnLikeForComment(
                commentList[pos - headIndex].replys?.get(childPos)?._id ?: "",
                isLove == true,
                childPos,
                false,
                pos
            )
        }
    }

    /**
     * Opens the reply dialog for a root comment; muted users get no dialog. When parentPos is
     * below 0 the tapped row's adapter position is in subPos; otherwise parentPos is used.
     */
    internal fun itemClickListener(
        rootNode: Boolean,
        parentPos: Int,
        subPos: Int
    ) {
        val dynamicInfo = viewModel?.dynamicInfoObs()?.value
        if (true == dynamicInfo?.mutedFlag) {
            return
        }

        val headIndex = commentAdapter?.headerLayoutCount ?: 0
        val toUserId = viewModel?.dynamicInfoObs()?.value?.userId ?: ""
        val loginUserIsGroupOwner =
            viewModel?.dynamicInfoObs()?.value?.loginUserIsGroupOwner ?: false
        //登录用户是否动态作者
        val isDynamicAuthor =
            (getUserLoginInfo()?.id ?: "") == viewModel?.dynamicInfoObs()?.value?.userId
        val commentDialog = if (parentPos < 0) {
            BBSDynamicCommentDialog(
                this,
                dynamicID ?: "",
                toUserId,
                commentList[subPos - headIndex],
                commentList[subPos - headIndex]._id ?: "",
                subPos,
                loginUserIsGroupOwner,
                isDynamicAuthor
            )
        } else {
            BBSDynamicCommentDialog(
                this,
                dynamicID ?: "",
                toUserId,
                commentList[parentPos - headIndex],
                commentList[parentPos - headIndex]._id ?: "",
                parentPos,
                loginUserIsGroupOwner,
                isDynamicAuthor
            )
        }

        XPopup.Builder(this)
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false) // 导航栏图标是否为深色
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(commentDialog)
            .show()

        // Replies typed in the dialog are posted with the parent comment id. The result arrives
        // through addCommentObs, just like a top-level comment.
        commentDialog.registerAddCommentListener { comment, parentCommentID, pos ->
            viewModel?.addComment(comment, dynamicID ?: "", parentCommentID)
        }
    }

    /**
     * Copies a comment row's like state, like count, replies and reply count into commentList at
     * adapter position pos, then re-binds that row. A non-null count also replaces the shown
     * total.
     */
    fun syncDateToOut(
        pos: Int,
        comments: ArrayList<ItemDynamicDetailComment>,
        rootNodeIsLove: Boolean,
        rootNodeLoveCount: String,
        replyCount: Int,
        count: String? = null
    ) {
        val headIndex = commentAdapter?.headerLayoutCount ?: 0
        commentList[pos - headIndex].isLike = rootNodeIsLove.toString()
        commentList[pos - headIndex].zan_count = rootNodeLoveCount
        commentList[pos - headIndex].replys = comments
        commentList[pos - headIndex].reply_count = replyCount.toString()

        count?.let {
            totalCommentCount = it
            headView?.tvCommentCount?.text = getCommonTitleStr(it)
        }

        commentAdapter?.notifyItemChanged(pos)
    }

    /**
     * Public counterpart of onBtnTopClickListener, with the same adapter-position rule.
     */
    fun topCommentOperate(isTop: Boolean, pos: Int) {
        val headIndex = commentAdapter?.headerLayoutCount ?: 0
        showLoadingView()
        viewModel?.topComment(commentList[pos - headIndex]._id ?: "", isTop, pos)
    }

    /**
     * Deletes a root comment by adapter position, passing pos as both positions, as the root path
     * of onBtnDelClickListener does.
     */
    fun delCommentOperate(pos: Int) {
        showLoadingView()
        val headIndex = commentAdapter?.headerLayoutCount ?: 0
        viewModel?.deleteComment(commentList[pos - headIndex]._id ?: "", pos, true, pos)
    }

    /******************************************** 列表按钮事件 ***********************************************/
    private fun requestData() {
        // Missing ids are sent as empty strings; the result arrives in dynamicInfoObs.
        viewModel?.getDynamicDetail(groupID ?: "", dynamicID ?: "")
    }
}
