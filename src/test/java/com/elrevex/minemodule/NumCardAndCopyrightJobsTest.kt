package com.elrevex.minemodule

import android.content.Intent
import android.widget.EditText
import com.elrevex.minemodule.dialog.CopyrightCodeWalletDialog
import com.elrevex.minemodule.view.account.CopyrightTradeActivity
import com.elrevex.minemodule.view.numcard.NumCardListActivity
import com.elrevex.minemodule.view.order.OrderListActivity
import com.lxj.xpopup.XPopup
import com.syrovio.amber.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Number cards by activity, the copyright trading page and the copyright code dialog, after a saved log-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class NumCardAndCopyrightJobsTest {
    private val driver = AppDriver()

    @Before
    fun start() {
        // Runs before every test, so each test's stubs are put after the home page is up and only
        // answer requests made later.
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
    }

    @After
    fun stop() = driver.stop()

    @Test
    fun numberCardsAreListedByActivityAndAnotherActivityIsPicked() {
        // Only the first card has a cardNoList; its "No.7" and its count 2, shown as "x2", are
        // checked below.
        driver.backend.put("/activity/getUserActivityList", listOf(
            mapOf("name" to "Spring", "userCardList" to listOf(mapOf("cardId" to "C1", "count" to 2, "cardNoList" to listOf("No.7"),
                "card" to mapOf("cardName" to "Blossom")))),
            mapOf("name" to "Autumn", "userCardList" to listOf(mapOf("cardId" to "C2", "count" to 1, "card" to mapOf("cardName" to "Maple"))))))
        driver.open(Intent(driver.app, NumCardListActivity::class.java))
        driver.until { "Blossom" in driver.texts() }
        // The request must carry the logged-in user's id as access_userid, and single() requires
        // that the list was fetched once.
        assertEquals("10001", driver.backend.requests("/activity/getUserActivityList").single().param("access_userid"))
        assertTrue(driver.texts().containsAll(listOf("Spring", "Autumn", "No.7", "x2")))

        driver.clickText("Autumn")
        driver.until { "Maple" in driver.texts() }
        // Choosing Autumn replaces Spring's cards, so Blossom must be gone rather than kept beside
        // Maple.
        assertFalse("Blossom" in driver.texts())
        // the order list shows the card orders, each with its copy button
        driver.backend.put("/order/orderList", mapOf("totalPage" to 1, "data" to listOf(mapOf("title" to "Memorial card No.12", "totalAmount" to "9.90", "orderNo" to "NO-3001"))))
        // The order list is stubbed before tv_order_list is clicked, so OrderListActivity's
        // request gets this order.
        driver.find<android.view.View> { it.id == R.id.tv_order_list }!!.let { driver.assertOnScreen(it); it.performClick() }
        driver.run()
        driver.until { driver.activity is OrderListActivity && "Memorial card No.12" in driver.texts() }
        driver.assertOnScreen(driver.find { it.id == R.id.back_button }, driver.find { it.id == R.id.tv_order_copy })
    }

    @Test
    fun withoutCardsThePageSaysSo() {
        driver.backend.put("/activity/getUserActivityList", emptyList<Any>())
        driver.open(Intent(driver.app, NumCardListActivity::class.java))
        driver.until { driver.backend.requests("/activity/getUserActivityList").isNotEmpty() }
        // run lets the empty answer be handled before the empty-state text is checked.
        driver.run()
        assertTrue("暂无数字卡片" in driver.texts())
    }

    @Test
    fun copyrightTradingShowsTheMarketWhenTheServerAllowsIt() {
        // The config answer true is what the test relies on for the market entry to appear.
        driver.backend.put("/app/config/get", true)
        driver.open(Intent(driver.app, CopyrightTradeActivity::class.java))
        driver.until { "交易市场" in driver.texts() }
        driver.clickText("交易市场")
        driver.until { driver.activity?.javaClass?.simpleName == "TradeMarketActivity" }
    }

    @Test
    fun theCopyrightCodeDialogRefusesAnEmptyCodeAndSubmitsOne() {
        driver.backend.put("/digitalCard/codeVerification", true)
        // The dialog is built directly on the home activity and shown through XPopup, not reached
        // through a page.
        val dialog = CopyrightCodeWalletDialog(driver.activity!!)
        XPopup.Builder(driver.activity).asCustom(dialog).show()
        driver.run()
        driver.clickText("提交")
        // With the code field empty, the submit is refused with a toast and no verification
        // request is sent.
        assertEquals("请选择邀请码！", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.backend.requests("/digitalCard/codeVerification").isEmpty())

        driver.find<EditText> { it.id == R.id.tv_code }!!.setText("K-77")
        driver.clickText("提交")
        driver.until { driver.backend.requests("/digitalCard/codeVerification").isNotEmpty() }
        assertEquals("K-77", driver.backend.requests("/digitalCard/codeVerification").single().param("code"))
    }

    @Test
    fun theCopyrightCodeDialogListsTheUsersCodesToPickFrom() {
        driver.backend.put("/userCard/getUserCodes", listOf(mapOf("id" to "c1", "inviteCode" to "K-1"), mapOf("id" to "c2", "inviteCode" to "K-2")))
        val dialog = CopyrightCodeWalletDialog(driver.activity!!)
        XPopup.Builder(driver.activity).asCustom(dialog).show()
        driver.run()
        driver.find<android.view.View> { it.id == R.id.iv_bind }!!.performClick()
        driver.until { "K-2" in driver.texts() }
        var item: android.view.View = driver.find { it is android.widget.TextView && it.text.toString() == "K-2" }!!
        // Climbs from the code's text to the nearest ancestor with a click listener, which is the
        // clickable item; it stops at the top view if none has one.
        while (!item.hasOnClickListeners() && item.parent is android.view.View) item = item.parent as android.view.View
        item.performClick()
        driver.run()
        assertEquals("K-2", driver.find<EditText> { it.id == R.id.tv_code }!!.text.toString())
    }
}
