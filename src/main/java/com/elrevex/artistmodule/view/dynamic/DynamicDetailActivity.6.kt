package com.elrevex.artistmodule.view.dynamic

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.elrevex.artistmodule.entity.ItemDynamicCommentInfo
import com.elrevex.artistmodule.viewmodel.DynamicDetailViewModel
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.entity.JSInterfaceEvent
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.luck.picture.lib.utils.ValueOf
import com.lxj.xpopup.util.KeyboardUtils
import databinding.DynamicDetailActivityBinding
import databinding.DynamicDetailBinding
import messagebus.EventMessage
import messagebus.MessageBus
import org.greenrobot.eventbus.EventBus
import refresh.OnLoadMoreListener
import refresh.OnRefreshListener
import share.ShareHelper
import toast.ToastUtils2

class DynamicDetailActivity : BaseActivity<DynamicDetailActivityBinding>(), OnLoadMoreListener, OnRefreshListener, PlatformActionListener {
    private var binding: DynamicDetailBinding? = null
    private val commentList = arrayListOf<ItemDynamicCommentInfo>()
    private var viewModel: DynamicDetailViewModel? = null
    private var commentPage = 0

    private var alpha = 0f
    private var currentIndex = -1

    private var commentAdapter: DynamicCommentAdapter? = null

    // Binds the view model's results to the detail screen and its comment list.
    override fun initData() {
        viewModel = ViewModelProvider(this)[DynamicDetailViewModel::class.java]
        viewModel?.dtlErrorMsg?.observe(this) { msg ->
            hideLoading()
            ToastUtils2.show(applicationContext, msg)
            finishRefresh()
            // The send button is re-enabled after any error so the user can retry.
            mBinding.btnSend.setEnabled(true)
        }
        viewModel?.dtlCommentInfo?.observe(this) { data ->
            val headerLayoutCount = commentAdapter?.headerLayoutCount ?: 0
            // A missing totalPage is treated as 0.
            setTotalPages(data.totalPage ?: 0)
            if (isRefreshing) {
                commentList.clear()
                commentList.addAll(data.data)
                commentAdapter?.notifyDataSetChanged()
            } else {
                commentList.addAll(data.data)
                // Adapter positions include header rows, so the first new row is the old list size
                // plus the header count. For example, 20 loaded, 10 arriving and 1 header gives 30
                // - 10 + 1 = 21.
                commentAdapter?.notifyItemRangeInserted(commentList.size - data.data.size + headerLayoutCount, commentList.size + headerLayoutCount)
            }
            commentAllCount = (data.all ?: 0).toString()
            binding?.tvCommentCount?.text = formatCommentCount(data.all.toString())
            finishRefresh()
        }
        viewModel?.dtlCommentError?.observe(this) { msg ->
            if (isRefreshing) {
                // A failed refresh resets paging, and a failed load-more steps the page back so
                // the next load-more asks for the same page again.
                commentPage = 0
            } else if (commentPage > 0) {
                commentPage--
            }
            hideLoading()
            ToastUtils2.show(applicationContext, msg)
            finishRefresh()
        }

        viewModel?.dtlShareBitmapInfo?.observe(this) { triple ->
            hideLoading()
            // The third value is turned into a boolean by comparing it with 0.
            shareDynamic(triple.first, triple.second, triple.third == 0, false)
        }

        viewModel?.dtlReportSuccess?.observe(this) { success ->
            if (success) {
                ToastUtils2.show(applicationContext, "举报成功！")
                // The cached action is marked as reported, and both report buttons (header and
                // bottom bar) are hidden so a second report cannot be made.
                viewModel?.dtlCreatorAction?.value?.reportFlag = "true"
                binding?.btnReport?.visibility = View.GONE
                mBinding.btnReport.visibility = View.GONE
            } else {
                ToastUtils2.show(applicationContext, "举报失败！")
            }
        }

        viewModel?.dtlSubscribeSuccess?.observe(this) { pair ->
            val subscribe = viewModel?.dtlCreatorAction?.value
            if (pair.first) {
                if (pair.second) {
                    binding?.ivLike?.isSelected = true
                    mBinding.ivLike.isSelected = true
                    subscribe?.likeFlag = "true"
                    val count = subscribe?.likeCount ?: "0"
                    // Like counts are kept as strings, so they are parsed, adjusted by one and
                    // stored back. Both the header count and the bottom-bar label are updated.
                    subscribe?.likeCount = (ValueOf.toInt(count) + 1).toString()
                    binding?.tvLikeCount?.text = subscribe?.likeCount
                    mBinding.tvLike.text = "取消"
                } else {
                    ToastUtils2.show(applicationContext, "点赞失败！")
                }
            } else {
                if (pair.second) {
                    binding?.ivLike?.isSelected = false
                    mBinding.ivLike.isSelected = false
                    subscribe?.likeFlag = "false"
                    val count = subscribe?.likeCount ?: "0"
                    subscribe?.likeCount = (ValueOf.toInt(count) - 1).toString()
                    binding?.tvLikeCount?.text = subscribe?.likeCount
                    mBinding.tvLike.text = "点赞"
                } else {
                    ToastUtils2.show(applicationContext, "取消点赞失败！")
                }
            }
        }

        viewModel?.dtlDeleteSuccess?.observe(this) { success ->
            if (shouldNotifyDelete()) {
                EventBus.getDefault().post(
                    JSInterfaceEvent(
                        if (isOwnDynamic()) "delete_my_dynamic" else "delete_dynamic",
                        (intent?.extras?.getInt("position", -1) ?: -1).toString()
                    )
                )
            }
            ToastUtils2.show(applicationContext, "已删除！")
            finish()
        }

        viewModel?.dtlCreatorAction?.observe(this) { action ->
            if ("true" == action?.notExists) {
                ToastUtils2.show(applicationContext, "该动态已被删除~")
                if (shouldNotifyDelete()) {
                    EventBus.getDefault().post(
                        JSInterfaceEvent(
                            if (isOwnDynamic()) "delete_my_dynamic" else "delete_dynamic",
                            (intent?.extras?.getInt("position", -1) ?: -1).toString()
                        )
                    )
                }
                handlerOf().postDelayed({ finish() }, 200)
                return@observe
            }
            finishRefresh()
            // A contentStatus other than "0" skips handleCreatorAction here. The dtlSubscribeState
            // observer below calls it instead with pair.second.
            if ("0" != action.contentStatus) {
                viewModel?.checkCreatorSubscription(action.userId ?: "", action)
                return@observe
            }
            handleCreatorAction(action)
        }

        viewModel?.dtlCommentSuccess?.observe(this) { all ->
            mBinding.btnSend.setEnabled(true)
            mBinding.etComment.setText("")
            KeyboardUtils.c(mBinding.etComment)
            // Reloads page 1 as a refresh so the posted comment appears and the old list is
            // replaced rather than appended.
            isRefreshing = true
            commentPage = 1
            viewModel?.loadCommentList(creatorId ?: "", commentPage, commentPageSize)
        }

        viewModel?.dtlCommentLoveSuccess?.observe(this) { info ->
            val headerLayoutCount = commentAdapter?.headerLayoutCount ?: 0
            if (info.isRootNode) {
                // info.position is an adapter position; subtracting the header count gives the
                // index into commentList, while notifyItemChanged takes the adapter position.
                commentList[info.position - headerLayoutCount].like = info.isLike.toString()
                var zanCount = ValueOf.toInt(commentList[info.position - headerLayoutCount].zan_count)
                zanCount = if (info.isLike) zanCount + 1 else zanCount - 1
                commentList[info.position - headerLayoutCount].zan_count = zanCount.toString()
                commentAdapter?.notifyItemChanged(info.position)
            } else {
                // For a reply, parentPos is the root row's adapter position and position is the
                // index inside its replys list. The whole parent row is rebound because replies
                // are not separate adapter rows.
                commentList[info.parentPos - headerLayoutCount].replys?.get(info.position)?.like =
                    info.isLike.toString()
                var subZanCount =
                    commentList[info.parentPos - headerLayoutCount].replys?.get(info.position)?.zan_count
                        ?: "0"
                var zanCount = ValueOf.toInt(subZanCount)
                zanCount = if (info.isLike) zanCount + 1 else zanCount - 1
                commentList[info.parentPos - headerLayoutCount].replys?.get(info.position)?.zan_count =
                    zanCount.toString()
                commentAdapter?.notifyItemChanged(info.parentPos)
            }
        }

        viewModel?.dtlCommentDeleteSuccess?.observe(this) { data ->
            hideLoading()
            val headerLayoutCount = commentAdapter?.headerLayoutCount ?: 0
            // data.first holds the adapter position, the reply index and whether a root comment
            // was deleted. The !! calls throw if the view model sends null parts.
            if (data.first?.third == true) {
                commentList.removeAt(data.first?.first?.minus(headerLayoutCount)!!)
                commentAdapter?.notifyItemRemoved(data.first?.first!!)
            } else {
                commentList[data.first?.first?.minus(headerLayoutCount)!!].replys?.removeAt(data.first?.second!!)
                commentAdapter?.notifyItemChanged(data.first?.first!!)
            }
            commentAllCount = data.second
            binding?.tvCommentCount?.text = formatCommentCount(data.second)
        }

        viewModel?.dtlTopSuccess?.observe(this) { pair ->
            hideLoading()
            if (pair.first) {
                val headerLayoutCount = commentAdapter?.headerLayoutCount ?: 0
                // Pinning moves the comment to list index 0, which is adapter position
                // headerLayoutCount. The move animates first, and a full rebind after 600 ms
                // refreshes every row's pin state.
                commentList[pair.second - headerLayoutCount].istop = "1"
                val action = commentList[pair.second - headerLayoutCount]
                commentList.removeAt(pair.second - headerLayoutCount)
                commentList.add(0, action)
                commentAdapter?.notifyItemMoved(pair.second, headerLayoutCount)
                handlerOf().postDelayed({ commentAdapter?.notifyDataSetChanged() }, 600)
            } else {
                // If pinning failed, the first page is reloaded as a refresh so the list matches
                // the server again.
                isRefreshing = true
                commentPage = 1
                viewModel?.loadCommentList(creatorId ?: "", commentPage, commentPageSize)
            }
        }

        viewModel?.dtlGetShareImagesInfo?.observe(this) { (first, second, third) ->
            hideLoading()
            ShareHelper.share(this, first.first, first.second, second, third)
        }

        viewModel?.dtlOrderSuccess?.observe(this) { (first, second, third) ->
            hideLoading()
            if (third) {
                startPayment(first, second)
            } else {
                showOrderError(first, second)
            }
            // Comments are re-enabled whether order creation succeeded or not.
            setCommentsReady(true)
        }

        viewModel?.dtlOrderError?.observe(this) { msg ->
            hideLoading()
            ToastUtils2.show(applicationContext, msg)
        }

        viewModel?.dtlDtlPaymentSuccess?.observe(this) { success ->
            if (success) {
                ToastUtils2.show(applicationContext, "订阅成功！")
                onSubscribed()
            } else {
                ToastUtils2.show(applicationContext, "未完成支付！")
            }
        }

        viewModel?.dtlCreateOrderSuccess?.observe(this) { entity ->
            val message = EventMessage()
            message.type = "04"
            // The created order entity is passed on the message bus as Gson JSON.
            message.data = Gson().toJson(entity)
            MessageBus.getInstance(applicationContext).post(message)
        }

        viewModel?.dtlCreateOrderError?.observe(this) { msg ->
            ToastUtils2.show(applicationContext, msg)
        }

        viewModel?.dtlSubscribeState?.observe(this) { pair ->
            handleCreatorAction(pair.second)
        }

        observeExtras()
    }

}
