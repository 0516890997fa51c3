/*
 * Checks the coin page after log-in. The stubbed account and bill are shown. "兑换" then opens a
 * sheet whose title, field, button and close icon are all on screen, with the title above the
 * button. The typed amount goes in the exchange request, and the account is then fetched again.
 */
package com.elrevex.minemodule

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.elrevex.minemodule.view.MineCoinActivity
import com.syrovio.amber.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The coin page shows the coin account and its bills, and exchanges coins for money. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class CoinsJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun coinsAreShownWithTheirBillsAndExchanged() {
        // browsers_count 300 is the coin count the wait looks for. amount 1 with exchange_rate 100
        // gives the rate text "￥1=100枚".
        driver.backend.put("/coin/getMyGoldCoinAccount", mapOf("browsers_count" to 300, "amount" to 1, "exchange_rate" to 100, "not_exchange_rmb" to "3.00"))
        driver.backend.put("/v1/gcuo/coinBill", mapOf("data" to listOf(mapOf("from_nickname" to "Bob", "operate" to "分享", "create_time" to "2026-12-01", "browsers_count" to 100)), "totalPage" to 1))
        driver.backend.put("/coin/exchangeGoldCoin", true)
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        driver.open(Intent(driver.app, MineCoinActivity::class.java))
        driver.until { "300" in driver.texts() && "Bob" in driver.texts() }
        assertTrue("￥1=100枚" in driver.texts())

        driver.clickText("兑换")
        // The exchange sheet must be the only DialogFragment. single() fails if none or several
        // are open.
        val dialog = (driver.activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // the sheet's title stands above its field and its button, all on the screen
        val title = dialog.dialog!!.findViewById<View>(com.elrevex.oldprojectmodule.R.id.tv_title)
        val sure = dialog.dialog!!.findViewById<View>(com.elrevex.oldprojectmodule.R.id.tv_sure)
        driver.assertOnScreen(title, dialog.dialog!!.findViewById(com.elrevex.oldprojectmodule.R.id.et_amount), sure,
            dialog.dialog!!.findViewById(com.elrevex.oldprojectmodule.R.id.iv_close))
        // The title's bottom may not pass the button's top, so the title stands above the button.
        assertTrue(driver.rectOnScreen(title).bottom <= driver.rectOnScreen(sure).top)
        dialog.dialog!!.findViewById<EditText>(com.elrevex.oldprojectmodule.R.id.et_amount).setText("2")
        dialog.dialog!!.findViewById<View>(com.elrevex.oldprojectmodule.R.id.tv_sure).performClick()
        driver.until { driver.backend.requests("/coin/exchangeGoldCoin").isNotEmpty() }
        // The typed "2" goes as rmbAmount in the single exchange request.
        assertEquals("2", driver.backend.requests("/coin/exchangeGoldCoin").single().param("rmbAmount"))
        // A second account request after the exchange shows that the page asks for the account
        // again.
        driver.until { driver.backend.requests("/coin/getMyGoldCoinAccount").size >= 2 }
    }
}
