package com.elrevex.artistmodule.view.creator.action

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import channel.ChannelListAdapter
import com.google.gson.Gson
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ChannelListEntityForData
import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.artistmodule.entity.UserBindAccountInfo
import com.elrevex.artistmodule.viewmodel.ArtistInfoPageViewModel
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.dialog.share.CommonShareDialog
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.dismissLoading
import com.elrevex.resourcelib.utils.editShareToFriend
import com.elrevex.resourcelib.utils.editShareToMoments
import com.luck.picture.lib.utils.ValueOf
import databinding.ArtistDynamicBinding
import dynamic.CreatorActionAdapter
import message.MessageBus
import message.MessageEvent
import org.greenrobot.eventbus.EventBus
import refresh.OnLoadMoreListener
import refresh.OnRefreshListener
import toast.ToastUtils2
import util.DensityUtils
import util.ShareHelper
import java.text.SimpleDateFormat

/**
 * Fragment with two feeds, the paged dynamic list and the unpaged action list, plus the
 * subscribed, followed and history rows. It also handles sharing and paid subscription. Every
 * observer is registered once in initData.
 */
class ArtistDynamicFragment : BaseFragment<ArtistDynamicBinding>(),
    PlatformActionListener, OnLoadMoreListener, OnRefreshListener {

    companion object

    private var touchStartX = 0f
    private var touchStartY = 0f

    private var shareDialog: CommonShareDialog? = null

    private var followedAdapter: ChannelListAdapter? = null
    private var totalPage = 0
    private var subscribedAdapter: ChannelListAdapter? = null

    private var countDownTimer: CountDownTimer? = null

    private var dynamicAdapter: CreatorActionAdapter? = null
    private var isLoadingDynamic = false

    private var platform: IPlatform? = null

    private var isRefreshFollowed = false
    private var payStarted = false
    private var payCountDownTimer: CountDownTimer? = null
    private var followedTotalPage = 0
    private var followedPageNum = 0
    private var touchLastX = 0f
    private var pageNum = 1
    private var dynamicList = ArrayList<ItemCreatorAction>()
    private var isDynamicTab = true
    private var creatorId = ""
    private var pageSize = 20

    private val viewModel by lazy {
        ViewModelProvider(this).get(ArtistInfoPageViewModel::class.java)
    }
    private var actionList = ArrayList<ItemCreatorAction>()
    private var touchLastY = 0f
    private var scrollOffset = 0f
    private var bindAccounts: ArrayList<UserBindAccountInfo>? = null
    private var subscribedList = ArrayList<ChannelListEntityForData>()
    private var dateFormat: SimpleDateFormat? = null
    private var headerAlpha = 0f
    private var tabIdx: Int = 0
    private var expandHeight = 0
    private var listOffset = 0
    private var shareAsImage = false

    private var handler: Handler? = null
    private var artistId: String? = null
    private var headerHeight = 0
    private var scrollDistance = 0
    private var subscribeState: Int = 0
    private var animatorSet: AnimatorSet? = null
    private var canDrag = false
    private var isHeaderExpanded = false
    private var titleAlpha = 0f
    private var followedList = ArrayList<ChannelListEntityForData>()

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // EventBus throws if the same subscriber registers twice, so initData must run only once
        // per instance.
        EventBus.getDefault().register(this)
        viewModel.getCreatorAction().observe(this, Observer {
            // The footer shows only while pages remain beyond pageNum. With totalPage 3, pageNum 1
            // adds it, and pageNum 3 removes it.
            totalPage = it.totalPage
            if (totalPage > 1 && totalPage > pageNum) {
                if (dynamicAdapter?.hasFooterLayout() != true) {
                    footerBinding?.root?.let { root ->
                        dynamicAdapter?.addFooterView(root)
                    }
                }
            } else {
                if (dynamicAdapter?.hasFooterLayout() == true) {
                    dynamicAdapter?.removeAllFooterView()
                }
            }
            // Page 1 replaces the list and later pages append. Either way, every item then takes
            // the current subStatus, which is null until the status has loaded.
            if (pageNum == 1) {
                dynamicList.clear()
            }
            it.data?.apply {
                dynamicList.addAll(this)
            }
            dynamicList.forEach {
                it.subscribe = viewModel.getSubscribeStatus().value?.subStatus
            }
            dynamicAdapter?.notifyDataSetChanged()

            if (dynamicAdapter?.hasEmptyView() != true) {
                dynamicAdapter?.setEmptyView(com.elrevex.resourcelib.R.layout.creator_pass_empty_layout)
            }
            // Clears the flag set when a load started (see the follow result below), allowing the
            // next page request.
            isLoadingDynamic = false
        })
        viewModel.getActionList().observe(this, Observer {
            // The action list is not paged; each emission replaces it entirely.
            if (actionList.size > 0) {
                actionList.clear()
            }
            actionList.addAll(it ?: ArrayList<ItemCreatorAction>())
            actionList.forEach {
                it.subscribe = viewModel.getSubscribeStatus().value?.subStatus
            }
            actionAdapter.notifyDataSetChanged()
        })
        viewModel.getActionError().observe(this, Observer {
            ToastUtils2.show(requireContext(), it)
        })
        // In the Triple, first is like versus unlike, second is success, and third is an adapter
        // position that includes header rows. The list index is position minus headers: one header
        // and position 3 gives index 2. notifyItemChanged keeps the raw position.
        viewModel.getLikeStatus().observe(this, Observer {
            closeLoading()
            // The list is picked by the tab showing when the result arrives, not when the like was
            // sent.
            if (isDynamicTab) {
                val headerCount = dynamicAdapter?.headerLayoutCount ?: 0
                if (it.first) {
                    if (it.second) {
                        this.dynamicList[it.third - headerCount].likeFlag = "true"
                        // likeCount is stored as text. It is parsed, with "0" used for null, then
                        // shifted by one and written back as text.
                        val likeCount = this.dynamicList[it.third - headerCount].likeCount
                        this.dynamicList[it.third - headerCount].likeCount =
                            "${ValueOf.toInt(likeCount ?: "0") + 1}"
                        dynamicAdapter?.notifyItemChanged(it.third)
                    }
                } else {
                    if (it.second) {
                        this.dynamicList[it.third - headerCount].likeFlag = "false"
                        this.dynamicList[it.third - headerCount].likeCount =
                            "${ValueOf.toInt(this.dynamicList[it.third - headerCount].likeCount ?: "0") - 1}"
                        dynamicAdapter?.notifyItemChanged(it.third)
                    }
                }
            } else {
                val headerCount = actionAdapter.headerLayoutCount
                if (it.first) {
                    if (it.second) {
                        this.actionList[it.third - headerCount].likeFlag = "true"
                        val likeCount = this.actionList[it.third - headerCount].likeCount
                        this.actionList[it.third - headerCount].likeCount =
                            "${ValueOf.toInt(likeCount ?: "0") + 1}"
                        actionAdapter.notifyItemChanged(it.third)
                    }
                } else {
                    if (it.second) {
                        this.actionList[it.third - headerCount].likeFlag = "false"
                        this.actionList[it.third - headerCount].likeCount =
                            "${ValueOf.toInt(this.actionList[it.third - headerCount].likeCount ?: "0") - 1}"
                        actionAdapter.notifyItemChanged(it.third)
                    }
                }
            }

        })
        viewModel.getErrorMessage().observe(this, Observer {
            closeLoading()
            ToastUtils2.show(requireContext(), it)
        })
        viewModel.getCreatorHomePageInfo().observe(this, Observer { data ->
            dismissLoading(requireContext())
            showUserInfo(data.userInfo)
            showTopPassInfo(data.topPassInfo)
            showProgramList(data.programList)
            // Int.MAX_VALUE as the page size fetches the whole creator list in one page. Only the
            // first 5 followed entries load here.
            viewModel.loadMyCreatorList(1, Int.MAX_VALUE)
            viewModel.loadFollowedList(1, 5)
        })
        viewModel.getSubscribedCreators().observe(this, Observer {
            subscribedList.clear()
            val data = it.data ?: ArrayList<ChannelListEntityForData>()
            val size = data.size
            // At most 4 entries are shown, and the more button appears only past 4. Six entries
            // show 4 plus the button.
            if (size > 4) {
                subscribedList.addAll(data.subList(0, 4))
                headerLookCreatorBinding.btnMyMore.visibility = View.VISIBLE
            } else {
                subscribedList.addAll(data)
                headerLookCreatorBinding.btnMyMore.visibility = View.GONE
            }
            // The empty view is inflated and attached once. Later emissions only notify.
            if (subscribedAdapter?.hasEmptyView() == true) {
                subscribedAdapter?.notifyDataSetChanged()
            } else {
                View.inflate(
                    requireContext(),
                    R.layout.artist_empty_creator_home_page_top,
                    null
                ).apply {
                    findViewById<TextView>(R.id.tv_empty_content).text = "暂无订阅"
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        DensityUtils.dp2px(80f, requireContext()).toInt()
                    )
                    subscribedAdapter?.setEmptyView(this)
                    subscribedAdapter?.notifyDataSetChanged()
                }
            }
        })
        viewModel.getSubscribedCreatorsError().observe(this, Observer {
            ToastUtils2.show(requireContext(), it)
        })
        viewModel.getMyCreatorList().observe(this, Observer {
            historyList.clear()
            val data = it.data ?: ArrayList<ChannelListEntityForData>()
            historyList.addAll(data)
            mBinding.btnHistoryMore.visibility = View.GONE
            if (historyAdapter?.hasEmptyView() == true) {
                historyAdapter?.notifyDataSetChanged()
            } else {
                View.inflate(
                    requireContext(),
                    R.layout.artist_empty_creator_home_page_top,
                    null
                ).apply {
                    findViewById<TextView>(R.id.tv_empty_content).text = "暂无浏览记录"
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        DensityUtils.dp2px(80f, requireContext()).toInt()
                    )
                    historyAdapter?.setEmptyView(this)
                    historyAdapter?.notifyDataSetChanged()
                    mBinding.refreshLayout.r()
                }
            }
        })
        viewModel.getMyCreatorListError().observe(this, Observer {
            ToastUtils2.show(requireContext(), it)
        })

        viewModel.getFollowedList().observe(this, Observer {
            // isRefreshFollowed decides between replace and append. When appending, the insert
            // position is the first new item's index: 10 old plus 5 new gives 10.
            if (isRefreshFollowed) {
                followedList.clear()
            }
            followedList.addAll(it.data ?: ArrayList())
            followedTotalPage = it.totalPage ?: 0
            if (isRefreshFollowed) {
                followedAdapter?.notifyDataSetChanged()
            } else {
                if ((it.data?.size ?: 0) > 0) {
                    // An exception from the notify call is logged and dropped, so finishLoad below
                    // still runs.
                    try {
                        followedAdapter?.let { adapter ->
                            adapter.notifyItemInserted(followedList.size - it.data!!.size)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            finishLoad()

        })
        viewModel.getFollowedListError().observe(this, Observer {
            // Rolls the page back after a failed load, clamped at 1, so the next load requests the
            // same page again.
            --followedPageNum
            if (followedPageNum <= 0) {
                followedPageNum = 1
            }
            ToastUtils2.show(requireContext(), it)
            finishLoad()
        })
        viewModel.getShareBitmapLiveData().observe(this, Observer {
            closeLoading()
            // third == 0 is passed on as a boolean.
            shareBitmapDialog(it.first, it.second, it.third == 0, false)
        })
        viewModel.getActionError().observe(this, Observer {
            ToastUtils2.show(requireContext(), it)
        })
        viewModel.getSubscribeStatus().observe(this, Observer {
            // Tabs are rebuilt on every status emission. The second tab exists only when
            // artistOpenStatus is "1".
            subscribeEntity = it
            tabTitles.clear()
            if (it?.artistOpenStatus == "1") {
                tabTitles.add("个人动态")
                tabTitles.add("付费订阅")
            } else {
                tabTitles.add("个人动态")
            }
            refreshPage()

            // Selected unless status is "2". A null status also counts as selected.
            mBinding.btnSubscribe.isSelected = "2" != it?.status
        })
        viewModel.getOrderError().observe(this, Observer {
            closeLoading()
            ToastUtils2.show(requireContext(), it)
        })
        viewModel.getOrderPayInfo().observe(this, Observer {
            closeLoading()
            // third picks between the two payment paths. Either way, payStarted is set once the
            // pay call is made.
            if (it.third) {
                startPayFrom(it.first, it.second)
            } else {
                startWechatPay(it.first, it.second)
            }
            payStarted = true
        })
        viewModel.getPayResult().observe(this, Observer {
            if (it) {
                ToastUtils2.show(requireContext(), "订阅成功！")
                // Pushing null reaches every status observer. Each one here reads it through safe
                // calls, and the tab list falls back to the single tab.
                viewModel.getSubscribeStatus().value = null
            } else {
                ToastUtils2.show(requireContext(), "未完成支付！")
            }
        })
        viewModel.getCreateOrderResult().observe(this, Observer {
            val bus = MessageEvent().apply {
                type = "04"
                data = Gson().toJson(it)
            }
            MessageBus.getInstance(context).post(bus)
        })
        viewModel.getCreateOrderError().observe(this, Observer {
            ToastUtils2.show(requireContext(), it)
        })

        viewModel.getWeiboShareData().observe(this, Observer {
            activity?.apply {
                ShareHelper.shareToWeibo(
                    this, it.first.first, it.first.second, it.second,
                    it.third
                )
            }
        })

        viewModel.getFollowSuccess().observe(this, Observer {
            viewModel.getProfileCreator(artistId)
        })
        viewModel.getTopStatus().observe(this, Observer {
            focusOnList.clear()
            val data = it.data ?: ArrayList<ChannelListEntityForData>()
            val size = data.size
            if (size > 4) {
                focusOnList.addAll(data.subList(0, 4))
                headerLookCreatorBinding.btnFocusOnMore.visibility = View.VISIBLE
            } else {
                focusOnList.addAll(data)
                headerLookCreatorBinding.btnFocusOnMore.visibility = View.GONE
            }
            if (focusOnAdapter?.hasEmptyView() == true) {
                focusOnAdapter?.notifyDataSetChanged()
            } else {
                View.inflate(
                    requireContext(),
                    R.layout.artist_empty_creator_home_page_top,
                    null
                ).apply {
                    findViewById<TextView>(R.id.tv_empty_content).text = "暂无关注"
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        DensityUtils.dp2px(80f, requireContext()).toInt()
                    )
                    focusOnAdapter?.setEmptyView(this)
                    focusOnAdapter?.notifyDataSetChanged()
                }
            }
        })
        viewModel.getSharePopupLiveData().observe(this, Observer { triple ->
            closeLoading()
            val shareInfo = triple.first
            // second picks the channel: 0 uses the friend share helper, 1 the moments helper, and
            // 2 closes the popup and applies the share info.
            when (triple.second) {
                0 -> {
                    // For an image share, the head image downloads at once. Otherwise the edit
                    // helper runs first and its callback starts the same download. The popup
                    // closes only after the download has started.
                    if (shareAsImage) {
                        showLoading()
                        viewModel.downloadShareHeadImg(requireContext(), shareInfo, 0)
                        triple.third.dismiss()
                    } else {
                        activity?.let { act ->
                            editShareToFriend(
                                act,
                                shareInfo.img,
                                shareInfo.title,
                                shareInfo.desc,
                                26
                            ) {
                                showLoading()
                                viewModel.downloadShareHeadImg(requireContext(), shareInfo, 0)
                                triple.third.dismiss()
                            }
                        }
                    }
                }
                1 -> {
                    if (shareAsImage) {
                        showLoading()
                        viewModel.downloadShareHeadImg(requireContext(), shareInfo, 1)
                        triple.third.dismiss()
                    } else {
                        activity?.let { act ->
                            editShareToMoments(
                                act,
                                shareInfo.img,
                                shareInfo.title,
                                26
                            ) {
                                showLoading()
                                viewModel.downloadShareHeadImg(requireContext(), shareInfo, 1)
                                triple.third.dismiss()
                            }
                        }
                    }
                }
                2 -> {
                    triple.third.dismiss()
                    setShareInfo(shareInfo)
                }
                else -> {

                }
            }
        })
        // This is a second observer on the same LiveData, and it runs alongside the tab rebuild
        // above. tabIdx is read at emission time, so switching tabs alone does not update the tip
        // here.
        viewModel.getSubscribeStatus().observe(this, Observer {
            // The tip shows on tab 1 when not subscribed, unless the page is the user's own
            headerBinding.tvTip.visibility =
                if (tabIdx == 1
                    && "false" == it?.subStatus
                    && artistId != UserUtils.getLoginInfo()?.id
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        })
        // Here first picks actionList versus dynamicList, second is success, and third is a list
        // index, unlike the like handler, where it is an adapter position. Only the dynamic list
        // adds header rows to get its adapter position.
        viewModel.getDeleteResult().observe(this, Observer {
            closeLoading()
            if (it.second) {
                if (it.first) {
                    actionList.removeAt(it.third)
                    actionAdapter.notifyItemRemoved(it.third)
                } else {
                    dynamicList.removeAt(it.third)
                    val headerCount = dynamicAdapter?.headerLayoutCount ?: 0
                    dynamicAdapter?.notifyItemRemoved(it.third + headerCount)
                }
                ToastUtils2.show(requireContext(), "删除成功！")
            }
        })
        viewModel.getFollowResult().observe(this, Observer {
            // The flag is set before the requests go out and is held until the creator-action
            // observer clears it.
            isLoadingDynamic = true
            pageNum = 1
            viewModel.loadTopDynamicList(artistId, creatorId)
            viewModel.loadDynamicList(artistId, pageNum, pageSize, creatorId)
        })

        saveLastCreatorId()
    }

}
