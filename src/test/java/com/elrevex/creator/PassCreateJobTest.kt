/*
 * Checks the creator's own PASS channels in a logged-in app by adding the PASS fragment over the
 * home page's content. The backend answers the channel list, the account totals, the user info,
 * one channel's details, and the edit and issue calls. The single test checks the list and totals,
 * refuses the create form without a title, edits a channel's title and expects the list to be
 * asked again, then issues the unissued channel after confirmation. The helpers tap then run
 * queued work, and find a shown text view by its exact text.
 */
package com.elrevex.creator

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elrevex.creator.view.pass.PassCreateFragment
import com.syrovio.amber.AppDriver
import com.valmelio.creator.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The creator's own PASS channels (list, the create and edit form, publishing), after a saved log-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class PassCreateJobTest {
    private val driver = AppDriver()

    @Before
    fun start() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is com.syrovio.amber.art_amber_app.view.HomePageActivity }
    }

    @After
    fun stop() = driver.stop()

    /**
     * Running queued work after the click lets dialogs, toasts and requests appear before the next
     * lookup.
     */
    private fun tap(view: View) {
        view.performClick()
        driver.run()
    }

    /**
     * Fails with the texts then on screen, so a missing label shows what was there instead.
     */
    private fun text(text: String): View = driver.find<View> { it is TextView && it.isShown && it.text.toString() == text } ?: error("no \"$text\" in ${driver.texts()}")

    @Test
    fun myPassChannelsAreListedEditedWithTheirTitleRequiredAndPublished() {
        // One channel is unissued with content (amberCount 3) and the other is issued with 12 sold
        // at 9.9; the list must show the second as "已售 12 · ￥9.9".
        driver.backend.put("/v1/special/userSpecialList", listOf(
            mapOf("specialId" to "S1", "name" to "Night Pass", "issueFlag" to "false", "amberCount" to "3", "hidden" to "false"),
            mapOf("specialId" to "S2", "name" to "Day Pass", "issueFlag" to "true", "soldCount" to "12", "syncCurrentPrice" to "9.9")))
        // viewing_usable_accumulate 120 must show formatted as "￥120.00".
        driver.backend.put("/coin/user/getUserAccount", mapOf("subCount" to "7", "specialCount" to "2", "viewing_usable_accumulate" to "120"))
        driver.backend.put("/userAccount/getUserInfo", mapOf("realname_status" to "3"))
        driver.backend.put("/user/getuserinfo", mapOf("nickname" to "Ada", "profile_str" to "Singer", "wechat_unionid" to "u1"))
        driver.backend.put("/v1/special/userSpecial", mapOf("title" to "Night Pass", "img" to "{base}files/cover.jpg", "description" to "Songs", "tagList" to listOf("pop")))
        driver.backend.put("/v1/special/editCVSpecial", true)
        driver.backend.put("/amber/v4/setAmberCard", true)
        // The page is a tab of the other generation's creator home page; here it is shown over the page on screen.
        val host = driver.activity as AppCompatActivity
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, PassCreateFragment()).commitNow()
        driver.until { driver.texts().containsAll(listOf("Day Pass", "Ada", "￥120.00")) }
        // One more run lets the rest of the list render before all texts are checked together.
        driver.run()
        assertTrue(driver.texts().containsAll(listOf("Night Pass", "Day Pass", "已售 12 · ￥9.9", "7", "2", "￥120.00")))
        // The list is asked for user 10001.
        assertEquals("10001", driver.backend.requests("/v1/special/userSpecialList").last().param("userId"))

        // The create card opens the form; without a title it is refused and nothing is sent.
        tap(driver.find<View> { it is TextView && it.id == R.id.tv_create_or_share && it.text.toString() == "创建PASS" }!!)
        val create = driver.find<View> { it.id == R.id.btn_create && it.isShown }!!
        // Walks up the parents from the create button to the first popup view, which is the form
        // holding the title, intro and cover fields.
        val form = generateSequence(create) { it.parent as? View }.first { it is com.lxj.xpopup.core.BasePopupView }
        driver.assertOnScreen(form.findViewById(R.id.et_title), form.findViewById(R.id.et_intro), form.findViewById(R.id.iv_cover), create)
        tap(create)
        assertEquals("请完善PASS名称！", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.backend.requests("/v1/special/addCVSpecial").isEmpty())

        // Editing a PASS loads it; its new title is saved, and the list is asked again.
        host.onBackPressedDispatcher.onBackPressed()
        driver.run()
        // The list request count before the edit; a higher count afterwards shows the list was
        // asked again.
        val asked = driver.backend.requests("/v1/special/userSpecialList").size
        tap(driver.find<View> { it.id == R.id.tv_edit && it.isShown }!!)
        // The title field is looked up on each call, because the edit form is a different popup
        // from the create form.
        val title = { driver.find<EditText> { it.id == R.id.et_title && it.isShown }!! }
        driver.until { title().text.toString() == "Night Pass" }
        // Clearing the loaded title must give the same refusal as in the create form.
        title().setText("")
        tap(driver.find<View> { it.id == R.id.btn_create && it.isShown }!!)
        assertEquals("请完善PASS名称！", ShadowToast.getTextOfLatestToast())
        title().setText("Night Pass II")
        tap(driver.find<View> { it.id == R.id.btn_create && it.isShown }!!)
        driver.until { driver.backend.requests("/v1/special/editCVSpecial").isNotEmpty() }
        val saved = driver.backend.requests("/v1/special/editCVSpecial").single()
        // The edit of the first channel is saved with its id S1 and the new title.
        assertEquals("S1", saved.param("specialId"))
        assertEquals("Night Pass II", saved.param("title"))
        driver.until { driver.backend.requests("/v1/special/userSpecialList").size > asked }

        // An unissued PASS with content is issued after its confirmation.
        tap(driver.find<View> { it is TextView && it.id == R.id.tv_create_or_share && it.text.toString() == "发行" }!!)
        // Issuing goes through a confirmation dialog, and only then is setAmberCard sent for S1.
        tap(text("确认"))
        driver.until { driver.backend.requests("/amber/v4/setAmberCard").isNotEmpty() }
        assertEquals("S1", driver.backend.requests("/amber/v4/setAmberCard").single().param("specialId"))
        driver.until { ShadowToast.getTextOfLatestToast() == "发行成功！" }
    }
}
