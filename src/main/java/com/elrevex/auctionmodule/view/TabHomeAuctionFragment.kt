/*
 * Drives the auction home tab: one list whose header area stacks a slide banner, a
 * featured-auction card and the current lot's details above a list of further lots. Data arrives
 * through the view model's live values observed in initData, and those observers write into the
 * header bindings and adapters built in initView. Clicks and drags end in openNewActivity routes
 * or the web page route. State is reloaded on resume, on load-more and 1.5 s after the card's
 * timer ends. Live price pushes arrive as bus events, are parsed on a pool thread, then patch
 * either the featured lot or the matching list entry on the main thread.
 */
package com.elrevex.auctionmodule.view

import com.valmelio.resourcelib.ext.addUrlZipParams256
import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elrevex.auctionmodule.R
import com.elrevex.auctionmodule.dialog.StarUserConfirmDialog
import com.elrevex.auctionmodule.entity.AuctionInfoEntity
import com.elrevex.auctionmodule.entity.HomeHeaderEntity
import com.elrevex.auctionmodule.entity.ItemNewAuctionInfo
import com.elrevex.auctionmodule.entity.Slides
import com.elrevex.resourcelib.R as ResourceR
import com.elrevex.resourcelib.base.BaseFragment
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.SPUtils
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import com.valmelio.commonlibrary.base.BaseApplication
import com.youth.banner.listener.OnPageChangeListener
import kotlin.math.abs
import java.text.SimpleDateFormat
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import com.elrevex.auctionmodule.adapter.AuctionAdapter
import com.elrevex.auctionmodule.adapter.BannerAdapter
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.elrevex.auctionmodule.databinding.AmberBinding
import com.elrevex.auctionmodule.databinding.BannerBinding
import com.elrevex.auctionmodule.databinding.HeaderBinding
import com.elrevex.auctionmodule.databinding.TabHomeAuctionBinding
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.auctionmodule.viewmodel.TabHomeAuctionViewModel

class TabHomeAuctionFragment : BaseFragment<TabHomeAuctionBinding>(), OnLoadMoreListener {

    private var viewModel: TabHomeAuctionViewModel? = null
    /**
     * Inflated once in initView and added to the list adapter as headers, so every list position
     * is offset by the adapter's headerLayoutCount.
     */
    private var bannerBinding: BannerBinding? = null
    private var amberBinding: AmberBinding? = null
    private var headerBinding: HeaderBinding? = null
    private var bannerAdapter: BannerAdapter? = null
    private var auctionAdapter: AuctionAdapter? = null

    //拖拽动画
    private var dragHelper: SpringAnimation? = null

    /**
     * Filled in place by the observers and the push handlers; each change is followed by a notify
     * call so the adapters redraw.
     */
    private val slides = ArrayList<Slides>()
    private val auctionList = ArrayList<ItemNewAuctionInfo>()
    /**
     * format reads its argument as epoch milliseconds and prints only minutes and seconds, so
     * 95000 shows as 01:35 and anything past 59:59 wraps around.
     */
    private val timeFormat = SimpleDateFormat("mm:ss", Locale.CHINESE)

    // 拖拽回弹参数
    private val springConfig = SpringForce(0f).apply {
        // A damping ratio below 1 lets the dragged image overshoot before settling; the final
        // position 0 means zero horizontal translation.
        setDampingRatio(0.5f)
        setStiffness(200f)
    }

    override fun createBinding(): TabHomeAuctionBinding {
        return TabHomeAuctionBinding.inflate(layoutInflater)
    }


    /**
     * Registers on the bus first so onMessageEvent can receive price pushes; onDestroyView
     * unregisters. Ends by issuing the first state load for a logged-in user.
     */
    override fun initData() {
        EventBus.getDefault().register(this)

        viewModel = ViewModelProvider(this)[TabHomeAuctionViewModel::class.java]

        // 顶部轮播区域数据更新
        viewModel?.homeHeader?.observe(this) { header ->
            try {
                // A failure while rebuilding the slides is printed and swallowed, so a bad header
                // payload does not escape the observer.
                applyTopSlides(header)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // 当前藏品信息
        viewModel?.auctionInfo?.observe(this) {
            // Each new lot value closes both refresh indicators; this is how a load-more started
            // in onLoadMore ends.
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            headerBinding?.durationText?.text = timeFormat.format(it.info?.videoDuration ?: 0)
            bindAuctionHeader(it)

            renderAuctionDetail(it)

            // Without a logged-in user both the detail request and the star-user check are
            // skipped.
            val loginInfo = UserUtils.getLoginInfo() ?: return@observe
            //请求藏品详情
            viewModel?.loadAuctionDetail(
                loginInfo.id, loginInfo.tokens.access_token, it.id
                    ?: "", ""
            )

            // 检查明星用户身份信息
            checkStarUserDialog(it)
        }
        // 明星用户身份检查
        viewModel?.userCertification?.observe(this) {
            // certResult is true when any of the three identity fields is empty, so the dialog
            // gets true only when code, type and uuid are all present.
            val certResult = TextUtils.isEmpty(it.indentity.cert_code)
                    || TextUtils.isEmpty(it.indentity.cert_type)
                    || TextUtils.isEmpty(it.indentity.user_uuid)
            showStarUserCerDialog(!certResult)
        }
        viewModel?.userCertificationExtra?.observe(this) {
        }
        // 下方藏品列表更新
        viewModel?.auctionList?.observe(this) {
            // The list is replaced wholesale rather than appended, so load-more does not page.
            auctionList.clear()
            auctionList.addAll(it)
            auctionAdapter?.notifyDataSetChanged()
        }
        // toast弹出
        viewModel?.toastMessage?.observe(this) {
            ToastUtils.showToast(requireContext(), it)
        }

        // 初始化请求数据
        loadUserAuctionState()
    }


    override fun initView() {
        // Added below as list headers in banner, card, details order; list clicks and push updates
        // later subtract headerLayoutCount to reach auctionList.
        bannerBinding = BannerBinding.inflate(layoutInflater)
        amberBinding = AmberBinding.inflate(layoutInflater)
        headerBinding = HeaderBinding.inflate(layoutInflater)

        //构建藏品Adapter
        auctionAdapter = AuctionAdapter(
            R.layout.auction_item_amber_layout, auctionList, 0,
            onClickListener = {
                itemClickListener(it)
            },
            goBuyListener = {
                itemGoBuyClickListener(it)
            })
        // The adapter passes an adapter position, which bidPriceCountClickListener converts to a
        // list index.
        auctionAdapter?.setBidPriceCountClickListener {
            bidPriceCountClickListener(it)
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = auctionAdapter
        // Together with headerWithEmptyEnable, the empty view shows beneath the headers, so the
        // banner and lot details stay visible when the list is empty.
        auctionAdapter?.setEmptyView(ResourceR.layout.common_empty_layout)
        auctionAdapter?.headerWithEmptyEnable = true

        //轮播图Banner Adapter
        bannerBinding?.let { auctionAdapter?.addHeaderView(it.root) }

        //拍卖
        amberBinding?.let { auctionAdapter?.addHeaderView(it.root) }

        //藏品信息
        headerBinding?.let { auctionAdapter?.addHeaderView(it.root) }

        //轮播图初始化
        bannerAdapter = BannerAdapter(requireContext(), slides, onClickListener = {
            bannerItemClickListener(it)
        })
        // Pages advance every 3000 ms; the banner is tied to this fragment's lifecycle, in
        // addition to the explicit start, stop and destroy calls below.
        bannerBinding?.banner?.setLoopTime(3000)?.addBannerLifecycleObserver(this)
            ?.setAdapter(bannerAdapter)
        bannerBinding?.banner?.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Keeps the separate indicator view in step with the banner's selected page.
            override fun onPageSelected(position: Int) {
                //IndicatorView控制滑动位置
                bannerBinding?.indicator?.selectItem(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // 点击事件处理
        amberBinding?.buyCardImage?.setOnClickListener {
            onBuyCardClick(it)
        }
        headerBinding?.rulesText?.setOnClickListener {
            onRulesClick(it)
        }
        headerBinding?.declarationLayout?.setOnClickListener {
            onDeclarationClick(it)
        }
        headerBinding?.infoButton?.setOnClickListener {
            onInfoClick(it)
        }
        headerBinding?.bidCountText?.setOnClickListener {
            onVickreyRecordClick(it)
        }
        //下划线
        headerBinding?.rulesText?.paint?.let { paint ->
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }
        // When the card's countdown ends, the state is reloaded after 1500 ms rather than at once.
        amberBinding?.timerView?.setOnFinishListener {
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                loadUserAuctionState()
            }, 1500)
        }

        // 初始下拉刷新和加载
        setupRefreshLayout()

        //拖拽回弹动画
        dragHelper = SpringAnimation(mBinding.dragImage, DynamicAnimation.TRANSLATION_X, 0f).setSpring(springConfig)
        // 初始化拖拽
        setupTouchListener()
    }

    private fun setupRefreshLayout() {
        // Pull-to-refresh is off and only load-more is on; load-more simply repeats the state
        // load.
        mBinding.refreshLayout.setEnableLoadMore(true)
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
    }

    /**
     * The spinner is closed by the auctionInfo observer when new data arrives, not here.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadUserAuctionState()
    }


    /**
     * 规则说明
     */
    private fun onRulesClick(view: View) {
        val url = Constants.getAuctionRuleUrl()
        openWebPage(url)
    }

    /**
     * The declaration area behaves exactly like the info button by triggering its click.
     */
    private fun onDeclarationClick(view: View) {
        headerBinding?.infoButton?.performClick()
    }

    /**
     * 藏品介绍说明
     */
    private fun onInfoClick(view: View) {
        // Nothing happens until a lot has been loaded.
        viewModel?.auctionInfo?.value?.let {
            openAuctionDetail(it.info)
        }
    }

    /**
     * 出价情况
     */
    private fun onVickreyRecordClick(view: View) {
        // The record page opens only for a vickrey lot and only once the server time has reached
        // the end time; before that, or for other deal types, the tap does nothing.
        val itemInfo = viewModel?.auctionInfo?.value ?: return
        val info = itemInfo.info

        if ("vickrey" == info?.dealType) {
            if (itemInfo.sysdate >= itemInfo.end_timestamp) {
                val bundle = Bundle()
                bundle.putString("mId", itemInfo.info?.id ?: "")
                bundle.putString("salemartId", itemInfo.id)
                openNewActivity("/ArtistModule/ArtistAuctionRecordActivity", bundle)
            }
        }
    }

    /**
     * Both ids are taken from the same item; a null item puts null values into the bundle.
     */
    private fun openAuctionDetail(itemInfo: ItemNewAuctionInfo?) {
        val bundle = Bundle()
        bundle.putString("id", itemInfo?.id)
        bundle.putString("mId", itemInfo?.specialId)
        openNewActivity("/ArtistModule/ArtistDetailActivity", bundle)
    }


    /**
     * Destroys the banner and unregisters from the bus before the view goes, matching the register
     * in initData.
     */
    override fun onDestroyView() {
        bannerBinding?.banner?.destroy()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // 当页面重新显示时，重新拉取最新数据
        Log.e(TAG, "=====onResume")
        // Reloads each time the page returns to the foreground, in addition to the load in
        // initData.
        loadUserAuctionState()
    }

    override fun onStart() {
        super.onStart()
        Log.e(TAG, "=====onStart")
        // Banner autoplay runs only between onStart and onStop.
        bannerBinding?.banner?.start()
        PageStateManager.getInstance(requireContext()).onPageStart()
    }

    override fun onStop() {
        Log.e(TAG, "=====onStop")
        bannerBinding?.banner?.stop()
        super.onStop()
    }

    /**
     * 拍卖信息点击
     */
    private fun onBuyCardClick(view: View) {
        // A missing buy-card url is passed on as an empty string.
        viewModel?.auctionInfo?.value?.let {
            val url = it.buyCardUrl ?: ""
            openWebPage(url)
        }
    }

    /**
     * index comes from the banner adapter and is used directly on slides; a slide without a url
     * does nothing.
     */
    private fun bannerItemClickListener(index: Int) {
        if (TextUtils.isEmpty(slides[index].url)) {
            return
        }
        openWebPage(slides[index].url)
    }

    private fun openWebPage(url: String?) {
        val bundle = Bundle()
        bundle.putString("webUrl", url)
        openNewActivity("/app/WebActivity", bundle)
    }

    /**
     * 明确用户明星身份
     */
    private fun showStarUserCerDialog(isCer: Boolean) {
        // The confirm button opens the certification page only when the user is not certified. The
        // title and status are applied after show, using the current lot's name or " -- " when
        // none is loaded.
        val dialog = StarUserConfirmDialog(requireActivity())
        dialog.setConfirmCallback {
            if (!isCer) {
                openUserPage()
            }
        }
        XPopup.Builder(requireActivity()).dismissOnTouchOutside(true).maxWidth(
            DisplayUtils.convertDp2Pixel(300f, BaseApplication.getInstance()!!.applicationContext).toInt()
        ).asCustom(dialog).show()
        dialog.setTitleText(viewModel?.auctionInfo?.value?.name ?: " -- ").setUserCerStatus(isCer)
    }

    private fun openUserPage() {
        val url = Constants.getCertificationUrl()
        val user = UserUtils.getLoginInfo()
        val uid = user?.id ?: ""
        // The certification url is used as a format pattern with the user id as its argument;
        // without a login the id is an empty string.
        val jumpUrl = String.format(url, uid)
        openWebPage(jumpUrl)
    }

    /**
     * 点击出价次数，打开盲拍出价记录页面
     */
    private fun bidPriceCountClickListener(index: Int) {
        // Converts the adapter position to a list index; with the three headers from initView,
        // position 5 maps to auctionList[2]. Only a vickrey item with amber_status 3 opens its
        // record page.
        val item = auctionList[index - (auctionAdapter?.headerLayoutCount ?: 0)]
        if ("vickrey" != item.dealType || 3 != item.amber_status) {
            return
        }
        val vickrey = Bundle()
        vickrey.putString("mId", item!!.id)
        vickrey.putString("salemartId", viewModel?.auctionInfo?.value?.id ?: "")
        openNewActivity("/ArtistModule/ArtistAuctionRecordActivity", vickrey)
    }


    private fun checkStarUserDialog(auctionInfo: AuctionInfoEntity) {

        //开拍前才弹窗提示
        if (auctionInfo.sysdate >= auctionInfo.begin_timestamp) {
            // Only a lot that has not yet begun can qualify.
            return
        }

        // 每场拍卖每个用户仅弹窗一次
        val spUtils = SPUtils
        // The stored text is one lot id followed by the ids of users already counted for that lot.
        val key = "star_user_show_auction_dialog"
        val storeValue = spUtils.mInstance.getString(key) ?: ""
        var showStarDialog = true

        //已缓存当前场次
        if (storeValue.startsWith(auctionInfo.id ?: "++")) {
            // When the text starts with this lot's id, the user qualifies only if their id is not
            // yet in it, and is then appended. Example: stored A1u7, lot A1, user u9 gives A1u7u9
            // and true; user u7 gives false.
            val currentUserId = UserUtils.getLoginInfo()?.id ?: "*****"

            //查询缓存没有缓存弹窗状态，表示可以弹此场藏品的唯一一次弹窗
            showStarDialog = !storeValue.contains(currentUserId)
            if (showStarDialog) {
                //保存弹窗状态，禁止后期重复弹窗
                spUtils.mInstance
                    .put(key, storeValue + (UserUtils.getLoginInfo()?.id ?: ""))
            }
        } else {
            //第一次请求藏品数据，直接保存
            spUtils.mInstance.put(key, auctionInfo.id + (UserUtils.getLoginInfo()?.id ?: ""))
        }

        // Only a lot with hasCard that qualified under the rule above is reported to the view
        // model.
        if (auctionInfo.hasCard && showStarDialog) {
            viewModel?.markStarDialogShown(UserUtils.getLoginInfo()?.id ?: "", true)
        }
    }

    private fun loadUserAuctionState() {
        // Silently does nothing without a login; otherwise both requests carry the user's id and
        // access token.
        val user = UserUtils.getLoginInfo() ?: return
        viewModel?.loadStarState(user.id, user.tokens.access_token)
        viewModel?.loadUserCertification(user.id, user.tokens.access_token)
    }

    //顶部Banner轮播
    private fun applyTopSlides(header: HomeHeaderEntity?) {
        // With no slides, a single slide built from profile_img keeps the banner from being empty.
        val topSlides = header?.topinfo?.data?.slides
        slides.clear()
        if (topSlides != null && topSlides.isNotEmpty()) {
            header?.topinfo?.data?.slides?.let { slides.addAll(it) }
        } else {
            slides.add(
                Slides(
                    header?.topinfo?.data?.profile_img ?: "",
                )
            )
        }
        bannerAdapter?.notifyDataSetChanged()
        // The indicator is sized to the slide count, reset to the first point and hidden when
        // there is only one slide.
        bannerBinding?.indicator?.setPointSize(slides.size)
        bannerBinding?.indicator?.selectItem(0)
        bannerBinding?.indicator?.visibility = if (slides.size > 1) View.VISIBLE else View.GONE
        bannerBinding?.banner?.setCurrentItem(1, false)
    }

    private fun bindAuctionHeader(auctionInfo: AuctionInfoEntity) {
        // The card image is loaded from a fixed address on every lot update, and the title comes
        // from the lot's name.
        amberBinding?.let { AmberViewHelper.bindAmber(it, requireContext(), auctionInfo) }
        //广告图
        amberBinding?.buyCardImage?.let {
            Glide.with(requireContext())
                .load("https://media.auction.example/b/202212/10/png/20221210141654371.png")
                .into(it)
        }
        amberBinding?.titleText?.text = auctionInfo.name
    }


    private fun renderAuctionDetail(auctionInfo: AuctionInfoEntity) {
        //名称
        headerBinding?.nameText?.text = auctionInfo.info?.name

        // The name is set before this guard; everything below needs the header binding.
        val headerView = headerBinding ?: return

        // 封面图
        Glide.with(requireContext()).load(auctionInfo.info?.coverUrl)
            .thumbnail(Glide.with(requireContext()).load(auctionInfo.info?.coverUrl.addUrlZipParams256()))
            .into(headerView.coverImage)

        // 艺术家
        if (TextUtils.isEmpty(auctionInfo.info?.specialtpStr)) {
            headerView.artistText.visibility = View.GONE
        } else {
            headerView.artistText.visibility = View.VISIBLE
            headerView.artistText.text = getString(R.string.auction_item_artist, auctionInfo.info?.specialtpStr ?: "")
        }

        // The collector is shown only when a nickname exists and the lot is either in the second
        // stage or has the fixed deal type.
        if (TextUtils.isEmpty(auctionInfo.info?.collectUsernickname)
            || ("second" != auctionInfo.info?.transStage && "fixed" != auctionInfo.info?.dealType)
        ) {
            //隐藏
            headerView.collectText.visibility = View.GONE
        } else {
            headerView.collectText.visibility = View.VISIBLE
            headerView.collectText.text =
                getString(R.string.auction_collector, auctionInfo.info?.collectUsernickname ?: "")
        }

        //出价次数
        headerView.bidCountText.text = (if ("vickrey" == auctionInfo.info?.dealType) {
            // The label is formatted with an empty argument and the count is appended after it, so
            // 12 bids shows the label followed by 12.
            getString(R.string.auction_bid_people, "")
        } else {
            getString(R.string.auction_bid_times_slash, "")
        }) + "${auctionInfo.give_price_times}"

        //只有盲拍需要特别展示灰色框背景
        if ("vickrey" == auctionInfo.info?.dealType) {
            // Resource 0 clears the grey background, so switching from a vickrey lot to another
            // type removes it.
            headerView.bidCountText.setBackgroundResource(ResourceR.drawable.bg_radius8_f9fafd)
        } else {
            headerView.bidCountText.setBackgroundResource(0)
        }

        //加价幅度，以分为单位
        val minPrice = auctionInfo.info?.saleConfig?.markup_range ?: 0.0
        // markup_range is in cents, so 500 displays as 5.0; a missing value shows 0.0.
        headerView.markupRangeText.text = getString(R.string.auction_markup_range, "${minPrice / 100.0}")
        headerView.depositRateText.text = getString(R.string.auction_deposit_rate, auctionInfo.depositRate ?: "")

        auctionInfo.info?.let { info ->
            AmberViewHelper.bindHeader(headerView, auctionInfo.nickname ?: "", auctionInfo.avatarurl ?: "", info)
        }
    }


    private fun itemClickListener(index: Int) {
        // Same position-to-index conversion as bidPriceCountClickListener.
        val item = auctionList[index - (auctionAdapter?.headerLayoutCount ?: 0)]
        openAuctionDetail(item)
    }

    /**
     * 底部列表去拍卖
     */
    private fun itemGoBuyClickListener(index: Int) {
        // The buy action opens the same detail page as a plain item click.
        val item = auctionList[index - (auctionAdapter?.headerLayoutCount ?: 0)]
        openAuctionDetail(item)
    }

    //实时金额监听

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: JSInterfaceEvent?) {
        // The bus delivers on the main thread; parsing then moves to the pool, and each handler
        // posts its view changes back to the main looper.
        ThreadPollUtils.instance.execute {
            handleJsInterfaceEvent(msg)
        }
    }

    private fun handleJsInterfaceEvent(msg: JSInterfaceEvent?) {
        try {
            // Every other event type is ignored.
            if ("update_auction_price" != msg?.type) {
                return
            }
            // A value that is not valid JSON throws here and is printed by the catch below.
            val data = JSONObject(msg?.value.toString())
            // A missing deal_type yields null and ends handling; unknown deal types fall through
            // the when untouched.
            val dealType = data.optString("deal_type", null) ?: return
            when (dealType) {
                "auction" -> handleAuctionEvent(data)

                "vickrey" -> handleVickreyPrice(data)

                "snap" -> handleSnapEvent(data)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 盲拍价格监听，包含我的出价
     */
    private fun handleVickreyPrice(data: JSONObject) {
        // Missing fields become empty strings, so a push without amber_id matches neither the
        // featured lot nor any list item unless one has an empty id.
        val amberId = data.optString("amber_id", "")
        val amounts = data.optString("amounts", "")
        val times = data.optString("times", "")
        val userId = data.optString("user_uuid", "")

        val headerInfo = viewModel?.auctionInfo?.value?.info
        val mine = UserUtils.getLoginInfo()?.id ?: ""
        // A push for the featured lot updates the header; any other id is looked up in the list.
        if (headerInfo != null && headerInfo.id == amberId) {
            // my_vickrey_price changes only when the push's user is the logged-in user, while the
            // bidder count below updates for everyone.
            if (mine == userId) {
                headerInfo.my_vickrey_price = amounts
            }
            Handler(Looper.getMainLooper()).post(Runnable {
                headerBinding?.bidCountText?.text = getString(R.string.auction_bid_people, times)
                refreshHeaderInfo(headerInfo)
            })
            return
        }
        // A probe carrying only amber_id is compared against list items by equality; the lookup
        // runs on the main thread, where the list is otherwise changed.
        val validInfo = ItemNewAuctionInfo(id = amberId)
        Handler(Looper.getMainLooper()).post(Runnable {
            val validIndex = auctionList.indexOf(validInfo)
            // A lot not in the current list is skipped without error.
            if (validIndex < 0) {
                return@Runnable
            }

            if (mine == userId) {
                auctionList[validIndex].my_vickrey_price = amounts
            }

            // times is replaced with the pushed value, not incremented.
            auctionList[validIndex].times = times
            notifyVickreyItemChanged(validIndex)
        })

    }

    private fun notifyVickreyItemChanged(validIndex: Int) {
        val adapter = this@TabHomeAuctionFragment.auctionAdapter ?: return
        // Adds the header count back to turn the list index into an adapter position.
        adapter.notifyItemChanged(validIndex + adapter.headerLayoutCount)
    }

    private fun refreshHeaderInfo(headerInfo: ItemNewAuctionInfo) {
        // Passes empty nickname and avatar, unlike updateBidCount, which passes the pushed ones.
        headerBinding?.let { AmberViewHelper.bindHeader(it, "", "", headerInfo) }
    }


    /**
     * 竞价价格更新
     */
    private fun handleAuctionEvent(data: JSONObject) {
        val amberId = data.optString("amber_id", "")
        val amounts = data.optString("amounts", "")
        val bidTimes = data.optString("times", "0")
        val nickname = data.optString("nickname", "")
        val avatarUrl = data.optString("avatarurl", "")
        // -1 marks an absent field.
        val sysDate = data.optLong("sysdate", -1)
        val endTime = data.optLong("auctionend_timestamp", -1)
        // Server time and end time are applied only when both are present, and the card is then
        // rebound; a push can carry both this and a price update.
        if (sysDate > -1 && endTime > -1) {
            // 更新系统时间和结束时间
            val auctionInfo = viewModel?.auctionInfo?.value ?: return
            auctionInfo.sysdate = sysDate
            auctionInfo.end_timestamp = endTime
            Handler(Looper.getMainLooper()).post(Runnable {
                refreshAmberInfo(auctionInfo)
            })
        }
        // The featured lot is read again after the timing update above.
        val headerInfo = viewModel?.auctionInfo?.value?.info
        // 主商品藏品
        if (headerInfo != null && headerInfo.id == amberId) {
            // auctionMaxPrice is set on the pool thread; the views are refreshed only in the
            // main-thread post.
            headerInfo.auctionMaxPrice = amounts
            //刷新出价信息
            Handler(Looper.getMainLooper()).post(Runnable {
                updateBidCount(bidTimes, nickname, avatarUrl, headerInfo)
            })
            return
        }
        //非主藏品拍卖入口
        val validInfo = ItemNewAuctionInfo(id = amberId)
        Handler(Looper.getMainLooper()).post(Runnable {
            // Same id-probe lookup as in handleVickreyPrice; an unknown id drops the update.
            val validIndex = auctionList.indexOf(validInfo)
            if (validIndex < 0) {
                return@Runnable
            }
            val specialItem = auctionList[validIndex]
            specialItem.auctionMaxPrice = amounts
            notifyAuctionItemChanged(validIndex)
        })
    }

    /**
     * 藏品快拍
     */
    private fun handleSnapEvent(data: JSONObject) {
        val amberId = data.optString("amber_id", "")
        val status = data.optInt("status", 0)
        var collectName = data.optString("collection_name", "")
        // A JSON null can come through optString as the text null, so it is treated like an empty
        // name.
        if (TextUtils.isEmpty(collectName) || "null" == collectName) {
            collectName = ""
        }
        val validInfo = ItemNewAuctionInfo(id = amberId)
        Handler(Looper.getMainLooper()).post(Runnable {
            val validIndex = auctionList.indexOf(validInfo)
            if (validIndex < 0) {
                return@Runnable
            }
            val specialItem = auctionList[validIndex]
            // Both fields are overwritten, so an empty collection_name clears a previously shown
            // collector.
            specialItem.saleStatus = status
            specialItem.collectUsernickname = collectName
            notifySnapItemChanged(validIndex)
        })
    }

    private fun notifySnapItemChanged(validIndex: Int) {
        val adapter = auctionAdapter ?: return
        // List index plus header count gives the adapter position to redraw.
        adapter.notifyItemChanged(validIndex + adapter.headerLayoutCount)
    }

    private fun refreshAmberInfo(auctionInfo: AuctionInfoEntity) {
        // Rebinds the whole card from the updated sysdate and end_timestamp.
        amberBinding?.let { AmberViewHelper.bindAmber(it, requireContext(), auctionInfo) }
    }


    private fun notifyAuctionItemChanged(validIndex: Int) {
        val adapter = this@TabHomeAuctionFragment.auctionAdapter ?: return
        // Same offset rule as the other notify helpers.
        adapter.notifyItemChanged(validIndex + adapter.headerLayoutCount)
    }

    /**
     * 更新出价情况
     */
    private fun updateBidCount(
        count: String, nickName: String, avatarUrl: String, headerInfo: ItemNewAuctionInfo
    ) {
        // Uses the times label, whereas vickrey pushes use the people label for the same view.
        headerBinding?.bidCountText?.text = getString(R.string.auction_bid_times, count)
        headerBinding?.let { AmberViewHelper.bindHeader(it, nickName, avatarUrl, headerInfo) }
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // These locals are captured by the listener below and persist across touch events.
        var touchOffsetX = 0f
        var touchOffsetY = 0f
        var maxDragY = 0f

        var eventUpX = 0F
        var eventUpY = 0F

        mBinding.dragImage.setOnTouchListener { _, event ->
            // 首次触摸时计算可拖拽的最大高度：屏幕高度减去状态栏、图标高度（dp转为px）和导航栏
            if (maxDragY == 0f) {
                // Computed once on the first touch, 0 being the not-yet-computed mark. Example:
                // screen 2400, status 80, 150 dp at density 3 is 450, navigation 120, giving 1750.
                maxDragY = (DisplayUtils.getScreenHeight(requireContext())
                        - DisplayUtils.getStatusHeight(requireActivity())
                        - DisplayUtils.convertDp2Pixel(150f, requireContext())
                        - DisplayUtils.getNavigationBarHeight(requireActivity())).toFloat()
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 按下时计算初始偏移量
                    touchOffsetX = event.rawX - mBinding.dragImage.x
                    touchOffsetY = event.rawY - mBinding.dragImage.y
                    eventUpX = event.rawX
                    eventUpY = event.rawY
                    // Stops any running spring-back so it does not fight the new drag.
                    dragHelper?.cancel()
                }

                MotionEvent.ACTION_MOVE -> {
                    // 移动时更新位置（保持手指与按钮的相对位置）
                    mBinding.dragImage.x = event.rawX - touchOffsetX
                    // x and y include translation, so the spring below later pulls only the
                    // horizontal offset back to 0 while the vertical position is kept.
                    mBinding.dragImage.y = event.rawY - touchOffsetY

                    // 限制在可拖拽的纵向范围内
                    if (mBinding.dragImage.y < 0) {
                        mBinding.dragImage.y = 0f
                        // At the top edge the move is consumed early; the listener consumes it in
                        // every case anyway.
                        return@setOnTouchListener true
                    }
                    if (mBinding.dragImage.y > maxDragY) {
                        // Clamped to the bottom limit computed on first touch.
                        mBinding.dragImage.y = maxDragY
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // 抬起时结束拖拽
                    dragHelper?.start()
                    // A release within 15 px of the press point on both axes counts as a tap and
                    // opens the floating entry page; a larger movement counts as a drag.
                    if (abs(event.rawX - eventUpX) < 15 && abs(event.rawY - eventUpY) < 15) {
                        val url = Constants.getFloatEntryUrl() // 点击事件触发
                        openWebPage(url)
                    }
                }
            }
            // Every event is consumed, so the image gets no ordinary click handling.
            true
        }
    }

    companion object {
        /**
         * Tag for the lifecycle log lines above.
         */
        private const val TAG = "HomeAuctionLog"
    }
}
