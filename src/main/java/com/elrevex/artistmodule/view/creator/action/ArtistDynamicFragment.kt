/*
 * Runs a creator's home page: a header with profile, top PASS sale card, program list and tab bar,
 * a nested list of pinned posts, a paged post feed, and side lists of subscribed, followed and
 * recently viewed creators. initView builds the adapters and wires the listeners, and initData
 * subscribes to ArtistInfoPageViewModel LiveData; loadCreatorData settles creatorId and sends
 * every request, and the observers copy results into shared lists such as actionList,
 * creatorActions and channelListB before notifying the adapters. Screens opened from a post report
 * back through EventBus JSInterfaceEvent messages, which onMessageEvent defers to handleJsEvent;
 * hasLoaded decides whether a message is applied and needCallBack decides which list it patches.
 * Subscribing runs from showSubscribeDialog through the orderPayInfo, createOrderResult and
 * payResult observers, and sharing runs from loadShareText through the sharePopup, shareBitmap and
 * weiboShareData observers.
 */
package com.elrevex.artistmodule.view.creator.action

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
import com.valmelio.resourcelib.base.BaseApplication
import com.elrevex.artistmodule.adapter.CreatorGroupAdapter
import com.elrevex.artistmodule.adapter.SearchCreatorAdapter
import com.elrevex.artistmodule.adapter.CreatorActionAdapter
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import com.scwang.smart.refresh.layout.api.RefreshLayout
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.artistmodule.databinding.ArtistDynamicBinding
import com.elrevex.artistmodule.databinding.CreatorBinding
import com.elrevex.artistmodule.databinding.EmptyViewBinding
import com.elrevex.artistmodule.databinding.HeaderViewBinding
import com.elrevex.artistmodule.databinding.HeadViewPersonInfoBinding
import com.elrevex.artistmodule.databinding.LayoutViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.valmelio.resourcelib.utils.DisplayUtils
import android.annotation.SuppressLint
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.CreatorTopPassEntity
import com.elrevex.artistmodule.entity.Share
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.SPUtils
import com.luck.picture.lib.utils.ValueOf
import com.elrevex.artistmodule.ext.CreatorPassUtils
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus
import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import com.elrevex.artistmodule.entity.CreatorSubscribeEntity
import com.elrevex.resourcelib.R as ResourceR
import java.util.ArrayList
import net.lucode.hackware.magicindicator.MagicIndicator
import com.elrevex.artistmodule.ext.ColorUtils
import android.graphics.Paint
import com.bumptech.glide.Glide
import androidx.core.view.updatePadding
import com.valmelio.resourcelib.ext.addUrlZipParams
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.elrevex.artistmodule.dialog.ArtistZCDialog
import com.elrevex.artistmodule.dialog.DynamicOperateDialog
import com.elrevex.artistmodule.entity.QueryUserInfoEntity
import com.elrevex.resourcelib.dialog.DynamicTextDetailDialog
import com.elrevex.resourcelib.platform.ShareParams
import com.elrevex.resourcelib.platform.WeChat
import com.lxj.xpopup.XPopup
import com.elrevex.resourcelib.utils.copyToClipboard
import com.elrevex.resourcelib.utils.ShareHelper
import com.elrevex.resourcelib.utils.loadImage
import com.elrevex.artistmodule.databinding.ShareOwnPageBinding
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.elrevex.resourcelib.utils.onBtnShareToWXFriendClickListener
import com.elrevex.resourcelib.utils.onBtnShareToWXCircleClickListener
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.chinaums.pppay.unify.UnifyPayRequest
import android.util.Log
import androidx.recyclerview.widget.SimpleItemAnimator
import com.elrevex.artistmodule.adapter.ProgramAdapter
import androidx.dynamicanimation.animation.DynamicAnimation
import com.elrevex.artistmodule.databinding.CreatorUserLayoutBinding
import com.elrevex.artistmodule.databinding.InfoItemBinding
import com.elrevex.artistmodule.databinding.PassItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrevex.artistmodule.viewmodel.ArtistInfoViewModel
import androidx.lifecycle.lifecycleScope
import com.elrevex.artistmodule.entity.CreatorHomePageInfo
import kotlin.Triple
import androidx.core.content.ContextCompat
import com.elrevex.resourcelib.dialog.SubscribeCreatorDialog
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import android.widget.Toast
import androidx.core.view.isVisible
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.utils.MiniProgramLauncher
import com.elrevex.resourcelib.utils.onEditPosterTextListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.elrevex.artistmodule.ext.fitStatusBarMargin
import com.elrevex.artistmodule.ext.fitStatusBarPadding

class ArtistDynamicFragment :BaseFragment<ArtistDynamicBinding>(), PlatformActionListener,OnLoadMoreListener,
    OnRefreshListener {
    /**
     * Vertical distance between the finger and the top of btnMySubscribe, taken on ACTION_DOWN;
     * ACTION_MOVE subtracts it so the button stays under the same point of the finger instead of
     * jumping its top edge to the touch.
     */
    private var getChannelListZ = 0f
    /**
     * Lowest y the draggable button may reach. 0 means not yet measured: onDragTouch fills it on
     * the first touch as screen height minus 98dp minus the navigation bar height.
     */
    private var bottomOffset: Float = 0f
    /**
     * Inflated in initView and attached as the feed footer by the creatorAction observer only
     * while more pages remain, then removed on the last page.
     */
    private var dynamicBinding: EmptyViewBinding?=null
    /**
     * Own-page share dialog built by showOwnPageShareDialog; each call replaces it with a new
     * instance.
     */
    internal var shareDialog: CommonShareDialog? = null
    /**
     * Spring on btnMySubscribe's TRANSLATION_Y towards 0, created in initView; onDragTouch cancels
     * it when a drag starts and starts it again on release.
     */
    private var appBarHelper: SpringAnimation? = null
    private var creatorListAdapter: SearchCreatorAdapter? = null
    /**
     * Index of the selected header tab, set by a tab click and reset to 0 whenever another creator
     * is chosen. tvTip, btnMySubscribe and subscribeLayout can only become visible while it is 1.
     */
    private var subscribeState = 0
    private var accountAdapter: CreatorGroupAdapter? = null
    private var programAdapter: ProgramAdapter? = null
    private var channelAdapter: SearchCreatorAdapter? = null
    private var adapter: SearchCreatorAdapter? = null
    private var hideGroupAdapter:SearchCreatorAdapter? = null
    /**
     * Backing list of hideGroupAdapter in the creator-switch sheet; the followedList observer
     * appends each delivered page to it.
     */
    private var channelListB:ArrayList<ChannelListEntityForData> = ArrayList()
    /**
     * Formats a duration in milliseconds as HH:mm:ss. UTC makes epoch plus the duration read back
     * as the duration, e.g. 3,661,000 ms shows 01:01:01; hours wrap past a day, so 25 hours shows
     * 01:00:00.
     */
    private var countdownFormat = SimpleDateFormat("HH:mm:ss", Locale.CHINESE).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private var dateFormat = SimpleDateFormat("dd天HH时mm分ss秒", Locale.CHINESE)
    private var countDownTimer: CountDownTimer? = null
    /**
     * Page of the post feed last requested. Every reload sets it back to 1, and only the private
     * onLoadMore raises it; the creatorAction observer clears actionList when it is 1.
     */
    private var pageNum = 1
    private var dynamicAdapter: CreatorActionAdapter? = null

    /**
     * Length of the limited-time sale window in ms, used as the divisor for the limitTime progress
     * in getCountdownText; forced to 1 when the timestamps give zero or less.
     */
    internal var progressTotal = 1f
    /**
     * Page number of the followed or supported creator list in the switch sheet. Opening the sheet
     * or refreshing sets 1, the fragment's onLoadMore adds 1, and updateRefreshState compares it
     * with followedTotalPage to stop paging.
     */
    private var filterType = 1
    /**
     * Rows of the main feed shown by dynamicAdapter. Indexes into it are data positions, so
     * adapter notifications add the adapter's header count.
     */
    internal var actionList: ArrayList<ItemCreatorAction> = ArrayList()
    /**
     * Set when a detail, web or search screen is opened from this page. handleJsEvent ignores
     * refresh, choose and delete messages while it is false; onResume clears it and skips one
     * reload while it is true.
     */
    private var hasLoaded = false
    private var getItems = 1
    private var firstLoad = true
    /**
     * Page size sent with filterType by loadPassPage.
     */
    private var followPage = 60
    /**
     * User id of the creator shown. loadCreatorData and loadCreatorInfo fill it when empty,
     * picking creators replaces it, and saveLastCreatorId persists it so the next empty start
     * reuses it.
     */
    internal var creatorId= ""
    private var getAdapter = true
    /**
     * Main-thread handler used to defer JS messages and the onResume reload to a later pass of the
     * message loop.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Selected tab index as a string, sent with every pinned-list and feed request. Tab clicks set
     * it to the tapped index; choosing another creator resets it to "0", and initView starts at
     * "1" for a non-default tab.
     */
    private var lastId = "0"
    /**
     * Posts per page sent to loadDynamicList.
     */
    private var pageSize = 20
    private var platform: IPlatform? = null
    private var hasMore = true
    /**
     * Holds the first value of a share pair when the page was opened through a shared link;
     * cleared whenever the user chooses another creator. The second subscribeStatus observer
     * compares it with the login id.
     */
    private var artistId = ""
    private var groupId = ""
    /**
     * Filled from totalPage by the creatorAction observer; the private onLoadMore requests a
     * further page only while pageNum is below it.
     */
    private var currentPage = 1//总页数标识
    /**
     * Second header of dynamicAdapter, hosting rvTopDynamic with the pinned posts.
     */
    private val headerViewTopDynamic by lazy { CreatorBinding.inflate(layoutInflater) }
    /**
     * True from loadCreatorData until the creatorAction observer receives a page, so the private
     * onLoadMore cannot ask for page 2 of the new creator before page 1 has landed.
     */
    private var getPageSize = false
    /**
     * Adapter of the pinned posts over creatorActions. userInfoModel and getUserInfoModel return
     * this same instance, so a notify through any of the three names updates the same rows.
     */
    private val dynamicTopAdapter by lazy { CreatorActionAdapter(creatorActions) }
    private var getUserInfoModelP = false
    /**
     * The actionList LiveData observer replaces its contents wholesale. Pinned-list clicks,
     * showPinDialog with isPinUp true and handleJsEvent while needCallBack is true all index it
     * directly, with no header offset.
     */
    internal var creatorActions = ArrayList<ItemCreatorAction>() //创作者动态
    private var getPageNumQ = DisplayUtils.getScreenHeight(BaseApplication.getInstance())
    /**
     * Fragment-scoped view model; every request and LiveData observer in this fragment goes
     * through it, directly or through getViewModel().
     */
    internal val viewModel by lazy { ViewModelProvider(this).get(ArtistInfoPageViewModel::class.java) }
    /**
     * 250dp in pixels; divides the released pull distance to set expendPointView's percent, e.g.
     * at density 2 it is 500 and a 250 px pull sets 0.5.
     */
    private var expandHeight: Int = DisplayUtils.convertDp2Pixel(250f, BaseApplication.getInstance()).toInt()
    /**
     * Lazily inflated first header of dynamicAdapter holding the profile block, the top PASS card,
     * the program list and the tab bar; read through headerBinding.
     */
    private val creatorViewModelLazy = lazy { HeaderViewBinding.inflate(layoutInflater) }
    private var countDownTimer2: CountDownTimer? = null
    private var animatorSet = AnimatorSet()
    /**
     * Titles of the header tabs, rebuilt by the subscribeStatus observer: one tab normally, two
     * when artistOpenStatus is "1". Its size is the navigator's tab count.
     */
    private var tabTitles: MutableList<String> = ArrayList()
    private var flagU = false
    /**
     * True only when the arguments carried a non-empty queryUserID; it makes btnTitleBack visible.
     */
    private var hasQueryUserId = false
    /**
     * Whether vibrateOnce has already fired during the current pull; the touch-up listener clears
     * it so each pull can vibrate once.
     */
    private var flagV = false
    /**
     * From the "canDrag" argument, default true. When false, share texts are written in the first
     * person, the own-page card keeps its edit button, and shared titles are saved; when true,
     * btnClickBack gets a status bar margin.
     */
    internal var canDrag = true
    /**
     * Tells handleJsEvent which list a returning post-detail message patches: true means
     * creatorActions (the pinned list), false means actionList. Pinned-list item clicks set it
     * true; main-list clicks and creator switches set it false.
     */
    private var needCallBack = false
    /**
     * From the "isShowEdit" argument, default false; shows or hides the edit button in the profile
     * header.
     */
    private var showEditButton = true
    private var itemCount = DisplayUtils.getScreenWidth(BaseApplication.getInstance())
    /**
     * Header tab last selected; updateButtonVisibility re-applies it to the indicator after
     * rebuilding the navigator and uses it to decide on the subscribe controls.
     */
    private var selectedTabIndex = 0
    /**
     * 190dp in pixels: the scroll offset at which updateTitleAlpha makes the title bar fully
     * opaque.
     */
    private var touchStartX = DisplayUtils.convertDp2Pixel(190f, BaseApplication.getInstance())
    private var defaultTabIndex = 0
    /**
     * 100dp in pixels: the pull distance past which topLayout stays open, the bottom menu is asked
     * to hide, btnClickBack appears and vibrateOnce fires.
     */
    private var touchStartY = DisplayUtils.convertDp2Pixel(100f, BaseApplication.getInstance())
    /**
     * Horizontal distance between the finger and btnMySubscribe's left edge on ACTION_DOWN, the x
     * counterpart of getChannelListZ.
     */
    private var getPagingY = 0f
    /**
     * Highest position the dragged button may reach: status bar height plus 44dp, so it cannot
     * slide under the title area.
     */
    private var getShareDialog = DisplayUtils.getStatusHeight(BaseApplication.getInstance()) + DisplayUtils.convertDp2Pixel(
        44f, BaseApplication.getInstance()
    )
    // 定义数据源
    private var channelList: ArrayList<ChannelListEntityForData> =  ArrayList()
    /**
     * Every viewed creator from myCreatorList, backing the four-column history grid;
     * selectCreatorUser indexes it after removing the header offset.
     */
    private var myCreators:ArrayList<ChannelListEntityForData> =  ArrayList()
    private var channelListG:ArrayList<ChannelListEntityForData> =  ArrayList()
    /**
     * Replaced on every bindUserInfo from the creator's userLinks and shown horizontally by
     * accountAdapter.
     */
    private var bindAccounts: ArrayList<UserBindAccountInfo> = ArrayList() //账户信息列表
    /**
     * Backing list of programAdapter; updateProgramList replaces its contents.
     */
    private var programList = arrayListOf<ItemCreatorPassEntity>()

    private var listOffset = DisplayUtils.convertDp2Pixel(60f, BaseApplication.getInstance()).toInt()
    /**
     * Lazily inflated layout whose recyclerView shows focusCreatorList; getLayoutBinding and
     * headBinding return it.
     */
    val headerLazy= lazy { LayoutViewBinding.inflate(layoutInflater) }
    /**
     * Spring used for btnMySubscribe's return. A damping ratio of 0.5 is below 1, so the button
     * overshoots before settling; 200 is SpringForce's low stiffness preset, giving a slow return.
     */
    private val bindingDelegate = SpringForce(0f).apply {
        setDampingRatio(0.5f)
        setStiffness(200f)
    }


        /**
         * 隐藏关注创作者切换列表
         */
        fun hideGroupList(
            fragment: ArtistDynamicFragment,
            view: View,
        ) {
            // Only hides the sheet; filterType, isSupportedList and the loaded rows stay as they
            // are for the next opening.
            fragment.mBinding.groupListLayout.visibility = View.GONE
        }

        /**
         * 展开关注创作者切换列表
         */
        fun showGroupList(
            fragment: ArtistDynamicFragment,
            view: View,
        ) {
            fragment.mBinding.groupListLayout.visibility = View.VISIBLE
            fragment.mBinding.tabTitle.text = "我支持的创作者"
            // Opening from this button restarts at page 1, and isSupportedList makes loadPassPage
            // ask for supported creators instead of followers; the flag stays set for later
            // openings through the other buttons.
            fragment.filterType = 1
            fragment.isSupportedList = true
            fragment.loadPassPage()
        }

        /**
         * 处理JS事件
         */
        fun handleJsEvent(
            event: JSInterfaceEvent?,
            fragment: ArtistDynamicFragment,
        ) {
            if (event == null) {
                return
            }
            // Messages come from screens opened by this page and from this fragment's own posts;
            // types without a branch, such as hide_or_show_btm_menu posted by
            // updateBottomMenuVisibility, change nothing.
            when (event.type) {
                "refresh_item_dynamic" -> {
                    // A refresh is applied only after this page opened a detail screen, which arms
                    // hasLoaded.
                    if (!fragment.hasLoaded) {
                        return
                    }

                    try {
                        // The value is JSON whose like, report and comment fields are strings and
                        // whose position is an int. A missing key or a position out of range
                        // throws before any row changes, and the catch only logs it.
                        val currentItemJson = JSONObject(event.value)
                        val likeFlagStr = currentItemJson.getString("likeFlag")
                        val likeCountStr = currentItemJson.getString("likeCount")
                        val reportFlagStr = currentItemJson.getString("reportFlag")
                        val commentCountStr = currentItemJson.getString("commentCount")
                        val position = currentItemJson.getInt("position")

                        // position is a data index. The pinned adapter is notified at it directly;
                        // the feed adapter gets the header count added, e.g. data position 2 with
                        // one header row becomes adapter row 3.
                        if (fragment.needCallBack) {
                            fragment.creatorActions.get(position).likeFlag = likeFlagStr
                            fragment.creatorActions.get(position).likeCount = likeCountStr
                            fragment.creatorActions.get(position).reportFlag = reportFlagStr
                            fragment.creatorActions.get(position).commentCount = commentCountStr

                            fragment.getUserInfoModel().notifyItemChanged(position)
                        } else {
                            fragment.actionList.get(position).likeFlag = likeFlagStr
                            fragment.actionList.get(position).likeCount = likeCountStr
                            fragment.actionList.get(position).reportFlag = reportFlagStr
                            fragment.actionList.get(position).commentCount = commentCountStr

                            fragment.dynamicAdapter?.notifyItemChanged(
                                position +
                                        (
                                                if (fragment.dynamicAdapter != null) {
                                                    fragment.dynamicAdapter!!.headerLayoutCount
                                                } else {
                                                    0
                                                }
                                                )
                            )
                        }
                        // Reset after every refresh so a later message defaults to the main feed
                        // unless a pinned post is opened again.
                        fragment.needCallBack = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                "choose_search_creator" -> {
                    // Result of the search screen opened by onSearchClick, which arms hasLoaded;
                    // the value is the chosen creator's id.
                    if (!fragment.hasLoaded) {
                        return
                    }

                    fragment.artistId = ""
                    val creatorId = event.value ?: ""
                    fragment.mBinding.searchButton.performClick()
                    fragment.subscribeState = 0

                    // Reloads only for a non-empty id different from the current one; picking the
                    // creator already shown only clears artistId and subscribeState.
                    if (!TextUtils.isEmpty(creatorId) && fragment.creatorId != creatorId) {
                        fragment.creatorId = creatorId
                        fragment.loadCreatorData()
                        fragment.saveLastCreatorId()
                    }
                    // Cleared so the chosen creator is handled once.
                    fragment.hasLoaded = false
                }

                "update_auction_price" -> {
                    // Applies only when home data with a top pass is loaded and the pushed
                    // special_id equals that pass's specialId; anything else returns untouched.
                    val uiState = fragment.getViewModel().creatorHomePageInfo.value
                        ?: return

                    val pass = uiState.topPassInfo ?: return
                    val json = JSONObject(event.value.toString())
                    val specialId = json.optString("special_id", "")

                    if (specialId != pass.specialId) return

                    val start = json.optString("limit_start_timestamp", "")
                    val end = json.optString("limit_close_timestamp", "")
                    val remaining = json.optString("countdown", "")
                    json.optString("remaining_quantity", "")
                    val totalQty = json.optString("total_quantity", "")
                    val salesMethod = json.optString("sales_method", "")
                    val currentPrice = json.optString("current_round_price", "")
                    json.optString("total_sell_quantity", "")
                    val sellQty = json.optString("sell_quantity", "")

                    // For crowd funding, a status of open or close changes the whole card, so the
                    // page reloads; any other push only moves the progress bar and the sold count.
                    if ("crowdFunding" == salesMethod) {
                        val status = json.optString("status", "")

                        if ("open" == status || "close" == status) {
                            fragment.loadCreatorData()
                            return
                        }

                        // The total comes from the cached pass, e.g. 30 sold of 120 sets progress
                        // 0.25 and shows "已团 30"; a sell value that fails to parse resets the bar
                        // to 0.
                        val crowdFundingTotalCount = pass.crowdFundingTotalCount?.toInt() ?: 0
                        try {
                            val sell = ValueOf.toInt(sellQty ?: "0")

                            fragment.headerBinding.saleProgressLayout.saleProgress.setProgress(sell * 1F / crowdFundingTotalCount)
                            fragment.headerBinding.saleProgressLayout.soldCountText.text =
                                "已团 $sell"
                        } catch (e: Exception) {
                            fragment.headerBinding.saleProgressLayout.saleProgress.setProgress(0F)
                        }
                        return
                    } else {
                        try {
                            // Copies the pushed timing, price and counts into the cached pass,
                            // then rebinds the whole card, which cancels and restarts the
                            // countdown through getCountdownText. A parse failure part way keeps
                            // the fields already copied, and the card is still rebound.
                            pass.start_timestamp = ValueOf.toLong(start)
                            pass.limit_close_timestamp = ValueOf.toLong(end)
                            pass.syncCurrentPrice = currentPrice
                            pass.salesMethod = salesMethod
                            pass.remaind_timestamp = ValueOf.toLong(remaining)
                            pass.selled__quantity = sellQty
                            pass.sellLimit = ValueOf.toInt(totalQty)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        fragment.bindTopPassHeader(pass)
                        return
                    }
                }

                "delete_dynamic" -> {
                    // The value is the data position of the deleted post; when it is missing the
                    // default -1 skips the removal.
                    if (!fragment.hasLoaded) {
                        return
                    }
                    try {
                        val position = ValueOf.toInt(event.value ?: "-1")

                        if (position >= 0) {
                            // Same list choice as refresh_item_dynamic: pinned list when
                            // needCallBack is true, otherwise the feed with the header offset
                            // added to the notified row.
                            if (fragment.needCallBack) {
                                fragment.creatorActions.removeAt(position)
                                fragment.getUserInfoModel().notifyItemRemoved(position)
                            } else {
                                fragment.actionList.removeAt(position)

                                fragment.dynamicAdapter?.notifyItemRemoved(
                                    position +
                                            (
                                                    if (fragment.dynamicAdapter != null) {
                                                        fragment.dynamicAdapter!!.headerLayoutCount
                                                    } else {
                                                        0
                                                    }
                                                    )
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                "no_refresh_item_dynamic" -> {
                    // Posted by the item click handlers just before they open another screen; it
                    // arms hasLoaded so that screen's later refresh and delete messages are
                    // applied and the next onResume skips its reload.
                    fragment.hasLoaded = true
                }
            }
        }

        /**
         * Calls initProcessName on the application holder, when there is one, before
         * loadCreatorData reads getSavedProcessName to look for a share pair; onResume posts this
         * when home data is already loaded.
         */
        fun clearCacheAndReload(fragment: ArtistDynamicFragment) {
            com.valmelio.commonlibrary.base.BaseApplication.holder.getInstanceOrNull()?.initProcessName()
            fragment.loadCreatorData()
        }
    companion object

    /**
     * First access inflates the header through creatorViewModelLazy; later accesses return the
     * same binding.
     */
    internal val headerBinding: HeaderViewBinding
        get() = creatorViewModelLazy.value
    private val headBinding: LayoutViewBinding
    get() = headerLazy.value

    /**
     * 插入到相册，并发出通知
     */
    private fun saveBitmap(bitmap: Bitmap, fragment: ArtistDynamicFragment) {

        // Writes into a fixed folder under the external DCIM directory and creates it when
        // missing; the mkdirs result is not checked, so a folder that cannot be created shows up
        // as an exception from FileOutputStream, caught below.
        val dirpath = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/"
        val dirfile = File(dirpath)
        if (!dirfile.exists()) {
            dirfile.mkdirs() //*生成文件夹
        }
        // The current time in milliseconds makes each saved file name distinct.
        val filePath =
            Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/" + "amber_" + Date().time + ".png"
        try {
            // use closes the stream even when compress throws; PNG is lossless, so the quality
            // value of 100 has no effect.
            FileOutputStream(filePath).use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.flush()
            }
            // Broadcasts a media scan so the gallery lists the new file.
            fragment.scanMediaFile(File(filePath))

            // saveBitmap runs on the worker thread started by saveBitmapInBackground, so the toast
            // is posted to the main looper.
            Handler(Looper.getMainLooper()).post {
                fragment.showSaveSuccessToast()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Moves btnMySubscribe with the finger inside vertical bounds and treats a short press as a
     * tap. startX and startY are holders shared by every call from one listener, so the down
     * position survives until the up event.
     */
    private fun onDragTouch(
        fragment: ArtistDynamicFragment,
        startX: Ref.FloatRef,
        startY: Ref.FloatRef,
        v: View,
        event: MotionEvent
    ): Boolean {
        // Measured once, because screen and navigation bar heights need a context that is only
        // available once the fragment is attached.
        if (fragment.bottomOffset == 0f) {
            val activityHeight = DisplayUtils.getScreenHeight(fragment.requireContext())
            val safeArea = DisplayUtils.convertDp2Pixel(98f, fragment.requireContext())
            val navigationBarHeight = DisplayUtils.getNavigationBarHeight(fragment.requireActivity())
            fragment.bottomOffset = activityHeight - safeArea-navigationBarHeight
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stores the offset from the button's top-left corner to the finger and the raw
                // down point, and stops a spring still running from an earlier release.
                fragment.getPagingY = event.rawX - fragment.mBinding.btnMySubscribe.x
                fragment.getChannelListZ = event.rawY - fragment.mBinding.btnMySubscribe.y
                startX.element = event.rawX
                startY.element = event.rawY
                fragment.appBarHelper?.cancel()
            }
            MotionEvent.ACTION_MOVE -> {
                fragment.mBinding.btnMySubscribe.x = event.rawX - fragment.getPagingY
                fragment.mBinding.btnMySubscribe.y = event.rawY - fragment.getChannelListZ
                // Clamps vertically between getShareDialog and bottomOffset; x is not clamped.
                if (fragment.mBinding.btnMySubscribe.y < fragment.getShareDialog) {
                    fragment.mBinding.btnMySubscribe.y = fragment.getShareDialog
                } else if (fragment.mBinding.btnMySubscribe.y > fragment.bottomOffset) {
                    fragment.mBinding.btnMySubscribe.y = fragment.bottomOffset
                }
            }
            // Restarts the spring: because View.y is top plus translationY, animating
            // TRANSLATION_Y to 0 returns the button to its laid-out vertical position while x
            // stays where it was dropped.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                fragment.appBarHelper?.start()
                // A release within 15 px of the down point on both axes counts as a tap, e.g. a 10
                // px horizontal and 4 px vertical slip still opens the subscription screen, while
                // a 20 px move does not.
                if (Math.abs(event.rawX - startX.element) < 15f && Math.abs(
                        event.rawY - startY.element
                    ) < 15f
                ) {
                    // 移动距离小于15像素，视为点击
                    val bundle = Bundle()
                    bundle.putString("currentPersonID", fragment.creatorId)
                    fragment.openNewActivity(
                        "/ArtistModule/MySubscribeInfoActivity",
                        bundle
                    )
                }
            }
        }
        // Consumes every event so dragView receives the whole gesture, up to the release.
        return true
    }

    /**
     * Refresh handler of the history refresh layout, set in setHistoryCreatorInfo. It reloads page
     * 1 with 9 rows of subscribed and followed creators and every viewed creator; the
     * myCreatorList observer finishes the refresh animation.
     */
    private fun onRefresh(fragment: ArtistDynamicFragment, it: RefreshLayout) {
        fragment.viewModel.loadMySubscribedCreators(1, 9)
        fragment.viewModel.loadFollowedCreators(1, 9)
        fragment.viewModel.loadMyCreators(1, Integer.MAX_VALUE)
    }

    /**
     * Called by the feed's PagingScrollListener. e.g. with pageNum 2 and currentPage 5 it requests
     * page 3; while getPageSize is true or the last page is reached it does nothing.
     */
    private fun onLoadMore(fragment: ArtistDynamicFragment) {
        if(!fragment.getPageSize&&fragment.pageNum<fragment.currentPage) {
            fragment.pageNum++
            fragment.viewModel.loadDynamicList(fragment.creatorId, fragment.pageNum, fragment.pageSize, fragment.lastId)
        }
    }

    /**
     * Opens the sheet at page 1; whether followers or supported creators are requested depends on
     * isSupportedList as left by earlier openings.
     */
    private fun onMyViewedClick(fragment: ArtistDynamicFragment, it: View) {
        fragment.mBinding.groupListLayout.visibility = View.VISIBLE
        fragment.mBinding.tvGroupListTitle.text = "我看过的创作者"
        fragment.filterType = 1
        fragment.getAdapter = false
        fragment.loadPassPage()
    }

    /**
     * Same flow as onMyViewedClick, with the following title.
     */
    private fun onFollowingClick(fragment: ArtistDynamicFragment, it: View) {
        fragment.mBinding.groupListLayout.visibility = View.VISIBLE
        fragment.mBinding.tvGroupListTitle.text = "我关注的创作者"
        fragment.filterType = 1
        fragment.getAdapter = false
        fragment.loadPassPage()
    }

    /**
     * Puts the crowd-funding target count into the subtitle of the notice dialog; the rule text is
     * fixed.
     */
    private fun showPassDialog(
        fragment: ArtistDynamicFragment,
        passTultArtistUserId: Int,
        it: View
    ) {
        fragment.showGroupNoticeDialog(
            "拼团目标：${passTultArtistUserId}张PASS卡", """
                1.PASS拼团成功，所有参与拼团粉丝可获得期待的音乐PASS卡
                2.PASS拼团失败，团购款将在音乐人确认退款后24小时内退回至原支付账户
                3.PASS拼团失败时，音乐人可选择自我发行初版，所有参与拼团粉丝仍可获得期待的音乐PASS卡
            """.trimIndent()
        )
    }

    /**
     * Arms hasLoaded so the first onResume after returning skips its reload; the chosen creator
     * comes back as a choose_search_creator message.
     */
    private fun onSearchClick(fragment: ArtistDynamicFragment, it: View) {
        fragment.hasLoaded = true
        ARouter.getInstance().build("/ArtistModule/CreatorSearchResultActivity").navigation(fragment.requireActivity(), 999)
    }

    /**
     * Centres a single-line profile and starts longer ones at the left; bindUserInfo runs it
     * through post so lineCount reflects the new text after layout.
     */
    private fun HeadViewPersonInfoBinding.adjustTextGravity() {
        if (this.tvContent.lineCount < 2) {
            this.tvContent.gravity = Gravity.CENTER
        } else {
            this.tvContent.gravity = Gravity.START
        }
    }

    /**
     * Refuses to open a chat only when the login id is non-empty and equals the creator's id;
     * otherwise the chat screen receives the creator's id, nickname and avatar.
     */
    private fun onChatClick(fragment: ArtistDynamicFragment, it: View) {
        val model = fragment.viewModel.creatorHomePageInfo.value
        model?.userInfo?.userInfo?.let {
            if (UserUtils.getLoginInfo()?.id == it.id && !TextUtils.isEmpty(UserUtils.getLoginInfo()?.id)) {
                ToastUtils.showToast(fragment.requireContext(), "不能和自己聊天")
                return
            }
            val bundle = Bundle()
            bundle.putInt("chatType", 1)
            bundle.putString("chatId", it.id)
            bundle.putString("chatName", it.nickname)
            bundle.putString("faceUrl", it.avatarurl)
            fragment.openNewActivity("/TUIChat/TUIC2CChatActivity", bundle)
        }
    }

    /**
     * Already subscribed: clicks the subscribe button of includeSubscribe. Not subscribed: opens
     * the plan dialog, but only after subscription status has loaded.
     */
    private fun onSubscribeClick(fragment: ArtistDynamicFragment, it: View) {
        if ("true" == fragment.viewModel.subscribeStatus.value?.subStatus) {
            fragment.headerBinding.includeSubscribe.btnSubscribe.performClick()
        } else {
            val info = fragment.viewModel.subscribeStatus.value
            if (info != null) {
                fragment.showSubscribeDialog(info)
            }
        }
    }

    /**
     * A followed creator gets a confirmation popup whose cancel handler is CancelUnfollowAction;
     * otherwise followArtist runs, and the followSuccess observer reloads home data so the follow
     * icon updates.
     */
    private fun onFollowClick(fragment: ArtistDynamicFragment, it: View) {
        val model = fragment.viewModel.creatorHomePageInfo.value
        val flag = model?.userInfo?.followed ?: false
        if (flag) { // 已关注，点击时弹出取消关注
            val cancelAddDialog = CancelAddDialog(fragment.requireActivity()).apply {
                setOnCancelClickListener(CancelUnfollowAction(this, fragment))
            }
            val popupView = XPopup.Builder(fragment.requireActivity())
                .isDestroyOnDismiss(true)
                .asCustom(cancelAddDialog)
            popupView.show()
        } else { // 未关注，点击时关注
            fragment.viewModel.followArtist(fragment.creatorId)
        }
    }

    /**
     * groupId is taken from the creator's data in bindUserInfo; it is empty until home data
     * arrives.
     */
    private fun onCoterieClick(fragment: ArtistDynamicFragment, it: View) {
        val bundle = Bundle()
        bundle.putString("circleID", fragment.groupId)
        fragment.openNewActivity("/ChatModule/CoterieCircleActivity", bundle)
    }

    /**
     * 收起顶部布局，并刷新订阅相关控件的显示状态
     */
    private fun updateHeaderVisibility(fragment: ArtistDynamicFragment, it: View) {
        // Collapses the pull-down area: height, pull view, progress and title alpha return to
        // zero, and the bottom menu is told to show again.
        fragment.apply {
            mBinding.topLayout.animateHeight(0)
            mBinding.pullDownView.stop()
            mBinding.progressView.setPercent(0f)
            mBinding.topLayout.visibility = View.GONE
            updateBottomMenuVisibility(0)
            mBinding.pullDownView.reset()
            onEmptyHook()
            updateTitleAlpha(0f)
            // topLayout was set GONE just above, so its checks pass and the three controls depend
            // only on subscribeState, the loaded status and whether the page is the user's own.
            val subScribeModel = viewModel.subscribeStatus.value
            headerBinding.tvTip.visibility =
                if (subscribeState == 1 && subScribeModel?.subStatus == "false" && creatorId != UserUtils.getLoginInfo()?.id) View.VISIBLE else View.GONE
            mBinding.btnMySubscribe.visibility =
                if ("0" != subScribeModel?.status && subScribeModel != null && mBinding.topLayout.visibility != View.VISIBLE
                    && creatorId != UserUtils.getLoginInfo()?.id && subscribeState == 1) View.VISIBLE else View.GONE
            mBinding.subscribeLayout.visibility =
                if (subScribeModel != null && "0" == subScribeModel.status && mBinding.topLayout.visibility != View.VISIBLE
                    && creatorId != UserUtils.getLoginInfo()?.id && subscribeState == 1) View.VISIBLE else View.GONE
        }
    }



    // members from ArtistDynamicFragment.2.kt
    val creatorViewModel: ArtistInfoPageViewModel by viewModels()

    /**
     * Set by loadCreatorInfo when a reload starts.
     */
    var isRefreshing = false
    var isSupportedList = false
    /**
     * When true, loadCreatorInfo keeps the current creatorId instead of resolving one from a share
     * pair or saved history.
     */
    var isCreatorFixed = false
    /**
     * First four followed creators at most, backing creatorListAdapter; filled by the
     * profileCreator observer.
     */
    var focusCreatorList: ArrayList<ChannelListEntityForData> = arrayListOf()

    /**
     * 加载创作者信息
     */
    fun loadCreatorInfo() {
        // Creator id precedence: a pending share pair from the saved process name, then the
        // current creatorId, then the last saved id, then a default picked by the API base URL.
        if (!isCreatorFixed) {
            val pair = CreatorPassUtils.getCreatorPair(com.valmelio.commonlibrary.base.BaseApplication.holder.getInstanceOrNull()?.getSavedProcessName())
            if (pair == null) {
                val spValue = SPUtils.mInstance.getString("previous_look_creator_id")
                if (TextUtils.isEmpty(creatorId)) {
                    if (TextUtils.isEmpty(spValue)) {
                        // 没有上次浏览的创作者时，按接口环境选择默认创作者
                        if (Constants.getBaseUrl().startsWith("https://api.sample-host.example")) {
                            creatorId = "649ad372dc1c4f301e7546a0"
                        } else {
                            creatorId = "649c24323e628f6975862089"
                        }
                    } else {
                        creatorId = spValue.toString()
                    }
                }
            } else {
                // A pair is applied only when it names a different creator. A non-empty first
                // value is reported as the share relation and kept as artistId; clearing the
                // process name afterwards means the pair is used once.
                if (TextUtils.isEmpty(creatorId) || pair.second != creatorId) {
                    creatorId = pair.second

                    if (!TextUtils.isEmpty(pair.first)) {
                        getViewModel().reportShareRelation(
                            pair.first,
                            pair.second
                        )
                        artistId = pair.first
                    }
                    saveLastCreatorId()
                    com.valmelio.commonlibrary.base.BaseApplication.holder.getInstanceOrNull()?.clearProcessName()
                }
            }
        }

        // Unlike loadCreatorData it reloads only home data and the feed's first page: pinned
        // posts, subscription status, side lists and the QR code are left as they are, and
        // getPageSize is not set.
        pageNum = 1
        isRefreshing = true
        getViewModel().loadHomePageInfo(creatorId)
        getViewModel().loadDynamicList(creatorId, pageNum, pageSize, lastId)
    }

    /**
     * 分页加载创作者列表
     */
    fun loadPassPage() {
        // Both requests take filterType as the page and followPage as the size; isSupportedList
        // chooses supported creators or followers.
        if (isSupportedList) {
            getViewModel().loadSubscribedCreatorsToFollowedList(filterType, followPage)
        } else {
            getViewModel().loadFollowersCreators(filterType, followPage)
        }
    }

    fun setFocusOnCreatorInfo() {
        // The adapter wraps focusCreatorList directly, so the profileCreator observer only has to
        // refill that list and notify.
        creatorListAdapter = SearchCreatorAdapter(R.layout.artist_item_creator_list, focusCreatorList)

        getLayoutBinding().recyclerView.apply {
            layoutManager = object : LinearLayoutManager(requireContext()) {}
            adapter = creatorListAdapter
        }
        creatorListAdapter?.registerItemClickListener(PreviewFocusOnItemClickRef(this))
    }

    /**
     * Pre-sale overrides everything with a fixed countdown label; otherwise the sale type and
     * status labels are joined with a space, e.g. limitTime and useful give "限时 销售中", and unknown
     * codes leave that half empty.
     */
    fun getPassStatusText(passInfo: CreatorTopPassEntity): String {
        if ("true" == passInfo.beginStatus) {
            return "PASS 开售倒计时"
        }

        val passTypeLabel = when (passInfo.salesMethod) {
            "limitTime" -> "限时"
            "increasePrice" -> "裂变"
            "limitQuantity" -> "限量"
            "normal" -> "PASS"
            else -> ""
        }

        val statusLabel = when (passInfo.status) {
            "useful" -> "销售中"
            "none" -> "未开售"
            "useless" -> "已结束"
            "noBegin" -> "开售倒计时"
            else -> ""
        }

        return "$passTypeLabel $statusLabel"
    }

    /**
     * 刷新销售进度，并返回倒计时或数量文字
     */
    fun getCountdownText(passInfo: CreatorTopPassEntity): String {
        // Also updates the header's sale progress bar and may start the sale countdown, so it has
        // side effects beyond the returned text.
        var countdownText = ""

        // Cancels first so that only a branch that starts a countdown leaves a timer running.
        countDownTimer?.cancel()
        countDownTimer = null

        if ("true" == passInfo.beginStatus) {
            // sellStartTime is an absolute time in ms; a start 90 seconds from now starts a 90,000
            // ms countdown and returns "00:01:30". A missing or zero start time leaves the text
            // empty.
            if ((passInfo.sellStartTime ?: 0L) > 0L) {
                val countdownTime = (passInfo.sellStartTime ?: 0L) - Date().time
                startCountdown(countdownTime)
                countdownText = countdownFormat.format(countdownTime)
            }
        } else if (passInfo.salesMethod == "limitTime") {
            startCountdown(passInfo.remaind_timestamp ?: 0L)
            // Progress is the elapsed share of the window, e.g. start 0, close 3,600,000 and
            // 900,000 remaining give 1 - 0.25 = 0.75 and the text "00:15:00".
            progressTotal =
                (passInfo.limit_close_timestamp ?: 0L) - (passInfo.start_timestamp
                    ?: 0L) + 0F
            if (progressTotal <= 0F) {
                progressTotal = 1F
            }

            headerBinding.saleProgressLayout.saleProgress.setProgress(1 - (passInfo.remaind_timestamp ?: 0L) / progressTotal)
            countdownText =
                countdownFormat.format(passInfo.remaind_timestamp ?: 0L).toString()
        } else if (passInfo.salesMethod == "packageOnline" || "packageOffline" == passInfo.salesMethod) {
            try {
                // Sold over limit, e.g. 30 of 100 gives 0.3; a value that fails to parse resets
                // the bar to 0.
                headerBinding.saleProgressLayout.saleProgress.setProgress(ValueOf.toFloat(passInfo.selled__quantity ?: "0") / ValueOf.toFloat(
                        passInfo.sellLimit ?: "0"
                    ))
            } catch (e: Exception) {
                headerBinding.saleProgressLayout.saleProgress.setProgress(0F)
            }

            // Ended with nothing left means sold out: full bar, no text.
            if (passInfo.status == "useless" && passInfo.remaining_count == "0") {
                headerBinding.saleProgressLayout.saleProgress.setProgress(1F)
                countdownText = ""
            } else {
                if (passInfo.status == "useful") {
                    // On sale the text is the remaining count with "张"; ended with some left shows
                    // "仅剩N张" when N is above 0 and nothing otherwise.
                    countdownText = passInfo.remaining_count + "张"
                } else if (passInfo.status == "useless" && passInfo.remaining_count != null) {
                    countdownText = if (Integer.parseInt(passInfo.remaining_count!!) > 0) {
                        "仅剩" + passInfo.remaining_count + "张"
                    } else {
                        ""
                    }
                }
            }
        } else {
            try {
                headerBinding.saleProgressLayout.saleProgress.setProgress(ValueOf.toFloat(
                        passInfo.selled__quantity ?: "0"
                    ) / ValueOf.toFloat(
                        passInfo.sellLimit ?: "0"
                    ))
            } catch (e: Exception) {
                headerBinding.saleProgressLayout.saleProgress.setProgress(0F)
            }

            if ("normal" == passInfo.salesMethod) {
                countdownText = ""
            } else {
                // Other sale types show sold over limit, e.g. "12/50"; normal sales show no count.
                countdownText = passInfo.selled__quantity + "/" + passInfo.sellLimit
            }
        }

        return countdownText
    }

    /**
     * 保存最后浏览的创作者id
     */
    fun saveLastCreatorId() {
        // An empty id is never written, so the previously saved creator survives.
        if (!TextUtils.isEmpty(creatorId)) {
            SPUtils.mInstance.put("previous_look_creator_id", creatorId)
        }
    }

    /**
     * 构建分享信息
     */
    fun buildShareInfo(): Share? {
        // Returns null until home data with user info has loaded. The link fills the creator share
        // URL template with the creator's id and the login id, or an empty string when logged out.
        val pageData = getViewModel().creatorHomePageInfo.value
        if (pageData != null) {
            val userInfo = pageData.userInfo?.userInfo
            if (userInfo != null) {
                val title = if (!canDrag) "想了解我更多？戳" else "想了解Ta更多？戳"
                val imageUrl = userInfo.avatarurl ?: ""
                val linkUrl = String.format(
                    Constants.getCreatorShareUrl(),
                    userInfo.id,
                    UserUtils.getLoginInfo()?.id ?: ""
                )
                val description = if (!canDrag) {
                    "这是我的焕玩创作人名片，快来焕玩找我吧"
                } else {
                    "分享" + userInfo.nickname + "的焕玩创作人主页，想了解Ta更多？戳"
                }

                return Share(title, imageUrl, linkUrl, description)
            }
        }
        return null
    }

    /**
     * Load-more handler of the refresh layout, which here pages the creator-switch sheet; moves to
     * the next page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        hasMore = false
        filterType++
        loadPassPage()
    }

    /**
     * Restarts the sheet at page 1. setHistoryCreatorInfo later installs its own refresh listener,
     * so the refresh layout calls that one instead.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        hasMore = true
        filterType = 1
        loadPassPage()
    }

    /**
     * 保存bitmap
     */
    fun saveBitmapInBackground(bitmap: Bitmap) {
        // Runs the PNG encoding and file write off the main thread; saveBitmap posts its toast
        // back to the main looper.
        Thread {
            saveBitmap(bitmap, this)
        }.start()
    }

    /**
     * 根据滚动距离切换按钮状态
     */
    fun updateBottomMenuVisibility(offset: Int) {
        // Tells listeners "true" once the offset passes touchStartY, e.g. at density 3 the
        // threshold is 300 px, so 450 sends "true" and shows btnClickBack while 200 sends "false"
        // and hides it.
        EventBus.getDefault().post(
            JSInterfaceEvent(
                "hide_or_show_btm_menu",
                ((offset.toFloat()) > touchStartY).toString()
            )
        )
        mBinding.btnClickBack.visibility = if (offset.toFloat() > touchStartY) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupTouchListener() {
        // Holders captured by the listener lambda, so the down position recorded in one event is
        // still there on release.
        val startX = Ref.FloatRef()
        val startY = Ref.FloatRef()

        mBinding.dragView.setOnTouchListener { view, event ->
            onDragTouch(this, startX, startY, view, event)
        }
    }

    // members from ArtistDynamicFragment.3.kt

    fun updateTitleAlpha(offset: Float) {
        // Clamps the offset to 0..touchStartX and divides, e.g. at density 3 touchStartX is 570
        // px, so an offset of 285 gives 0.5, 800 gives 1 and a negative offset gives 0.
        val alpha = if (offset < 0) 0f else {
            if (offset > touchStartX) {
                touchStartX
            } else offset
        } / touchStartX
        mBinding.titleBar.alpha = alpha
        // The shades fade out as the title bar fades in.
        mBinding.headerShade.alpha = 1 - alpha
        mBinding.titleShade.alpha = 1 - alpha

        // Each icon is tinted with a blend of white and black weighted by alpha, so the icons
        // change colour together with the title bar.
        val share = ColorUtils.getTintedDrawable(
            requireContext(),
            ResourceR.mipmap.ic_share_artist_page,
            Color.WHITE, Color.BLACK, alpha
        )

        val search = ColorUtils.getTintedDrawable(
            requireContext(),
            ResourceR.mipmap.ic_search_artist_page,
            Color.WHITE, Color.BLACK, alpha
        )
        val back = ColorUtils.getTintedDrawable(
            requireContext(),
            ResourceR.mipmap.ic_white_back,
            Color.WHITE, Color.BLACK, alpha
        )
        mBinding.ivBack.setImageDrawable(back) // 返回按钮
        mBinding.ivShare.setImageDrawable(share)  // 分享按钮
        mBinding.ivSearch.setImageDrawable(search) // 搜索按钮
    }

    fun updateButtonVisibility() {

        // The navigator is rebuilt on every call because the tab count can change between one and
        // two.
        val indicator: MagicIndicator = headerBinding.magicIndicator
        val commonNavigator = initTabNavigator()
        // Adjust mode, used with exactly two tabs, spreads the titles over the full width.
        commonNavigator.isAdjustMode = this.tabTitles.size == 2
        indicator.navigator = commonNavigator
        // Re-selects the stored tab without animation so the rebuilt indicator matches
        // selectedTabIndex.
        indicator.onPageSelected(this.selectedTabIndex)
        indicator.onPageScrolled(this.selectedTabIndex, 0f, 0)
        val record: CreatorSubscribeEntity? = viewModel.subscribeStatus.value
        headerBinding.tvTip.setVisibility(
            if (this.subscribeState == 1 &&
                record?.subStatus == "false" &&
                this.creatorId != UserUtils.getLoginInfo()?.id
            )
                View.VISIBLE else View.GONE
        )
        // These two controls use selectedTabIndex where other places use subscribeState; tab
        // clicks set both to the same index.
        mBinding.subscribeLayout.setVisibility(
            if (
                record?.status == "0" &&
                mBinding.topLayout.visibility != View.VISIBLE &&
                this.creatorId != UserUtils.getLoginInfo()?.id && this.selectedTabIndex == 1
            )
                View.VISIBLE else View.GONE
        )
        mBinding.btnMySubscribe.setVisibility(
            if (
                record != null &&
                record.status != "0" &&
                mBinding.topLayout.visibility != View.VISIBLE &&
                this.creatorId != UserUtils.getLoginInfo()?.id && this.selectedTabIndex == 1
            )
                View.VISIBLE else View.GONE
        )
    }
    @SuppressLint("NotifyDataSetChanged")
    fun updateProgramList(list: ArrayList<ItemCreatorPassEntity>) {
        // Replaces the contents of the adapter's own list instead of swapping the list, so
        // programAdapter keeps its reference.
        programList.clear()
        programList.addAll(list)
        programAdapter?.notifyDataSetChanged()
        if (programList.size > 0) {
            // Scrolls back to the first program so a new creator's programs start at the
            // beginning.
            headerBinding.programLayout.rvProgram.smoothScrollToPosition(0)
        }
        headerBinding.programLayout.root.visibility = if (list.size == 0) View.GONE else View.VISIBLE
    }


    fun initHideGroupList() {
        // Wraps channelListB, so the followedList observer fills it in place; taps go to
        // DetailSupportItemClick.
        hideGroupAdapter = SearchCreatorAdapter(R.layout.artist_item_creator_list, channelListB)
        mBinding.rvHideGroup.layoutManager = HideGroupGridLayoutManager(requireContext())
        mBinding.rvHideGroup.adapter = hideGroupAdapter
        hideGroupAdapter?.registerItemClickListener(DetailSupportItemClick(this))
    }

    fun setSupportCreatorInfo() {
        // Subscribed-creator row inside the shared creator header; taps go to
        // PreviewSupportItemClickRef.
        channelAdapter = SearchCreatorAdapter(R.layout.artist_item_creator_list, channelList)
        headerLookCreatorBinding.rvSupportCreator.layoutManager = DynamicSupportCreatorLayoutManager(requireContext())
        headerLookCreatorBinding.rvSupportCreator.adapter = channelAdapter
        channelAdapter?.registerItemClickListener(PreviewSupportItemClickRef(this))
    }

    fun setHistoryCreatorInfo() {
        // This refresh listener replaces the fragment set by initRefreshLayout, because initView
        // calls this method afterwards; load more stays off until updateRefreshState turns it on.
        mBinding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setOnRefreshListener {
                onRefresh(this@ArtistDynamicFragment, it)
            }
        }
        adapter =
            SearchCreatorAdapter(R.layout.artist_item_creator_list, myCreators)

        // The shared creator header sits above the history grid items, so grid positions are
        // offset by the header count.
        adapter?.addHeaderView(headerLookCreatorBinding.root)
        // Keeps the header shown even when myCreators is empty.
        adapter?.headerWithEmptyEnable = true
        mBinding.rvHistoryCreator.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = this@ArtistDynamicFragment.adapter
        }
        adapter?.registerItemClickListener(PreviewHistoryItemClickRef(this))
    }


    /**
     * The fragment is registered for both refresh and load more here, but the refresh listener is
     * replaced right after by setHistoryCreatorInfo.
     */
    fun initRefreshLayout() {
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
        // Load more starts automatically at the bottom; the footer keeps following the content
        // once no more data remains.
        mBinding.refreshLayout.setEnableAutoLoadMore(true)
        mBinding.refreshLayout.setEnableScrollContentWhenLoaded(false)
        mBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
    }

    /**
     * A null status returns at once and leaves the subscribe bar as it was.
     */
    fun updateSubscribeInfo(recordData: CreatorSubscribeEntity?) {
        if (recordData == null) return
        // The test badge shows only when business_status is "test".
        mBinding.icSubscribeTest.visibility = if (recordData!!.business_status == "test") View.VISIBLE else View.GONE
        mBinding.tvSubscribeCount.text = "创作者已被订阅" + (recordData!!.accumulate_sub_times ?: 0) + "次"
        // While updating, both the bar and the button are disabled with a fixed message and the
        // price is not computed.
        if (recordData!!.business_status == "updating") {
            mBinding.subscribeLayout.setEnabled(false)
            mBinding.tvSubscribeTip.text = "订阅创作者可查看全部动态"
            mBinding.btnSubscribe.text = "运营结束,正在升级中"
            mBinding.btnSubscribe.setEnabled(false)
            return
        }
        mBinding.btnSubscribe.setEnabled(true)
        mBinding.subscribeLayout.setEnabled(true)
        // Not subscribed: the button shows the lowest positive average price among the month,
        // quarter and year plans.
        if (recordData!!.subStatus == "false") {
            mBinding.tvSubscribeTip.text = "订阅创作者可查看全部动态"
            mBinding.btnRenew.visibility = View.GONE
            try {
                val monthPrice = recordData!!.monthInfo?.avg_price ?: "0"
                val quarterPrice = recordData!!.quarterInfo?.avg_price ?: "0"
                val yearPrice = recordData!!.yearInfo?.avg_price ?: "0"

                // 将字符串转换为浮点数
                var min = ValueOf.toFloat(monthPrice)
                val bFloat = ValueOf.toFloat(quarterPrice)
                val cFloat = ValueOf.toFloat(yearPrice)
                // The six named cases cover exactly one or two positive prices; all three positive
                // and all three zero fall to else, where all zero shows the month price.
                when {
                    //第一种 仅月订阅价格大于零
                    min > 0 && bFloat == 0f && cFloat == 0f -> {
                        mBinding.btnSubscribe.text = "￥" + recordData!!.monthInfo?.avg_price + "/月订阅"
                    }
                    //第二种 仅季订阅价格大于零
                    bFloat > 0 && min == 0f && cFloat == 0f -> {
                        mBinding.btnSubscribe.text = "￥" + recordData!!.quarterInfo?.avg_price + "/月订阅"
                    }
                    //第三种 仅年订阅价格大于零
                    cFloat > 0 && min == 0f && bFloat == 0f -> {
                        mBinding.btnSubscribe.text = "￥" + recordData!!.yearInfo?.avg_price + "/月订阅"
                    }
                    //第四种 月大于零 季大于零 年等于零 取两者中较低的价格
                    min > 0 && bFloat > 0 && cFloat == 0f -> {
                        // A tie keeps the month price.
                        if (min <= bFloat) {
                            mBinding.btnSubscribe.text = "￥" + recordData!!.monthInfo?.avg_price + "/月订阅"
                        } else {
                            mBinding.btnSubscribe.text = "￥" + recordData!!.quarterInfo?.avg_price + "/月订阅"
                        }
                    }
                    //第五种 月大于零 年大于零 季等于零 取两者中较低的价格
                    min > 0 && bFloat == 0f && cFloat > 0 -> {
                        if (min <= cFloat) {
                            mBinding.btnSubscribe.text = "￥" + recordData!!.monthInfo?.avg_price + "/月订阅"
                        } else {
                            mBinding.btnSubscribe.text = "￥" + recordData!!.yearInfo?.avg_price + "/月订阅"
                        }
                    }
                    //第六种 季大于零 年大于零 月等于零 取两者中较低的价格
                    min == 0f && bFloat > 0 && cFloat > 0 -> {
                        if (bFloat <= cFloat) {
                            mBinding.btnSubscribe.text = "￥" + recordData!!.quarterInfo?.avg_price + "/月订阅"
                        } else {
                            mBinding.btnSubscribe.text = "￥" + recordData!!.yearInfo?.avg_price + "/月订阅"
                        }
                    }
                    else -> { // 其余情况取三者中最低的价格
                        // Index 0, 1 and 2 stand for month, quarter and year; e.g. 10, 8 and 9
                        // pick index 1, the quarter price.
                        var maxIndex = 0
                        var minVal = min

                        if (minVal > bFloat) {
                            maxIndex = 1
                            minVal = bFloat
                        }

                        if (minVal > cFloat) {
                            maxIndex = 2
                        }
                        when (maxIndex) {
                            0 -> {
                                mBinding.btnSubscribe.text = "￥" + recordData!!.monthInfo?.avg_price + "/月订阅"
                            }

                            1 -> {
                                mBinding.btnSubscribe.text = "￥" + recordData!!.quarterInfo?.avg_price + "/月订阅"
                            }

                            else -> {
                                mBinding.btnSubscribe.text = "￥" + recordData!!.yearInfo?.avg_price + "/月订阅"
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Parsing failed: shows the first plan that exists, checked in month, quarter,
                // year order.
                if (recordData!!.monthInfo != null) {
                    mBinding.btnSubscribe.text = "￥" + recordData!!.monthInfo?.avg_price + "/月订阅"
                } else if (recordData!!.quarterInfo != null) {
                    mBinding.btnSubscribe.text = "￥" + recordData!!.quarterInfo?.avg_price + "/月订阅"
                } else if (recordData!!.yearInfo != null) {
                    mBinding.btnSubscribe.text = "￥" + recordData!!.yearInfo?.avg_price + "/月订阅"
                }
            }
        } else if (recordData!!.repeat_buy_status == "true") {
            mBinding.tvSubscribeTip.text = "订阅有效期至 " + recordData!!.expire_time
            mBinding.btnSubscribe.text = "私信"
            mBinding.btnRenew.visibility = View.VISIBLE
        } else {
            mBinding.tvSubscribeTip.text = "订阅有效期至 " + recordData!!.expire_time
            mBinding.btnSubscribe.text = "私信"
            mBinding.btnRenew.visibility = View.GONE
        }
    }

    // members from ArtistDynamicFragment.4.kt

    private lateinit var emptyBinding: EmptyViewBinding
    private lateinit var groupAdapter: CreatorGroupAdapter
    private var isLoading = false
    private var page = 1
    private var lastCursor = ""
    private var typeCode = "0"
    private var isFirstLoad = true
    private var topActions: ArrayList<ItemCreatorAction>? = null
    private var scrollOffset = 0
    private var downX = 0f
    private var downY = 0f
    private var touchSlop = 0

    /**
     * Three layouts share the card: crowd funding, package sales and the remaining sale types.
     * Each branch sets every view it uses, and the card is hidden entirely when entity is null.
     */
    @SuppressLint("SetTextI18n")
    fun bindTopPassHeader(entity: CreatorTopPassEntity?) {
        val bind = headerBinding.infoTop
        // 推荐标识：仅在 recommendFlag 为 "true" 时显示
        bind.icRecommend.visibility = if ("true" == entity?.recommendFlag) View.VISIBLE else View.GONE
        // 清理倒计时
        countDownTimer?.cancel()
        countDownTimer = null
        // The cover URL gets addUrlZipParams before loading.
        Glide.with(requireContext()).load(entity?.albumCover?.addUrlZipParams()).into(bind.ivPassCover)
        bind.tvPassName.text = entity?.specialName
        bind.tvPassDesc.text = entity?.profileStr
        bind.tvCurrentPrice.text = "￥${entity?.syncCurrentPrice ?: 0}"
        bind.tvOriginPrice.text = "￥${entity?.nextPrice ?: 0}"
        // The original price is drawn struck through.
        bind.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        if (entity?.crowdFundingFlag == true) {
            // 拼团模式
            countDownTimer?.cancel()
            bind.zcModeLayout.visibility = View.VISIBLE
            bind.priceRightBgView.visibility = View.GONE
            bind.priceCenterBgView.visibility = View.VISIBLE
            bind.bgActiveLayout.visibility = View.GONE
            bind.labelActivePrice.visibility = View.GONE
            bind.tvCurrentPrice.visibility = View.GONE
            bind.endPriceLayout.visibility = View.GONE
            bind.tvSaleStatus.visibility = View.VISIBLE
            bind.tvSaleTime.visibility = View.VISIBLE
            bind.icTimeClock.visibility = View.GONE
            bind.progressView.visibility = View.VISIBLE
            bind.priceRightEndBgView.visibility = View.GONE
            bind.priceRightEndLayout.visibility = View.GONE
            // Status codes as read here: "0" waiting, "1" started, "2" succeeded, "3" failed; any
            // other value takes the final else.
            val waiting = "0" == entity.crowdFundingStatus
            val started = "1" == entity.crowdFundingStatus
            val success = "2" == entity.crowdFundingStatus
            val failed = "3" == entity.crowdFundingStatus
            val totalCount = entity.crowdFundingTotalCount ?: 0
            val userCount = entity.crowdFundingUserCount ?: 0
            // Waiting and started show the target and price; the countdown appears only once
            // started.
            if (waiting || started) {
                bind.tvTargetLabel.visibility = View.VISIBLE
                bind.zcTargetCount.visibility = View.VISIBLE
                bind.tvZcClockTime.visibility = if (started) View.VISIBLE else View.GONE
                bind.labelZcClockTime.visibility = if (started) View.VISIBLE else View.GONE
                bind.labelSupportStr.visibility = View.VISIBLE
                bind.tvZcPrice.visibility = View.VISIBLE
                bind.tvZcFailed.visibility = View.GONE
                val paint = bind.tvTargetLabel.paint
                // The target label is underlined, and its click handler below opens the
                // crowd-funding rule dialog with the target count.
                paint.flags = Paint.UNDERLINE_TEXT_FLAG
                paint.isAntiAlias = true
                bind.zcTargetCount.text = totalCount.toString()
                if (started) {
                    bind.tvSaleStatus.text = "拼团中"
                    bind.tvSaleTime.text = "已团 $userCount"
                    try {
                        // Joined over target, e.g. 45 of 100 gives 0.45.
                        bind.progressView.setProgress(userCount * 1.0f / totalCount)
                    } catch (e: Exception) {
                        bind.progressView.setProgress(0f)
                    }
                    bind.tvZcPrice.text = "￥${entity.syncCurrentPrice}"
                    bind.tvExplain.isSelected = true
                    val endTimeMillis = entity.crowdFundingEndTimeStamp ?: 0L
                    val systemMillis = entity.systemTimeStamp ?: 0L
                    bind.tvZcClockTime.text = ""
                    // Remaining time uses the server's timestamps, not the device clock, e.g. end
                    // 10,000,000 and system 6,400,000 leave 3,600,000 ms; zero or less starts no
                    // timer.
                    val remainingMillis = endTimeMillis - systemMillis
                    startCountdownIfPositive(remainingMillis)
                } else {
                    bind.tvSaleStatus.text = "即将开始"
                    bind.tvSaleTime.text = ""
                    bind.progressView.setProgress(0f)
                    bind.tvZcPrice.text = "￥${entity.syncCurrentPrice}"
                    bind.tvExplain.isSelected = false
                }
                // Crowd-funding cards use a 10dp right padding while running or waiting; other
                // states and modes use 16dp.
                val padding = DisplayUtils.convertDp2Pixel(10f, requireContext()).toInt()
                bind.bgCard.updatePadding(right = padding)
            } else if (success || failed) {
                bind.tvSaleStatus.text = "拼团结束"
                bind.tvSaleTime.text = "已团 $userCount"
                try {
                    bind.progressView.setProgress(userCount * 1.0f / totalCount)
                } catch (e: Exception) {
                    bind.progressView.setProgress(0f)
                }
                bind.tvTargetLabel.visibility = View.GONE
                bind.zcTargetCount.visibility = View.GONE
                bind.tvZcClockTime.visibility = View.GONE
                bind.labelZcClockTime.visibility = View.GONE
                bind.labelSupportStr.visibility = View.GONE
                bind.tvZcPrice.visibility = View.GONE
                bind.tvZcFailed.visibility = View.VISIBLE

                // Success shows the real total and a full bar; failure keeps the joined count and
                // bar computed above.
                if (success) {
                    bind.tvZcFailed.text = "拼团成功！"
                    bind.tvSaleTime.text = "已团 " + entity.crowdFundingRealTotalCount
                    bind.progressView.setProgress(1f)
                    bind.tvExplain.isSelected = true
                } else {
                    bind.tvZcFailed.text = "拼团失败！"
                    bind.tvExplain.isSelected = false
                }
            } else {
                bind.tvTargetLabel.visibility = View.GONE
                bind.zcTargetCount.visibility = View.GONE
                bind.tvZcClockTime.visibility = View.GONE
                bind.labelZcClockTime.visibility = View.GONE
                val padding = DisplayUtils.convertDp2Pixel(16f, requireContext()).toInt()
                bind.bgCard.updatePadding(right = padding)
            }
            // Crowd funding uses a smaller time text (11) than the other modes (14).
            bind.tvSaleTime.textSize = 11f
            bind.tvTargetLabel.setOnClickListener {
                showPassDialog(this, totalCount, it)
            }
        } else if (entity?.salesMethod == "packageOnline" || entity?.salesMethod == "packageOffline") {
            // 套餐售卖模式
            bind.zcModeLayout.visibility = View.GONE

            // When prices are hidden, every price, status and time view is hidden, though
            // getCountdownText still runs below.
            if (entity!!.priceShowFlag == true) {
                if ("true" == entity.beginStatus) {
                    bind.tvSaleStatus.text = "开售倒计时"
                    bind.priceCenterBgView.visibility = View.VISIBLE
                    bind.tvSaleStatus.visibility = View.VISIBLE
                    bind.icTimeClock.visibility = View.VISIBLE
                    bind.tvSaleTime.visibility = View.VISIBLE
                    bind.progressView.visibility = View.GONE
                    bind.priceCenterBgView.visibility = View.VISIBLE
                    bind.endPriceLayout.visibility = if (!TextUtils.isEmpty(entity.nextPrice) && entity.nextPrice != "0.00") View.VISIBLE else View.GONE
                    // Two prices appear only when nextPrice is set, not "0.00" and different from
                    // the current price; otherwise one price row shows the current price.
                    if (!TextUtils.isEmpty(entity.nextPrice) && entity.nextPrice != "0.00" && entity.nextPrice != entity.syncCurrentPrice) {
                        bind.priceRightBgView.visibility = View.VISIBLE
                        bind.bgActiveLayout.visibility = View.VISIBLE
                        bind.endPriceLayout.visibility = View.VISIBLE
                        bind.labelActivePrice.visibility = View.VISIBLE
                        bind.priceRightEndBgView.visibility = View.GONE
                        bind.priceRightEndLayout.visibility = View.GONE
                        bind.tvCurrentPrice.visibility = View.VISIBLE
                    } else {
                        bind.priceRightEndBgView.visibility = View.VISIBLE
                        bind.priceRightBgView.visibility = View.GONE
                        bind.bgActiveLayout.visibility = View.GONE
                        bind.labelActivePrice.visibility = View.GONE
                        bind.tvCurrentPrice.visibility = View.GONE
                        bind.priceRightEndLayout.visibility = View.VISIBLE
                        bind.endPriceLayout.visibility = View.GONE
                        bind.tvDesc.text = "价格"
                        bind.tvPrice.text = "￥${entity.syncCurrentPrice ?: 0}"
                        bind.tvCurrentPrice.visibility = View.GONE
                    }
                } else {
                    bind.priceCenterBgView.visibility = View.VISIBLE
                    bind.tvSaleStatus.visibility = View.VISIBLE
                    bind.tvSaleTime.visibility = View.VISIBLE
                    bind.icTimeClock.visibility = View.GONE
                    bind.progressView.visibility = View.VISIBLE
                    bind.priceRightBgView.visibility = View.GONE
                    bind.bgActiveLayout.visibility = View.GONE
                    bind.labelActivePrice.visibility = View.GONE
                    bind.tvCurrentPrice.visibility = View.GONE
                    bind.endPriceLayout.visibility = View.GONE
                    bind.priceRightEndBgView.visibility = View.VISIBLE
                    bind.priceRightEndLayout.visibility = View.VISIBLE
                    bind.tvDesc.text = "价格"
                    // A status with no branch, for example ended with a non-numeric count, keeps
                    // the previous status text.
                    when {
                        "useful" == entity.status -> {
                            bind.tvSaleStatus.text = "仅剩"
                        }

                        "useless" == entity.status && "0" == entity.remaining_count -> {
                            bind.tvSaleStatus.text = "已售罄"
                        }

                        "useless" == entity.status && entity.remaining_count != null && entity.remaining_count!!.toInt() > 0 -> {
                            bind.tvSaleStatus.text = "暂停销售"
                        }

                        "none" == entity.status -> {
                            bind.tvSaleStatus.text = "待开启"
                        }
                    }
                    bind.tvPrice.text = "￥${entity.syncCurrentPrice ?: 0}"
                }
            } else {
                bind.priceRightBgView.visibility = View.GONE
                bind.priceCenterBgView.visibility = View.GONE
                bind.bgActiveLayout.visibility = View.GONE
                bind.labelActivePrice.visibility = View.GONE
                bind.tvCurrentPrice.visibility = View.GONE
                bind.endPriceLayout.visibility = View.GONE
                bind.tvSaleStatus.visibility = View.GONE
                bind.tvSaleTime.visibility = View.GONE
                bind.icTimeClock.visibility = View.GONE
                bind.progressView.visibility = View.GONE
                bind.priceRightEndBgView.visibility = View.GONE
                bind.priceRightEndLayout.visibility = View.GONE
            }
            // getCountdownText supplies the time or count text and also updates the progress bar
            // and any timer.
            bind.tvSaleTime.text = getCountdownText(entity)
            val padding = DisplayUtils.convertDp2Pixel(16f, requireContext()).toInt()
            bind.bgCard.updatePadding(right = padding)
            bind.tvSaleTime.textSize = 14f
        } else {
            // 普通售卖模式
            bind.zcModeLayout.visibility = View.GONE
            // In this mode tvPrice shows the next price, while tvCurrentPrice, set above, shows
            // the current one.
            bind.tvPrice.text = "￥${entity?.nextPrice ?: 0}"
            var currentPrice = 0f
            // Prices that fail to parse count as 0.
            try {
                currentPrice = ValueOf.toFloat(entity?.syncCurrentPrice ?: "0")
            } catch (e: Exception) {
            }
            var nextPrice = 0f
            try {
                nextPrice = ValueOf.toFloat(entity?.nextPrice ?: "0")
            } catch (e: Exception) {
            }
            bind.tvSaleStatus.text = if (entity != null) getPassStatusText(entity) else null
            // On sale and not in pre-sale: the clock icon shows only for limited-time sales and
            // the progress bar for every type except normal.
            if ("useful" == entity?.status && "true" != entity?.beginStatus) {
                bind.priceCenterBgView.visibility = View.VISIBLE
                bind.tvSaleStatus.visibility = View.VISIBLE
                bind.tvSaleTime.visibility = View.VISIBLE
                bind.icTimeClock.visibility = if ("limitTime" == entity?.salesMethod) View.VISIBLE else View.GONE
                bind.progressView.visibility = if ("normal" != entity?.salesMethod) View.VISIBLE else View.GONE
                // Only one price shows when the current price is at or above the next, e.g. 12.0
                // against 9.9; 9.9 against 12.0 shows both prices.
                if (currentPrice >= nextPrice) {
                    bind.priceRightBgView.visibility = View.GONE
                    bind.bgActiveLayout.visibility = View.GONE
                    bind.labelActivePrice.visibility = View.GONE
                    bind.tvCurrentPrice.visibility = View.GONE
                    bind.endPriceLayout.visibility = View.GONE
                    bind.priceRightEndBgView.visibility = View.VISIBLE
                    bind.priceRightEndLayout.visibility = View.VISIBLE
                } else {
                    bind.priceRightBgView.visibility = View.VISIBLE
                    bind.bgActiveLayout.visibility = View.VISIBLE
                    bind.labelActivePrice.visibility = View.VISIBLE
                    bind.tvCurrentPrice.visibility = View.VISIBLE
                    bind.endPriceLayout.visibility = View.VISIBLE
                    bind.priceRightEndBgView.visibility = View.GONE
                    bind.priceRightEndLayout.visibility = View.GONE
                }
            } else if ("true" == entity?.beginStatus) {
                bind.priceCenterBgView.visibility = View.VISIBLE
                bind.tvSaleStatus.visibility = View.VISIBLE
                bind.tvSaleTime.visibility = View.VISIBLE
                bind.icTimeClock.visibility = View.GONE
                bind.progressView.visibility = View.GONE
                if (currentPrice >= nextPrice) {
                    bind.priceRightBgView.visibility = View.GONE
                    bind.bgActiveLayout.visibility = View.GONE
                    bind.labelActivePrice.visibility = View.GONE
                    bind.tvCurrentPrice.visibility = View.GONE
                    bind.endPriceLayout.visibility = View.GONE
                    bind.priceRightEndBgView.visibility = View.VISIBLE
                    bind.priceRightEndLayout.visibility = View.VISIBLE
                } else {
                    bind.priceRightBgView.visibility = View.VISIBLE
                    bind.bgActiveLayout.visibility = View.VISIBLE
                    bind.labelActivePrice.visibility = View.VISIBLE
                    bind.tvCurrentPrice.visibility = View.VISIBLE
                    bind.endPriceLayout.visibility = View.VISIBLE
                    bind.priceRightEndBgView.visibility = View.GONE
                    bind.priceRightEndLayout.visibility = View.GONE
                }
            } else {
                bind.priceRightBgView.visibility = View.GONE
                bind.priceCenterBgView.visibility = View.GONE
                bind.bgActiveLayout.visibility = View.GONE
                bind.labelActivePrice.visibility = View.GONE
                bind.tvCurrentPrice.visibility = View.GONE
                bind.endPriceLayout.visibility = View.GONE
                bind.tvSaleStatus.visibility = View.GONE
                bind.tvSaleTime.visibility = View.GONE
                bind.icTimeClock.visibility = View.GONE
                bind.progressView.visibility = View.GONE
                bind.priceRightEndBgView.visibility = View.GONE
                bind.priceRightEndLayout.visibility = View.GONE
            }
            bind.tvSaleTime.text = if (entity != null) getCountdownText(entity) else null
            val padding = DisplayUtils.convertDp2Pixel(16f, requireContext()).toInt()
            bind.bgCard.updatePadding(right = padding)
            bind.tvSaleTime.textSize = 14f
        }
        // 最终按 entity 控制整块头部的显隐
        headerBinding.infoTop.root.visibility = if (entity != null) View.VISIBLE else View.GONE
    }

    // members from ArtistDynamicFragment.5.kt
    val viewModelM by activityViewModels<ArtistInfoViewModel>()
    val accountViewModel by viewModels<ArtistInfoPageViewModel>()

    @SuppressLint("SetTextI18n")
    fun bindUserInfo(user: QueryUserInfoEntity?) {
        // groupId feeds onCoterieClick.
        groupId = user?.groupId ?: ""
        headerBinding.apply {
            // With no background image the view is cleared, so a previous creator's image does not
            // stay.
            if ((user?.userInfo?.bg_wall_img_url?.size ?: 0) > 0) {
                Glide.with(requireContext())
                    .load(user?.userInfo?.bg_wall_img_url?.get(0) ?: "")
                    .into(infoImg.ivBackground)
            } else {
                infoImg.ivBackground.setImageBitmap(null)
            }
            // Chat is offered only to friends and never on the user's own page.
            infoImg.btnChat.visibility = if (user?.isFriends == "true" && creatorId != UserUtils.getLoginInfo()?.id) {
                View.VISIBLE
            } else {
                View.GONE
            }
            Glide.with(requireContext())
                .load(user?.userInfo?.avatarurl)
                .into(infoImg.ivAvatar)
            infoImg.tvNickname.text = user?.userInfo?.nickname
            mBinding.tvTitle.text = user?.userInfo?.nickname
            // Replaced in place so accountAdapter keeps the same list; the account row hides when
            // the list is empty.
            bindAccounts.clear()
            bindAccounts.addAll(user?.userLinks ?: ArrayList())
            accountAdapter?.notifyDataSetChanged()
            infoImg.artistAccountRecyclerView.visibility = if (bindAccounts.size > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            try {
                // tvProfile is a custom view; gravity is adjusted after layout, and a failure is
                // only logged.
                infoImg.tvProfile.setContent(user?.userInfo?.profile_str)
                infoImg.tvProfile.post { infoImg.adjustTextGravity() }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Hidden on the user's own page, for creators whose musicianStatus is not "2", and for
            // the two fixed creator ids that loadCreatorData falls back to.
            infoImg.ivFollowAdd.visibility =
                if (UserUtils.getLoginInfo()?.id == creatorId || user?.userInfo?.musicianStatus != "2" || creatorId == "649ad372dc1c4f301e7546a0"
                    || creatorId == "649c24323e628f6975862089"
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            if (user?.followed == true) {
                infoImg.ivFollowAdd.setImageResource(R.mipmap.ic_followed)
            } else {
                infoImg.ivFollowAdd.setImageResource(R.mipmap.ic_follow_add)
            }
            headerBinding.infoImg.tvGroupCount.text = "圈子成员 ${user?.groupUserCount}"

            // The circle block shows only when musicianStatus is "2".
            headerBinding.infoImg.constraintCircle.visibility = if (user?.userInfo?.musicianStatus == "2"){
                View.VISIBLE
            }else{
                View.GONE
            }
        }
    }

    /**
     * session selects value 0 in ShareParams, otherwise 1; isImage picks shareImg over share. The
     * platform listener callbacks are empty, so the outcome is not reported back.
     */
    fun shareContent(share: Share, bitmap: Bitmap?, session: Boolean, isImage: Boolean) {
        if (platform == null) {
            // The WeChat platform is created once and reused by later shares.
            platform =
                WeChat().initData(requireContext()).observe(this).setPlatFormActionListener(this)
        }
        if (isImage) {
            platform?.shareImg(
                ShareParams(
                    share.title, share.link, share.desc, bitmap, if (session) {
                        0
                    } else {
                        1
                    }
                )
            )
            // When canDrag is false the shared title is saved through saveShareText.
            if (!canDrag) {
                viewModel.saveShareText(share.title)
            }
            return
        }
        platform?.share(
            ShareParams(
                share.title, share.link, share.desc, bitmap, if (session) {
                    0
                } else {
                    1
                }
            )
        )
        if (!canDrag) {
            viewModel.saveShareText(share.title)
        }
    }

    /**
     * 置顶dialog
     */
    fun showPinDialog(position: Int, isPinUp: Boolean) {
        // isPinUp means the row comes from the pinned list, so pin and delete act on
        // creatorActions; otherwise on actionList. The topStatus observer removes the deleted row.
        val dialog = DynamicOperateDialog(requireActivity())
        dialog.setOnBtnTopClickListener(PinDynamicAction(isPinUp, this, position))
        dialog.setOnBtnDeleteClickListener {
            showLoadingView()
            if (isPinUp) {
                viewModel.deleteDynamic(creatorActions[position].id ?: "", true, position)
            } else {
                viewModel.deleteDynamic(actionList[position].id ?: "", false, position)
            }
        }
        XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(dialog).show()
        // The button reads "取消置顶" for a pinned row and "置顶" otherwise.
        dialog.setName(if (isPinUp) "取消置顶" else "置顶")
    }

    /**
     * text类型详情页
     */
    fun showTextDetailDialog(data: ItemCreatorAction) {
        // The dialog stays open on outside touches and fills the width; its texts are set after
        // show, with "-" when the author's nickname is missing.
        val dialog = DynamicTextDetailDialog(requireActivity())
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .popupWidth(
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            .asCustom(dialog).show()
        dialog.setSecondaryTitle("${data.userInfo?.nickname ?: "-"}的PASS动态")
            .setTitleText(data.title ?: "")
            .setContent(data.text ?: "")
    }

    /**
     * 显示拼团说明dialog
     */
    fun showGroupNoticeDialog(subTitle: String, detail: String) {
        // The notice dialog is limited to 320dp wide.
        val dialog = ArtistZCDialog(requireActivity())
        XPopup.Builder(requireActivity())
            .maxWidth(
                DisplayUtils.convertDp2Pixel(
                    320F, BaseApplication.getInstance().applicationContext
                ).toInt()
            ).isDestroyOnDismiss(true).asCustom(
                dialog
            ).show()
        dialog.setTitle("拼团说明").setSubTitle(subTitle).setContent(detail)
    }

    /**
     * A duration of exactly 0 leaves no timer running. MinuteSecondCountDownTimer receives this
     * fragment, and the field keeps it so the next call, bindTopPassHeader or onDestroy can cancel
     * it.
     */
    fun startCountdown(millisUntilFinished: Long) {
        countDownTimer?.cancel()
        if (millisUntilFinished == 0L) {
            return
        }
        countDownTimer = null
        countDownTimer = MinuteSecondCountDownTimer(millisUntilFinished, this).apply {
            this.start()
        }
    }

    /**
     * Used for the crowd-funding deadline; zero or negative remaining time starts nothing, and the
     * timer also lives in countDownTimer.
     */
    fun startCountdownIfPositive(millisUntilFinished: Long) {
        countDownTimer?.cancel()
        if (millisUntilFinished <= 0L) {
            return
        }
        countDownTimer = null
        countDownTimer = DayCountDownTimer(millisUntilFinished, this).apply {
            this.start()
        }
    }

    /**
     * Vibrates once per pull when the pull reaches touchStartY; one-shot 5 ms at amplitude 255,
     * the highest VibrationEffect accepts.
     */
    fun vibrateOnce(y: Int) {
        if (!flagV) {
            if (y < touchStartY) {
                return
            }
            val vibrator = BaseApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            val vibe = VibrationEffect.createOneShot(5, 255)
            vibrator.vibrate(vibe)
            flagV = true
        }
    }

    /**
     * Returns on the first match; a uid whose lookup throws is logged and skipped, so an error
     * only ends that uid's search.
     */
    fun isWeiboInstalled(context: Context): Boolean {
        var allPackages: Array<String>?
        val pm = context.packageManager
        // Walks the app uid range looking for the Weibo package
        for (i in 10000..11000) {
            try {
                allPackages = pm.getPackagesForUid(i)
                if (allPackages != null) {
                    for (packageName in allPackages) {
                        val info = pm.getPackageInfo(packageName, 0)
                        val name = info?.packageName
                        if ("com.sina.weibo" == name) {
                            return true
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * Asks the media scanner to index the file; failures are logged.
     */
    fun scanMediaFile(fileUrl: File) {
        try {
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(fileUrl)
            intent.data = uri
            requireActivity().sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // members from ArtistDynamicFragment.6.kt

    private var actionAdapter: CreatorActionAdapter? = null

    private var loaded = false

    private var actionCache: ArrayList<ItemCreatorAction>? = null

    private var currentTag: String? = null

    /**
     * 显示个人主站的分享对话框
     */
    fun showHomepageShareDialog(view: View) {
        // Items are added after the popup is shown. Order matters: 0 WeChat, 1 Moments, 2 Weibo, 3
        // poster, matching the indexes handled in the click listener.
        val pop = CommonShareDialog(requireActivity())
        pop.setDismissOnClick(true)
        pop.getItems().clear()
        pop.refreshItems()

        XPopup.Builder(requireActivity())
            .popupWidth(-1)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(pop)
            .show()

        pop.addItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        pop.addItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        pop.addItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
        pop.addItem(Pair(R.mipmap.ic_share_download, "生成海报"))
        pop.setShareLayout(null)
        pop.setTitle("分享个人主站")

        pop.setItemClickListener { position ->
            // 分享信息在点击时读取，未加载时不处理
            val sharInfo = buildShareInfo() ?: return@setItemClickListener
            when (position) {
                // WeChat, Moments and poster go through loadShareText with types 0, 1 and 2; the
                // sharePopup observer receives the result together with this dialog.
                0 -> {
                    showLoadingView()
                    getViewModel().loadShareText(
                        creatorId,
                        !canDrag,
                        sharInfo,
                        0,
                        pop
                    )
                }
                1 -> {
                    showLoadingView()
                    getViewModel().loadShareText(
                        creatorId,
                        !canDrag,
                        sharInfo,
                        1,
                        pop
                    )
                }
                2 -> {
                    // The Weibo text is written here rather than taken from buildShareInfo; the
                    // downloaded image comes back through the weiboShareData observer, which hands
                    // it to ShareHelper.
                    val shareContent: String =
                        if (!canDrag) "这是我的睥睨创作人名片，快来睥睨找我吧" else "分享" + getViewModel().creatorHomePageInfo.value?.userInfo?.userInfo?.nickname + "的睥睨创作人主页，想了解Ta更多？戳"
                    getViewModel().downloadWeiboShareImg(
                        getViewModel().creatorHomePageInfo.value?.userInfo?.userInfo?.avatarurl ?: "",
                        shareContent,
                        "",
                        String.format(
                            Constants.getCreatorShareUrl(),
                            creatorId,
                            UserUtils.getLoginInfo()?.id
                        )
                    )
                }
                // The poster uses type 2, which the sharePopup observer turns into the own-page
                // card dialog.
                3 -> {
                    showLoadingView()
                    getViewModel().loadShareText(
                        creatorId,
                        !canDrag,
                        sharInfo,
                        2,
                        pop
                    )
                }
            }

        }
    }

    /**
     * 显示带主页卡片的分享对话框
     */
    fun showOwnPageShareDialog(shareInfo: Share) {
        // Builds a card preview with cover, avatar, nickname, title and QR code, and lets
        // ShareOwnOptionClick handle the share targets.
        val userInfo = getViewModel().creatorHomePageInfo.value?.userInfo
        shareDialog = CommonShareDialog(requireActivity())
        shareDialog?.setDismissOnClick(true)
        shareDialog?.getItems()?.clear()
        shareDialog?.refreshItems()

        XPopup.Builder(requireActivity())
            .popupWidth(-1)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(shareDialog)
            .show()

        shareDialog?.addItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        shareDialog?.addItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        shareDialog?.addItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
        shareDialog?.addItem(Pair(R.mipmap.ic_share_savle, "保存本地"))

        val myPageBinding = ShareOwnPageBinding.inflate(layoutInflater)
        // The edit button and the title background stay only when canDrag is false.
        if (canDrag){
            myPageBinding.btnEdit.visibility = View.GONE
            myPageBinding.tvTitle.background = null
        }

        myPageBinding.ivCover.loadImage(userInfo?.userInfo?.bg_wall_img_url?.firstOrNull() ?: "", radius = DisplayUtils.convertDp2Pixel(10.0f, requireActivity()).toInt())
        myPageBinding.ivAvatar.loadImage(userInfo?.userInfo?.avatarurl ?: "", radius = DisplayUtils.convertDp2Pixel(36.5f, requireContext()).toInt())
        myPageBinding.tvName.text = userInfo?.userInfo?.nickname
        myPageBinding.tvTitle.text = shareInfo.title
        myPageBinding.btnEdit.setOnClickListener { onShareOwnPageClick(shareInfo,myPageBinding,it) }

        // The QR code comes from qrBitmap, made in loadCreatorData; it is empty until that
        // finishes.
        myPageBinding.ivQrCode.setImageBitmap(getViewModel().qrBitmap.value)

        shareDialog?.setShareLayout(myPageBinding.root)
        shareDialog?.setTitle("分享个人主站")
        shareDialog?.setItemClickListener(ShareOwnOptionClick(myPageBinding,this,shareInfo))
    }

    /**
     * 点击订阅
     */
    fun onSubscribeClick(view: View) {
        // Wired to subscribeLayout; does nothing until the subscription status has loaded.
        getViewModel().subscribeStatus.value?.let { subscribeStatus ->
            this.showSubscribeDialog(subscribeStatus)
        }
    }

    /**
     * 打开 PassList 页面
     */
    fun openPassList(view: View) {
        val bundle = Bundle()
        bundle.putString("queryUserID", creatorId)
        openNewActivity("/ArtistModule/PassListActivity", bundle)
    }

    /**
     * 打开或复制用户的社交链接
     */
    fun openUserLink(index: Int) {
        // index matches the rows of accountAdapter, since bindUserInfo fills bindAccounts from the
        // same userLinks list.
        this.getViewModel().creatorHomePageInfo.value?.userInfo?.userLinks?.let { userLinks ->
            val userLink = userLinks[index]
            if (userLink.linkJump != null && userLink.linkJump == true) {
                try {
                    var url = userLink.socialLink ?: return
                    if (!url.startsWith("http")) {
                        url = "http://$url"
                    }
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val content_url = Uri.parse(url)
                    intent.data = content_url
                    intent.setDataAndType(content_url, "text/html")
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }else{
                // Other links are copied; the toast appends "号" unless the name already ends with
                // it, so "微信" becomes "已复制微信号" and a name ending in "号" is kept.
                copyToClipboard(requireContext(), userLink.socialLink.toString())
                val linkName = userLink.linkName
                ToastUtils.showToast(requireContext(),"已复制${if (linkName != null && linkName.endsWith("号")) userLink.linkName else (userLink.linkName + "号")}")
            }
        }
    }

    // members from ArtistDynamicFragment.7.kt

    private var followedAdapter: SearchCreatorAdapter? = null
    private var totalPage = 0
    private var subscribedAdapter: SearchCreatorAdapter? = null
    private var isLoadingDynamic = false

    private var isRefreshFollowed = false
    private var payStarted = false
    private var payCountDownTimer: CountDownTimer? = null
    private var followedTotalPage = 0
    private var followedPageNum = 0
    private var touchLastX = 0f
    private var dynamicList = ArrayList<ItemCreatorAction>()
    /**
     * Which list the last like was sent from: true for the feed, false for the pinned list; the
     * likeStatus observer uses it.
     */
    private var isDynamicTab = true
    private var touchLastY = 0f
    private var subscribedList = ArrayList<ChannelListEntityForData>()
    private var headerAlpha = 0f
    private var tabIdx: Int = 0
    /**
     * When true, WeChat shares download the header image instead of opening the title editor.
     */
    private var shareAsImage = false
    private var headerHeight = 0
    private var scrollDistance = 0
    private var isHeaderExpanded = false
    private var titleAlpha = 0f
    private var followedList = ArrayList<ChannelListEntityForData>()

    /**
     * Registered here and unregistered in onDestroy, so JS messages reach this fragment for its
     * whole life.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        EventBus.getDefault().register(this)
        // Feed page result: updates paging, manages the footer, then replaces or appends rows.
        viewModel.creatorAction.observe(this, Observer {
            totalPage = it.totalPage
            currentPage = totalPage
            getPageSize = false
            // The footer shows while pages remain, e.g. totalPage 3 with pageNum 1 adds it and
            // page 3 removes it.
            if (totalPage > 1 && totalPage > pageNum) {
                if (dynamicAdapter?.hasFooterLayout() != true) {
                    dynamicBinding?.root?.let { root ->
                        dynamicAdapter?.addFooterView(root)
                    }
                }
            } else {
                if (dynamicAdapter?.hasFooterLayout() == true) {
                    dynamicAdapter?.removeAllFooterView()
                }
            }
            // Page 1 replaces the feed; later pages append.
            if (pageNum == 1) {
                actionList.clear()
            }
            it.data?.apply {
                actionList.addAll(this)
            }
            // Every row is stamped with the current subscription state, null before the status has
            // loaded.
            actionList.forEach {
                it.isSubscribe = viewModel.subscribeStatus.value?.subStatus
            }
            dynamicAdapter?.notifyDataSetChanged()

            // The empty view is set once and reused by later pages.
            if (dynamicAdapter?.hasEmptyView() != true) {
                dynamicAdapter?.setEmptyView(R.layout.artist_empty_creator_home_page_top)
            }
            isLoadingDynamic = false
        })
        // The pinned posts are replaced wholesale; a null list leaves it empty.
        viewModel.actionList.observe(this, Observer {
            if (creatorActions.size > 0) {
                creatorActions.clear()
            }
            creatorActions.addAll(it ?: ArrayList<ItemCreatorAction>())
            creatorActions.forEach {
                it.isSubscribe = viewModel.subscribeStatus.value?.subStatus
            }
            dynamicTopAdapter.notifyDataSetChanged()
        })
        viewModel.actionError.observe(this, Observer {
            ToastUtils.showToast(requireContext(), it)
        })
        viewModel.likeStatus.observe(this, Observer {
            dismissDialog()
            // The list is picked by the list the last like was sent from.
            if (isDynamicTab) {
                // The observed triple carries the adapter position, so the header count is removed
                // to index the list, e.g. adapter position 3 with one header row is row 2; the
                // notify uses the adapter position as is.
                val headerCount = dynamicAdapter?.headerLayoutCount ?: 0
                // Nothing changes unless second is true; first chooses liked with count +1 or
                // unliked with count -1, a missing count counting as 0.
                if (it.first) {
                    if (it.second) {
                        this.actionList[it.third - headerCount].likeFlag = "true"
                        val likeCount = this.actionList[it.third - headerCount].likeCount
                        this.actionList[it.third - headerCount].likeCount =
                            "${ValueOf.toInt(likeCount ?: "0") + 1}"
                        dynamicAdapter?.notifyItemChanged(it.third)
                    }
                } else {
                    if (it.second) {
                        this.actionList[it.third - headerCount].likeFlag = "false"
                        this.actionList[it.third - headerCount].likeCount =
                            "${ValueOf.toInt(this.actionList[it.third - headerCount].likeCount ?: "0") - 1}"
                        dynamicAdapter?.notifyItemChanged(it.third)
                    }
                }
            } else {
                val headerCount = dynamicTopAdapter.headerLayoutCount
                if (it.first) {
                    if (it.second) {
                        this.creatorActions[it.third - headerCount].likeFlag = "true"
                        val likeCount = this.creatorActions[it.third - headerCount].likeCount
                        this.creatorActions[it.third - headerCount].likeCount =
                            "${ValueOf.toInt(likeCount ?: "0") + 1}"
                        dynamicTopAdapter.notifyItemChanged(it.third)
                    }
                } else {
                    if (it.second) {
                        this.creatorActions[it.third - headerCount].likeFlag = "false"
                        this.creatorActions[it.third - headerCount].likeCount =
                            "${ValueOf.toInt(this.creatorActions[it.third - headerCount].likeCount ?: "0") - 1}"
                        dynamicTopAdapter.notifyItemChanged(it.third)
                    }
                }
            }

        })
        viewModel.errorMessage.observe(this, Observer {
            dismissDialog()
            ToastUtils.showToast(requireContext(), it)
        })
        // Binds the profile, top card and programs, then reloads every viewed creator and five
        // followed creators.
        viewModel.creatorHomePageInfo.observe(this, Observer { data ->
            dismissDialog()
            bindUserInfo(data.userInfo)
            bindTopPassHeader(data.topPassInfo)
            updateProgramList(data.programList)
            viewModel.loadMyCreators(1, Int.MAX_VALUE)
            viewModel.loadFollowedCreators(1, 5)
        })
        viewModel.subscribedCreators.observe(this, Observer {
            channelList.clear()
            val data = it.data ?: ArrayList<ChannelListEntityForData>()
            val size = data.size
            // Only the first four show, e.g. six subscriptions show four plus the more button.
            if (size > 4) {
                channelList.addAll(data.subList(0, 4))
                headerLookCreatorBinding.btnMyMore.visibility = View.VISIBLE
            } else {
                channelList.addAll(data)
                headerLookCreatorBinding.btnMyMore.visibility = View.GONE
            }
            // The empty view is inflated once at 80dp tall; later results only notify.
            if (channelAdapter?.hasEmptyView() == true) {
                channelAdapter?.notifyDataSetChanged()
            } else {
                View.inflate(
                    requireContext(),
                    R.layout.artist_empty_creator_home_page_top,
                    null
                ).apply {
                    findViewById<TextView>(R.id.tv_empty_content).text = "暂无订阅"
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        DisplayUtils.convertDp2Pixel(80f, requireContext()).toInt()
                    )
                    channelAdapter?.setEmptyView(this)
                    channelAdapter?.notifyDataSetChanged()
                }
            }
        })
        viewModel.subscribedCreatorsError.observe(this, Observer {
            ToastUtils.showToast(requireContext(), it)
        })
        viewModel.myCreatorList.observe(this, Observer {
            myCreators.clear()
            val data = it.data ?: ArrayList<ChannelListEntityForData>()
            myCreators.addAll(data)
            // History always shows every creator, so its more button stays hidden.
            mBinding.btnHistoryMore.visibility = View.GONE
            if (adapter?.hasEmptyView() == true) {
                adapter?.notifyDataSetChanged()
            } else {
                View.inflate(
                    requireContext(),
                    R.layout.artist_empty_creator_home_page_top,
                    null
                ).apply {
                    findViewById<TextView>(R.id.tv_empty_content).text = "暂无浏览记录"
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        DisplayUtils.convertDp2Pixel(80f, requireContext()).toInt()
                    )
                    adapter?.setEmptyView(this)
                    adapter?.notifyDataSetChanged()
                    // The history refresh is finished only in this branch, when the empty view is
                    // first created.
                    mBinding.refreshLayout.finishRefresh()
                }
            }
        })
        viewModel.myCreatorListError.observe(this, Observer {
            ToastUtils.showToast(requireContext(), it)
        })

        // Pages are appended and only the new range is notified, e.g. 60 rows plus a page of 60
        // inserts 60 rows at position 60.
        viewModel.followedList.observe(this, Observer {
            if (isRefreshFollowed) {
                channelListB.clear()
            }
            channelListB.addAll(it.data ?: ArrayList())
            followedTotalPage = it.totalPage ?: 0
            if (isRefreshFollowed) {
                hideGroupAdapter?.notifyDataSetChanged()
            } else {
                if ((it.data?.size ?: 0) > 0) {
                    try {
                        hideGroupAdapter?.let { adapter ->
                            adapter.notifyItemRangeInserted(channelListB.size - it.data!!.size, it.data!!.size)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Stops the refresh animations and turns load more on or off by page count.
            updateRefreshState()

        })
        viewModel.followedListError.observe(this, Observer {
            // Steps the counter back, never below 1, and stops the animations.
            --followedPageNum
            if (followedPageNum <= 0) {
                followedPageNum = 1
            }
            ToastUtils.showToast(requireContext(), it)
            updateRefreshState()
        })
        viewModel.shareBitmap.observe(this, Observer {
            dismissDialog()
            // The third value 0 means a session share.
            shareContent(it.first, it.second, it.third == 0, false)
        })
        viewModel.actionError.observe(this, Observer {
            ToastUtils.showToast(requireContext(), it)
        })
        // Rebuilds the subscribe bar and the tab titles, then the navigator; a second observer on
        // the same LiveData is added below.
        viewModel.subscribeStatus.observe(this, Observer {
            updateSubscribeInfo(it)
            tabTitles.clear()
            if (it?.artistOpenStatus == "1") {
                tabTitles.add("个人动态")
                tabTitles.add("付费订阅")
            } else {
                tabTitles.add("个人动态")
            }
            updateButtonVisibility()

            // The subscribe button is selected unless status is "2".
            mBinding.btnSubscribe.isSelected = "2" != it?.status
        })
        viewModel.orderError.observe(this, Observer {
            dismissDialog()
            ToastUtils.showToast(requireContext(), it)
        })
        viewModel.orderPayInfo.observe(this, Observer {
            dismissDialog()
            // third decides whether the order is created through createOrder with the login id, or
            // paid through startWechatPay with first as amount and second as order id; payStarted
            // makes onResume check the result.
            if (it.third) {
                viewModel.createOrder(UserUtils.getLoginInfo()?.id ?: "", it.first, it.second)
            } else {
                startWechatPay(it.first, it.second)
            }
            payStarted = true
        })
        viewModel.payResult.observe(this, Observer {
            if (it) {
                ToastUtils.showToast(requireContext(), "订阅成功！")
                // Clearing the value runs every subscribeStatus observer with null.
                viewModel.subscribeStatus.value = null
            } else {
                ToastUtils.showToast(requireContext(), "未完成支付！")
            }
        })
        viewModel.createOrderResult.observe(this, Observer {
            // The created order is sent to UnifyPayPlugin as JSON.
            val bus = UnifyPayRequest().apply {
                payChannel = "04"
                payData = Gson().toJson(it)
            }
            UnifyPayPlugin.getInstance(context).sendPayRequest(bus)
        })
        viewModel.createOrderError.observe(this, Observer {
            ToastUtils.showToast(requireContext(), it)
        })

        viewModel.weiboShareData.observe(this, Observer {
            activity?.apply {
                ShareHelper.shareToWeibo(
                    this, it.first.first, it.first.second, it.second,
                    it.third
                )
            }
        })

        // Reloads home data after a follow, so the follow icon and state update.
        viewModel.followSuccess.observe(this, Observer {
            viewModel.loadHomePageInfo(creatorId)
        })
        // Same four-row rule and one-time empty view as the subscribed list, for followed
        // creators.
        viewModel.profileCreator.observe(this, Observer {
            focusCreatorList.clear()
            val data = it.data ?: ArrayList<ChannelListEntityForData>()
            val size = data.size
            if (size > 4) {
                focusCreatorList.addAll(data.subList(0, 4))
                headerLookCreatorBinding.btnFocusOnMore.visibility = View.VISIBLE
            } else {
                focusCreatorList.addAll(data)
                headerLookCreatorBinding.btnFocusOnMore.visibility = View.GONE
            }
            if (creatorListAdapter?.hasEmptyView() == true) {
                creatorListAdapter?.notifyDataSetChanged()
            } else {
                View.inflate(
                    requireContext(),
                    R.layout.artist_empty_creator_home_page_top,
                    null
                ).apply {
                    findViewById<TextView>(R.id.tv_empty_content).text = "暂无关注"
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        DisplayUtils.convertDp2Pixel(80f, requireContext()).toInt()
                    )
                    creatorListAdapter?.setEmptyView(this)
                    creatorListAdapter?.notifyDataSetChanged()
                }
            }
        })
        // Dispatches loadShareText's result: 0 WeChat friends, 1 Moments, 2 the own-page card; the
        // dialog comes in third so each branch can dismiss it.
        viewModel.sharePopup.observe(this, Observer { triple ->
            dismissDialog()
            val shareInfo = triple.first
            when (triple.second) {
                0 -> {
                    if (shareAsImage) {
                        showLoadingView()
                        viewModel.downloadShareHeadImg(requireContext(), shareInfo, 0)
                        triple.third.dismiss()
                    } else {
                        activity?.let { act ->
                            act.onBtnShareToWXFriendClickListener(
                                shareInfo.img,
                                shareInfo.title,
                                shareInfo.desc,
                                26,
                                ShareTypeZeroTitleInput(shareInfo, this@ArtistDynamicFragment, triple)
                            )
                        }
                    }
                }
                1 -> {
                    if (shareAsImage) {
                        showLoadingView()
                        viewModel.downloadShareHeadImg(requireContext(), shareInfo, 1)
                        triple.third.dismiss()
                    } else {
                        activity?.let { act ->
                            act.onBtnShareToWXCircleClickListener(
                                shareInfo.img,
                                shareInfo.title,
                                26,
                                ShareTypeOneTitleInput(shareInfo, this@ArtistDynamicFragment, triple)
                            )
                        }
                    }
                }
                2 -> {
                    triple.third.dismiss()
                    showOwnPageShareDialog(shareInfo)
                }
                else -> {

                }
            }
        })
        // This is a second observer on the same LiveData, and it runs alongside the tab rebuild
        // above. subscribeState is read at emission time, so switching tabs alone does not update
        // the tip here.
        viewModel.subscribeStatus.observe(this, Observer {
            // The tip shows on tab 1 when not subscribed, unless the page is the user's own
            headerBinding.tvTip.visibility =
                if (subscribeState == 1
                    && "false" == it?.subStatus
                    && artistId != UserUtils.getLoginInfo()?.id
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        })
        // On success, first selects the pinned list (no header offset) or the feed (header count
        // added to the notify).
        viewModel.topStatus.observe(this, Observer {
            dismissDialog()
            if (it.second) {
                if (it.first) {
                    creatorActions.removeAt(it.third)
                    dynamicTopAdapter.notifyItemRemoved(it.third)
                } else {
                    actionList.removeAt(it.third)
                    val headerCount = dynamicAdapter?.headerLayoutCount ?: 0
                    dynamicAdapter?.notifyItemRemoved(it.third + headerCount)
                }
                ToastUtils.showToast(requireContext(), "删除成功！")
            }
        })
        // After a follow change the pinned list and the feed's first page are reloaded for the
        // current tab.
        viewModel.followResult.observe(this, Observer {
            isLoadingDynamic = true
            pageNum = 1
            viewModel.loadTopDynamicList(creatorId, lastId)
            viewModel.loadDynamicList(creatorId, pageNum, pageSize, lastId)
        })

        // Saved at once so even an unchanged creator becomes the last viewed.
        saveLastCreatorId()
    }

    // members from ArtistDynamicFragment.8.kt

    private var markList: ArrayList<ItemCreatorAction> = arrayListOf()

    /**
     * Creator-list header: the history adapter's header, hosting the subscribed row and the follow
     * and group buttons; headerLookCreatorBinding is another name for it.
     */
    private val layoutBinding: CreatorUserLayoutBinding by lazy {
        CreatorUserLayoutBinding.inflate(layoutInflater)
    }
    private val headerLookCreatorBinding: CreatorUserLayoutBinding get() = layoutBinding

    /**
     * Same instance as dynamicTopAdapter; the lazy only gives it another name.
     */
    private val userInfoModel: CreatorActionAdapter by lazy {
        dynamicTopAdapter
    }

    private var channelId: String? = null

    override fun initView() {
        // Arguments: canDrag defaults to true, defaultTabIndex to 0; a missing bundle gives the
        // same defaults.
        canDrag = arguments?.getBoolean("canDrag", true) ?: true
        defaultTabIndex = arguments?.getInt("defaultTabIndex") ?: 0
        // A non-default tab starts with selectedTabIndex 1 and lastId "1" instead of 0 and "0".
        if (defaultTabIndex != 0) {
            selectedTabIndex = 1
            lastId = "1"
        }
        // The custom RecyclerView starts with pulling turned off.
        mBinding.recyclerView.setPullEnabled(false)
        val queryUserId = arguments?.getString("queryUserID")
        // A null or empty queryUserID keeps creatorId empty and hasQueryUserId false, which hides
        // btnTitleBack.
        if (!TextUtils.isEmpty(queryUserId)) {
            creatorId = queryUserId ?: ""
            hasQueryUserId = true
        }
        showEditButton = arguments?.getBoolean("isShowEdit", false) ?: false
        mBinding.btnTitleSearch.visibility = View.GONE
        flagU = true
        mBinding.btnTitleBack.visibility = if (hasQueryUserId) View.VISIBLE else View.GONE
        // The top, title and share bars are padded below the status bar.
        mBinding.topLayout.fitStatusBarPadding(requireActivity())
        mBinding.upHideTitleLayout.fitStatusBarPadding(requireActivity())
        mBinding.hideTopShareLayout.fitStatusBarPadding(requireActivity())
        if (canDrag) mBinding.btnClickBack.fitStatusBarMargin(requireActivity())
        // Header order matters: the profile header, then the pinned-list header; feed positions
        // sit after both.
        dynamicAdapter = CreatorActionAdapter(actionList).apply {
            headerWithEmptyEnable = true
        }.also {
            it.addHeaderView(headerBinding.root)
            it.addHeaderView(headerViewTopDynamic.root)
            it.headerWithEmptyEnable = true
        }
        // Footer view used by the creatorAction observer while more pages remain.
        dynamicBinding = EmptyViewBinding.inflate(layoutInflater)
        val layoutManager = LinearLayoutManager(requireContext()).also {
            mBinding.recyclerView.layoutManager = it
        }
        // The scroll listener calls the private onLoadMore, which guards with getPageSize and the
        // page counts.
        mBinding.recyclerView.addOnScrollListener(PagingScrollListener(layoutManager, dynamicAdapter!!) {
            onLoadMore(this)
        })
        mBinding.recyclerView.adapter = dynamicAdapter
        // With change animations off, a notifyItemChanged after a like or refresh redraws the row
        // in place with no cross-fade.
        mBinding.recyclerView.itemAnimator?.apply {
            // zero the item animation durations
            changeDuration = 0L
            moveDuration = 0L
            (this as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // The pinned list lies inside a header and does not scroll on its own; the outer feed
        // scrolls it.
        headerViewTopDynamic.rvTopDynamic.apply {
            this.layoutManager = LinearLayoutManager(requireContext())
            adapter = userInfoModel
            isNestedScrollingEnabled = false
        }

        // The same child ids are registered on both adapters, with separate handlers for feed rows
        // and pinned rows.
        dynamicAdapter?.addChildClickViewIds(R.id.btn_love, R.id.from_pass_layout,
            R.id.item_relay_card, R.id.tag_item_person_click, R.id.tag_item_pass_click,
            R.id.card_recommend, R.id.card_music, R.id.item_btn_more, R.id.tv_content_click_view)

        dynamicAdapter?.setOnItemClickListener { adapter, v, position ->
            handleItemClick(adapter, v, position)
        }

        dynamicAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        userInfoModel.addChildClickViewIds(R.id.btn_love, R.id.from_pass_layout,
            R.id.item_relay_card, R.id.tag_item_person_click, R.id.tag_item_pass_click,
            R.id.card_recommend, R.id.card_music, R.id.item_btn_more, R.id.tv_content_click_view)
        userInfoModel.setOnItemClickListener { adapter, v, position ->
            onDynamicItemClick(adapter, v, position)
        }
        userInfoModel.setOnItemChildClickListener { adapter, view, position ->
            handleChildClick(adapter, view, position)
        }

        // Account row over bindAccounts; taps go to BindAccountItemClick.
        accountAdapter = CreatorGroupAdapter(R.layout.artist_item_account_list,
            bindAccounts)
        headerBinding.infoImg.rvAccount.apply {
            this.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = accountAdapter
        }

        accountAdapter?.registerItemClickListener(BindAccountItemClick(this))

        programAdapter = ProgramAdapter(R.layout.artist_item_view_program, programList)
        headerBinding.programLayout.rvProgram.apply {
            this.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = programAdapter
        }
        programAdapter?.setOnItemClickListener { adapter, view, position ->
            onProgramItemClick(adapter, view, position)
        }

        // Tapping the top card opens the pass page in a web view.
        headerBinding.infoTop.root.setOnClickListener {
            onTopPassClick(it)
        }

        headerBinding.infoImg.btnEdit.visibility = if (showEditButton) View.VISIBLE else View.GONE
        headerBinding.infoImg.btnEdit.setOnClickListener {
            openEditPersonInfo(it)
        }

        // The value is the current pull distance: it sizes topLayout, may vibrate, shows topLayout
        // while above 0 and closes the group sheet at 0 or less.
        mBinding.recyclerView.setTouchListener { position ->
            Log.e("scroll_thx", "====$position")
            mBinding.topLayout.setPullHeight(position)
            vibrateOnce(position)
            if (position == 0 && mBinding.topLayout.visibility == View.VISIBLE) mBinding.topLayout.visibility = View.GONE
            else if (position > 0 && mBinding.topLayout.visibility != View.VISIBLE) mBinding.topLayout.visibility = View.VISIBLE
            if (position <= 0) {
                mBinding.groupListLayout.visibility = View.GONE
            }
        }

        // On release the top area animates to the pull distance, opens only past touchStartY, and
        // the subscribe controls are recomputed.
        mBinding.recyclerView.setTouchUpListener { position->
            mBinding.topLayout.animateHeight(position)
            // e.g. at density 2 expandHeight is 500 px, so a 250 px pull sets 0.5.
            mBinding.expendPointView.setPercent(position.toFloat() * 1.0f / expandHeight)
            flagV = false
            mBinding.topLayout.visibility =
                if (position > touchStartY) View.VISIBLE else View.GONE
            updateBottomMenuVisibility(position)
            if (position < touchStartY) {
                mBinding.groupListLayout.visibility = View.GONE
            }
            val data = getViewModel().subscribeStatus.value as CreatorSubscribeEntity?
            headerBinding.tvTip.visibility =
                if ((subscribeState == 1 && "false" == data?.subStatus) && (creatorId != UserUtils.getLoginInfo()?.id)) View.VISIBLE else View.GONE
            mBinding.btnMySubscribe.visibility =
                if ("0" != data?.status && data != null && (mBinding.topLayout.visibility != View.VISIBLE) && (creatorId != UserUtils.getLoginInfo()?.id) && subscribeState == 1) View.VISIBLE else View.GONE
            mBinding.subscribeLayout.visibility =
                if (data != null && "0" == data.status && (mBinding.topLayout.visibility != View.VISIBLE) && (creatorId != UserUtils.getLoginInfo()?.id) && subscribeState == 1) View.VISIBLE else View.GONE
        }

        // The scroll offset drives the title bar fade.
        mBinding.recyclerView.setScrollListener {
            updateTitleAlpha(it)
        }

        mBinding.btnToggleHeader.setOnClickListener {
            updateHeaderVisibility(this, it)
        }

        mBinding.btnClickBack.setOnClickListener {
            onRefreshClick(it)
        }

        mBinding.groupListBg.setOnClickListener {
            hideGroupList(this, it)
        }

        layoutBinding.btnShowGroup.setOnClickListener {
            showGroupList(this, it)
        }

        mBinding.btnMyViewed.setOnClickListener { onMyViewedClick(this, it) }
        layoutBinding.btnFollowing.setOnClickListener { onFollowingClick(this, it) }
        mBinding.btnSearch.setOnClickListener { onSearchClick(this, it) }
        mBinding.btnShowOwn.setOnClickListener { onShowOwnClick(it) }
        headerBinding.infoImg.btnChat.setOnClickListener { onChatClick(this, it) }
        mBinding.subscribeLayout.setOnClickListener { onSubscribeClick(it) }
        mBinding.btnShare.setOnClickListener { showHomepageShareDialog(it) }
        mBinding.btnTitleSearch.setOnClickListener { openHotSearch(it) }
        headerBinding.programLayout.btnPassList.setOnClickListener { openPassList(it) }
        // Back finishes the host activity.
        mBinding.btnTitleBack.setOnClickListener { onBackClick(it) }

        // The agreement link is underlined and opens the agreement URL in a web page.
        mBinding.tvUnderlineLink.apply {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
            setOnClickListener {
                openWebPage(Constants.agreementUrl())
            }
        }

        // Order matters: setHistoryCreatorInfo must run after initRefreshLayout, since it replaces
        // the refresh listener installed there.
        initRefreshLayout()
        setSupportCreatorInfo()
        setHistoryCreatorInfo()
        // A pull height of 1, then hidden, so the top area starts closed.
        mBinding.topLayout.setPullHeight(1)
        mBinding.topLayout.visibility = View.GONE
        initHideGroupList()
        // The spring is created here, before setupTouchListener installs the drag handler that
        // starts it.
        appBarHelper = SpringAnimation(mBinding.btnMySubscribe, DynamicAnimation.TRANSLATION_Y, 0f).setSpring(bindingDelegate)
        setupTouchListener()

        headerBinding.infoImg.btnFollow.setOnClickListener { onFollowClick(this, it) }
        headerBinding.infoImg.btnCoterie.setOnClickListener { onCoterieClick(this, it) }

        setFocusOnCreatorInfo()
    }

    // members from ArtistDynamicFragment.9.kt


    /**
     * item内子控件点击事件
     */
    fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // position is a data index into actionList; for likes the header count is added before the
        // view model gets it.
        when (view.id) {
            R.id.card_music -> {
                var bundle = Bundle().apply {
                    // Reposts ("4") read the album and amber ids from the reposted activity, other
                    // posts from the row itself.
                    if (actionList[position].sourceType == "4") {
                        putString("compositionId", actionList[position].retweetInfo?.activityInfo?.albumCompId)
                    } else {
                        putString("compositionId", actionList[position].albumCompId)
                    }
                    this.putInt("position", 0)
                    if (actionList[position].sourceType == "4") {
                        putString("amberId", actionList[position].retweetInfo?.activityInfo?.amberId)
                    } else {
                        putString("amberId", actionList[position].amberId)
                    }
                }
                ARouter.getInstance().build("/MusicPlayerModule/MusicPlayerActivity").with(bundle).navigation()
            }
            // Sends the current like state, 1 when already liked, and the adapter position; the
            // likeStatus observer uses isDynamicTab to find actionList.
            R.id.btn_love -> {
                firstLoad = true
                isDynamicTab = true
                val flag = actionList[position].likeFlag == "true"
                val likeFlag: Int = if (flag) 1 else 0
                var isDynamicature =
                    (actionList[position].sourceType == "0")
                var id: String = ""
                // Original posts ("0") are liked by amberId, all other types by their own id.
                if (isDynamicature) {
                    id = actionList[position].amberId ?: ""
                } else {
                    id = actionList[position].id ?: ""
                }
                viewModel.likeDynamic(id, likeFlag, position + adapter.headerLayoutCount, isDynamicature)
            }
            R.id.from_pass_layout -> {
                // "5" opens the reposted user's page and "9" the circle; any other type opens the
                // pass page in a web view.
                if ("5" == actionList[position].sourceType) {
                    // 用户
                    val bundle = Bundle()
                    bundle.putString("queryUserID", actionList[position].retweetUaUserId)
                    openNewActivity("/ArtistModule/ArtistInfoPageActivity", bundle)
                    return
                }
                if ("9" == actionList[position].sourceType) {
                    // im-圈子详情
                    var groupId = actionList[position].bbsInfo?.groupId ?: ""

                    val bundle = Bundle()
                    bundle.putString("circleID", groupId)
                    openNewActivity("/ChatModule/CoterieCircleActivity", bundle)
                    return
                }
                // 跳转web链接
                val playlistId = if (TextUtils.isEmpty(
                        actionList[position].retweetId
                    )
                ) {
                    // Reposts use the pass of the reposted item, other posts their own.
                    actionList[position].specialInfo?.specialId
                } else {
                    actionList[position].retweetInfo?.specialInfo?.specialId
                }
                val bundle = Bundle()
                val webUrl = String.format(
                    com.valmelio.businessmudule.utils.Constants.H5_PASS_LOOK_CHANNEL_HAS_SHARE_ID_URL,
                    playlistId,
                    actionList[position].userId,
                    ""
                )
                bundle.putString("webUrl", webUrl)
                openNewActivity("/app/WebActivity", bundle)
            }
            R.id.item_relay_card, R.id.card_recommend -> {
                // 单曲跳转web 动态跳转动态详情
                if ("5" == actionList[position].sourceType) {
                    // A user repost without a reposted activity does nothing.
                    if (actionList[position].retweetUaActivity == null) {
                        return
                    }
                    val bundle = Bundle()
                    bundle.putString(
                        "dynamicID",
                        actionList[position].retweetUaActivity?.id
                    )
                    ARouter.getInstance().build("/ArtistModule/DynamicDetailActivity").with(bundle).navigation()
                } else if ("6" == actionList[position].sourceType) {
                    // 推荐歌单动态webView
                    val bundle = Bundle()
                    val webUrl = String.format(
                        com.valmelio.businessmudule.utils.Constants.H5_PASS_LOOK_CHANNEL_HAS_SHARE_ID_URL,
                        actionList[position].recommendSpecial?.specialInfo?.specialId ?: "",
                        actionList[position].recommendSpecialUserId ?: "",
                        ""
                    )
                    bundle.putString("webUrl", webUrl)
                    openNewActivity("/app/WebActivity", bundle)
                } else {
                    // Only media types "0" and "1" open a page; any other value does nothing.
                    if ("0" == actionList[position].retweetInfo?.activityInfo?.mediaType) {
                        val bundle = Bundle()
                        val webUrl = String.format(
                            Constants.amberWebUrl(),
                            actionList[position].retweetInfo?.activityInfo?.amberId
                        )
                        bundle.putString("webUrl", webUrl)
                        openNewActivity("/app/WebActivity", bundle)
                    } else if ("1" == actionList[position].retweetInfo?.activityInfo?.mediaType) {
                        val bundle = Bundle()
                        val webUrl = String.format(
                            com.valmelio.businessmudule.utils.Constants.H5_PROGRAM_DYNAMIC_DETAIL_FOR_IMG,
                            actionList[position].retweetInfo?.activityInfo?.amberId
                        )
                        bundle.putString("webUrl", webUrl)
                        openNewActivity("/app/WebActivity", bundle)
                    }
                }
            }
            // Only types "4" and "6" fill the ids; other types open the URL with empty ids.
            R.id.tag_item_pass_click -> {
                // 点击歌单
                var specialUserId = ""
                var specialId = ""
                if ("4" == actionList[position].sourceType) {
                    specialUserId = actionList[position].retweetSpecialUserId ?: ""
                    specialId = actionList[position].retweetSpecialId ?: ""
                } else if ("6" == actionList[position].sourceType) {
                    specialUserId = actionList[position].recommendSpecialUserId ?: ""
                    specialId = actionList[position].recommendSpecial?.specialInfo?.specialId ?: ""
                }
                val bundle = Bundle()
                val webUrl = String.format(
                    com.valmelio.businessmudule.utils.Constants.H5_PASS_LOOK_CHANNEL_HAS_SHARE_ID_URL,
                    specialId,
                    specialUserId,
                    ""
                )
                bundle.putString("webUrl", webUrl)
                openNewActivity("/app/WebActivity", bundle)
            }
            // Only "4", "5" and "6" provide a user id; others, or an empty id, do nothing.
            R.id.tag_item_person_click -> {
                // 如果推荐了 转发的歌单的动态 需要飞人主页
                var specialUserId: String = ""
                when (actionList[position].sourceType) {
                    "4" -> {
                        specialUserId = actionList[position].retweetSpecialUserId ?: ""
                    }
                    "5" -> {
                        specialUserId = actionList[position].retweetUaUserId ?: ""
                    }
                    "6" -> {
                        specialUserId = actionList[position].recommendSpecialUserId ?: ""
                    }
                }
                if (!TextUtils.isEmpty(specialUserId)) {
                    // 用户
                    val bundle = Bundle()
                    bundle.putString("queryUserID", specialUserId)
                    openNewActivity("/ArtistModule/ArtistInfoPageActivity", bundle)
                }
            }
            R.id.item_btn_more -> {
                // false means the row belongs to the feed, so pin and delete act on actionList.
                showPinDialog(position, false)
            }
            R.id.tv_content_click_view -> {
                // 点击文本详情
                showTextDetailDialog(actionList[position])
            }
        }
    }

    // members from ArtistDynamicFragment.10.kt
    private val lazyDependency: Lazy<*>? = null

    /**
     * 子View点击事件完成
     */
    fun handleChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Mirror of onItemChildClick for the pinned list: it indexes creatorActions and passes
        // true to showPinDialog.
        when (view.id) {
            R.id.card_music -> {
                val bundle = Bundle()
                bundle.putString(
                    "compositionId",
                    if (creatorActions[position].sourceType == "4") creatorActions[position].retweetInfo?.activityInfo?.albumCompId else creatorActions[position].albumCompId
                )
                bundle.putInt("position", 0)
                bundle.putString(
                    "amberId",
                    if (creatorActions[position].sourceType == "4") creatorActions[position].retweetInfo?.activityInfo?.amberId else creatorActions[position].amberId
                )
                ARouter.getInstance().build("/MusicPlayerModule/MusicPlayerActivity").with(bundle).navigation()
            }
            R.id.btn_love -> {
                // Marks the pinned list as the like's source for the likeStatus observer.
                firstLoad = false
                isDynamicTab = false
                val like = "true" == creatorActions[position].likeFlag
                // Type and ids are read from creatorActions, the list this adapter shows.
                val isBirthActivity = "0" == creatorActions[position].sourceType
                getViewModel().likeDynamic(
                    if (isBirthActivity) creatorActions[position].amberId ?: "" else creatorActions[position].id
                        ?: "", if (like) 1 else 0, position + adapter.headerLayoutCount, isBirthActivity
                )
            }
            R.id.from_pass_layout -> {
                if ("5" == creatorActions[position].sourceType) {
                    val bundle = Bundle()
                    bundle.putString("queryUserID", creatorActions[position].retweetUaUserId)
                    openNewActivity("/ArtistModule/ArtistInfoPageActivity", bundle)
                } else if ("9" == creatorActions[position].sourceType) {
                    val bundle = Bundle()
                    bundle.putString("circleID", creatorActions[position].bbsInfo?.groupId ?: "")
                    openNewActivity("/ChatModule/CoterieCircleActivity", bundle)
                } else {
                    var specialId: String? = null
                    specialId = if (TextUtils.isEmpty(creatorActions[position].retweetId)) {
                        creatorActions[position].specialInfo?.specialId
                    } else {
                        creatorActions[position].retweetInfo?.specialInfo?.specialId
                    }
                    val bundle = Bundle()
                    bundle.putString(
                        "webUrl", String.format(
                            com.valmelio.businessmudule.utils.Constants.H5_PASS_LOOK_CHANNEL_HAS_SHARE_ID_URL, specialId, creatorActions[position].userId, ""
                        )
                    )
                    openNewActivity("/app/WebActivity", bundle)
                }
            }
            R.id.item_relay_card, R.id.card_recommend -> {
                if ("5" == creatorActions[position].sourceType) {
                    if (null == creatorActions[position].retweetUaActivity) {
                        return
                    }
                    val bundle = Bundle()
                    bundle.putString("dynamicID", creatorActions[position].retweetUaActivity?.id)
                    ARouter.getInstance().build("/ArtistModule/DynamicDetailActivity").with(bundle).navigation()
                } else if ("6" == creatorActions[position].sourceType) {
                    val bundle = Bundle()
                    bundle.putString("webUrl",
                        String.format(com.valmelio.businessmudule.utils.Constants.H5_PASS_LOOK_CHANNEL_HAS_SHARE_ID_URL, creatorActions[position].recommendSpecial?.specialInfo?.specialId
                            ?: "", creatorActions[position].recommendSpecialUserId
                            ?: "", ""))
                    openNewActivity("/app/WebActivity", bundle)
                } else {
                    val mediaType = creatorActions[position].retweetInfo?.activityInfo?.mediaType
                    if ("0" == mediaType) {
                        val bundle = Bundle()
                        bundle.putString(
                            "webUrl", String.format(
                                Constants.amberWebUrl(), creatorActions[position].retweetInfo?.activityInfo?.amberId
                            )
                        )
                        openNewActivity("/app/WebActivity", bundle)
                    } else if ("1" == creatorActions[position].retweetInfo?.activityInfo?.mediaType) {
                        val bundle = Bundle()
                        bundle.putString(
                            "webUrl", String.format(
                                com.valmelio.businessmudule.utils.Constants.H5_PROGRAM_DYNAMIC_DETAIL_FOR_IMG, creatorActions[position].retweetInfo?.activityInfo?.amberId
                            )
                        )
                        openNewActivity("/app/WebActivity", bundle)
                    }
                }

            }
            R.id.tag_item_pass_click -> {
                var specialUserId = ""
                var specialId = ""
                when {
                    "4" == creatorActions[position].sourceType -> {
                        specialUserId = creatorActions[position].retweetSpecialUserId ?: ""
                        specialId = creatorActions[position].retweetSpecialId ?: ""
                    }
                    "6" == creatorActions[position].sourceType -> {
                        specialUserId = creatorActions[position].recommendSpecialUserId ?: ""
                        specialId = creatorActions[position].recommendSpecial?.specialInfo?.specialId
                            ?: ""
                    }
                }
                val bundle = Bundle()
                bundle.putString("webUrl", String.format(com.valmelio.businessmudule.utils.Constants.H5_PASS_LOOK_CHANNEL_HAS_SHARE_ID_URL, specialId, specialUserId, ""))
                openNewActivity("/app/WebActivity", bundle)
            }
            R.id.tag_item_person_click -> {
                var userId = ""
                when (creatorActions[position].sourceType) {
                    "4" -> userId = creatorActions[position].retweetSpecialUserId ?: ""
                    "5" -> userId = creatorActions[position].retweetUaUserId ?: ""
                    "6" -> userId = creatorActions[position].recommendSpecialUserId ?: ""
                }
                if (!TextUtils.isEmpty(userId)) {
                    val bundle = Bundle()
                    bundle.putString("queryUserID", userId)
                    openNewActivity("/ArtistModule/ArtistInfoPageActivity", bundle)
                }
            }
            R.id.item_btn_more -> {
                // true means the row belongs to the pinned list, so pin and delete act on
                // creatorActions.
                showPinDialog(position, true)
            }
            R.id.tv_content_click_view -> {
                showTextDetailDialog(creatorActions[position])
            }
            else -> {
            }
        }
    }

    /**
     * item点击事件完成
     */
    fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // This message reaches this fragment's own onMessageEvent, whose handler.post runs
        // handleJsEvent after this click finishes, arming hasLoaded.
        EventBus.getDefault().post(JSInterfaceEvent("no_refresh_item_dynamic"))
        // sourceType decides the target: "7" and "8" deal pages, "3" Weibo, "6" a recommended
        // pass, "0" a music player or media page, anything else the post detail.
        if ("7" == actionList[position].sourceType) {
            openWebPage(
                String.format(
                    com.valmelio.businessmudule.utils.Constants.H5_QG_DETAIL_PAGE, actionList[position].specialDeal?.id,
                    actionList[position].specialDeal?.specialId
                )
            )
        } else if ("8" == actionList[position].sourceType) {
            openWebPage(String.format(com.valmelio.businessmudule.utils.Constants.H5_RESALE_ORDER_DETAIL_PAGE, actionList[position].specialDeal?.id))
        } else if ("3" == actionList[position].sourceType) {
            val weiboId = actionList[position].weiboInfo?.weiboId
            if (isWeiboInstalled(requireContext()) && !TextUtils.isEmpty(weiboId)) {
                openWeiboDetail(weiboId ?: "")
            } else {
                actionList[position].weiboInfo?.jumpLink?.let {
                    var url = it
                    if (!url.startsWith("http")) {
                        url = "https://$url"
                    }
                    try {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        val content_url: Uri = Uri.parse(url)
                        intent.data = content_url
                        intent.setDataAndType(content_url, "text/html")
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else if ("6" == actionList[position].sourceType) {
            val bundle = Bundle()
            bundle.putString("webUrl",
                String.format(com.valmelio.businessmudule.utils.Constants.H5_PASS_LOOK_CHANNEL_HAS_SHARE_ID_URL, actionList[position].recommendSpecial?.specialInfo?.specialId
                    ?: "", actionList[position].recommendSpecialUserId
                    ?: "", ""))
            openNewActivity("/app/WebActivity", bundle)
        } else if ("0" == actionList[position].sourceType && "4" == actionList[position].categoryType) {
            val bundle = Bundle()
            bundle.putString("compositionId", actionList[position].albumCompId)
            bundle.putInt("position", 0)
            bundle.putString("amberId", actionList[position].amberId)
            ARouter.getInstance().build("/MusicPlayerModule/MusicPlayerActivity").with(bundle).navigation()
        } else if ("0" == actionList[position].sourceType && "0" == actionList[position].amberMediaType) {
            val bundle = Bundle()
            bundle.putString(
                "webUrl", String.format(
                    Constants.amberWebUrl(), actionList[position].amberId
                )
            )
            openNewActivity("/app/WebActivity", bundle)
        } else if ("0" == actionList[position].sourceType && "1" == actionList[position].amberMediaType) {
            val bundle = Bundle()
            bundle.putString(
                "webUrl", String.format(
                    com.valmelio.businessmudule.utils.Constants.H5_PROGRAM_DYNAMIC_DETAIL_FOR_IMG, actionList[position].amberId
                )
            )
            openNewActivity("/app/WebActivity", bundle)
        } else {
            // The detail screen gets this data position and needCallBack true; the field
            // needCallBack false makes its later messages patch actionList.
            hasLoaded = true
            needCallBack = false
            val bundle = Bundle()
            bundle.putString("dynamicID", actionList[position].id)
            bundle.putInt("position", position)
            bundle.putBoolean("needCallBack", true)
            openNewActivity("/ArtistModule/DynamicDetailActivity", bundle)
        }
    }

    // members from ArtistDynamicFragment.11.kt
    private var pageFrom = 0
    private var needReload = false
    private var isShowing = true

    private fun onDynamicItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Positions from the pinned list index creatorActions.
        val actionList = creatorActions
        EventBus.getDefault().post(JSInterfaceEvent("no_refresh_item_dynamic"))
        if ("7" == actionList[position].sourceType) {
            openWebPage(
                String.format(
                    com.valmelio.businessmudule.utils.Constants.H5_QG_DETAIL_PAGE,
                    actionList[position].specialDeal?.id,
                    actionList[position].specialDeal?.specialId
                )
            )
        } else if ("8" == actionList[position].sourceType) {
            openWebPage(
                String.format(
                    com.valmelio.businessmudule.utils.Constants.H5_RESALE_ORDER_DETAIL_PAGE,
                    actionList[position].specialDeal?.id
                )
            )
        } else if ("3" == actionList[position].sourceType) {
            val weiboId: String? = actionList[position].weiboInfo?.weiboId

            if (isWeiboInstalled(requireContext()) && !TextUtils.isEmpty(weiboId)) {
                openWeiboDetail(weiboId ?: "")
            } else {
                var jumpLink = actionList[position].weiboInfo?.jumpLink
                if (jumpLink != null) {
                    if (!jumpLink.startsWith("http")) {
                        jumpLink = "https://$jumpLink"
                    }
                    try {
                        val intent = Intent().apply {
                            action = "android.intent.action.VIEW"
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            val content_url = Uri.parse(jumpLink)
                            data = content_url
                            setDataAndType(content_url, "text/html")
                        }
                        startActivity(intent)
                    } catch (exp: Exception) {
                        exp.printStackTrace()
                    }
                }
            }
        } else if ("6" == actionList[position].sourceType) {
            openWebPage(
                String.format(
                    com.valmelio.businessmudule.utils.Constants.H5_PASS_LOOK_CHANNEL_HAS_SHARE_ID_URL,
                    actionList[position].recommendSpecial?.specialInfo?.specialId ?: "",
                    actionList[position].recommendSpecialUserId ?: "",
                    ""
                )
            )
        } else if ("0" == actionList[position].sourceType
            && "4" == actionList[position].categoryType
        ) {
            val bundle = Bundle()
            bundle.apply {
                putString(
                    "compositionId", actionList[position].albumCompId
                )
                putInt("position", 0)
                putString(
                    "amberId", actionList[position].amberId
                )
            }
            ARouter.getInstance().build("/MusicPlayerModule/MusicPlayerActivity").with(bundle).navigation()
        } else if ("0" == actionList[position].sourceType
            && "0" == actionList[position].amberMediaType
        ) {
            openWebPage(
                String.format(
                    Constants.amberWebUrl(),
                    actionList[position].amberId
                )
            )

        } else if ("0" == actionList[position].sourceType
            && "1" == actionList[position].amberMediaType
        ) {
            openWebPage(
                String.format(
                    com.valmelio.businessmudule.utils.Constants.H5_PROGRAM_DYNAMIC_DETAIL_FOR_IMG,
                    actionList[position].amberId
                )
            )
        } else {
            // needCallBack true makes later messages from the detail screen patch creatorActions
            // at this position.
            hasLoaded = false
            needCallBack = true
            val bundle = Bundle()
            bundle.apply {
                putString("dynamicID", actionList[position].id)
                putInt("position", position)
                putBoolean("needCallBack", true)
            }
            openNewActivity("/ArtistModule/DynamicDetailActivity", bundle)
        }

    }

    /**
     * Reads the program list from home data, the same list updateProgramList copied into the
     * adapter, so positions match. creatorId is passed only for recommended programs.
     */
    private fun onProgramItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val creatorInfo = getViewModel().creatorHomePageInfo.value as CreatorHomePageInfo?
        if (creatorInfo != null) {
            val programList: ArrayList<ItemCreatorPassEntity>? = creatorInfo.programList
            if (programList != null) {
                val bundle = Bundle()
                bundle.putString(
                    "webUrl",
                    String.format(
                        com.valmelio.businessmudule.utils.Constants.H5_PASS_LOOK_CHANNEL_HAS_SHARE_ID_URL,
                        programList[position].specialId,
                        programList[position].userId,
                        if ("true" == programList[position].recommendFlag) {
                            creatorId
                        } else {
                            ""
                        }
                    )
                )
                openNewActivity(
                    "/app/WebActivity",
                    bundle
                )
            }
        }
    }

    /**
     * Stops both timers so they no longer tick, unregisters from EventBus as registered in
     * initData, and saves the last creator.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer2?.cancel()
        countDownTimer2 = null
        EventBus.getDefault().unregister(this)
        saveLastCreatorId()
        super.onDestroy()
    }

    /**
     * isShowing lets onResume skip work while the fragment is hidden; showing it again reloads
     * everything.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isShowing = !hidden
        if (!hidden) {
            loadCreatorData()
            pageFrom = 0
            var actionEntity =
                getViewModel().subscribeStatus.value as CreatorSubscribeEntity?
            if (
                pageFrom == 1 && actionEntity?.subStatus ?: null == "false" &&
                creatorId != UserUtils.getLoginInfo()?.id ?: null
            ) {
                headerBinding.tvTip.visibility = View.VISIBLE
            } else {
                headerBinding.tvTip.visibility = View.GONE
            }
            mBinding.btnMySubscribe.visibility =
                if (actionEntity?.status ?: null != "0" &&
                    actionEntity != null &&
                    mBinding.topLayout.visibility != View.VISIBLE &&
                    creatorId != UserUtils.getLoginInfo()?.id ?: null &&
                    pageFrom == 1
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            mBinding.subscribeLayout.visibility =
                if (actionEntity?.status == "0" &&
                    mBinding.topLayout.visibility != View.VISIBLE &&
                    creatorId != UserUtils.getLoginInfo()?.id ?: null &&
                    pageFrom == 1
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            onEmptyHook()
        }
    }

    /**
     * Order matters: the hidden check, then the one-time skip after opening another screen, then a
     * reload, then the payment check.
     */
    override fun onResume() {
        super.onResume()
        if (!isShowing) return
        if (hasLoaded) {
            hasLoaded = false
            return
        }
        // A first load runs at once; later returns post clearCacheAndReload so it runs after
        // resume completes.
        if (getViewModel().creatorHomePageInfo.value == null) {
            loadCreatorData()
        } else {
            handler.post {
                clearCacheAndReload(this@ArtistDynamicFragment)
            }
        }
        // After a payment starts, the order id stored in orderPayInfo is checked once on return.
        val s = getViewModel().orderPayInfo.value
        if (payStarted && !TextUtils.isEmpty(s?.second)) {
            getViewModel().checkPaymentStatus(s?.second ?: "")
            payStarted = false
        }


        pageFrom = 0
        var actionEntity = getViewModel().subscribeStatus.value as CreatorSubscribeEntity?
        if (
            pageFrom == 1 && actionEntity?.subStatus ?: null == "false" &&
            creatorId != UserUtils.getLoginInfo()?.id ?: null
        ) {
            headerBinding.tvTip.visibility = View.VISIBLE
        } else {
            headerBinding.tvTip.visibility = View.GONE
        }


        mBinding.btnMySubscribe.visibility =
            if (actionEntity?.status ?: null != "0" && actionEntity != null &&
                mBinding.topLayout.visibility != View.VISIBLE &&
                creatorId != UserUtils.getLoginInfo()?.id ?: null &&
                pageFrom == 1
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        mBinding.subscribeLayout.visibility =
            if (actionEntity?.status ?: null == "0" &&
                mBinding.topLayout.visibility != View.VISIBLE &&
                creatorId != UserUtils.getLoginInfo()?.id ?: null &&
                pageFrom == 1
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // With the top area open the hook is skipped.
        if (mBinding.topLayout.visibility == View.VISIBLE) return

        onEmptyHook()
    }

    /**
     * The web URL gets the pass's specialId and owner id, plus creatorId only when the pass is
     * recommended.
     */
    fun onTopPassClick(view: View) {
        val creatorInfo = getViewModel().creatorHomePageInfo.value as CreatorHomePageInfo?
        if (creatorInfo != null) {
            if (creatorInfo.topPassInfo != null) {
                val bundle = Bundle()
                bundle.putString(
                    "webUrl",
                    String.format(
                        com.valmelio.businessmudule.utils.Constants.H5_PASS_LOOK_CHANNEL_HAS_SHARE_ID_URL,
                        creatorInfo.topPassInfo?.specialId,
                        creatorInfo.topPassInfo?.userInfo?.userId,
                        if ("true" == creatorInfo.topPassInfo?.recommendFlag) {
                            creatorId
                        } else {
                            ""
                        }
                    )
                )
                openNewActivity(
                    "/app/WebActivity",
                    bundle
                )
            }
        }
    }

    fun requestSubscribe(userId: String, channelId: String) {
        // A logged-out user makes this return without a request.
        val loginInfo = UserUtils.getLoginInfo() ?: return
        getViewModel().subscribeCreator(
            loginInfo.id,
            userId,
            channelId,
            false
        )
    }

    /**
     * Every web page in this fragment opens through the same route with the URL under "webUrl".
     */
    fun openWebPage(url: String) {
        val bundle = Bundle()
        bundle.putString("webUrl", url)
        openNewActivity(
            "/app/WebActivity",
            bundle
        )
    }

    // members from ArtistDynamicFragment.12.kt

    private var cachedActionList: ArrayList<ItemCreatorAction>? = null

    private var moveSlop = 0

    private var startX = 0f

    private var creatorList = ArrayList<ChannelListEntityForData>()

    private var typeCount = 0

    private lateinit var shareHelper: ShareHelper

    /**
     * Builds the header tab bar from tabTitles; updateButtonVisibility calls it whenever the
     * titles change.
     */
    private fun initTabNavigator(): CommonNavigator {
        return CommonNavigator(requireContext()).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getTitleView(context: Context, index: Int): ColorTransitionPagerTitleView {
                    return ColorTransitionPagerTitleView(context).apply {
                        textSize = 16f
                        selectedColor = ContextCompat.getColor(context, R.color.color_3D3D3D)
                        normalColor = ContextCompat.getColor(context, R.color.color_333333)
                        text = tabTitles[index]
                        setOnClickListener {
                            headerBinding.magicIndicator.onPageSelected(index)
                            headerBinding.magicIndicator.onPageScrolled(index, 0f, 0)
                            // A tab click also reloads: the index becomes lastId, paging restarts
                            // at page 1, and loadCreatorInfo fetches home data and the feed for
                            // that tab.
                            lastId = index.toString()
                            pageNum = 1
                            firstLoad = true
                            needCallBack = false
                            selectedTabIndex = index
                            subscribeState = index
                            // loadCreatorInfo is used here, so pinned posts, subscription status
                            // and side lists are not fetched again.
                            loadCreatorInfo()
                            // showSubscribe
                            val data = viewModel.subscribeStatus.value

                            headerBinding.tvTip.visibility =
                                if (subscribeState == 1 && data?.subStatus == "false" && creatorId != UserUtils.getLoginInfo()?.id
                                )
                                    View.VISIBLE
                                else
                                    View.GONE

                            mBinding.subscribeLayout.visibility =
                                if (data != null && data.status == "0" && mBinding.topLayout.visibility != View.VISIBLE && creatorId != UserUtils.getLoginInfo()?.id
                                    && subscribeState == 1
                                )
                                    View.VISIBLE
                                else
                                    View.GONE

                            mBinding.btnMySubscribe.visibility =
                                if (data != null && data.status != "0" && mBinding.topLayout.visibility != View.VISIBLE && creatorId != UserUtils.getLoginInfo()?.id
                                    && subscribeState == 1
                                )
                                    View.VISIBLE
                                else
                                    View.GONE
                        }
                    }
                }

                // Indicator line: 4 px tall, rounded, in the accent colour.
                override fun getIndicator(context: Context?): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        lineHeight = 4f
                        setColors(ContextCompat.getColor(context!!, R.color.color_EEB455))
                        mode = 1
                        roundRadius = 4f
                    }
                }

                // The count follows tabTitles, so a second tab appears only when artistOpenStatus
                // is "1".
                override fun getCount(): Int {
                    return tabTitles.size
                }

            }
        }
    }

    /**
     * The dialog returns a plan index and whether to renew automatically; only plans with a price
     * and open_status "1" are offered.
     */
    private fun showSubscribeDialog(subData: CreatorSubscribeEntity) {
        val subscribeCreatorDialog = SubscribeCreatorDialog(requireActivity())
        subscribeCreatorDialog.setOnConfirmListener { position, isRecurring ->
            val type = when (position) {
                0 -> "month"
                1 -> "quarter"
                2 -> "year"
                else -> ""
            }
            showLoadingView()
            viewModel.subscribeCreator(
                UserUtils.getLoginInfo()?.id ?: "",
                creatorId,
                type,
                isRecurring
            )
        }
        XPopup.Builder(requireActivity())
            .popupWidth(-1)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .isDestroyOnDismiss(true)
            .asCustom(
                subscribeCreatorDialog
            )
            .show()

        // e.g. with month and year open and quarter closed, typeList is [0, 2] and quarterInfo is
        // null.
        val typeList = ArrayList<Int>()
        val monthInfo = subData.monthInfo?.let {
            if (it.price != null && it.open_status == "1") {
                typeList.add(0)
                Pair(it.price ?: "", it.avg_price ?: "")
            } else
                null
        }
        val quarterInfo = subData.quarterInfo?.let {
            if (it.price != null && it.open_status == "1") {
                typeList.add(1)
                Pair(it.price ?: "", it.avg_price ?: "")
            } else
                null
        }
        val yearInfo = subData.yearInfo?.let {
            if (it.price != null && it.open_status == "1") {
                typeList.add(2)
                Pair(it.price ?: "", it.avg_price ?: "")
            } else
                null
        }

        subscribeCreatorDialog.bindSubscribeTypes(typeList, monthInfo, quarterInfo, yearInfo)
    }

    /**
     * Picks a subscribed creator from channelList, resets the tab to 0 and reloads only when the
     * id differs; the last viewed id is saved in every case.
     */
    internal fun selectUser(position: Int) {
        artistId = ""
        mBinding.closeView.performClick()
        val userId = channelList[position].userId ?: ""
        subscribeState = 0
        if (!TextUtils.isEmpty(userId) && creatorId != userId) {
            creatorId = userId
            lastId = "0"
            selectedTabIndex = 0
            needCallBack = false
            loadCreatorData()
        }

        saveLastCreatorId()


    }

    /**
     * Opens the Weibo app's detail link for the given id; no fallback here if the intent fails.
     */
    private fun openWeiboDetail(weiboId: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("sinaweibo://detail?mblogid=$weiboId")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        requireActivity().startActivity(intent)
    }

    private fun updateRefreshState() {
        // Both animations are finished because this runs after refreshes, load mores and errors
        // alike.
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        // The first branch runs once filterType reaches followedTotalPage; equal counts as
        // reached, e.g. 3 of 3.
        if (filterType >= followedTotalPage) {
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.refreshLayout.setEnableLoadMore(true)
            mBinding.refreshLayout.setNoMoreData(false)
        }
    }

    /**
     * Same switch as selectUser, reading from channelListB; the visibility checks below see
     * subscribeState 0, so all three controls end hidden.
     */
    internal fun selectChannelUser(position: Int) {
        artistId = ""
        mBinding.closeView.performClick()
        val userId = channelListB[position].userId ?: ""
        subscribeState = 0
        if (!TextUtils.isEmpty(userId) && creatorId != userId) {
            creatorId = userId
            lastId = "0"
            selectedTabIndex = 0
            needCallBack = false
            loadCreatorData()
        }

        saveLastCreatorId()

        val data = viewModel.subscribeStatus.value

        headerBinding.tvTip.visibility =
            if (subscribeState == 1 && data?.subStatus == "false" && creatorId != UserUtils.getLoginInfo()?.id
            )
                View.VISIBLE
            else
                View.GONE

        mBinding.btnMySubscribe.visibility =
            if (data != null && data.status != "0" && mBinding.topLayout.visibility != View.VISIBLE && creatorId != UserUtils.getLoginInfo()?.id
                && subscribeState == 1
            )
                View.VISIBLE
            else
                View.GONE

        mBinding.subscribeLayout.visibility =
            if (data != null && data.status == "0" && mBinding.topLayout.visibility != View.VISIBLE && creatorId != UserUtils.getLoginInfo()?.id
                && subscribeState == 1
            )
                View.VISIBLE
            else
                View.GONE
    }

    /**
     * Subtracts the header offset, e.g. with one header row, position 3 reads myCreators[2].
     */
    internal fun selectCreatorUser(position: Int) {
        artistId = ""
        mBinding.closeView.performClick()
        subscribeState = 0
        // Adapter positions include its header views
        val userId = myCreators[position - (adapter?.headerLayoutCount ?: 0)].userId ?: ""
        if (!TextUtils.isEmpty(userId) && creatorId != userId) {
            creatorId = userId
            lastId = "0"
            selectedTabIndex = 0
            needCallBack = false
            loadCreatorData()
        }

        saveLastCreatorId()

        val data = viewModel.subscribeStatus.value

        headerBinding.tvTip.visibility =
            if (subscribeState == 1 && data?.subStatus == "false" && creatorId != UserUtils.getLoginInfo()?.id
            )
                View.VISIBLE
            else
                View.GONE

        mBinding.btnMySubscribe.visibility =
            if (data != null && data.status != "0" && mBinding.topLayout.visibility != View.VISIBLE && creatorId != UserUtils.getLoginInfo()?.id
                && subscribeState == 1
            )
                View.VISIBLE
            else
                View.GONE

        mBinding.subscribeLayout.visibility =
            if (data != null && data.status == "0" && mBinding.topLayout.visibility != View.VISIBLE && creatorId != UserUtils.getLoginInfo()?.id
                && subscribeState == 1
            )
                View.VISIBLE
            else
                View.GONE
    }

    // members from ArtistDynamicFragment.13.kt
    private var selectedPageNum: Int = 0
    private lateinit var actionViewModel: Lazy<ArtistInfoPageViewModel>
    /**
     * Another name for dynamicTopAdapter; handleJsEvent notifies the pinned list through it.
     */
    @JvmName("topDynamicAdapter") private fun getUserInfoModel(): CreatorActionAdapter = dynamicTopAdapter
    private var skipPendingCreator: Boolean = false
    private fun getLayoutBinding(): LayoutViewBinding = headerLazy.value
    private var isHeaderShown: Boolean = false
    private var pagingY: Float = 0.0f
    private var channelListOffset: Float = 0.0f
    private var userInfoLoaded: Boolean = false
    /**
     * Returns the same view model as the viewModel field.
     */
    private fun getViewModel(): ArtistInfoPageViewModel = viewModel
    private val getCreatorBinding: CreatorBinding get() = headerViewTopDynamic
    private var isExpanded: Boolean = false


    override fun createBinding(): ArtistDynamicBinding {
        return ArtistDynamicBinding.inflate(layoutInflater)
    }

    /**
     * Back-to-top clicks tabDynamic.
     */
    private fun onRefreshClick(view: View) {
        mBinding.tabDynamic.performClick()
    }

    /**
     * Own-page share clicks btnCreatorPageShare.
     */
    private fun onShowOwnClick(view: View) {
        mBinding.btnCreatorPageShare.performClick()
    }


    /**
     * Full reload: settles creatorId, then requests home data, side lists, subscription status,
     * the share QR code, the pinned posts and the feed's first page for the current tab.
     */
    private fun loadCreatorData() {
        if (!skipPendingCreator) {
            //这里尝试取出关联id -> （outsideId,creatorId）
            val info = CreatorPassUtils.getCreatorPair(
                com.valmelio.commonlibrary.base.BaseApplication.holder.getInstanceOrNull()?.getSavedProcessName()
            )
            if (info == null) {
                val previousId = SPUtils.mInstance.getString("previous_look_creator_id")
                if (TextUtils.isEmpty(creatorId)) {
                    creatorId = when {
                        TextUtils.isEmpty(previousId) -> {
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
                    // A non-empty first value is reported as the share relation and kept as
                    // artistId.
                    info.first.takeIf { !TextUtils.isEmpty(it) }?.apply {
                        getViewModel().reportShareRelation(info.first, info.second)
                        artistId = info.first
                    }
                    saveLastCreatorId()
                    com.valmelio.commonlibrary.base.BaseApplication.holder.getInstanceOrNull()?.clearProcessName()
                }
            }

        }

        getViewModel().loadHomePageInfo(creatorId)
        getViewModel().loadMySubscribedCreators(1, 9)
        getViewModel().loadFollowedCreators(1, 9)
        pageNum = 1
        getViewModel().loadSubscriptionStatus(creatorId)
        // The QR link uses the creator id and the login id, or an empty string when logged out.
        getViewModel().createQrCode(
            String.format(
                Constants.getCreatorShareUrl(),
                creatorId,
                UserUtils.getLoginInfo()?.id.orEmpty()
            )
        )

        // Blocks feed load more until the first page of this creator arrives.
        getPageSize = true
        getViewModel().loadTopDynamicList(creatorId, lastId)
        getViewModel().loadDynamicList(creatorId, pageNum, pageSize, lastId)
    }

    private fun onBackClick(view: View) {
        activity?.finish()
    }

    private fun openHotSearch(view: View) {
        ARouter.getInstance().build("/ArtistModule/HotSearchActivity").navigation()
    }

    private fun openEditPersonInfo(view: View) {
        ARouter.getInstance().build("/MineModule/EditPersonInfoActivity").navigation()
    }


    private fun onShareOwnPageClick(
        shareInfo: Share, shareOwnPage: ShareOwnPageBinding,
        view: View,
    ) {
        // Lets the user edit the poster title; ShareOwnTitleInput writes the result into the card.
        requireActivity().onEditPosterTextListener(
            shareInfo.title, 90,
            callBack = ShareOwnTitleInput(shareOwnPage, shareInfo)
        )
    }

    fun onEmptyHook() {
    }

    /**
     * Handed on through the main handler, so handleJsEvent runs after the posting code returns,
     * even when the post came from this fragment.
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

    /**
     * Runs on the main thread, posted from saveBitmap.
     */
    private fun showSaveSuccessToast() {
        Toast.makeText(requireActivity(), "已保存到相册！", Toast.LENGTH_SHORT).show()
    }

    /**
     * Same switch as selectCreatorUser for the focus list, but it resets through tabDynamic; with
     * subscribeState just set to 0, all three controls end hidden.
     */
    internal fun updateCreatorHeader(position: Int) {
        artistId = ""
        mBinding.tabDynamic.performClick()
        val id = focusCreatorList[position].userId.orEmpty()
        subscribeState = 0
        if (id.isNotEmpty() && creatorId != id) {
            creatorId = id
            lastId = "0"
            selectedTabIndex = 0
            needCallBack = false
            loadCreatorData()
        }
        saveLastCreatorId()
        val subValue: CreatorSubscribeEntity? = getViewModel().subscribeStatus.value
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

    /**
     * Opens a WeChat mini program payment page whose path carries the login id, the amount and the
     * order id; onResume checks the result through payStarted.
     */
    private fun startWechatPay(totalAmount: String, orderId: String) {
        MiniProgramLauncher.launch(
            BaseApplication.getInstance(),
            "page/appPay/appPay?from=APP&userUuid=${UserUtils.getLoginInfo()?.id}&payOS=android&totalAmount=$totalAmount&buyOrder=$orderId&mothod=subscription&targetSys=WXPay"
        )
    }
}
