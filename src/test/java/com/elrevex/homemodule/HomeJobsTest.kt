/*
 * Checks the home tab, opened in FragmentHostActivity over the home page after log-in. With a
 * stubbed top info and sale list, the first test waits for the coming-sale poster and the sale,
 * and checks that each begin and end time is shown joined by " - ". It also checks that the
 * top-info request carries the user id, and that "更多" opens the list page, whose back arrow is on
 * screen and closes it. The second test gives no slides but two detail URLs and expects the
 * introduction list to show both.
 */
package com.elrevex.homemodule

import com.elrevex.ambermodule.FragmentHostActivity
import com.elrevex.homemodule.view.HomeFragment
import com.elrevex.homemodule.view.HomeMoreActivity
import com.syrovio.amber.AppDriver
import com.syrovio.amber.art_amber_app.view.HomePageActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The other generation's home tab (hosted by its class): the coming sale and the sales, from the start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class HomeJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun browseTheHomeTabAndItsRunningBoxes() {
        // The preposter title and the sale name are the texts that the first wait looks for.
        driver.backend.put("/abc/home/topinfo", mapOf(
            "topinfo" to mapOf("type" to "1", "data" to mapOf("autoplay" to "0", "slides" to listOf(mapOf("img" to "", "url" to "")))),
            "preposter" to mapOf("title" to "下周预告", "begin_time" to "6月1日", "end_time" to "6月7日", "img" to "")))
        driver.backend.put("/abc/home/saleactlist", listOf(
            mapOf("id" to "H1", "name" to "夏日专场", "profile_str" to "十张限定卡", "begin_time" to "7月1日", "end_time" to "7月3日")))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is HomePageActivity }
        driver.open(FragmentHostActivity.intent(driver.app, HomeFragment::class.java))
        driver.until { "夏日专场" in driver.texts() && "下周预告" in driver.texts() }
        assertTrue(driver.texts().containsAll(listOf("6月1日 - 6月7日", "十张限定卡", "7月1日 - 7月3日")))
        // The top-info request must carry the logged-in user's id as access_userid.
        assertTrue(driver.backend.requests("/abc/home/topinfo").single().param("access_userid") == "10001")
        // The mystery-box list is stubbed only here, just before "更多" opens the page that shows
        // it.
        driver.backend.put("/abc/mysterybox/list", listOf(mapOf("id" to "M1", "special_name" to "星河盲盒", "begin_time" to "6月1日", "end_time" to "6月9日",
            "profile_img" to "", "special_id" to "S1", "specialtps" to emptyList<Any>())))
        driver.clickText("更多")
        driver.until { driver.activity is HomeMoreActivity && "星河盲盒" in driver.texts() }
        // the way back is seen and taken
        val back = driver.activity!!.findViewById<android.view.View>(R.id.iv_back)
        // Both the back arrow and the search field must lie on the screen, so a header pushed off
        // screen fails here.
        driver.assertOnScreen(back, driver.activity!!.findViewById(R.id.et_search))
        back.performClick()
        // run() lets the click's work finish before the wait for the list page to close.
        driver.run()
        driver.until { driver.activity !is HomeMoreActivity }
    }

    @Test
    fun withoutSlidesTheShortDramasAreListed() {
        driver.backend.put("/abc/home/topinfo", mapOf(
            "topinfo" to mapOf("type" to "1", "data" to mapOf("autoplay" to "0", "slides" to emptyList<Any>(), "profile_img" to "",
                "detail_urls" to listOf(mapOf("img" to "", "url" to "u1"), mapOf("img" to "", "url" to "u2")))),
            "preposter" to mapOf("title" to "下周预告", "begin_time" to "6月1日", "end_time" to "6月7日", "img" to "")))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is HomePageActivity }
        driver.open(FragmentHostActivity.intent(driver.app, HomeFragment::class.java))
        // The wait is for the list to become visible; run() then lets it lay out its rows before
        // they are counted.
        driver.until { driver.find<android.view.View> { it.id == R.id.rvIntroduce && it.visibility == android.view.View.VISIBLE } != null }
        driver.run()
        val list = driver.find<androidx.recyclerview.widget.RecyclerView> { it.id == R.id.rvIntroduce }!!
        // With slides empty, the two detail_urls must give two adapter items and two laid-out
        // rows.
        assertTrue(list.adapter?.itemCount == 2 && list.childCount == 2)
    }
}
