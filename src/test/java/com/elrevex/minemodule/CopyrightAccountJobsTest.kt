package com.elrevex.minemodule

import android.view.View
import com.elrevex.oldprojectmodule.view.withdraw.WithDrawActivity
import com.syrovio.amber.AppDriver
import com.valmelio.resourcelib.ext.openNewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The copyright account shows its balance and trades; its settlement opens the withdrawal. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class CopyrightAccountJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun theCopyrightAccountShowsItsBalanceAndTradesAndSettles() {
        driver.backend.put("/deposit/detail/getCopyrightInfo", mapOf("copyright_usable" to "66.80", "cashout" to true))
        driver.backend.put("/deposit/detail/getCopyrightDetail", mapOf("page" to mapOf("lastPage" to 1, "list" to listOf(
            mapOf("amber_title" to "Song One", "order_amount" to "12.00", "createtime" to "2026-12-01", "orders_number" to "C001")))))
        driver.backend.put("/userAccount/getAccountEnable", mapOf("wxpay" to mapOf("name" to "Tester")))
        driver.backend.put("/userAccount/getAccountList", emptyList<Any>())
        driver.backend.put("/person/account/gm/getIndentityAccount", mapOf("indentity" to mapOf("cert_code" to "110", "cert_type" to "1", "real_name" to "Tester")))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        openNewActivity("/MineModule/CopyrightAccountActivity")
        driver.run()
        driver.until { "￥66.80" in driver.texts() && "Song One" in driver.texts() && "C001" in driver.texts() }
        // The info request carries the logged-in user id, and the trade list is asked for from
        // page 1.
        assertEquals("10001", driver.backend.requests("/deposit/detail/getCopyrightInfo").last().param("user_uuid"))
        assertEquals("1", driver.backend.requests("/deposit/detail/getCopyrightDetail").last().param("currPage"))

        // The settle button may appear only after loading, so the test waits for it before
        // clicking.
        driver.until { driver.activity!!.findViewById<View>(R.id.btn_pay).isShown }
        driver.activity!!.findViewById<View>(R.id.btn_pay).performClick()
        driver.run()
        driver.until { driver.activity is WithDrawActivity }
        assertEquals("copyright", driver.activity!!.intent.getStringExtra("type"))
    }
}
