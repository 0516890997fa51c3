/*
 * A bottom popup that shows one comment as a header and pages through the comments under it, with
 * like, delete, top and reply actions. onCreate fills the header from info, gives the adapter the
 * header and an empty view, attaches observers to a DynamicDetailViewModel, and then asks for the
 * first page. Each observer edits commentList and tells the adapter, using adapter positions
 * shifted by the header count. The paging state (isRefresh, pageIndex, totalPageCount) is shared
 * by the refresh callbacks, the list observers and finishRefreshAndLoadMore. Changes reach the top
 * activity through syncDateToOut only when that activity is a DynamicDetailActivity, and replies
 * leave through commentCallback.
 */
package com.elrevex.oldprojectmodule.view.dynamic

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.ArtistDialogDynamicCommentBinding
import com.elrevex.oldprojectmodule.databinding.ArtistHeadDialogDynamicCommentBinding
import com.elrevex.oldprojectmodule.entity.ItemDynamicCommentInfo
import com.luck.picture.lib.utils.ValueOf
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.dialog.CustomEditTextBottomPopup
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.TimeHelp

/**
 * info is the comment shown in the header, and its child comments are loaded with parentCommentID.
 * parentPos is its position in the outer list and is handed back on every outward call.
 */
@SuppressLint("ViewConstructor")
class DynamicCommentDialog(context: Context, var dynamicID: String, var creatorID: String, var info: ItemDynamicCommentInfo, var parentCommentID: String, var parentPos: Int) :
    BottomPopupView(context), OnRefreshListener, OnLoadMoreListener {

    private var adapter: DialogDynamicCommentAdapter? = null

    /**
     * The adapter is built on this same list, so changes here are what it shows. An index here
     * equals the adapter position minus headerLayoutCount.
     */
    private var commentList = arrayListOf<ItemDynamicCommentInfo>()


    private var mBinding: ArtistDialogDynamicCommentBinding? = null
    private var headView: ArtistHeadDialogDynamicCommentBinding? = null

    /**
     * When true, the next response replaces the list; when false, it is appended.
     */
    private var isRefresh = true
    private var pageIndex = 1
    private var pageSize = 20
    /**
     * Set from the latest list response and compared with pageIndex to decide if load-more stays
     * on.
     */
    private var totalPageCount = 0
    /**
     * Counts deletions made since the last list response, because the cached totalCount does not
     * reflect them.
     */
    private var removedCount = 0
    private var viewModel: DynamicDetailViewModel? = null

    /**
     * Called with the reply text, parentCommentID and parentPos once the user finishes typing a
     * reply.
     */
    internal var commentCallback: ((content: String, commentID: String, parentPos: Int) -> Unit)? = null


    override fun onCreate() {
        super.onCreate()
        // The view model is only created here, so requests and observers work only after onCreate.
        viewModel = DynamicDetailViewModel()
        // 头部
        headView = ArtistHeadDialogDynamicCommentBinding.bind(View.inflate(context, R.layout.artist_head_dialog_dynamic_comment, null))
        headView?.run {
            Glide.with(context).load(info.user_avatarurl).into(itemCommentHeadImg)
            tvCommentPersonName.text = info.user_nickname
            tvCommentContent.text = info.content
            tvCommentTime.text = TimeHelp.format(info.create_timestamp ?: 0)

            // A count of "0" shows as blank rather than zero.
            tvCommentLoveCount.text = if ("0" == info.zan_count) "" else info.zan_count
            btnTopComment.isSelected = "1" == info.istop
            imgCommentLove.isSelected = "true" == info.isLike

            // Only the dynamic's creator, matched by login id against creatorID, can top this
            // comment.
            btnTopComment.visibility = if (creatorID == getUserLoginInfo()?.id) View.VISIBLE else View.GONE
            // 删除按钮是动态创建者才可见,或者评论发表者才可见
            btnDelComment.visibility = if ((info.user_id ?: "") == getUserLoginInfo()?.id || creatorID == getUserLoginInfo()?.id) View.VISIBLE else View.GONE

            // A null author id is compared as "", so the creator tag shows only when the author is
            // the creator.
            creatorTag.visibility = if ((info.user_id ?: "") == creatorID) View.VISIBLE else View.GONE

            btnTopComment.setOnClickListener(this@DynamicCommentDialog::onBtnTopClickListener)
            btnDelComment.setOnClickListener(this@DynamicCommentDialog::onBtnDelClickListener)
            btnLove.setOnClickListener(this@DynamicCommentDialog::onBtnLoveClickListener)
        }

        // popupImplView is the view inflated from getImplLayoutId.
        mBinding = ArtistDialogDynamicCommentBinding.bind(popupImplView)
        adapter = DialogDynamicCommentAdapter(R.layout.artist_item_dynamic_comment, commentList, creatorID)

        adapter?.registerOnBtnLoveClickListener(this@DynamicCommentDialog::onItemBtnLoveClickListener)
        adapter?.registerOnBtnDeleteClickListener(this@DynamicCommentDialog::onItemBtnDelClickListener)

        mBinding?.commentRecyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.commentRecyclerView?.adapter = adapter
        // This keeps the header visible while the empty view is shown for a list with no items.
        adapter?.headerWithEmptyEnable = true
        adapter?.setEmptyView(com.valmelio.resourcelib.R.layout.common_empty_layout)

        headView?.root?.let {
            adapter?.addHeaderView(it)
        }

        mBinding?.btnClose?.setOnClickListener {

            dismiss()
        }

        mBinding?.btmInputBg?.setOnClickListener {

            val editTextBottomPopup = CustomEditTextBottomPopup(context)
            // The reply is not added locally. It goes out through the callback, and this dialog is
            // dismissed.
            editTextBottomPopup.registerOnFinishInputListener { content ->
                commentCallback?.invoke(content, parentCommentID, parentPos)
                dismiss()
            }
            XPopup.Builder(context)
                .isLightNavigationBar(true)
                .navigationBarColor(Color.WHITE)
                .asCustom(editTextBottomPopup)
                .show()
            // The label is set after show().
            editTextBottomPopup.setBtnLabel(BaseApplication.getInstance().applicationContext.getResourceString(com.valmelio.resourcelib.R.string.chat_btn_send))
        }

        hostWindow?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)


        // A failed refresh sets pageIndex to 0. A failed load-more steps back one page, so the
        // next load-more asks for the same page again. For example, a failed page 3 sets pageIndex
        // to 2, and the next onLoadMore asks for 3.
        viewModel?.commentListErrObs?.observe(this, { err ->
            if (isRefresh) pageIndex = 0 else if (pageIndex > 0) pageIndex--
            ToastUtils.showToast(context, err)

            finishRefreshAndLoadMore()
        })

        viewModel?.commentListObs?.observe(this, { result ->
            val headerLayoutCount = adapter?.headerLayoutCount ?: 0
            totalPageCount = result.totalPage ?: 0
            // The new response carries a fresh totalCount, so earlier deletions no longer need
            // subtracting.
            removedCount = 0
            if (isRefresh) {
                commentList.clear()
                commentList.addAll(result.data)
                adapter?.notifyDataSetChanged()
            } else {
                commentList.addAll(result.data)
                // The start position counts the header. With 20 old items, 20 new items and 1
                // header, the size is 40 and the insert starts at 40 - 20 + 1 = 21.
                adapter?.notifyItemRangeInserted(commentList.size - result.data.size + headerLayoutCount, result.data.size)
            }


            finishRefreshAndLoadMore()
        })

        // result.position is an adapter position, so the header count is removed to index
        // commentList. The count moves by one and, unlike the header's count, has no floor at
        // zero.
        viewModel?.likeOrUnLikeForCommentObs?.observe(this, { result ->
            val headerLayoutCount = adapter?.headerLayoutCount ?: 0

            commentList[result.position - headerLayoutCount].isLike = result.isLike.toString()
            var likeCount = ValueOf.toInt(commentList[result.position - headerLayoutCount].zan_count)
            likeCount = if (result.isLike) ++likeCount else --likeCount

            commentList[result.position - headerLayoutCount].zan_count = likeCount.toString()

            adapter?.notifyItemChanged(result.position)
            syncDateToOut((viewModel?.commentListObs?.value?.totalCount ?: 0) - removedCount)
        })

        // hideLoading pairs with the showLoading in onItemBtnDelClickListener. The notify call
        // uses the adapter position, while removeAt uses the list index.
        viewModel?.deleteCommentObs?.observe(this, { (triple, totalCommentCount) ->
            hideLoading()
            val headerLayoutCount = adapter?.headerLayoutCount ?: 0
            commentList.removeAt(triple.first - headerLayoutCount)
            adapter?.notifyItemRemoved(triple.first)
            // When fewer than two items remain, the list is reloaded from page 1.
            if (commentList.size < 2) {
                isRefresh = true
                pageIndex = 1
                requestData()
            }
            // The cached total does not count removals made since the last response, so those are
            // subtracted before it is passed out.
            removedCount++
            syncDateToOut((viewModel?.commentListObs?.value?.totalCount ?: 0) - removedCount, totalCommentCount)
        })

        // The header's like count is held at or above zero and shows blank when it is zero.
        viewModel?.likeOrUnLikeForDialogCommentObs?.observe(this, { result ->
            info.isLike = result.toString()
            var likeCount = ValueOf.toInt(info.zan_count ?: "0")
            likeCount = if (result) ++likeCount else --likeCount
            if (likeCount < 0) likeCount = 0
            info.zan_count = likeCount.toString()
            headView?.imgCommentLove?.isSelected = result
            headView?.tvCommentLoveCount?.text = if (likeCount > 0) likeCount.toString() else ""

            syncDateToOut((viewModel?.commentListObs?.value?.totalCount ?: 0) - removedCount)
        })

        // Load-more stays off until the first response lets finishRefreshAndLoadMore decide.
        initRefreshLayout()
        requestData()

    }

    override fun getImplLayoutId(): Int {
        return R.layout.artist_dialog_dynamic_comment
    }

    /**
     * Refresh starts again at page 1 and replaces the list when the response arrives.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        pageIndex = 1
        requestData()
    }

    /**
     * The page is advanced before the request. The error observer rolls it back if the request
     * fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        pageIndex += 1
        requestData()
    }

    /**
     * 初始化刷新组件
     */
    private fun initRefreshLayout() {
        mBinding?.mSmartRefreshLayout?.setEnableRefresh(true)
        mBinding?.mSmartRefreshLayout?.setEnableLoadMore(false)

        mBinding?.mSmartRefreshLayout?.setOnRefreshListener(this)
        mBinding?.mSmartRefreshLayout?.setOnLoadMoreListener(this)
    }

    /**
     * 完成刷新Page
     */
    private fun finishRefreshAndLoadMore() {
        // 重置状态
        mBinding?.mSmartRefreshLayout?.finishRefresh()
        mBinding?.mSmartRefreshLayout?.finishLoadMore()

        // Load-more turns off once the current page reaches the total. For example, with totalPage
        // 3 and pageIndex 3, no more pages are asked for. A null totalPage counts as 0, which
        // disables it at once.
        if (pageIndex >= totalPageCount) {
            mBinding?.mSmartRefreshLayout?.setEnableLoadMore(false)
            mBinding?.mSmartRefreshLayout?.finishLoadMoreWithNoMoreData()
        } else {
            mBinding?.mSmartRefreshLayout?.setEnableLoadMore(true)
        }
    }

    private fun showLoading() {
        (BaseApplication.getInstance().topActivity() as? BaseActivity<*>)?.showLoadingView()
    }

    /**
     * 隐藏Loading
     */
    private fun hideLoading() {
        (BaseApplication.getInstance().topActivity() as? BaseActivity<*>)?.hideLoadingView()
    }

    /**
     * 请求数据
     */
    private fun requestData() {

        viewModel?.getCommentList(dynamicID, pageIndex, pageSize, parentCommentID)
    }

    /**
     * This empty override shows no soft input from this popup.
     */
    override fun showSoftInput(focusView: View?) {

    }

    /**
     * item上的点赞事件
     */
    internal fun onItemBtnLoveClickListener(isLove: Boolean, pos: Int) {
        // pos is the adapter position. It is passed on twice so the like observer can find and
        // refresh the row.
        val headerLayoutCount = adapter?.headerLayoutCount ?: 0

        viewModel?.likeOrUnLikeForComment(commentList[pos - headerLayoutCount]._id ?: "", isLove, pos, true, pos)
    }

    /**
     * item上的删除事件
     */
    internal fun onItemBtnDelClickListener(pos: Int) {
        // The loading view is hidden in the deleteCommentObs observer.
        showLoading()
        val headerLayoutCount = adapter?.headerLayoutCount ?: 0

        // A null id is sent as "". The adapter position is passed along so the observer can remove
        // the matching row.
        viewModel?.deleteComment(commentList[pos - headerLayoutCount]._id ?: "", pos, true, pos)
    }

    /**
     * 回调给主页面评论数，以及点赞状态
     */
    private fun syncDateToOut(totalCount: Int, totalCommentCount: String? = null) {
        // Only the first two items go out as a preview. A list of two or fewer is passed as the
        // live list, not a copy.
        val newList = if (commentList.size > 2) ArrayList(commentList.subList(0, 2)) else commentList
        val isLoved = headView?.imgCommentLove?.isSelected ?: false
        // This is the header label's text, so it is "" when the count is zero.
        val likeCount = headView?.tvCommentLoveCount?.text?.toString() ?: "0"
        // Nothing is synced when the top activity is not a DynamicDetailActivity.
        if (BaseApplication.getInstance().topActivity() is DynamicDetailActivity) {
            (BaseApplication.getInstance().topActivity() as? DynamicDetailActivity)?.syncDateToOut(parentPos, newList, isLoved, likeCount, totalCount, totalCommentCount)
        }
    }

    private fun onBtnTopClickListener(view: View?) {
        if (BaseApplication.getInstance().topActivity() is DynamicDetailActivity) {
            // The dialog is dismissed first. The activity gets the opposite of the current top
            // state, so an untopped comment is asked to be topped.
            dismiss()
            (BaseApplication.getInstance().topActivity() as? DynamicDetailActivity)?.topCommentOperate("1" != info.istop, parentPos)
        }
    }

    private fun onBtnDelClickListener(view: View?) {
        if (BaseApplication.getInstance().topActivity() is DynamicDetailActivity) {
            // Deleting the header comment is left to the activity, which locates it by parentPos.
            dismiss()
            (BaseApplication.getInstance().topActivity() as? DynamicDetailActivity)?.delCommentOperate(parentPos)
        }
    }

    private fun onBtnLoveClickListener(view: View?) {
        // This sends the opposite of the current like state. The result comes back through
        // likeOrUnLikeForDialogCommentObs.
        viewModel?.likeOrUnLikeForDialogComment(parentCommentID, "true" != info.isLike)
    }

    /**
     * 添加评论回调
     */
    fun registerAddCommentListener(commentCallback: (content: String, commentID: String, parentPos: Int) -> Unit) {
        // Only one listener is kept; a later call replaces an earlier one.
        this.commentCallback = commentCallback
    }
}
