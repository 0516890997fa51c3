/*
 * Checks the deposit account page, opened by route after log-in, with 500.0 usable. Its
 * explanation link must open the app's own web page, not an outside view intent, at the deposit
 * protocol path. Its refund button first shows a notice, and the confirm view only shows once that
 * notice is closed.
 */
package com.elrevex.minemodule

import android.content.Intent
import android.view.View
import com.elrevex.oldprojectmodule.web.WebActivity
import com.syrovio.amber.AppDriver
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.resourcelib.ext.openNewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The deposit account: its web page (the other generation's) opens in the app; the refund asks only after its notice. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class DepositAccountJobsTest {
    private val driver = AppDriver()

    @Before
    fun start() {
        // A usable 500.0 shows as "¥500.00", which start() waits for before each test.
        driver.backend.put("/buy/logic/eager/getUsableDeposit", mapOf("deposit_credit_limit" to 500.0, "deposit_usable" to 500.0, "user_uuid" to "10001"))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        openNewActivity("/MineModule/DepositAccountActivity")
        driver.run()
        driver.until { "¥500.00" in driver.texts() }
    }

    @After
    fun stop() = driver.stop()

    private fun shown(id: Int): View? = driver.find<View> { it.id == id }

    @Test
    fun theDepositExplanationOpensInTheAppsWebPage() {
        shown(R.id.btn_protocol)!!.performClick()
        driver.run()
        driver.until { driver.activity is WebActivity }
        val page = driver.activity!!
        driver.run()
        // The web page must still be open after it settles.
        assertFalse(page.isFinishing)
        // No ACTION_VIEW intent may be started, so the link is not handed to an outside browser.
        assertTrue(driver.started.none { it.action == Intent.ACTION_VIEW })
        // originUrl is read by reflection. The loaded URL must start with the H5 base and end with
        // the deposit protocol path.
        val loaded = WebActivity::class.java.getDeclaredField("originUrl").apply { isAccessible = true }.get(page) as String
        assertTrue(loaded, loaded.startsWith(Constants.baseH5Url) && loaded.endsWith("/protocol/deposit"))
    }

    @Test
    fun theRefundConfirmationShowsOnlyAfterTheNoticeIsClosed() {
        shown(R.id.btn_refund)!!.performClick()
        driver.run()
        driver.until { shown(com.elrevex.resourcelib.R.id.primary_button) != null }
        // The confirm view is absent while the notice is open.
        assertNull(shown(R.id.tv_confirm))
        shown(com.elrevex.resourcelib.R.id.primary_button)!!.performClick()
        driver.run()
        // Closing the notice removes its button; only then must the confirm show on screen.
        assertEquals(null, shown(com.elrevex.resourcelib.R.id.primary_button))
        driver.assertOnScreen(shown(R.id.tv_confirm))
    }
}
