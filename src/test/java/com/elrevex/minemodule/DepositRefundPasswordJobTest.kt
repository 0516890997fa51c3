/*
 * Walks the deposit refund through its panels after log-in. The payment list is checked first for
 * its amount. The refund button opens a notice with one button, placed below the page's back
 * button. Closing it shows the confirm, and the confirm opens the password panel. The password is
 * sent with the refund, hashed together with the user id.
 */
package com.elrevex.minemodule

import android.view.View
import android.widget.EditText
import com.syrovio.amber.AppDriver
import com.valmelio.resourcelib.ext.openNewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.elrevex.resourcelib.R as Shared

/**
 * At phone size: the deposit payments show their amounts; a refund of an unlocked deposit asks, on panels of
 * their own, for the notice to be read and then for the trade password, which goes with the refund.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class DepositRefundPasswordJobTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    private fun shown(id: Int): View? = driver.find { it.id == id }

    @Test
    fun theRefundOfAnUnlockedDepositIsSentWithTheTradePassword() {
        driver.backend.put("/buy/logic/eager/getUsableDeposit", mapOf("deposit_credit_limit" to 500.0, "deposit_usable" to 500.0, "user_uuid" to "10001"))
        // totalAmount 88.5 must show with two decimals as "¥88.50".
        driver.backend.put("/unionpay/v2/orderPay/pageQueryPayOrder", mapOf("order" to mapOf("totalPages" to 1,
            "content" to listOf(mapOf("goodsTitle" to "保证金充值", "orderNumber" to "D001", "paymentStatusStr" to "已支付", "totalAmount" to 88.5)))))
        // The account answer says a wallet password is set.
        driver.backend.put("/person/account/gm/getUserAccount", mapOf("is_wallet_password" to true))
        driver.backend.put("/union/pay/depositRefund", true)
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        openNewActivity("/MineModule/DepositAccountActivity")
        driver.run()
        driver.until { "保证金充值" in driver.texts() }
        assertTrue(driver.texts().toString(), "¥88.50" in driver.texts())

        shown(R.id.btn_refund)!!.performClick()
        driver.run()
        // the notice: its title, text and one button, on a panel that leaves the page's top alone
        driver.until { shown(Shared.id.primary_button) != null }
        driver.assertOnScreen(shown(Shared.id.title_view), shown(Shared.id.content_view), shown(Shared.id.primary_button))
        // The notice has no secondary button.
        assertEquals(null, shown(Shared.id.secondary_button))
        // The notice's title lies below the back button, so the panel leaves the page's top
        // visible.
        assertTrue(driver.rectOnScreen(shown(Shared.id.title_view)!!).top > driver.rectOnScreen(shown(R.id.btn_back)!!).bottom)
        shown(Shared.id.primary_button)!!.performClick()
        driver.run()
        driver.until { shown(R.id.tv_confirm) != null }
        // The confirm's tap opens the password panel, which the next wait looks for.
        shown(R.id.tv_confirm)!!.performClick()
        driver.run()

        driver.until { shown(Shared.id.password_input) != null }
        val password = shown(Shared.id.password_input) as EditText
        // The field, both buttons and the forgot text must all lie on the screen.
        driver.assertOnScreen(password, shown(Shared.id.confirm_button), shown(Shared.id.cancel_button), shown(Shared.id.forgot_text))
        password.setText("123456")
        shown(Shared.id.confirm_button)!!.performClick()
        driver.until { driver.backend.requests("/union/pay/depositRefund").isNotEmpty() }
        val sent = driver.backend.requests("/union/pay/depositRefund").single()
        assertEquals("10001", sent.param("user_uuid"))
        // The password goes as GetMD5Code of the user id followed by the typed password: "10001"
        // and "123456" give "10001123456" before hashing.
        assertEquals(com.elrevex.resourcelib.utils.EncryptUtils.GetMD5Code("10001123456"), sent.param("password"))
    }
}
