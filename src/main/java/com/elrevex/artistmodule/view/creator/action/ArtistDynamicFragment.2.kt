package com.elrevex.artistmodule.view.creator.action

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ChannelListEntityForData
import com.elrevex.artistmodule.entity.CreatorTopPassEntity
import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.artistmodule.entity.Share
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.entity.JSInterfaceEvent
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.SPUtils
import com.elrevex.resourcelib.utils.UserUtils
import com.luck.picture.lib.utils.ValueOf
import com.valmelio.commonlibrary.base.BaseApplication
import creator.CreatorGroupAdapter
import creator.CreatorListAdapter
import creator.CreatorPassUtils
import adapter.CreatorActionAdapter
import databinding.ArtistDynamicBinding
import java.text.SimpleDateFormat
import java.util.Date
import json.WechatShareInfo
import kotlin.jvm.internal.Ref
import listener.OnLoadMoreListener
import listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import refresh.RefreshLayout

class ArtistDynamicFragment : BaseFragment<ArtistDynamicBinding>(), PlatformActionListener, OnLoadMoreListener, OnRefreshListener {

    companion object {

        /**
         * 隐藏关注创作者切换列表
         */
        fun hideGroupList(
            fragment: ArtistDynamicFragment,
            view: View,
        ) {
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
            // Sets the supported-list mode and filter before loading, so loadPassPage calls
            // loadSupportedCreators.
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
            when (event.type) {
                "refresh_item_dynamic" -> {
                    // Refresh, delete and search events are ignored until
                    // "no_refresh_item_dynamic" has set hasLoaded.
                    if (!fragment.hasLoaded) {
                        return
                    }

                    try {
                        // All fields, including position, are read before any item is written. A
                        // missing key or bad JSON throws here and leaves the item unchanged.
                        val currentItemJson = WechatShareInfo(event.value)
                        val likeFlagStr = currentItemJson.getString("likeFlag")
                        val likeCountStr = currentItemJson.getString("likeCount")
                        val reportFlagStr = currentItemJson.getString("reportFlag")
                        val commentCountStr = currentItemJson.getString("commentCount")
                        val position = currentItemJson.getInt("position")

                        // needCallBack picks which list the position refers to: creatorActions
                        // when set, otherwise actionList. It is cleared after one use, so only the
                        // first refresh event after it is set goes to creatorActions.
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

                            // Rows before the list items are headers, so the list index is shifted
                            // by headerLayoutCount to reach the adapter position. With one header,
                            // item 3 is adapter row 4.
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
                        fragment.needCallBack = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                "choose_search_creator" -> {
                    if (!fragment.hasLoaded) {
                        return
                    }

                    fragment.artistId = ""
                    val creatorId = event.value ?: ""
                    fragment.mBinding.searchButton.performClick()
                    fragment.subscribeState = 0

                    // Choosing the creator already shown, or an empty id, neither reloads nor
                    // saves.
                    if (!TextUtils.isEmpty(creatorId) && fragment.creatorId != creatorId) {
                        fragment.creatorId = creatorId
                        fragment.loadCreatorData()
                        fragment.saveLastCreatorId()
                    }
                    // After a search choice, hasLoaded stays false until the next
                    // "no_refresh_item_dynamic" event, so item updates in between are dropped.
                    fragment.hasLoaded = false
                }

                "update_auction_price" -> {
                    // Returns silently until page info and a top pass have loaded.
                    val uiState = fragment.getViewModel().homePageInfo.value
                        ?: return

                    val pass = uiState.topPassInfo ?: return
                    val json = WechatShareInfo(event.value.toString())
                    val specialId = json.optString("special_id", "")

                    // Price updates for any pass other than the current top pass are ignored.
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

                    if ("crowdFunding" == salesMethod) {
                        val status = json.optString("status", "")

                        // When a crowdfunding round opens or closes, the whole page is reloaded
                        // rather than patched in place.
                        if ("open" == status || "close" == status) {
                            fragment.loadCreatorData()
                            return
                        }

                        val crowdFundingTotalCount = pass.crowdFundingTotalCount?.toInt() ?: 0
                        try {
                            val sell = ValueOf.toInt(sellQty ?: "0")

                            // Progress is sold over crowdfunding total: 30 sold of 120 gives 0.25.
                            // If anything in this block throws, the bar resets to 0.
                            fragment.getHeaderBinding().saleProgressLayout.saleProgress.progress =
                                sell * 1F / crowdFundingTotalCount
                            fragment.getHeaderBinding().saleProgressLayout.soldCountText.text =
                                "已团 $sell"
                        } catch (e: Exception) {
                            fragment.getHeaderBinding().saleProgressLayout.saleProgress.progress = 0F
                        }
                        return
                    } else {
                        try {
                            // Fields are set in order. If a parse throws partway, the earlier
                            // fields keep their new values and the header is still rebound below.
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
                    if (!fragment.hasLoaded) {
                        return
                    }
                    try {
                        // A missing value becomes -1, which the check below treats as nothing to
                        // delete.
                        val position = ValueOf.toInt(event.value ?: "-1")

                        if (position >= 0) {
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
                    fragment.hasLoaded = true
                }
            }
        }

        fun clearCacheAndReload(fragment: ArtistDynamicFragment) {
            BaseApplication.holder.instance.initProcessName()
            fragment.loadCreatorData()
        }
    }

    val viewModel: ArtistInfoPageViewModel by viewModels()
    val creatorViewModel: ArtistInfoPageViewModel by viewModels()

    var isRefreshing = false
    var isSupportedList = false
    var isCreatorFixed = false
    var subscribeState = 0
    var countDownTimer: CountDownTimer? = null
    var channelList: ArrayList<ChannelListEntityForData> = arrayListOf()
    var focusCreatorList: ArrayList<ChannelListEntityForData> = arrayListOf()
    var dynamicAdapter: CreatorActionAdapter? = null
    var creatorListAdapter: CreatorListAdapter? = null
    var accountAdapter: CreatorGroupAdapter? = null
    var hasLoaded = false
    var pageNum = 1
    var actionList: ArrayList<ItemCreatorAction> = ArrayList()
    var firstLoad = true
    var needCallBack = false

    var artistId: String? = null
    lateinit var creatorActions: ArrayList<ItemCreatorAction>
    var itemCount = 0
    var creatorId = ""
    var touchStartY = 0f
    var listOffset = 0
    var canDrag = false
    var filterType = 0
    var followPage = 0
    var lastId = "0"
    var pageSize = 20
    var hasMore = true

    lateinit var countdownFormat: SimpleDateFormat
    var progressTotal = 0f

    /**
     * 加载创作者信息
     */
    fun loadCreatorInfo() {
        // A fixed creator skips id resolution and just reloads the current creatorId.
        if (!isCreatorFixed) {
            val pair = CreatorPassUtils.getCreatorPair(this, BaseApplication.holder.instance.getProcessName())
            // Without a pair, the id comes from the current creatorId, then the saved last-viewed
            // id, then a default chosen by API environment.
            if (pair == null) {
                val spValue = SPUtils.instance.getString("previous_look_creator_id")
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
                // The pair replaces creatorId when none is set or it differs. An identical id
                // leaves the state and the saved id untouched.
                if (TextUtils.isEmpty(creatorId) || pair.second != creatorId) {
                    creatorId = pair.second

                    // artistId and the view-model ids are only set when the pair carries a
                    // non-empty first value.
                    if (!TextUtils.isEmpty(pair.first)) {
                        getViewModel().setCreatorIds(
                            pair.first,
                            pair.second
                        )
                        artistId = pair.first
                    }
                    saveLastCreatorId()
                    BaseApplication.holder.instance.clearProcessName()
                }
            }
        }

        // Every load restarts at page 1, and the home page and dynamics are requested together.
        pageNum = 1
        isRefreshing = true
        getViewModel().loadCreatorHomePage(creatorId, lastId)
        getViewModel().loadCreatorDynamics(creatorId, pageNum, pageSize, lastId)
    }

    /**
     * 分页加载创作者列表
     */
    fun loadPassPage() {
        // isSupportedList decides which endpoint pages the list. filterType and followPage are
        // passed as they stand.
        if (isSupportedList) {
            getViewModel().loadSupportedCreators(filterType, followPage)
        } else {
            getViewModel().loadCreatorList(filterType, followPage)
        }
    }

    fun setFocusOnCreatorInfo() {
        creatorListAdapter = CreatorListAdapter(R.layout.artist_item_creator_list, focusCreatorList)

        getLayoutBinding().recyclerView.apply {
            layoutManager = object : LinearLayoutManager(requireContext()) {}
            adapter = creatorListAdapter
        }
        creatorListAdapter?.registerItemClickListener(CreatorItemClickListener(this))
    }

    fun getPassStatusText(passInfo: CreatorTopPassEntity): String {
        // An upcoming sale overrides both labels. Unknown method or status values give empty parts
        // around the space.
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
        var countdownText = ""

        // Any running countdown is cancelled first, so at most one timer exists per header bind.
        countDownTimer?.cancel()
        countDownTimer = null

        if ("true" == passInfo.beginStatus) {
            if ((passInfo.sellStartTime ?: 0L) > 0L) {
                // Time left until sale start. A start 90_000 ms from now gives 90_000, formatted
                // by countdownFormat.
                val countdownTime = (passInfo.sellStartTime ?: 0L) - Date().time
                startCountdown(countdownTime)
                countdownText = countdownFormat.format(countdownTime)
            }
        } else if (passInfo.salesMethod == "limitTime") {
            startCountdown(passInfo.remaind_timestamp ?: 0L)
            // Span of the limited-time window. A zero or negative span is clamped to 1 so the
            // division below never divides by zero.
            progressTotal =
                (passInfo.limit_close_timestamp ?: 0L) - (passInfo.start_timestamp
                    ?: 0L) + 0F
            if (progressTotal <= 0F) {
                progressTotal = 1F
            }

            // Elapsed fraction: a 3_600_000 ms window with 900_000 ms remaining gives 1 - 0.25 =
            // 0.75.
            getHeaderBinding().saleProgressLayout.saleProgress.progress =
                1 - (passInfo.remaind_timestamp ?: 0L) / progressTotal
            countdownText =
                countdownFormat.format(passInfo.remaind_timestamp ?: 0L).toString()
        } else if (passInfo.salesMethod == "packageOnline" || "packageOffline" == passInfo.salesMethod) {
            try {
                // Sold over limit: "40" of "100" gives 0.4. If this throws, the bar falls back to
                // 0.
                getHeaderBinding().saleProgressLayout.saleProgress.progress =
                    ValueOf.toFloat(passInfo.selled__quantity ?: "0") / ValueOf.toFloat(
                        passInfo.sellLimit ?: "0"
                    )
            } catch (e: Exception) {
                getHeaderBinding().saleProgressLayout.saleProgress.progress = 0F
            }

            // An ended package with nothing left shows a full bar and no text.
            if (passInfo.status == "useless" && passInfo.remaining_count == "0") {
                getHeaderBinding().saleProgressLayout.saleProgress.progress = 1F
                countdownText = ""
            } else {
                if (passInfo.status == "useful") {
                    countdownText = passInfo.remaining_count + "张"
                } else if (passInfo.status == "useless" && passInfo.remaining_count != null) {
                    // An ended package shows "仅剩N张" only while the remaining count is above zero;
                    // zero shows nothing.
                    countdownText = if (Integer.parseInt(passInfo.remaining_count!!) > 0) {
                        "仅剩" + passInfo.remaining_count + "张"
                    } else {
                        ""
                    }
                }
            }
        } else {
            try {
                getHeaderBinding().saleProgressLayout.saleProgress.progress =
                    ValueOf.toFloat(
                        passInfo.selled__quantity ?: "0"
                    ) / ValueOf.toFloat(
                        passInfo.sellLimit ?: "0"
                    )
            } catch (e: Exception) {
                getHeaderBinding().saleProgressLayout.saleProgress.progress = 0F
            }

            if ("normal" == passInfo.salesMethod) {
                countdownText = ""
            } else {
                // Non-normal methods show "sold/limit", e.g. "40/100". Normal passes show no
                // count.
                countdownText = passInfo.selled__quantity + "/" + passInfo.sellLimit
            }
        }

        return countdownText
    }

    /**
     * 保存最后浏览的创作者id
     */
    fun saveLastCreatorId() {
        // An empty id is never stored, so a previously saved creator survives.
        if (!TextUtils.isEmpty(creatorId)) {
            SPUtils.instance.putString("previous_look_creator_id", creatorId)
        }
    }

    /**
     * 构建分享信息
     */
    fun buildShareInfo(): Share? {
        val pageData = getViewModel().homePageInfo.value
        if (pageData != null) {
            val userInfo = pageData.userInfo?.userInfo
            if (userInfo != null) {
                // canDrag false uses first-person wording and true uses third-person; the
                // description below follows the same split.
                val title = if (!canDrag) "想了解我更多？戳" else "想了解Ta更多？戳"
                val imageUrl = userInfo.avatarurl ?: ""
                // The share URL template gets the creator id, then the logged-in user id, or empty
                // when nobody is logged in.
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

    override fun onRefresh(refreshLayout: RefreshLayout) {
        hasMore = false
        // Each pull-to-refresh moves filterType forward by one before reloading the pass list.
        filterType++
        loadPassPage()
    }

    /**
     * 保存bitmap
     */
    fun saveBitmapInBackground(bitmap: Bitmap) {
        // Saving runs off the calling thread so bitmap encoding does not block the UI.
        Thread {
            saveBitmap(bitmap, this)
        }.start()
    }

    /**
     * 根据滚动距离切换按钮状态
     */
    fun updateBottomMenuVisibility(offset: Int) {
        // The posted value is the string "true" or "false". The back button below uses the same
        // offset > touchStartY test, so both stay in step.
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
        // FloatRef holders let the touch lambda keep the start point across successive touch
        // events.
        val startX = Ref.FloatRef()
        val startY = Ref.FloatRef()

        mBinding.dragView.setOnTouchListener { view, event ->
            onDragTouch(this, startX, startY, view, event)
        }
    }
}
