/*
 * Shows one comment as a header above a paged list of its replies, inside a bottom popup. onCreate
 * builds the header and list, registers observers on a DynamicDetailViewModel and then loads the
 * first page. The refresh and load-more callbacks set page and isRefresh before each load, and the
 * observers use that state to merge results into commentList. Adapter positions include header
 * rows, so every lookup subtracts headerLayoutCount. After each like or delete result,
 * openCommentList pushes a reply preview and count to DynamicDetailActivity when it is the top
 * activity.
 */
package com.elrevex.artistmodule.view.dynamic

import adapters.DynamicCommentAdapter
import com.lxj.xpopup.XPopup
import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ItemDynamicCommentInfo
import com.elrevex.artistmodule.viewmodel.DynamicDetailViewModel
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.CustomEditTextBottomPopup
import com.elrevex.resourcelib.utils.UserUtils
import com.luck.picture.lib.utils.ValueOf
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.commonlibrary.base.BaseApplication
import com.elrevex.oldprojectmodule.databinding.ArtistHeadDialogDynamicCommentBinding
import databinding.DynamicDialogBinding
import com.valmelio.resourcelib.utils.TimeHelp
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.commonlibrary.utils.ToastUtils

/**
 * parentCommentID is used both to load the replies and to like the header comment, while parentPos
 * is only passed back so the detail page can find its row.
 */
class DynamicCommentDialog(
    context: Context,
    var dynamicID: String,
    var creatorID: String,
    var info: ItemDynamicCommentInfo,
    var parentCommentID: String,
    var parentPos: Int
) : BottomPopupView(context), OnRefreshListener, OnLoadMoreListener {

    private var binding: DynamicDialogBinding? = null
    private var headerBinding: ArtistHeadDialogDynamicCommentBinding? = null

    /**
     * Receives the typed text together with parentCommentID and parentPos, and the dialog
     * dismisses itself right after calling it.
     */
    private var commentCallback: ((comment: String, cmentID: String, position: Int)->Unit)? = null

    private var viewModel: DynamicDetailViewModel? = null
    private var adapter: DynamicCommentAdapter? = null
    private var commentList: ArrayList<ItemDynamicCommentInfo> = ArrayList()

    /**
     * Chooses whether the next commentInfo result replaces or appends to commentList, and how
     * commentError rolls page back.
     */
    private var isRefresh = true

    // Replies deleted since the last list response, which the cached totalCount does not reflect yet.
    private var deletedCount = 0

    /**
     * Page numbers start at 1 and onLoadMore increments before requesting, so a failed load-more
     * is undone by commentError. updateLoadState compares page with totalPage.
     */
    private var page = 1
    private var pageSize = 20
    private var totalPage = 0

    override fun getImplLayoutId(): Int {
        return R.layout.artist_dialog_dynamic_comment
    }

    fun setOnCommentCallback(commentCallback: (comment: String, cmentID: String, position: Int) -> Unit) {
        this.commentCallback = commentCallback
    }

    override fun onCreate() {
        super.onCreate()
        viewModel = DynamicDetailViewModel()
        // The header is inflated without a parent and added to the adapter later as a header view,
        // which shifts every reply's adapter position by headerLayoutCount.
        headerBinding = ArtistHeadDialogDynamicCommentBinding.bind(View.inflate(context, R.layout.artist_head_dialog_dynamic_comment, null))
        headerBinding?.let {
            Glide.with(context).load(info.user_avatarurl).into(it.avatar)
            it.nickname.text = info.user_nickname
            it.content.text = info.content
            it.timeText.text = TimeHelp.format(info.create_timestamp ?: 0L)
            it.zanCount.text = info.zan_count
            it.btnTopComment.isSelected = "1" == info.istop
            it.likeIcon.isSelected = "true" == info.isLike
            // Only the dynamic's creator can pin, while either the comment's author or the creator
            // can delete; a null user_id is compared as an empty string.
            it.btnTopComment.visibility = if(creatorID == UserUtils.loginInfo?.id) View.VISIBLE else View.GONE
            it.btnDelComment.visibility = if(info.user_id ?: ""==UserUtils.loginInfo?.id || creatorID == UserUtils.loginInfo?.id) View.VISIBLE else View.GONE
            it.creatorTag.visibility = if(info.user_id ?: ""==creatorID) View.VISIBLE else View.GONE
            it.btnTopComment.setOnClickListener { v ->
                onTopClick(v)
            }

            it.btnDelComment.setOnClickListener { v->
                onDeleteClick(v)
            }

            it.btnLike.setOnClickListener { v->
                onLikeClick(v)
            }
        }
        binding = DynamicDialogBinding.bind(popupImplView)
        adapter = DynamicCommentAdapter(R.layout.artist_item_dynamic_comment, commentList, creatorID)
        adapter!!.setOnItemLoveClick { isLove, position ->
            onItemBtnLoveClickListener(isLove, position)
        }
        adapter?.setOnItemDelClick { position ->
            onItemBtnDelClickListener(position)
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter

        // Keeps the header visible when there are no replies and the empty layout is shown.
        adapter?.setHeaderWithEmptyEnable(true)
        adapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_empty_layout)
        headerBinding?.root?.let { root ->
            adapter?.addHeaderView(root)
        }

        binding?.closeView?.setOnClickListener {
            dismiss()
        }

        binding?.inputView?.setOnClickListener {
            val customEditTextBottomPopup = CustomEditTextBottomPopup(context)
            customEditTextBottomPopup.setOnInputFinishListener { s ->
                commentCallback?.let { it(s, parentCommentID, parentPos) }
                dismiss()
            }
            XPopup.Builder(context).n(true).s(-1)
                .a(customEditTextBottomPopup)
                .show()
            // The button label is set after show() has been called on the builder.
            customEditTextBottomPopup.setBtnLabel("发送")
        }

        hostWindow?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED
        )

        // A failed refresh resets page to 0, while a failed load-more steps back one page. For
        // example, going from page 2 to 3 and failing returns page to 2, so the next load-more
        // asks for 3 again.
        viewModel?.commentError?.observe(this) {
            if(isRefresh){
                page = 0
            } else {
                if (page > 0){
                    page--
                }
            }
            ToastUtils.showToast(context, it)
            updateLoadState()
        }
        // A fresh totalCount already reflects earlier deletions, so deletedCount is cleared here.
        // On append, the insert starts after the old rows plus headers: with 1 header and 20 old
        // rows, 20 new rows make the size 40, so the insert starts at 40-20+1=21.
        viewModel?.commentInfo?.observe(this) {
            val headerCount = adapter?.headerLayoutCount ?: 0
            totalPage = it.totalPage ?: 0
            deletedCount = 0
            if (isRefresh) {
                commentList.clear()
                commentList.addAll(it.data)
                adapter?.notifyDataSetChanged()
            } else {
                commentList.addAll(it.data)
                adapter?.notifyItemRangeInserted(commentList.size-it.data.size+headerCount, it.data.size)
            }
            updateLoadState()
        }

        viewModel?.commentLove?.observe(this) {
            val headerCount = adapter?.headerLayoutCount ?: 0
            // it.position is an adapter position from the item click, so the header rows are
            // subtracted to index commentList.
            val model = commentList[it.position - headerCount]
            model.like = it.isLike.toString()
            var zanCount = ValueOf.toInt(model.zan_count)
            if (it.isLike) {
                zanCount++
            } else {
                zanCount--
            }
            model.zan_count = zanCount.toString()
            adapter?.notifyItemChanged(it.position)
            // A like does not change the reply count; only deletions since the last response are
            // subtracted.
            openCommentList((viewModel?.commentInfo?.value?.totalCount ?: 0) - deletedCount)
        }

        viewModel?.commentDeleteResult?.observe(this) {
            val pair = it.first
            hideActivityLoading()
            val headerCount = adapter?.headerLayoutCount ?: 0
            // The item is removed from commentList by list index, but the adapter is notified with
            // the adapter position.
            commentList.removeAt(pair.first - headerCount)
            adapter?.notifyItemRemoved(pair.first)
            // Fewer than two cached replies cannot fill the two-item preview, so page 1 is
            // reloaded. When it arrives, that response resets deletedCount.
            if (commentList.size < 2) {
                isRefresh = true
                page = 1
                loadComments()
            }
            // The cached totalCount was fetched before these deletions, so their count is
            // subtracted to match.
            deletedCount++
            openCommentList((viewModel?.commentInfo?.value?.totalCount ?: 0) - deletedCount, it.second)
        }

        viewModel?.likeResult?.observe(this) {
            info.like = it.toString()
            var zanCount = ValueOf.toInt(info.zan_count ?: "0")
            if (it) {
                zanCount++
            } else {
                zanCount--
            }
            // The header count is clamped at zero so a stale count cannot show a negative number.
            if (zanCount < 0) zanCount = 0
            info.zan_count = zanCount.toString()
            headerBinding?.likeIcon?.isSelected = it
            headerBinding?.zanCount?.text = zanCount.toString()
            openCommentList((viewModel?.commentInfo?.value?.totalCount ?: 0) - deletedCount)
        }

        initRefreshLayout()
        loadComments()
    }

    private fun loadComments() {
        viewModel?.loadCommentList(dynamicID, page, pageSize, parentCommentID)
    }

    private fun updateLoadState(){
        binding?.let {
            it.refreshLayout.finishRefresh()
            it.refreshLayout.finishLoadMore()
        }
        // With totalPage 3, reaching page 3 disables load-more and shows the no-more-data footer.
        // A totalPage of 0 does the same right after the first load.
        if(page>=totalPage){
            binding?.refreshLayout?.setEnableLoadMore(false)
            binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
        } else {
            binding?.refreshLayout?.setEnableLoadMore(true)
        }
    }

    private fun initRefreshLayout(){
        binding?.refreshLayout?.setEnableRefresh(true)
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setOnRefreshListener(this)
        binding?.refreshLayout?.setOnLoadMoreListener(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        page++
        loadComments()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        page = 1
        loadComments()
    }

    private fun showLoadingDialog(){
        val topActivity = BaseApplication.holder.instance.topActivity
        if(topActivity is BaseActivity){
            topActivity.showLoading()
        }
    }

    private fun hideActivityLoading(){
        val topActivity = BaseApplication.holder.instance.topActivity
        if(topActivity is BaseActivity){
            topActivity.hideLoading()
        }
    }

    /**
     * Deleting the header comment is delegated to the detail page by its position. The dialog
     * closes first, and nothing happens if another activity is on top.
     */
    fun onDeleteClick(v: View){
        val topActivity = BaseApplication.holder.instance.topActivity
        if(topActivity is DynamicDetailActivity){
            dismiss()
            topActivity.onCommentItemClick(parentPos)
        }
    }

    fun onTopClick(v:View){
        val topActivity = BaseApplication.holder.instance.topActivity
        if(topActivity is DynamicDetailActivity){
            dismiss()
            // Passes true to pin when the comment is not currently marked "1", and false to unpin.
            topActivity.requestCommentAction(
                "1" != info.istop, parentPos
            )
        }
    }

    fun onLikeClick(v:View){
        // The requested state is the opposite of the header icon, falling back to info.isLike only
        // when the header binding is absent. The result comes back through likeResult.
        viewModel?.updateLikeStatus(parentCommentID, !(headerBinding?.likeIcon?.isSelected ?: ("true" == info.isLike)))
    }

    private fun onItemBtnDelClickListener(position: Int) {
        // The loading indicator shown here is hidden in the commentDeleteResult observer.
        showLoadingDialog()
        val headCount = adapter?.headerLayoutCount ?: 0
        // The observer for this request treats pair.first as the adapter position of the removed
        // reply.
        viewModel?.deleteComment(
            commentList[position - headCount]._id ?: "",
            position, true, position)
    }

    private fun onItemBtnLoveClickListener(isLove: Boolean, position: Int) {
        val headCount = adapter?.headerLayoutCount ?: 0
        viewModel?.updateLikeCount(
            commentList[position - headCount]._id ?: "",
            isLove, position, true, position
        )
    }

    // Passes the first two replies and the header's like state back to the detail page
    private fun openCommentList(position: Int, scrollCommentID: String?=null){
        // With more than two replies, a new ArrayList is built from the first two rather than
        // passing a view into commentList. Otherwise the list itself is passed.
        val subList = if(commentList.size>2) ArrayList(commentList.subList(0,2)) else commentList
        // The header views are read instead of info, so the detail page receives exactly what the
        // header shows.
        val isLike = headerBinding?.likeIcon?.isSelected ?: false
        val zanCount = headerBinding?.zanCount?.text?.toString() ?: "0"
        val topActivity = BaseApplication.holder.instance.topActivity
        if(topActivity is DynamicDetailActivity){
            topActivity.updateCommentReply(parentPos, subList, isLike, zanCount, position, scrollCommentID)
        }
    }

    /**
     * Left empty so this popup does not open the keyboard itself. Text entry happens in the
     * separate CustomEditTextBottomPopup.
     */
    override fun showSoftInput(focusView: View) {
    }
}
