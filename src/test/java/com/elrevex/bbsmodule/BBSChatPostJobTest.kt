/*
 * Checks the round trip from the group chat to the posting page and back. The chat is opened for
 * group g-8 over a one-post list, and its post button must open BBSPostedActivity with the same
 * groupID. Publishing must send the text and groupId to /v1/bbs/add. The list answer is replaced
 * before publishing, so the chat's reload after the send finds the new post.
 */
package com.elrevex.bbsmodule

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.elrevex.bbsmodule.view.chat.BBSChatActivity
import com.elrevex.oldprojectmodule.view.bbs.send.BBSPostedActivity
import com.syrovio.amber.AppDriver
import com.syrovio.amber.art_amber_app.view.HomePageActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The group chat's 发帖 opens the program's posting page on the chat's own route; a post sent reloads the chat. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class BBSChatPostJobTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * Same post shape as the chat tests, with zero likes and one fixed author name.
     */
    private fun post(id: String, text: String) = mapOf("id" to id, "userId" to "u-$id", "userInfo" to mapOf("nickname" to "阿琳"),
        "text" to text, "auditStatus" to "1", "categoryType" to "0", "likeCount" to "0", "likeFlag" to "false",
        "picList" to emptyList<String>(), "createTimestamp" to 1700000000000L)

    @Test
    fun aPostSentFromTheGroupChatReloadsTheChat() {
        driver.backend.put("/v1/bbs/list", mapOf("totalPage" to 1, "data" to listOf(post("p1", "新专辑什么时候出？"))))
        driver.backend.put("/group/getUserMutedStatus", mapOf("isCreator" to false, "muted" to false, "groupMuted" to false))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is HomePageActivity }
        val chat = driver.open(Intent(driver.app, BBSChatActivity::class.java).putExtra("groupID", "g-8").putExtra("groupName", "《夏夜》粉丝群"))
        driver.until { "新专辑什么时候出？" in driver.texts() }

        chat.findViewById<View>(R.id.btn_posted).performClick()
        driver.run()
        driver.until { driver.activity is BBSPostedActivity }
        val posting = driver.activity!!
        assertEquals("g-8", posting.intent.getStringExtra("groupID"))
        driver.find<EditText> { it.id == com.elrevex.oldprojectmodule.R.id.input_view }!!.setText("今晚八点见")
        // This is set before the publish tap because the chat's reload after the send reads this
        // two-post list, with p2 first.
        driver.backend.put("/v1/bbs/list", mapOf("totalPage" to 1, "data" to listOf(post("p2", "今晚八点见"), post("p1", "新专辑什么时候出？"))))
        posting.findViewById<View>(com.elrevex.oldprojectmodule.R.id.btn_publish).performClick()
        driver.until { driver.backend.requests("/v1/bbs/add").isNotEmpty() }
        // single() also holds the send to one request. Its body is parsed as JSON to read text and
        // groupId.
        val sent = JSONObject(driver.backend.requests("/v1/bbs/add").single().body())
        assertEquals("今晚八点见" to "g-8", sent.getString("text") to sent.getString("groupId"))
        // === requires the very BBSChatActivity instance opened above to be back in front, not a
        // new one, and showing the new text.
        driver.until { driver.activity === chat && "今晚八点见" in driver.texts() }
    }
}
