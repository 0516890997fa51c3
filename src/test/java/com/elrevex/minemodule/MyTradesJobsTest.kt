package com.elrevex.minemodule

import android.content.Intent
import com.elrevex.minemodule.view.MineBuyActivity
import com.syrovio.amber.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** B6 (mine side): the user's own trades, tab by tab: bidding, auctioning, to pay and the records. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class MyTradesJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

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
        assertEquals("qiugou", driver.backend.requests("/abc/specialamber/tradelist").first().param("type"))

        driver.backend.put("/abc/specialamber/tradelist", listOf(trade("Amber To Pay")))
        driver.clickText("待付款")
        driver.until { driver.backend.requests("/abc/specialamber/tradelist").any { it.param("type") == "daifukuan" } && "Amber To Pay" in driver.texts() && "去付款" in driver.texts() }

        driver.backend.put("/abc/specialamber/tradelist", listOf(trade("Amber Won")))
        driver.clickText("竞买记录")
        driver.until { driver.backend.requests("/abc/specialamber/tradelist").any { it.param("type") == "jingpaijilu" } && "Amber Won" in driver.texts() && "复制订单号" in driver.texts() }
    }
}
