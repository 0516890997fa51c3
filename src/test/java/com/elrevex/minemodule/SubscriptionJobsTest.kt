/*
 * Covers three subscription flows, each starting from a logged-in home page with its answers put
 * beforehand. On the creator's tiers page, the test checks one open and two closed tiers, then
 * opens the quarter tier through a price dialog and a confirm dialog, with price and type sent in
 * the request body. The user's subscriptions list leads to a renew dialog whose period card and
 * payment choice are checked before an order is placed. Pausing and resuming the page after that
 * makes it ask for the order's state. The upgrade page sends an application and, after the page's
 * state answer changes, confirms the upgrade.
 */
package com.elrevex.minemodule

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.test.platform.app.InstrumentationRegistry
import com.elrevex.minemodule.view.MySubscribeActivity
import com.elrevex.minemodule.view.subscribe.SubscribeDetailActivity
import com.elrevex.minemodule.view.subscribe.SubscribeUpActivity
import com.syrovio.amber.AppDriver
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The creator's subscription tiers, their sales and income, and opening the quarter tier at a price; the user's own subscriptions, renewed (the chosen period and way to pay shown); the upgrade, allowed once the application is approved. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class SubscriptionJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun theTiersAreShownAndTheQuarterTierIsOpenedAtAPrice() {
        driver.backend.put("/v1/member/memberDetailOfManage", mapOf("total_quantity" to 5, "max_end_time" to "2027-01-01",
            "monthInfo" to mapOf("open_status" to 1, "price" to "9.9", "sell_times" to 4, "income" to "39.6"),
            "quarterInfo" to mapOf("open_status" to 0, "price" to "", "sell_times" to 0, "income" to "0"),
            "yearInfo" to mapOf("open_status" to 0, "price" to "", "sell_times" to 0, "income" to "0")))
        driver.backend.put("/buy/viewing/getViewingCopyrightInfo", mapOf("cashout" to true))
        driver.backend.put("/v1/member/openMemberSell", true)
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        driver.open(Intent(driver.app, SubscribeDetailActivity::class.java))
        // Worked values: the month tier is open at "9.9" with 4 sales and income "39.6", shown as
        // "￥39.6", while the closed quarter and year tiers show "未开启".
        driver.until { "9.9" in driver.texts() && "未开启" in driver.texts() && "￥39.6" in driver.texts() }
        assertTrue("开启" in driver.texts())

        // Tapping the closed quarter card opens a price dialog. btn_sure is looked up among shown
        // views each time, since both the price dialog and the confirm dialog that follows use
        // that id.
        driver.activity!!.findViewById<View>(R.id.cl_quarter).performClick()
        driver.run()
        driver.find<EditText> { it.id == R.id.et_price && it.isShown }!!.setText("25")
        driver.find<View> { it.id == R.id.btn_sure && it.isShown }!!.performClick()
        driver.run()
        // The confirm dialog is recognised by its shown tv_content, and the open request is sent
        // only after its sure button is tapped.
        driver.until { driver.find<View> { it.id == R.id.tv_content && it.isShown } != null }
        driver.find<View> { it.id == R.id.btn_sure && it.isShown }!!.performClick()
        driver.until { driver.backend.requests("/v1/member/openMemberSell").isNotEmpty() }
        val sent = driver.backend.requests("/v1/member/openMemberSell").single()
        assertEquals("10001", sent.param("access_userid"))
        // type and price travel in the JSON body while access_userid is a parameter; price "25" is
        // the text typed above.
        assertEquals("quarter", JSONObject(sent.body()).getString("type"))
        assertEquals("25", JSONObject(sent.body()).getString("price"))
    }

    @Test
    fun mySubscriptionsAreListedAndOneIsRenewed() {
        driver.backend.put("/v1/member/my/subList", mapOf("totalPage" to 1, "data" to listOf(
            mapOf("userId" to "c1", "nickname" to "Creator One", "isExpire" to false, "maxEndTime" to "2027-03-01"))))
        driver.backend.put("/v1/member/memberDetailOfSubUser", mapOf("monthInfo" to mapOf("price" to "30", "avg_price" to "30", "open_status" to "1"),
            "quarterInfo" to mapOf("price" to "80", "avg_price" to "26.6", "open_status" to "1")))
        driver.backend.put("/member/userSubscribe", mapOf("totalAmount" to "30", "buyOrder" to "order-1"))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        driver.open(Intent(driver.app, MySubscribeActivity::class.java))
        driver.until { "Creator One" in driver.texts() }
        assertEquals("1", driver.backend.requests("/v1/member/my/subList").last().param("pageNum"))
        val page = driver.activity!!
        // tv_btn on the shown row opens the renew dialog, which asks for the creator's tier prices
        // with creator_id "c1" before the pay button appears.
        driver.find<View> { it.id == R.id.tv_btn && it.isShown }!!.performClick()
        driver.until { driver.find<View> { it.id == R.id.btn_pay && it.isShown } != null }
        assertEquals("c1", driver.backend.requests("/v1/member/memberDetailOfSubUser").single().param("creator_id"))
        // The month price "30" shows as "￥30".
        assertTrue("￥30" in driver.texts())
        // the chosen period's card (the month) stands apart from the other
        fun card(id: Int) = (driver.find<View> { it.id == id }!!.background.current as GradientDrawable).color!!.defaultColor
        // card reads the solid colour of each card's current background; the cast fails if that
        // background is not a GradientDrawable.
        assertNotEquals(card(R.id.btn_subscribe_season), card(R.id.btn_subscribe_month))
        // the chosen way to pay shows as chosen: WeChat Pay at first, Alipay once tapped
        fun chosen() = listOf(R.id.img_wx_choose, R.id.img_alipay_choose).map {
            // A way to pay counts as chosen when its icon's current drawable was made from
            // business_a_radio_on; the list is ordered WeChat, then Alipay.
            shadowOf(driver.find<ImageView> { v -> v.id == it }!!.drawable.current).createdFromResId == R.drawable.business_a_radio_on }
        assertEquals(listOf(true, false), chosen())
        driver.find<View> { it.id == R.id.btn_pay_alipay }!!.performClick()
        // The choice must switch on the click itself, with no driver.run in between.
        assertEquals(listOf(false, true), chosen())
        driver.find<View> { it.id == R.id.btn_pay }!!.performClick()
        driver.until { driver.backend.requests("/member/userSubscribe").isNotEmpty() }
        val order = JSONObject(driver.backend.requests("/member/userSubscribe").single().body())
        assertEquals("c1", order.getString("artist_id"))
        assertEquals("month", order.getString("type"))
        // back from paying: the order is asked for once, and the pay stand-in has it unpaid
        driver.until { page.javaClass.getDeclaredField("shouldCheckPaymentStatus").apply { isAccessible = true }.getBoolean(page) }
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(page)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(page)
        driver.until { ShadowToast.getTextOfLatestToast() == "未完成支付！" }
        // The order number checked is buyOrder "order-1" from the subscribe answer, and single
        // requires exactly one check.
        assertEquals("order-1", driver.backend.requests("/union/pay/getSubscribeOrderInfo").single().param("buy_order"))
    }

    @Test
    fun anApplicationIsSentAndABoundWeiboUnlocksTheUpgrade() {
        driver.backend.put("/v1/member/memberDetailOfManage", mapOf("applyStatus" to 0, "weiboStatus" to 0))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        driver.open(Intent(driver.app, SubscribeUpActivity::class.java))
        driver.until { "立即申请" in driver.texts() }
        // With applyStatus 0 and weiboStatus 0 the page offers "立即申请" and leaves tv_upgrade
        // unclickable.
        assertFalse(driver.activity!!.findViewById<View>(R.id.tv_upgrade).isClickable)

        // The page asks for its state again once the application is answered, which may come before the next check here.
        driver.backend.put("/v1/member/memberDetailOfManage", mapOf("applyStatus" to 1, "weiboStatus" to 3))
        driver.activity!!.findViewById<View>(R.id.ll_apply).performClick()
        driver.until { driver.backend.requests("/v1/member/applyUpgradation").isNotEmpty() }
        assertEquals("10001", driver.backend.requests("/v1/member/applyUpgradation").single().param("access_userid"))
        driver.until { ShadowToast.getTextOfLatestToast() == "申请发送成功" && "申请中..." in driver.texts() }

        // The upgrade text is clicked once the application shows as pending; the confirm request
        // must lead back to the tiers page.
        driver.clickText("立即升级")
        driver.until { driver.backend.requests("/v1/member/confirmUpgradation").isNotEmpty() }
        driver.until { driver.activity is SubscribeDetailActivity }
    }
}
