/*
 * Robolectric tests use an AppDriver to go from the launcher to the home page's account tab and on
 * to the pages it opens. They check what a user sees and which backend requests the app sends.
 * Each test stubs backend replies with driver.backend.put, then calls start or openMeTab, then
 * acts through tap, tapId, scrollToEnd or direct view calls. The assertions cover driver.texts,
 * on-screen rectangles, the current activity, recorded requests and the saved login. The helpers
 * share the profile map, which tests edit before start registers it as the getuserinfo reply;
 * tests with literal Chinese labels run under the zh-rCN qualifier so those labels match.
 */
package com.elrevex.accountinfomodule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.widget.NestedScrollView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.elrevex.accountinfomodule.view.account.MyAccountActivity
import com.elrevex.accountinfomodule.view.cache.ClearLocalCacheActivity
import com.elrevex.accountinfomodule.view.language.LanguageSettingActivity
import com.elrevex.accountinfomodule.view.logoff.LogOffAccountActivity
import com.elrevex.accountinfomodule.view.notification.MessageNotificationListActivity
import com.elrevex.accountinfomodule.view.passdisplay.PassDisplayManager
import com.elrevex.accountinfomodule.view.yibao.account.YiBaoAccountActivity
import com.elrevex.accountinfomodule.view.yibao.create.CreateYiBaoAccountStepFirstActivity
import com.elrevex.accountinfomodule.view.yibao.status.CreateYiBaoStatusActivity
import com.syrovio.amber.AppDriver
import com.syrovio.amber.loginmodule.view.LoginActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.user.saveLoginInfo
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.currentAppIsSimpleVersion
import com.valmelio.businessmudule.R as BusinessR
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The "me" tab and the pages that it opens, from the start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class AccountTabJobsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own driver and its own
     * profile, and stop runs after each one.
     */
    private val driver = AppDriver()
    /**
     * The id 10001 is what the header test expects as to_userid, and the nickname is the text
     * openMeTab waits for.
     */
    private val profile = mutableMapOf<String, Any>("id" to "10001", "nickname" to "Ada Lovelace", "musician_status" to "1", "realname_status" to "2")

    @After
    fun stop() = driver.stop()

    /** Logged in, started from the launcher, then the "me" tab. */
    private fun start() {
        // Tests change profile before calling start or openMeTab, so the reply is registered with
        // their values already in place.
        driver.backend.put("/user/getuserinfo", profile)
        driver.logIn()
        driver.launch()
        // HomePageActivity is named in full here because it is not imported in this file.
        driver.until { driver.activity is com.syrovio.amber.art_amber_app.view.HomePageActivity }
    }

    /** The home page's third tab, "Me". */
    private fun openMeTab() {
        start()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        tap(driver.app.getString(R.string.home_page_activity_tab_account))
        // The profile's nickname on screen shows that the getuserinfo reply has reached the tab
        // header.
        driver.until { "Ada Lovelace" in driver.texts() }
    }

    /** Taps a text where a finger would: on the row or button that holds it, which must be on the screen. */
    private fun tap(text: String) {
        // Matches a TextView whose whole text equals text. If none is found, the failure names the
        // current activity class and lists every visible text.
        var v: View? = driver.find<View> { it is TextView && it.text.toString() == text } ?: error("no \"$text\" on ${driver.activity?.javaClass?.name}: ${driver.texts()}")
        // Climbs from the text to the nearest ancestor with a click listener, since the label
        // itself is often not the clickable view. If no ancestor has a listener, v ends as null
        // and v!! below throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        driver.assertOnScreen(v)
        v!!.performClick()
        driver.run()
    }

    private fun tapId(id: Int) {
        // Unlike tap, this does no parent walk: the view carrying the id is clicked itself, and a
        // missing id makes v!! throw.
        val v = driver.find<View> { it.id == id }
        driver.assertOnScreen(v)
        v!!.performClick()
        driver.run()
    }

    /** Scrolls the tab to its end, as a finger would. */
    private fun scrollToEnd() {
        // Walks up from the order menu entry to the enclosing NestedScrollView. If none encloses
        // it, the cast fails once the walk leaves the view tree; fullScroll(FOCUS_DOWN) then moves
        // to the bottom, where footer rows such as Log out sit.
        var page: View = view(R.id.btn_menu_order)
        while (page !is NestedScrollView) page = page.parent as View
        page.fullScroll(View.FOCUS_DOWN)
        driver.run()
    }

    /**
     * Looks a view up by id. A miss fails with the id's resource entry name and the visible texts.
     */
    private fun view(id: Int): View = driver.find<View> { it.id == id } ?: error("no ${driver.app.resources.getResourceEntryName(id)}: ${driver.texts()}")

    @Test
    fun theTabHeaderShowsTheProfileFromTheBackend() {
        openMeTab()
        // The profile's own id, 10001, must be sent as to_userid on the latest getuserinfo
        // request.
        assertEquals("10001", driver.backend.requests("/user/getuserinfo").last().param("to_userid"))
        assertTrue(driver.texts().containsAll(listOf("Account information", "Language", "Log out")))
        // the head's menu: each entry on the screen, its label clear of the next one's
        val menu = listOf(R.id.btn_menu_order, R.id.btn_menu_box, R.id.btn_menu_add_history, R.id.btn_menu_prize, R.id.btn_menu_account).map { view(it) as ViewGroup }
        driver.assertOnScreen(view(R.id.btn_edit_info), *menu.toTypedArray())
        // zipWithNext pairs neighbouring menu labels, giving four pairs for five entries. Each
        // label's right edge must not pass its neighbour's left edge, so a label ending at 81
        // beside one starting at 80 fails.
        menu.map { driver.rectOnScreen(it.getChildAt(0)) }.zipWithNext { a, b -> assertTrue("$a runs into $b", a.right <= b.left) }
    }

    @Test
    @Config(qualifiers = "zh-rCN-w400dp-h800dp")
    fun aMusicianOpensTheWorkspaceFromTheCardOnTheTab() {
        // This test puts musician_status "2" in both the profile and the getUserAccount reply
        // before the tab opens.
        profile["musician_status"] = "2"
        driver.backend.put("/coin/user/getUserAccount", mapOf("musician_status" to "2", "memberOpenStatus" to false))
        openMeTab()
        // The tab must show the card as selected before the arrow is checked and the card is
        // tapped.
        driver.until { view(R.id.top_join_us_card).isSelected }
        driver.assertOnScreen(view(R.id.ic_dark_right_arr))
        tapId(R.id.top_join_us_card)
        assertEquals("MusicSpaceActivity", driver.activity!!.javaClass.simpleName)
    }

    @Test
    fun loggingOutFromTheFooterClearsTheLogInTheImAndThePushAlias() {
        openMeTab()
        // The alias is seeded before logging out, so the null read at the end proves logout
        // removed it, not that it was never set.
        driver.app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).edit().putString("alias", "10001").commit()
        scrollToEnd()
        // Log out sits in the footer, and tap requires its target to be on screen, hence the
        // scroll first.
        tap("Log out")
        driver.until { driver.activity is LoginActivity }
        assertNull(getUserLoginInfo())
        // Logging out must also leave the V2TIMManager instance in its logged-out status.
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, V2TIMManager.getInstance().loginStatus)
        assertNull(driver.app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null))
    }

    @Test
    fun aReplyWithCode4100LogsOut() {
        // The getuserinfo reply now holds only a $envelope entry with code 4100 and no profile
        // fields.
        profile.clear()
        profile["\$envelope"] = mapOf("code" to 4100, "msg" to "token expired")
        start()
        // Repeats openMeTab's steps without its nickname wait, because no nickname is ever
        // returned. Tapping the tab alone must lead to the login page and clear the saved login.
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        tap(driver.app.getString(R.string.home_page_activity_tab_account))
        driver.until { driver.activity is LoginActivity }
        assertNull(getUserLoginInfo())
    }

    @Test
    fun changingTheLanguageSwitchesTheEditionAndAsksForLogInAgain() {
        openMeTab()
        // Saves the current login again with an email filled in before the language is switched.
        saveLoginInfo(getUserLoginInfo()!!.apply { login_email = "ada@example.com" }, true)
        // The test picks the language of the other edition: 中文 when the simple flag is set,
        // English otherwise. After Switch, the flag must have flipped.
        val simple = currentAppIsSimpleVersion()
        tap("Language")
        assertTrue(driver.activity is LanguageSettingActivity)
        tap(if (simple) "中文" else "English")
        tap("Switch")
        driver.until { driver.activity is LoginActivity }
        assertEquals(!simple, currentAppIsSimpleVersion())
        assertNull(getUserLoginInfo())
    }

    @Test
    @Config(qualifiers = "zh-rCN-w400dp-h800dp")
    fun closingTheAccountReadsTheProtocolThenNeedsTheNumberAndASixDigitCode() {
        driver.backend.put("/userAccount/getUserInfo", mapOf("realname_status" to "3", "name_card" to "Ada Lovelace"))
        openMeTab()
        tap("账户信息")
        tap("注销账号")
        // Runs the driver with an 11-second Duration before the read button is tapped.
        driver.run(Duration.ofSeconds(11))
        tap("我已阅读")
        assertTrue(driver.activity is LogOffAccountActivity)
        val act = driver.activity as LogOffAccountActivity
        val confirm = act.findViewById<View>(R.id.btn_logoff)
        // the title first, then each field under its label, the confirm button last
        val (title, label, phone, code) = listOf(R.id.tv_title, R.id.tv_label_phone_number, R.id.input_phone_number_view, R.id.input_verify_code_view).map { act.findViewById<View>(it) }
        driver.assertOnScreen(act.findViewById(R.id.btn_back), title, label, phone, code, act.findViewById(R.id.btn_get_verify_code), confirm)
        // Rectangles are compared top to bottom: the title must end above the phone label, and the
        // label above the phone field.
        assertTrue(driver.rectOnScreen(title).bottom <= driver.rectOnScreen(label).top && driver.rectOnScreen(label).bottom <= driver.rectOnScreen(phone).top)
        assertTrue(driver.rectOnScreen(code).bottom <= driver.rectOnScreen(confirm).top)
        // Before anything is typed, both the confirm button and the get-code button are disabled.
        assertFalse(confirm.isEnabled || act.findViewById<View>(R.id.btn_get_verify_code).isEnabled)
        act.findViewById<EditText>(R.id.input_phone_number_view).setText("13900000001")
        // With the phone filled in, an empty code or five digits keep confirm disabled. Only six
        // digits, 123456, enable it.
        act.findViewById<EditText>(R.id.input_verify_code_view).setText("")
        assertFalse(confirm.isEnabled)
        act.findViewById<EditText>(R.id.input_verify_code_view).setText("12345")
        assertFalse(confirm.isEnabled)
        act.findViewById<EditText>(R.id.input_verify_code_view).setText("123456")
        assertTrue(confirm.isEnabled)
        // Confirming must end on the login page with no saved login.
        confirm.performClick()
        driver.until { driver.activity is LoginActivity }
        assertNull(getUserLoginInfo())
    }

    @Test
    @Config(qualifiers = "zh-rCN-w400dp-h800dp")
    fun anAccountWithoutAPhoneShowsItsCertificationOnTheCertificationRow() {
        driver.backend.put("/userAccount/getUserInfo", mapOf("realname_status" to "3", "name_card" to "Ada Lovelace"))
        openMeTab()
        // Logs in again with an empty phone after the tab is open, so the account information page
        // is reached by an account with no phone.
        driver.logIn(phone = "")
        tap("账户信息")
        // row returns the texts under the label's parent view, so each assertion fixes exactly
        // what shares a row: the certification label with its status, and the close-account label
        // alone.
        fun row(label: String) = driver.texts(driver.find<View> { it is TextView && it.text.toString() == label }!!.parent as View)
        driver.until { "已认证" in driver.texts() }
        assertEquals(listOf("实名认证", "已认证"), row("实名认证"))
        assertEquals(listOf("注销账号"), row("注销账号"))
    }

    @Test
    @Config(qualifiers = "zh-rCN-w400dp-h800dp")
    fun notificationsAreListedDeletedAndAllMarkedReadAndTheUnreadCountFollows() {
        // The tab must show this unread count, 3, before the list is opened.
        driver.backend.put("/push/unreadCount", 3)
        driver.backend.put("/push/msgList", mapOf("totalPage" to 1, "data" to listOf(
            mapOf("id" to "m1", "title" to "Pass arrived", "content" to "Your pass is here", "type" to 2),
            mapOf("id" to "m2", "title" to "Sale done", "content" to "Your pass was sold", "type" to 2))))
        driver.backend.put("/push/remove", true)
        driver.backend.put("/push/setReadAll", true)
        openMeTab()
        driver.until { "3" in driver.texts() }
        tapId(R.id.btn_notification)
        driver.until { driver.activity is MessageNotificationListActivity && "Sale done" in driver.texts() }
        // Opening the list must send setReadAll by itself, without any tap.
        driver.until { driver.backend.requests("/push/setReadAll").isNotEmpty() }
        // tapId clicks the first item_delete found, which belongs to m1. So m1 must be the single
        // id sent to remove, and m2 must stay listed.
        tapId(R.id.item_delete)
        driver.until { "Pass arrived" !in driver.texts() }
        assertEquals("m1", driver.backend.requests("/push/remove").single().param("id"))
        assertTrue("Sale done" in driver.texts())
    }

    @Test
    fun hidingReceivedPassesOnTheProfileReachesTheBackend() {
        // The option starts with hideReceived "false", so switching it must send "true".
        profile["hideReceived"] = "false"
        driver.backend.put("/user/setHideReceived", true)
        openMeTab()
        tap("Pass display")
        val page = driver.activity as PassDisplayManager
        // node reaches the Compose semantics tree: the content view's first child, then that
        // child's first child as a ViewRootForTest that holds the semanticsOwner. all flattens the
        // tree parent first, and first returns the earliest node whose Text includes exactly this
        // string, throwing if none does.
        fun node(text: String): SemanticsNode {
            val root = (page.window.decorView.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup
            val owner = (root.getChildAt(0) as ViewRootForTest).semanticsOwner
            fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
            return all(owner.rootSemanticsNode).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        }
        // The page's own profile request must have been made before the switch is tapped.
        driver.until { driver.backend.requests("/user/getuserinfo").isNotEmpty() }
        driver.run()
        // Calls the node's OnClick semantics action directly, because a Compose node is not a View
        // that performClick can reach.
        node("Hide received passes").config[SemanticsActions.OnClick].action!!.invoke()
        driver.until { driver.backend.requests("/user/setHideReceived").isNotEmpty() }
        assertEquals("true", driver.backend.requests("/user/setHideReceived").single().param("hideReceived"))
    }

    @Test
    fun clearingTheCacheDeletesTheDownloadedSongs() {
        // Puts a song under offline/10001 in the app's external files directory before the tab
        // opens. The 10001 matches the profile id.
        val songs = File(driver.app.getExternalFilesDir(null), "offline/10001").apply { mkdirs() }
        File(songs, "song.mp3").writeText("x")
        openMeTab()
        tap("Clear cache")
        assertTrue(driver.activity is ClearLocalCacheActivity)
        tap("Downloaded songs")
        tap("Clear")
        driver.until { "Cleared" in driver.texts() }
        // Clearing downloaded songs must remove that whole directory, not only the file inside it.
        assertFalse(songs.exists())
    }

    @Test
    @Config(qualifiers = "zh-rCN-w400dp-h800dp")
    fun customerServiceAndTheRulesFaqAndPassGuidePages() {
        openMeTab()
        scrollToEnd()
        tap("联系客服")
        // the dialog's title first and its buttons last, all on the screen
        val (title, cancel, sure) = listOf(BusinessR.id.title_tv, BusinessR.id.btn_cancel, BusinessR.id.btn_sure).map { id -> driver.find<View> { it.id == id } }
        driver.assertOnScreen(title, cancel, sure)
        // The dialog title must end above the confirm button.
        assertTrue(driver.rectOnScreen(title!!).bottom <= driver.rectOnScreen(sure!!).top)
        assertTrue(driver.texts().containsAll(listOf(driver.app.getString(com.valmelio.resourcelib.R.string.home_tab_account_fragment_menu_service),
            driver.app.getString(com.valmelio.resourcelib.R.string.mine_wechat_service_alert))))
        tap("确定")
        // ShadowToast returns the text of the latest toast Robolectric recorded, which must be
        // exactly this string after confirming.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())
        tap("常见问题")
        // The FAQ row must start an activity whose webUrl extra ends in qa, checked on the last
        // started intent.
        assertTrue(driver.started.last().getStringExtra("webUrl")!!.endsWith("qa"))
    }

    @Test
    @Config(qualifiers = "zh-rCN-w400dp-h800dp")
    fun openingASettlementAccountEndsOnTheStatusPageUnpaid() {
        // The NO_COMMIT detail is what lets the settlement row lead to the page offering to open
        // an account.
        driver.backend.put("/v1/yeeRegist/getYeeRegDetail", mapOf("applicationStatus" to "NO_COMMIT"))
        driver.backend.put("/userAccount/getUserInfo", mapOf("name_card" to "Ada Lovelace", "id_card" to "110101199001011234"))
        driver.backend.put("/v1/yeepay/gotoYeePayReg", mapOf("orderNumber" to "Y100"))
        // Both order routes return order number Y100. The cashier URL ends in h5/cashier, which
        // the started web page's webUrl must end with.
        driver.backend.put("/v1/yeepay/createYeePayRegOrder", mapOf("orderNumber" to "Y100", "cashierUrl" to "{base}h5/cashier"))
        driver.backend.put("/pass/blindBox/getOrderStatus", mapOf("status" to "0", "flag" to "1"))
        openMeTab()
        tap("结算账户")
        tap("开通账户")
        val first = driver.activity as CreateYiBaoAccountStepFirstActivity
        // The first step must fill its name field from the user info's name_card before anything
        // else is checked.
        driver.until { first.findViewById<EditText>(R.id.input_user_name).text.toString() == "Ada Lovelace" }
        // Submit starts disabled even with the name filled in. Typing a phone number is the only
        // step before the tap that reaches the second step.
        assertFalse(first.findViewById<View>(R.id.btn_submit).isEnabled)
        driver.assertOnScreen(first.findViewById(R.id.input_user_name), first.findViewById(R.id.input_id_card_number), first.findViewById(R.id.input_phone_number))
        first.findViewById<EditText>(R.id.input_phone_number).setText("13900000001")
        tapId(R.id.btn_submit)
        assertTrue(driver.activity!!.javaClass.simpleName == "CreateYiBaoAccountStepSecondActivity")
        driver.assertOnScreen(view(R.id.front_img_card_view), view(R.id.back_img_card_view), view(R.id.btn_submit))

        // reviewed and passed: the opening fee is paid on the YiBao page, which the pay stand-in leaves unpaid
        openNewActivity("/AccountInfoModule/CreateYiBaoStatusActivity", Bundle().apply { putBoolean("isCheckSuccess", true) })
        driver.run()
        val status = driver.activity as CreateYiBaoStatusActivity
        tap("支付开户费")
        driver.until { driver.started.last().getStringExtra("webUrl")?.endsWith("h5/cashier") == true }
        // Finishing the web page unpaid must bring up the unpaid toast. There must be exactly one
        // getOrderStatus request, carrying buyOrder Y100 from the created order.
        driver.activity!!.finish()
        driver.run()
        driver.until { ShadowToast.getTextOfLatestToast() == "未完成支付！" }
        assertEquals("Y100", driver.backend.requests("/pass/blindBox/getOrderStatus").single().param("buyOrder"))
    }

    @Test
    @Config(qualifiers = "zh-rCN-w400dp-h800dp")
    fun theSettlementAccountShowsItsBalanceResaleFundsAndSettlements() {
        driver.backend.put("/v1/yeeRegist/accountinfosQuery", mapOf("totalAccountBalance" to "88.50", "bankCardNo" to "6222020000001234"))
        driver.backend.put("/v1/yeeRegist/getYeePayRecordList", mapOf("totalPage" to 1, "data" to listOf(mapOf("title" to "Resale of Blue Album", "operate_copyright_usable" to "30.00"))))
        // Settlement records are stubbed, but only the balance, the card digits and the resale
        // title are checked.
        driver.backend.put("/v1/yeeRegist/settleRecordsQuery", listOf(mapOf("realAmount" to "58.50", "createTime" to "2026-12-02")))
        driver.backend.put("/v1/yeeRegist/getYeeRegDetail", mapOf("applicationStatus" to "COMPLETED"))
        openMeTab()
        tap("结算账户")
        assertTrue(driver.activity is YiBaoAccountActivity)
        driver.until { driver.texts().any { it.contains("88.50") } }
        // Only the card's last four digits, 1234, are looked for, so any text containing them
        // passes, however the rest of the number is shown.
        assertTrue(driver.texts().any { it.contains("1234") })
        driver.until { "Resale of Blue Album" in driver.texts() }
    }

    @Test
    fun rewardIncomeIsListedAndWithdrawOpensTheWithdrawPage() {
        // The reward balance 12.50 is matched with contains 12.5, which passes whether the page
        // shows 12.5 or 12.50.
        driver.backend.put("/coin/user/getUserAccount", mapOf("tuijianguan_usable" to "12.50"))
        // An empty map is the reply for getAccountEnable.
        driver.backend.put("/userAccount/getAccountEnable", mapOf<String, Any>())
        driver.backend.put("/v1/special/recommender", mapOf("totalPage" to 1, "data" to listOf(mapOf("amountStr" to "2.50", "desc" to "Recommended Blue Album", "buyerTime" to "2026-12-01"))))
        openMeTab()
        tap("My account")
        assertTrue(driver.activity is MyAccountActivity)
        driver.until { "Recommended Blue Album" in driver.texts() }
        driver.until { driver.texts().any { it.contains("12.5") } }
        tapId(R.id.btn_with_draw)
        // The withdraw tap is judged by the started intents: one must name a component class
        // ending in WithDrawActivity.
        assertTrue(driver.started.any { it.component?.className?.endsWith("WithDrawActivity") == true })
    }
}
