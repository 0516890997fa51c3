/*
 * Checks that the bank-card and reset-password forms send no account-service request while empty.
 * Both tests start from the home page after log-in and open the form by its route. Taps are sent
 * as real touches, so a disabled button truly ignores them. The bank-card test then fills the card
 * number and phone, and expects the code request to go out.
 */
package com.elrevex.minemodule

import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.elrevex.minemodule.view.BindBankCardActivity
import com.elrevex.minemodule.view.ResetAccountSafePwdActivity
import com.syrovio.amber.AppDriver
import com.valmelio.resourcelib.ext.openNewActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bank-card and reset-password forms send nothing while they are empty: their buttons start disabled. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class BankFormsJobsTest {
    private val driver = AppDriver()

    /**
     * Both tests start from the home page after log-in.
     */
    @Before
    fun start() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
    }

    @After
    fun stop() = driver.stop()

    /** A finger's tap, which a disabled control ignores. */
    private fun tap(id: Int) {
        // The tap goes as a touch down and up at the view's centre instead of performClick,
        // because performClick calls the click listener even on a disabled view.
        val view = driver.activity!!.findViewById<View>(id)
        // Both events use one time as their down time and event time.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, view.width / 2f, view.height / 2f, 0))
        }
        // run() lets any request from the tap go out before sent() is read.
        driver.run()
    }

    /** What the forms sent to the account service (the wallet asked for first, then the form). */
    private fun sent() = driver.backend.requests().filter { it.path.startsWith("/person/account/gm/") }

    @Test
    fun anEmptyBankCardFormSendsNothing() {
        driver.backend.put("/person/account/gm/getAccountBalance", mapOf("account" to mapOf("wallet_id" to "w1")))
        driver.backend.put("/person/account/gm/bindBankCardSendMesg", mapOf("serial_number" to "SN42"))
        openNewActivity("/MineModule/BindBankCardActivity", Bundle().apply { putString("personRealName", "张三") })
        driver.run()
        driver.until { driver.activity is BindBankCardActivity }
        // On the empty form, neither button may send anything, and the wallet query counts too,
        // since sent() takes every path under the account service.
        tap(R.id.tv_get_verify_code)
        tap(R.id.btn_bind)
        assertTrue(sent().isEmpty())

        // With a card number and a phone filled in, the code button accepts the tap and the send
        // request goes out.
        driver.activity!!.findViewById<EditText>(R.id.et_bank_card_no).setText("6225880000000002")
        driver.activity!!.findViewById<EditText>(R.id.et_bank_mobile).setText("13900000001")
        tap(R.id.tv_get_verify_code)
        driver.until { driver.backend.requests("/person/account/gm/bindBankCardSendMesg").isNotEmpty() }
    }

    @Test
    fun anEmptyResetPasswordFormSendsNothing() {
        driver.backend.put("/person/account/gm/getAccountBalance", mapOf("account" to mapOf("wallet_id" to "w1")))
        openNewActivity("/MineModule/ResetAccountSafePwdActivity", Bundle().apply { putString("verifyCode", "123456") })
        driver.run()
        driver.until { driver.activity is ResetAccountSafePwdActivity }
        // The reset form starts empty, so its submit tap must send nothing.
        tap(R.id.submit_view)
        assertTrue(sent().isEmpty())
    }
}
