/*
 * Drives a recommended channel's detail page the way a user would. Answers for three backend paths
 * are put first, then the user logs in and the home page comes up. The page then opens with a
 * specialId extra, and the test waits for the buy-record request and scrolls the list so the buyer
 * row can be read. It checks how the channel's figures are formatted. Tapping the cancel text
 * brings up a popup whose confirm button sends the cancel request with the channel's extId, after
 * which the page must finish.
 */
package com.elrevex.minemodule

import android.content.Intent
import android.os.Bundle
import com.elrevex.minemodule.view.recommend.RecommendDetailDataActivity
import com.lxj.xpopup.core.BasePopupView
import com.syrovio.amber.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A recommended channel's figures and the purchases made through the recommendation; giving it up. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class RecommenderJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun aRecommendedChannelShowsItsFiguresAndBuyersAndIsGivenUp() {
        driver.backend.put("/v1/special/getRecommenderAccountInfo", mapOf("specialId" to "s1", "specialName" to "Album One", "extId" to "x1",
            "recommendUnitPrice" to "9.9", "recommendPercent" to "10", "specialIncome" to "19.8", "successTimes" to "2", "sellStatus" to "useful"))
        driver.backend.put("/v1/special/getRecommenderBuyRecord", mapOf("totalPage" to 1, "data" to listOf(mapOf("customer_name" to "Bob", "buyCount" to "1", "buyPrice" to "99"))))
        driver.backend.put("/v1/specialRec/recommend/cancel", true)
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        // The specialId extra "s1" is the value the buy-record request must carry, as asserted
        // below.
        driver.open(Intent(driver.app, RecommendDetailDataActivity::class.java).putExtras(Bundle().apply { putString("specialId", "s1") }))
        driver.until { "Album One" in driver.texts() && driver.backend.requests("/v1/special/getRecommenderBuyRecord").isNotEmpty() }
        val list = driver.activity!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // The list holds more than one item before the buyer row. Scrolling to the last item and
        // calling run lets that row be bound so "Bob" can be found.
        driver.until { (list.adapter?.itemCount ?: 0) > 1 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        driver.run()
        driver.until { "Bob" in driver.texts() }
        // Worked values: unit price "9.9" shows as "￥9.90", percent "10" as "10%", income "19.8"
        // as "￥19.80", and sellStatus "useful" as "销售中".
        assertTrue(driver.texts().containsAll(listOf("￥9.90", "10%", "￥19.80", "销售中")))
        assertEquals("s1", driver.backend.requests("/v1/special/getRecommenderBuyRecord").last().param("specialId"))

        driver.clickText("取消推荐")
        driver.until { driver.find<BasePopupView> { it is BasePopupView } != null }
        // The page is kept before confirming, because after the cancel the current activity may
        // change and only this reference can still be checked for isFinishing.
        val page = driver.activity!!
        driver.find<android.view.View> { it.id == R.id.btn_sure }!!.performClick()
        driver.until { driver.backend.requests("/v1/specialRec/recommend/cancel").isNotEmpty() }
        assertEquals("x1", driver.backend.requests("/v1/specialRec/recommend/cancel").single().param("extId"))
        driver.until { page.isFinishing }
    }
}
