/*
 * Checks the picks management page against a stubbed list of two picks. Removing the first pick
 * must send a toggle request with its amberId and type 1, and must then cause the list to be
 * fetched again. A drag is simulated by calling the page's ItemDragCallback directly. The last
 * order-saving request body must then list the two picks with their order values swapped.
 */
package com.elrevex.minemodule

import android.content.Intent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.elrevex.creator.view.upload.img.ItemDragCallback
import com.elrevex.minemodule.view.ManagePickActivity
import com.google.gson.JsonParser
import com.syrovio.amber.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My picked ambers, one removed from the picks and the others reordered by a drag. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class ManagePickJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun aPickIsRemovedAndADragSavesTheNewOrder() {
        driver.backend.put("/v1/amber/my/bestAlbum", listOf(
            mapOf("amberId" to "B1", "name" to "First Pick", "bestAlbumOrder" to "1"),
            mapOf("amberId" to "B2", "name" to "Second Pick", "bestAlbumOrder" to "2")))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        driver.open(Intent(driver.app, ManagePickActivity::class.java))
        driver.until { "First Pick" in driver.texts() && "Second Pick" in driver.texts() }

        // Counts the list fetches so far, so the later wait can tell a reload after the removal
        // apart from the first load.
        val loads = driver.backend.requests("/v1/amber/my/bestAlbum").size
        // find returns the first view with this id; the request check below expects that to be the
        // delete icon of pick B1.
        driver.find<android.view.View> { it.id == R.id.iv_delete }!!.performClick()
        driver.until { driver.backend.requests("/v1/amber/my/toggleToBestAlbum").isNotEmpty() }
        val removal = driver.backend.requests("/v1/amber/my/toggleToBestAlbum").single()
        assertEquals("B1", removal.param("amberId"))
        assertEquals("1", removal.param("type"))
        // The stub is left unchanged, so the reloaded list still holds both picks at positions 0
        // and 1, which the drag below relies on.
        driver.until { driver.backend.requests("/v1/amber/my/bestAlbum").size > loads }

        // A drag of the first pick onto the second, as ItemTouchHelper hands it to the page's callback.
        val list = driver.find<RecyclerView> { it is RecyclerView }!!
        // ItemTouchHelper attaches itself to the RecyclerView as an item decoration, which is how
        // the page's helper is found here; single() requires exactly one.
        val touch = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The callback sits in ItemTouchHelper's private mCallback field and is read by
        // reflection; the cast fails if the page set any other callback type.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").let { it.isAccessible = true; it.get(touch) as ItemDragCallback }
        callback.onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!)
        driver.until { driver.backend.requests("/v1/amber/my/setOrder").isNotEmpty() }
        val order = JsonParser.parseString(driver.backend.requests("/v1/amber/my/setOrder").last().body()).asJsonObject["setOrderList"].asJsonArray
        // After position 0 is moved onto 1, B2 must be sent first with order "1" and B1 second
        // with order "2".
        assertEquals(listOf("B2" to "1", "B1" to "2"), order.map { it.asJsonObject.let { o -> o["amberId"].asString to o["bestAlbumOrder"].asString } })
    }
}
