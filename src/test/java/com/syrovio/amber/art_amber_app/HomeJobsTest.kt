/*
 * Drives the home page and its pass wallet through AppDriver against the test backend. Before each
 * test, servePasses stubs the passes; a test may override answers with backend.put before logging
 * in. Each test then saves a log-in, launches, waits in home() for the home page and its list, and
 * acts through taps, an item-touch callback, a broadcast or the clipboard. Results are checked on
 * screen and in the requests the backend recorded.
 */
package com.syrovio.amber.art_amber_app

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.syrovio.amber.AppDriver
import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.view.HomePageActivity
import com.syrovio.amber.art_amber_app.view.tab.pass.sort.DragSortPassActivity
import com.syrovio.amber.loginmodule.view.LoginActivity
import com.valmelio.resourcelib.utils.MMKVUtils
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home page and the pass wallet: log-in lands there (with the pass list), reorder, a JPush tap. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class HomeJobsTest {
    /**
     * A new driver per test instance; stop() ends it after each test.
     */
    private val driver = AppDriver()

    /**
     * Runs before each test body, so any backend.put a test makes comes after these stubs.
     */
    @Before
    fun start() {
        driver.servePasses()
    }

    @After
    fun stop() = driver.stop()

    /** The shown views with these ids are sized and inside the 400×800 screen. */
    private fun onScreen(vararg ids: Int) = driver.assertOnScreen(*ids.map { id -> driver.find<View> { it.id == id } }.toTypedArray())

    /**
     * The home page counts as ready only once the pass list's album has been drawn, not just when
     * the activity is up.
     */
    private fun home() {
        driver.until { driver.activity is HomePageActivity && driver.texts().contains("Blue Album") }
    }

    @Test
    fun aSavedLogInOpensTheHomePageWithItsThreeTabsAndThePasses() {
        driver.logIn().launch()
        home()
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("PASS", "Community", "Me", "Blue Album", "Red Album", "Ann Lee")))
        // the title bar's buttons (the requests button is the full edition's)
        onScreen(R.id.btn_sort, R.id.btn_change_mode, R.id.btn_add)
    }

    @Test
    fun passesAreReorderedByDraggingAndTheOrderReachesTheBackend() {
        driver.logIn().launch()
        home()
        driver.activity!!.findViewById<View>(R.id.btn_sort).performClick()
        driver.until { driver.activity is DragSortPassActivity && driver.texts().contains("Red Album") }
        onScreen(R.id.btn_cancel, R.id.btn_save, R.id.content_recycler_view)
        val list = driver.activity!!.findViewById<RecyclerView>(R.id.content_recycler_view)
        // ItemTouchHelper is attached as an item decoration, so it is found among the list's
        // decorations; exactly one is expected.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The helper's callback is read from its private mCallback field, so the drag can be
        // driven through the callback instead of touch events.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val first = list.findViewHolderForAdapterPosition(0)!!
        // Moves the first album onto the second's place, and clearView then ends the drag as
        // releasing the finger would.
        callback.onMove(list, first, list.findViewHolderForAdapterPosition(1)!!)
        callback.clearView(list, first)
        // Save is clicked by the button's own text, so the test does not depend on the language.
        driver.clickText(driver.activity!!.findViewById<android.widget.TextView>(R.id.btn_save).text.toString())
        driver.until { driver.backend.requests("/v1/special/updateSubPassSort").isNotEmpty() }
        // The saved order arrives as setOrderList in the request's JSON body. After the swap, S2
        // is first, with sortNum "1".
        val order = JSONObject(driver.backend.requests("/v1/special/updateSubPassSort").single().body()).getJSONArray("setOrderList")
        assertEquals("S2", order.getJSONObject(0).getString("specialId"))
        assertEquals("1", order.getJSONObject(0).getString("sortNum"))
    }

    @Test
    fun aJPushTapOpensThePageItsTypeNames() {
        driver.logIn().launch()
        home()
        // The push's own extras are a JSON string nested inside the outer JSON, and its tztype
        // picks the web page at web_url.
        val extras = JSONObject().put("type", 1).put("extras", JSONObject().put("tztype", "type_for_web").put("web_url", "https://h5.example/notice/1").toString())
        // The broadcast is limited to the app's package and shaped as an opened notification.
        driver.app.sendBroadcast(Intent(cn.jpush.android.api.JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(driver.app.packageName)
            .putExtra("op", "notification_opened").putExtra("msgId", "m1").putExtra("extras", extras.toString()))
        // Checks every intent started, not just the front activity, and allows twenty seconds for
        // the push to be handled.
        driver.until(java.time.Duration.ofSeconds(20)) { driver.started.any { it.getStringExtra("webUrl") == "https://h5.example/notice/1" } }
    }

    @Test @Config(qualifiers = "zh-rCN-w400dp-h800dp")
    fun theFirstRarityTapAfterTheRequestsPageFilters() {
        // A pending count makes the notify button show in list mode.
        driver.backend.put("/userCard/pendingApplyCardCount", 2)
        driver.logIn().launch(); home()
        driver.activity!!.findViewById<View>(R.id.btn_change_mode).performClick()
        driver.until { "KEY:KEY-7" in driver.texts() && driver.find<View> { it.id == R.id.btn_notify && it.isShown } != null }
        driver.find<View> { it.id == R.id.btn_notify }!!.performClick()
        driver.until { driver.activity is com.elrevex.oldprojectmodule.web.WebActivity }
        // back on the list, which reloads what the requests page may have changed, a moment later the first tap on R filters
        driver.activity!!.finish()
        driver.run(java.time.Duration.ZERO)
        driver.run()
        val filters = driver.find<RecyclerView> { it.id == R.id.item_filter_list }!!
        (0 until filters.childCount).map { filters.getChildAt(it) }
            .single { it.findViewById<android.widget.TextView>(R.id.tv_filter_name).text == "R" }.performClick()
        driver.run()
        // Only the R card, KEY-8, remains.
        assertTrue(driver.texts().toString(), "KEY:KEY-8" in driver.texts() && "KEY:KEY-7" !in driver.texts())
    }

    @Test
    fun ownCardsAreFilteredByRarityInListMode() {
        driver.logIn().launch()
        home()
        driver.activity!!.findViewById<View>(R.id.btn_change_mode).performClick()
        driver.until { driver.texts().containsAll(listOf("KEY:KEY-7", "KEY:KEY-8")) }
        val filters = driver.find<RecyclerView> { it.id == R.id.item_filter_list }!!
        // the rarity chips stand apart: each one's words end well before the next one's begin
        val chips = (0 until filters.childCount).map { filters.getChildAt(it) }
        driver.assertOnScreen(*chips.toTypedArray())
        fun words(chip: View) = listOf(R.id.tv_filter_name, R.id.tv_filter_result_count).map { driver.rectOnScreen(chip.findViewById(it)) }
        chips.zipWithNext { a, b -> assertTrue("${words(a)} ${words(b)}", words(b).minOf { it.left } - words(a).maxOf { it.right } >= 8) }
        (0 until filters.childCount).map { filters.getChildAt(it) }
            .single { it.findViewById<android.widget.TextView>(R.id.tv_filter_name).text == "R" }.performClick()
        driver.until { "KEY:KEY-8" in driver.texts() && "KEY:KEY-7" !in driver.texts() }
    }

    @Test
    fun withNoPassesTheTabShowsHowToAddOne() {
        // An empty pass list replaces the stubbed passes for this test.
        driver.backend.put("/v1/special/getPassList", mapOf("totalPage" to 1, "data" to emptyList<Any>()))
        driver.logIn().launch()
        driver.until { driver.activity is HomePageActivity && driver.find<View> { it.id == R.id.img_bg } != null }
        // no sorting or list mode without passes; the empty page's target and its question button show
        assertTrue(driver.find<View> { it.id == R.id.btn_sort || it.id == R.id.btn_change_mode } == null)
        onScreen(R.id.btn_add, R.id.img_bg, R.id.btn_questions)
        driver.find<View> { it.id == R.id.img_bg }!!.performClick()
        // The class is matched by simple name only, since the add page's class is not imported
        // here.
        driver.until { driver.activity?.javaClass?.simpleName == "AddPassCardActivity" }
    }

    @Test
    fun aPassCopiedToTheClipboardOpensTheListOnIt() {
        // The clip names album S2 and card 8 as JSON. After log-in, the app reads it and opens the
        // list on that album.
        driver.app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", """{"specialId":"S2","cardNo":"8"}"""))
        driver.logIn().launch()
        // the list mode opens on that album, its cards shown, and the clipboard is used up
        driver.until { driver.backend.requests("/passCard/getCardBySpecialId").any { it.param("specialId") == "S2" } && "KEY:KEY-8" in driver.texts() }
        // The list-mode button is selected, showing the list mode was switched on.
        assertTrue(driver.activity!!.findViewById<View>(R.id.btn_change_mode).isSelected)
        // A missing clip and an empty one both count as used up.
        assertEquals("", driver.app.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString() ?: "")
    }
}
