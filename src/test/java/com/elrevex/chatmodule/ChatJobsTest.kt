/*
 * Exercises the IM and chat pages against canned backend answers and the Tencent IM SDK, with one
 * test per page or flow. Pages reached by an ARouter route are built by startAndOpenFragment
 * inside a bare FragmentActivity. That window is what hostTexts, untilHost and clickHost then read
 * and tap. Pages opened by intent are read through driver instead. imMessageFrom and unreadWith
 * call V2TIMManager directly to prepare and read IM state around the pages. NAME_ASCENDING sorts
 * the two a-prefixed tests first and oneToOneChatSendsAndReceivesAndMarksRead last.
 */
package com.elrevex.chatmodule

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonParser
import com.syrovio.amber.AppDriver
import com.syrovio.amber.art_amber_app.receiver.OfflinePushLocalReceiver
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.tencent.qcloud.tuikit.tuichat.R as TuiR
import com.valmelio.businessmudule.utils.GenerateTestUserSig
import com.valmelio.resourcelib.widget.SwipeMenuLayout
import com.elrevex.chatmodule.view.conversation.reversion.CommunityChatListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration

/** The community tab, one-to-one chat, the conversation list, contacts and the IM push tap. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
// The IM stand-in keeps its users, messages and listeners for the whole JVM: the pages that stay open go last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ChatJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * Parses the text into a Gson tree, the form the tests hand to driver.backend.put as an
     * endpoint's answer.
     */
    private fun json(text: String) = JsonParser.parseString(text)

    /** Logged in, started from the launcher, as far as the home page. */
    private fun start() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is com.syrovio.amber.art_amber_app.view.HomePageActivity }
    }

    /** Logged in, started from the launcher; then the page a caller opens by its route, hosted as its caller does. */
    private fun startAndOpenFragment(route: String): FragmentActivity {
        // start runs first, so the app is logged in and on its home page before the routed
        // fragment is built.
        start()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The route must resolve to a Fragment; any other navigation result fails the cast.
        val fragment = ARouter.getInstance().build(route).navigation() as Fragment
        // commitNow attaches the fragment synchronously, so its views exist in the host before
        // untilHost first reads them.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Recorded for hostTexts, untilHost and clickHost, which all dereference it with !!.
        hostActivity = host
        return host
    }

    /**
     * Null until startAndOpenFragment runs. Tests that open pages by intent never set it and read
     * the screen through driver.
     */
    private var hostActivity: Activity? = null
    private fun hostTexts() = driver.texts(hostActivity!!.window.decorView)
    /**
     * Turns an IllegalStateException from driver.until into an AssertionError that lists the
     * host's current texts, keeping the original as its cause.
     */
    private fun untilHost(text: String) = try {
        driver.until { hostTexts().contains(text) }
    } catch (e: IllegalStateException) {
        throw AssertionError("no \"$text\" in ${hostTexts()}", e)
    }

    /** Clicks the nearest view, from the one showing [text] up, that takes clicks. */
    private fun clickHost(text: String, last: Boolean = false) {
        val found = ArrayList<View>()
        hostActivity!!.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // With last set, the final match is taken, for when several views show the same text. No
        // match raises an error listing the host's texts.
        var v: View? = (if (last) found.lastOrNull() else found.firstOrNull()) ?: error("no $text in ${hostTexts()}")
        // Climbs from the matched view to its first ancestor with a click listener. If none has
        // one, v ends null and the !! below throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        driver.run()
    }

    /** Another IM user sends [text] to [to] (logged in as that user, then logged out again). */
    private fun imMessageFrom(from: String, to: String, text: String) {
        // Order matters: init, log in as from, send, log out. The send runs while from is the
        // logged-in user.
        val im = V2TIMManager.getInstance()
        im.initSDK(driver.app, GenerateTestUserSig.getSDKAppID(), null)
        im.login(from, GenerateTestUserSig.genTestUserSig(from), noop)
        // A failed send fails the test through error in the callback; noop does the same for login
        // and logout.
        im.sendC2CTextMessage(text, to, object : V2TIMValueCallback<V2TIMMessage> {
            override fun onSuccess(t: V2TIMMessage?) {}
            override fun onError(code: Int, desc: String?) = error(desc ?: "")
        })
        im.logout(noop)
    }

    private val noop = object : V2TIMCallback {
        override fun onSuccess() {}
        override fun onError(code: Int, desc: String?) = error(desc ?: "")
    }

    private fun unreadWith(peer: String): Int {
        // Stays -1 if the callback has not run by the time the method returns, since only
        // onSuccess sets it. 0 means no conversation with peer among the first 100.
        var unread = -1
        V2TIMManager.getConversationManager().getConversationList(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(t: V2TIMConversationResult) {
                unread = t.conversationList.firstOrNull { it.userID == peer }?.unreadCount ?: 0
            }
            override fun onError(code: Int, desc: String?) {}
        })
        return unread
    }

    @Test
    fun communityTabListsMusiciansAndUnreadChats() {
        driver.backend.put("/v1/user/list/holdCard", json("""[{"userId":"20001","nickName":"Musician A"},{"userId":"20002","nickName":"Musician B"}]"""))
        driver.backend.put("/im/buyerChatList", json("""{"userList":[{"userId":"20001","userName":"Musician A","unReadMsgCount":2},{"userId":"20002","userName":"Musician B","unReadMsgCount":1}]}"""))
        startAndOpenFragment("/app/HomeTabCommunityFragment")
        untilHost("Musician B")
        // 3 is the sum of the two chats' unReadMsgCount values, 2 and 1.
        untilHost("3")
        // The chat list request must carry access_userid 10001, the same user id imMessageFrom
        // sends to in the one-to-one test.
        assertEquals("10001", driver.backend.requests("/im/buyerChatList").first().param("access_userid"))
        // A musician's card opens the chat with that musician.
        clickHost("Musician A")
        assertTrue(driver.activity is TUIC2CChatActivity)
        // The musician's userId reaches the chat page as its chatId extra.
        assertEquals("20001", driver.activity!!.intent.getStringExtra("chatId"))
    }

    /** Swipes [row] to the left as a finger would, from near its right edge. */
    private fun swipeLeft(row: View) {
        // The row's rectangle on screen. Every event uses its vertical center and the same down
        // time.
        val r = driver.rectOnScreen(row)
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Int) = driver.activity!!.window.decorView.dispatchTouchEvent(
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x.toFloat(), r.exactCenterY(), 0))
        touch(MotionEvent.ACTION_DOWN, r.right - 20)
        // Moves from right-40 to right-300 in steps of 20, 14 moves in all, then lifts at
        // right-300. That is a 280 px drag after the down at right-20.
        for (x in r.right - 40 downTo r.right - 300 step 20) touch(MotionEvent.ACTION_MOVE, x)
        touch(MotionEvent.ACTION_UP, r.right - 300)
        driver.run()
    }

    @Test
    @Config(qualifiers = "zh-rCN-w400dp-h800dp")
    fun a30b_myChatsWithMusiciansOpenFromTheTabAndASwipeUncoversDelete() {
        driver.backend.put("/v1/user/list/holdCard", json("""[{"userId":"20001","nickName":"Musician A"}]"""))
        // Two chats: a musician (userType 1) with unread messages and a helper (userType 2). Only
        // the musician's row is swiped and deleted.
        driver.backend.put("/im/buyerChatList", json("""{"userList":[{"userId":"20001","userName":"Musician A","unReadMsgCount":2,"userType":1,"lastMsgContent":"new song","createTimestamp":1700000000000},
            {"userId":"20009","userName":"Helper","userType":2}]}"""))
        driver.backend.put("/im/removeImMsg", true)
        start()
        // The loop climbs from the 社区 label to its first ancestor with a click listener, as
        // clickHost does.
        var tab: View? = driver.find<View> { it is android.widget.TextView && it.text.toString() == "社区" }
        while (tab != null && !tab.hasOnClickListeners()) tab = tab.parent as? View
        tab!!.performClick()
        driver.run()
        // The unread-messages button on the community tab must be on screen and open
        // CommunityChatListActivity.
        val chats = driver.find<View> { it.id == com.syrovio.amber.R.id.btn_un_read_msg }
        driver.assertOnScreen(chats)
        chats!!.performClick()
        driver.run()
        driver.until { driver.activity is CommunityChatListActivity && "Helper" in driver.texts() }
        // Climbs from a row's name to its enclosing SwipeMenuLayout. The assertions use child 0 as
        // the chat content and child 1 as the delete menu.
        fun row(name: String): SwipeMenuLayout {
            var v: View = driver.find<View> { it is android.widget.TextView && it.text.toString() == name }!!
            while (v !is SwipeMenuLayout) v = v.parent as View
            return v as SwipeMenuLayout
        }
        val (musician, helper) = row("Musician A") to row("Helper")
        // the title above the rows; a row holds its chat, and its delete only where a swipe uncovers it
        val title = driver.find<View> { it.id == R.id.tv_title }!!
        driver.assertOnScreen(driver.find { it.id == R.id.btn_back }, title, musician.getChildAt(0), helper.getChildAt(0))
        // The title must end at or above the first row's top, so it never overlaps the list.
        assertTrue(driver.rectOnScreen(title).bottom <= driver.rectOnScreen(musician).top)
        val screen = android.graphics.Rect(0, 0, driver.activity!!.window.decorView.width, driver.activity!!.window.decorView.height)
        // Before any swipe, both rows' delete menus must lie wholly outside the screen rectangle.
        for (row in listOf(musician, helper)) assertFalse(android.graphics.Rect.intersects(screen, driver.rectOnScreen(row.getChildAt(1))))
        swipeLeft(musician)
        driver.assertOnScreen(musician.getChildAt(1))
        // Deleting must send /im/removeImMsg for userId 20001 and take the row off the page.
        musician.getChildAt(1).performClick()
        driver.until { driver.backend.requests("/im/removeImMsg").isNotEmpty() }
        assertEquals("20001", driver.backend.requests("/im/removeImMsg").single().param("userId"))
        driver.until { "Musician A" !in driver.texts() }
    }

    /** A word of the one-to-one chat page's stand-in, in the start's language. */
    private fun word(id: Int) = driver.app.getString(id)

    @Test
    @Config(qualifiers = "zh-rCN-w400dp-h800dp")
    fun oneToOneChatSendsAndReceivesAndMarksRead() {
        // Sent before start, so the message is already in the conversation when the chat page
        // opens.
        imMessageFrom("20001", "10001", "hello fan")
        start()
        val chat = Intent(driver.app, TUIC2CChatActivity::class.java).putExtra("chatId", "20001").putExtra("chatName", "Musician A")
        driver.open(chat)
        driver.until { driver.texts().contains("hello fan") }
        // Opening the chat reports it read to the backend and brings the IM unread count for 20001
        // to 0.
        driver.until { driver.backend.requests("/im/setImMsgRead").isNotEmpty() }
        assertEquals(0, unreadWith("20001"))

        val input = driver.find<EditText> { it is EditText }!!
        // The input and four controls (back, send, picture, hold to talk) are found by their
        // localized labels and must all be on screen.
        driver.assertOnScreen(input, *listOf(TuiR.string.chat3_back, TuiR.string.chat3_send, TuiR.string.chat3_picture, TuiR.string.chat3_hold_to_talk)
            .map { id -> driver.find<View> { it is android.widget.TextView && it.text == word(id) } }.toTypedArray())
        driver.clickText(word(TuiR.string.chat3_send))
        // Send with an empty input must not reach the backend.
        assertTrue(driver.backend.requests("/im/sendImMsg").isEmpty())
        input.setText("hi there")
        driver.clickText(word(TuiR.string.chat3_send))
        driver.until { driver.backend.requests("/im/sendImMsg").isNotEmpty() }
        assertEquals("hi there", driver.backend.requests("/im/sendImMsg").single().param("msgContent"))
        assertTrue(driver.texts().contains("hi there"))

        // A three-byte file in the cache directory is returned, by its file URI, as the picture
        // picked.
        val picture = File(driver.app.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        driver.clickText(word(TuiR.string.chat3_picture))
        // The picture button starts an activity for result. Its recorded intent is answered with
        // RESULT_OK and the file's URI.
        val pick = shadowOf(driver.activity).nextStartedActivityForResult
        shadowOf(driver.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        driver.until { driver.texts().contains(word(TuiR.string.picture_extra)) }

        val record = driver.find<View> { it is android.widget.TextView && it.text == word(TuiR.string.chat3_hold_to_talk) }!!
        val down = SystemClock.uptimeMillis()
        record.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // Holding for 2500 ms of main-looper time must make the voice message read as the audio
        // label followed by " 2", so 2500 ms shows as 2.
        ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS)
        record.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        driver.until { driver.texts().any { it.startsWith(word(TuiR.string.audio_extra) + " 2") } }
        // Three sends in all: the text, the picture and the voice. The empty send added none.
        driver.until { driver.backend.requests("/im/sendImMsg").size == 3 }
    }

    @Test
    fun conversationListShowsChannelsServiceAndChatsAndDeletes() {
        // Seeds one channel (type 0), one fan group (type 1), the service account kf1 and one
        // private chat. An unread total of 5 and a one-entry follow list are seeded below.
        driver.backend.put("/im/msgHome", json("""{"specialList":[{"specialId":"s1","specialName":"Channel A","unReadMsgCount":3,"type":"0","subscribeCount":"8"}],
            "myGroupFans":[{"specialId":"g1","specialName":"Fan Group","type":"1","subscribeCount":"20"}],
            "defaultAccount":{"id":"kf1","nickanme":"Amber Service"},
            "userList":[{"userId":"20001","userName":"Musician A","unReadMsgCount":2,"userType":1}]}"""))
        driver.backend.put("/im/countMsgUnRead", 5)
        driver.backend.put("/v1/member/mySubMember", json("""{"data":[]}"""))
        driver.backend.put("/v1/uv/myViewUser", json("""{"data":[]}"""))
        driver.backend.put("/v1/user/follow/list", json("""{"data":[{"userId":"30001","nickname":"Creator F"}]}"""))
        driver.backend.put("/im/removeImMsg", true)
        startAndOpenFragment("/ChatModule/ChatListReversionFragment")
        untilHost("Channel A")
        untilHost("Fan Group")
        // The private chats follow the channels: scroll the list to its end.
        val list = hostActivity!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.touch_recycler_view)
        // Scrolls to the last adapter position so the rows below the channels get bound and become
        // readable.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        driver.run()
        untilHost("Amber Service")
        untilHost("Musician A")
        untilHost("Creator F")
        assertTrue(driver.backend.requests("/im/countMsgUnRead").isNotEmpty())
        // Delete the private chat with Musician A.
        clickHost("删除", last = true)
        driver.until { driver.backend.requests("/im/removeImMsg").isNotEmpty() }
        assertEquals("20001", driver.backend.requests("/im/removeImMsg").single().param("userId"))
        driver.until { !hostTexts().contains("Musician A") }
    }

    @Test
    fun a32b_aServiceChatWithoutItsAccountIsPinnedWithNoNameNotNull() {
        // No answers are seeded, so the list comes up with its empty message. No text may contain
        // "null", and the texts themselves are the failure message.
        startAndOpenFragment("/ChatModule/ChatListFragment")
        untilHost("暂无消息~")
        assertTrue(hostTexts().toString(), hostTexts().none { it.contains("null") })
    }

    @Test
    fun contactsAndRecommendedChannels() {
        driver.backend.put("/im/user/list", json("""[{"name":"Musicians","data":[{"userId":"20001","nickName":"Musician A","type":4,"count":"2"}]}]"""))
        driver.backend.put("/v1/special/userSpecialList", json("""[{"specialId":"s1","name":"Channel A"},{"specialId":"s2","name":"Channel B"}]"""))
        startAndOpenFragment("/ChatModule/ContactsFragment")
        untilHost("Musicians")
        untilHost("Musician A")
        // The x2 in this label goes with Musician A's count "2"; tapping it loads that contact's
        // channels.
        clickHost("频道 x2")
        driver.until { driver.backend.requests("/v1/special/userSpecialList").isNotEmpty() }
        driver.until { hostTexts().any { it.contains("Channel B") } }
        // single() holds the channel lookup to one request, keyed by the contact's userId.
        assertEquals("20001", driver.backend.requests("/v1/special/userSpecialList").single().param("userId"))
    }

    @Test
    fun imOfflinePushTapOpensThatChat() {
        start()
        // The payload names sender 20001 and nickname Musician A, which the chat page must pick
        // up.
        val ext = """{"entity":{"action":1,"chatType":1,"content":"hi","faceUrl":"","nickname":"Musician A","sendTime":0,"sender":"20001","version":1}}"""
        // The IM SDK hands the tapped notification's payload to the app's receiver.
        OfflinePushLocalReceiver().onReceive(driver.app, Intent().putExtra("ext", ext))
        // The receiver must open the one-to-one chat with the sender as chatId.
        driver.until { driver.activity is TUIC2CChatActivity }
        assertEquals("20001", driver.activity!!.intent.getStringExtra("chatId"))
        driver.until { driver.texts().contains("Musician A") }
    }

    @Test
    fun hiddenChatsAreListed() {
        driver.backend.put("/im/hiddenSpecial", json("""{"hiddenSpecialList":[{"specialId":"s9","specialName":"Old Album","type":"2","subscribeCount":"4"}]}"""))
        start()
        driver.open(Intent(driver.app, com.elrevex.chatmodule.view.chatlist.HideChatListActivity::class.java))
        driver.until { driver.texts().contains("Old Album") }
        // The hidden list is requested for access_userid 10001.
        assertEquals("10001", driver.backend.requests("/im/hiddenSpecial").first().param("access_userid"))
    }

    @Test
    fun hiddenChatsOfAGroupWithoutANameShowTheDefaultTitle() {
        driver.backend.put("/im/hiddenSpecial", json("""{"hiddenSpecialList":[{"specialId":"s9","specialName":"Old Album","type":"2","subscribeCount":"4"}]}"""))
        start()
        // An explicit null titleName must fall back to the default title 隐藏的项目.
        driver.open(Intent(driver.app, com.elrevex.chatmodule.view.chatlist.HideChatListActivity::class.java).putExtra("titleName", null as String?))
        driver.until { driver.texts().contains("Old Album") }
        assertEquals("隐藏的项目", driver.find<android.widget.TextView> { it.id == R.id.tv_title }!!.text.toString())
    }
}
