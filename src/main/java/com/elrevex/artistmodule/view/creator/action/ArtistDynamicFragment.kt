package com.elrevex.artistmodule.view.creator.action

import am.PopupHelper
import android.animation.AnimatorSet
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.elrevex.artistmodule.dialog.CancelAddDialog
import com.elrevex.artistmodule.entity.ChannelListEntityForData
import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.artistmodule.entity.ItemCreatorPassEntity
import com.elrevex.artistmodule.entity.UserBindAccountInfo
import com.elrevex.artistmodule.viewmodel.ArtistInfoPageViewModel
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.dialog.share.CommonShareDialog
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.commonlibrary.base.BaseApplication
import fe.CreatorGroupAdapter
import fe.CreatorListAdapter
import ge.CreatorActionAdapter
import ge.PassListAdapter
import ge.ProgramListAdapter
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import nm.RefreshContainer
import o5.ShareHelper
import o5.ShareOwnHelper
import pm.LoadMoreListener
import pm.RefreshListener
import rn.ScreenUtils
import rn.ToastUtils2
import td.ArtistDynamicBinding
import td.CreatorBinding
import td.EmptyViewBinding
import td.HeaderViewBinding
import td.HeadViewPersonInfoBinding
import td.LayoutViewBinding
import w8.RouterHelper
import zk.DensityUtils

class ArtistDynamicFragment :BaseFragment<ArtistDynamicBinding>(), PlatformActionListener,LoadMoreListener,
    RefreshListener {
    private var getChannelListZ = 0f
    private var bottomOffset: Float = 0f
    private var dynamicBinding: EmptyViewBinding?=null
    private var shareDialog: CommonShareDialog? = null
    private var appBarHelper: ShareHelper? = null
    private var creatorListAdapter: CreatorListAdapter? = null
    private var subscribeState = 0
    private var accountAdapter: CreatorGroupAdapter? = null
    private var programAdapter: ProgramListAdapter? = null
    private var channelAdapter: CreatorListAdapter? = null
    private var adapter: CreatorListAdapter? = null
    private var hideGroupAdapter:CreatorListAdapter? = null
    private var channelListB:ArrayList<ChannelListEntityForData> = ArrayList()
    private var countdownFormat = SimpleDateFormat("HH:mm:ss", Locale.CHINESE)
    private var dateFormat = SimpleDateFormat("dd天HH时mm分ss秒", Locale.CHINESE)
    private var countDownTimer: CountDownTimer? = null
    private var pageNum = 1
    private var dynamicAdapter: CreatorActionAdapter? = null

    private var progressTotal = 1f
    private var filterType = 1
    private var actionList: ArrayList<ItemCreatorAction> = ArrayList()
    private var hasLoaded = false
    private var getItems = 1
    private var firstLoad = true
    private var followPage = 60
    private var creatorId= ""
    private var getAdapter = true
    private var handler = Handler(Looper.getMainLooper())
    private var lastId = "0"
    private var pageSize = 20
    private var platform: IPlatform? = null
    private var hasMore = true
    private var artistId = ""
    private var groupId = ""
    private var currentPage = 1//总页数标识
    private val headerViewTopDynamic by lazy { CreatorBinding.inflate(layoutInflater) }
    private var getPageSize = false
    private val dynamicTopAdapter by lazy { PassListAdapter(creatorActions) }
    private var getUserInfoModelP = false
    private var creatorActions = ArrayList<ItemCreatorAction>() //创作者动态
    private var getPageNumQ = DensityUtils.getScreenHeight(BaseApplication.getInstance())
    private val viewModel by lazy { ViewModelProvider(this).get(ArtistInfoPageViewModel::class.java) }
    private var expandHeight: Int = DensityUtils.dp2px(250f, BaseApplication.getInstance()).toInt()
    private val creatorViewModelLazy = lazy { HeaderViewBinding.inflate(layoutInflater) }
    private var countDownTimer2: CountDownTimer? = null
    private var animatorSet = AnimatorSet()
    private var tabTitles: MutableList<String> = ArrayList()
    private var flagU = false
    private var flagU0 = false
    private var flagV = false
    private var canDrag = true
    private var needCallBack = false
    private var getChannelListB = true
    private var itemCount = DensityUtils.getScreenWidth(BaseApplication.getInstance())
    private var currentPage2 = 0
    private var touchStartX = DensityUtils.dp2px(190f, BaseApplication.getInstance())
    private var defaultTabIndex = 0
    private var touchStartY = DensityUtils.dp2px(100f, BaseApplication.getInstance())
    private var getPagingY = 0f
    private var getShareDialog = DensityUtils.getStatusBarHeight(BaseApplication.getInstance()) + DensityUtils.dp2px(
        44f, BaseApplication.getInstance()
    )
    // 定义数据源
    private var channelList: ArrayList<ChannelListEntityForData> =  ArrayList()
    private var channelList2:ArrayList<ChannelListEntityForData> =  ArrayList()
    private var channelListG:ArrayList<ChannelListEntityForData> =  ArrayList()
    private var bindAccounts: ArrayList<UserBindAccountInfo> = ArrayList() //账户信息列表
    private var programList = arrayListOf<ItemCreatorPassEntity>()

    private var listOffset = DensityUtils.dp2px(60f, BaseApplication.getInstance()).toInt()
    val headerLazy= lazy { LayoutViewBinding.inflate(layoutInflater) }
    private val bindingDelegate = ShareOwnHelper(0f).apply {
        setDampingRatio(0.5f)
        setStiffness(200f)
    }

    companion object

    private val headerBinding: HeaderViewBinding
        get() = creatorViewModelLazy.value
    private val headBinding: LayoutViewBinding
    get() = headerLazy.value

    /**
     * 插入到相册，并发出通知
     */
    private fun saveBitmap(bitmap: Bitmap, fragment: ArtistDynamicFragment) {

        // Gallery path under shared external storage; mkdirs runs only when the folder is missing
        // and its result is not checked.
        val dirpath = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/"
        val dirfile = File(dirpath)
        if (!dirfile.exists()) {
            dirfile.mkdirs() //*生成文件夹
        }
        // The millisecond timestamp keeps repeated saves from overwriting each other, unless two
        // land in the same millisecond.
        val filePath =
            Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/" + "amber_" + Date().time + ".png"
        try {
            val fileOutputStream = FileOutputStream(filePath)
            // PNG is lossless, so the quality value 100 has no effect on output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.flush()
            // Media scan makes the new file visible to gallery apps without a rescan of the whole
            // folder.
            fragment.scanMediaFile(File(filePath))

            // Posted to the main looper so the toast works even when this runs on a worker thread.
            Handler(Looper.getMainLooper()).post {
                showSaveSuccessToast(fragment)
            }
        } catch (e: Exception) {
            // On any failure the error is only printed; no toast is shown.
            e.printStackTrace()
        }
    }

    private fun onDragTouch(
        fragment: ArtistDynamicFragment,
        startX: Ref.FloatRef,
        startY: Ref.FloatRef,
        v: View,
        event: MotionEvent
    ): Boolean {
        // Zero means the bottom limit is not computed yet, so it is worked out once on the first
        // touch and reused.
        if (fragment.bottomOffset == 0f) {
            val activityHeight = ScreenUtils.getScreenHeight(fragment.requireContext())
            val safeArea = DensityUtils.dp2px(98f, fragment.requireContext())
            val navigationBarHeight = DensityUtils.getNavigationBarHeight(fragment.requireActivity())
            // Lowest y the button may take: screen height minus 98dp minus the navigation bar
            // height.
            fragment.bottomOffset = activityHeight - safeArea-navigationBarHeight
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps the finger's offset from the button's corner, so the button does not jump
                // under the finger while dragging.
                fragment.getPagingY = event.rawX - fragment.mBinding.btnMySubscribe.x
                fragment.getChannelListZ = event.rawY - fragment.mBinding.btnMySubscribe.y
                startX.element = event.rawX
                startY.element = event.rawY
                fragment.appBarHelper?.cancel()
            }
            MotionEvent.ACTION_MOVE -> {
                // Only y is clamped below; x may go past the screen edges.
                fragment.mBinding.btnMySubscribe.x = event.rawX - fragment.getPagingY
                fragment.mBinding.btnMySubscribe.y = event.rawY - fragment.getChannelListZ
                // The top limit is the status bar plus 44dp, which keeps the button below the
                // title bar.
                if (fragment.mBinding.btnMySubscribe.y < fragment.getShareDialog) {
                    fragment.mBinding.btnMySubscribe.y = fragment.getShareDialog
                } else if (fragment.mBinding.btnMySubscribe.y > fragment.bottomOffset) {
                    fragment.mBinding.btnMySubscribe.y = fragment.bottomOffset
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The animation paused on ACTION_DOWN restarts on both release and cancel.
                fragment.appBarHelper?.start()
                // Both axes must stay under 15px for a click; any larger drag only moves the
                // button.
                if (Math.abs(event.rawX - startX.element) < 15f && Math.abs(
                        event.rawY - startY.element
                    ) < 15f
                ) {
                    // 移动距离小于15像素，视为点击
                    val bundle = Bundle()
                    bundle.putString("currentPersonID", fragment.creatorId)
                    fragment.navigateTo(
                        "/ArtistModule/MySubscribeInfoActivity",
                        bundle
                    )
                }
            }
        }
        // Always consumes the event, so the button's own click listener never receives these
        // touches.
        return true
    }

    private fun onRefresh(fragment: ArtistDynamicFragment, it: RefreshContainer) {
        // The subscribed and followed lists reload only their first page of 9.
        fragment.viewModel.loadMySubscribedCreators(1, 9)
        fragment.viewModel.loadFollowedCreators(1, 9)
        // Integer.MAX_VALUE as page size asks for all of my creators in one request.
        fragment.viewModel.loadMyCreators(1, Integer.MAX_VALUE)
    }

    private fun onLoadMore(fragment: ArtistDynamicFragment) {
        // Loads nothing while getPageSize is set or the last page is reached. pageNum goes up
        // before the request, so with pageNum 2 and currentPage 3, page 3 is asked for and later
        // calls stop.
        if(!fragment.getPageSize&&fragment.pageNum<fragment.currentPage) {
            fragment.pageNum++
            fragment.viewModel.loadDynamicList(fragment.creatorId, fragment.pageNum, fragment.pageSize, fragment.lastId)
        }
    }

    private fun onMyViewedClick(fragment: ArtistDynamicFragment, it: View) {
        fragment.mBinding.groupListLayout.visibility = View.VISIBLE
        fragment.mBinding.tvGroupListTitle.text = "我看过的创作者"
        fragment.filterType = 1
        fragment.getAdapter = false
        fragment.loadPassPage()
    }

    private fun onFollowingClick(fragment: ArtistDynamicFragment, it: View) {
        fragment.mBinding.groupListLayout.visibility = View.VISIBLE
        fragment.mBinding.tvGroupListTitle.text = "我关注的创作者"
        fragment.filterType = 1
        fragment.getAdapter = false
        fragment.loadPassPage()
    }

    private fun showPassDialog(
        fragment: ArtistDynamicFragment,
        passTultArtistUserId: Int,
        it: View
    ) {
        // The title shows the passed number as the target count of PASS cards.
        fragment.showGroupNoticeDialog(
            "拼团目标：${passTultArtistUserId}张PASS卡", """
                1.PASS拼团成功，所有参与拼团粉丝可获得期待的音乐PASS卡
                2.PASS拼团失败，团购款将在音乐人确认退款后24小时内退回至原支付账户
                3.PASS拼团失败时，音乐人可选择自我发行初版，所有参与拼团粉丝仍可获得期待的音乐PASS卡
            """.trimIndent()
        )
    }

    private fun onSearchClick(fragment: ArtistDynamicFragment, it: View) {
        fragment.hasLoaded = true
        // Request code 999 lets the result of the search screen be matched on return; hasLoaded is
        // set before leaving.
        RouterHelper.getInstance().build("/ArtistModule/CreatorSearchResultActivity").navigation(fragment.requireActivity(), 999)
    }

    private fun HeadViewPersonInfoBinding.adjustTextGravity() {
        // A single line, or zero lines before layout, is centred; two or more lines are
        // start-aligned.
        if (this.tvContent.lineCount < 2) {
            this.tvContent.gravity = Gravity.CENTER
        } else {
            this.tvContent.gravity = Gravity.START
        }
    }

    private fun onChatClick(fragment: ArtistDynamicFragment, it: View) {
        val model = fragment.viewModel.creatorHomePageInfo.value
        model?.userInfo?.userInfo?.let {
            // Blocks the chat only when the logged-in id is non-empty and equal to the creator's
            // id. If the page info or user info is null, the click does nothing.
            if (UserUtils.getLoginInfo()?.id == it.id && !TextUtils.isEmpty(UserUtils.getLoginInfo()?.id)) {
                ToastUtils2.showToast(fragment.requireContext(), "不能和自己聊天")
                return
            }
            val bundle = Bundle()
            bundle.putInt("chatType", 1)
            bundle.putString("chatId", it.id)
            bundle.putString("chatName", it.nickname)
            bundle.putString("faceUrl", it.avatarurl)
            fragment.navigateTo("/TUIChat/TUIC2CChatActivity", bundle)
        }
    }

    private fun onSubscribeClick(fragment: ArtistDynamicFragment, it: View) {
        // When already subscribed, the click is passed on to the header's subscribe button.
        // Otherwise the dialog opens, and only if the subscribe status has loaded.
        if ("true" == fragment.viewModel.subscribeStatus.value?.subStatus) {
            fragment.headerBinding.includeSubscribe.btnSubscribe.performClick()
        } else {
            val info = fragment.viewModel.subscribeStatus.value
            if (info != null) {
                fragment.showSubscribeDialog(info)
            }
        }
    }

    private fun onFollowClick(fragment: ArtistDynamicFragment, it: View) {
        val model = fragment.viewModel.creatorHomePageInfo.value
        // A missing follow flag counts as not followed, so the click sends a follow request.
        val flag = model?.userInfo?.followed ?: false
        if (flag) { // 已关注，点击时弹出取消关注
            val cancelAddDialog = CancelAddDialog(fragment.requireActivity()).apply {
                setOnConfirmListener {
                    dismiss()
                    fragment.viewModel.cancelFollow(fragment.creatorId)
                }
            }
            val popupView = PopupHelper.Builder(fragment.requireActivity())
                .setDestroyOnDismiss(true)
                .asCustom(cancelAddDialog)
            popupView.show()
        } else { // 未关注，点击时关注
            fragment.viewModel.followArtist(fragment.creatorId)
        }
    }

    private fun onCoterieClick(fragment: ArtistDynamicFragment, it: View) {
        val bundle = Bundle()
        bundle.putString("circleID", fragment.groupId)
        fragment.navigateTo("/ChatModule/CoterieCircleActivity", bundle)
    }

    /**
     * 收起顶部布局，并刷新订阅相关控件的显示状态
     */
    private fun updateHeaderVisibility(fragment: ArtistDynamicFragment, it: View) {
        fragment.apply {
            mBinding.topLayout.animateHeight(0)
            mBinding.pullDownView.stop()
            mBinding.progressView.setPercent(0f)
            // Must stay before the checks below, since they all require topLayout to be not
            // visible.
            mBinding.topLayout.visibility = View.GONE
            updateBottomMenuVisibility(0)
            mBinding.pullDownView.reset()
            onEmptyHook()
            updateTitleAlpha(0f)
            val subScribeModel = viewModel.subscribeStatus.value
            // The tip shows only when subscribeState is 1, the status reads "false", and the page
            // is not the logged-in user's own.
            headerBinding.tvTip.visibility =
                if (subscribeState == 1 && subScribeModel?.subStatus == "false" && creatorId != UserUtils.getLoginInfo()?.id) View.VISIBLE else View.GONE
            // btnMySubscribe and subscribeLayout never show together: one needs status "0", the
            // other anything else. A null status hides both.
            mBinding.btnMySubscribe.visibility =
                if ("0" != subScribeModel?.status && subScribeModel != null && mBinding.topLayout.visibility != View.VISIBLE
                    && creatorId != UserUtils.getLoginInfo()?.id && subscribeState == 1) View.VISIBLE else View.GONE
            mBinding.subscribeLayout.visibility =
                if (subScribeModel != null && "0" == subScribeModel.status && mBinding.topLayout.visibility != View.VISIBLE
                    && creatorId != UserUtils.getLoginInfo()?.id && subscribeState == 1) View.VISIBLE else View.GONE
        }
    }


}
