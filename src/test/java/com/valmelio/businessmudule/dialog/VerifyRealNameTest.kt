/*
 * Runs real-name verification through the two identity dialogs and the logic router. Setup saves a
 * log-in and launches the app. A test shows a dialog through XPopup, types a name and an ID number
 * and taps submit. The dialog's listener calls verify, which sends the verify action with the
 * stored token and user id. The router callback fills the shared result field that the tests wait
 * on. Backend stubs choose the reply, and the recorded requests show what was sent. The last test
 * reads the account info action and switches the dialog to read-only from its status.
 */
package com.valmelio.businessmudule.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.syrovio.amber.AppDriver
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.dialog.cer.SimpleUserIdentityDialog
import com.valmelio.businessmudule.entity.LoginInfo
import com.valmelio.businessmudule.entity.Tokens
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.user.saveLoginInfo
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.LogicRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The real name (name + ID number) verified through the two identity dialogs, as the account page does it
 * (AccountInformationViewModel: "我的-账户-实名信息-新" to read, "我的-认证" to verify).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class VerifyRealNameTest {
    private val driver = AppDriver()
    /**
     * Set only by a router callback. It stays null until a reply arrives, which is the condition
     * every test waits on.
     */
    private var result: LogicResult? = null

    @Before
    fun start() {
        // verify reads this record back with getUserLoginInfo, so the sent access_userid and
        // access_token come from here: u1 and tok.
        saveLoginInfo(LoginInfo(id = "u1", tokens = Tokens(access_token = "tok")), updateToken = true)
        driver.launch()
        driver.run()
    }

    @After
    fun stop() = driver.stop()

    /**
     * Depth-first search, parent before children, returning the first shown view that matches. A
     * view under a hidden parent is not shown either, so a hidden subtree never matches. The cast
     * to T is unchecked: a predicate that matches a view of another type fails only where the
     * caller uses the result.
     */
    private fun <T : View> View.find(predicate: (View) -> Boolean): T? {
        if (isShown && predicate(this)) @Suppress("UNCHECKED_CAST") return this as T
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find<T>(predicate)?.let { return it }
        return null
    }

    /**
     * The reply may come after this returns. Tests therefore wait on result instead of reading it
     * right away.
     */
    private fun verify(name: String, idCard: String) {
        val user = getUserLoginInfo()!!
        LogicRouter.asynExecute("我的-认证", "", mapOf("access_token" to user.tokens.access_token,
            "access_userid" to user.id, "idCard" to idCard, "nameCard" to name)) { result = it }
    }

    /**
     * Fields are found by id, and the ID number goes into the field with id et_password. After the
     * tap, 300 ms of run time lets toasts and dismissals happen before the checks.
     */
    private fun submit(dialog: BasePopupView, name: String, idCard: String) {
        dialog.find<EditText> { it.id == R.id.et_name }!!.setText(name)
        dialog.find<EditText> { it.id == R.id.et_password }!!.setText(idCard)
        dialog.find<View> { it.id == R.id.btn_submit }!!.performClick()
        driver.run(Duration.ofMillis(300))
    }

    /**
     * verify is registered before the dialog is shown, so a submit reaches the router.
     */
    private fun showSimple() = SimpleUserIdentityDialog(driver.activity!!).also {
        it.registerListener { name, cardNum -> verify(name, cardNum) }
        XPopup.Builder(driver.activity).isViewMode(true).asCustom(it).show()
        driver.run()
    }

    @Test
    fun aNameAndIdNumberAreVerified() {
        // A plain true reply makes a success. The dialog closes and exactly one request goes out,
        // carrying the typed fields with the saved id and token.
        driver.backend.put("/user/updateRealName", true)
        val dialog = showSimple()
        submit(dialog, "张三", "110101199001011234")
        driver.until { result != null }
        assertTrue(result!!.isSuccess)
        assertFalse(dialog.isShow)
        val sent = driver.backend.requests("/user/updateRealName").single()
        assertEquals(listOf("张三", "110101199001011234", "u1", "tok"),
            listOf("nameCard", "idCard", "access_userid", "access_token").map { sent.param(it) })
    }

    @Test
    fun theFullDialogVerifiesToo() {
        val dialog = UserIdentityDialog(driver.activity!!)
        dialog.registerListener { name, idNum -> verify(name, idNum) }
        XPopup.Builder(driver.activity).asCustom(dialog).show()
        driver.run()
        submit(dialog, "李四", "310101199202022345")
        driver.until { result != null }
        assertEquals("310101199202022345", driver.backend.requests("/user/updateRealName").single().param("idCard"))
    }

    @Test
    fun anEmptyNameOrIdNumberIsRefused() {
        // Each refusal shows a toast: an empty name is named in one toast and an empty ID number
        // in another. Both dialogs stay open and no request is sent.
        val dialog = showSimple()
        submit(dialog, "", "110101199001011234")
        assertEquals("请完善姓名！", ShadowToast.getTextOfLatestToast())
        submit(dialog, "张三", "")
        assertEquals("请完善身份证号！", ShadowToast.getTextOfLatestToast())
        val full = UserIdentityDialog(driver.activity!!).also { XPopup.Builder(driver.activity).asCustom(it).show() }
        driver.run()
        submit(full, "", "310101199202022345")
        assertEquals("请完善姓名！", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShow && full.isShow)
        assertTrue(driver.backend.requests("/user/updateRealName").isEmpty())
    }

    @Test
    fun theServersRefusalComesBackAsItsMessage() {
        // The backslash only stops Kotlin string templating, so the key is literally $envelope. A
        // code of 500 gives a failed result whose data is the reply's msg.
        driver.backend.put("/user/updateRealName", mapOf("\$envelope" to mapOf("code" to 500, "msg" to "姓名与身份证号不符")))
        submit(showSimple(), "张三", "110101199001011234")
        driver.until { result != null }
        assertFalse(result!!.isSuccess)
        assertEquals("姓名与身份证号不符", result!!.data)
    }

    @Test
    fun aReplyThatSucceedsOnlyByItsStatusIsASuccess() {
        // This reply carries only a status of 200 and no code, and the result is still a success.
        driver.backend.put("/user/updateRealName", mapOf("\$envelope" to mapOf("status" to 200, "msg" to "认证成功")))
        submit(showSimple(), "张三", "110101199001011234")
        driver.until { result != null }
        assertTrue(result!!.isSuccess)
    }

    @Test
    fun aVerifiedNameIsShownReadOnly() {
        // realname_status is sent as the string "3". Gson keeps it a String in the map, so the ==
        // "3" check below holds. A numeric 3 would come back as the Double 3.0 and fail that
        // check.
        driver.backend.put("/userAccount/getUserInfo", mapOf("realname_status" to "3", "name_card" to "张三", "id_card" to "1101**********1234"))
        LogicRouter.asynExecute("我的-账户-实名信息-新", mapOf("access_userid" to "u1", "access_token" to "tok")) { result = it }
        driver.until { result != null }
        // The account info comes back as JSON text in data and is parsed into a generic map.
        val info = Gson().fromJson(result!!.data.toString(), Map::class.java)
        val dialog = showSimple()
        dialog.setData(info["name_card"].toString(), info["id_card"].toString())
        if (info["realname_status"] == "3") dialog.readOnly()
        driver.run()
        assertTrue(driver.texts().containsAll(listOf("实名信息", "张三", "1101**********1234")))
        // Read-only leaves the name field shown but disabled. The submit button is no longer
        // shown, since find skips views that are not shown.
        assertFalse(dialog.find<EditText> { it.id == R.id.et_name }!!.isEnabled)
        assertTrue(dialog.find<View> { it.id == R.id.btn_submit } == null)
    }
}
