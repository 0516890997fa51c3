/*
 * Tests the auto-reply page for subscribers, reached through the tiers page's reply button. A
 * shared helper puts a one-reply list answer, logs in, opens the tiers page, waits for the reply
 * page and its listed reply, and returns the chat input view. Each test puts its own create or
 * remove answer before calling the helper. One test types a reply, sends it, checks the create
 * request's parameters and waits for the reply to show. The other deletes the listed reply after a
 * confirm dialog.
 */
package com.elrevex.minemodule

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.elrevex.chatmodule.widget.ChatInputView
import com.elrevex.minemodule.view.subscribe.SubscribeDetailActivity
import com.elrevex.minemodule.view.subscribe.SubscribeReplayActivity
import com.google.gson.JsonParser
import com.syrovio.amber.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The subscription's auto-replies, opened from the tiers page: listed, one added, one deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class SubscribeReplayJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /** Logged in, started, the tiers page, then its auto-reply button. */
    private fun openReplies(): ChatInputView {
        // The list answer is given as parsed JSON; its one reply has id "m1", which the delete
        // test expects to be sent back.
        driver.backend.put("/msgConfig/getList", JsonParser.parseString("""{"subscribes":[{"id":"m1","msgType":1,"content":"Thanks for subscribing"}]}"""))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        driver.open(Intent(driver.app, SubscribeDetailActivity::class.java))
        driver.activity!!.findViewById<View>(R.id.tv_replay).performClick()
        driver.until { driver.activity is SubscribeReplayActivity }
        driver.until { "Thanks for subscribing" in driver.texts() }
        // The list is asked for with isSub "1", the same flag the create request must carry.
        assertEquals("1", driver.backend.requests("/msgConfig/getList").last().param("isSub"))
        return driver.activity!!.findViewById(R.id.second_chat_input_view)
    }

    @Test
    fun aReplyToSubscribersIsAddedAndShown() {
        driver.backend.put("/msgConfig/create", "m2")
        // The create answer is put before this call, so it is ready when send is tapped. The text
        // box is then taken as the third child (index 2) of top_layout, and the cast fails if that
        // order changes.
        val input = openReplies()
        (input.findViewById<ViewGroup>(R.id.top_layout).getChildAt(2) as EditText).setText("New song on Friday")
        input.findViewById<View>(R.id.btn_send).performClick()
        driver.until { driver.backend.requests("/msgConfig/create").isNotEmpty() }
        val created = driver.backend.requests("/msgConfig/create").single()
        assertEquals("10001", created.param("specialId"))
        assertEquals("2", created.param("sendType"))
        assertEquals("1", created.param("msgType"))
        assertEquals("1", created.param("isSub"))
        assertEquals("New song on Friday", created.param("content"))
        driver.until { "New song on Friday" in driver.texts() }
    }

    @Test
    fun aReplyIsDeletedByItsIdOnceConfirmed() {
        driver.backend.put("/msgConfig/remove", true)
        val input = openReplies()
        input.findViewById<View>(R.id.item_delete).performClick()
        // run lets the confirm dialog appear before "确定" is clicked.
        driver.run()
        driver.clickText("确定")
        driver.until { driver.backend.requests("/msgConfig/remove").isNotEmpty() }
        assertEquals("m1", driver.backend.requests("/msgConfig/remove").single().param("id"))
        driver.until { "Thanks for subscribing" !in driver.texts() }
    }
}
