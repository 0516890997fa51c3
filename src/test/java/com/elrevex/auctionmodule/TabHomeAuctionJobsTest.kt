package com.elrevex.auctionmodule

import android.view.View
import android.widget.TextView
import com.elrevex.ambermodule.FragmentHostActivity
import android.content.Intent
import com.elrevex.auctionmodule.view.HistoryAuctionActivity
import com.elrevex.auctionmodule.view.TabAuctionFragment
import com.elrevex.auctionmodule.view.TabHomeAuctionFragment
import com.elrevex.resourcelib.indicator.IndicatorGroupView
import com.syrovio.amber.AppDriver
import com.syrovio.amber.art_amber_app.view.HomePageActivity
import com.youth.banner.Banner
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The other generation's home auction tab (hosted by its class): the hall, its slides and its ambers, from the start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class TabHomeAuctionJobsTest {
    /**
     * JUnit makes one instance per test, so each test starts with a fresh driver.
     */
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * Serves two slides, one with a link and one without. The hall's end minus the server time is
     * 5,600,000 − 2,000,000 = 3,600,000 ms, and it began before that server time.
     */
    private fun serveHall(ambers: List<Map<String, Any>>) {
        driver.backend.put("/abc/home/topinfo", mapOf("topinfo" to mapOf("type" to "1", "data" to mapOf(
            "slides" to listOf(mapOf("img" to "", "url" to "{base}h5/a"), mapOf("img" to "", "url" to ""))))))
        // the hall runs: an hour is left by the server's clock
        driver.backend.put("/abc/salemart/getinfo", mapOf("id" to "S1", "name" to "春季拍卖", "sysdate" to 2_000_000L,
            "begin_timestamp" to 1_000_000L, "end_timestamp" to 5_600_000L, "give_price_times" to 7, "depositRate" to "10%",
            "nickname" to "阿山", "info" to mapOf("id" to "A0", "name" to "松风图", "dealType" to "auction", "auctionMaxPrice" to "1200",
                "specialtpStr" to "王五", "saleConfig" to mapOf("markup_range" to 500.0))))
        // The ambers are served as given, so an empty list produces the empty-state case.
        driver.backend.put("/abc/salemart/getamberlist", ambers)
    }

    /**
     * The answers must already be put, because the tab asks for them as soon as it opens.
     */
    private fun openTab() {
        driver.logIn().launch()
        driver.until { driver.activity is HomePageActivity }
        driver.open(FragmentHostActivity.intent(driver.app, TabHomeAuctionFragment::class.java))
    }

    @Test
    fun theAuctionTabShowsTheHallItsSlidesAndAmbersAndATapOpensTheAmber() {
        // A fixed-price amber priced 800 and a vickrey amber with 3 bidders. The test expects the
        // price line for the first and the bidder count for the second.
        serveHall(listOf(
            mapOf("id" to "A1", "name" to "秋山图", "dealType" to "fixed", "salePriceStr" to "800", "specialId" to "P1"),
            mapOf("id" to "A2", "name" to "寒江雪", "dealType" to "vickrey", "times" to "3", "specialId" to "P2")))
        openTab()
        driver.until { driver.texts().containsAll(listOf("春季拍卖", "松风图")) }
        // Every one of these comes from the hall answer: the 1200 top price, the 7 bids, the
        // leader's nickname, and the markup of 500.0 shown as 5.0.
        assertTrue(driver.texts().containsAll(listOf("当前价 ¥1200", "出价次数/7", "领先：阿山", "加价幅度/￥5.0", "距结束")))
        // two slides: the banner turns them, one indicator point each
        assertEquals(2, driver.find<Banner<*, *>> { it is Banner<*, *> }!!.realCount)
        assertEquals(2, driver.find<IndicatorGroupView> { it is IndicatorGroupView }!!.childCount)
        // the last amber lies under the head: the list scrolls to it (a reload that comes meanwhile lays the list out anew)
        val rows = driver.find<RecyclerView> { it.id == R.id.recycler_view }!!
        // Each miss scrolls to the last row and then answers false through let, so the wait goes
        // on and scrolls again after any reload.
        driver.until { driver.texts().containsAll(listOf("秋山图", "当前价 ¥800", "寒江雪", "出价人数 3")) || rows.scrollToPosition(rows.adapter!!.itemCount - 1).let { false } }
        val list = driver.backend.requests("/abc/salemart/getamberlist").last()
        // The amber list is asked for the running hall's id, S1, on behalf of the logged-in user.
        assertEquals("S1", list.param("salemart_id"))
        assertEquals("10001", list.param("access_userid"))
        // a tap on its row opens the amber's page
        driver.backend.put("/amber/getAmber", mapOf("amber" to mapOf("id" to "A1", "name" to "秋山图", "dealType" to "fixed", "type" to "physical",
            "coverUrl" to "", "salemartId" to "S1", "videoUrl" to "", "specialId" to "P1", "specialName" to "山水"),
            "share" to mapOf("title" to "秋山图", "desc" to "", "img" to "", "link" to ""), "special" to mapOf("id" to "P1", "name" to "山水"),
            "specialtps" to emptyList<Any>()))
        driver.backend.put("buy/logic/snap/getSnapAmberDetail", mapOf("status" to 12, "countdown" to 600000))
        driver.backend.put("/abc/special/amberlist", emptyList<Any>())
        driver.backend.put("api/amber/getAmberSaleRecords", mapOf("list" to emptyList<Any>()))
        (driver.find<View> { it is TextView && it.text == "秋山图" }!!.parent.parent as View).performClick()
        driver.until { driver.activity?.javaClass?.simpleName == "ArtistDetailActivity" }
        // The detail page receives the amber's id as id and its special's id as mId.
        assertEquals(listOf("A1", "P1"), listOf(driver.activity!!.intent.getStringExtra("id"), driver.activity!!.intent.getStringExtra("mId")))
    }

    @Test
    fun theHallTabShowsTheHallOverItsFourTabs() {
        driver.backend.put("/abc/salemart/info", mapOf("id" to "S1", "name" to "春季拍卖", "profile_str" to "四十件山水小品", "pv" to 120,
            "amber_count" to 40, "begin_timestamp" to 1_000_000L, "end_timestamp" to 4_102_444_800_000L, "saleact_id" to "SA1"))
        driver.backend.put("/abc/salemart/amberlist", listOf(mapOf("id" to "A1", "name" to "秋山图", "amber_status" to 1, "amber_statusdesc" to "竞拍中", "sale_price" to 800)))
        driver.logIn().launch()
        driver.until { driver.activity is HomePageActivity }
        driver.open(FragmentHostActivity.intent(driver.app, TabAuctionFragment::class.java))
        driver.until { driver.texts().containsAll(listOf("春季拍卖", "秋山图")) }
        // The hall tab's info request carries the same access_userid as the amber list request.
        assertEquals("10001", driver.backend.requests("/abc/salemart/info").last().param("access_userid"))
        // the hall's name, profile, status, time left and visitors lie whole in its head
        val head = driver.rectOnScreen(driver.find<View> { it.id == R.id.title_bar_layout }!!)
        listOf(R.id.name_tv, R.id.profile_tv, R.id.status_tv, R.id.end_time_tv, R.id.watch_count_tv, R.id.amber_count_tv).forEach { id ->
            val view = driver.find<TextView> { it.id == id }!!
            driver.assertOnScreen(view)
            assertTrue("${view.text} outside the head $head", head.contains(driver.rectOnScreen(view)))
        }
        // the four tabs read against their strip, and one turns the hall's list
        val strip = (driver.find<View> { it.id == R.id.tab_layout }!!.background as android.graphics.drawable.ColorDrawable).color
        val tabs = listOf("全部", "拍卖会专区", "发行方", "专辑").map { t -> driver.find<TextView> { it is TextView && it.text == t }!! }
        driver.assertOnScreen(*tabs.toTypedArray())
        tabs.forEach { assertNotEquals(it.text.toString(), strip, it.currentTextColor) }
        (tabs[3].parent as View).performClick()
        driver.run()
        assertEquals(3, driver.find<androidx.viewpager.widget.ViewPager> { it.id == R.id.view_pager }!!.currentItem)
    }

    @Test
    fun aHallWithNoAmbersShowsTheEmptyStateUnderItsHead() {
        serveHall(emptyList())
        openTab()
        driver.until { "春季拍卖" in driver.texts() && driver.backend.requests("/abc/salemart/getamberlist").isNotEmpty() }
        val rows = driver.find<RecyclerView> { it.id == R.id.recycler_view }!!
        // Uses the same scroll-and-retry wait, this time until the empty view is shown.
        driver.until { driver.find<View> { it.id == com.elrevex.resourcelib.R.id.empty_layout_view }?.isShown == true || rows.scrollToPosition(rows.adapter!!.itemCount - 1).let { false } }
        // the head stays over the empty state: the list holds the head and the empty view
        assertEquals(2, rows.adapter!!.itemCount)
        assertFalse("秋山图" in driver.texts())
    }

    @Test
    fun aPastAuctionOpensItsCopyrightPage() {
        // The history answer uses totalPages and content, not the totalPage and data shape that
        // the other lists use.
        driver.backend.put("/abc/salemart/history", mapOf("totalPages" to 1, "content" to listOf(mapOf("id" to "H1", "name" to "冬季拍卖", "profileImg" to "",
            "beginTime" to "2026-01-01", "endTime" to "2026-01-07", "copyrightUrl" to "https://auction.example/H1"))))
        driver.logIn().launch()
        driver.until { driver.activity is HomePageActivity }
        driver.open(Intent(driver.app, HistoryAuctionActivity::class.java))
        // The row joins the begin and end times with a spaced dash, and the first request asks for
        // page 1.
        driver.until { driver.texts().containsAll(listOf("冬季拍卖", "2026-01-01 - 2026-01-07")) }
        assertEquals("1", driver.backend.requests("/abc/salemart/history").last().param("pageNum"))
        val name = driver.find<TextView> { it is TextView && it.text == "冬季拍卖" }!!
        driver.assertOnScreen(driver.find<View> { it.id == R.id.m_back_view }, name)
        (name.parent.parent as View).performClick()
        driver.run()
        driver.until { driver.started.any { it.getStringExtra("webUrl") == "https://auction.example/H1" } }
    }
}
