/*
 * Drives the entrustment page against a stubbed backend. It stubs the entrust record list, logs
 * in, launches the app, waits for the home page and then opens MineEntrustActivity. The single
 * test checks four things in order. First, the status parameter of the first list request. Second,
 * that the five tab labels sit left to right without overlap. Third, that switching tab sends
 * status 3 and shows the restubbed row. Fourth, that the row's pay button opens a dialog whose
 * confirm sends the entrust-add request for that row's amber_id.
 */
package com.elrevex.minemodule

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.elrevex.minemodule.view.MineEntrustActivity
import com.syrovio.amber.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The user's entrustments, tab by tab, and paying for one that is entrusted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class EntrustJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * Builds one backend row whose id and amber_id derive from the name, so record("Amber Two")
     * yields amber_id "a-Amber Two", the value the pay request is checked against at the end.
     */
    private fun record(name: String) = mapOf("id" to "e-$name", "amber_id" to "a-$name", "amber_name" to name, "special_name" to "Album One",
        "price" to 120.0, "entrust_endtime" to "2026-12-31", "create_timestamp" to 1700000000000L, "audit_desc" to "", "status" to 3)

    @Test
    fun entrustmentsAreListedByStatusAndOneIsPaid() {
        driver.backend.put("/abc/specialamber/entrustrecord", listOf(record("Amber One")))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        driver.open(Intent(driver.app, MineEntrustActivity::class.java))
        driver.until { "Amber One" in driver.texts() }
        assertEquals("2", driver.backend.requests("/abc/specialamber/entrustrecord").first().param("status"))

        // the five status tabs stand apart, each whole on the screen
        val tabs = listOf("审核未通过", "审核中", "委托中", "委托成功", "委托结束").map { text -> driver.find<View> { it is TextView && it.text.toString() == text } }
        driver.assertOnScreen(*tabs.toTypedArray())
        // zipWithNext pairs neighbours (first with second, second with third, and so on), so four
        // checks prove each tab's right edge is at or left of the next tab's left edge.
        tabs.zipWithNext().forEach { (a, b) -> assertTrue(driver.rectOnScreen(a!!).right <= driver.rectOnScreen(b!!).left) }

        // The stub is replaced before the tab click so the reload answers with a different row;
        // seeing "Amber Two" shows the list came from the new request and not the earlier one.
        driver.backend.put("/abc/specialamber/entrustrecord", listOf(record("Amber Two")))
        driver.clickText("委托中")
        driver.until { driver.backend.requests("/abc/specialamber/entrustrecord").any { it.param("status") == "3" } && "Amber Two" in driver.texts() }
        var row: View? = driver.find<View> { it is TextView && it.text.toString() == "Amber Two" }
        // Climbs from the name's TextView through its parents to the view with id card, so the pay
        // button found next belongs to that same row; row ends null if no ancestor has that id.
        while (row != null && row.id != R.id.card) row = row.parent as? View
        row!!.findViewById<View>(R.id.btn_pay).performClick()
        driver.run()
        // single() fails unless exactly one DialogFragment is attached, so a second dialog also
        // fails the test.
        val dialog = (driver.activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        driver.assertOnScreen(dialog.dialog!!.findViewById(R.id.btn_confirm), dialog.dialog!!.findViewById(R.id.btn_cancel))
        dialog.dialog!!.findViewById<View>(R.id.btn_confirm).performClick()
        driver.until { driver.backend.requests("/api/abc/specialamber/entrustadd").isNotEmpty() }
        assertEquals("a-Amber Two", driver.backend.requests("/api/abc/specialamber/entrustadd").single().param("amber_id"))
    }
}
