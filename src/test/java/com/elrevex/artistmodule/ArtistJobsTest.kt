package com.elrevex.artistmodule

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elrevex.artistmodule.view.search.HotSearchActivity
import com.alibaba.android.arouter.launcher.ARouter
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

    /** Opens [path] by its route, as the program's callers do. */
    private fun route(path: String, vararg extras: Pair<String, String>) {
        val card = ARouter.getInstance().build(path)
        extras.forEach { (k, v) -> card.withString(k, v) }
        card.navigation(driver.activity)
        driver.run()
    }

    private fun view(id: Int): View = driver.find<View> { it.id == id } ?: error("no view ${driver.activity?.resources?.getResourceName(id)}: ${driver.texts()}")

    private fun textView(text: String): TextView = driver.find<TextView> { it is TextView && it.text.toString() == text } ?: error("no \"$text\": ${driver.texts()}")

    /** Taps [text] in the dialog fragment that the page shows (a dialog has a window of its own). */
    private fun dialogClick(text: String) {
        val dialogs = (driver.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
        val view = dialogs.firstNotNullOfOrNull { root -> driver.texts(root).takeIf { text in it }?.let { root } }
            ?.let { root -> findIn(root) { it is TextView && it.text.toString() == text } } ?: error("no dialog with \"$text\"")
        view.performClick()
        driver.run()
    }

    private fun dialogTexts(): List<String> = (driver.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<androidx.fragment.app.DialogFragment>().flatMap { f -> f.dialog?.window?.decorView?.let { driver.texts(it) } ?: emptyList() }

    private fun findIn(root: View, predicate: (View) -> Boolean): View? {
        if (predicate(root)) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) findIn(root.getChildAt(i), predicate)?.let { return it }
        return null
    }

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

    @Test
    fun b6ShowsTheBidsOnAnAmberAndSellsToAPurchaseRequest() {
        driver.backend.put("/buy/logic/auction/getLeadsList", mapOf(
            "topInfo" to mapOf("nickname" to "王二", "amounts" to "1200", "createTime" to "2026-12-01 10:00", "orderType" to "2", "anonymity" to false),
            "page" to mapOf("count" to 2, "list" to listOf(
                mapOf("nickname" to "王二", "amounts" to "1200", "createTime" to "2026-12-01 10:00", "anonymity" to false),
                mapOf("nickname" to "李四", "amounts" to "1000", "createTime" to "2026-12-01 09:00", "anonymity" to true)))))
        driver.backend.put("buy/logic/eager/getPageList", mapOf("page" to mapOf("count" to 1, "list" to listOf(
            mapOf("amber_id" to "a1", "amber_title" to "秋山图", "amounts" to "800", "buy_order" to "o9", "nickname" to "赵六",
                "user_uuid" to "u6", "status" to 0, "create_time" to "2026-12-02", "incomes" to "760", "countdown" to "23:59:00")))))
        start()
        route("/ArtistModule/ArtistAuctionRecordActivity", "mId" to "a1", "salemartId" to "s1")
        driver.until { driver.texts().containsAll(listOf("出价记录(2)", "王二", "匿名用户", "1000")) }
        val bids = driver.backend.requests("/buy/logic/auction/getLeadsList").last()
        assertEquals(listOf("a1", "s1", "10001"), listOf(bids.param("amber_id"), bids.param("auction_id"), bids.param("user_uuid")))

        route("/ArtistModule/ArtistPurchaseRecordActivity", "mId" to "a1", "collectionId" to "10001")
        driver.until { driver.texts().containsAll(listOf("赵六", "¥800", "待处理")) }
        assertEquals("1", driver.backend.requests("buy/logic/eager/getPageList").last().param("order_type"))
        // the first sale shows the custody note once, then the confirmation
        driver.clickText("确定出售")
        dialogClick("我知道了")
        driver.until { dialogTexts().contains("预计收入：¥760") }
        driver.backend.put("buy/logic/eager/getPageList", mapOf("page" to mapOf("count" to 0, "list" to emptyList<Any>())))
        dialogClick("确定出售")
        driver.until { driver.backend.requests("buy/logic/eager/agreeSale").isNotEmpty() }
        val sold = driver.backend.requests("buy/logic/eager/agreeSale").single()
        assertEquals(listOf("a1", "o9", "u6"), listOf(sold.param("amberId"), sold.param("orderNumber"), sold.param("buyerId")))
        driver.until { !driver.texts().contains("赵六") && dialogTexts().isEmpty() }
    }
}
