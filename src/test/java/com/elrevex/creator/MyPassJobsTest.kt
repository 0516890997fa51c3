/*
 * Checks the creator's PASS tab and the joined group-buy list in a logged-in app. The first test
 * adds the tab fragment over the home page's content. It waits until the account total, the viewed
 * creator and the pass list are on screen, then checks the top bar's layout, the header showing
 * four of five subscribed creators, and the "more" list that loads all of them with a larger page
 * size. The second test opens the group-buy list with twenty entries and checks that scrolling to
 * its end sends no further request and marks loading as ended.
 */
package com.elrevex.creator

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.elrevex.creator.adapter.CrowdFundingAdapter
import com.elrevex.creator.view.pass.MyCrowdFundingActivity
import com.elrevex.creator.view.pass.MyPassFragment
import com.syrovio.amber.AppDriver
import com.valmelio.creator.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The other generation's "my PASS" tab, shown over the home page after a saved log-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class MyPassJobsTest {
    private val driver = AppDriver()

    @Before
    fun start() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is com.syrovio.amber.art_amber_app.view.HomePageActivity }
    }

    @After
    fun stop() = driver.stop()

    /**
     * Builds the paged list the creator endpoints answer with. Names become entries with ids u0,
     * u1 and so on, and totalPage 1 means there is no second page. For example, creators("Ann",
     * "Bo") gives Ann as u0 and Bo as u1.
     */
    private fun creators(vararg names: String) =
        mapOf("data" to names.mapIndexed { i, n -> mapOf("userId" to "u$i", "nickname" to n) }, "totalPage" to 1)

    @Test
    fun myPassShowsTheTotalsAndTheCreatorsAndOpensTheWholeSubscribedList() {
        driver.backend.put("/v1/member/mySubMember", creators("Ann", "Bo", "Cy", "Di", "Ed"))
        driver.backend.put("/v1/uv/myViewUser", creators("Viewed"))
        // passCount 7 and passTotalPrice 120 must show on the tab as "7" and "￥120".
        driver.backend.put("/coin/user/getUserAccount", mapOf("passCount" to "7", "passTotalPrice" to "120", "crowdFundingCount" to "2"))
        driver.backend.put("/v1/special/getPassList", listOf(mapOf("specialId" to "S1", "specialName" to "Night Pass", "artistName" to "Ann")))
        val host = driver.activity as AppCompatActivity
        val page = MyPassFragment()
        // commitNow adds the fragment at once, so its binding is ready for the checks below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        driver.until { driver.texts().contains("￥120") && driver.texts().contains("Viewed") && driver.texts().contains("Night Pass") }
        // The pass list is asked for starting from page 1.
        assertEquals("1", driver.backend.requests("/v1/special/getPassList").last().param("pageNum"))
        // The top bar at phone size: 返回 keeps its whole text height beside the search field, help, + and close.
        val back = page.mBinding.btnClickBack
        driver.assertOnScreen(back, page.mBinding.searchLayout, page.mBinding.btnHelp, page.mBinding.btnPassChoose, page.mBinding.btnClose)
        // The back button must be at least as tall as its top and bottom padding plus one text
        // line, so its text is not clipped.
        assertTrue(back.height >= back.paddingTop + back.lineHeight + back.paddingBottom)
        // The back button's on-screen rectangle must not overlap the search field's.
        assertFalse(android.graphics.Rect.intersects(driver.rectOnScreen(back), driver.rectOnScreen(page.mBinding.searchLayout)))
        val texts = driver.texts()
        assertTrue(texts.contains("7"))
        // Five subscribed creators: four are shown in the header and "more" opens them all.
        assertTrue(texts.containsAll(listOf("Ann", "Bo", "Cy", "Di")))
        assertFalse(texts.contains("Ed"))
        val more = page.mBinding.btnMyMore
        assertEquals(View.VISIBLE, more.visibility)
        more.performClick()
        // After "more", the group list's adapter must hold all five creators, not only the four
        // from the header.
        driver.until { (page.mBinding.groupRecyclerView.adapter as RecyclerView.Adapter<*>).itemCount == 5 }
        assertEquals("我订阅的创作者", page.mBinding.tvGroupListTitle.text.toString())
        // The request for the whole list uses a page size of 60.
        assertEquals("60", driver.backend.requests("/v1/member/mySubMember").last().param("pageSize"))
    }

    @Test
    fun theJoinedGroupBuysComeWholeSoScrollingToTheirEndAsksNoMore() {
        val path = "/v3/special/pc/findCrowdFundingByUserId"
        // Twenty entries come in one answer with zero timestamps; this answer is the whole list.
        driver.backend.put(path, (1..20).map { mapOf("specialId" to "S$it", "specialName" to "Group $it", "endTimeStamp" to 0, "systemTimeStamp" to 0) })
        driver.activity!!.startActivity(Intent(driver.app, MyCrowdFundingActivity::class.java))
        driver.until { driver.activity is MyCrowdFundingActivity && driver.texts().contains("Group 1") }
        val list = driver.activity!!.findViewById<RecyclerView>(R.id.recycler_view)
        // The request count is taken before the scroll. The same count afterwards means reaching
        // the end asked for no further page.
        val asked = driver.backend.requests(path).size
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        driver.run()
        assertEquals(asked, driver.backend.requests(path).size)
        // The adapter's load-more module settles at End.
        assertEquals(LoadMoreStatus.End, (list.adapter as CrowdFundingAdapter).loadMoreModule.loadMoreStatus)
    }
}
