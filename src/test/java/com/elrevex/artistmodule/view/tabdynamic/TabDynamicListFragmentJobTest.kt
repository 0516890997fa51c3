/*
 * Opens the followed-creators posts tab in a host activity after log-in and launch. Two posts are
 * served: A1 with three pictures, and A2 relaying post P9 with two pictures. The first test checks
 * the names, the relay line and the size of each picture grid. The second test likes A1 and waits
 * for the request, the selected heart and the new count on A1's card.
 */
package com.elrevex.artistmodule.view.tabdynamic

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrevex.ambermodule.FragmentHostActivity
import com.elrevex.artistmodule.R
import com.syrovio.amber.AppDriver
import com.syrovio.amber.art_amber_app.view.HomePageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The posts tab: the followed creators' posts, each on its card (a post of three pictures, a relayed post), and liking one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class TabDynamicListFragmentJobTest {
    /**
     * JUnit makes one instance per test, so each test starts with a fresh driver.
     */
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * For example, pics(3) gives three paths ending in p1.png, p2.png and p3.png.
     */
    private fun pics(n: Int) = (1..n).map { "{base}files/p$it.png" }

    private val posts = mapOf(
        "totalPage" to 1,
        "data" to listOf(
            mapOf("id" to "A1", "userId" to "U1", "sourceType" to "2", "categoryType" to "1", "contentStatus" to "0", "text" to "三张新照片", "releaseTimeMill" to 1765800000000L,
                "picList" to pics(3), "likeCount" to "0", "likeFlag" to "false", "userInfo" to mapOf("nickname" to "Ann")),
            mapOf("id" to "A2", "userId" to "U2", "sourceType" to "5", "text" to "转给大家看", "releaseTimeMill" to 1765700000000L, "userInfo" to mapOf("nickname" to "Bob"),
                "retweetUaUserInfo" to mapOf("nickname" to "Cid"),
                "retweetUaActivity" to mapOf("id" to "P9", "categoryType" to "1", "text" to "原来的动态", "picList" to pics(2)))
        )
    )

    private fun openPostsTab() {
        driver.backend.put("/v1/userActivity/list/follow", posts)
        // Answers the recently viewed creators row. Dee is expected among the tab's texts.
        driver.backend.put("/v1/uv/lastViewUser", listOf(mapOf("userId" to "U7", "nickname" to "Dee")))
        driver.logIn().launch()
        driver.until { driver.activity is HomePageActivity }
        driver.open(FragmentHostActivity.intent(driver.app, TabDynamicListFragment::class.java))
        // Both post texts on screen shows the follow list answer has been bound.
        driver.until { driver.texts().containsAll(listOf("三张新照片", "转给大家看")) }
    }

    /**
     * The predicate adds each picture grid it meets and always answers false, so the search never
     * stops at a match. The result follows the search's visiting order.
     */
    private fun grids() = mutableListOf<RecyclerView>().also { found ->
        driver.find<View> { if (it.id == R.id.img_recycler_view || it.id == R.id.mult_img_recycler_view) found += it as RecyclerView; false }
    }

    @Test
    fun theFollowedCreatorsPostsShowOnTheirCards() {
        openPostsTab()
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Ann", "Bob", "Dee", "动态", "音乐圈")))
        // The relay line starts with the original author after an at sign and ends with the
        // original post's text.
        assertTrue(texts.any { it.startsWith("@Cid:") && it.endsWith("原来的动态") })
        // A1's grid holds 3 pictures and the relayed post's grid holds 2, in card order.
        driver.until { grids().map { it.adapter?.itemCount } == listOf(3, 2) }
        assertEquals("1", driver.backend.requests("/v1/userActivity/list/follow").first().param("pageNum"))
        driver.assertOnScreen(driver.find<View> { it.id == R.id.btn_search })
    }

    @Test
    fun likingAPostSendsTheLikeAndCountsIt() {
        openPostsTab()
        // Looked up again on each call, so every check reads the row bound at that moment.
        fun card() = driver.find<ViewGroup> { it.parent is RecyclerView && it is ViewGroup && "三张新照片" in driver.texts(it) }!!
        card().findViewById<View>(R.id.btn_love).performClick()
        driver.until { driver.backend.requests("/v1/userActivity/toggleLike").isNotEmpty() }
        val like = driver.backend.requests("/v1/userActivity/toggleLike").single()
        assertEquals("A1", like.param("actId"))
        // A1 was served with likeFlag false, and its like request carries type 0.
        assertEquals("0", like.param("type"))
        // Both the selected heart and the count going from 0 to 1 must show on A1's own card.
        driver.until { card().findViewById<View>(R.id.img_love).isSelected && "1" in driver.texts(card()) }
    }
}
