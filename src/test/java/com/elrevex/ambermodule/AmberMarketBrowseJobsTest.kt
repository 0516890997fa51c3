/*
 * Drives the amber market's list, recommendation, channel and search pages through an AppDriver.
 * Each test puts its backend stubs by path, logs in and reaches the home page, then opens one page
 * directly and checks both the texts shown and the parameters of the requests the page sent.
 * Assertions read the last recorded request of a path, or the only one through single(), which
 * also proves the page asked exactly once. The driver is stopped after every test.
 */
package com.elrevex.ambermodule

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.elrevex.ambermodule.view.AmberListFragment
import com.elrevex.ambermodule.view.AmberListNewFragment
import com.elrevex.ambermodule.view.AmberSearchNewActivity
import com.elrevex.ambermodule.view.ChannelFragment
import com.elrevex.ambermodule.view.ChannelSearchActivity
import com.syrovio.amber.AppDriver
import com.syrovio.amber.art_amber_app.view.HomePageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The market's other pages, each from the start and then by its class (no page of the build opens them): a tab's
 * list with its filters, the recommended ambers, the channels in their sorts, and the amber and channel searches.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class AmberMarketBrowseJobsTest {
    /**
     * JUnit builds a new instance of the class for each test method, so each test gets its own
     * AppDriver.
     */
    private val driver = AppDriver()

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun stop() = driver.stop()

    /**
     * Logs in before launching, and checks that the launch reached HomePageActivity. Every test
     * here calls it after putting its stubs and before opening its page.
     */
    private fun start() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is HomePageActivity }
    }

    /**
     * One channel record in the shape that the channel list and the channel search both read. The
     * price is a bare number string, so "19.9" is expected on screen as "¥19.9". The subscriber
     * count and image are the same for every channel.
     */
    private fun channel(id: String, name: String, artist: String, price: String) =
        mapOf("specialId" to id, "specialName" to name, "artistName" to artist, "currentPrice" to price, "subNumber" to "12", "specialImg" to "")

    /**
     * Fills the first EditText found and fires the IME search action, as the keyboard's search key
     * would, then calls driver.run() so callers check only afterwards. An empty text is used to
     * reach the page's empty-input toast.
     */
    private fun search(text: String) {
        driver.find<EditText> { it is EditText }!!.apply { setText(text) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        driver.run()
    }

    @Test
    fun browseATabsListByItsFilters() {
        // One amber on a list of one page in total, with the artist's name nested in specialtps
        // and the price already formatted.
        driver.backend.put("/amber/amberList", mapOf("totalPages" to 1, "content" to listOf(
            mapOf("id" to "a1", "name" to "晨光", "coverUrl" to "", "showPrice" to "¥120", "specialtps" to listOf(mapOf("name" to "林一"))))))
        start()
        // FragmentHostActivity turns these extras into the fragment's arguments, so the list gets
        // a page title and a custom clause as its host would pass them.
        driver.open(FragmentHostActivity.intent(driver.app, AmberListFragment::class.java, "currentPageTitle" to "全部", "customClause" to "hot=1"))
        driver.until { "晨光" in driver.texts() && "¥120" in driver.texts() }
        // The clause given as an argument comes back as the customClause parameter of the list
        // request.
        assertEquals("hot=1", driver.backend.requests("/amber/amberList").last().param("customClause"))
        driver.clickText("最新")
        // Tapping "最新" sends the list request again with tabFilter "latest".
        driver.until { driver.backend.requests("/amber/amberList").last().param("tabFilter") == "latest" }
        // After that tap the test expects the view with id filter_hot to be the selected one.
        assertTrue(driver.find<View> { it.id == R.id.filter_hot }!!.isSelected)
    }

    @Test
    fun browseTheRecommendedAmbers() {
        // Two recommended ambers in one response, each carrying a flat artistName rather than a
        // nested artist list.
        driver.backend.put("/amber/recommendAmberSortList", mapOf("content" to listOf(
            mapOf("id" to "n1", "name" to "海潮", "artistName" to "周二", "coverUrl" to ""),
            mapOf("id" to "n2", "name" to "山风", "artistName" to "吴三", "coverUrl" to ""))))
        start()
        driver.open(FragmentHostActivity.intent(driver.app, AmberListNewFragment::class.java))
        driver.until { driver.texts().containsAll(listOf("海潮", "周二", "山风")) }
        // The first request asks for page "1", so this list counts its pages from one.
        assertEquals("1", driver.backend.requests("/amber/recommendAmberSortList").last().param("pageNum"))
    }

    @Test
    fun browseTheChannelsInTheirSorts() {
        // The channel endpoint answers with a bare list, not a paged object.
        driver.backend.put("/v1/special/recommendList", listOf(channel("C1", "夜航频道", "林一", "9.9"), channel("C2", "晨读频道", "周二", "19.9")))
        start()
        driver.open(FragmentHostActivity.intent(driver.app, ChannelFragment::class.java))
        // "¥19.9" comes from the second channel's bare price of "19.9" with the currency sign
        // added by the page.
        driver.until { driver.texts().containsAll(listOf("夜航频道", "晨读频道", "¥19.9", "林一")) }
        // a sort tab sorts down first, then up
        driver.find<View> { it.id == R.id.layout_tab_first }!!.performClick()
        // The first tap sends sortOrder "1".
        driver.until { driver.backend.requests("/v1/special/recommendList").last().param("sortOrder") == "1" }
        // The first sort tab sends sortField "1".
        assertEquals("1", driver.backend.requests("/v1/special/recommendList").last().param("sortField"))
        driver.find<View> { it.id == R.id.layout_tab_first }!!.performClick()
        // A second tap on the same tab flips sortOrder to "0".
        driver.until { driver.backend.requests("/v1/special/recommendList").last().param("sortOrder") == "0" }
    }

    @Test
    fun searchTheAmbersAndTheChannels() {
        // Amber search results are wrapped under "data", while the channel search below answers
        // with a bare list.
        driver.backend.put("/amber/search", mapOf("data" to listOf(mapOf("id" to "s1", "name" to "晨光", "artistName" to "林一", "coverUrl" to ""))))
        driver.backend.put("/v1/special/recommendSearchList", listOf(channel("C1", "夜航频道", "林一", "9.9")))
        start()
        driver.open(Intent(driver.app, AmberSearchNewActivity::class.java))
        // Both the back icon and its "返回" label must be on screen.
        driver.assertOnScreen(driver.find<View> { it.id == R.id.iv_back }, driver.find<View> { it is TextView && it.text.toString() == "返回" })
        search("")
        // An empty search only shows the "请输入内容" toast.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        search("晨")
        driver.until { "晨光" in driver.texts() }
        // single() also proves that the empty search above sent nothing to /amber/search.
        assertEquals("晨", driver.backend.requests("/amber/search").single().param("keyword"))
        // The channel search is opened directly, on top of the amber search page.
        driver.open(Intent(driver.app, ChannelSearchActivity::class.java))
        assertTrue("频道搜索" in driver.texts())
        driver.assertOnScreen(driver.find<View> { it.id == R.id.back }, driver.find<View> { it is TextView && it.text.toString() == "返回" })
        search("夜")
        driver.until { "夜航频道" in driver.texts() }
        // Again single(): the channel search asked once, with the typed keyword.
        assertEquals("夜", driver.backend.requests("/v1/special/recommendSearchList").single().param("keyword"))
    }
}
