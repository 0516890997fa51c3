/*
 * Builds the circle feed screen: a fragment that pages posts from CoterieCircleViewModel into a
 * CoterieCircleAdapter under a header. The header shows the circle's avatar, blurred background,
 * name, member count and an optional subscription notice. The top-level extension functions are UI
 * helpers the fragment calls: like count updates, the fans setting popup, send bar state, bitmap
 * blurring and scroll-driven title bar fading. The adapter and the fragment share chatDataList, so
 * each change to that list is followed by a notify call shifted by headerLayoutCount. Requests go
 * to the view model and results come back through LiveData observers registered in initData.
 * EventBus events, registered in initData and unregistered in onDestroyView, reload the list or
 * patch and remove single items.
 */
@file:JvmName("CoterieCircleFragment_Kt")

package com.elrevex.chatmodule.view.coterie.circle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatFragmentCoterieCircleBinding
import com.elrevex.chatmodule.databinding.ChatHeadViewCoterieChatBinding
import com.elrevex.chatmodule.entity.CoterieChatMessageInfo
import com.elrevex.chatmodule.entity.CoterieInfoEntity
import com.elrevex.chatmodule.entity.ItemCoterieChatMessage
import com.elrevex.chatmodule.entity.UserTalkSettingInfoEntity
import com.elrevex.chatmodule.viewmodel.CoterieCircleViewModel
import com.luck.picture.lib.utils.ValueOf
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.changeImgColor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Scroll distance over which the title bar fades in: 149dp in pixels minus the status bar height.
 * It is computed once, when this file's class loads. Example: 447px minus a 72px status bar gives
 * full opacity at 375px of scroll.
 */
val scrollHeightNum = DisplayUtils.convertDp2Pixel(149F, BaseApplication.getInstance().applicationContext) - DisplayUtils.getStatusHeight(BaseApplication.getInstance().applicationContext)

/**
 * 粉丝设置dialog
 */
fun CoterieCircleFragment.showFansSettingDialog(info:UserTalkSettingInfoEntity, pos:Int){
    // A new dialog is created on every call and kept in fansSettingDialog, so the
    // enableUserTalkObs observer can update its switch once the request returns. Both comment
    // listeners go through userEnableTalk, which inverts its flag. The open listener therefore
    // passes true to enableUserTalk, and the close listener passes false.
    fansSettingDialog = FansSettingDialog(requireActivity())
    fansSettingDialog?.registerOnOpenCommentClickListener{
        userEnableTalk(false,pos)
    }
    fansSettingDialog?.registerOnCloseCommentClickListener {
        userEnableTalk(true,pos)
    }
    fansSettingDialog?.registerOnHeadImgClickListener {
        // The position handed back by the dialog, not pos, indexes chatDataList.
        openArtistHomePage(chatDataList[it].userId?:"")
    }
    // The popup is shown first, and the user info and mute state are filled into the already
    // showing instance afterwards.
    XPopup.Builder(requireActivity())
        .navigationBarColor(Color.WHITE)
        .isLightNavigationBar(false)
        .asCustom(fansSettingDialog).show()
    // Identity codes are 1 for isCreator, 2 for subscribe and 3 for buyPass, in that order. Only
    // explicit true adds a code, so a user with all flags null gets an empty list.
    val identityList = ArrayList<Int>().apply {
        if (info.isCreator == true) add(1)
        if (info.subscribe == true) add(2)
        if (info.buyPass == true) add(3)
    }
    fansSettingDialog?.setUserInfo(pos, info.avatarurl?:"", info.nickname?:"", identityList)
    fansSettingDialog?.setSettingStatus(info.muted == true)
}
/**
 * 展示一张图
 */
fun CoterieCircleFragment.showOnlyOneImg(imgView: ImageView,url:String){
    // Opens a one-image viewer anchored on the tapped view, with a no-op source updater and no
    // save button.
    XPopup.Builder(requireActivity())
        .asImageViewer(imgView, 0, listOf(url), { _, _ -> }, SmartGlideImageLoader())
        .isShowSaveButton(false)
        .show()
}
/**
 * 标记点赞并更新点赞数
 */
fun CoterieCircleFragment.itemLoveOperate(pos:Int){
    // Runs only after the view model reports a successful like (see loveResObs). It changes the
    // local copy and redraws one row.
    chatDataList[pos].likeFlag = "true"
    var likeNum = 0
    try {
        likeNum = ValueOf.toInt(chatDataList[pos].likeCount?:"0")
    } catch (e: Exception) {
    }
    // If parsing the stored count throws, counting restarts from 0, so an unparsable count becomes
    // "1".
    likeNum++
    chatDataList[pos].likeCount = likeNum.toString()
    // Adapter positions include header views. With one header, data item 2 is redrawn at adapter
    // position 3.
    chatAdapter?.notifyItemChanged(pos + (chatAdapter?.headerLayoutCount ?: 0))
}
/**
 * 取消点赞并更新点赞数
 */
fun CoterieCircleFragment.itemUnLoveOperate(pos:Int){
    chatDataList[pos].likeFlag = "false"
    var likeNum = 0
    try {
        likeNum = ValueOf.toInt(chatDataList[pos].likeCount?:"0")
    } catch (e: Exception) {
    }
    likeNum--
    if (likeNum < 0) likeNum = 0
    chatDataList[pos].likeCount = likeNum.toString()
    chatAdapter?.notifyItemChanged(pos + (chatAdapter?.headerLayoutCount ?: 0))
}
/**
 * 设置聊天区域布局
 */
fun CoterieCircleFragment.setTalkLayout(isMuted:Boolean, isCreator:Boolean, isAllMuted:Boolean){
    // Creators can always post. Anyone else is blocked when either personally muted or all muted.
    // The all-muted text wins when both apply. btnMore is shown in both branches.
    mBinding.btmSendLayout.visibility = View.VISIBLE
    if (isCreator){
        mBinding.btnMore.visibility = View.VISIBLE
        mBinding.btnSend.isEnabled = true
        mBinding.tvSend.isEnabled = true
        mBinding.tvSend.text = "我来发一帖～"
    }else{
        mBinding.btnMore.visibility = View.VISIBLE
        mBinding.btnSend.isEnabled = !isMuted && !isAllMuted
        mBinding.tvSend.isEnabled = !isMuted && !isAllMuted
        mBinding.tvSend.text = when{
            isAllMuted -> "全员禁止发帖和评论"
            isMuted -> "您被禁止发帖和评论"
            else -> "我来发一帖～"
        }
    }
}
/**
 * 获取模糊图片
 */
fun CoterieCircleFragment.getBlurBitmap(radius:Int,bgBitmap:Bitmap,context: Context,isEnd:Boolean = false):Bitmap{
    //创建RenderScript
    val renderScript = RenderScript.create(context)
    //创建一个ScriptIntrinsicBlur内置脚本，用于模糊
    val scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
    //创建soruce内核，传递数据，输入内存分配
    val allocationSrc = Allocation.createFromBitmap(renderScript, bgBitmap)
    //创建一个dst内核，输出内存分配
    val allocationDst = Allocation.createTyped(renderScript, allocationSrc.type)
    //设置模糊半径
    scriptIntrinsicBlur.setRadius(radius.toFloat())
    //执行模糊
    scriptIntrinsicBlur.setInput(allocationSrc)
    // setRadius accepts values above 0 and up to 25; the only caller here passes 25.
    scriptIntrinsicBlur.forEach(allocationDst)
    //将输出的分配传给输出数据
    allocationDst.copyTo(bgBitmap)
    // Each pass frees its allocations, script and RenderScript context before it recurses or
    // returns, so the second pass creates fresh ones.
    allocationSrc.destroy()
    allocationDst.destroy()
    scriptIntrinsicBlur.destroy()
    renderScript.destroy()
    //首次调用时再模糊一次
    return if (!isEnd) getBlurBitmap(radius,bgBitmap,context,true) else bgBitmap
}
/**
 * 设置标题栏的透明度
 */
fun CoterieCircleFragment.setTitleLayoutAlpha(scrollY:Float){
    // The fraction of scrollHeightNum scrolled, clamped to 0..1. Example: 187px of 375px gives
    // about 0.5. The same value sets the background alpha, the title alpha and the colour argument
    // for both icons.
    var height = scrollY / scrollHeightNum
    if (height < 0) height = 0F
    if (height > 1) height = 1F
    mBinding.constraintTitleBg.alpha = height
    mBinding.titleBackBtn.setImageDrawable(changeImgColor(requireContext(),com.valmelio.resourcelib.R.mipmap.ic_white_back,Color.WHITE,Color.BLACK,height))
    mBinding.btnMore.setImageDrawable(changeImgColor(requireContext(),com.valmelio.resourcelib.R.mipmap.ic_title_white_more,Color.WHITE,Color.BLACK,height))
    mBinding.tvTitle.alpha = height
}
/**
 * 动态设置标题栏透明度
 */
fun CoterieCircleFragment.animSetTitleLayoutAlpha(){
    // Only the background alpha is animated, from its current value to 0 over executeAnimDuration,
    // using the fragment's shared mAnimatorSet. The icons and title text switch at once to their
    // zero-fraction state. Status bar text is set to non-black.
    val animator = ObjectAnimator.ofFloat(mBinding.constraintTitleBg, "alpha", 0F)
    mAnimatorSet.playTogether(animator)
    mAnimatorSet.duration = executeAnimDuration
    mAnimatorSet.start()
    mBinding.titleBackBtn.setImageDrawable(changeImgColor(requireContext(),com.valmelio.resourcelib.R.mipmap.ic_white_back,Color.WHITE,Color.BLACK,0F))
    mBinding.btnMore.setImageDrawable(changeImgColor(requireContext(),com.valmelio.resourcelib.R.mipmap.ic_title_white_more,Color.WHITE,Color.BLACK,0F))
    mBinding.tvTitle.alpha = 0F
    transparentStatusBar(false)
}
/**
 * 透明化状态栏
 */
fun CoterieCircleFragment.transparentStatusBar(isBlack:Boolean){
    (requireActivity() as BaseActivity<*>).changeStatusBarStyle(true, isBlack = isBlack)
}
/**
 * Status bar text turns black once the title background is more than half opaque. The activity is
 * called only when that choice differs from statusBarTextIsBlack. Example: alpha going from 0.4 to
 * 0.6 makes one call; going from 0.6 to 0.8 makes none.
 */
fun CoterieCircleFragment.setStatusBarTextMode(){
    val isBlackText = mBinding.constraintTitleBg.alpha > 0.5F
    if (isBlackText != statusBarTextIsBlack){
        statusBarTextIsBlack = isBlackText
        transparentStatusBar(statusBarTextIsBlack)
    }
}
/**
 * Applies the style from the current alpha on every call, without comparing with or updating
 * statusBarTextIsBlack. onHiddenChanged calls it when the fragment is shown again.
 */
fun CoterieCircleFragment.resetStatusBarTextMode(){
    val isBlackText = mBinding.constraintTitleBg.alpha > 0.5F
    transparentStatusBar(isBlackText)
}
fun CoterieCircleFragment.openArtistHomePage(id: String){

}

/**
 * The fragment is its own refresh and load-more listener; initRefreshLayout registers it.
 */
class CoterieCircleFragment : BaseFragment<ChatFragmentCoterieCircleBinding>(), OnRefreshListener,
    OnLoadMoreListener {

    private var headView: ChatHeadViewCoterieChatBinding? =null

    var chatAdapter: CoterieCircleAdapter? = null

    private var viewModel: CoterieCircleViewModel? = null

    private var circleID: String = ""

    /**
     * This is the adapter's backing list, mutated in place. Assigning a new list would leave the
     * adapter showing the old one.
     */
    var chatDataList: ArrayList<ItemCoterieChatMessage> = ArrayList()

    /**
     * Pages are 1-based. onLoadMore increments this before requesting, and the error observer
     * rolls it back.
     */
    private var pageIndex = 1

    private var pageSize = 10

    /**
     * Set from each page response and compared with pageIndex in finishRefreshAndLoadMore.
     */
    private var totalPagers =0

    /**
     * Read only by the error observer, to tell a failed load-more from a failed refresh.
     */
    private var isRefresh = true

    /**
     * The last status bar text style sent by setStatusBarTextMode.
     */
    var statusBarTextIsBlack = false

    var mAnimatorSet = AnimatorSet()

    var fansSettingDialog: FansSettingDialog? = null

    var executeAnimDuration = 300L

    override fun viewBinding(): ChatFragmentCoterieCircleBinding {
        return ChatFragmentCoterieCircleBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.constraintTitleBg.setViewPaddingStatus(requireActivity())
        mBinding.constraintTitle.setViewPaddingStatus(requireActivity())
        // getInstances omits the key for an empty ID, so a missing and an empty ID both read as
        // "".
        circleID = arguments?.getString("circleID", "") ?: ""
        if (!TextUtils.isEmpty(circleID)) {
            mBinding.btmSendLayout.setViewPaddingNavigation(requireActivity())
        }
        transparentStatusBar(false)
        mBinding.titleBackBtn.setOnClickListener {
            requireActivity().finish()
        }
        // The header is inflated before the adapter is created so it can be added right after.
        headView = ChatHeadViewCoterieChatBinding.inflate(layoutInflater)
        mBinding.btnMore.setOnClickListener(this::onBtnMoreClickListener)
        mBinding.btnSend.setOnClickListener(this::onBtnPostedClickListener)
        chatAdapter = CoterieCircleAdapter(chatDataList)
        headView?.root?.let { chatAdapter?.addHeaderView(it) }
        mBinding.contentRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.contentRecyclerView.adapter = chatAdapter
        // Keeps the header visible above the empty view when the list has no items.
        chatAdapter?.headerWithEmptyEnable = true
        val emptyView = View.inflate(requireContext(), com.valmelio.resourcelib.R.layout.common_new_empty_layout, null)
        emptyView.findViewById<TextView>(com.valmelio.resourcelib.R.id.emptyPageDes)?.text = "暂时没有内容可以浏览"
        chatAdapter?.setEmptyView(emptyView)
        (mBinding.contentRecyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
        // Only these four views are reported to onItemChildClickListener; other taps on a row go
        // to onItemClickListener.
        chatAdapter?.addChildClickViewIds(
            R.id.item_user_img,
            R.id.item_user_name,
            R.id.item_one_img,
            R.id.btn_love
        )
        chatAdapter?.setOnItemChildClickListener(this::onItemChildClickListener)
        chatAdapter?.setOnItemClickListener(this::onItemClickListener)
        // Scroll offsets fade the title bar in; the fix-scroll callback fades it back out with
        // animation.
        mBinding.contentRecyclerView.registerScrollListener(this::onContentRecyclerScrollListener)
        mBinding.contentRecyclerView.registerOnFixScrollListener(this::onContentRecyclerFixScrollListener)
        headView?.imgCardView?.setOnClickListener(this::onHeadViewCircleImgClickListener)
        headView?.fcLayout?.setOnClickListener(this::onFCLayoutClickListener)
        initRefreshLayout()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroyView, so events arrive only between those
        // calls.
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this)[CoterieCircleViewModel::class.java]
        viewModel?.chatHistoryListErrObs?.observe(this) {
            // A failed load-more undoes the increment from onLoadMore, so the next attempt asks
            // for the same page. Example: failing to load page 3 leaves pageIndex at 2.
            if (!isRefresh && pageIndex > 1) {
                pageIndex--
            }
            ToastUtils.showToast(requireContext(), it)
            finishRefreshAndLoadMore()
        }
        viewModel?.chatHistoryListObs
            ?.observe(this) { chatMsgInfos: CoterieChatMessageInfo ->
                totalPagers = chatMsgInfos.totalPage ?: 0
                // Page 1 replaces the whole list and jumps to the top; later pages are appended.
                if (pageIndex ==1){
                    chatDataList.clear()
                    chatDataList.addAll(chatMsgInfos.data ?: arrayListOf())
                    chatAdapter?.notifyDataSetChanged()
                    if (chatDataList.size > 0) {
                        mBinding.contentRecyclerView.scrollToPosition(0)
                    }
                }else {
                    val emptyDataList = chatMsgInfos.data ?: arrayListOf()
                    if (emptyDataList.size > 0) {
                        // New items start after the existing items plus headers. With 10 items and
                        // one header, 5 new items are inserted at adapter positions 11 to 15.
                        val itemCount =
                            chatDataList.size + (chatAdapter?.headerLayoutCount ?: 0)
                        chatDataList.addAll(emptyDataList)
                        chatAdapter?.notifyItemRangeInserted(itemCount, emptyDataList.size)
                    }
                }
                finishRefreshAndLoadMore()
            }
        viewModel?.loveResObs
            ?.observe(this) { triple: Triple<Boolean, Int, Boolean> ->
                hideLoadingView()
                // third is success, first chooses like or unlike, and second is the data index. A
                // failure only shows a toast, so the local count is left unchanged.
                if (triple.third) {
                    if (triple.first) {
                        itemLoveOperate(triple.second.toInt())
                    } else {
                        itemUnLoveOperate(triple.second.toInt())
                    }
                } else {
                    ToastUtils.showToast(requireContext(), "网络不稳定")
                }
            }
        // Only explicit true counts for each flag; null means not muted and not creator.
        viewModel?.currentTalkSettingInfoObs
            ?.observe(this) { talkInfo: UserTalkSettingInfoEntity ->
                setTalkLayout(
                    true == talkInfo.muted,
                    true == talkInfo.isCreator,
                    true == talkInfo.groupMuted
                )
            }
        // If the user's talk status can't be loaded, both posting and group management are hidden.
        viewModel?.currentTalkSettingErrObs?.observe(this) {
            mBinding.btmSendLayout.visibility = View.GONE
            mBinding.btnMore.visibility = View.GONE
            ToastUtils.showToast(requireContext(), it)
        }
        viewModel?.userTalkSettingInfoObs
            ?.observe(this) {
                hideLoadingView()
                // The pair carries the fetched settings and the data index of the tapped item.
                showFansSettingDialog(it.first, it.second.toInt())
            }
        viewModel?.userTalkSettingErrObs?.observe(this) {
            hideLoadingView()
            // The error value is a data index. A failed status lookup falls back to the profile
            // path.
            val userID = chatDataList[it].userId ?: ""
            openArtistHomePage(userID)
        }
        viewModel?.enableUserTalkObs?.observe(this) {
            hideLoadingView()
            // second reports success, and first goes to the dialog's switch. On failure, first
            // true shows the mute-failed toast and false the unmute-failed one.
            if (it.second) {
                fansSettingDialog?.setSettingStatus(it.first)
            } else {
                if (it.first) {
                    ToastUtils.showToast(requireContext(), "禁言失败！")
                } else {
                    ToastUtils.showToast(requireContext(), "关闭禁言失败！")
                }
            }
        }
        viewModel?.resaleOrderIsCancelObs?.observe(this) {
            hideLoadingView()
            // Sub status "9" only shows a cancelled toast, worded for a purchase request when
            // second is true. Otherwise a detail URL is built from third, plus specialId for the
            // request page. Category "5" posts pass false here and "6" posts pass true.
            if ("9" == it.first?.orderSubStatus) {
                ToastUtils.showToast(
                    requireContext(),
                    if (it.second) {
                        "该求购已被取消"
                    } else {
                        "该订单已被取消"
                    }
                )
            } else {
                val targetUrl = if (it.second) {
                    String.format(Constants.H5_QG_DETAIL_PAGE, it.third, it.first?.specialId)
                } else {
                    String.format(Constants.H5_RESALE_ORDER_DETAIL_PAGE, it.third)
                }
                jumpToWebActivity(targetUrl)
            }
        }
        viewModel?.coterieInfoObs?.observe(this) {
            // Loading the circle info starts three follow-ups keyed by its IDs: marking messages
            // read, the user's talk status, and the notice for the group owner.
            setHeadInfo(it)
            viewModel?.readAllMsg(it.groupId ?: "")
            viewModel?.queryCurrentUserTalkStatus(getUserLoginInfo()?.id ?: "", it.groupId ?: "")
            viewModel?.getFcInfo(it.groupOwnerUserId ?: "")
        }
        viewModel?.fcInfoObs?.observe(this) {
            // The notice is shown only when info exists. A null or unrecognised sealStatus hides
            // it again inside the else branch and clears the text. Example: sealStatus "paused"
            // gives GONE and "".
            headView?.fcLayout?.visibility = if (it != null) View.VISIBLE else View.GONE
            headView?.tvNoticeName?.text = "《" + (it?.specialName ?: "") + "》"
            headView?.tvNoticeStatus?.text = when (it?.sealStatus) {
                "useful" -> {
                    "封藏认购中"
                }
                "end" -> {
                    "封藏认购结果公布"
                }
                "noBegin" -> {
                    "即将开启封藏认购"
                }
                else -> {
                    headView?.fcLayout?.visibility = View.GONE
                    ""
                }
            }
        }
        // The first page is requested after every observer is attached.
        requestChatHistory()
    }
    
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            resetStatusBarTextMode()
            // Talk status is queried again each time the fragment is unhidden. Before circle info
            // has loaded, the group ID sent is "".
            viewModel?.queryCurrentUserTalkStatus(
                getUserLoginInfo()?.id ?: "",
                viewModel?.coterieInfoObs?.value?.groupId ?: ""
            )
        }
    }

    override fun onDestroyView() {
        // Messages are marked read again on leaving, before the event subscription is dropped.
        viewModel?.readAllMsg(viewModel?.coterieInfoObs?.value?.groupId ?: "")
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data: JSInterfaceEvent?) {
        when (data?.type) {
            "refresh_bbs_chat_msg" -> {
                pageIndex = 1
                isRefresh = true
                requestChatHistory()
            }
            "refresh_item_bbs_dynamic" -> {
                // position is a data index without headers. A missing key gives 0, and an
                // out-of-range index throws and is caught and logged.
                if (data?.value == null) return
                try {
                    val json = JSONObject(data?.value!!)
                    val likeFlag = json.optString("likeFlag")
                    val likeCount = json.optString("likeCount")
                    val commentCount = json.optString("commentCount")
                    val position = json.optInt("position")
                    // If likeFlag, likeCount and commentCount all match the current values, the
                    // row is not redrawn. Null fields compare as "false", "0" and "0".
                    if (likeFlag == (chatDataList[position].likeFlag ?: "false")
                        && likeCount == (chatDataList[position].likeCount ?: "0")
                        && commentCount == (chatDataList[position].commentCount ?: "0")
                    ) return
                    chatDataList[position].likeFlag = likeFlag
                    chatDataList[position].likeCount = likeCount
                    chatDataList[position].commentCount = commentCount
                    chatAdapter?.notifyItemChanged(position + (chatAdapter?.headerLayoutCount ?: 0))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "delete_bbs_dynamic" -> {
                try {
                    val positionStr = data?.value
                    // A missing value becomes -1, so removeAt throws and is caught and logged.
                    val position = ValueOf.toInt(positionStr ?: "-1")
                    val headerCount = chatAdapter?.headerLayoutCount ?: 0
                    chatDataList.removeAt(position)
                    chatAdapter?.notifyItemRemoved(position + headerCount)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A refresh restarts from page 1, and the page-1 branch of the observer replaces the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        isRefresh = true
        requestChatHistory()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more requests the next page. If it fails, the error observer rolls pageIndex back.
        pageIndex++
        isRefresh = false
        requestChatHistory()
    }

    override fun onResume() {
        super.onResume()
        // The notice is fetched again on every resume once the circle info has loaded.
        viewModel?.coterieInfoObs?.value?.groupOwnerUserId?.let {
            viewModel?.getFcInfo(it)
        }
    }

    private fun requestChatHistory() {
        viewModel?.getChatHistory(pageIndex, pageSize, circleID)
    }

    private fun initRefreshLayout() {
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this)
        mBinding.mSmartRefreshLayout.setOnLoadMoreListener(this)
        mBinding.mSmartRefreshLayout.setEnableOverScrollDrag(true)
        mBinding.mSmartRefreshLayout.setEnableOverScrollBounce(true)
        mBinding.mSmartRefreshLayout.setDragRate(0.2f)
    }

    private fun finishRefreshAndLoadMore() {
        mBinding.mSmartRefreshLayout.finishRefresh()
        mBinding.mSmartRefreshLayout.finishLoadMore()
        // Load-more is disabled once the current page reaches the reported total. Example:
        // totalPagers 3 after loading page 3 stops loading. A missing total (0) stops it after
        // page 1.
        if (pageIndex >= totalPagers){
            mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
            mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        }else {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
            mBinding.mSmartRefreshLayout.setNoMoreData(false)
        }
    }

    private fun onBtnMoreClickListener(view: View) {
        val bundle = Bundle()
        bundle.putString("groupID", viewModel?.coterieInfoObs?.value?.groupId ?: "")
        openNewActivity("/OldProjectModule/BBSGroupManagerActivity", bundle)
    }

    private fun onBtnPostedClickListener(view: View) {
        val bundle = Bundle()
        bundle.putString("groupID", viewModel?.coterieInfoObs?.value?.groupId ?: "")
        openNewActivity("/OldProjectModule/BBSPostedActivity", bundle)
    }

    private fun onItemChildClickListener(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.item_user_img, R.id.item_user_name -> {
                // A creator tapping someone else's avatar or name gets the settings dialog after a
                // status lookup. Every other case goes the profile path.
                val isSelf = (chatDataList[position].userId ?: "") == getUserLoginInfo()?.id
                val isOwner = viewModel?.currentTalkSettingInfoObs?.value?.isCreator == true
                if (!isSelf && isOwner) {
                    showLoadingView()
                    viewModel?.queryOtherUserTalkStatus(
                        chatDataList[position].userId ?: "",
                        viewModel?.coterieInfoObs?.value?.groupId ?: "",
                        position
                    )
                } else {
                    val userID = chatDataList[position].userId ?: ""
                    openArtistHomePage(userID)
                }
            }
            R.id.item_one_img -> {
                val imgs = chatDataList[position].picList
                // Only the first picture is shown; a null list passes "".
                showOnlyOneImg(view as ImageView, imgs?.get(0) ?: "")
            }
            R.id.btn_love -> {
                showLoadingView()
                // Sends "1" when the post is already liked and "0" otherwise. The result and the
                // local update come back through loveResObs.
                val isLoved = "true" == chatDataList[position].likeFlag
                viewModel?.btnLoveOperate(
                    chatDataList[position].id ?: "", if (isLoved) {
                        "1"
                    } else {
                        "0"
                    }, position
                )
            }
        }
    }

    private fun onItemClickListener(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only items with audit status "1" respond to taps. Category "4" does nothing, "5" and "6"
        // check the order before opening it, and every other category opens the detail page with
        // its data index.
        if ("1" != chatDataList[position].auditStatus) return
        when {
            "4" == chatDataList[position].categoryType -> {
                // 不跳转
            }
            "5" == chatDataList[position].categoryType -> {
                showLoadingView()
                viewModel?.queryResaleOrderIsCancel(
                    chatDataList[position].extraInfo?.dealId ?: "",
                    false
                )
            }
            "6" == chatDataList[position].categoryType -> {
                showLoadingView()
                viewModel?.queryResaleOrderIsCancel(
                    chatDataList[position].extraInfo?.dealId ?: "",
                    true
                )
            }
            else -> {
                val bundle = Bundle()
                bundle.putString("dynamicID", chatDataList[position].id)
                bundle.putString("groupID", viewModel?.coterieInfoObs?.value?.groupId ?: "")
                bundle.putInt("position", position)
                openNewActivity("/OldProjectModule/BBSDynamicDetailActivity", bundle)
            }
        }
    }


    internal fun onContentRecyclerScrollListener(scrollY: Float) {
        setTitleLayoutAlpha(scrollY)
        setStatusBarTextMode()
    }


    internal fun onContentRecyclerFixScrollListener() {
        animSetTitleLayoutAlpha()
    }


    private fun onHeadViewCircleImgClickListener(view: View) {
        // Does nothing until circle info with an owner ID has loaded.
        val userID = viewModel?.coterieInfoObs?.value?.groupOwnerUserId ?: return
        val bundle = Bundle()
        val targetUrl = String.format(Constants.H5_PERSONAL_HOME_PAGE, userID)
        bundle.putString("webUrl", targetUrl)
        openNewActivity("/OldProjectModule/WebActivity", bundle)
    }

    private fun onFCLayoutClickListener(view: View) {
        val targetUrl = String.format(
            Constants.H5_UNDERWRITE_DETAIL_PAGE,
            viewModel?.fcInfoObs?.value?.specialId
        )
        jumpToWebActivity(targetUrl)
    }

    fun userEnableTalk(canTalk: Boolean, pos: Int) {
        // The view model receives the inverse of canTalk. The result reaches the dialog through
        // enableUserTalkObs.
        showLoadingView()
        viewModel?.enableUserTalk(
            !canTalk, chatDataList[pos].userId ?: "",
            viewModel?.coterieInfoObs?.value?.groupId ?: ""
        )
    }

    private fun jumpToWebActivity(url: String) {
        val bundle = Bundle()
        bundle.putString("webUrl", url)
        openNewActivity("/OldProjectModule/WebActivity", bundle)
    }

    /**
     * 设置头部信息
     */
    private fun setHeadInfo(info: CoterieInfoEntity) {
        // On Android 12 and up, the background is blurred at draw time with a RenderEffect. Older
        // versions load it as a bitmap and blur the pixels with getBlurBitmap.
        if (headView == null) return

        val circleImg = info.avatarurl.addUrlZipParams()
        Glide.with(requireContext()).load(circleImg).into(headView!!.imgForCoterie)
        val bgUrl = info.bgPic.addUrlZipParams()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Glide.with(requireContext()).load(bgUrl).into(headView!!.imgBg)
            val renderEffect = RenderEffect.createBlurEffect(
                30f,
                30f,
                Shader.TileMode.CLAMP
            )
            headView!!.imgBg.setRenderEffect(renderEffect)
        } else {
            // 低版本系统不支持 RenderEffect，改为手动模糊位图
            Glide.with(requireContext()).asBitmap().load(bgUrl).into(object :
                CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // If the fragment has lost its context by the time the image arrives, the
                    // bitmap is dropped.
                    val ctx = this@CoterieCircleFragment.context ?: return
                    headView!!.imgBg.setImageBitmap(
                        getBlurBitmap(25, resource, ctx)
                    )
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }

        headView?.tvNameCoterie?.text = info.groupName
        headView?.tvPersonCount?.text = "圈子成员 ${info.subscribeCount ?: "0"}"
        mBinding.tvTitle.text = info.groupName
    }

    companion object {
        /**
         * Puts circleID in the arguments only when it is non-empty.
         */
        fun getInstances(circleID: String = ""): CoterieCircleFragment {
            return CoterieCircleFragment().apply {
                val arguments = Bundle()
                if (!TextUtils.isEmpty(circleID)) {
                    arguments.putString("circleID", circleID)
                }
                this.arguments = arguments
            }
        }
    }

}
