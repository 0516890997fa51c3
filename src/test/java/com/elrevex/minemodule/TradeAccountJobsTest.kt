/*
 * Drives the trade password and bank card screens end to end under Robolectric. Each test seeds
 * replies on driver.backend for the endpoints a screen calls, then logs in and waits for the home
 * page before routing to the screen. It then fills fields, clicks, and checks the recorded request
 * bodies and that the page finishes. JUnit builds a new instance per test, so each test gets its
 * own AppDriver, which stop() ends afterwards.
 */
package com.elrevex.minemodule

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elrevex.minemodule.view.BindBankCardActivity
import com.elrevex.minemodule.view.TradeAccountActivity
import com.elrevex.minemodule.view.TradePwdManagerActivity
import com.syrovio.amber.AppDriver
import com.valmelio.resourcelib.ext.openNewActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The trade account, its trade password and bank card binding (payment methods: MusicianWorkspaceJobsTest). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class TradeAccountJobsTest {
    /**
     * One driver per test instance; JUnit creates a new instance for every test method.
     */
    private val driver = AppDriver()

    /**
     * Runs after every test, passed or failed, so a failing test still ends its driver.
     */
    @After
    fun stop() = driver.stop()

    /**
     * The route is opened only after the home page is current, so login and launch have settled
     * before the target screen starts.
     */
    private fun start(path: String) {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        openNewActivity(path)
    }

    @Test
    fun aFirstTradePasswordIsEncryptedThenSet() {
        // is_wallet_password false is what leads to the first-time group awaited below; walletid
        // w1 must come back as wallet_id in the set request.
        driver.backend.put("/person/account/gm/getUserAccount", mapOf("is_wallet_password" to false, "walletid" to "w1"))
        // The encrypt reply is what gets sent as new_pw, so the assertion below expects ENC rather
        // than the typed 123456.
        driver.backend.put("/config/tool/encrypt", mapOf("str1" to "ENC"))
        start("/MineModule/TradePwdManagerActivity")
        // Both checks are needed because the account reply arrives after the activity starts; the
        // fields belong to the group that only shows once it has.
        driver.until { driver.activity is TradePwdManagerActivity && driver.activity!!.findViewById<View>(R.id.first_set_pwd_group).isShown }
        val page = driver.activity!!
        page.findViewById<EditText>(R.id.et_password).setText("123456")
        page.findViewById<EditText>(R.id.et_confirm_password).setText("654321")
        // 123456 against 654321 must only raise the mismatch toast and send no request; the
        // single() below relies on that.
        page.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("两次输入密码不一致！", ShadowToast.getTextOfLatestToast())
        page.findViewById<EditText>(R.id.et_confirm_password).setText("123456")
        page.findViewById<View>(R.id.btn_confirm).performClick()
        driver.until { driver.backend.requests("/person/account/gm/setPay_pw").isNotEmpty() }
        // single() fails if the mismatched click had also sent a request, so this checks that
        // exactly one set request was made.
        val body = JSONObject(driver.backend.requests("/person/account/gm/setPay_pw").single().body())
        assertEquals("w1", body.getString("wallet_id"))
        assertEquals("ENC", body.getString("new_pw"))
        // A successful set closes the manager page.
        driver.until { page.isFinishing }
    }

    @Test
    fun aBankCardIsBoundWithTheCodeThatWasSent() {
        // The balance reply supplies wallet_id w1, which the send request must carry, and one
        // bound card whose bank name is awaited below.
        driver.backend.put("/person/account/gm/getAccountBalance", mapOf("account" to mapOf("wallet_id" to "w1"),
            "bankCard" to listOf(mapOf("issue_bank_name" to "招商银行", "bankcard_number" to "6225 **** 0001"))))
        // The identity reply supplies the real name that must show on the account page and travel
        // in the send request.
        driver.backend.put("/userAccount/getUserInfo", mapOf("indentity" to mapOf("real_name" to "张三", "cert_code" to "1101**********0011")))
        // serial_number SN42 returned by the send must be echoed by the bind request.
        driver.backend.put("/person/account/gm/bindBankCardSendMesg", mapOf("serial_number" to "SN42"))
        driver.backend.put("/person/account/gm/bindBankCardInfo", mapOf("op_err_msg" to "签约并绑卡成功"))
        start("/MineModule/TradeAccountActivity")
        // The bank name and the real name come from two separate replies, so the wait covers both
        // before the checks.
        driver.until { driver.activity is TradeAccountActivity && "招商银行" in driver.texts() && "张三" in driver.texts() }
        driver.assertOnScreen(driver.find<View> { it is TextView && it.text.toString() == "绑定银行卡" }, driver.activity!!.findViewById(R.id.trade_pwd_view),
            driver.activity!!.findViewById(R.id.back_view))
        driver.clickText("绑定银行卡")
        driver.until { driver.activity is BindBankCardActivity }
        val page = driver.activity!!
        page.findViewById<EditText>(R.id.et_bank_card_no).setText("6225880000000002")
        page.findViewById<EditText>(R.id.et_bank_mobile).setText("13900000001")
        page.findViewById<View>(R.id.tv_get_verify_code).performClick()
        driver.until { driver.backend.requests("/person/account/gm/bindBankCardSendMesg").isNotEmpty() }
        val sent = driver.backend.requests("/person/account/gm/bindBankCardSendMesg").single()
        // The body must join the typed card number with the real name from the identity reply and
        // w1 from the balance reply.
        assertTrue(sent.body().contains("6225880000000002") && sent.body().contains("张三") && sent.body().contains("w1"))
        // The code button turns disabled once the send has gone through, so the code is typed only
        // after that.
        driver.until { !page.findViewById<View>(R.id.tv_get_verify_code).isEnabled }
        page.findViewById<EditText>(R.id.et_verify_code).setText("123456")
        page.findViewById<View>(R.id.btn_bind).performClick()
        driver.until { driver.backend.requests("/person/account/gm/bindBankCardInfo").isNotEmpty() }
        val bound = driver.backend.requests("/person/account/gm/bindBankCardInfo").single().body()
        // The bind request must pair the serial from the send reply with the typed code 123456.
        assertTrue(bound.contains("SN42") && bound.contains("123456"))
        driver.until { page.isFinishing }
    }
}
