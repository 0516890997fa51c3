/*
 * Drives the app end to end under Robolectric on a 400×800 Chinese-locale screen, covering the
 * musician workspace and the pages it leads to: subscription price, withdrawal and payout card,
 * share earnings, workbench QR login, pass management, pass statistics and buyers, and picture or
 * video posts. Each test stubs backend paths on the shared AppDriver and opens a page by its route
 * or by tapping through. It then checks which requests reached the backend and with which
 * parameters. The helpers tap, tapText and shown assert that a control is on screen before it is
 * clicked or counted. Setup logs in and reaches the home page before every test, and stop runs
 * after each one.
 */
package com.elrevex.oldprojectmodule

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.elrevex.oldprojectmodule.view.income.myincome.MyAccountPageActivity
import com.elrevex.oldprojectmodule.view.income.music.MusicPlayInComeActivity
import com.elrevex.oldprojectmodule.view.income.passtotal.PassTotalIncomeActivity
import com.elrevex.oldprojectmodule.view.buyhistory.BuyHistoryActivity
import com.elrevex.oldprojectmodule.view.income.share.ShareEarnActivity
import com.elrevex.oldprojectmodule.view.musicspace.MusicSpaceActivity
import com.elrevex.oldprojectmodule.view.withdraw.WithDrawActivity
import com.syrovio.amber.AppDriver
import com.valmelio.resourcelib.ext.openNewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.elrevex.oldprojectmodule.view.payment.AddPaymentWayActivity
import com.elrevex.oldprojectmodule.view.payment.PaymentWayManagerActivity
import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.view.passdynamic.upload.UploadPassDynamicActivity
import java.io.File
import com.elrevex.albumpassmodule.view.passlist.AllPassListActivity
import com.elrevex.albumpassmodule.R as PassR
import com.elrevex.albumpassmodule.view.passmanager.PassManagerActivity
import com.elrevex.oldprojectmodule.view.allpass.reversion.AllPassReversionActivity
import com.elrevex.oldprojectmodule.view.projectdetail.PassDetailReversionActivity
import com.elrevex.oldprojectmodule.view.passuser.PassUserCountActivity
import android.os.Bundle
import android.Manifest
import android.hardware.Camera
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.elrevex.oldprojectmodule.view.scan.ScanActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.robolectric.Shadows.shadowOf

/** The musician workspace, reached from the start as the "me" tab's musician card opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class MusicianWorkspaceJobsTest {
    /**
     * One driver per test instance. Every helper and test reads its backend, current activity and
     * views, so a stub put on it applies to later requests in the same test.
     */
    private val driver = AppDriver()

    @Before
    fun start() {
        // The account stub goes in before logIn and launch, so the first account request already
        // sees it. Every test inherits musician_status 2 from it. Its viewing_usable_accumulate of
        // 300.00 is what the withdraw test later waits to see as ¥300.00.
        driver.backend.put("/coin/user/getUserAccount", mapOf("musician_status" to "2", "memberOpenStatus" to false,
            "viewingUsable" to "120.50", "viewing_usable_accumulate" to "300.00", "specialCount" to "2"))
        driver.logIn()
        driver.launch()
        // Tests begin only once the home page is current, so every route opened later stacks over
        // it.
        driver.until { driver.activity is com.syrovio.amber.art_amber_app.view.HomePageActivity }
    }

    @After
    fun stop() = driver.stop()

    /** The musician card's route, opened as HomeTabAccountFragment opens it. */
    private fun openWorkspace(): MusicSpaceActivity {
        // The route is opened directly rather than by tapping the card. The wait on the next line
        // means the cast below runs only with the workspace current.
        openNewActivity("/OldProjectModule/MusicSpaceActivity")
        driver.until { driver.activity is MusicSpaceActivity }
        return driver.activity as MusicSpaceActivity
    }

    /** Taps a control where a finger would: it is shown, sized and on the 400×800 screen. */
    private fun tap(id: Int) {
        // The lookup covers only the current activity's own views, so controls in popups or
        // dialogs are reached through shown, find or dialog instead. driver.run() follows the
        // click, so the caller checks the screen only after it.
        val control = driver.activity!!.findViewById<View>(id)
        driver.assertOnScreen(control)
        control.performClick()
        driver.run()
    }

    /** A picked photo that uploads to one address, and the user's two passes, s1 and s2. */
    private fun aPhotoAndTwoPasses(): File {
        // Every multi-upload answers with the same single address, which the picture tests look
        // for in the saved post. The pass list holds two entries, s1 and s2.
        driver.backend.put("/st/api/file/multiUpload", mapOf("\$envelope" to listOf("https://img.example/p1.png")))
        driver.backend.put("/v1/special/app/userSpecialList", listOf(mapOf("specialId" to "s1", "name" to "Album One"), mapOf("specialId" to "s2", "name" to "Album Two")))
        // A real 8×8 PNG is written into the cache directory, so the upload page is handed a
        // readable picture file by its absolute path.
        return File(driver.app.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** The shown views of these ids, on the page or in its popups. */
    private fun shown(vararg ids: Int) = ids.map { id -> driver.find<View> { it.id == id } }.toTypedArray()

    /** Taps the row or tab that holds [text], where a finger would. */
    private fun tapText(text: String) {
        // The match is on the whole text, so "Album Two" does not match a longer label that merely
        // contains it.
        var control: View? = driver.find { it is android.widget.TextView && it.text.toString() == text }
        // Row labels often have no click listener of their own, so the walk climbs parents to the
        // first one that does. If no ancestor has one, control ends as null and the assertion
        // below receives null.
        while (control != null && !control.hasOnClickListeners()) control = control.parent as? View
        driver.assertOnScreen(control)
        control!!.performClick()
        driver.run()
    }

    /**
     * Takes the last DialogFragment held by the activity's support fragment manager and returns
     * its view, or null when there is none. The current activity must be a FragmentActivity for
     * the cast.
     */
    private fun dialog(): View? = (driver.activity as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<DialogFragment>().lastOrNull()?.view

    @Test
    fun workspaceOpensAndSetsTheMonthlySubscriptionPrice() {
        openWorkspace()
        // Waiting for the account request first makes the subscribe tap come after the workspace
        // has asked for the account it shows.
        driver.until { driver.backend.requests("/coin/user/getUserAccount").isNotEmpty() }
        tap(R.id.constraint_subscribe)
        // The price field and confirm box are checked through shown, which also searches popups.
        // They are then set through the window's decor view.
        driver.assertOnScreen(*shown(R.id.et_price, R.id.rb_sure))
        driver.activity!!.window.decorView.findViewById<EditText>(R.id.et_price).setText("8")
        driver.activity!!.window.decorView.findViewById<CheckBox>(R.id.rb_sure).isChecked = true
        // 确定 is the confirm button. The opening request is expected just once, carrying the typed
        // 8 unchanged as its price parameter.
        driver.clickText("确定")
        driver.until { driver.backend.requests("/v1/member/openFirstMember").isNotEmpty() }
        assertEquals("8", driver.backend.requests("/v1/member/openFirstMember").single().param("price"))
    }

    @Test
    fun aPriceTooLongForAnIntGetsTheRangeToast() {
        openWorkspace()
        driver.until { driver.backend.requests("/coin/user/getUserAccount").isNotEmpty() }
        tap(R.id.constraint_subscribe)
        // Eleven digits exceed an Int, whose largest value, 2147483647, has ten digits. The test
        // expects the same 1 to 10 integer toast and no opening request at all.
        driver.activity!!.window.decorView.findViewById<EditText>(R.id.et_price).setText("12345678901")
        driver.activity!!.window.decorView.findViewById<CheckBox>(R.id.rb_sure).isChecked = true
        driver.clickText("确定")
        assertEquals("请输入1~10以内的整数！", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.backend.requests("/v1/member/openFirstMember").isEmpty())
    }

    @Test
    fun aNonMusicianIsSentToTheMiniProgramNotTheWorkspace() {
        // This user info stub makes this user musician_status 1, against the setup account stub's
        // 2.
        driver.backend.put("/user/getuserinfo", mapOf("id" to "10001", "nickname" to "Listener Bo", "musician_status" to "1"))
        // 我的 is the me tab. It is found and climbed as in tapText, but without the on-screen
        // check.
        var tab: View? = driver.find<View> { it is android.widget.TextView && it.text.toString() == "我的" }
        while (tab != null && !tab.hasOnClickListeners()) tab = tab.parent as? View
        tab!!.performClick()
        driver.until { "Listener Bo" in driver.texts() }
        // The join card belongs to the account info module, so its id comes from that module's R
        // class.
        driver.find<View> { it.id == com.elrevex.accountinfomodule.R.id.top_join_us_card }!!.performClick()
        driver.run()
        // the application goes through WeChat's mini program, which this host lacks
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())
        // The home page is still current, which shows the workspace was not opened.
        assertTrue(driver.activity is com.syrovio.amber.art_amber_app.view.HomePageActivity)
    }

    @Test
    fun withdrawIsRefusedWithoutRealName() {
        // realname_status 1 is the state under which the confirm tap below must be refused. The
        // empty account list means no payout account exists yet.
        driver.backend.put("/userAccount/getUserInfo", mapOf("realname_status" to "1"))
        driver.backend.put("/userAccount/getAccountEnable", mapOf("wxpay" to mapOf("name" to "Tester")))
        driver.backend.put("/userAccount/getAccountList", emptyList<Any>())
        openWorkspace()
        tap(R.id.constraint_my_account)
        // Waiting on ¥300.00 ties this page to the setup's viewing_usable_accumulate stub.
        driver.until { driver.activity is MyAccountPageActivity && "¥300.00" in driver.texts() }
        driver.assertOnScreen(*shown(R.id.titleBackBtn, R.id.constraint_czz, R.id.constraint_zs, R.id.constraint_single_music, R.id.tv_zs_withdraw, R.id.tv_music_withdraw))
        // The single-play income stub goes in just before its page opens: one page holding one
        // record, Song One.
        driver.backend.put("/pass/blindBox/singlePlayDetail", mapOf("totalPage" to 1, "data" to listOf(mapOf("bizName" to "Song One",
            "amount" to "1.20", "createTime" to "2024-04-25 08:30:00", "orderNumber" to "SP-2001"))))
        tap(R.id.constraint_single_music)
        driver.until { driver.activity is MusicPlayInComeActivity && "Song One" in driver.texts() }
        driver.assertOnScreen(*shown(R.id.titleBackBtn, R.id.btn_pay, R.id.item_btn_copy))
        tap(R.id.titleBackBtn)
        driver.until { driver.activity is MyAccountPageActivity }
        tap(R.id.tv_czz_withdraw)
        driver.until { driver.activity is WithDrawActivity }
        driver.assertOnScreen(*shown(R.id.titleBackBtn, R.id.et_amount, R.id.tv_amount_all, R.id.constraint_wx, R.id.iv_server))
        // above 200 the money goes to a bank card, whose row then shows its card choice
        driver.activity!!.findViewById<EditText>(R.id.et_amount).setText("250")
        driver.assertOnScreen(*shown(R.id.constraint_card, R.id.tv_right_card))
        // The user info request is awaited before confirming, so the refusal follows the stubbed
        // real-name status.
        driver.until { driver.backend.requests("/userAccount/getUserInfo").isNotEmpty() }
        tap(R.id.tv_sure)
        // 实名 (real name) appearing in any text marks the refusal, and the cash-out path must not
        // have been called.
        driver.until { driver.texts().any { it.contains("实名") } }
        assertTrue(driver.backend.requests("/coin/userCashoutAccount").isEmpty())
        // A payout bank card is added from the withdraw page's card row.
        tap(R.id.tv_right_card)
        driver.until { driver.activity is PaymentWayManagerActivity }
        driver.find<View> { it.id == R.id.btn_add_payment }!!.performClick()
        driver.until { driver.activity is AddPaymentWayActivity }
        // Fills the four card form fields by id. The account number is the value the create
        // request must carry as account.
        mapOf(R.id.item_person_name to "Tester", R.id.item_back_account to "6222000011112222",
            R.id.item_bank_creator to "Bank", R.id.item_bank_site to "Weifang Branch").forEach { (id, text) ->
            driver.activity!!.findViewById<EditText>(id).setText(text)
        }
        tap(R.id.btn_sure)
        driver.until { driver.backend.requests("/userAccount/create").isNotEmpty() }
        assertEquals("6222000011112222", driver.backend.requests("/userAccount/create").single().param("account"))
    }

    @Test
    fun shareToEarnClaimsCoinsAndExchangesThem() {
        // One shared pass with 5 coins not yet fetched. The totals pair 30 coins with 3.00 money,
        // which agrees with an exchange_rate of 10 (30 ÷ 10 = 3).
        driver.backend.put("/coin/myShared", mapOf("list" to listOf(mapOf("specialId" to "s1", "specialName" to "Album One",
            "notFetchCoinCount" to 5, "hasFetchCoinCount" to 1, "notFetchRedEnvelopes" to 0.0, "hasFetchRedEnvelopes" to 0.0)),
            "coin" to "30", "money" to "3.00", "income" to "30", "amount" to "3", "exchange_rate" to "10"))
        openNewActivity("/OldProjectModule/ShareEarnActivity")
        driver.until { driver.activity is ShareEarnActivity && "Album One" in driver.texts() }
        tap(R.id.tv_score_all)
        driver.until { driver.backend.requests("/coin/fetchshardCoin").isNotEmpty() }
        // The claim-all request must send the logged-in session's token as access_token.
        assertEquals("token-10001", driver.backend.requests("/coin/fetchshardCoin").single().param("access_token"))
        tap(R.id.tv_mine_change_txt)
        // The exchange confirmation is a DialogFragment, so its confirm button is reached through
        // dialog() and not through the activity's views.
        driver.until { dialog() != null }
        dialog()!!.findViewById<View>(R.id.tv_sure).performClick()
        driver.until { driver.backend.requests("/coin/exchangeGoldCoin").isNotEmpty() }
        // An exchange started from this page must send operate as share.
        assertEquals("share", driver.backend.requests("/coin/exchangeGoldCoin").single().param("operate"))
    }

    /** A camera preview frame (NV21) showing [text] as a QR code on white. */
    private fun qrFrame(text: String, width: Int, height: Int): ByteArray {
        // The code takes three quarters of the shorter side and is centred. For a 640×480 preview,
        // side is 360, left is 140 and top is 60. The frame is NV21: width×height luma bytes
        // (307200) set to 0xFF for white, then width×height/2 interleaved chroma bytes set to
        // 0x80, the neutral value, for 460800 bytes in all. Each dark module sets its luma byte at
        // (top+y)*width+left+x to 0.
        val side = minOf(width, height) * 3 / 4
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
        val frame = ByteArray(width * height * 3 / 2) { if (it < width * height) 0xFF.toByte() else 0x80.toByte() }
        val left = (width - side) / 2
        val top = (height - side) / 2
        for (y in 0 until side) for (x in 0 until side) if (matrix[x, y]) frame[(top + y) * width + left + x] = 0
        return frame
    }

    @Test
    fun scanningTheWorkbenchCodeLogsItIn() {
        // The login exchange answers with a web token. The scan must then produce a /hd_cmd
        // request naming the room read from the code, followed by the 登录成功 (login succeeded)
        // toast.
        driver.backend.put("/user/loginExchange", mapOf("tokens" to mapOf("access_token" to "web-token")))
        openWorkspace()
        tap(R.id.card_pc)
        // Camera permission is granted after the PC card is open and before the scan button is
        // pressed.
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA)
        driver.assertOnScreen(*shown(R.id.iv_scan))
        driver.find<View> { it.id == R.id.iv_scan }!!.performClick()
        driver.run()
        driver.until { driver.activity is ScanActivity }
        // The scanner view keeps its Camera in a private field named camera. It is read by
        // reflection so the test can push preview frames into it.
        val camera = QRCodeView::class.java.getDeclaredField("camera").apply { isAccessible = true }
            .get(driver.activity!!.findViewById(R.id.zxing)) as Camera
        // Frames are built at the camera's own preview size, so the NV21 byte count and layout
        // match what the preview callback expects.
        val size = camera.parameters.previewSize
        // The payload is JSON carrying room room-7 and action login.
        shadowOf(camera).invokePreviewCallback(qrFrame("{\"room\":\"room-7\",\"action\":\"login\"}", size.width, size.height))
        driver.until { driver.backend.requests("/hd_cmd").isNotEmpty() }
        val cmd = driver.backend.requests("/hd_cmd").single()
        assertEquals("room-7", cmd.param("room"))
        driver.until { ShadowToast.getTextOfLatestToast() == "登录成功" }
    }

    @Test
    fun aCodeThatIsNotTheWorkbenchsIsPassedOverAndScanningGoesOn() {
        driver.backend.put("/user/loginExchange", mapOf("tokens" to mapOf("access_token" to "web-token")))
        // Permission is granted before the scanner opens, because here it is opened directly by
        // route.
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA)
        // As the workspace's PC card opens it.
        openNewActivity("/OldProjectModule/ScanActivity", Bundle().apply { putString("specialId", "") })
        driver.until { driver.activity is ScanActivity }
        val camera = QRCodeView::class.java.getDeclaredField("camera").apply { isAccessible = true }
            .get(driver.activity!!.findViewById(R.id.zxing)) as Camera
        val size = camera.parameters.previewSize
        // a web address is scanned first: the screen stays and keeps scanning
        shadowOf(camera).invokePreviewCallback(qrFrame("https://www.example.com/", size.width, size.height))
        // After the web address frame the scanner must still be current. The second frame, on the
        // same camera, must then still be decoded.
        driver.run()
        assertTrue(driver.activity is ScanActivity)
        shadowOf(camera).invokePreviewCallback(qrFrame("{\"room\":\"room-7\",\"action\":\"login\"}", size.width, size.height))
        driver.until { driver.backend.requests("/hd_cmd").isNotEmpty() }
        // single() also proves the web address frame sent no /hd_cmd request of its own.
        assertEquals("room-7", driver.backend.requests("/hd_cmd").single().param("room"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the scan word under its picture is measured as drawn
    fun managePublishedPasses() {
        // Both list stubs hold Album One with specialId s1 and extId e1. The pin request later
        // must carry e1, the extId, not the specialId.
        driver.backend.put("/v1/special/web/userSpecialList", listOf(mapOf("specialId" to "s1", "extId" to "e1", "name" to "Album One")))
        driver.backend.put("/v1/special/program/userSpecialList", mapOf("onSalePassList" to listOf(mapOf("specialId" to "s1", "extId" to "e1", "name" to "Album One", "status" to "onSale"))))
        openWorkspace()
        tap(R.id.constraint_manage_pass)
        driver.until { driver.activity is AllPassListActivity && "Album One" in driver.texts() }
        driver.find<View> { it.id == com.elrevex.albumpassmodule.R.id.item_content_bg }!!.performClick()
        // The manager page counts as ready once it has asked for the pass's SKU info, and that
        // request must name s1.
        driver.until { driver.activity is PassManagerActivity && driver.backend.requests("/v3/special/pc/state/pc/specialAllSkuInfo").isNotEmpty() }
        driver.assertOnScreen(*shown(PassR.id.btn_back, PassR.id.btn_scan, PassR.id.btn_banner_left_operate, PassR.id.btn_banner_right_operate,
            PassR.id.menu_update_music, PassR.id.menu_update_dynamic, PassR.id.menu_msg_manager, PassR.id.menu_preview_sale_page))
        // The update-music menu must bring up iv_scan and iv_close, checked through shown.
        tap(PassR.id.menu_update_music)
        driver.assertOnScreen(*shown(PassR.id.iv_scan, PassR.id.iv_close))
        assertEquals("s1", driver.backend.requests("/v3/special/pc/state/pc/specialAllSkuInfo").single().param("specialId"))
        openNewActivity("/OldProjectModule/AllPassReversionActivity")
        driver.until { driver.activity is AllPassReversionActivity && "Album One" in driver.texts() }
        driver.find<View> { it.id == R.id.item_btn_more }!!.let { driver.assertOnScreen(it); it.performClick() }
        driver.run()
        driver.assertOnScreen(*shown(R.id.btn_top, R.id.btn_cancel))
        // 置顶 is the pin-to-top choice. Its request must carry the row's extId.
        driver.clickText("置顶")
        driver.until { driver.backend.requests("/v1/special/toggleSetTop").isNotEmpty() }
        assertEquals("e1", driver.backend.requests("/v1/special/toggleSetTop").single().param("extId"))
    }

    @Test
    fun passDashboardShowsStatisticsAndHolders() {
        // The sell detail gives 12 sold and 9 holders. The dashboard counts as loaded once both
        // numbers are in its texts.
        driver.backend.put("/v3/special/pc/state/pc/sellDetail", mapOf("specialName" to "Album One", "selledCount" to "12", "hasCardUserCount" to "9", "totalIncome" to "88.00"))
        driver.backend.put("/v1/special/app/getBatchCoverList", emptyList<Any>())
        driver.backend.put("/userCard/getUsersBySpecialId", listOf(mapOf("nickname" to "Holder A", "userId" to "20002", "card_count" to "2")))
        // specialId s1 and specialName are passed as extras, and s1 is then expected on the holder
        // request.
        openNewActivity("/OldProjectModule/PassDetailReversionActivity", Bundle().apply { putString("specialId", "s1"); putString("specialName", "Album One") })
        driver.until { driver.activity is PassDetailReversionActivity && "12" in driver.texts() && "9" in driver.texts() }
        driver.assertOnScreen(*shown(R.id.iv_set_black, R.id.iv_info_black, R.id.iv_set_share, R.id.constraint_earn, R.id.constraint_total_num,
            R.id.constraint_pass, R.id.constraint_info_manage, R.id.constraint_market, R.id.constraint_ar, R.id.constraint_update_music))
        tap(R.id.constraint_num)
        driver.until { driver.activity is PassUserCountActivity && "Holder A" in driver.texts() }
        // last() is used because the holder path can be requested more than once in this test, so
        // only the latest request is checked.
        assertEquals("s1", driver.backend.requests("/userCard/getUsersBySpecialId").last().param("specialId"))
        // back on the dashboard, its income card opens the income and recommendations, whose rows open the buyers
        tap(R.id.titleBackBtn)
        driver.until { driver.activity is PassDetailReversionActivity }
        // The income page stubs go in while the dashboard is current, before the earn card is
        // tapped. The income page's first requests therefore see them, and selfBuyAmount 1200.00
        // is the text awaited there.
        driver.backend.put("/v3/special/pc/getPackageStaticsInfo", mapOf("buyStatics" to mapOf("selfBuyAmount" to "1200.00", "selfBuyCount" to "40")))
        driver.backend.put("/v1/special/getSpecialBuyRecord", mapOf("totalPage" to 1, "data" to emptyList<Any>()))
        driver.backend.put("/v3/special/pc/getSalesChannelTopN", listOf(mapOf("userName" to "Recommender Ann", "shareIncome" to "320.00", "count" to "12")))
        tap(R.id.constraint_earn)
        driver.until { driver.activity is PassTotalIncomeActivity && "1200.00" in driver.texts() }
        driver.assertOnScreen(*shown(R.id.titleBackBtn))
        // 推荐官销售排名 is the recommender ranking tab. Its row comes from the TopN stub.
        tapText("推荐官销售排名")
        driver.until { "Recommender Ann" in driver.texts() }
        driver.assertOnScreen(driver.find { it is android.widget.TextView && it.text.toString() == "Recommender Ann" })
        // 收益及推荐 switches back to the income tab. Its 自主销售 (own sales) row opens the buyer history.
        tapText("收益及推荐")
        tapText("自主销售")
        driver.until { driver.activity is BuyHistoryActivity }
        // single() shows the ranking was requested only once across both tab switches.
        assertEquals("s1", driver.backend.requests("/v3/special/pc/getSalesChannelTopN").single().param("specialId"))
    }

    @Test
    fun passSalesWithNoRecordsOpenEmpty() {
        // the server answers the sales records with no data
        openNewActivity("/OldProjectModule/PassTotalSaleActivity", Bundle().apply { putString("specialId", "s1") })
        driver.until { driver.backend.requests("/userCard/getCardRecordBySpecialId").isNotEmpty() }
        // driver.run() follows the request, so the answer is handled before the page is checked to
        // be still current and not finishing.
        driver.run()
        assertEquals("s1", driver.backend.requests("/userCard/getCardRecordBySpecialId").single().param("specialId"))
        assertTrue(driver.activity is com.elrevex.oldprojectmodule.view.income.sale.PassTotalSaleActivity && !driver.activity!!.isFinishing)
    }

    @Test
    fun buyersLoadedOnPullUpOnTheSameDayJoinTheLastShownBuyersCard() {
        // Every page reports totalPage 2, so loading more stays possible. Every order has the same
        // create_time, putting all buyers on one day, and only the order numbers differ.
        fun buyers(vararg orders: String) = mapOf("totalPage" to 2, "data" to orders.map {
            mapOf("buyPrice" to "10", "buyCount" to "1", "create_time" to 1714000000000L, "orderNumber" to it, "artistIncome" to "8") })
        driver.backend.put("/v3/special/pc/getPackageStaticsInfo", mapOf("buyStatics" to mapOf("selfBuyAmount" to "20.00", "selfBuyPercent" to "100%")))
        driver.backend.put("/v3/special/pc/getSalesChannelTopN", emptyList<Any>())
        driver.backend.put("/v1/special/getSpecialBuyRecord", buyers("B-1", "B-2"))
        openNewActivity("/OldProjectModule/PassTotalIncomeActivity", Bundle().apply { putString("specialId", "s1") })
        // 订单号 B-2 is the second buyer's order-number text, shown once the first page is in.
        driver.until { driver.activity is PassTotalIncomeActivity && "订单号 B-2" in driver.texts() }
        val list = driver.find<androidx.recyclerview.widget.RecyclerView> { it is androidx.recyclerview.widget.RecyclerView &&
            it.adapter is com.elrevex.oldprojectmodule.view.income.passtotal.IncomeAndRecommendContentAdapter }!!
        val adapter = list.adapter as com.elrevex.oldprojectmodule.view.income.passtotal.IncomeAndRecommendContentAdapter
        var refresh = list.parent as View
        // Climbs from the list to the enclosing SmartRefreshLayout, whose autoLoadMore starts the
        // pull-up load.
        while (refresh !is com.scwang.smart.refresh.layout.SmartRefreshLayout) refresh = refresh.parent as View
        // The stub is replaced before loading more, so the second page returns only B-3 and the
        // adapter grows from 2 items to 3.
        driver.backend.put("/v1/special/getSpecialBuyRecord", buyers("B-3"))
        refresh.autoLoadMore()
        driver.until { adapter.data.size == 3 }
        driver.run(Duration.ofSeconds(2))
        // B-2 is no longer the day's last buyer: its divider shows, as B-1's does
        val row = list.findViewHolderForAdapterPosition(adapter.headerLayoutCount + 1)!!.itemView
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.item_line).visibility)
    }

    @Test
    fun uploadImagesToAPass() {
        val photo = aPhotoAndTwoPasses()
        openWorkspace()
        // with two passes, the workspace's new post asks which pass it is for
        tap(R.id.constraint_publish_dynamic)
        driver.until { "Album Two" in driver.texts() }
        // The pass chooser's title and close button must be on screen together with the Album Two
        // row.
        driver.assertOnScreen(*shown(R.id.tv_title, R.id.btn_close), driver.find { it is android.widget.TextView && it.text.toString() == "Album Two" })
        // the pass picked, the post is pictures or a video
        tapText("Album Two")
        driver.until { driver.find<View> { it.id == R.id.btn_upload_img } != null }
        val picture = driver.find<View> { it.id == R.id.btn_upload_img }!!
        // Walks up from the picture button to the first ancestor holding a tv_title, which is the
        // chooser. Its title must end at or above the top of the picture button.
        val chooser = generateSequence(picture.parent as View) { it.parent as? View }.first { it.findViewById<View>(R.id.tv_title) != null }
        val title = chooser.findViewById<View>(R.id.tv_title)
        driver.assertOnScreen(title, chooser.findViewById(R.id.btn_close), picture, chooser.findViewById(R.id.btn_upload_video))
        assertTrue(driver.rectOnScreen(title).bottom <= driver.rectOnScreen(picture).top)
        // As the workspace opens it once images are picked for the pass.
        openNewActivity("/OldProjectModule/UploadPassDynamicActivity", Bundle().apply {
            putStringArrayList("imgList", arrayListOf(photo.absolutePath)); putBoolean("isUploadVideoMode", false); putString("specialId", "s1")
        })
        driver.until { driver.activity is UploadPassDynamicActivity }
        // The page starts the upload of the handed image on its own. One more second passes before
        // the layout is checked.
        driver.until { driver.backend.requests("/st/api/file/multiUpload").isNotEmpty() }
        driver.run(Duration.ofSeconds(1))
        // Picture mode: title, description, the pass and time rows and publish on screen; the video's rows are not there.
        driver.assertOnScreen(*shown(R.id.titleBackBtn, R.id.btn_upload, R.id.input_title_view, R.id.input_des_view, R.id.btn_choose_pass,
            R.id.label_publish_pass_name, R.id.btn_pass_time, R.id.tv_pass_display_time))
        // In picture mode none of the video-only controls may be found anywhere, on the page or in
        // popups.
        assertTrue(listOf(R.id.btn_change_main_video, R.id.btn_self_cover_upload, R.id.upload_video_loading_view, R.id.btn_status_public)
            .all { id -> driver.find<View> { it.id == id } == null })
        driver.activity!!.window.decorView.findViewById<EditText>(R.id.input_title_view).setText("New photos")
        tap(R.id.btn_upload)
        driver.until { driver.backend.requests("/v1/cv/addCVImgs").isNotEmpty() }
        val saved = driver.backend.requests("/v1/cv/addCVImgs").single()
        assertEquals("s1", saved.param("specialId"))
        // JSON may escape slashes as \/, so they are unescaped before the body is searched for the
        // uploaded address.
        assertTrue(saved.body, saved.body.replace("\\/", "/").contains("https://img.example/p1.png"))
    }

    @Test
    fun picturesArePublishedToThePassPickedOnThePage() {
        val photo = aPhotoAndTwoPasses()
        openNewActivity("/OldProjectModule/UploadPassDynamicActivity", Bundle().apply {
            putStringArrayList("imgList", arrayListOf(photo.absolutePath)); putBoolean("isUploadVideoMode", false); putString("specialId", "s1")
        })
        // The page counts as ready once it shows the passed pass, Album One, and has started the
        // image upload.
        driver.until { driver.activity is UploadPassDynamicActivity && "Album One" in driver.texts() && driver.backend.requests("/st/api/file/multiUpload").isNotEmpty() }
        driver.run(Duration.ofSeconds(1))
        // the page's pass row opens the choice, and the second pass is picked
        tap(R.id.btn_choose_pass)
        driver.until { "Album Two" in driver.texts() }
        tapText("Album Two")
        driver.activity!!.window.decorView.findViewById<EditText>(R.id.input_title_view).setText("New photos")
        tap(R.id.btn_upload)
        driver.until { driver.backend.requests("/v1/cv/addCVImgs").isNotEmpty() }
        // Although the page opened with s1, the saved post must carry s2, the pass picked on the
        // page.
        assertEquals("s2", driver.backend.requests("/v1/cv/addCVImgs").single().param("specialId"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the rows are placed with their texts measured as drawn
    fun uploadAVideoToAPassInChunks() {
        // The part-upload stub answers part 1 with an upload id, the video address that must reach
        // the saved post, and a cover picture.
        driver.backend.put("/qast/api/file/partUpload", mapOf("partNumber" to "1", "uploadId" to "up-1",
            "outUrl" to "https://video.example/clip.mp4", "videoPic" to "https://img.example/clip.png"))
        // The video file holds plain text. Its bytes only need to appear in the multipart body.
        val video = File(driver.app.cacheDir, "clip.mp4").apply { writeText("fake-video-frames") }
        openWorkspace()
        // As the workspace opens it once a video is picked for the pass.
        openNewActivity("/OldProjectModule/UploadPassDynamicActivity", Bundle().apply {
            putString("localVideoPath", video.absolutePath); putString("specialId", "s1"); putBoolean("isUploadVideoMode", true)
        })
        // The part upload starts as the page opens with the video path, before any tap.
        driver.until { driver.activity is UploadPassDynamicActivity && driver.backend.requests("/qast/api/file/partUpload").isNotEmpty() }
        val part = driver.backend.requests("/qast/api/file/partUpload").single().body
        // single() shows the file went up in one part. The body must hold the file's bytes and a
        // partNumber form field.
        assertTrue(part, part.contains("fake-video-frames") && part.contains("name=\"partNumber\""))
        driver.run(Duration.ofSeconds(1))
        // Video mode: the video's cover buttons and its public or private choice too; the preview choice is for private videos.
        driver.assertOnScreen(*shown(R.id.btn_upload, R.id.main_video_view, R.id.btn_change_main_video, R.id.btn_self_cover_upload, R.id.input_title_view,
            R.id.input_des_view, R.id.btn_choose_pass, R.id.btn_pass_time, R.id.btn_status_public, R.id.btn_status_private))
        // Choosing private must bring up the preview open and close choice.
        tap(R.id.btn_status_private)
        driver.assertOnScreen(*shown(R.id.btn_preview_open, R.id.btn_preview_close))
        driver.activity!!.window.decorView.findViewById<EditText>(R.id.input_title_view).setText("New clip")
        tap(R.id.btn_upload)
        driver.until { driver.backend.requests("/v1/cv/addSelfUpload").isNotEmpty() }
        val saved = driver.backend.requests("/v1/cv/addSelfUpload").single()
        assertTrue(saved.body, saved.body.replace("\\/", "/").contains("https://video.example/clip.mp4"))
        // With private chosen, the saved post carries contentStatus 1.
        assertEquals("1", saved.param("contentStatus"))
    }
}
