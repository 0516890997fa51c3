/*
 * Robolectric tests of LoginActivity, reached from a fresh launch with the privacy notice already
 * accepted. Helpers type into fields, tap buttons only after asserting they are enabled, and tick
 * the agreement box by setting it checked. Each test then checks what the backend received and
 * whether login info was stored. The phone tests run in Chinese, the e-mail tests in the default
 * configuration.
 */
package com.syrovio.amber.loginmodule

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import com.syrovio.amber.AppDriver
import com.syrovio.amber.art_amber_app.view.HomePageActivity
import com.syrovio.amber.loginmodule.view.LoginActivity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.resourcelib.utils.MMKVUtils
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
import org.robolectric.shadows.ShadowToast

/** Log-in by phone and SMS code, by one tap with the SIM's number, and by e-mail and code. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val driver = AppDriver()
    /**
     * The getter casts the current activity on each use, so the cast throws if another page is on
     * top.
     */
    private val login get() = driver.activity as LoginActivity

    @Before
    fun start() {
        // Stores the accepted flag before launch, so the start goes to log-in instead of the
        // notice.
        MMKVUtils.mInstance.encode("privacy_protection_show_info", true)
        driver.launch()
        driver.until { driver.activity is LoginActivity }
    }

    @After
    fun stop() = driver.stop()

    private fun type(id: Int, text: String) = login.findViewById<EditText>(id).setText(text)
    /**
     * Enabled is asserted first, because performClick calls the listener even on a disabled view.
     */
    private fun tap(id: Int) = login.findViewById<View>(id).also { assertTrue(it.isEnabled) }.performClick()
    private fun tick(id: Int) {
        // Setting checked directly, instead of clicking, still notifies any change listener.
        login.findViewById<CompoundButton>(id).isChecked = true
    }

    /**
     * Types the number, asks for a code, waits until the backend has a code for that number and
     * returns it.
     */
    private fun requestSmsCode(phone: String): String {
        type(R.id.input_normal_input_phone_hint, phone)
        tap(R.id.btn_normal_get_verify_code)
        driver.until { driver.backend.smsCode(phone) != null }
        return driver.backend.smsCode(phone)
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun logInWithPhoneAndSmsCode() {
        val code = requestSmsCode("13900000001")
        type(R.id.input_normal_input_code_hint, code)
        // With a code typed but the agreement unticked, login must stay disabled.
        assertFalse(login.findViewById<View>(R.id.btn_normal_login).isEnabled)
        tick(R.id.tv_normal_protocol_read)
        tap(R.id.btn_normal_login)
        driver.until { getUserLoginInfo() != null && driver.activity is HomePageActivity }
        // The code sent to the phone login endpoint must be the one the backend issued.
        assertEquals(code, driver.backend.requests("/user/login/phone").single().param("smscode"))
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun aWrongSmsCodeIsRefusedWithTheServersMessage() {
        requestSmsCode("13900000002")
        type(R.id.input_normal_input_code_hint, "000000")
        tick(R.id.tv_normal_protocol_read)
        tap(R.id.btn_normal_login)
        driver.until { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertNull(getUserLoginInfo())
        // After the refusal the login button must be enabled again, so the user can retry.
        assertTrue(login.findViewById<View>(R.id.btn_normal_login).isEnabled)
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun logInWithOneTapOnTheSimsNumber() {
        // The !! fails the test if no CheckBox is shown on the page.
        driver.find<CheckBox> { it is CheckBox }!!.isChecked = true
        driver.clickText("本机号码一键登录")
        driver.until { getUserLoginInfo() != null }
        // The one-tap request must carry the expected number as phoneDecrypt.
        assertEquals("13800000000", driver.backend.requests("/user/once/login").single().param("phoneDecrypt"))
    }

    @Test
    fun logInWithEmailAndCode() {
        type(R.id.input_mini_input_email_hint, "fan@example.com")
        tap(R.id.btn_mini_get_email_verify_code)
        driver.until { driver.backend.emailCode("fan@example.com") != null }
        // The code typed is the one the backend recorded for that address.
        type(R.id.input_mini_input_email_code_hint, driver.backend.emailCode("fan@example.com"))
        tick(R.id.tv_mini_protocol_read)
        tap(R.id.btn_mini_login)
        driver.until { getUserLoginInfo() != null && driver.activity is HomePageActivity }
        assertEquals("fan@example.com", driver.backend.requests("/user/login/email").single().param("email"))
    }

    @Test
    fun aMalformedEmailGetsNoCode() {
        type(R.id.input_mini_input_email_hint, "not-an-address")
        tap(R.id.btn_mini_get_email_verify_code)
        driver.run()
        // The address is refused on the device: an English toast shows, and no send-code request
        // is made.
        assertEquals("Please enter a valid e-mail address", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.backend.requests("/user/send/email/code").isEmpty())
    }
}
