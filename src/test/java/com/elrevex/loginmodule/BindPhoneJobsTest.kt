/*
 * Checks the WeChat log-in flows after a saved log-in. The first test binds a phone number with
 * the WeChat ids passed to the page. A wrong code keeps the user on the page, and the sent code
 * leads home with the three WeChat values in the phone log-in request. The second test ticks the
 * checkbox and hands the page's listener an account's ids. It then expects the bind request and
 * the saved nickname. The third test checks that a send failure does not stop the page from taking
 * WeChat's later cancel.
 */
package com.elrevex.loginmodule

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.elrevex.loginmodule.view.BindPhoneActivity
import com.elrevex.loginmodule.view.WxAuthorizeActivity
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.platform.WeChatInfo
import com.elrevex.resourcelib.platform.sendMessage
import com.syrovio.amber.AppDriver
import com.syrovio.amber.art_amber_app.view.HomePageActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.valmelio.businessmudule.user.getUserLoginInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Bind a phone number to a WeChat log-in, and the WeChat authorisation page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class BindPhoneJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * Logs in, reaches the home page, then opens the given page with the extras applied to its
     * intent and lets it settle. Every test enters its page this way.
     */
    private fun start(page: Class<*>, extras: Intent.() -> Unit = {}) {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is HomePageActivity }
        driver.open(Intent(driver.app, page).apply(extras))
        driver.run()
    }

    private fun type(id: Int, text: String) = driver.activity!!.findViewById<EditText>(id).setText(text)
    /**
     * tap fails the test if the view is disabled, so each tap also checks that the control was
     * allowed at that moment.
     */
    private fun tap(id: Int) = driver.activity!!.findViewById<View>(id).also { assertTrue(it.isEnabled) }.performClick()

    @Test
    fun bindAPhoneToAWeChatLogInWithTheCodeSent() {
        start(BindPhoneActivity::class.java) {
            putExtra("accessToken", "wx-token"); putExtra("unionId", "union-7"); putExtra("openId", "open-7")
            putExtra("nickname", "微信用户")
        }
        type(R.id.et_phone, "13900000007")
        tap(R.id.send_code_btn)
        // The wait on the code the backend recorded for this number makes sure the send request
        // went out before the countdown check.
        driver.until { driver.backend.smsCode("13900000007") != null }
        // the button counts down and can't send again meanwhile
        assertFalse(driver.activity!!.findViewById<View>(R.id.send_code_btn).isEnabled)

        // A wrong code must keep the user on the page with the toast "验证码错误".
        type(R.id.et_code, "000000")
        tap(R.id.bind_phone_btn)
        driver.until { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertTrue(driver.activity is BindPhoneActivity)

        // The code the backend sent lets the bind pass and return to the home page.
        type(R.id.et_code, driver.backend.smsCode("13900000007"))
        tap(R.id.bind_phone_btn)
        driver.until { driver.activity is HomePageActivity }
        // last() takes the final phone log-in request, the one after the wrong code. It must carry
        // the union id, open id and token from the page's extras.
        val bind = driver.backend.requests("/user/login/phone").last()
        assertEquals("union-7", bind.param("unionid"))
        assertEquals("open-7", bind.param("openid"))
        assertEquals("wx-token", bind.param("wx_access_token"))
    }

    @Test
    fun theWeChatAuthorisationPageBindsTheWeChatAccount() {
        driver.backend.put("/user/userApp/bindWechat", mapOf("unionid" to "union-9", "wechat_unionid" to "union-9", "wechat_nickname" to "小琥珀"))
        start(WxAuthorizeActivity::class.java)
        val page = driver.activity as WxAuthorizeActivity
        // The bind button stays off until the checkbox is ticked, and ticking it also shows
        // iv_jump.
        assertFalse(page.findViewById<View>(R.id.btn_bind).isEnabled)
        page.findViewById<CheckBox>(R.id.cb_auto_jump).isChecked = true
        assertTrue(page.findViewById<View>(R.id.btn_bind).isEnabled)
        assertTrue(page.findViewById<View>(R.id.iv_jump).isShown)

        // WeChat answers the authorisation with the account's ids
        page.authListener.onComplete(WeChat(), WeChatInfo("t", 7200, "r", "open-9", "snsapi_userinfo", "union-9"))
        // Once the listener has the account's ids, the page sends the bind and returns home. The
        // saved log-in info then holds the nickname from the bind answer.
        driver.until { driver.activity is HomePageActivity }
        assertEquals("union-9", driver.backend.requests("/user/userApp/bindWechat").single().param("unionid"))
        assertEquals("小琥珀", getUserLoginInfo()?.wechat_nickname)
    }

    @Test
    fun theWeChatAuthorisationPageStillHearsWeChatAfterASendFailure() {
        start(WxAuthorizeActivity::class.java)
        driver.activity!!.findViewById<CheckBox>(R.id.cb_auto_jump).isChecked = true
        // The tap itself asserts that the bind button is enabled after the tick.
        tap(R.id.btn_bind)
        driver.run()
        // WeChat answers that the request could not be sent; the user tries again and cancels in WeChat
        sendMessage(0, SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_SENT_FAILED })
        // The cancel comes after the send failure, and its toast must still show while the page
        // stays open. The failure must not stop the page from hearing later replies.
        sendMessage(0, SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        driver.until { ShadowToast.getTextOfLatestToast() == "取消绑定" }
        assertTrue(driver.activity is WxAuthorizeActivity)
    }
}
