/*
 * Tests the settings pages against profile answers put before login. A tap helper clicks the
 * clickable row around a text and then calls driver.run. One test walks from settings to the
 * profile page and on to account security. Another fills the real-name popup for an uncertified
 * user and checks the fields sent. A third logs out, and the last adds an Alipay withdrawal
 * account under the certified name.
 */
package com.elrevex.minemodule

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elrevex.minemodule.view.AccountSecurityActivity
import com.elrevex.minemodule.view.AlipayWithDrawInfoActivity
import com.elrevex.minemodule.view.SettingActivity
import com.elrevex.minemodule.view.personalinfo.PersonalInfoReversionActivity
import com.syrovio.amber.AppDriver
import com.syrovio.amber.loginmodule.view.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings page, the profile and account security show the profile that the backend holds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class SettingsProfileJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /** Taps a text where a finger would: on the row that holds it. */
    private fun tap(text: String) {
        // If no TextView has the text, error fails with the texts on screen listed, so the miss
        // can be read.
        var v: View? = driver.find<View> { it is TextView && it.text.toString() == text } ?: error("no \"$text\": ${driver.texts()}")
        // Climbs through the parents to the first view with a click listener; if there is none, v
        // ends null and the !! below throws NullPointerException.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        // run lets the click's work finish before the caller's next step.
        driver.run()
    }

    @Test
    fun settingsProfileAndSecurityShowTheProfile() {
        driver.backend.put("/userAccount/getUserInfo", mapOf("realname_status" to "3", "name_card" to "张三",
            "indentity" to mapOf("cert_code" to "1101", "cert_type" to "1", "user_uuid" to "10001", "real_name" to "张三")))
        driver.backend.put("/user/getuserinfo", mapOf("id" to "10001", "nickname" to "Tester", "wechat_unionid" to "wx-u1"))
        driver.backend.put("/user/getAccountInfo", mapOf("idnumber" to "A10001", "phonenumber" to "139****0001"))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        driver.open(Intent(driver.app, SettingActivity::class.java))
        // The wait needs the settings page plus both the "已认证" and "已绑定" labels, so the answers
        // above must be set; realname_status "3" is the certified case.
        driver.until { driver.activity is SettingActivity && "已认证" in driver.texts() && "已绑定" in driver.texts() }
        assertTrue(driver.texts().any { it.startsWith("开发版 版本号 V") })
        // to_userid "10001" equals the id and user_uuid given in the answers above.
        assertEquals("10001", driver.backend.requests("/user/getuserinfo").last().param("to_userid"))

        tap("个人信息")
        // The profile page must show idnumber "A10001" and phonenumber "139****0001" from the
        // account answer.
        driver.until { driver.activity is PersonalInfoReversionActivity && "A10001" in driver.texts() && "已认证" in driver.texts() }
        assertTrue("139****0001" in driver.texts())
        // Finishing the profile page and running brings the settings page back, which the next tap
        // needs.
        driver.activity!!.finish()
        driver.run()

        driver.until { driver.activity is SettingActivity }
        tap("账户与安全")
        driver.until { driver.activity is AccountSecurityActivity && "已认证" in driver.texts() }
    }

    @Test
    fun anUncertifiedUserGivesTheRealNameInItsPopup() {
        driver.backend.put("/userAccount/getUserInfo", mapOf("realname_status" to "1"))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        driver.open(Intent(driver.app, SettingActivity::class.java))
        // With realname_status "1" the page shows "去认证" instead of the certified label; tapping
        // the real-name row then opens the popup.
        driver.until { "去认证" in driver.texts() }
        tap("实名认证")
        // The popup's views come from the resourcelib module, so its R is named in full.
        val name = driver.find<EditText> { it.id == com.elrevex.resourcelib.R.id.name_edit_text }
        val idCard = driver.find<EditText> { it.id == com.elrevex.resourcelib.R.id.id_card_edit_text }
        val sure = driver.find<View> { it.id == com.elrevex.resourcelib.R.id.sure_button }
        // All three popup views must be on screen before any of them is used.
        driver.assertOnScreen(name, idCard, sure)
        name!!.setText("张三")
        idCard!!.setText("110101199001010011")
        sure!!.performClick()
        driver.until { driver.backend.requests("/user/updateRealName").isNotEmpty() }
        // single fails if the sure button sent more or fewer than one request.
        val sent = driver.backend.requests("/user/updateRealName").single()
        assertEquals("张三", sent.param("nameCard"))
        assertEquals("110101199001010011", sent.param("idCard"))
    }

    @Test
    fun logOutClosesThePagesAndOpensLogIn() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        driver.open(Intent(driver.app, SettingActivity::class.java))
        driver.until { driver.activity is SettingActivity }
        driver.activity!!.findViewById<View>(R.id.btn_logout).performClick()
        // No answers are put for this test; the logout button alone must lead to LoginActivity.
        driver.until { driver.activity is LoginActivity }
    }

    @Test
    fun anAlipayWithdrawalAccountIsAddedUnderTheCertifiedName() {
        driver.backend.put("/userAccount/getUserInfo", mapOf("realname_status" to "3", "name_card" to "张三", "id_card" to "1101********0011", "phonenumber" to "13900000001"))
        driver.backend.put("/userAccount/create", "true")
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        driver.open(Intent(driver.app, SettingActivity::class.java))
        driver.until { "已认证" in driver.texts() }
        tap("支付宝提现信息")
        // The real-name box is filled with name_card "张三" and disabled, so only the Alipay account
        // is typed.
        driver.until { driver.activity is AlipayWithDrawInfoActivity && driver.activity!!.findViewById<EditText>(R.id.real_name_edit).text.toString() == "张三" }
        val page = driver.activity!!
        assertFalse(page.findViewById<EditText>(R.id.real_name_edit).isEnabled)
        page.findViewById<EditText>(R.id.alipay_account_edit).setText("zhangsan@example.com")
        page.findViewById<View>(R.id.submit_view).performClick()
        driver.until { driver.backend.requests("/userAccount/create").isNotEmpty() }
        val sent = driver.backend.requests("/userAccount/create").single()
        assertEquals("zhangsan@example.com", sent.param("account"))
        // The account, a fixed accountType "2" and the certified name go out in one request; after
        // that the page must finish.
        assertEquals("2", sent.param("accountType"))
        assertEquals("张三", sent.param("nameCard"))
        driver.until { page.isFinishing }
    }
}
