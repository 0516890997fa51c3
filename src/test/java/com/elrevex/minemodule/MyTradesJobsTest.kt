/*
 * Exercises MineBuyActivity's trade tabs with a stubbed trade list. The list is restubbed before
 * each tab click so every tab's rows can be told apart, and the type parameter each tab sends is
 * checked. The openDepositPopup helper goes from the first row's request button, through a confirm
 * popup, to the deposit popup with its amount field. Building on it, the tests raise a purchase
 * request, pay the deposit through a web page intent, and check the English texts together with
 * the rule that an amount must exceed the highest offer. A last test checks that a heartbeat event
 * arriving during load-more does not leave the refresh layout stuck.
 */
package com.elrevex.minemodule

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elrevex.minemodule.view.MineAuctioningFragment
import com.elrevex.minemodule.view.MineBuyActivity
import com.elrevex.resourcelib.entity.HeartRefreshEntity
import com.elrevex.resourcelib.platform.EventEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.syrovio.amber.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.greenrobot.eventbus.EventBus
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The user's own trades, tab by tab: bidding, auctioning, to pay and the records; raising a purchase request. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class MyTradesJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * Builds one trade row whose amber_id and buy_order derive from the title, so trade("Amber
     * Bid") gives "a-Amber Bid" and "NO-Amber Bid", both checked later.
     */
    private fun trade(title: String) = mapOf("amber_id" to "a-$title", "amber_title" to title, "special_name" to "Album One", "amounts" to "300",
        "buy_order" to "NO-$title", "create_time" to "2026-12-01 10:00", "status" to 1, "order_type" to "1")

    @Test
    fun eachTabListsItsOwnTrades() {
        driver.backend.put("/abc/specialamber/tradelist", listOf(trade("Amber Bid")))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        driver.open(Intent(driver.app, MineBuyActivity::class.java))
        driver.until { "Amber Bid" in driver.texts() && "我的求购" in driver.texts() }
        // The tab shown first must ask for the list with type qiugou.
        assertEquals("qiugou", driver.backend.requests("/abc/specialamber/tradelist").first().param("type"))

        driver.backend.put("/abc/specialamber/tradelist", listOf(trade("Amber To Pay")))
        driver.clickText("待付款")
        driver.until { driver.backend.requests("/abc/specialamber/tradelist").any { it.param("type") == "daifukuan" } && "Amber To Pay" in driver.texts() && "去付款" in driver.texts() }

        driver.backend.put("/abc/specialamber/tradelist", listOf(trade("Amber Won")))
        driver.clickText("竞买记录")
        driver.until { driver.backend.requests("/abc/specialamber/tradelist").any { it.param("type") == "jingpaijilu" } && "Amber Won" in driver.texts() && "复制订单号" in driver.texts() }
    }

    /**
     * Looks up a view in the window of the most recent dialog, so popup ids resolve against the
     * popup on top; it returns null if there is no dialog or no such view.
     */
    private fun popup(id: Int): View? = driver.dialogs().lastOrNull()?.window?.decorView?.findViewById(id)

    /** My trades' first row's request button, then the request popup's confirm: the deposit popup shows. */
    private fun openDepositPopup() {
        driver.backend.put("/abc/specialamber/tradelist", listOf(trade("Amber Bid")))
        driver.backend.put("/buy/logic/eager/getAmberByUserID", mapOf("status" to 1))
        // top_amount 300.0 is the highest offer and deposit_useable 1000.0 the usable deposit; the
        // English test expects them shown as ￥300.0 and ￥1000.0.
        driver.backend.put("/buy/logic/eager/getPriceAndAmount", mapOf("top_amount" to 300.0, "total_amount" to 250.0, "deposit_useable" to 1000.0, "deposit_credit_limit" to 5000.0))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        driver.open(Intent(driver.app, MineBuyActivity::class.java))
        driver.until { "Amber Bid" in driver.texts() }
        // isShown skips request buttons with this id that are not visible, such as those on other
        // tabs.
        driver.find<View> { it.id == R.id.tv_btn && it.isShown }!!.performClick()
        driver.until { popup(R.id.tv_confirm)?.isShown == true }
        popup(R.id.tv_confirm)!!.performClick()
        driver.until { popup(R.id.et_amount)?.isShown == true }
    }

    @Test
    fun aPurchaseRequestIsRaisedThroughItsPopups() {
        driver.backend.put("/buy/logic/eager/doOrder", true)
        openDepositPopup()
        (popup(R.id.et_amount) as EditText).setText("400")
        // 400 is above top_amount 300, so the amount is accepted and the confirm popup with
        // tv_product_name follows.
        popup(R.id.btn_confirm)!!.performClick()
        driver.until { popup(R.id.tv_product_name)?.isShown == true }
        // the confirm popup's title reads whole, on one line inside the popup
        val title = arrayListOf<View>().also { popup(R.id.tv_product_name)!!.rootView.findViewsWithText(it, "确认求购", View.FIND_VIEWS_WITH_TEXT) }.single() as TextView
        // The title must fit on one line: its layout has one line and the measured text width is
        // at most the view's width; on failure the message reports both.
        assertTrue("title in ${title.width} px, ${title.layout.lineCount} lines", title.layout.lineCount == 1 && title.paint.measureText("确认求购") <= title.width)
        driver.assertOnScreen(title, popup(R.id.btn_confirm))
        popup(R.id.btn_confirm)!!.performClick()
        driver.until { driver.backend.requests("/buy/logic/eager/doOrder").isNotEmpty() }
        val order = driver.backend.requests("/buy/logic/eager/doOrder").single()
        // The order must carry the row's amber_id and the typed amount as total_amount.
        assertEquals("a-Amber Bid" to "400", order.param("amber_id") to order.param("total_amount"))
    }

    @Test
    fun theDepositIsPaidOnItsPage() {
        driver.backend.put("/buy/logic/eager/getOrderNumber", mapOf("orderNumber" to "d42", "goods_id" to "g1"))
        openDepositPopup()
        popup(R.id.btn_deposit)!!.performClick()
        // Only the started intent's webUrl is checked; it must carry d42, the order number from
        // the getOrderNumber stub.
        driver.until { driver.started.any { it.getStringExtra("webUrl")?.contains("pay/deposit?orderNumber=d42") == true } }
    }

    @Test
    @Config(qualifiers = "en-rUS-w400dp-h800dp")
    fun myTradesAndTheDepositPopupReadInEnglish() {
        openDepositPopup()
        assertTrue(driver.texts().containsAll(listOf("My purchase requests", "Order number NO-Amber Bid")))
        assertTrue(driver.texts(popup(R.id.et_amount)!!.rootView).containsAll(listOf("Usable deposit ￥1000.0", "Highest offer now ￥300.0")))
        (popup(R.id.et_amount) as EditText).setText("300")
        // 300 equals the top offer and is refused, so the check is strict: an amount equal to the
        // highest offer is not enough.
        popup(R.id.btn_confirm)!!.performClick()
        assertEquals("The amount must be above the highest offer now", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aHeartbeatWhileTheNextAuctionPageLoadsStillEndsTheLoadMore() {
        driver.backend.put("/abc/specialamber/tradelist", listOf(trade("Amber One")))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        // The page extra selects the tab holding MineAuctioningFragment, which the lookup below
        // expects to find.
        driver.open(Intent(driver.app, MineBuyActivity::class.java).putExtra("page", 1))
        // Kept as a lambda so each call looks the fragment up afresh; it yields null until exactly
        // one such fragment is attached.
        val auctions = { (driver.activity as MineBuyActivity).supportFragmentManager.fragments.filterIsInstance<MineAuctioningFragment>().singleOrNull() }
        driver.until { auctions()?.view?.let { "Amber One" in driver.texts(it) } == true }
        val layout = auctions()!!.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        // the heartbeat of the auction on screen comes while its next page is on the way
        layout.setOnMultiListener(object : SimpleMultiListener() {
            // Posts a heartbeat event for the listed amber the moment a load-more begins, so the
            // event arrives while the next page's request is in flight.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                EventBus.getDefault().post(EventEntity(2, HeartRefreshEntity(amber_id = "a-Amber One")))
            }
        })
        val before = driver.backend.requests("/abc/specialamber/tradelist").size
        layout.autoLoadMore()
        // Among the requests made after the count above, both page 1 and page 2 must appear before
        // the state is checked.
        driver.until { driver.backend.requests("/abc/specialamber/tradelist").drop(before).map { it.param("page") }.containsAll(listOf("1", "2")) }
        // Three seconds of run time let any pending finish take place; the layout must then be
        // back in RefreshState.None and not left loading.
        driver.run(java.time.Duration.ofSeconds(3))
        assertEquals(RefreshState.None, layout.state)
    }
}
