/*
 * Drives an album's group chat through AppDriver against canned backend answers. openChat seeds
 * the two-post list and the member's muted-status map, logs in, launches to the home page and only
 * then opens BBSChatActivity for group g-8. It then waits for a post's text before returning. Each
 * test changes only the muted-status map, then checks what the chat shows, what it sends and where
 * taps lead.
 */
package com.elrevex.bbsmodule

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.elrevex.bbsmodule.view.chat.BBSChatActivity
import com.syrovio.amber.AppDriver
import com.syrovio.amber.art_amber_app.view.HomePageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An album's group chat (BBS), started by its class after a saved log-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class BBSChatJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * Builds one post the way the list endpoint returns it. The user id is derived from the post
     * id, so p1 belongs to u-p1. likeCount arrives as a string.
     */
    private fun post(id: String, name: String, text: String, likes: String) = mapOf("id" to id, "userId" to "u-$id",
        "userInfo" to mapOf("nickname" to name), "text" to text, "auditStatus" to "1", "categoryType" to "0",
        "likeCount" to likes, "likeFlag" to "false", "picList" to emptyList<String>(), "createTimestamp" to 1700000000000L)

    private fun openChat(settings: Map<String, Any>) {
        driver.backend.put("/v1/bbs/list", mapOf("totalPage" to 1, "data" to listOf(post("p1", "阿琳", "新专辑什么时候出？", "2"),
            post("p2", "小周", "第三首太好听了", "0"))))
        driver.backend.put("/group/getUserMutedStatus", settings)
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is HomePageActivity }
        driver.open(Intent(driver.app, BBSChatActivity::class.java).putExtra("groupID", "g-8").putExtra("groupName", "《夏夜》粉丝群"))
        // Waiting on a post's text means the list answer has been drawn before any test reads the
        // screen.
        driver.until { "第三首太好听了" in driver.texts() }
    }

    @Test
    fun readTheGroupsPostsAndLikeOne() {
        openChat(mapOf("isCreator" to false, "muted" to false, "groupMuted" to false))
        assertTrue(driver.texts().containsAll(listOf("《夏夜》粉丝群", "阿琳", "新专辑什么时候出？", "请文明发帖~")))
        // Opening the chat reports the group as read: the first /group/setReadMsg request must
        // carry the id passed as the groupID extra.
        assertEquals("g-8", driver.backend.requests("/group/setReadMsg").first().param("groupId"))

        // the first post (the list runs from the bottom up) gets a like
        val row = driver.find<View> { it.id == R.id.btn_love && (it.parent.parent as View).findViewById<TextView>(R.id.tv_love_count).text == "2" }!!
        row.performClick()
        driver.until { "3" in driver.texts() }
        // single() also checks that exactly one toggle request was sent. It carries bbsId p1 and
        // type "0", sent while likeFlag started false.
        val like = driver.backend.requests("/v1/bbs//toggleLike").single()
        assertEquals("p1", like.param("bbsId"))
        assertEquals("0", like.param("type"))

        // a tap on a short post's text opens that post
        driver.touch(driver.find<View> { it is TextView && it.text.toString() == "第三首太好听了" }!!)
        driver.until { driver.activity!!.javaClass.simpleName == "BBSDynamicDetailActivity" }
        assertEquals("p2", driver.activity!!.intent.getStringExtra("dynamicID"))
    }

    @Test
    fun aGroupMutedForAllTakesTheInputAway() {
        openChat(mapOf("isCreator" to false, "muted" to false, "groupMuted" to true))
        // groupMuted true is enough, even with muted false, to show the all-members notice and
        // disable the message input.
        driver.until { "全员禁止发帖和评论" in driver.texts() }
        assertFalse(driver.activity!!.findViewById<View>(R.id.edit_message).isEnabled)
    }

    @Test
    fun theCreatorsMemberDialogClosesWhenTheMembersNameIsTapped() {
        openChat(mapOf("isCreator" to true, "muted" to false, "groupMuted" to false, "nickname" to "小周"))
        val chat = driver.activity as BBSChatActivity
        driver.find<View> { it.id == R.id.item_user_img && (it.parent as View).findViewById<TextView>(R.id.item_user_name).text == "小周" }!!.performClick()
        // The dialog is read from the activity's fansSettingDialog field, so the test waits for it
        // to exist and be showing before tapping the nickname inside it.
        driver.until { chat.fansSettingDialog?.isShow == true }
        chat.fansSettingDialog!!.findViewById<View>(R.id.nickname_tv).performClick()
        assertFalse(chat.fansSettingDialog!!.isShow)
    }
}
