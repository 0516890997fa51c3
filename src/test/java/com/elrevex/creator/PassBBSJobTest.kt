/*
 * Runs the PASS chat room fragment inside a generic fragment host activity after logging in. The
 * backend answers the message list, the pinned list, the room status and a member's status. One
 * test checks that both lists and the status text show, and that text typed into the input dialog
 * is sent with the room id. Another saves and restores the host while the input dialog is open and
 * expects the dialog back. The third long-presses a member's message, checks the status request
 * and the menu label, then mutes the member. With no shared setup, each test sets its backend
 * answers before logging in.
 */
package com.elrevex.creator

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.elrevex.ambermodule.FragmentHostActivity
import com.elrevex.creator.view.bbs.PassBBSFragment
import com.google.gson.JsonParser
import com.syrovio.amber.AppDriver
import com.valmelio.creator.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A pass's chat room on the creator's side (a tab of the other generation's pass page, hosted here): its messages, pinned ones and status; the creator posts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class PassBBSJobTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun theCreatorSeesTheRoomAndPostsToIt() {
        // The message list is given as a parsed JSON tree: one page holding a single message from
        // user 20002.
        driver.backend.put("/chatRoom/msgList", JsonParser.parseString("""{"totalPage":1,"list":[{"id":"m1","userId":"20002","userName":"Fan","msgType":1,"content":"first!"}]}"""))
        driver.backend.put("/chatRoom/msgTopList", JsonParser.parseString("""[{"id":"m0","userId":"10001","userName":"Tester","msgType":1,"content":"welcome"}]"""))
        // Room status "1" is expected to show as the status text checked below.
        driver.backend.put("/chatRoom/getRoomStatus", mapOf("status" to "1"))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is com.syrovio.amber.art_amber_app.view.HomePageActivity }
        // The host intent carries the fragment class and its arguments as pairs, here the room id
        // s9 and its name.
        driver.open(FragmentHostActivity.intent(driver.app, PassBBSFragment::class.java, "specialId" to "s9", "specialName" to "Night Pass"))
        driver.until { driver.texts().containsAll(listOf("first!", "welcome", "仅粉丝")) }
        // Exactly one message-list request is expected, for room s9, page 1.
        assertEquals("s9", driver.backend.requests("/chatRoom/msgList").single().param("specialId"))
        assertEquals("1", driver.backend.requests("/chatRoom/msgList").single().param("pageNum"))

        // The send button opens the input as a dialog fragment in the chat fragment's child
        // fragment manager, which is where the test looks for it.
        driver.find<TextView> { it.id == R.id.btn_send_text }!!.performClick()
        driver.run()
        val fragment = (driver.activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<PassBBSFragment>().single()
        val input = fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        input.requireView().findViewById<EditText>(com.elrevex.chatmodule.R.id.chat_message_input).setText("see you tonight")
        input.requireView().findViewById<TextView>(com.elrevex.chatmodule.R.id.btn_send).performClick()
        driver.until { driver.backend.requests("/chatRoom/sendMsg").isNotEmpty() }
        // The message is sent once, with the room id, the typed content and msgType 1.
        val sent = driver.backend.requests("/chatRoom/sendMsg").single()
        assertEquals("s9", sent.param("specialId"))
        assertEquals("see you tonight", sent.param("content"))
        assertEquals("1", sent.param("msgType"))
        driver.until { ShadowToast.getTextOfLatestToast() == "发送成功！" }
        // After the success toast the dialog must be gone or hidden.
        assertTrue(input.dialog == null || !input.dialog!!.isShowing)
    }

    @Test
    fun theOpenInputComesBackWhenThePageIsRecreated() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is com.syrovio.amber.art_amber_app.view.HomePageActivity }
        driver.open(FragmentHostActivity.intent(driver.app, PassBBSFragment::class.java, "specialId" to "s9"))
        driver.find<TextView> { it.id == R.id.btn_send_text }!!.performClick()
        driver.run()
        // the screen turns while the input is open: the page is made again from its saved state
        val state = android.os.Bundle()
        // The current activity's state is saved into a bundle, and a new host is built from the
        // same intent and that bundle. This is the same path a rotation takes.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(driver.activity!!, state)
        val again = org.robolectric.Robolectric.buildActivity(FragmentHostActivity::class.java, driver.activity!!.intent).setup(state).get()
        driver.run()
        // The restored host's fragment manager holds the chat fragment again; its child manager
        // must hold the input dialog, with a view.
        val fragment = again.supportFragmentManager.fragments.filterIsInstance<PassBBSFragment>().first()
        val input = fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertTrue(input.requireView().findViewById<EditText>(com.elrevex.chatmodule.R.id.chat_message_input) != null)
    }

    @Test
    fun aMembersRowMenuFollowsTheirStateAndMutesThem() {
        driver.backend.put("/chatRoom/msgList", JsonParser.parseString("""{"totalPage":1,"list":[{"id":"m1","userId":"20002","userName":"Fan","msgType":1,"content":"spam"}]}"""))
        // The member is neither pinned nor muted, so the menu must offer muting.
        driver.backend.put("/chatRoom/userMessageStatus", mapOf("isTop" to false, "isMuted" to false))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is com.syrovio.amber.art_amber_app.view.HomePageActivity }
        driver.open(FragmentHostActivity.intent(driver.app, PassBBSFragment::class.java, "specialId" to "s9"))
        driver.until { driver.texts().contains("spam") }

        // A long press on the message row asks for that member's status and then shows a popup
        // menu.
        driver.find<android.view.View> { it.id == R.id.item_msg_layout }!!.performLongClick()
        driver.until { org.robolectric.Shadows.shadowOf(driver.app).latestPopupWindow?.isShowing == true }
        // The status request names the message's sender 20002 and the message id m1.
        val status = driver.backend.requests("/chatRoom/userMessageStatus").single()
        assertEquals("20002", status.param("userId"))
        assertEquals("m1", status.param("id"))
        val menu = org.robolectric.Shadows.shadowOf(driver.app).latestPopupWindow!!.contentView
        assertEquals("禁言", menu.findViewById<TextView>(R.id.tv_prohibit).text.toString())
        // Muting sends userMuted for that user in room s9 and ends with the muted toast.
        menu.findViewById<android.view.View>(R.id.btn_private_prohibit).performClick()
        driver.until { driver.backend.requests("/chatRoom/userMuted").isNotEmpty() }
        assertEquals("20002", driver.backend.requests("/chatRoom/userMuted").single().param("userId"))
        assertEquals("s9", driver.backend.requests("/chatRoom/userMuted").single().param("specialId"))
        driver.until { ShadowToast.getTextOfLatestToast() == "已禁言" }
    }
}
