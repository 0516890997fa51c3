package com.elrevex.artistmodule

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elrevex.artistmodule.view.search.HotSearchActivity
import com.syrovio.amber.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** B4-B7: the artists' and artworks' pages of the other generation, each opened after a saved log-in and the start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class ArtistJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    private fun start() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is com.syrovio.amber.art_amber_app.view.HomePageActivity }
    }

    /** Opens [page] by its class, as the page that starts it does. */
    private fun open(page: Class<*>, vararg extras: Pair<String, String>) {
        val intent = Intent(driver.activity, page)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        driver.activity!!.startActivity(intent)
        driver.run()
        driver.until { driver.activity?.javaClass == page }
    }

    private fun view(id: Int): View = driver.find<View> { it.id == id } ?: error("no view ${driver.activity?.resources?.getResourceName(id)}: ${driver.texts()}")

    private fun textView(text: String): TextView = driver.find<TextView> { it is TextView && it.text.toString() == text } ?: error("no \"$text\": ${driver.texts()}")

    @Test
    fun b4FindsCreatorsAndFollowsAndUnfollowsOne() {
        driver.backend.put("/v1/hotword/list", listOf(mapOf("id" to "w1", "text" to "山水画")))
        driver.backend.put("/v1/userExt/searchHisList", listOf("版画"))
        driver.backend.put("/v1/creatorRec/list", mapOf("totalPage" to 1, "data" to listOf(
            mapOf("userId" to "c1", "nickname" to "林一", "profileStr" to "水墨画家", "subFlag" to false))))
        driver.backend.put("/v1/albumComp/search", listOf(mapOf("albumCompId" to "m1", "name" to "山间")))
        start()
        open(HotSearchActivity::class.java)
        driver.until { driver.texts().containsAll(listOf("山水画", "版画")) }
        assertEquals("token-10001", driver.backend.requests("/v1/hotword/list").last().param("access_token"))

        (view(R.id.et_input) as EditText).setText("林")
        driver.until { driver.texts().containsAll(listOf("林一", "水墨画家", "山间", "+ 关注")) }
        val search = driver.backend.requests("/v1/creatorRec/list").last()
        assertEquals("林", search.param("keyword"))
        assertEquals("1", search.param("page"))

        textView("+ 关注").performClick()
        driver.until { driver.texts().contains("已关注") }
        assertEquals("c1", driver.backend.requests("/v1/user/follow/add").single().param("userId"))

        // unfollowing asks first
        textView("已关注").performClick()
        driver.run()
        driver.clickText("取消添加")
        driver.until { driver.texts().contains("+ 关注") }
        assertEquals("c1", driver.backend.requests("/v1/user/follow/remove").single().param("userId"))
    }
}
