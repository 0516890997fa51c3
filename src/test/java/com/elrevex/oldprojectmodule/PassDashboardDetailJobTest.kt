/*
 * Drives the pass screens end to end with Chinese resources. Each test puts answers for backend
 * paths, logs in, launches the app and reaches a pass page, then checks the parameters of the
 * requests that page sent. The first test opens the dashboard through its router path and taps
 * into the dynamics list. The other tests share openPassPage, which walks the real navigation from
 * the home page, and then call the page's view model directly instead of going through its
 * dialogs. Results that arrive later are awaited with driver.until or untilSent, and the driver is
 * stopped after each test.
 */
package com.elrevex.oldprojectmodule

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.elrevex.albumpassmodule.view.passlist.AllPassListActivity
import com.elrevex.albumpassmodule.view.passmanager.PassManagerActivity
import com.elrevex.oldprojectmodule.view.musicspace.MusicSpaceActivity
import com.elrevex.oldprojectmodule.view.passdynamic.PassDetailActivity
import com.elrevex.oldprojectmodule.view.projectdetail.PassDetailReversionActivity
import com.syrovio.amber.AppDriver
import com.syrovio.amber.art_amber_app.view.HomePageActivity
import com.valmelio.resourcelib.ext.openNewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** From a pass's dashboard, its dynamics page lists the published items, pins one and opens a picture; the pass's sale operations. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class PassDashboardDetailJobTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test starts with a new
     * driver.
     */
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun dashboardDynamicsListAndPin() {
        // The answers are put before logIn and launch, so they are already in place when the pages
        // make their first requests.
        driver.backend.put("/v3/special/pc/state/pc/sellDetail", mapOf("specialName" to "Album One", "selledCount" to "12"))
        driver.backend.put("/v1/special/app/getBatchCoverList", emptyList<Any>())
        driver.backend.put("/v1/special/detail/more", mapOf("specialName" to "Album One", "amberCount" to 1, "topAmberList" to emptyList<Any>()))
        // The two items are both unpinned (isTop 0). Only a2, listed first, carries an image URL
        // list. The later checks expect the first visible pin button and the first picture to
        // belong to a2, as the savePlayRecord check for amberId a2 shows.
        driver.backend.put("/v1/special/getMyAmbers", listOf(mapOf("amberId" to "a2", "amberName" to "Photo Set", "isTop" to 0, "mediaType" to 1, "imgAllUrlList" to listOf("https://img.example/a.png")),
            mapOf("amberId" to "a1", "amberName" to "Song One", "isTop" to 0, "mediaType" to 2)))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        // Opens the dashboard by its router path with specialId s1, which is the id the
        // getMyAmbers check below expects.
        openNewActivity("/OldProjectModule/PassDetailReversionActivity", Bundle().apply { putString("specialId", "s1"); putString("specialName", "Album One") })
        driver.until { driver.activity is PassDetailReversionActivity }
        driver.activity!!.findViewById<View>(R.id.constraint_pass).performClick()
        // Waits for the activity and for the first item's name, so the list is bound before its
        // views are searched.
        driver.until { driver.activity is PassDetailActivity && "Photo Set" in driver.texts() }
        // last() is used because the list may be requested more than once; only the latest
        // request's special_id is checked.
        assertEquals("s1", driver.backend.requests("/v1/special/getMyAmbers").last().param("special_id"))
        // isShown skips pin buttons that exist but are hidden, so only a visible one is tapped.
        driver.find<View> { it.id == R.id.tv_top && it.isShown }!!.performClick()
        driver.until { driver.backend.requests("/v1/special/setAmberTop").isNotEmpty() }
        // The item was unpinned (isTop 0), and the request carries is_top 1, so the tap asks for
        // the item to be pinned.
        assertEquals("1", driver.backend.requests("/v1/special/setAmberTop").single().param("is_top"))
        // opening a published picture records the view
        driver.until { driver.find<View> { it.id == R.id.iv_background } != null }
        driver.find<View> { it.id == R.id.iv_background }!!.performClick()
        driver.until { driver.backend.requests("/v1/special/savePlayRecord").isNotEmpty() }
        assertEquals("a2", driver.backend.requests("/v1/special/savePlayRecord").single().param("amberId"))
    }

    /**
     * From the start: logged in, the home page, the "me" tab, the musician card, the workspace, its pass list, the pass
     * and its "update dynamics" menu, which opens the pass's page.
     */
    private fun openPassPage(): PassDetailActivity {
        // All answers for the walk are put up front: the profile of user 10001, the account with
        // one pass, the pass list holding s1, the pass detail and an empty item list.
        driver.backend.put("/user/getuserinfo", mapOf("id" to "10001", "nickname" to "Musician Ann", "musician_status" to "2"))
        driver.backend.put("/coin/user/getUserAccount", mapOf("musician_status" to "2", "memberOpenStatus" to true, "specialCount" to "1"))
        driver.backend.put("/v1/special/web/userSpecialList", listOf(mapOf("specialId" to "s1", "extId" to "e1", "name" to "Album One")))
        driver.backend.put("/v1/special/detail/more", mapOf("specialId" to "s1", "specialName" to "Album One", "amberCount" to 1, "topAmberList" to emptyList<Any>()))
        driver.backend.put("/v1/special/getMyAmbers", emptyList<Any>())
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is HomePageActivity }
        // The tab label is a TextView with no listener of its own. Climbing its parents to the
        // first view that has one finds the clickable tab, and tab!! fails the test if no such
        // view exists.
        var tab: View? = driver.find<View> { it is TextView && it.text.toString() == "我的" }
        while (tab != null && !tab.hasOnClickListeners()) tab = tab.parent as? View
        tab!!.performClick()
        driver.until { "Musician Ann" in driver.texts() }
        driver.find<View> { it.id == com.elrevex.accountinfomodule.R.id.top_join_us_card }!!.performClick()
        driver.until { driver.activity is MusicSpaceActivity }
        driver.activity!!.findViewById<View>(R.id.constraint_manage_pass).performClick()
        driver.until { driver.activity is AllPassListActivity && "Album One" in driver.texts() }
        driver.find<View> { it.id == com.elrevex.albumpassmodule.R.id.item_content_bg }!!.performClick()
        driver.until { driver.activity is PassManagerActivity }
        driver.activity!!.findViewById<View>(com.elrevex.albumpassmodule.R.id.menu_update_dynamic).performClick()
        // This also waits for the detail request, so the page has started loading the pass before
        // the tests call its view model.
        driver.until { driver.activity is PassDetailActivity && driver.backend.requests("/v1/special/detail/more").isNotEmpty() }
        return driver.activity as PassDetailActivity
    }

    /**
     * single() fails if the path was requested zero times or more than once, so every check
     * through sent also proves there was exactly one request.
     */
    private fun sent(path: String) = driver.backend.requests(path).single()

    /**
     * Waits until each given path has at least one recorded request, because calls made together
     * may be answered in any order.
     */
    private fun untilSent(vararg paths: String) = driver.until { paths.all { driver.backend.requests(it).isNotEmpty() } }

    @Test
    fun passSaleIsOpenedAppliedForWithdrawnAndReopened() {
        val page = openPassPage()
        // These four calls go out one after another, without waiting for each other's answers.
        page.viewModel.openSell("s1")
        page.viewModel.applyPass(specialId = "s1", initPrice = "9", sellLimit = "100")
        page.viewModel.reOpen(specialId = "s1", initPrice = "12")
        // This answer is put after the first three calls but before cancelAndApplySell. Its
        // envelope carries code 400 and a message, so only the withdrawal is refused.
        driver.backend.put("/v1/special/state/cancel_applySell", mapOf("\$envelope" to mapOf("code" to 400, "msg" to "已开售，不能撤销")))
        page.viewModel.cancelAndApplySell("s1")
        untilSent("/v1/special/state/openSell", "/v1/special/state/applySell", "/v1/special/state/repeat_openSell", "/v1/special/state/cancel_applySell")
        assertEquals("s1", sent("/v1/special/state/openSell").param("specialId"))
        // The expected token, token-10001, matches user 10001, whose profile the walk loads.
        assertEquals("token-10001", sent("/v1/special/state/openSell").param("access_token"))
        assertEquals("token-10001", sent("/v1/special/state/applySell").param("access_token"))
        assertEquals("9", sent("/v1/special/state/applySell").param("initPrice"))
        assertEquals("12", sent("/v1/special/state/repeat_openSell").param("initPrice"))
        assertEquals("s1", sent("/v1/special/state/cancel_applySell").param("specialId"))
        // the refused withdrawal is told with the backend's own message
        driver.until { ShadowToast.getTextOfLatestToast() == "已开售，不能撤销" }
    }

    @Test
    fun expectedIncomeOfThePassAndTheChannel() {
        val page = openPassPage()
        // The page sends Z as well, although it is not passed in. With these inputs it sends 1.33,
        // and the other four values go out as given.
        page.viewModel.ccTest(p = "10", x = "100", y = "0.3", i = "0.1")
        // initPrice, nextPrice and sellLimit go out as P, Pe and X, in that order in the check
        // below.
        page.viewModel.bbTest(initPrice = "5", sellLimit = "1000", nextPrice = "10")
        untilSent("/v1/special/cctest", "/v1/special/bbtest")
        assertEquals(listOf("10", "100", "0.3", "1.33", "0.1"), listOf("P", "X", "Y", "Z", "I").map { sent("/v1/special/cctest").param(it) })
        assertEquals(listOf("5", "10", "1000"), listOf("P", "Pe", "X").map { sent("/v1/special/bbtest").param(it) })
    }

    @Test
    fun recommenderCommissionIsChangedDuringTheSale() {
        val page = openPassPage()
        page.viewModel.changeRecommendIncome(specialId = "s1", percent = "15")
        untilSent("/v1/special/state/changeRecommenderIncome")
        assertEquals("15", sent("/v1/special/state/changeRecommenderIncome").param("percent"))
        assertEquals("s1", sent("/v1/special/state/changeRecommenderIncome").param("specialId"))
    }

    @Test
    fun viewingTicketIsSetStoppedAndShared() {
        // This answer is put before the walk, so it is ready when getSpecialPriceLoopInfo asks for
        // page 2.
        driver.backend.put("/v1/special/getSpecialPriceLoopInfos", mapOf("pageNum" to 1, "list" to emptyList<Any>()))
        val page = openPassPage()
        // etMaxNum and etUpNum go out under the names sellLimit and userHasLimit, as the check on
        // saveAmberPrice below shows.
        page.viewModel.setAmberPrice("s1", initPrice = "6", initCount = "50", etMaxNum = "500", etUpNum = "2")
        page.viewModel.setAmberV5Price(specialId = "s1", initPrice = "7", sellLimit = "300")
        page.viewModel.getSpecialPriceLoopInfo("s1", 2)
        page.viewModel.userOperateStopSale("s1")
        untilSent("/amber/saveAmberPrice", "/v1/special/v5/setAmberCard", "/v1/special/getSpecialPriceLoopInfos", "/buy/viewing/userOperateStopSale")
        assertEquals(listOf("6", "50", "500", "2"), listOf("initPrice", "initCount", "sellLimit", "userHasLimit").map { sent("/amber/saveAmberPrice").param(it) })
        assertEquals("7", sent("/v1/special/v5/setAmberCard").param("initPrice"))
        assertEquals("token-10001", sent("/v1/special/v5/setAmberCard").param("access_token"))
        assertEquals("2", sent("/v1/special/getSpecialPriceLoopInfos").param("pageNum"))
        // Stopping the sale sends the logged-in user's id, 10001, as user_uuid.
        assertEquals("10001", sent("/buy/viewing/userOperateStopSale").param("user_uuid"))
        // a stopped sale reloads the pass
        driver.until { driver.backend.requests("/v1/special/detail/more").size >= 2 }
        // the pass set anew shows the success dialog, whose share button asks for the mini program link
        page.viewModel.setAmberCard("s1")
        // btn_share belongs to the success dialog, so finding it means the setAmberCard answer has
        // come back.
        driver.until { driver.find<View> { it.id == R.id.btn_share } != null }
        assertEquals("s1", sent("/amber/v4/setAmberCard").param("specialId"))
        driver.find<View> { it.id == R.id.btn_share }!!.performClick()
        untilSent("/wechat/getMiniScheme")
        assertEquals("/page/channel/channel", sent("/wechat/getMiniScheme").param("path"))
        // Only the start of the query is fixed; whatever follows specialId=s1& is not checked.
        assertTrue(sent("/wechat/getMiniScheme").param("query").startsWith("specialId=s1&"))
    }

    @Test
    fun channelSaleInfoAndBestAlbumAreChanged() {
        val page = openPassPage()
        // The sale copy is sent as buy_copywriting, with the access token alongside it.
        page.viewModel.updateSpecialSalesInfo("s1", rankStatus = "1", buyCopyWriting = "Read before buying")
        page.viewModel.toggleToBestAlbum("a1", "1")
        untilSent("/v1/special/updateSpecialSalesInfo", "/v1/amber/my/toggleToBestAlbum")
        assertEquals("Read before buying", sent("/v1/special/updateSpecialSalesInfo").param("buy_copywriting"))
        assertEquals("token-10001", sent("/v1/special/updateSpecialSalesInfo").param("access_token"))
        assertEquals("a1", sent("/v1/amber/my/toggleToBestAlbum").param("amberId"))
        driver.until { ShadowToast.getTextOfLatestToast() == "操作成功" }
    }
}
