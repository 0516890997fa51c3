/*
 * Opens the conversation list in a host activity and checks the creator rows on its lower page:
 * the subscribed, followed and viewed creators. The first test serves five, one and two creators.
 * It expects four subscribed ones to show, with a more button only where more came, and then opens
 * the full viewed list, which asks for a larger page. The second test pages that list forward. It
 * then closes and reopens the list and expects it to start again at page one, with only the first
 * page's rows.
 */
package com.elrevex.artistmodule.view.tabdynamic

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elrevex.ambermodule.FragmentHostActivity
import com.elrevex.artistmodule.R
import com.elrevex.chatmodule.view.conversation.ChatListConversationFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.syrovio.amber.AppDriver
import com.syrovio.amber.art_amber_app.view.HomePageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The page under the conversation list: the creators the user subscribes to, follows and viewed, four of each, and the whole list of the viewed ones. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class TopHideFragmentJobTest {
    /**
     * JUnit makes one instance per test, so every test gets its own driver and recorded requests.
     */
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * Ids follow position, so creators("Ann", "Bob") gives U0 Ann and U1 Bob, on a single page.
     */
    private fun creators(vararg names: String) = mapOf("totalPage" to 1, "data" to names.mapIndexed { i, n -> mapOf("userId" to "U$i", "nickname" to n) })

    @Test
    fun theConversationListsLowerPageShowsTheCreatorsAndTheViewedOnesInFull() {
        // Five subscribed creators, against one followed and two viewed.
        driver.backend.put("/v1/member/mySubMember", creators("Ann", "Bob", "Cid", "Dee", "Eve"))
        driver.backend.put("/v1/user/follow/list", creators("Fay"))
        driver.backend.put("/v1/uv/myViewUser", creators("Gus", "Hal"))
        driver.logIn().launch()
        driver.until { driver.activity is HomePageActivity }
        driver.open(FragmentHostActivity.intent(driver.app, ChatListConversationFragment::class.java))
        driver.until { driver.texts().containsAll(listOf("Ann", "Dee", "Fay", "Gus", "Hal")) }
        // five subscribed creators came: four are shown, with the more button
        assertFalse("Eve" in driver.texts())
        assertTrue(driver.find<View> { it.id == R.id.btn_my_more }!!.isShown)
        // With only one followed creator, the follow list's more button is not in the view tree at
        // all.
        assertNull(driver.find<View> { it.id == R.id.btn_focus_on_more })
        // The short subscribed list asks for five creators while it shows four.
        assertEquals("5", driver.backend.requests("/v1/member/mySubMember").first().param("pageSize"))
        driver.find<View> { it.id == R.id.btn_history_more }!!.performClick()
        // The more button sends a second viewed-creators request.
        driver.until { driver.backend.requests("/v1/uv/myViewUser").size == 2 }
        // That second request asks for sixty creators at once.
        assertEquals("60", driver.backend.requests("/v1/uv/myViewUser").last().param("pageSize"))
        driver.until { driver.find<View> { it.id == R.id.group_list_layout }!!.isShown && "我看过的创作者" in driver.texts() }
    }

    @Test
    fun theViewedCreatorsListOpenedAgainShowsItsFirstPageAlone() {
        // Here each id equals its name, and totalPage 2 lets the list load a further page.
        fun viewed(vararg names: String) = mapOf("totalPage" to 2, "data" to names.map { mapOf("userId" to it, "nickname" to it) })
        driver.backend.put("/v1/uv/myViewUser", viewed("Gus", "Hal"))
        driver.logIn().launch()
        driver.until { driver.activity is HomePageActivity }
        driver.open(FragmentHostActivity.intent(driver.app, ChatListConversationFragment::class.java))
        driver.until { driver.texts().containsAll(listOf("Gus", "Hal")) }
        driver.find<View> { it.id == R.id.btn_history_more }!!.performClick()
        fun list() = driver.find<RecyclerView> { it.id == R.id.rv_group_list }!!
        driver.until { list().adapter?.itemCount == 2 }
        // the next page is appended
        driver.backend.put("/v1/uv/myViewUser", viewed("Ivy"))
        // Asks the refresh layout to load more, as a scroll to the end would.
        driver.find<SmartRefreshLayout> { it.id == R.id.group_refresh_layout }!!.autoLoadMore()
        // Ivy is appended to Gus and Hal, so 2 + 1 = 3 rows.
        driver.until { list().adapter?.itemCount == 3 }
        // closed and opened again, the list starts over from its first page
        driver.find<View> { it.id == R.id.btn_close_group_list }!!.performClick()
        driver.backend.put("/v1/uv/myViewUser", viewed("Gus", "Hal"))
        // Counted now, so the wait can spot the request the reopened list sends.
        val asked = driver.backend.requests("/v1/uv/myViewUser").size
        driver.find<View> { it.id == R.id.btn_history_more }!!.performClick()
        driver.until { driver.backend.requests("/v1/uv/myViewUser").size == asked + 1 }
        // Lets the answer be bound before the rows are counted.
        driver.run()
        assertEquals("1", driver.backend.requests("/v1/uv/myViewUser").last().param("pageNum"))
        // Two rows rather than three: the reopened list replaced its rows instead of adding to
        // them.
        assertEquals(2, list().adapter?.itemCount)
    }
}
