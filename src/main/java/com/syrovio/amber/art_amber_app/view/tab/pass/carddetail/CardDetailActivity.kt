/*
 * Shows a swipeable pager of the user's pass cards for one special. Album details sit above the
 * pager, and under the current card is a menu for receiving, giving away, selling, ownership
 * history and playback. Launch extras pick the special, the album, a starting card, a cover filter
 * and a darker restyled theme. initData registers observers on CardDetailViewModel before it fires
 * the four load requests. The card list observer fills dataList, which the adapter renders, and
 * onItemCardPageChangeListener rebuilds the menu labels, button dimming and price text from the
 * selected entry. That happens on every page change and again after a sell, price change or cancel
 * result edits the entry in place.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.carddetail

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.dialog.PassCardLogisticsInfoDialog
import com.syrovio.amber.art_amber_app.dialog.PickUpTheCardDialog
import com.syrovio.amber.art_amber_app.dialog.SellPassAndManagerPriceDialog
import com.syrovio.amber.art_amber_app.entity.ItemBatchCardInfoEntity
import com.syrovio.amber.art_amber_app.entity.PassCardSaleInfoEntity
import com.syrovio.amber.art_amber_app.viewmodel.CardDetailViewModel
import com.syrovio.amber.art_amber_app.widget.RotationCardView
import com.syrovio.amber.databinding.AppActivityCardDetailBinding
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.utils.ValueOf
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.CommonPromptDialog
import com.valmelio.businessmudule.dialog.GiveAwayPassDialog
import com.valmelio.businessmudule.dialog.SimpleAlertDialog
import com.valmelio.businessmudule.dialog.cer.SimpleUserIdentityDialog
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.openLinkInBrowser
import com.valmelio.businessmudule.utils.openWeChatMiniProgramPage
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.loadBlurImage
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.addUrlZipParams256
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import com.valmelio.resourcelib.utils.currentAppIsSimpleVersion
import com.valmelio.resourcelib.utils.DisplayUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CardDetailActivity : BaseActivity<AppActivityCardDetailBinding>() {

    /**
     * Created in initData, so any `?.` call made on it before then does nothing.
     */
    var viewModel: CardDetailViewModel? = null
    /**
     * Rebuilt from scratch on every card list result, with the item play listener registered again
     * each time.
     */
    private var adapter: CardDetailAdapter? = null

    /**
     * Read from the extras in initView and passed to every getBatchCardList call, both the first
     * load and the reload after a successful pay.
     */
    private var isHideReceived = false //是否隐藏已领取的卡
    /**
     * The adapter is given this same list instance, so clearing and refilling it changes what the
     * pager shows. The sell, price change, cancel and address observers edit entries in place and
     * then rely on onPageSelected to redraw the menu.
     */
    var dataList: ArrayList<ItemBatchCardInfoEntity> = arrayListOf()
    /**
     * Horizontal padding on the pager's inner RecyclerView; with clipToPadding off, about 80dp of
     * each neighbouring card stays visible.
     */
    private val dp80 = DisplayUtils.convertDp2Pixel(
        80f,
        BaseApplication.Companion.instance.applicationContext
    ).toInt()
    /**
     * Maximum width of the sell, cancel-sell and sell-success dialogs.
     */
    private val dp292 = DisplayUtils.convertDp2Pixel(
        292f,
        BaseApplication.Companion.instance
    ).toInt()

    /**
     * Card view of the currently selected page. onPageSelected resets it when another page is
     * chosen, then replaces it with the new page's view.
     */
    private var rotationView: RotationCardView? = null

    var argumentSpecialId: String = ""
    private var argumentAlbumId: String = ""
    private var argumentSpecialName: String = ""

    @JvmField
    var argumentCardNo: String = ""
    /**
     * When non-empty, keeps only cards with this front cover and fills the cover slot of the
     * market menu URLs.
     */
    private var argumentCoverImgUrl: String = ""

    /**
     * Set by the pick-up dialog's pay callback. While it is non-empty, onResume asks for the
     * order's pay status, and the orderPayStatus observer clears it so that later resumes do not
     * query again.
     */
    private var orderId = ""

    /**
     * Produces the 10-character form that onPageSelected's substring(0, 10) and dash replacement
     * leave unchanged, so locally stamped resale times display the same way as server times.
     */
    private val timeFormat = SimpleDateFormat("yyyy.MM.dd", Locale.CHINESE)
    private val identityDialogWidth = DisplayUtils.convertDp2Pixel(
        292f,
        BaseApplication.instance.applicationContext
    ).toInt()

    /**
     * Set from the "isFengCang" extra. It switches the market button to the external market link,
     * sends album header taps to the storing detail page, and darkens the theme.
     */
    private var isFengCang = false

    /**
     * Position of the last selected page. onPageSelected reads it before overwriting it, and the
     * card list observer uses it to restore the page after a reload.
     */
    private var currentScrollPosition = 0

    override fun viewBinding(): AppActivityCardDetailBinding =
        AppActivityCardDetailBinding.inflate(layoutInflater)

    override fun statusBarColorForTransparent(): Pair<Boolean, Boolean> = Pair(true, true)

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.constraintTitle.setViewPaddingStatus(this)
        mBinding.navigationView.setViewPaddingNavigation(this)
        isHideReceived = intent?.extras?.getBoolean("isHideReceived", false) ?: false

        mBinding.btnMarket.setColorFilter(Color.WHITE)
        mBinding.btnShare.setColorFilter(Color.WHITE)

        // Reads only the intent and restyles views, so it can run before any data is loaded.
        checkIsFengCang()

        // The market button and the bottom menu are both hidden in the simple version of the app.
        mBinding.btnMarket.isVisible = !currentAppIsSimpleVersion()
        mBinding.btnBack.setOnClickListener { finish() }
        mBinding.btnShare.setOnClickListener { onBtnShareClickListener(it) }
        mBinding.btnMarket.setOnClickListener { onBtnGoToMarketClickListener(it) }
        mBinding.albumCdImg.setOnClickListener { onAlbumCDImgClickListener(it) }
        mBinding.albumInfoBg.setOnClickListener { onAlbumInfoBgClickListener(it) }
        mBinding.btnBlockChainInfo.setOnClickListener { onBtnBlockChainClickListener(it) }

        mBinding.cardViewPager.let { vp ->
            vp.setPageTransformer(CardDetailRotationPageTransformer())
            vp.offscreenPageLimit = 1
            // ViewPager2's first child is its internal RecyclerView; padding and clipping are set
            // on it because the pager itself does not expose them.
            vp.getChildAt(0)
                .let {
                    it as RecyclerView
                    it.clipToPadding = false
                    it.clipChildren = false
                    it.overScrollMode = View.OVER_SCROLL_NEVER

                    // Equal padding on both sides centres the current card and leaves room for the
                    // neighbours that the page transformer rotates; offscreenPageLimit 1 keeps
                    // those neighbours bound.
                    it.setPadding(dp80, 0, dp80, 0)

                }
            // Registered before any adapter is set, so the page selected when the first adapter
            // arrives also runs the menu update.
            vp.registerOnPageChangeCallback(onItemCardPageChangeListener)
        }

        mBinding.menuLayout.isVisible = !currentAppIsSimpleVersion()
        mBinding.btnReceived.setOnClickListener { onBtnReceivedCardClickListener(it) }
        mBinding.btnGiveAway.setOnClickListener { onBtnGiveAwayClickListener(it) }
        mBinding.btnSell.setOnClickListener { onBtnSellClickListener(it) }
        mBinding.btnHistory.setOnClickListener { onBtnHistoryClickListener(it) }
        mBinding.btnPlay.setOnClickListener { onBtnPlayClickListener(it) }
        mBinding.itemBtnPrize.setOnClickListener { onBtnPrizeClickListener(it) }

        mBinding.itemBtnBuy.setOnClickListener { onBtnBuyClickListener(it) }

        //去售卖市场
        mBinding.menuSaleLayout.setOnClickListener { onBtmMenuSaleClickListener(it) }
        //去求购市场
        mBinding.menuRequestCardLayout.setOnClickListener { onBtmMenuRequestCardClickListener(it) }
        //去售卖市场
        mBinding.menuNoneLayout.setOnClickListener { onBtmMenuNoneClickListener(it) }
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[CardDetailViewModel::class.java]
        // Any error clears the loading view and shows the message, whichever request failed.
        viewModel?.errMsgObs
            ?.observe(this) {
                hideLoadingView()
                Toaster.show(it)
            }
        viewModel?.batchCardListObs
            ?.observe(this) { list ->
                hideLoadingView()

                dataList.clear()
                // Example: with the cover extra set and three cards of which one has that
                // frontCoverUrl, only that one card is shown; with the extra empty, all three are
                // shown.
                if (argumentCoverImgUrl.isEmpty()) {
                    dataList.addAll(list)
                } else {
                    dataList.addAll(list.filter { it.frontCoverUrl == argumentCoverImgUrl })
                }
                // The pager gets a new adapter on every result, which resets it to the first page;
                // the lines below then move it if needed.
                adapter = CardDetailAdapter(
                    R.layout.app_item_view_for_card_detail,
                    dataList
                )
                adapter?.registerOnItemBtnPlayClickListener { pos -> onItemBtnPlayClickListener(pos) }
                mBinding.cardViewPager.adapter = adapter

                // A saved page from before a reload (for example after a successful pick-up
                // payment) takes precedence over argumentCardNo. Clearing it afterwards makes the
                // restore happen once; a saved position of 0 falls through to the card number
                // path.
                if (currentScrollPosition > 0) {
                    mBinding.cardViewPager.setCurrentItem(currentScrollPosition, false)
                    currentScrollPosition = 0
                    return@observe
                }

                if (argumentCardNo.isEmpty()) {
                    return@observe
                }
                // Runs 300 ms later on the lifecycle scope, so it is dropped if the activity is
                // destroyed first.
                lifecycleScope.launch {
                    delay(300)
                    // Each index maps to itself when cardNo matches and to -1 otherwise, and the
                    // maximum is taken. Cards [A, B, C] with B matching give [-1, 1, -1] and page
                    // 1; no match or an empty list gives -1.
                    mBinding.cardViewPager.currentItem =
                        dataList.mapIndexed { index, itemBatchCardInfoEntity ->
                            if (itemBatchCardInfoEntity.cardNo == argumentCardNo) {
                                return@mapIndexed index
                            }
                            return@mapIndexed -1
                        }.maxOrNull() ?: -1
                }
            }

        // Fires after onResume asked for the order's status. The dialog reads the same value, and
        // only a successful payment reloads the cards and notifies the pass list.
        viewModel?.orderPayStatus
            ?.observe(this) { success ->
                hideLoadingView()
                showPayResultDialog()
                orderId = ""
                if (success) {
                    viewModel?.getBatchCardList(argumentSpecialId, isHideReceived)
                    refreshPassList()
                }
            }

        // Reached from the sell button (for a card already on sale) or after a successful
        // real-name check. The pair's second value holds the sell mode and the deal and minimum
        // prices that the dialog starts with.
        viewModel?.batchCardSaleInfoObs
            ?.observe(this) { data ->
                data.run {
                    val price = second
                    // The dialog is shown before it is filled in, and its confirm and market
                    // clicks go to the helper listener objects with this activity.
                    SellPassAndManagerPriceDialog(this@CardDetailActivity)
                        .let {
                            XPopup.Builder(this@CardDetailActivity)
                                .maxWidth(dp292)
                                .asCustom(it)
                                .show()
                            it.isSellMode(price.sellOperate)
                            it.setDefaultPrice(price.sellInfo.dealPrice ?: "")
                            it.setLowPrice(price.sellInfo.minPrice ?: "")
                            it.registerOnBtnConfirmClickListener(SellDialogConfirmClick(this@CardDetailActivity, price, data))
                            it.registerOnBtnMarketClickListener(SellDialogMarketClick(price, this@CardDetailActivity))
                        }
                    hideLoadingView()

                }
            }

        // The triple's first value is the card's index in dataList and its third is the listed
        // price. The entry is marked as on resale ("1") with the current time stamped in the
        // display format.
        viewModel?.sellBatchCardObs
            ?.observe(this) { data ->
                hideLoadingView()
                showSellSuccessDialog(false)
                dataList[data.first].resale = "1"
                dataList[data.first].resalePrice = data.third
                dataList[data.first].resaleTime = timeFormat.format(System.currentTimeMillis())

                // Calling the page callback by hand redraws the menu for the edited entry without
                // changing the page.
                onItemCardPageChangeListener.onPageSelected(mBinding.cardViewPager.currentItem)
                refreshPassList()
            }
        // A price change updates the card at the pager's current page rather than an index carried
        // in the result.
        viewModel?.changeSellBatchCardObs
            ?.observe(this) {
                hideLoadingView()
                showSellSuccessDialog(true)
                refreshPassList()
                val position = mBinding.cardViewPager.currentItem
                dataList[position].resalePrice = it.second
                dataList[position].resaleTime = timeFormat.format(System.currentTimeMillis())

                onItemCardPageChangeListener.onPageSelected(mBinding.cardViewPager.currentItem)
            }

        // The pair's first value is the index of the card whose listing was cancelled; resale "0"
        // puts the menu back into plain sell mode.
        viewModel?.cancelSellBatchCardObs
            ?.observe(this) { data ->
                hideLoadingView()
                Toaster.show(getResourceString(R.string.confirm_cancel_sell_pass_dialog_cancel_ok))
                dataList[data.first].resale = "0"
                onItemCardPageChangeListener.onPageSelected(mBinding.cardViewPager.currentItem)
                refreshPassList()
            }
        viewModel?.userCerInfoObs
            ?.observe(this) { }
        viewModel?.identityValue
            ?.observe(this) { isSuccess ->
                hideLoadingView()
                if (isSuccess) {
                    Toaster.show("实名成功！")
                    // Marks the cached identity info as status "2", which the sell button accepts,
                    // so a later sell tap passes the real-name check without waiting for a fresh
                    // fetch.
                    val info = viewModel?.userCerInfoObs?.value
                    info?.realname_status = "2"
                    viewModel?.userCerInfoObs
                        ?.postValue(info)

                    // After the delay, the sale info for the current page's card is queried at
                    // that position, so the sell dialog opens without a second tap.
                    lifecycleScope.launch {
                        delay(500)
                        val cardInfo = dataList.getOrNull(mBinding.cardViewPager.currentItem) ?: return@launch
                        viewModel?.queryBatchCardSaleInfo(
                            argumentSpecialId,
                            cardInfo.cardNo ?: "",
                            false,
                            mBinding.cardViewPager.currentItem,
                            mBinding.cardViewPager.currentItem
                        )
                    }

                } else {
                    Toaster.show("实名失败！")
                }
            }

        // The album name, artist and cover fill the header; "-" stands in for a missing name or
        // artist. The blurred background uses the 256 size variant of the cover URL.
        viewModel?.albumInfoObs
            ?.observe(this) { albumInfo ->
                hideLoadingView()
                mBinding.tvAlbumName.text = albumInfo.name ?: "-"
                mBinding.tvArtistName.text = albumInfo.userInfo?.nickname ?: "-"

                mBinding.titleAlbumImg.load(
                    albumInfo.cover?.addUrlZipParams() ?: ""
                )
                mBinding.titleBlurImg.loadBlurImage(
                    albumInfo.cover?.addUrlZipParams256() ?: ""
                )
                mBinding.itemBtnBuy.isVisible = !currentAppIsSimpleVersion()
            }

        viewModel?.passSaleInfoObs
            ?.observe(this) {
                setBtnSellMenu(cardInfo = it)
            }

        // The prize button shows when any of the four award flags is the string "true".
        viewModel?.albumPassAwardInfoObs
            ?.observe(this) {
                mBinding.itemBtnPrize.isVisible = "true" == it.passCardFlag
                        || "true" == it.goodsFlag
                        || "true" == it.redPacketFlag
                        || "true" == it.rightsFlag
            }

        // Comes after the sell button started the payment account check for a card that is not yet
        // on sale; the follow-up is handled by checkYiBaoAccountStatus.
        viewModel?.yiBaoAccountStatusObs
            ?.observe(this) {
                hideLoadingView()
                checkYiBaoAccountStatus()
            }

        // The arguments are read before the requests below because they are passed to them; the
        // card list observer also reads the cover and card number extras when its result arrives.
        argumentSpecialId = intent?.extras?.getString("argumentSpecialId", "") ?: ""
        argumentAlbumId = intent?.extras?.getString("argumentAlbumId", "") ?: ""
        argumentSpecialName = intent?.extras?.getString("argumentSpecialName", "") ?: ""
        argumentCardNo = intent?.extras?.getString("argumentCardNo", "") ?: ""
        argumentCoverImgUrl = intent?.extras?.getString("argumentCoverImgUrl", "") ?: ""

        mBinding.tvTitle.text = argumentSpecialName

        // Four independent requests whose results reach their own observers in any order; handlers
        // that need album or award info do nothing until it has arrived.
        viewModel?.getBatchCardList(argumentSpecialId, isHideReceived)
        viewModel?.getAlbumPassDetail(argumentAlbumId)
        viewModel?.getPassCardSellInfo(argumentSpecialId, argumentCoverImgUrl)
        viewModel?.getAlbumPassAwardInfo(argumentSpecialId)
    }

    override fun onResume() {
        super.onResume()
        // Identity info is refreshed on every resume, so the real-name status checked by the sell
        // button reflects changes made on other screens.
        viewModel?.getUserCerInfo()
        // Only a resume that follows the pick-up dialog's pay step queries the order; hiding the
        // loading view first clears any indicator left from before the payment.
        if (orderId.isNotEmpty()) {
            hideLoadingView()
            viewModel?.getOrderPayStatus(orderId)
            return
        }
    }

    private fun onBtnShareClickListener(view: View) {
        // Needs both album info and award info to be loaded; if either is missing the tap does
        // nothing. A blind-box pass is one where both passCardFlag and newBlindFlag are "true".
        viewModel?.albumInfoObs?.value?.let {
            if (mBinding.cardViewPager.currentItem >= dataList.size) return
            val passInfo = dataList[mBinding.cardViewPager.currentItem]
            viewModel?.albumPassAwardInfoObs?.value?.let { info ->
                val isBlindBox =
                    "true" == info.passCardFlag && "true" == info.newBlindFlag
                showShareDialog(
                    it,
                    isBlindBox,
                    passInfo.specialLoopNumberId ?: ""
                )
            }
        }
    }

    private fun onBtnGoToMarketClickListener(view: View) {
        // In the restyled mode the market opens the external market in a browser; otherwise the
        // in-app sale web page opens for the current card's cover.
        if (isFengCang) {
            goToCat()
        } else {
            jumpToSalePage()
        }
    }

    private fun onAlbumCDImgClickListener(view: View) {
        // Builds the item detail web page from the album's specialId and the current card's
        // loopNumber; nothing happens until album info has loaded.
        viewModel?.albumInfoObs?.value?.let {
            val currentItemPosition = mBinding.cardViewPager.currentItem
            if (currentItemPosition >= dataList.size) return
            val data = Bundle()
            val url: String
            val specialId = it.specialId
            val loopNumber = dataList[currentItemPosition].loopNumber
            url = String.format(
                Constants.H5_TAB_PASS_ITEM_DETAIL_PAGE,
                specialId, loopNumber
            )
            data.putString("webUrl", url)
            openNewActivity("/OldProjectModule/WebActivity", data)
        }
    }

    private fun onAlbumInfoBgClickListener(view: View) {
        // Outside the restyled mode, or in the simple version, a tap on the album header behaves
        // like a tap on the CD image.
        if (isFengCang && !currentAppIsSimpleVersion()) {
            val data = Bundle()
            val info = viewModel?.albumInfoObs?.value
            data.putString("specialId", info?.specialId)
            data.putString("albumImg", info?.cover ?: "")
            data.putString("albumName", info?.name ?: "-")
            data.putString("albumArtistName", info?.userInfo?.nickname ?: "-")
            openNewActivity("/app/StoringDetailActivity", data)
        } else {
            mBinding.albumCdImg.performClick()
        }
    }

    private fun onBtnBlockChainClickListener(view: View) {
        val currentItemPosition = mBinding.cardViewPager.currentItem
        if (currentItemPosition >= dataList.size) return

        // Chain details open only once the hash status is "true"; until then a toast is shown
        // instead.
        if ("true" == dataList[currentItemPosition].isWhmHashStatus) {
            val cardNo = dataList[mBinding.cardViewPager.currentItem].cardNo
            val data = Bundle()
            data.putString("specialId", argumentSpecialId)
            data.putString("cardNo", cardNo)
            openNewActivity("/app/BlockChainDetailActivity", data)
            return
        }
        Toaster.show(getResourceString(R.string.block_chain_ing))
    }

    private fun onBtnBuyClickListener(view: View) {
        viewModel?.albumPassAwardInfoObs?.value?.let {
            val isBlindBox =
                "true" == it.passCardFlag && "true" == it.newBlindFlag

            // Blind-box passes open the blind-box mini program page for the current card's loop
            // number; other passes open the pass page for the special. Nothing happens until award
            // info has loaded.
            if (isBlindBox) {
                if (mBinding.cardViewPager.currentItem >= dataList.size) return
                val passInfo = dataList[mBinding.cardViewPager.currentItem]
                openWeChatMiniProgramPage(
                    this,
                    "page/blind_index/index?loopNumberId=${passInfo.specialLoopNumberId}",
                    "MINI_PROGRAM_ORIGINAL_ID_BLIND"
                )
            } else {
                openWeChatMiniProgramPage(
                    this,
                    "page/passActivity/passActivity?specialId=${argumentSpecialId}",
                    "MINI_PROGRAM_ORIGINAL_ID_PASS"
                )
            }
        }
    }

    /**
     * Opens the market web page with mode "0"; the request menu below passes "1", and the
     * empty-state menu opens the same "0" page.
     */
    private fun onBtmMenuSaleClickListener(view: View) {
        val data = Bundle()
        val saleUrl = String.format(
            Constants.H5_PASS_SELL_MARKET_PAGE,
            argumentSpecialId,
            argumentCoverImgUrl,
            "0"
        )
        data.putString("webUrl", saleUrl)
        openNewActivity("/OldProjectModule/WebActivity", data)
    }

    private fun onBtmMenuRequestCardClickListener(view: View) {
        val data = Bundle()
        val requestCardUrl = String.format(
            Constants.H5_PASS_SELL_MARKET_PAGE,
            argumentSpecialId,
            argumentCoverImgUrl,
            "1"
        )
        data.putString("webUrl", requestCardUrl)
        openNewActivity("/OldProjectModule/WebActivity", data)
    }

    private fun onBtmMenuNoneClickListener(view: View) {
        val data = Bundle()
        val saleUrl = String.format(
            Constants.H5_PASS_SELL_MARKET_PAGE,
            argumentSpecialId,
            argumentCoverImgUrl,
            "0"
        )
        data.putString("webUrl", saleUrl)
        openNewActivity("/OldProjectModule/WebActivity", data)
    }

    private fun onBtnReceivedCardClickListener(view: View) {
        if (mBinding.cardViewPager.currentItem >= dataList.size) return
        val passInfo = dataList[mBinding.cardViewPager.currentItem]
        // Three cases: deposit "1" opens the pick-up dialog, whose pay callback stores the order
        // id checked in onResume; an empty phone number only shows a toast; otherwise the
        // logistics dialog opens.
        if ("1" == passInfo.deposit) {
            val dialog = PickUpTheCardDialog(this)
            XPopup.Builder(this)
                .navigationBarColor(Color.WHITE)
                .isLightNavigationBar(false)
                .asCustom(dialog)
                .show()
            dialog.registerOnBtnPayClickListener {
                orderId = it
            }
            dialog.setPassCardInfo(argumentSpecialId, argumentSpecialName, passInfo)
        } else if (TextUtils.isEmpty(passInfo.phoneNumber)) {
            Toaster.show(getResourceString(R.string.home_tab_pass_fragment_has_been_get_card))
        } else {
            val dialog = PassCardLogisticsInfoDialog(this)
            XPopup.Builder(this)
                .navigationBarColor(Color.WHITE)
                .isLightNavigationBar(false)
                .asCustom(dialog)
                .show()
            dialog.setInfo(
                argumentSpecialId,
                passInfo,
                mBinding.cardViewPager.currentItem,
                mBinding.cardViewPager.currentItem
            )
            // An address change made in the logistics dialog is copied into the list entry at the
            // pair's first index, which is the pager position passed to setInfo.
            dialog.registerOnChangeReceivedAddressListener { posInfo, entity ->
                dataList[posInfo.first].apply {
                    phoneNumber = entity?.phoneNumber
                    receiveAddress = entity?.receiveAddress
                    receiveName = entity?.receiveName
                }
            }
        }
    }

    private fun onBtnGiveAwayClickListener(view: View) {
        // The checks run in a fixed order (received, sealed, closed to resale), and onPageSelected
        // dims the give-away button under the same three conditions.
        if (mBinding.cardViewPager.currentItem >= dataList.size) return
        if ("true" == dataList[mBinding.cardViewPager.currentItem].received) {
            Toaster.show(R.string.card_detail_exchange_no_give_away)
            return
        }
        if ("true" == dataList[mBinding.cardViewPager.currentItem].isWhmSealStatus) {
            Toaster.show(getResourceString(R.string.fc_gitaway_alert_content))
            return
        }
        if ("true" == dataList[mBinding.cardViewPager.currentItem].cardCloseFlag) {
            Toaster.show(getResourceString(R.string.home_tab_pass_fragment_disenable_resale))
            return
        }
        GiveAwayPassDialog(this)
            .let {
                XPopup.Builder(this)
                    .navigationBarColor(Color.WHITE)
                    .isLightNavigationBar(false)
                    .asCustom(it)
                    .show()
                it.setPassKey(dataList[mBinding.cardViewPager.currentItem].cardCode ?: "")
            }
    }

    private fun onBtnSellClickListener(view: View) {
        if (mBinding.cardViewPager.currentItem >= dataList.size) {
            return
        }

        // A received card cannot be sold. A sealed card goes to the external sell page once its
        // hash status is "true" and otherwise only shows a toast; neither case reaches the
        // real-name check.
        if ("true" == dataList[mBinding.cardViewPager.currentItem].received) {
            Toaster.show(R.string.card_detail_exchange_no_sell)
            return
        }

        if ("true" == dataList[mBinding.cardViewPager.currentItem].isWhmSealStatus) {
            if ("true" == dataList[mBinding.cardViewPager.currentItem].isWhmHashStatus) {
                goToCatSellPage()
            } else {
                Toaster.show(getResourceString(R.string.block_chain_ing))
            }
            return
        }

        // Does nothing until identity info has loaded. Statuses "2" and "3" pass the check; any
        // other value opens the real-name dialog.
        viewModel?.userCerInfoObs?.value?.also { info ->

            when (info.realname_status) {
                "2", "3" -> {
                    val cardInfo = dataList[mBinding.cardViewPager.currentItem]
                    // A card already on resale queries its sale info, and the result opens the
                    // sell management dialog. Otherwise a closed deal stops here, and an open one
                    // starts the payment account check.
                    if ("1" == cardInfo.resale) {
                        showLoadingView()
                        viewModel?.queryBatchCardSaleInfo(
                            argumentSpecialId,
                            cardInfo.cardNo ?: "",
                            false,
                            mBinding.cardViewPager.currentItem,
                            mBinding.cardViewPager.currentItem
                        )
                    } else {
                        if ("true" == dataList[mBinding.cardViewPager.currentItem].dealCloseFlag) {
                            Toaster.show(getResourceString(R.string.home_tab_pass_fragment_disenable_sell))
                            return
                        }
                        showLoadingView()
                        viewModel?.getYiBaoAccountStatus()
                    }
                }
                else -> {
                    openSecurityPage()
                }
            }
        }
    }

    private fun onBtnHistoryClickListener(view: View) {
        if (mBinding.cardViewPager.currentItem >= dataList.size) return
        val data = Bundle()
        val url: String
        // The history page is built from the current card's cardCode and the special id.
        url = String.format(
            Constants.H5_BATCH_CARD_OWNER_CHANGE_HISTORY,
            dataList[mBinding.cardViewPager.currentItem].cardCode,
            argumentSpecialId
        )
        data.putString("webUrl", url)
        openNewActivity("/OldProjectModule/WebActivity", data)
    }

    private fun onBtnPlayClickListener(view: View) {
        val currentItemPosition = mBinding.cardViewPager.currentItem
        if (currentItemPosition >= dataList.size) return

        val data = Bundle()
        val url: String
        val specialId = argumentSpecialId
        val loopNumber = dataList[currentItemPosition].loopNumber
        // Same page as the CD image tap, but built from the special id passed at launch, so it
        // works before album info has loaded.
        url = String.format(
            Constants.H5_TAB_PASS_ITEM_DETAIL_PAGE,
            specialId, loopNumber
        )
        data.putString("webUrl", url)
        openNewActivity("/OldProjectModule/WebActivity", data)
    }

    private fun onBtnPrizeClickListener(view: View) {
        viewModel?.albumPassAwardInfoObs?.value?.let {
            val currentItemPosition = mBinding.cardViewPager.currentItem
            if (currentItemPosition >= dataList.size) return
            val loopNumberId = dataList[currentItemPosition].specialLoopNumberId
            val data = Bundle()
            val url: String
            // With passCardFlag "true" the compound page opens for the current card's loop number;
            // otherwise the prize shop page for the special opens.
            if ("true" == it.passCardFlag) {
                url = String.format(
                    Constants.H5_CARD_COMPOUND_PAGE,
                    loopNumberId, argumentSpecialId
                )
                data.putString("webUrl", url)
            } else {
                val passPrizeUrl = String.format(
                    Constants.H5_PASS_LIST_PRIZE_SHOP,
                    argumentSpecialId
                )
                data.putString("webUrl", passPrizeUrl)
            }
            openNewActivity("/OldProjectModule/WebActivity", data)
        }
    }

    fun onItemBtnPlayClickListener(pos: Int) {
        // Tapping a card other than the centred one only scrolls to it; tapping the centred card
        // opens the share poster, once album and award info have loaded.
        if (pos != mBinding.cardViewPager.currentItem) {
            mBinding.cardViewPager.setCurrentItem(pos)
            return
        }
        if (pos >= dataList.size) {
            return
        }
        viewModel?.albumInfoObs?.value?.let { album ->
            if (mBinding.cardViewPager.currentItem >= dataList.size)
                return
            val cardInfo = dataList[mBinding.cardViewPager.currentItem]
            viewModel?.albumPassAwardInfoObs?.value?.let {
                val isBlindBoxPass = "true" == it.passCardFlag
                        && "true" == it.newBlindFlag
                showSharePosterDialog(
                    album,
                    isBlindBoxPass,
                    cardInfo.specialLoopNumberId ?: ""
                )
            }
        }
    }

    private val onItemCardPageChangeListener = object : ViewPager2.OnPageChangeCallback() {

        // At this point currentScrollPosition still holds the previously selected page, so the old
        // card view is reset and given its own cover before tracking moves to the new page.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            rotationView?.apply {
                reset()
                findViewById<ImageView>(R.id.item_card_img)?.load(
                    dataList[currentScrollPosition]
                        .frontCoverUrl
                        ?.addUrlZipParams()
                )
                registerOnRotateListener(null)
            }

            // The new page's card view may not be bound yet, in which case the safe cast leaves
            // rotationView null and the animation is skipped.
            rotationView = adapter
                ?.getViewByPosition(position, R.id.rotation_view) as? RotationCardView
            rotationView?.apply {
                reset()
                replayAnim()
                registerOnRotateListener { }
            }
            currentScrollPosition = position
            val card = dataList[position]
            if ("1" == card.resale) {
                mBinding.tvSell.text =
                    getResourceString(R.string.card_detail_activity_menu_mange_sell)
                val formatText =
                    getResourceString(R.string.card_detail_activity_tv_price_and_sell_time)
                // The first 10 characters of the time are kept and dashes become dots, so
                // "yyyy-MM-dd HH:mm" shows as "yyyy.MM.dd". A shorter string makes substring
                // throw, and the raw value is shown instead.
                val date = try {
                    card.resaleTime?.substring(0, 10)?.replace("-", ".") ?: "-"
                } catch (e: java.lang.Exception) {
                    card.resaleTime ?: "-"
                }

                mBinding.tvTimeAndPrice.text = String.format(formatText, date, card.resalePrice ?: "-")
                mBinding.tvTimeAndPrice.isInvisible = currentAppIsSimpleVersion()
                // The sell button is dimmed to 0.5 for a received card, or for a sealed card
                // without hash status. These match the conditions under which the sell tap is
                // refused.
                if ("true" == card.received) {
                    mBinding.btnSell.alpha = 0.5f
                } else if ("true" == card.isWhmSealStatus) {
                    if ("true" == card.isWhmHashStatus) {
                        mBinding.btnSell.alpha = 1f
                    } else {
                        mBinding.btnSell.alpha = 0.5f
                    }
                } else {
                    mBinding.btnSell.alpha = 1f
                }
            } else {
                mBinding.tvSell.text = getResourceString(R.string.card_detail_activity_menu_sell)
                val formatText = getResourceString(R.string.card_detail_activity_tv_get_time)
                val date = try {
                    card.sellTime?.substring(0, 10)?.replace("-", ".") ?: "-"
                } catch (e: Exception) {
                    card.sellTime ?: "-"
                }
                // A want count of "0" (or null) keeps only the text before the first full-width
                // comma of the formatted string, dropping the want-count part; any other count
                // keeps the whole text.
                mBinding.tvTimeAndPrice.text =
                    if ("0" == (card.wantCount ?: "0")) {
                        String.format(
                            formatText,
                            date,
                            card.wantCount ?: "0"
                        ).split("，")[0]
                    } else {
                        String.format(formatText, date, card.wantCount ?: "0")
                    }
                mBinding.tvTimeAndPrice.isVisible = true
                if ("true" == card.received) {
                    mBinding.btnSell.alpha = 0.5f
                } else if ("true" == card.dealCloseFlag) {
                    mBinding.btnSell.alpha = 0.5f
                } else if ("true" == card.isWhmSealStatus) {
                    if ("true" == card.isWhmHashStatus) {
                        mBinding.btnSell.alpha = 1f
                    } else {
                        mBinding.btnSell.alpha = 0.5f
                    }
                } else {
                    mBinding.btnSell.alpha = 1f
                }
            }
            // Deposit "1" shows the receive label at full strength; an empty phone number keeps
            // the receive label but dims it; otherwise the label switches to logistics.
            if ("1" == card.deposit) {
                mBinding.tvReceived.text =
                    getResourceString(R.string.card_detail_activity_menu_received)
                mBinding.btnReceived.alpha = 1f
            } else if (TextUtils.isEmpty(card.phoneNumber)) {
                mBinding.tvReceived.text =
                    getResourceString(R.string.card_detail_activity_menu_received)
                mBinding.btnReceived.alpha = 0.5f
            } else {
                mBinding.tvReceived.text =
                    getResourceString(R.string.card_detail_activity_menu_logistics)
                mBinding.btnReceived.alpha = 1f
            }

            if ("true" == card.received) {
                mBinding.btnGiveAway.alpha = 0.5f
            } else if ("true" == card.cardCloseFlag) {
                mBinding.btnGiveAway.alpha = 0.5f
            } else if ("true" == card.isWhmSealStatus) {
                mBinding.btnGiveAway.alpha = 0.5f
            } else {
                mBinding.btnGiveAway.alpha = 1f
            }

            // The card number goes through an int conversion, so "0012" shows as "No.12"; if the
            // conversion throws, the raw number or "-" is shown.
            mBinding.tvPassNo.text = "No." + try {
                val cardNoInt = ValueOf.toInt(card.cardNo ?: "0")
                cardNoInt.toString()
            } catch (e: Exception) {
                card.cardNo ?: "-"
            }
        }
    }

    private fun getResourceString(@StringRes id: Int): String = getResourceString(applicationContext, id)

    private fun showPayResultDialog() {
        // Reads the same status the observer just received, so the content text follows that
        // result.
        val success = viewModel?.orderPayStatus?.value ?: false
        val dialog = CommonPromptDialog(this)
        XPopup.Builder(this)
            .isViewMode(true)
            .maxWidth(DisplayUtils.convertDp2Pixel(320f, applicationContext).toInt())
            .asCustom(dialog)
            .show()
        dialog.title("提示")
            .content(if (success) "已收到您的领取申请，请等待收货。" else "未成功支付！")
            .btnLabel("我知道了")
            .contentGravity(Gravity.CENTER)
            .contentTextSize(18f)
            .setContentLineSpace(DisplayUtils.convertDp2Pixel(5f, applicationContext))
            .contentTextColor(ContextCompat.getColor(applicationContext, R.color.color_333333))
            .visibleTopRightCancelBtn(true)
            .isOnlyOneBtn(true)
    }

    /**
     * The positions are passed through to cancelSellBatchCard. Its result reaches
     * cancelSellBatchCardObs, which uses the first one as the dataList index to mark the card as
     * not on resale.
     */
    fun showConfirmCancelSellPass(
        dealId: String,
        rootPosition: Int,
        childPosition: Int
    ) {
        SimpleAlertDialog(this@CardDetailActivity)
            .apply {
                XPopup.Builder(this@CardDetailActivity)
                    .maxWidth(dp292)
                    .isViewMode(true)
                    .asCustom(this)
                    .show()

                content(
                    getResourceString(R.string.confirm_cancel_sell_pass_dialog_content),
                    textSize = 16f
                )
                    .btnLeftText(
                        text = getResourceString(R.string.confirm_cancel_sell_pass_dialog_btn_cancel),
                        bgDrawable = R.drawable.bg_radius18_stroke1_ff9328,
                        fontColor = R.color.color_FF9328
                    )
                    .btnRightText(
                        text = getResourceString(R.string.confirm_cancel_sell_pass_dialog_btn_confirm),
                        bgDrawable = R.drawable.bg_radius18_ff9328,
                        fontColor = R.color.white
                    )
                    .btnLeftClickListener { }
                    .btnRightClickListener {
                        showLoadingView()
                        viewModel?.cancelSellBatchCard(dealId, rootPosition, childPosition)
                    }
            }
    }

    /**
     * The left button opens the sale market for the current card; the right button has an empty
     * handler.
     */
    private fun showSellSuccessDialog(isChangePrice: Boolean) {
        SimpleAlertDialog(this@CardDetailActivity)
            .apply {
                XPopup.Builder(this@CardDetailActivity)
                    .maxWidth(dp292)
                    .isViewMode(true)
                    .asCustom(this)
                    .show()

                content(
                    getResourceString(
                        if (!isChangePrice) R.string.publish_sell_pass_ok_dialog_content
                        else R.string.publish_sell_pass_ok_dialog_content_for_change
                    ),
                    textSize = 16f
                )
                    .btnLeftText(
                        text = getResourceString(R.string.publish_sell_pass_ok_dialog_btn_market),
                        bgDrawable = R.drawable.bg_radius18_ff9328,
                        fontColor = R.color.white
                    )
                    .btnRightText(
                        text = getResourceString(R.string.publish_sell_pass_ok_dialog_btn_mine),
                        bgDrawable = R.drawable.bg_radius18_ff9328,
                        fontColor = R.color.white
                    )
                    .btnLeftClickListener {
                        jumpToSalePage()
                    }
                    .btnRightClickListener {

                    }
            }
    }

    /**
     * Posts true on the event bus key for the pass list, so any subscriber to that key can reload
     * its list.
     */
    private fun refreshPassList() {
        LiveEventBus
            .get<Boolean>("home_tab_pass_fragment_drag_pass_for_resort")
            .post(true)
    }

    /**
     * The entered name and id number go to goToUserCer; its result arrives in the identityValue
     * observer, which updates the cached status and reopens the sell flow.
     */
    private fun openSecurityPage() {
        val dialog = SimpleUserIdentityDialog(this)
        dialog.registerListener { realName, idNo ->
            showLoadingView()
            viewModel?.goToUserCer(idNo, realName)
        }
        XPopup.Builder(this)
            .isViewMode(true)
            .maxWidth(identityDialogWidth)
            .asCustom(dialog)
            .show()
    }

    private fun checkIsFengCang() {
        // Only a "true" extra changes the screen; the default leaves the standard look untouched.
        isFengCang = intent?.extras?.getBoolean("isFengCang", false) ?: false
        if (!isFengCang) {
            return
        }
        mBinding.titleLayoutBgView.visibility = View.GONE
        // The chain info button and the flag view appear only in this mode and never in the simple
        // version.
        mBinding.btnBlockChainInfo.isVisible = !currentAppIsSimpleVersion()
        mBinding.fcFlagView.isVisible = !currentAppIsSimpleVersion()

        val mainTextColor =
            ContextCompat.getColor(applicationContext, R.color.color_F7F7F7)
        mBinding.tvAlbumName.setTextColor(mainTextColor)
        mBinding.tvArtistName.setTextColor(mainTextColor)
        mBinding.tvPassNo.setTextColor(mainTextColor)
        mBinding.tvTimeAndPrice.setTextColor(mainTextColor)

        mBinding.imgBg.load(R.mipmap.img_batch_card_detail_bg_fc)
        mBinding.constraintTitle.setBackgroundResource(R.drawable.bg_gradient_transparent_3395a6c5)

        mBinding.tvReceived.setTextColor(mainTextColor)
        mBinding.tvGiveAway.setTextColor(mainTextColor)
        mBinding.tvSell.setTextColor(mainTextColor)
        mBinding.tvGetHistory.setTextColor(mainTextColor)

        mBinding.lineView.setBackgroundResource(R.mipmap.ic_line_card_detail)

        mBinding.btmTipsLayout.setCardBackgroundColor(
            ContextCompat.getColor(applicationContext, R.color.color_66_181818)
        )
        mBinding.tvSellInfoData.setTextColor(mainTextColor)
        mBinding.tvRequestInfoData.setTextColor(mainTextColor)
        mBinding.tvNoneInfoData.setTextColor(mainTextColor)

        mBinding.icSellInfoDataArr.setColorFilter(Color.WHITE)
        mBinding.icRequestInfoDataArr.setColorFilter(Color.WHITE)
        mBinding.icNoneInfoDataArr.setColorFilter(Color.WHITE)

        mBinding.menuSplitLine.alpha = 0.5f
    }

    private fun goToCat() {
        openLinkInBrowser(Constants.WHM_APP_MARKET_PAGE)
    }

    private fun goToCatSellPage() {
        // Opens the external sell page built from the current card's loopNumberId and cardNo; the
        // sell tap sends only sealed, hashed cards here.
        if (mBinding.cardViewPager.currentItem >= dataList.size) {
            return
        }
        val passInfo = dataList[mBinding.cardViewPager.currentItem]

        openLinkInBrowser(
            String.format(
                Constants.WHM_APP_CARD_SELL_PAGE,
                passInfo.loopNumberId,
                passInfo.cardNo
            )
        )
    }

    private fun setBtnSellMenu(cardInfo: PassCardSaleInfoEntity) {

        // In the simple version the bottom tips stay in their layout state, since no row is shown.
        if (currentAppIsSimpleVersion()) {
            return
        }

        // The sale row counts as present when either price bound is non-null. A missing bound
        // takes the other bound's value in the min below. With saleMaxPrice 20 and saleMinPrice 15 the label reads
        // "¥15.0".
        val isOnSale = !(cardInfo.saleMaxPrice == null && cardInfo.saleMinPrice == null)
        val salePrice = min(
            cardInfo.saleMaxPrice?.toDouble() ?: cardInfo.saleMinPrice?.toDouble() ?: 0.0,
            cardInfo.saleMinPrice?.toDouble() ?: cardInfo.saleMaxPrice?.toDouble() ?: 0.0
        )

        // Missing buy bounds count as 0.0 in the max below; buyMinPrice 8 with buyMaxPrice null
        // reads "¥8.0".
        val needBuy = !(cardInfo.buyMaxPrice == null && cardInfo.buyMinPrice == null)
        val buyMaxPrice = max(
            cardInfo.buyMaxPrice?.toDouble() ?: 0.0,
            cardInfo.buyMinPrice?.toDouble() ?: 0.0
        )

        // Rows are only ever made visible here, never hidden. The empty-state row appears only
        // when neither sale nor buy data exists, and the split line only when both rows show.
        if (isOnSale) {
            mBinding.menuSaleLayout.visibility = View.VISIBLE
            mBinding.tvSellInfoData.text =
                "${cardInfo.saleCount ?: "0"}张在售,最低售价:¥$salePrice"
        }

        if (needBuy) {
            mBinding.menuRequestCardLayout.visibility = View.VISIBLE
            mBinding.tvRequestInfoData.text =
                "${cardInfo.buyCount ?: "0"}人求购,最高求购价:¥$buyMaxPrice"
        }

        if (!isOnSale && !needBuy) {
            mBinding.menuNoneLayout.visibility = View.VISIBLE
        }

        mBinding.menuSplitLine.isVisible = isOnSale && needBuy

        mBinding.btmTipsLayout.visibility = View.VISIBLE
    }

    internal fun jumpToSalePage() {
        // Returns without opening anything when the list is empty or the current page lies past
        // its end.
        val currentPosition = mBinding.cardViewPager.currentItem
        if (currentPosition >= dataList.size) {
            return
        }
        val data = Bundle()
        val url: String
        // The front cover URL fills the same slot as argumentCoverImgUrl in the market menu
        // handlers.
        val frontCoverUrl = dataList[currentPosition].frontCoverUrl
        url = String.format(
            Constants.H5_PASS_SELL_MARKET_PAGE,
            argumentSpecialId,
            frontCoverUrl,
            "0"
        )
        data.putString("webUrl", url)
        openNewActivity("/OldProjectModule/WebActivity", data)
    }

}
