package com.elrevex.artistmodule.view.creator.action

import android.animation.AnimatorSet
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import com.elrevex.artistmodule.entity.ChannelListEntityForData
import com.elrevex.artistmodule.entity.CreatorSubscribeEntity
import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.artistmodule.entity.Share
import com.elrevex.artistmodule.entity.UserBindAccountInfo
import com.elrevex.artistmodule.viewmodel.ArtistInfoPageViewModel
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.dialog.share.CommonShareDialog
import com.elrevex.resourcelib.entity.JSInterfaceEvent
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.MiniProgramLauncher
import com.elrevex.resourcelib.utils.SPUtils
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.showCommonInputDialog
import com.valmelio.commonlibrary.base.BaseApplication
import fe.CreatorListAdapter
import fe.CreatorPassUtils
import ge.CreatorActionAdapter
import ge.PassListAdapter
import o5.ShareHelper
import o5.ShareOwnHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pm.OnLoadMoreListener
import pm.OnRefreshListener
import td.ArtistDynamicBinding
import td.CreatorBinding
import td.EmptyViewBinding
import td.HeaderViewBinding
import td.LayoutViewBinding
import td.ShareOwnPageBinding
import zk.ArouterNavigator

class ArtistDynamicFragment :
    BaseFragment<ArtistDynamicBinding>(), PlatformActionListener,
    OnLoadMoreListener, OnRefreshListener {

    private lateinit var hideGroupAdapter: CreatorListAdapter
    private lateinit var channelAdapter: CreatorListAdapter
    private lateinit var channelListB: ArrayList<ChannelListEntityForData>
    private lateinit var channelListG: ArrayList<ChannelListEntityForData>
    private var selectedPageNum: Int = 0
    private lateinit var adapter: CreatorListAdapter
    private lateinit var bindAccounts: ArrayList<UserBindAccountInfo>
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    private lateinit var tabTitles: List<String>
    private lateinit var creatorViewModelLazy: Lazy<HeaderViewBinding>
    private lateinit var accountViewModel: Lazy<PassListAdapter>
    private val headerBinding: HeaderViewBinding get() = creatorViewModelLazy.value
    private lateinit var actionViewModel: Lazy<ArtistInfoPageViewModel>
    private val getUserInfoModel: PassListAdapter get() = accountViewModel.value
    private var pageNum = 1
    private var pageSize = 20
    private lateinit var viewModel: Lazy<CreatorBinding>
    private var skipPendingCreator: Boolean = false
    private var creatorId: String = ""
    private var bottomOffset: Float = 0.0f
    private var getPageSize: Boolean = false
    private var getShareDialog: Float = 0.0f
    private var animatorSet: AnimatorSet? = null
    private var countDownTimer2: CountDownTimer? = null
    private val getLayoutBinding: LayoutViewBinding get() = headerLazy.value
    private var expandHeight: Int = 0
    private var listOffset: Int = 0
    private var canDrag: Boolean = false
    /**
     * "0" is the starting cursor for the dynamic lists.
     */
    private var lastId: String = "0"
    private var hasLoaded: Boolean = false
    private var isHeaderShown: Boolean = false
    private var filterType: Int = 0
    private lateinit var headerLazy: Lazy<LayoutViewBinding>
    private var getItems: Int = 0
    private lateinit var creatorActions: ArrayList<ItemCreatorAction>
    private var actionList: ArrayList<ItemCreatorAction> = ArrayList()
    private lateinit var creatorListAdapter: CreatorListAdapter
    private var getAdapter: Boolean = false
    private var pagingY: Float = 0.0f
    private var channelListOffset: Float = 0.0f
    private var firstLoad: Boolean = true
    private var hasMore: Boolean = true
    private var userInfoLoaded: Boolean = false
    private lateinit var bindingDelegate: ShareOwnHelper
    private lateinit var dynamicAdapter: CreatorActionAdapter
    private var currentPage: Int = 0
    private var itemCount: Int = 0
    private var artistId: String? = null
    private var dynamicBinding: EmptyViewBinding? = null
    private lateinit var appBarHelper: ShareHelper
    private var touchStartY: Float = 0.0f
    private val getViewModel: ArtistInfoPageViewModel get() = actionViewModel.value
    private lateinit var channelList: ArrayList<ChannelListEntityForData>
    private var shareDialog: CommonShareDialog? = null
    private lateinit var channelList2: ArrayList<ChannelListEntityForData>
    private var subscribeState: Int = 0
    private var currentPage2: Int = 0
    private val getCreatorBinding: CreatorBinding get() = viewModel.value
    private var defaultTabIndex: Int = 0
    private var progressTotal: Float = 0.0f
    private var platform: IPlatform? = null
    private var needCallBack: Boolean = false
    private var followPage: Int = 0
    private var isExpanded: Boolean = false

    companion object


    override fun initViewBinding(): ArtistDynamicBinding {
        return ArtistDynamicBinding.inflate(layoutInflater)
    }

    /**
     * Goes through the tab's own click listener, so its behaviour lives in one place.
     */
    private fun onRefreshClick(view: View) {
        mBinding.tabDynamic.performClick()
    }

    private fun onShowOwnClick(view: View) {
        mBinding.btnCreatorPageShare.performClick()
    }


    /**
     * Resolves which creator to show, unless skipPendingCreator is set. A linked (outsideId,
     * creatorId) pair for the process wins. Otherwise an already set creatorId is kept, then the
     * saved previous id, then a built-in id. After that it always reloads the header,
     * subscriptions, QR code and the first page of dynamics.
     */
    private fun loadCreatorData() {
        if (!skipPendingCreator) {
            //这里尝试取出关联id -> （outsideId,creatorId）
            val info = CreatorPassUtils.getLinkedCreator(
                this,
                BaseApplication.holder.getInstance().processName
            )
            if (info == null) {
                val previousId = SPUtils.getInstance().getString("previous_look_creator_id")
                if (TextUtils.isEmpty(creatorId)) {
                    creatorId = when {
                        TextUtils.isEmpty(previousId) -> {
                            // The built-in fallback depends on which API base URL is configured.
                            // It is used only when nothing was saved before.
                            if (Constants.getBaseUrl().startsWith("https://api.service.example")) {
                                "649ad372dc1c4f301e7546a0"
                            } else {
                                "649c24323e628f6975862089"
                            }
                        }

                        else -> {
                            previousId.toString()
                        }
                    }
                }
            } else {
                //如果加载过新的地方，则重置加载状态
                if (TextUtils.isEmpty(creatorId) || info.second != creatorId) {
                    creatorId = info.second
                    // The share relation is reported, and artistId set, only when the outside id
                    // is non-empty.
                    info.first.takeIf { !TextUtils.isEmpty(it) }?.apply {
                        getViewModel.reportShareRelation(info.first, info.second)
                        artistId = info.first
                    }
                    saveLastCreatorId()
                    // Cleared after the pair is consumed, so later calls pass the cleared process
                    // name to getLinkedCreator.
                    BaseApplication.holder.getInstance().clearProcessName()
                }
            }

        }

        getViewModel.loadHomePageInfo(creatorId)
        // Both creator lists request page 1 with 9 items.
        getViewModel.loadMySubscribedCreators(1, 9)
        getViewModel.loadFollowedCreators(1, 9)
        // Paging restarts at page 1 for every load, matching the loadDynamicList call below.
        pageNum = 1
        getViewModel.loadSubscriptionStatus(creatorId)
        // Without a login the user id part of the URL is an empty string.
        getViewModel.createQrCode(
            String.format(
                Constants.getCreatorPageUrlFormat(),
                creatorId,
                UserUtils.getLoginInfo()?.id.orEmpty()
            )
        )

        getPageSize = true
        getViewModel.loadTopDynamicList(creatorId, lastId)
        getViewModel.loadDynamicList(creatorId, pageNum, pageSize, lastId)
    }

    private fun onBackClick(view: View) {
        activity?.finish()
    }

    private fun openHotSearch(view: View) {
        ArouterNavigator.navigate("/ArtistModule/HotSearchActivity")
    }

    private fun openEditPersonInfo(view: View) {
        ArouterNavigator.navigate("/MineModule/EditPersonInfoActivity")
    }


    private fun onShareOwnPageClick(
        shareInfo: Share, shareOwnPage: ShareOwnPageBinding,
        view: View,
    ) {
        // On confirm the title is updated in both the share data and the preview, so the two stay
        // in sync.
        showCommonInputDialog(
            requireActivity(),
            shareInfo.title, 90,
            onConfirm = { newTitle ->
                shareInfo.title = newTitle
                shareOwnPage.tvTitle.text = newTitle
            }
        )
    }

    fun onEmptyHook() {
    }

    /**
     * The event already arrives on the main thread. post defers the handling to a later pass of
     * the main loop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JSInterfaceEvent) {
        handler.post {
            handleJsEvent(event, this)
        }
    }

    override fun onComplete(platform: IPlatform, resp: PlatformResp) {
    }

    override fun onError(platform: IPlatform, throwable: Throwable) {
    }

    override fun onCancel(platform: IPlatform) {
    }

    private fun showSaveSuccessToast() {
        Toast.makeText(requireActivity(), "已保存到相册！", Toast.LENGTH_SHORT).show()
    }

    /**
     * position must be a valid index into channelList. subscribeState is reset to 0 before the
     * checks below, which all require it to be 1. So this call always hides the tip, the subscribe
     * button and the subscribe layout.
     */
    private fun updateCreatorHeader(position: Int) {
        artistId = ""
        mBinding.tabDynamic.performClick()
        val id = channelList[position].userId.orEmpty()
        subscribeState = 0
        // Only a non-empty, different id triggers a reload. The paging cursor is reset to "0" so
        // the new creator's list starts from the top.
        if (id.isNotEmpty() && creatorId != id) {
            creatorId = id
            lastId = "0"
            currentPage2 = 0
            needCallBack = false
            loadCreatorData()
        }
        // Runs even when the creator did not change.
        saveLastCreatorId()
        val subValue: CreatorSubscribeEntity? = getViewModel.getSubscribeStatus.value
        headerBinding.tvTip.isVisible = subscribeState == 1
                && subValue?.subStatus == "false"
                && creatorId != UserUtils.getLoginInfo()?.id
        mBinding.btnMySubscribe.isVisible = "0" != subValue?.status
                && subValue != null
                && mBinding.topLayout.isVisible.not()
                && (creatorId != UserUtils.getLoginInfo()?.id)
                && subscribeState == 1
        mBinding.subscribeLayout.isVisible = subValue != null
                && "0" == subValue.status
                && mBinding.topLayout.isVisible.not()
                && (creatorId != UserUtils.getLoginInfo()?.id)
                && subscribeState == 1
    }

    private fun startWechatPay(totalAmount: String, orderId: String) {
        // If no user is logged in, the Kotlin string template writes "null" as userUuid.
        MiniProgramLauncher.open(
            BaseApplication.holder.getInstance(),
            "page/appPay/appPay?from=APP&userUuid=${UserUtils.getLoginInfo()?.id}&payOS=android&totalAmount=$totalAmount&buyOrder=$orderId&mothod=subscription&targetSys=WXPay"
        )
    }

}
