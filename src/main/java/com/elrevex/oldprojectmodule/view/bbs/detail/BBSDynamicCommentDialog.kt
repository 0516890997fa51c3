/*
 * A bottom popup that shows one parent comment as a header and pages through its replies via
 * BBSDynamicDetailViewModel. onCreate binds the header, builds the list, registers the observers,
 * and then requests page 1. Refresh and load-more set isRefresh and pageIndex before requestData,
 * and the list observer replaces or appends rows accordingly. Like, delete and header-like results
 * update commentList in place, then push the first two replies and the header's like state to
 * BBSDynamicDetailActivity when it is the top activity. Top, delete-parent and new-reply actions
 * dismiss the popup and hand the work to that activity or to commentCallback.
 */
package com.elrevex.oldprojectmodule.view.bbs.detail

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.BbsDialogDynamicDetailCommentBinding
import com.elrevex.oldprojectmodule.databinding.BbsHeadDialogDynamicCommentBinding
import com.elrevex.oldprojectmodule.entity.ItemDynamicDetailComment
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
import com.valmelio.resourcelib.utils.TimeHelp

/**
 * parentCommentID selects which replies are fetched and is the target of the header like.
 * parentPos is the parent's position in the activity's list and is passed back on every top,
 * delete, sync and reply call.
 */
class BBSDynamicCommentDialog(
    context: Context,
    var dynamicID: String,
    var creatorID: String,
    var info: ItemDynamicDetailComment,
    var parentCommentID: String,
    var parentPos: Int,
    var isGroupOwner: Boolean,
    var isDynamicOwner: Boolean
) : BottomPopupView(context), OnRefreshListener, OnLoadMoreListener {
    private var viewModel: BBSDynamicDetailViewModel? = null
    private var mBinding: BbsDialogDynamicDetailCommentBinding? = null
    private var headView: BbsHeadDialogDynamicCommentBinding? = null
    private var commentList: ArrayList<ItemDynamicDetailComment> = arrayListOf()
    private var adapter: DialogDynamicDetailCommentAdapter? = null

    /**
     * isRefresh tells the observers whether the pending response replaces the list or is appended
     * to it.
     */
    private var isRefresh = true
    /**
     * Pages are 1-based, so onRefresh resets to 1 and onLoadMore increments before requesting.
     */
    private var pageIndex = 1
    private var pageSize = 20
    private var totalPageCount = 0
    /**
     * Holds the page of the last successful response, so a failed refresh can restore it.
     */
    private var loadedPageIndex = 0
    /**
     * Counts the replies removed since the last list response and is reset to 0 whenever one
     * arrives.
     */
    private var deletedSinceLoad = 0

    override fun getImplLayoutId(): Int {
        return R.layout.bbs_dialog_dynamic_detail_comment
    }

    override fun onCreate() {
        super.onCreate()
        viewModel = BBSDynamicDetailViewModel()
        //初始化头部操作
        headView = BbsHeadDialogDynamicCommentBinding.bind(View.inflate(context, R.layout.bbs_head_dialog_dynamic_comment, null))
        headView?.apply {
            Glide.with(context).load(info.user_avatarurl).into(itemCommentHeadImg)
            tvCommentPersonName.text = info.user_nickname
            tvCommentContent.text = info.content
            tvCommentTime.text = TimeHelp.format(info.create_timestamp?.toLong() ?: 0)
            // A zero like count is shown as blank text rather than "0".
            tvCommentLoveCount.text = if ("0" == info.zan_count) "" else info.zan_count
            btnTopComment.isSelected = "1" == info.istop
            imgCommentLove.isSelected = "true" == info.isLike

            btnTopComment.visibility =
                if (creatorID == getUserLoginInfo()?.id) View.VISIBLE else View.GONE
            btnDelComment.visibility = if ((info.user_id ?: "") == getUserLoginInfo()?.id || creatorID == getUserLoginInfo()?.id) View.VISIBLE else View.GONE

            // Besides the owner flags, the viewer's own reply also gets a delete button; a null
            // user_id is compared as an empty string.
            val selfComment = (info.user_id ?: "") == getUserLoginInfo()?.id
            btnTopComment.visibility = if (isGroupOwner || isDynamicOwner) {
                View.VISIBLE
            } else {
                View.GONE
            }
            btnDelComment.visibility = if (isGroupOwner || isDynamicOwner || selfComment) {
                View.VISIBLE
            } else {
                View.GONE
            }
            visibleUserIdentity(this, info.identityList)
            // Passes true to top the comment when istop is not "1", so the button toggles the
            // state. The popup is dismissed before the activity handles it.
            btnTopComment.setOnClickListener {
                if (BaseApplication.instance.topActivity() is BBSDynamicDetailActivity) {
                    dismiss()
                    (BaseApplication.instance.topActivity() as BBSDynamicDetailActivity).topCommentOperate(
                        "1" != info.istop,
                        parentPos
                    )
                }
            }
            btnDelComment.setOnClickListener {
                if (BaseApplication.instance.topActivity() is BBSDynamicDetailActivity) {
                    dismiss()
                    (BaseApplication.instance.topActivity() as BBSDynamicDetailActivity).delCommentOperate(
                        parentPos
                    )
                }
            }
            btnLove.setOnClickListener {
                // Likes or unlikes the parent comment by requesting the opposite of its current
                // isLike.
                viewModel?.likeOrUnLikeForDialogComment(parentCommentID, "true" != info.isLike)
            }
        }

        //初始化评论列表
        mBinding = BbsDialogDynamicDetailCommentBinding.bind(popupImplView)
        adapter = DialogDynamicDetailCommentAdapter(
            R.layout.bbs_item_view_dynamic_detail_comment,
            commentList,
            creatorID
        )
        adapter?.registerOnBtnLoveClickListener(this::onItemBtnLoveClickListener)
        adapter?.registerOnBtnDeleteClickListener(this::onItemBtnDelClickListener)
        mBinding?.commentRecyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.commentRecyclerView?.adapter = adapter
        // Keeps the header visible when the empty view is shown for a reply list with no items.
        adapter?.headerWithEmptyEnable = true
        adapter?.setEmptyView(com.valmelio.resourcelib.R.layout.common_empty_layout)
        // The header is added once here. From then on every adapter position is offset from its
        // commentList index by headerLayoutCount.
        adapter?.let { it ->
            headView?.root?.let {
                it.let { it1 ->
                    adapter?.addHeaderView(it1)
                }
            }
        }
        mBinding?.btnClose?.setOnClickListener {
            dismiss()
        }

        mBinding?.btmInputBg?.setOnClickListener {
            val popup = CustomEditTextBottomPopup(context)
            // The typed text goes out with parentCommentID and parentPos, and the popup closes.
            // This class never inserts the new reply into commentList itself.
            popup.registerOnFinishInputListener {
                //回调出去讲该数据插入列表即可
                commentCallback?.invoke(it, parentCommentID, parentPos)
                dismiss()
            }
            XPopup.Builder(context)
                .isLightNavigationBar(true)//导航栏文字高亮
                .navigationBarColor(Color.WHITE)
                .asCustom(popup)
                .show()
            // The label is set after show() so that it applies to the popup being displayed.
            popup.setBtnLabel("发送")
        }

        hostWindow?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)

        viewModel?.commentListErrObs()?.observe(this) {
            // A failed load-more moves pageIndex back one step, so the next load-more asks for the
            // same page again. A failed refresh restores the last page that was loaded.
            if (isRefresh) pageIndex = loadedPageIndex
            else if (pageIndex > 0) pageIndex--
            ToastUtils.showToast(context, it)
            finishRefreshAndLoadMore()
        }

        viewModel?.commentListObs()?.observe(this) {
            // The first inserted row's adapter position is the old size plus the header count. For
            // example, 20 existing rows, 20 new ones and 1 header give size 40 and a start
            // position of 40 - 20 + 1 = 21.
            val headLayoutCount = adapter?.headerLayoutCount ?: 0
            totalPageCount = it.totalPage ?: 0
            // Records the page just received, which finishRefreshAndLoadMore compares against
            // totalPageCount.
            loadedPageIndex = pageIndex
            deletedSinceLoad = 0
            if (isRefresh) {
                commentList.clear()
                commentList.addAll(it.data)
                adapter?.notifyDataSetChanged()
            } else {
                commentList.addAll(it.data)
                adapter?.notifyItemRangeInserted(
                    commentList.size - it.data.size + headLayoutCount,
                    it.data.size
                )
            }
            finishRefreshAndLoadMore()
        }
        viewModel?.likeOrUnLikeForCommentObs()?.observe(this) {
            val headLayoutCount = adapter?.headerLayoutCount ?: 0
            // it.position is an adapter position, so the header count is subtracted. With one
            // header, position 3 maps to commentList index 2.
            commentList[it.position - headLayoutCount].isLike = it.isLike.toString()
            // zan_count is parsed, then moved up or down by one to match the new like state.
            var count = ValueOf.toInt(commentList[it.position - headLayoutCount].zan_count)
            if (it.isLike) count++
            else count--
            commentList[it.position - headLayoutCount].zan_count = count.toString()
            adapter?.notifyItemChanged(it.position)
            // Uses totalCount from the latest list response, or 0 if no response has arrived yet.
            val totalCount = viewModel?.commentListObs()?.value?.totalCount ?: 0
            syncDateToOut(totalCount)
        }
        viewModel?.deleteCommentObs()?.observe(this) { pair ->
            val result = pair.first
            hideLoading()
            val headLayoutCount = adapter?.headerLayoutCount ?: 0
            // result.first is the adapter position that was sent with deleteComment. It is
            // translated to a list index for removal and used as-is for the notify call.
            commentList.removeAt(result.first - headLayoutCount)
            adapter?.notifyItemRemoved(result.first)
            deletedSinceLoad++
            if (commentList.size < 2) {
                isRefresh = true
                pageIndex = 1
                requestData()
            }
            val totalCount = viewModel?.commentListObs()?.value?.totalCount ?: 0
            // The count passed out is reduced by the replies removed since the last list response.
            // It is based on that response, or 0 if none has arrived.
            syncDateToOut(totalCount - deletedSinceLoad, pair.second)
        }
        viewModel?.likeOrUnLikeForDialogCommentObs()?.observe(this) {
            info.isLike = it.toString()
            // A missing zan_count counts as 0, and the result is clamped at 0 so an unlike never
            // shows a negative value.
            var count = ValueOf.toInt(info.zan_count ?: "0")
            if (it) count++
            else count--
            if (count < 0) count = 0
            info.zan_count = count.toString()
            headView?.apply {
                imgCommentLove.isSelected = it
                // The header shows blank text at zero, matching the rule applied when it was first
                // bound.
                tvCommentLoveCount.text = if (count > 0) count.toString() else ""
            }
            val totalCount = viewModel?.commentListObs()?.value?.totalCount ?: 0
            syncDateToOut(totalCount)
        }

        initRefreshLayout()
        requestData()
    }

    /**
     * Resets paging and asks for page 1. The observer then replaces commentList entirely.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        pageIndex = 1
        requestData()
    }

    /**
     * pageIndex is advanced before the request. If the load fails, the error observer steps it
     * back.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        pageIndex++
        requestData()
    }

    private fun initRefreshLayout() {
        mBinding?.mSmartRefreshLayout?.setEnableRefresh(true)
        // Load-more stays off until the first response lets finishRefreshAndLoadMore compare
        // pages.
        mBinding?.mSmartRefreshLayout?.setEnableLoadMore(false)
        mBinding?.mSmartRefreshLayout?.setOnRefreshListener(this)
        mBinding?.mSmartRefreshLayout?.setOnLoadMoreListener(this)
    }

    private fun finishRefreshAndLoadMore() {
        mBinding?.mSmartRefreshLayout?.finishRefresh()
        mBinding?.mSmartRefreshLayout?.finishLoadMore()
        // With totalPage 3, reaching page 3 turns load-more off with the no-more-data footer. A
        // missing totalPage is treated as 0, so load-more is also disabled.
        if (pageIndex >= totalPageCount) {
            mBinding?.mSmartRefreshLayout?.setEnableLoadMore(false)
            mBinding?.mSmartRefreshLayout?.finishLoadMoreWithNoMoreData()
        } else mBinding?.mSmartRefreshLayout?.setEnableLoadMore(true)
    }

    private fun showLoading() {
        (BaseApplication.instance.topActivity() as? BaseActivity<*>)?.showLoadingView()
    }

    private fun hideLoading() {
        (BaseApplication.instance.topActivity() as? BaseActivity<*>)?.hideLoadingView()
    }

    private fun requestData() {
        viewModel?.getCommentList(dynamicID, pageIndex, pageSize, parentCommentID)
    }

    /**
     * pos is an adapter position. The list index removes the header offset, and a null _id is sent
     * as an empty string.
     */
    private fun onItemBtnLoveClickListener(isLove: Boolean, pos: Int) {
        val headLayoutCount = adapter?.headerLayoutCount ?: 0
        viewModel?.likeOrUnLikeForComment(
            commentList[pos - headLayoutCount]._id ?: "",
            isLove,
            pos,
            true,
            pos
        )
    }

    /**
     * Shows the loading view before the request. The delete observer calls hideLoading when the
     * result arrives.
     */
    private fun onItemBtnDelClickListener(pos: Int) {
        showLoading()
        val headLayoutCount = adapter?.headerLayoutCount ?: 0
        viewModel?.deleteComment(
            commentList[pos - headLayoutCount]._id ?: "", pos, true, pos
        )
    }

    /**
     * Sends at most the first two replies outward. With more than two, it sends a new list of the
     * first two; otherwise it sends commentList itself. The like state and count are read from the
     * header views, so a zero count arrives as an empty string.
     */
    private fun syncDateToOut(totalCount: Int, totalCommentCount: String? = null) {
        val temp: ArrayList<ItemDynamicDetailComment>
        if (commentList.size > 2) {
            temp = arrayListOf()
            temp.addAll(
                commentList.subList(0, 2)
            )
        } else {
            temp = commentList
        }
        val isLove = headView?.imgCommentLove?.isSelected ?: false
        val count = headView?.tvCommentLoveCount?.text?.toString() ?: "0"
        if (BaseApplication.instance.topActivity() is BBSDynamicDetailActivity) {
            (BaseApplication.instance.topActivity() as BBSDynamicDetailActivity).syncDateToOut(
                parentPos,
                temp,
                isLove,
                count,
                totalCount,
                totalCommentCount
            )
        }
    }

    /**
     * The override is empty, so this popup raises no soft keyboard; text entry happens in
     * CustomEditTextBottomPopup instead.
     */
    override fun showSoftInput(focusView: View?) {
        //do nothing
    }

    internal var commentCallback: ((dialogString: String, commentId: String, position: Int) -> Unit)? =
        null

    /**
     * Only one listener is kept, and a later registration replaces the earlier one.
     */
    fun registerAddCommentListener(callback: (dialogString: String, commentId: String, position: Int) -> Unit) {
        this.commentCallback = callback
    }

    private fun visibleUserIdentity(
        binding: BbsHeadDialogDynamicCommentBinding,
        identityList: ArrayList<Int>?
    ) {
        // Identity values 1, 2 and 3 each control one badge, shown whenever that value appears
        // anywhere in the list. A null list hides all three badges.
        var innerType1 = identityList?.indexOf(1) ?: -1
        var innerType2 = identityList?.indexOf(2) ?: -1
        var innerType3 = identityList?.indexOf(3) ?: -1
        var isTypeCreator = false
        var isTypeSubscribe = false
        var isTypePass = false
        if (innerType1 >= 0) {
            isTypeCreator = true
        }
        if (innerType2 >= 0) {
            isTypeSubscribe = true
        }
        if (innerType3 >= 0) {
            isTypePass = true
        }
        binding.icTypeCreator.visibility = if (isTypeCreator) View.VISIBLE else View.GONE
        binding.icTypeSubscribe.visibility = if (isTypeSubscribe) View.VISIBLE else View.GONE
        binding.icTypePass.visibility = if (isTypePass) View.VISIBLE else View.GONE
    }
}
