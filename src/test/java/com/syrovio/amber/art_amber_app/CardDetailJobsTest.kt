/*
 * Exercises one card of the pass wallet against the test backend, in the Chinese full-edition
 * configuration. Each test stubs backend answers with backend.put, then calls openCard, which logs
 * in, launches, walks from the home page's pass tab into CardDetailActivity and waits until the
 * detail's view model has loaded. From there the tests tap the detail's buttons, act on the
 * dialogs those open, and check both what is shown and the requests the backend recorded. Later
 * stubs can be put mid-test, before the tap that fetches them. The small helpers all read
 * driver.activity, so they follow whichever page is in front.
 */
package com.syrovio.amber.art_amber_app

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.lxj.xpopup.core.BasePopupView
import com.syrovio.amber.AppDriver
import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.dialog.PassCardLogisticsInfoDialog
import com.syrovio.amber.art_amber_app.dialog.PickUpTheCardDialog
import com.syrovio.amber.art_amber_app.dialog.SellPassAndManagerPriceDialog
import com.syrovio.amber.art_amber_app.view.HomePageActivity
import com.syrovio.amber.art_amber_app.view.blockchain.BlockChainDetailActivity
import com.syrovio.amber.art_amber_app.view.fcdetail.StoringDetailActivity
import com.syrovio.amber.art_amber_app.view.tab.pass.carddetail.CardDetailActivity
import com.valmelio.businessmudule.dialog.GiveAwayPassDialog
import com.valmelio.businessmudule.dialog.SimpleAlertDialog
import com.valmelio.businessmudule.dialog.address.AddAddressDialog
import com.valmelio.businessmudule.dialog.address.ShippingAddressDialog
import com.valmelio.businessmudule.dialog.cer.SimpleUserIdentityDialog
import com.valmelio.businessmudule.dialog.share.revesion.AmberShareDialog
import com.valmelio.businessmudule.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * One card of the pass wallet, opened from the pass tab of a Chinese (full edition) start: details, sale,
 * give-away, physical card, pages, share, and the refusals.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class CardDetailJobsTest {
    /**
     * A new AppDriver per test, since JUnit makes a fresh instance of the class for each test
     * method; stop() below ends it after each one.
     */
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * Casts whatever activity is in front, so it throws unless the card detail is showing; it is
     * only used after openCard's wait or after returning to the detail.
     */
    private val detail get() = driver.activity as CardDetailActivity
    /**
     * The detail's pager holds one page per card, in the order the cards were given to openCard,
     * so setCurrentItem(1) moves to the second card given.
     */
    private val pager get() = detail.findViewById<ViewPager2>(R.id.card_view_pager)
    /**
     * Clicks the view with that id in the current activity, then runs the driver so the click's
     * posted work and any backend answer are handled before the next step. It throws if the
     * activity has no such view.
     */
    private fun tap(id: Int) = driver.activity!!.findViewById<View>(id).performClick().also { driver.run() }
    /**
     * Takes the last popup of that type in the current activity, so the newest one wins when a
     * dialog of the same type stands over another.
     */
    private inline fun <reified T : BasePopupView> popup(): T? = driver.activity?.views<T>()?.lastOrNull()
    /**
     * Waits until the most recent toast's text equals the string resource; an older toast with the
     * same text would also satisfy it, which is why the share test resets the toasts.
     */
    private fun toast(id: Int) = driver.until { ShadowToast.getTextOfLatestToast() == driver.app.getString(id) }
    /** The views of [root] with these ids are shown, sized and inside the 400×800 screen. */
    private fun onScreen(root: View, vararg ids: Int) = driver.assertOnScreen(*ids.map { root.findViewById<View>(it) }.toTypedArray())
    /**
     * Text of the clipboard's first item, or null when nothing has been copied.
     */
    private fun clip() = (driver.app.getSystemService(ClipboardManager::class.java)).primaryClip?.getItemAt(0)?.text?.toString()

    /** Fills the open add-address form with 李四's address and saves it. */
    private fun addAddressOfLiSi() = popup<AddAddressDialog>()!!.apply {
        // Works on the add-address dialog that is already open (the !! throws otherwise). The city
        // is set through setCityInfo rather than the dialog's picker, and exchangeBtn saves the
        // form, which sends it to the /user/useraddress/add stub.
        findViewById<EditText>(com.valmelio.businessmudule.R.id.receiverNameEt).setText("李四")
        findViewById<EditText>(com.valmelio.businessmudule.R.id.linkPhoneEt).setText("13900000002")
        setCityInfo("浙江省 杭州市 西湖区")
        findViewById<EditText>(com.valmelio.businessmudule.R.id.detailAddressEt).setText("文二路2号")
        findViewById<View>(com.valmelio.businessmudule.R.id.exchangeBtn).performClick()
    }

    /** Log-in → home → pass tab → the card of Blue Album (cards [cards], each as given over a plain card) → its detail. */
    private fun openCard(vararg cards: Map<String, String>, album: Map<String, String> = emptyMap()) {
        // One album, S1, whose single loop L1 reports as many cards as were passed. Entries in
        // album are added to the album's map and override its defaults, as the seal test does with
        // whmSealFlag.
        driver.backend.put("/v1/special/getPassList", mapOf("totalPage" to 1, "data" to listOf(mapOf("specialId" to "S1",
            "specialName" to "Blue Album", "artistName" to "Ann Lee", "albumId" to "A1", "newBlindExchangeFlag" to "true",
            "newBlindLiveLoopNumberId" to "LN9", "specialLoopList" to listOf(mapOf("specialId" to "S1", "loopNumber" to "L1",
                "profileImg" to "cover-1", "count" to cards.size, "rarityType" to "SSR"))) + album)))
        // Each card is the defaults plus its own map, so later keys win; cardCode is built from
        // cardNo, so cardNo "7" gives "KEY-7", which the give-away and address tests check.
        driver.backend.put("/passCard/getCardBySpecialId", cards.map { mapOf("frontCoverUrl" to "cover-1", "rarityType" to "SSR",
            "deposit" to "1", "received" to "false", "resale" to "0", "cardCode" to "KEY-${it["cardNo"]}", "specialLoopNumberId" to "LN1") + it })
        driver.backend.put("/v1/album/app/album/info", mapOf("specialId" to "S1", "name" to "Blue Album", "cover" to "", "userInfo" to mapOf("nickname" to "Ann Lee")))
        // These numbers give the detail's market lines: saleCount 2 with saleMinPrice 15 shows
        // "2张在售,最低售价:¥15.0", and buyCount 1 with buyMaxPrice 30 shows "1人求购,最高求购价:¥30.0".
        driver.backend.put("/v2/deal/operate/getDealSaleInfoByProfileImg", mapOf("saleCount" to "2", "saleMinPrice" to "15", "saleMaxPrice" to "20", "buyCount" to "1", "buyMaxPrice" to "30"))
        driver.backend.put("/v1/special/awardInfo", mapOf("goodsFlag" to "true"))
        // A realname_status of "2" lets selling go on to the sale path; the refusal test sets it
        // to "0" to get the real-name dialog instead.
        driver.backend.put("/userAccount/getUserInfo", mapOf("realname_status" to "2"))
        // The log-in is saved before launch, so the start lands on the home page and not on
        // log-in.
        driver.logIn().launch()
        driver.until { driver.activity is HomePageActivity && "Blue Album" in driver.texts() }
        driver.until { driver.find<View> { it.id == R.id.sub_item_card_view } != null }
        // Clicks the first card view found on the pass tab, which is the one album's card.
        driver.find<View> { it.id == R.id.sub_item_card_view }!!.performClick()
        // Waits for the detail's texts and also for both view-model observables, because the menu
        // actions read the user's real-name info and the award info; tapping before they arrive
        // would race their loading.
        driver.until { driver.activity is CardDetailActivity && "Ann Lee" in driver.texts() && driver.texts().any { it.startsWith("No.") } &&
            detail.viewModel?.userCerInfoObs?.value != null && detail.viewModel?.albumPassAwardInfoObs?.value != null }
    }

    @Test
    fun aCardShowsItsDetailsChainAndStorageRecordsPriceRangeAndPrizes() {
        // Card 7 is both sealed and hashed, and the album carries the seal flag, so the chain-info
        // and storage entries can be shown and opened.
        openCard(mapOf("cardNo" to "7", "isWhmSealStatus" to "true", "isWhmHashStatus" to "true"), album = mapOf("whmSealFlag" to "true"))
        driver.until { driver.texts().containsAll(listOf("No.7", "Blue Album", "Ann Lee", "2张在售,最低售价:¥15.0", "1人求购,最高求购价:¥30.0")) }
        onScreen(detail.window.decorView, R.id.tv_pass_no, R.id.tv_time_and_price, R.id.item_btn_prize, R.id.btn_block_chain_info, R.id.album_info_bg, R.id.btn_back, R.id.btn_share)
        // Stubbed only now, just before the tap that fetches the chain record, so it answers that
        // one request.
        driver.backend.put("/passCard/transactionHash", mapOf("passName" to "Blue Album SSR", "transactionHash" to "0xfeed", "nickName" to "Tester"))
        tap(R.id.btn_block_chain_info)
        driver.until { driver.activity is BlockChainDetailActivity && "0xfeed" in driver.texts() }
        onScreen(driver.activity!!.window.decorView, R.id.btn_back, R.id.btn_copy_hash_code, R.id.tv_pass_hash_code)
        // The chain page asks for the record by the card's number, the cardNo given to openCard.
        assertEquals("7", driver.backend.requests("/passCard/transactionHash").single().param("cardNo"))
        // Finishing the chain page and running returns to the card detail, so the storage entry
        // can be tapped next.
        driver.activity!!.finish()
        driver.run()
        driver.backend.put("/v1/special/sealInfo", mapOf("whmSealTime" to "2026.01.02", "sealCount" to "3"))
        tap(R.id.album_info_bg)
        driver.until { driver.activity is StoringDetailActivity && "2026.01.02" in driver.texts() }
        onScreen(driver.activity!!.window.decorView, R.id.btn_back, R.id.tv_fc_date_value, R.id.tv_fc_count_value)
        // The storage record is asked for by the album's specialId, not by the card.
        assertEquals("S1", driver.backend.requests("/v1/special/sealInfo").single().param("specialId"))
    }

    @Test
    fun aCardIsPutOnSaleRepricedAndWithdrawn() {
        openCard(mapOf("cardNo" to "7"))
        // A completed registration lets the sale dialog open; the refusal test checks that no
        // refused card ever asks for it.
        driver.backend.put("/v1/yeeRegist/getYeeRegDetail", mapOf("applicationStatus" to "COMPLETED"))
        // The dealId here is what a withdrawal later sends as saleDealId; the prices fill the
        // dialog's hints.
        driver.backend.put("/v2/deal/operate/getMinSalePriceInfo", mapOf("dealId" to "D1", "minPrice" to "10", "dealPrice" to "88"))
        // Each call taps the sell button afresh and types the price into the dialog that opens,
        // checking the dialog's parts are on screen first. The first call publishes a new sale;
        // once the card is on sale, the same button opens the manage dialog.
        fun priceDialog(price: String): SellPassAndManagerPriceDialog {
            tap(R.id.btn_sell)
            driver.until { popup<SellPassAndManagerPriceDialog>() != null }
            return popup<SellPassAndManagerPriceDialog>()!!.apply {
                onScreen(this, R.id.tv_title, R.id.btn_close, R.id.input_sell_price_view, R.id.btn_market, R.id.btn_publish)
                findViewById<EditText>(R.id.input_sell_price_view).setText(price)
            }
        }
        priceDialog("88").findViewById<View>(R.id.btn_publish).performClick()
        driver.until { driver.backend.requests("/v2/deal/operate/addPositDealSale").isNotEmpty() }
        val sale = driver.backend.requests("/v2/deal/operate/addPositDealSale").single()
        // The typed "88" reaches the backend as "88.0", along with the album's specialId and the
        // card's number.
        assertEquals(listOf("S1", "7", "88.0"), listOf(sale.param("specialId"), sale.param("cardNo"), sale.param("price")))
        // The sell button's label turns to the manage text once the sale is accepted, which is
        // what makes the next priceDialog a repricing.
        driver.until { driver.texts().contains(driver.app.getString(R.string.card_detail_activity_menu_mange_sell)) }
        priceDialog("99").findViewById<View>(R.id.btn_publish).performClick()
        driver.until { driver.backend.requests("/v2/deal/operate/changeSalePrice").isNotEmpty() }
        assertEquals("99.0", driver.backend.requests("/v2/deal/operate/changeSalePrice").single().param("price"))
        // the manage dialog's second button withdraws the card, once confirmed
        priceDialog("99").findViewById<View>(R.id.btn_market).performClick()
        // the repricing's success notice may still stand over it: the confirm is the dialog whose right button withdraws
        val confirm = driver.app.getString(R.string.confirm_cancel_sell_pass_dialog_btn_confirm)
        // Waits for the confirm dialog by its right button's text, because another
        // SimpleAlertDialog may still stand in front of it.
        driver.until { driver.activity!!.views<SimpleAlertDialog>().any { it.findViewById<android.widget.TextView>(com.syrovio.amber.art_amber_app.R.id.btn_right)?.text == confirm } }
        // Takes the last dialog whose right button reads confirm and clicks that button, which
        // sends the withdrawal.
        driver.activity!!.views<SimpleAlertDialog>().last { it.findViewById<android.widget.TextView>(com.syrovio.amber.art_amber_app.R.id.btn_right)?.text == confirm }
            .findViewById<View>(com.syrovio.amber.art_amber_app.R.id.btn_right).performClick()
        driver.until { driver.backend.requests("/v2/deal/operate/cancelSaleCard").isNotEmpty() }
        assertEquals("D1", driver.backend.requests("/v2/deal/operate/cancelSaleCard").single().param("saleDealId"))
    }

    @Test
    fun aReceivedSealedOrClosedCardIsNeitherGivenAwayNorSoldAndSellingAsksForARealName() {
        // Four cards, one per page: 1 already received, 2 sealed, 3 with card and deal closed, 4
        // plain. Each page refuses give-away and sale with its own toast, except the last, which
        // is used for the real-name check.
        openCard(mapOf("cardNo" to "1", "received" to "true"), mapOf("cardNo" to "2", "isWhmSealStatus" to "true"),
            mapOf("cardNo" to "3", "cardCloseFlag" to "true", "dealCloseFlag" to "true"), mapOf("cardNo" to "4"))
        fun menuOnScreen() = onScreen(detail.window.decorView, R.id.tv_pass_no, R.id.tv_time_and_price, R.id.btn_received, R.id.btn_give_away, R.id.btn_sell, R.id.btn_history)
        menuOnScreen()
        tap(R.id.btn_give_away); toast(R.string.card_detail_exchange_no_give_away)
        tap(R.id.btn_sell); toast(R.string.card_detail_exchange_no_sell)
        pager.setCurrentItem(1, false); driver.run()
        menuOnScreen()
        tap(R.id.btn_give_away); toast(R.string.fc_gitaway_alert_content)
        tap(R.id.btn_sell); toast(R.string.block_chain_ing)
        pager.setCurrentItem(2, false); driver.run()
        menuOnScreen()
        tap(R.id.btn_give_away); toast(R.string.home_tab_pass_fragment_disenable_resale)
        tap(R.id.btn_sell); toast(R.string.home_tab_pass_fragment_disenable_sell)
        // None of the refusals reached the registration check, so each was decided on the card's
        // own flags.
        assertTrue(driver.backend.requests("/v1/yeeRegist/getYeeRegDetail").isEmpty())
        // without a real name, selling opens the real-name dialog instead
        detail.viewModel!!.userCerInfoObs.value!!.realname_status = "0"
        pager.setCurrentItem(3, false); driver.run()
        menuOnScreen()
        tap(R.id.btn_sell)
        driver.until { popup<SimpleUserIdentityDialog>() != null }
        // The real-name dialog opens before any registration request is made.
        assertTrue(driver.backend.requests("/v1/yeeRegist/getYeeRegDetail").isEmpty())
    }

    @Test
    fun aCardIsGivenAwayByCopyingItsPassKey() {
        openCard(mapOf("cardNo" to "7"))
        tap(R.id.btn_give_away)
        // No wait is needed: tap has already run the driver, so the dialog is up.
        val dialog = popup<GiveAwayPassDialog>()!!
        onScreen(dialog, R.id.btn_close, R.id.input_view, R.id.btn_copy)
        // The dialog shows the card's pass key, "KEY-" followed by cardNo 7.
        assertEquals("KEY-7", dialog.findViewById<android.widget.TextView>(R.id.input_view).text.toString())
        dialog.findViewById<View>(R.id.btn_copy).performClick()
        assertEquals("KEY-7", clip())
    }

    @Test
    fun thePhysicalCardIsClaimedAndPaidForItsParcelFollowedAndItsAddressChanged() {
        // An activity answering VIEW intents on the alipays scheme is registered, so the pay flow
        // finds a handler for its intent.
        val alipay = ComponentName("com.eg.android.AlipayGphone", "com.alipay.mobile.quinox.SchemeLauncherActivity")
        shadowOf(driver.app.packageManager).addActivityIfNotPresent(alipay)
        shadowOf(driver.app.packageManager).addIntentFilterForActivity(alipay, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("alipays")
        })
        // One saved address with status 1, which the pick-up dialog shows for the first card.
        driver.backend.put("/user/useraddress/list", listOf(mapOf("id" to "a1", "name" to "张三", "phone" to "13900000001",
            "province" to "浙江省", "address" to "文三路1号", "status" to 1)))
        // The fee's buyOrder B1 is the order the detail later checks with getOrderStatus.
        driver.backend.put("/pass/blindBox/gotoPayExpressFee", mapOf("totalAmount" to "12.00", "buyOrder" to "B1"))
        driver.backend.put("/pass/seal/createPaySpecialSealOrder", mapOf("appId" to "ums", "minipath" to "pages/pay?order=B1"))
        // A status of "0" is what leaves the order unpaid, giving the "未成功支付！" notice.
        driver.backend.put("/pass/blindBox/getOrderStatus", mapOf("status" to "0"))
        // Card 7 keeps the default deposit "1" and gets the pick-up dialog; cards 8 and 9 have
        // deposit "0" and a delivery status, 2 with a parcel number and 1 still waiting, so their
        // button opens the parcel dialog.
        openCard(mapOf("cardNo" to "7"),
            mapOf("cardNo" to "8", "deposit" to "0", "phoneNumber" to "13900000001", "deliveryStatus" to "2", "deliveryName" to "SF", "deliveryNo" to "SF123"),
            mapOf("cardNo" to "9", "deposit" to "0", "phoneNumber" to "13900000001", "deliveryStatus" to "1"))
        tap(R.id.btn_received)
        driver.until { popup<PickUpTheCardDialog>() != null && "张三" in driver.texts() }
        onScreen(popup<PickUpTheCardDialog>()!!, R.id.btn_pay)
        popup<PickUpTheCardDialog>()!!.findViewById<View>(R.id.btn_pay).performClick()
        // The pay request is read back from the UnifyPayPlugin instance, which records what was
        // sent instead of paying.
        driver.until { UnifyPayPlugin.getInstance(driver.app).sentRequests().isNotEmpty() }
        assertEquals("7", driver.backend.requests("/pass/blindBox/gotoPayExpressFee").single().param("cardNo"))
        assertEquals("04", UnifyPayPlugin.getInstance(driver.app).sentRequests().single().payChannel)
        // the pay stand-in answers unpaid; back on the card the order is checked and found unpaid
        driver.until { driver.activity is CardDetailActivity && "未成功支付！" in driver.texts() }
        // Back on the detail, exactly one status check was made, and it was for order B1.
        assertEquals("B1", driver.backend.requests("/pass/blindBox/getOrderStatus").single().param("buyOrder"))
        pager.setCurrentItem(1, false); driver.run()
        tap(R.id.btn_received)
        driver.until { popup<PassCardLogisticsInfoDialog>() != null && "SF123" in driver.texts() }
        onScreen(popup<PassCardLogisticsInfoDialog>()!!, R.id.btn_close, R.id.tv_user_name, R.id.tv_logistics_num, R.id.btn_copy)
        popup<PassCardLogisticsInfoDialog>()!!.dismiss()
        // The third card, still waiting for delivery, shows the waiting view and the
        // change-address button instead of a parcel number.
        pager.setCurrentItem(2, false); driver.run()
        tap(R.id.btn_received)
        onScreen(popup<PassCardLogisticsInfoDialog>()!!, R.id.btn_change_addresss, R.id.tv_wait_logistics)
        popup<PassCardLogisticsInfoDialog>()!!.findViewById<View>(R.id.btn_change_addresss).performClick()
        driver.until { popup<ShippingAddressDialog>() != null }
        onScreen(popup<ShippingAddressDialog>()!!, com.syrovio.amber.art_amber_app.R.id.closeBtn, com.syrovio.amber.art_amber_app.R.id.exchangeBtn)
        // exchangeBtn takes the one listed address, which is then sent for this card, so the
        // request carries KEY-9.
        popup<ShippingAddressDialog>()!!.findViewById<View>(com.syrovio.amber.art_amber_app.R.id.exchangeBtn).performClick()
        driver.until { driver.backend.requests("/prize/receive/address").isNotEmpty() }
        assertEquals("KEY-9", driver.backend.requests("/prize/receive/address").single().param("cardCode"))
    }

    @Test
    fun withoutAnAddressOneIsAddedInThePickUpDialogAndTheParcelIsPaidFor() {
        val alipay = ComponentName("com.eg.android.AlipayGphone", "com.alipay.mobile.quinox.SchemeLauncherActivity")
        shadowOf(driver.app.packageManager).addActivityIfNotPresent(alipay)
        shadowOf(driver.app.packageManager).addIntentFilterForActivity(alipay, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("alipays")
        })
        // With no saved address, the pick-up dialog shows its empty view, which opens the
        // add-address form.
        driver.backend.put("/user/useraddress/list", emptyList<Any>())
        driver.backend.put("/user/useraddress/add", mapOf("id" to "a2", "name" to "李四", "phone" to "13900000002",
            "province" to "浙江省 杭州市 西湖区", "address" to "文二路2号", "status" to 1))
        driver.backend.put("/pass/blindBox/gotoPayExpressFee", mapOf("totalAmount" to "12.00", "buyOrder" to "B1"))
        driver.backend.put("/pass/seal/createPaySpecialSealOrder", mapOf("appId" to "ums", "minipath" to "pages/pay?order=B1"))
        openCard(mapOf("cardNo" to "7"))
        tap(R.id.btn_received)
        driver.until { popup<PickUpTheCardDialog>()?.findViewById<View>(R.id.address_empty_view)?.isShown == true }
        popup<PickUpTheCardDialog>()!!.findViewById<View>(R.id.address_empty_view).performClick()
        driver.until { popup<AddAddressDialog>() != null }
        addAddressOfLiSi()
        // the new address fills the pick-up dialog, and pay goes on with it
        driver.until { popup<PickUpTheCardDialog>()?.findViewById<android.widget.TextView>(R.id.tv_address_user_name)?.text?.toString() == "李四" }
        popup<PickUpTheCardDialog>()!!.findViewById<View>(R.id.btn_pay).performClick()
        driver.until { driver.backend.requests("/pass/blindBox/gotoPayExpressFee").isNotEmpty() }
        // The fee request carries the added address's name, showing the new address is what pay
        // used.
        assertEquals("李四", driver.backend.requests("/pass/blindBox/gotoPayExpressFee").single().param("name"))
    }

    @Test
    fun anAddressAddedFromTheParcelDialogBecomesTheCardsAddress() {
        driver.backend.put("/user/useraddress/list", emptyList<Any>())
        driver.backend.put("/user/useraddress/add", mapOf("id" to "a2", "name" to "李四", "phone" to "13900000002",
            "province" to "浙江省 杭州市 西湖区", "address" to "文二路2号", "status" to 1))
        // Only a waiting card is opened, and nothing is paid here, so no pay handler is
        // registered.
        openCard(mapOf("cardNo" to "9", "deposit" to "0", "phoneNumber" to "13900000001", "deliveryStatus" to "1"))
        tap(R.id.btn_received)
        // No wait is needed before reading the popup, since tap has already run the driver.
        popup<PassCardLogisticsInfoDialog>()!!.findViewById<View>(R.id.btn_change_addresss).performClick()
        // The add button is the shipping dialog's empty-list one, shown only because the address
        // list stub is empty.
        driver.until { popup<ShippingAddressDialog>()?.findViewById<View>(com.valmelio.businessmudule.R.id.addAddressForEmptyBtn)?.isShown == true }
        popup<ShippingAddressDialog>()!!.findViewById<View>(com.valmelio.businessmudule.R.id.addAddressForEmptyBtn).performClick()
        driver.until { popup<AddAddressDialog>() != null }
        addAddressOfLiSi()
        // the saved address is sent for the card; once it is taken the waiting view goes and the card shows it
        driver.until { driver.backend.requests("/prize/receive/address").isNotEmpty() }
        assertEquals("李四", driver.backend.requests("/prize/receive/address").single().param("name"))
        // The detail reloads after the address is taken; until its loading view goes, reopening
        // the parcel dialog could show the old data.
        driver.until { detail.loadingView?.isShowing != true }
        tap(R.id.btn_received)
        driver.until { popup<PassCardLogisticsInfoDialog>()?.findViewById<android.widget.TextView>(R.id.tv_user_name)?.text?.toString() == "李四" }
    }

    @Test
    fun aCardWhoseSalePricesHoldOnlyTheHighestShowsItAsTheLowest() {
        openCard(mapOf("cardNo" to "7"))
        // The sale info is changed after the detail has loaded, so the card is left and reopened
        // to fetch it again.
        driver.backend.put("/v2/deal/operate/getDealSaleInfoByProfileImg", mapOf("saleCount" to "1", "saleMaxPrice" to "20"))
        driver.activity!!.finish()
        driver.run()
        driver.until { driver.activity is HomePageActivity && driver.find<View> { it.id == R.id.sub_item_card_view } != null }
        driver.find<View> { it.id == R.id.sub_item_card_view }!!.performClick()
        // With no saleMinPrice, the lowest price shown comes from saleMaxPrice: count 1 and price
        // 20 give "1张在售,最低售价:¥20.0".
        driver.until { driver.activity is CardDetailActivity && "1张在售,最低售价:¥20.0" in driver.texts() }
    }

    @Test
    fun thePrizeShopCompoundAndMarketPagesOpen() {
        // Two pending requests make the pass tab show its unread count, which the list-mode step
        // waits for.
        driver.backend.put("/userCard/pendingApplyCardCount", 2)
        openCard(mapOf("cardNo" to "7"))
        // Waits for a page started with this webUrl extra, then closes it so the next tap acts on
        // the page below.
        fun opens(url: String) {
            driver.until { driver.activity?.intent?.getStringExtra("webUrl") == url }
            driver.activity!!.finish()
            driver.run()
        }
        tap(R.id.item_btn_prize)
        // The prize shop's address is built from the album's specialId alone.
        opens(Constants.H5_PASS_LIST_PRIZE_SHOP.format("S1"))
        tap(R.id.btn_market)
        // The market page gets the album, the card's cover and "0", in that order.
        opens(Constants.H5_PASS_SELL_MARKET_PAGE.format("S1", "cover-1", "0"))
        // the album's compound page, from the list mode of the pass tab
        tap(R.id.btn_back)
        driver.until { driver.activity is HomePageActivity && driver.find<View> { it.id == R.id.tv_un_read_count } != null }
        onScreen(driver.activity!!.findViewById(R.id.tab_pass_root_layout), R.id.btn_change_mode, R.id.btn_notify, R.id.tv_un_read_count, R.id.btn_add)
        tap(R.id.btn_change_mode)
        // In list mode the album shows its compound button and each card row its own buttons.
        driver.until { driver.find<View> { it.id == R.id.item_btn_compound } != null && driver.find<View> { it.id == R.id.btn_give_away } != null }
        val row = driver.find<View> { it.id == R.id.item_child_node_layout }!!
        onScreen(row, R.id.btn_give_away, R.id.btn_sell, R.id.btn_receive_card, R.id.tv_sub_item_no, R.id.tv_sub_item_key)
        onScreen(driver.activity!!.window.decorView, R.id.item_btn_compound, R.id.small_tv_pass_name)
        driver.find<View> { it.id == R.id.item_btn_compound }!!.performClick()
        // The compound page takes the album's newBlindLiveLoopNumberId LN9 and then its specialId.
        opens(Constants.H5_CARD_COMPOUND_PAGE.format("LN9", "S1"))
    }

    @Test
    fun aCardIsSharedByLinkAndAsAPosterSavedOrSentToWeChat() {
        openCard(mapOf("cardNo" to "7"))
        // Finds the share item by its label, then walks up from the label through its parents to
        // the first view with a click listener and clicks that, because the label itself does not
        // take the click.
        fun item(id: Int) {
            val label = driver.find<View> { it is android.widget.TextView && it.text.toString() == driver.app.getString(id) }!!
            generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            driver.run()
        }
        tap(R.id.btn_share)
        onScreen(popup<AmberShareDialog>()!!, com.syrovio.amber.art_amber_app.R.id.share_title, com.syrovio.amber.art_amber_app.R.id.closeBtn, com.syrovio.amber.art_amber_app.R.id.mRecyclerView)
        item(com.valmelio.resourcelib.R.string.share_dialog_item_copy_link)
        // Copying the link puts an address naming the album's specialId on the clipboard; the clip
        // is the failure message.
        assertTrue(clip(), clip()!!.contains("specialId=S1"))
        // the poster (with the link's QR code) is made, and the menu turns to saving or sending it
        tap(R.id.btn_share)
        // The share layout holding one child is taken as the poster being ready; choosing the
        // poster earlier would act on an empty layout.
        driver.until { popup<AmberShareDialog>()?.findViewById<android.view.ViewGroup>(com.syrovio.amber.art_amber_app.R.id.shareLayout)?.childCount == 1 }
        item(com.valmelio.resourcelib.R.string.share_dialog_item_create_poster)
        driver.until { popup<AmberShareDialog>()?.findViewById<View>(com.syrovio.amber.art_amber_app.R.id.shareLayout)?.isShown == true }
        onScreen(popup<AmberShareDialog>()!!, com.syrovio.amber.art_amber_app.R.id.shareLayout, com.syrovio.amber.art_amber_app.R.id.mRecyclerView)
        assertTrue(driver.texts().containsAll(listOf(driver.app.getString(com.valmelio.resourcelib.R.string.share_dialog_item_save_ime),
            driver.app.getString(com.valmelio.resourcelib.R.string.share_dialog_item_wechat_cirlce))))
        // saved to the album as a PNG; with WeChat absent, sending to a friend or the moments says it is not installed
        shadowOf(driver.app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        item(com.valmelio.resourcelib.R.string.share_dialog_item_save_ime)
        toast(com.valmelio.resourcelib.R.string.share_dialog_save_to_album_success)
        // Exactly one file is in DCIM/amber, and it must decode to an image.
        val saved = java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/amber").listFiles()!!.single()
        assertTrue(android.graphics.BitmapFactory.decodeFile(saved.path).height > 0)
        for (channel in listOf(com.valmelio.resourcelib.R.string.share_dialog_item_wechat_friends, com.valmelio.resourcelib.R.string.share_dialog_item_wechat_cirlce)) {
            // Clearing the toasts first means the earlier not-installed toast cannot satisfy the
            // next channel's wait.
            ShadowToast.reset()
            tap(R.id.btn_share)
            // Each channel starts over from a fresh share dialog and a fresh poster, because each
            // share ends with the dialog closed.
            driver.until { popup<AmberShareDialog>()?.findViewById<android.view.ViewGroup>(com.syrovio.amber.art_amber_app.R.id.shareLayout)?.childCount == 1 }
            item(com.valmelio.resourcelib.R.string.share_dialog_item_create_poster)
            item(channel)
            toast(com.valmelio.resourcelib.R.string.share_dialog_un_install_wechat)
        }
    }
}
