/*
 * Drives the PASS KEY page and the ask-for-pass dialog under Robolectric and checks what reaches
 * the backend's apply path and what the user is shown. Before each test, signIn stores user u1
 * with token tok, so every sent request can be checked for those values; stop() shuts the driver
 * after each test. Each test sets the apply path's answer before opening the page, because the
 * page sends its request as soon as the button is pressed. It then types a key, presses send and
 * waits for a text or a toast.
 */
package com.valmelio.businessmudule.ui.passkey

import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.syrovio.amber.AppDriver
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.dialog.requestpass.AskForPassDialog
import com.valmelio.businessmudule.entity.LoginInfo
import com.valmelio.businessmudule.entity.Tokens
import com.valmelio.businessmudule.user.saveLoginInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A pass asked for with its PASS KEY, on the PASS KEY page and in the ask-for-pass dialog. */
@RunWith(RobolectricTestRunner::class)
class AddPassByPassKeyTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own driver.
     */
    private val driver = AppDriver()
    /**
     * The tests set this path's answer and count the requests recorded under it: true is taken as
     * accepted, false as turned down.
     */
    private val applyPath = "/userCard/applyGiveUserCard"

    @Before
    fun signIn() = saveLoginInfo(LoginInfo(id = "u1", tokens = Tokens(access_token = "tok")), updateToken = true)

    @After
    fun stop() = driver.stop()

    /**
     * The app is launched and run first so that an activity exists to navigate from; the second
     * run lets the routed page come up, and the assert catches a route that opened something else.
     */
    private fun openKeyPage() {
        driver.launch()
        driver.run()
        ARouter.getInstance().build("/BusinessMudule/AddPassByPassKeyActivity").navigation(driver.activity)
        driver.run()
        assertTrue(driver.activity is AddPassByPassKeyActivity)
    }

    private fun keyInput() = driver.activity!!.findViewById<EditText>(R.id.tv_input_pass_key_hint)

    @Test
    fun aPassIsAskedForWithItsKey() {
        driver.backend.put(applyPath, true)
        openKeyPage()
        keyInput().setText("PK-2024")
        driver.clickText("Send request")
        // The answer arrives asynchronously, so the test waits for the message; startsWith allows
        // more text after it.
        driver.until { driver.texts().any { it.startsWith("Your request was sent") } }
        // single() fails on zero or several requests, so one press must send exactly one request.
        val sent = driver.backend.requests(applyPath).single()
        assertEquals("PK-2024", sent.param("cardCode"))
        assertEquals("u1", sent.param("access_userid"))
        assertEquals("tok", sent.param("access_token"))
        // After a successful send, the key field is cleared.
        assertEquals("", keyInput().text.toString())
    }

    @Test
    fun anEmptyKeySendsNothing() {
        openKeyPage()
        driver.clickText("Send request")
        // An empty key is rejected with a toast and no request is sent.
        assertEquals("请输入PASS KEY！", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.backend.requests(applyPath).isEmpty())
    }

    @Test
    fun aRequestTheServerTurnsDownIsReported() {
        driver.backend.put(applyPath, false)
        openKeyPage()
        keyInput().setText("PK-0")
        driver.clickText("Send request")
        driver.until { driver.texts().any { it.startsWith("The request could not be sent") } }
    }

    @Test
    fun theDialogOfACardTakesOnlyThatCardsKey() {
        driver.backend.put(applyPath, true)
        openKeyPage()
        // The dialog is given the card's key PK-7, so any other key typed must be refused.
        val dialog = AskForPassDialog(driver.activity!!).apply { setData(true, "PK-7") }
        // This stays empty unless the confirm listener receives a key.
        var confirmed = ""
        dialog.registerOnBtnConfirmClickListener { confirmed = it }
        XPopup.Builder(driver.activity).asCustom(dialog).show()
        // Running the looper lets the popup attach, so its views can be found.
        driver.run()
        val input = dialog.findViewById<EditText>(R.id.input_copyright_code)
        input.setText("PK-8")
        dialog.findViewById<View>(R.id.btn_sure).performClick()
        // A mismatching key such as PK-8 is refused locally: there is a toast and no request.
        assertEquals("PassKey与当前卡不符。", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.backend.requests(applyPath).isEmpty())

        input.setText("PK-7")
        dialog.findViewById<View>(R.id.btn_sure).performClick()
        // With the matching key, the test waits until the dialog dismisses itself, then checks the
        // listener value, the cardCode sent and the success toast.
        driver.until { dialog.isDismiss }
        assertEquals("PK-7", confirmed)
        assertEquals("PK-7", driver.backend.requests(applyPath).single().param("cardCode"))
        assertEquals("已发送申请！", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShow)
    }
}
