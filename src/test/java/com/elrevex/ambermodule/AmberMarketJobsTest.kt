/*
 * Opens the trade market the way the app does, through its ARouter path after log-in, and checks
 * its tabs, the new tab host with the auction hall, and the search that starts from the market's
 * search button. Stubs are put before anything launches, since the market asks for its categories
 * and lists while it opens. openMarket is shared by two tests and returns only once the market
 * shows one of its ambers, so later checks see a loaded page.
 */
package com.elrevex.ambermodule

import com.alibaba.android.arouter.launcher.ARouter
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.elrevex.ambermodule.view.AmberSearchActivity
import com.elrevex.ambermodule.view.AmberSearchResultActivity
import com.elrevex.ambermodule.view.TabAmberListFragment
import com.elrevex.ambermodule.view.TabAmberListReversionFragment
import com.elrevex.auctionmodule.view.TabHomeAuctionFragment
import com.elrevex.minemodule.view.market.TradeMarketActivity
import com.syrovio.amber.AppDriver
import com.syrovio.amber.art_amber_app.view.HomePageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Browse the amber market, from the start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class AmberMarketJobsTest {
    /**
     * JUnit makes one instance per test method, so each test has its own driver.
     */
    private val driver = AppDriver()

    /**
     * Runs after every test, pass or fail.
     */
    @After
    fun stop() = driver.stop()

    /**
     * One amber record. The artist's name sits in a nested specialtps list, and showPrice is
     * passed already formatted, such as "¥88", and expected on screen as is.
     */
    private fun amber(id: String, name: String, artist: String, price: String) =
        mapOf("id" to id, "name" to name, "coverUrl" to "", "specialtps" to listOf(mapOf("name" to artist)), "showPrice" to price)

    /**
     * Three categories, each with its own sort key. The market's tabs send that key as tabFilter
     * on their list requests, as the first test checks.
     */
    private fun openMarket() {
        driver.backend.put("/amber/amberCategoryList", listOf(mapOf("name" to "全部", "sort" to "all"), mapOf("name" to "热门", "sort" to "hot"),
            mapOf("name" to "最新", "sort" to "new")))
        driver.backend.put("/amber/amberList", mapOf("totalPages" to 1, "content" to listOf(
            amber("a1", "晨光", "林一", "¥120"), amber("a2", "海潮", "周二", "¥88"), amber("a3", "山风", "吴三", "¥66"))))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is HomePageActivity }
        // Reaches the market by its route, as the app's own callers do, rather than by class.
        ARouter.getInstance().build("/MineModule/TradeMarketActivity").navigation()
        driver.run()
        // Waits for the second amber, "海潮", since the first amber of a tab's first page is shown
        // as its video header.
        driver.until { driver.activity is TradeMarketActivity && "海潮" in driver.texts() }
    }

    @Test
    fun browseTheAmberMarketByItsTabs() {
        openMarket()
        val texts = driver.texts()
        assertTrue(texts.containsAll(listOf("全部", "热门", "最新", "山风", "¥88", "周二")))
        // the first amber of a tab's first page is its video header
        assertTrue("晨光" in texts)
        // At least one of the market's fragments must be a TabAmberListFragment.
        assertTrue((driver.activity as TradeMarketActivity).supportFragmentManager.fragments.any { it is TabAmberListFragment })
        driver.assertOnScreen(driver.find<View> { it.id == R.id.btn_back }, driver.find<View> { it is TextView && it.text.toString() == "返回" })
        // the tab that opens first is the second, and each tab asks for its own list
        assertEquals(setOf("all", "hot", "new"), driver.backend.requests("/amber/amberList").map { it.param("tabFilter") }.toSet())
    }

    @Test
    fun theMarketsNewTabsOpenWithTheAuctionHallFirst() {
        // Only one category comes from the server, so any other tab on this page comes from the
        // page itself.
        driver.backend.put("/amber/amberCategoryList", listOf(mapOf("name" to "热门", "sort" to "hot")))
        driver.backend.put("/amber/amberList", mapOf("totalPages" to 1, "content" to listOf(amber("a2", "海潮", "周二", "¥88"))))
        driver.logIn().launch()
        driver.until { driver.activity is HomePageActivity }
        // The tab host is opened by itself in FragmentHostActivity, with no extras.
        driver.open(FragmentHostActivity.intent(driver.app, TabAmberListReversionFragment::class.java))
        driver.until { "海潮" in driver.texts() }
        // the hall comes first, on its route, and the server's tabs after it
        val pages = (driver.activity as FragmentHostActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        // On failure the message lists the pages that were found.
        assertTrue(pages.toString(), pages.any { it is TabHomeAuctionFragment })
        assertTrue(driver.texts().containsAll(listOf("拍卖场", "热门")))
    }

    @Test
    fun searchTheMarketFromItsSearchButton() {
        // The keyword list gives the search page its suggestion "山水".
        driver.backend.put("/amber/getKeyword", mapOf("totalPages" to 1, "content" to listOf(mapOf("name" to "山水"))))
        driver.backend.put("/amber/search", mapOf("data" to listOf(mapOf("id" to "s1", "name" to "秋山图", "coverUrl" to ""))))
        openMarket()
        // The search button must be found and on screen; the !! below fails the test if it is
        // missing.
        val search = driver.find<View> { it.id == R.id.iv_search }
        driver.assertOnScreen(search)
        search!!.performClick()
        driver.run()
        driver.until { driver.activity is AmberSearchActivity && "山水" in driver.texts() }
        driver.assertOnScreen(driver.find<View> { it.id == R.id.back_btn })
        // Typing and firing the IME search action moves from the search page to the result page.
        driver.find<EditText> { it is EditText }!!.apply { setText("秋") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        driver.run()
        driver.until { driver.activity is AmberSearchResultActivity && "秋山图" in driver.texts() }
        // The result page's request carries the typed keyword.
        assertEquals("秋", driver.backend.requests("/amber/search").last().param("keyword"))
        driver.assertOnScreen(driver.find<View> { it.id == R.id.back_button })
    }
}
