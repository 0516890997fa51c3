/*
 * Shows a bottom popup listing the replies under one parent comment of a dynamic, with the parent
 * comment drawn as a fixed header row above them. onCreate builds the header, adapter and refresh
 * layout, then observes the view model's LiveData streams. Refresh and load-more set isRefreshing
 * and currentPage before calling loadComments, and the observers read those two fields to decide
 * whether to replace or append a page and how to roll the page back on failure. Like, delete and
 * header-like results change commentList in place, then openCommentList pushes a summary to the
 * top BBSDynamicDetailActivity so the list behind the dialog stays in step.
 */
package com.elrevex.bbsmodule.view.dynamicdetail.commentdialog

import af.CommentViewModel
import am.PopupHelper
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cf.DynamicCommentAdapter
import com.bumptech.glide.Glide
import com.elrevex.bbsmodule.R
import com.elrevex.bbsmodule.entity.CommentLoveEntity
import com.elrevex.bbsmodule.entity.DynamicDetailCommentEntity
import com.elrevex.bbsmodule.entity.ItemDynamicDetailComment
import com.elrevex.bbsmodule.view.dynamicdetail.BBSDynamicDetailActivity
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.CustomEditTextBottomPopup
import com.elrevex.resourcelib.utils.UserUtils
import com.luck.picture.lib.utils.ValueOf
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.commonlibrary.base.BaseApplication
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.commonlibrary.utils.ToastUtils
import ve.CommentItemBinding
import ve.PopupBinding
import com.valmelio.resourcelib.utils.TimeHelp

/**
 * parentPos is the parent comment's position in the detail activity's list and goes back with
 * every update sent there; info is changed in place when the header like toggles.
 */
class BBSDynamicCommentDialog(
    context: Context,
    var dynamicID: String,
    var creatorID: String,
    var info: ItemDynamicDetailComment,
    var parentCommentID: String,
    var parentPos: Int,
    var groupOwner: Boolean,
    var dynamicOwner: Boolean
) : BottomPopupView(context), OnLoadMoreListener,
    OnRefreshListener {
    /**
     * Clears isRefreshing so the result observer appends instead of replacing. The page is
     * advanced before the request, and the failure observer takes it back.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefreshing = false
        currentPage += 1
        loadComments()
    }

    /**
     * Restarts at page 1 with isRefreshing set, so the next result clears commentList before
     * filling it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefreshing = true
        currentPage = 1
        loadComments()
    }

    private var popupBinding: PopupBinding? = null

    private var headerBinding: CommentItemBinding? = null

    /**
     * Gets the typed text together with parentCommentID and parentPos; it stays null until
     * setCommentCallback is called.
     */
    private var commentCallback: ((inputText: String, commentID: String, commentPos: Int) -> Unit)? =
        null
    private var viewModel: CommentViewModel? = null
    private var commentAdapter: DynamicCommentAdapter? = null
    /**
     * The adapter holds this same list, so every change to it here is followed by a notify call.
     */
    private var commentList = arrayListOf<ItemDynamicDetailComment>()

    /**
     * Starts true so the first loadComments from onCreate is handled as a refresh.
     */
    private var isRefreshing: Boolean = true
    private var currentPage: Int = 1
    private var pageSize = 20
    /**
     * Stays 0 until the first page arrives; finishRefresh compares currentPage against it to
     * decide whether load-more stays enabled.
     */
    private var totalPage = 0
    override fun getImplLayoutId(): Int {
        return R.layout.bbs_dialog_dynamic_detail_comment
    }

    override fun onCreate() {
        super.onCreate()
        initViewModel()
        initHeaderView()
        // The header was built just before this, so addHeaderView below has a view to add.
        popupBinding = PopupBinding.bind(popupImplView)
        commentAdapter =
            DynamicCommentAdapter(
                R.layout.bbs_item_view_dynamic_detail_comment,
                commentList,
                creatorID
            )
        commentAdapter?.setOnItemLoveClickListener { like, position -> onItemBtnLoveClickListener(like, position) }
        commentAdapter?.setOnItemDelClickListener { position -> onItemBtnDelClickListener(position) }
        popupBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        popupBinding?.recyclerView?.adapter = commentAdapter
        // Keeps the header row visible while the empty view is shown.
        commentAdapter?.setHeaderWithEmptyEnable(true)
        commentAdapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_empty_layout)
        headerBinding?.root?.let { commentAdapter?.addHeaderView(it) }
        popupBinding?.closeView?.setOnClickListener {
            dismiss()
        }
        popupBinding?.commentInputView?.setOnClickListener {
            // When input finishes, the text goes to commentCallback and this dialog closes; the
            // new reply is not added to commentList here.
            val inputInfo = CustomEditTextBottomPopup(context).also {
                it.setOnInputFinishListener { inputText ->
                    commentCallback?.invoke(inputText, parentCommentID, parentPos)
                    dismiss()
                }
            }
            PopupHelper.Builder(context).autoOpenSoftInput(true).navigationBarColor(Color.WHITE).asCustom(inputInfo).show()
            inputInfo.setBtnLabel("发送")
        }
        this.getHostWindow()?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
        viewModel?.toastLiveData()?.observe(this, Observer {
            // 请求失败，回退页码
            if (isRefreshing) {
                // A failed refresh sets the page to the number of pages still shown (0 when the list
                // is empty), so the next onLoadMore fetches the page after them. A failed load-more
                // undoes its own increment, so page 3 failing goes back to 2.
                currentPage = (commentList.size + pageSize - 1) / pageSize
            } else if (currentPage > 0) {
                currentPage -= 1
            }
            ToastUtils.showToast(context, it)
            finishRefresh()
        })
        viewModel?.commentEntityLiveData()
            ?.observe(this, Observer<DynamicDetailCommentEntity> {
                // Adapter positions count header rows. With one header and 20 rows already loaded,
                // a new page of 20 is inserted at 40 - 20 + 1 = 21, with a count of 20.
                val headerCount = commentAdapter?.headerLayoutCount ?: 0
                totalPage = it?.totalPage ?: 0
                if (isRefreshing) {
                    if (commentList.isNotEmpty()) {
                        commentList.clear()
                    }
                }
                if (isRefreshing) {
                    commentList.addAll(it.data)
                    commentAdapter?.notifyDataSetChanged()
                } else {
                    commentList.addAll(it.data)

                    // Relies on it.data being non-null on the append path.
                    commentAdapter?.notifyItemRangeInserted(
                        commentList.size - it.data!!.size + headerCount,
                        it.data!!.size
                    )
                }
                finishRefresh()
            })
        viewModel?.commentLoveLiveData()?.observe(this, Observer<CommentLoveEntity> {
            val headerCount = commentAdapter?.headerLayoutCount ?: 0
            // it.position is an adapter position, so the header count is taken off it: position 3
            // with one header updates commentList[2]. The like count string is parsed, stepped by
            // one, and stored back as a string.
            commentList[it.position - headerCount].isLike = it.isLike.toString()
            var likeCount = ValueOf.toInt(commentList[it.position - headerCount].zan_count)
            if (it.isLike) {
                likeCount += 1
            } else {
                likeCount -= 1
            }
            commentList[it.position - headerCount].zan_count = likeCount.toString()
            commentAdapter?.notifyItemChanged(it.position)
            // Uses totalCount from the last loaded page, or 0 if none has loaded; a like does not
            // change how many replies there are.
            val count = viewModel?.commentEntityLiveData()?.value?.totalCount ?: 0
            openCommentList(count)
        })
        viewModel?.deleteResultLiveData()?.observe(this, Observer {
            // it.first holds the deleted row's adapter position in its own first element, and
            // it.second is passed on as the name argument.
            val pos = it.first
            dismissLoading()
            val headerCount = commentAdapter?.headerLayoutCount ?: 0
            commentList.removeAt(pos.first - headerCount)
            commentAdapter?.notifyItemRemoved(pos.first)
            // When fewer than two replies remain, page 1 is fetched again so the list refills.
            if (commentList.size < 2) {
                isRefreshing = true
                currentPage = 1
                loadComments()
            }
            val count = viewModel?.commentEntityLiveData()?.value?.totalCount ?: 0
            // The stored totalCount still counts the removed reply, so 5 is reported as 4.
            openCommentList(count - 1, it.second)


        })
        viewModel?.infoLikeLiveData()?.observe(this, Observer {
            // isLike is kept as the string "true" or "false", which is what initHeaderView and
            // onLikeClick compare against.
            info.isLike = it.toString()
            var likeCount = ValueOf.toInt(info.zan_count ?: "0")
            if (it) {
                likeCount += 1
            } else {
                likeCount -= 1
            }
            // Keeps the shown count from going below zero when an unlike arrives on a count of 0.
            if (likeCount < 0) {
                likeCount = 0
            }
            info.zan_count = likeCount.toString()
            headerBinding?.likeIcon?.isSelected = it
            headerBinding?.zanCountText?.text = likeCount.toString()
            val count = viewModel?.commentEntityLiveData()?.value?.totalCount ?: 0
            openCommentList(count)
        })
        // Listeners are attached before the first load; load-more stays off until finishRefresh
        // finds more pages.
        initRefreshLayout()
        loadComments()
    }

    /**
     * Ends both indicators after every result or failure. With totalPage 3, reaching page 3
     * disables load-more and shows the no-more-data state; page 2 keeps it on.
     */
    fun finishRefresh() {
        popupBinding?.refreshLayout?.finishRefresh()
        popupBinding?.refreshLayout?.finishLoadMore()
        if (currentPage >= totalPage) {
            popupBinding?.refreshLayout?.setEnableLoadMore(false)
            popupBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
        } else {
            popupBinding?.refreshLayout?.setEnableLoadMore(true)
        }
    }

    fun initRefreshLayout() {
        popupBinding?.refreshLayout?.setEnableRefresh(true)
        popupBinding?.refreshLayout?.setEnableLoadMore(false)
        popupBinding?.refreshLayout?.setOnRefreshListener(this)
        popupBinding?.refreshLayout?.setOnLoadMoreListener(this)
    }

    /**
     * The header is inflated on its own, without a parent, and filled from info.
     */
    private fun initHeaderView() {
        headerBinding =
            CommentItemBinding.bind(View.inflate(context, R.layout.bbs_head_dialog_dynamic_comment, null))
        headerBinding?.apply {
            Glide.with(context).load(info.user_avatarurl)
                .into(avatar)
            nicknameText.text = info.user_nickname
            contentText.text = info.content
            // A missing timestamp is formatted as 0.
            timeText.text = TimeHelp.format(info.create_timestamp ?: 0)
            // A count of "0" shows the label 点赞 instead of a number.
            zanCountText.text =
                if ("0" == info.zan_count) {
                    "点赞"
                } else {
                    info.zan_count
                }
            // istop "1" marks the comment as pinned.
            btnTopComment.isSelected = "1" == info.istop
            likeIcon.setSelected("true" == info.isLike)
            btnTopComment.visibility =
                if (creatorID == UserUtils.getLoginInfo()?.id) View.VISIBLE else View.GONE
            btnDelComment.visibility =
                if ((info.user_id
                        ?: "") == UserUtils.getLoginInfo()?.id || creatorID == UserUtils.getLoginInfo()?.id
                ) View.VISIBLE else View.GONE
            // True when the parent comment's author is the logged-in user; a null user_id is
            // compared as an empty string.
            val loginUser = (info.user_id ?: "") == UserUtils.getLoginInfo()?.id
            btnTopComment.visibility =
                if (groupOwner || dynamicOwner) View.VISIBLE else View.GONE
            btnDelComment.visibility =
                if (groupOwner || dynamicOwner || loginUser) View.VISIBLE else View.GONE
            // Shows or hides the three identity badges from info.identityList.
            setIdentityIcons(this, info.identityList)
            btnTopComment.setOnClickListener {
                onTopClick(it)
            }
            btnDelComment.setOnClickListener {
                onDeleteClick(it)
            }
            btnLikeComment.setOnClickListener {
                onLikeClick(it)
            }
        }
    }

    /**
     * 删除评论
     */
    fun onDeleteClick(view: View) {
        // The is check guards the cast below. The dialog is dismissed before parentPos is handed
        // to the activity.
        if (com.valmelio.commonlibrary.base.BaseApplication.holder.getInstance().getTopActivity() is BBSDynamicDetailActivity) {
            dismiss()
            (com.valmelio.commonlibrary.base.BaseApplication.holder.getInstance()
                .getTopActivity() as BBSDynamicDetailActivity).onCommentTopClick(parentPos)
        }
    }

    fun onLikeClick(view: View) {
        // Asks for the opposite of the current header state; the result comes back through
        // infoLikeLiveData.
        viewModel?.likeParentComment(parentCommentID, !("true" == info.isLike))

    }

    fun onTopClick(view: View) {
        // Passes true when the comment is not yet pinned, that is, when istop is not "1".
        if (com.valmelio.commonlibrary.base.BaseApplication.holder.getInstance().getTopActivity() is BBSDynamicDetailActivity) {
            dismiss()
            (com.valmelio.commonlibrary.base.BaseApplication.holder.getInstance()
                .getTopActivity() as BBSDynamicDetailActivity).setCommentLikeState(
                !("1" == info.istop),
                parentPos
            )

        }
    }

    /**
     * i is an adapter position, so the header count is taken off it before indexing commentList.
     * The delete observer also treats the returned position as an adapter position.
     */
    private fun onItemBtnDelClickListener(i: Int) {
        hideLoading()
        val headerCount = commentAdapter?.headerLayoutCount ?: 0
        viewModel?.deleteComment(
            commentList[i - headerCount]._id ?: "",
            i, true, i
        )
    }

    /**
     * 设置评论点赞
     */
    private fun onItemBtnLoveClickListener(like: Boolean, position: Int) {
        // position is an adapter position; the like observer subtracts the header count again when
        // the result arrives.
        val headerCount = commentAdapter?.headerLayoutCount ?: 0
        viewModel?.setCommentLike(
            (commentList[position - headerCount]._id ?: ""),
            like, position, true, position
        )
    }

    /**
     * The empty body means the base class's soft-input handling does not run for this popup. The
     * keyboard belongs to the separate input popup opened above.
     */
    override fun showSoftInput(focusView: View) {

    }

    /**
     * Must be set before the user sends a reply. Otherwise the text is dropped, although the
     * dialog still closes.
     */
    fun setCommentCallback(commentCallback: (String, String, Int) -> Unit) {
        this.commentCallback = commentCallback
    }

    fun initViewModel() {
        // Created directly, so it lives only as long as this dialog.
        viewModel =
            CommentViewModel()
    }

    /**
     * Requests whatever page the caller left in currentPage, filtered to parentCommentID.
     */
    fun loadComments() {
        viewModel?.loadComments(
            dynamicID, currentPage, pageSize,
            parentCommentID
        )
    }

    /**
     * 更新评论信息
     */
    private fun openCommentList(count: Int, name: String? = null) {
        // The activity gets at most the first two replies. With 5 loaded, a copy of items 0 and 1
        // is sent; with 2 or fewer, the live list itself is sent.
        val comments = if (commentList.size > 2) {
            ArrayList(commentList.subList(0, 2))
        } else {
            commentList
        }
        val isLike = (headerBinding?.likeIcon?.isSelected == true)
        // Read back from the header text, so it is whatever the header shows, including the 点赞
        // label.
        val likeCount = headerBinding?.zanCountText?.text?.toString() ?: "0"
        val activity = BaseApplication.holder.getInstance().getTopActivity()
        if (activity is BBSDynamicDetailActivity) {
            activity.updateCommentReply(
                parentPos,
                comments,
                isLike,
                likeCount,
                count,
                name
            )
        }
    }

    fun hideLoading() {
        (com.valmelio.commonlibrary.base.BaseApplication.holder.getInstance()
            .getTopActivity() as? BaseActivity)?.showLoading()
    }

    /**
     * Does nothing unless the top activity is a BaseActivity.
     */
    fun dismissLoading() {
        (com.valmelio.commonlibrary.base.BaseApplication.holder.getInstance()
            .getTopActivity() as? BaseActivity)?.dismissLoading()
    }

    /**
     * 设置身份
     */
    private fun setIdentityIcons(binding: CommentItemBinding, list: ArrayList<Int>?) {
        //创建者图标
        val creator = (list?.indexOf(1) ?: -1) >= 0
        // Each badge shows when its code is in the list: 1 creator, 2 subscribe, 3 pass. [1, 3]
        // shows creator and pass, and a null list hides all three.
        val subscribe = (list?.indexOf(2) ?: -1) >= 0
        //通过验证图标
        val pass = (list?.indexOf(3) ?: -1) >= 0
        binding.icTypeCreator.visibility = if (creator) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.icTypeSubscribe.visibility = if (subscribe) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.icTypePass.visibility =
            if (pass) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
