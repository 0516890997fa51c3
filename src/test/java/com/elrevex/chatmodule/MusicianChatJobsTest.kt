/*
 * Drives the chat module's musician flows under Robolectric: bulk messages to a channel's fans,
 * channel and follow-based auto-replies in text and image, editing a text reply, a pass circle's
 * likes, mutes, settings and comments, the workbench tabs and chat search. Each test stubs backend
 * paths with canned JSON on its own AppDriver, logs in and launches to the home page, then opens a
 * screen by ARouter route or by hosting a fragment. It acts on the views and checks the parameters
 * of the requests the backend recorded. Stubs go in before the screen that loads them opens, and
 * driver.stop runs after every test.
 */
package com.elrevex.chatmodule

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.elrevex.chatmodule.view.group.SendMoreActivity
import com.elrevex.chatmodule.view.setting.AutoReplyMoreSettingActivity
import com.elrevex.chatmodule.view.setting.FocusOnReplySettingActivity
import com.elrevex.chatmodule.widget.ChatInputView
import com.tencent.qcloud.tuikit.tuichat.R as TuiR
import com.google.gson.JsonParser
import com.syrovio.amber.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A musician messages a channel's fans in bulk and sets the channel's and the follow-based auto-replies; runs a pass's fan circle. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class MusicianChatJobsTest {
    /**
     * JUnit builds a new test instance per test, so each test gets its own driver with its own
     * stubs and recorded requests.
     */
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * Parses the raw JSON into a Gson tree for the backend stubs that take structured data.
     */
    private fun json(text: String) = JsonParser.parseString(text)

    /**
     * Logs in before launching, so the launch lands on the home page; the tests wait for
     * HomePageActivity before opening anything else.
     */
    private fun start() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is com.syrovio.amber.art_amber_app.view.HomePageActivity }
    }

    /** Logged in, started; the chat list hosted as the community tab hosts it; a channel tapped there. */
    private fun openChannelFans() {
        // The message home returns one channel, id s1 named Channel A; the later userList stub
        // gives it two fans, 30001 and 30002.
        driver.backend.put("/im/msgHome", json("""{"specialList":[{"specialId":"s1","specialName":"Channel A","type":"0","subscribeCount":"2"}]}"""))
        // Empty lists for the other chat list sources keep Channel A the only row to match.
        driver.backend.put("/v1/member/mySubMember", json("""{"data":[]}"""))
        driver.backend.put("/v1/uv/myViewUser", json("""{"data":[]}"""))
        driver.backend.put("/v1/user/follow/list", json("""{"data":[]}"""))
        // All stubs are put before start, so the first loads after launch already see them.
        driver.backend.put("/special/im/userList", json("""{"data":[{"userId":"30001","userName":"Fan One","cardCount":"2"},{"userId":"30002","userName":"Fan Two","cardCount":"1"}]}"""))
        start()
        // A bare FragmentActivity hosts the route's fragment on its own, outside the app's home
        // page.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/ChatModule/ChatListReversionFragment").navigation() as Fragment
        // commitNow attaches the fragment synchronously, so its views exist before the text wait
        // below starts.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Reads the texts of the host's decor view, because the host was built by Robolectric and
        // need not be the driver's top activity.
        driver.until { driver.texts(host.window.decorView).contains("Channel A") }
        click(host, "Channel A")
        // Tapping the channel opens the bulk send page, and the second wait holds until the fan
        // list has loaded there.
        driver.until { driver.activity is SendMoreActivity }
        driver.until { driver.texts().contains("Fan Two") }
    }

    /** Clicks the nearest view, from the one showing [text] up, that takes clicks. */
    private fun click(activity: Activity, text: String) {
        // findViewsWithText matches by content, so the helper can tap list rows that carry no
        // fixed id.
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // Takes the first visible match; if none is shown it fails with every text on screen, to
        // show what was there instead.
        var v: View? = found.firstOrNull { it.isShown } ?: error("no $text in ${driver.texts(activity.window.decorView)}")
        // Walks up the parents because the matching text view is often not the one with the click
        // listener, as in a list row whose container handles the tap; if no ancestor has a
        // listener, v ends up null and the !! throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        // Lets the work queued by the click run before the caller checks the result.
        driver.run()
    }

    /** A word of TUIKit's input bar stand-in, in the start's language. */
    private fun word(id: Int) = driver.app.getString(id)

    /** Types [text] into a ChatInputView (an auto-reply list) and sends it with a finger on Send. */
    private fun addReply(input: ChatInputView, text: String) {
        // The EditText is taken as the third child, index 2, of the input view's top_layout.
        input.findViewById<View>(R.id.top_layout).let { (it as android.view.ViewGroup).getChildAt(2) as EditText }.setText(text)
        // driver.touch sends a touch to Send instead of calling performClick, so the button's
        // touch handling runs too.
        driver.touch(input.findViewById(R.id.btn_send))
    }

    @Test
    fun bulkMessageGoesToTheSelectedFans() {
        driver.backend.put("/im/batchSendMsg", true)
        openChannelFans()
        // The first EditText on the bulk send page is its message input.
        val input = driver.find<EditText> { it is EditText }!!
        // Nobody selected: nothing is sent.
        input.setText("new song out")
        // With no fan selected, tapping Send must produce no request.
        driver.clickText(word(TuiR.string.chat3_send))
        driver.run()
        assertTrue(driver.backend.requests("/im/batchSendMsg").isEmpty())

        driver.clickText(word(TuiR.string.chat3_select_all))
        // The select-all label turning into deselect-all shows that the selection took effect
        // before anything is sent.
        driver.until { driver.texts().contains(word(TuiR.string.chat3_deselect_all)) }
        // The text is set again before the second send, so the content sent does not depend on
        // what the first attempt left in the input.
        input.setText("new song out")
        driver.clickText(word(TuiR.string.chat3_send))
        driver.until { driver.backend.requests("/im/batchSendMsg").isNotEmpty() }
        val sent = driver.backend.requests("/im/batchSendMsg").single()
        // Selecting all sends every fan id in list order, joined by a comma: 30001 and 30002 give
        // "30001,30002".
        assertEquals("30001,30002", sent.param("toAccount"))
        assertEquals("new song out", sent.param("content"))
        assertEquals("text", sent.param("type"))
        // groupId carries the channel's specialId s1 from the message home stub.
        assertEquals("s1", sent.param("groupId"))
    }

    @Test
    fun channelAutoReplyIsListedAndAdded() {
        // One existing pass reply, m1, lists on open; create answers with the new id m2.
        driver.backend.put("/msgConfig/getList", json("""{"subscribes":[{"id":"m1","msgType":1,"content":"Thanks for buying"}]}"""))
        driver.backend.put("/msgConfig/create", "m2")
        openChannelFans()
        // 设置 is the settings entry on the bulk send page, which opens the channel's auto-reply
        // settings.
        driver.clickText("设置")
        driver.until { driver.activity is AutoReplyMoreSettingActivity }
        driver.until { driver.texts().contains("Thanks for buying") }
        // The heading of the buyer reply list has to show along with the loaded reply.
        assertTrue(driver.texts().contains("我想对购买我PASS的Ta说："))
        // second_chat_input_view holds the replies for pass buyers.
        addReply(driver.activity!!.findViewById(R.id.second_chat_input_view), "See you at the show")
        driver.until { driver.backend.requests("/msgConfig/create").isNotEmpty() }
        // The new reply joins the list and the input is cleared.
        driver.until { driver.texts().contains("See you at the show") && driver.find<EditText> { it is EditText && it.text.isNotEmpty() } == null }
        val created = driver.backend.requests("/msgConfig/create").single()
        // The new reply is filed under the channel's specialId s1.
        assertEquals("s1", created.param("specialId"))
        assertEquals("2", created.param("sendType"))
        // A text reply is sent with msgType 1; the image reply test expects 2.
        assertEquals("1", created.param("msgType"))
        assertEquals("See you at the show", created.param("content"))
    }

    @Test
    fun channelAutoReplyImageComesFromTheAlbumWithoutCameraPermission() {
        // Writes a 64 by 48 PNG into the cache for the photo library provider to serve.
        val photo = java.io.File(driver.app.cacheDir, "photo.png")
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        com.elrevex.oldprojectmodule.view.ProfileAndPostsJobsTest.PhotoLibrary.photo = photo
        // Registers the provider under the "media" authority so the image picker's media query
        // finds the photo.
        Robolectric.setupContentProvider(com.elrevex.oldprojectmodule.view.ProfileAndPostsJobsTest.PhotoLibrary::class.java, "media")
        // Media access granted, the camera not.
        org.robolectric.Shadows.shadowOf(driver.app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        driver.backend.put("/msgConfig/getList", json("""{"subscribes":[]}"""))
        openChannelFans()
        driver.clickText("设置")
        driver.until { driver.activity is AutoReplyMoreSettingActivity }
        // The image button of the buyer reply input starts the picker.
        driver.activity!!.findViewById<ChatInputView>(R.id.second_chat_input_view).findViewById<View>(R.id.btn_send_img).performClick()
        driver.run()
        // The picker's btnCheck control appearing shows the album opened without a camera
        // permission request in the way.
        driver.until { driver.find<View> { it.id == com.luck.picture.lib.R.id.btnCheck } != null }
    }

    @Test
    fun followListRefreshWithNoRowsEmptiesTheList() {
        // The first load returns one followed user, so the list has a row to lose on refresh.
        driver.backend.put("/v1/user/follow/my/list", json("""{"totalCount":1,"totalPage":1,"data":[{"userId":"30001","nickname":"Fan One"}]}"""))
        start()
        // As the musician page hosts it in its 关注 tab.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Hosted in a bare FragmentActivity, as on the musician page.
        val fragment = com.elrevex.chatmodule.view.musician.SubFocusOnListFragment.getInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        driver.until { driver.texts(host.window.decorView).contains("Fan One") }
        // Pulled to refresh after the last follow is gone: no rows come back.
        driver.backend.put("/v1/user/follow/my/list", json("""{"totalCount":0,"totalPage":0,"data":[]}"""))
        // Calls onRefresh directly with the fragment's refresh layout, the same entry a pull to
        // refresh would reach.
        fragment.onRefresh(host.findViewById(R.id.mSmartRefreshLayout))
        // 共关注0人 is the total line for zero follows, taken from totalCount 0.
        driver.until { driver.texts(host.window.decorView).contains("共关注0人") }
        // One more run lets the list redraw after the count updates, before checking that the old
        // row is gone.
        driver.run()
        // The message lists the screen texts if the old row is still shown.
        assertTrue(driver.texts(host.window.decorView).toString(), "Fan One" !in driver.texts(host.window.decorView))
    }

    @Test
    fun textAutoReplyIsEdited() {
        driver.backend.put("/msgConfig/update", "true")
        start()
        // The route extras give the reply's id, its current text and the channel, as the settings
        // list passes them.
        ARouter.getInstance().build("/ChatModule/EditTextAutoReplyActivity")
            .withString("msgID", "m1").withString("textContent", "Thanks").withString("specialId", "s1").navigation(driver.activity)
        driver.until { driver.activity is com.elrevex.chatmodule.view.setting.EditTextAutoReplyActivity }
        val page = driver.activity!!
        val input = page.findViewById<EditText>(R.id.chat_message_input)
        // At w400dp-h800dp the back button, input, emoji and Send buttons must all be on screen.
        driver.assertOnScreen(page.findViewById(R.id.titleBackBtn), input, page.findViewById(R.id.btn_send_face), page.findViewById(R.id.btn_send))
        input.setText("Thanks for buying")
        page.findViewById<View>(R.id.btn_send).performClick()
        driver.until { driver.backend.requests("/msgConfig/update").isNotEmpty() }
        val edited = driver.backend.requests("/msgConfig/update").single()
        // The update names the reply by the msgID extra m1 and carries the edited text.
        assertEquals("m1", edited.param("id"))
        assertEquals("Thanks for buying", edited.param("content"))
    }

    @Test
    @Config(qualifiers = "zh-rCN-w400dp-h800dp")
    fun followBasedAutoReplyIsAdded() {
        // One follow-based text reply, f1, lists on open; create answers with f2.
        driver.backend.put("/msgConfig/getFollowList", json("""{"follows":[{"id":"f1","msgType":1,"content":"Thanks for following","sendType":2}]}"""))
        driver.backend.put("/msgConfig/create", "f2")
        start()
        // As the profile editor opens it.
        ARouter.getInstance().build("/ChatModule/FocusOnReplySettingActivity").navigation()
        driver.until { driver.activity is FocusOnReplySettingActivity }
        driver.until { driver.texts().contains("Thanks for following") }
        val first = driver.activity!!.findViewById<ChatInputView>(R.id.first_chat_input_view)
        // Checks the title back button and all five controls of the first input view fit on a 400
        // by 800 dp screen.
        driver.assertOnScreen(driver.activity!!.findViewById(R.id.titleBackBtn), *listOf(R.id.btn_send_face, R.id.btn_send_audio, R.id.btn_send_img, R.id.btn_send,
            R.id.item_delete).map { first.findViewById<View>(it) }.toTypedArray())
        addReply(first, "Welcome aboard")
        driver.until { driver.backend.requests("/msgConfig/create").isNotEmpty() }
        val created = driver.backend.requests("/msgConfig/create").single()
        assertEquals("Welcome aboard", created.param("content"))
        // Follow-based replies are also sent with sendType 2.
        assertEquals("2", created.param("sendType"))
        // The new reply shows in the list and no EditText still holds text, so the input was
        // cleared after the create.
        driver.until { driver.texts().contains("Welcome aboard") && driver.find<EditText> { it is EditText && it.text.isNotEmpty() } == null }
    }

    /** Clicks the first shown view with [id] on the top activity and lets the program run. */
    private fun clickId(id: Int) {
        // Fails with a null pointer if no view with the id is found on the top activity.
        driver.find<View> { it.id == id }!!.performClick()
        driver.run()
    }

    @Test
    @Config(qualifiers = "zh-rCN-w400dp-h800dp")
    fun ownerLikesMutesAMemberAndManagesTheCircle() {
        // The circle g7 is owned by user 10001, and the mute status reply marks the viewer as its
        // creator, so the owner's controls show.
        driver.backend.put("/group/getUserGroup", json("""{"groupId":"g7","groupName":"Night Pass Circle","groupOwnerUserId":"10001","subscribeCount":"3"}"""))
        driver.backend.put("/group/getUserMutedStatus", json("""{"isCreator":true,"muted":false,"groupMuted":false,"nickname":"Fan Z"}"""))
        // One approved post p1 by user 20009, not yet liked.
        driver.backend.put("/v1/bbs/list", json("""{"data":[{"id":"p1","userId":"20009","text":"first night","categoryType":"0","auditStatus":"1","likeFlag":"false","likeCount":"0","userInfo":{"nickname":"Fan Z"}}],"totalPage":1}"""))
        driver.backend.put("/v1/bbs//toggleLike", true)
        driver.backend.put("/group/userMuted", true)
        // The circle's main data: 3 members, muteStatus 1 and msgStatus 0; the manager page shows
        // the name with the count, "Night Pass Circle(3)".
        driver.backend.put("/group/groupMain", json("""{"groupName":"Night Pass Circle","isCreator":true,"msgStatus":0,"muteStatus":1,"userCount":3}"""))
        driver.backend.put("/group/setGroupUserStatus", true)
        driver.backend.put("/group/muted", true)
        start()
        // As the chat list opens a pass's circle.
        ARouter.getInstance().build("/ChatModule/CoterieCircleActivity").with(Bundle().apply { putString("circleID", "g7") }).navigation()
        driver.until { driver.texts().contains("first night") }
        // The back, more, like, avatar and send controls must all be on screen at 400 by 800 dp.
        driver.assertOnScreen(*listOf(R.id.titleBackBtn, R.id.btn_more, R.id.btn_love, R.id.item_user_img, R.id.btn_send).map { id -> driver.find<View> { it.id == id } }.toTypedArray())

        clickId(R.id.btn_love)
        driver.until { driver.backend.requests("/v1/bbs//toggleLike").isNotEmpty() }
        // Liking sends the post's id p1 as bbsId.
        assertEquals("p1", driver.backend.requests("/v1/bbs//toggleLike").single().param("bbsId"))

        // The member's avatar opens the fans setting; muting them goes to the backend.
        clickId(R.id.item_user_img)
        driver.until { driver.find<View> { it.id == R.id.btn_open_comment } != null }
        // The member can speak: 允许评论 shows selected; 禁止评论 (the dialog's open button) mutes them.
        val mute = driver.find<android.widget.TextView> { it.id == R.id.btn_open_comment }!!
        val allow = driver.find<android.widget.TextView> { it.id == R.id.btn_close_comment }!!
        // btn_open_comment carries 禁止评论 and btn_close_comment carries 允许评论, so the ids and the
        // labels are crossed.
        assertEquals(listOf("禁止评论", "允许评论"), listOf(mute.text.toString(), allow.text.toString()))
        // The member is not muted in the stub, so the allow option starts selected.
        assertTrue(allow.isSelected && !mute.isSelected)
        driver.assertOnScreen(mute, allow, driver.find<View> { it.id == R.id.btn_close }, driver.find<View> { it.id == R.id.tv_user_name })
        mute.performClick()
        driver.run()
        driver.until { driver.backend.requests("/group/userMuted").isNotEmpty() }
        // The mute names the post's author, 20009, whose avatar was tapped.
        assertEquals("20009", driver.backend.requests("/group/userMuted").single().param("userId"))
        // The selection moves to the mute option only after the request has gone out.
        driver.until { mute.isSelected && !allow.isSelected }
        driver.find<View> { it.id == R.id.btn_close }!!.performClick()
        driver.run()

        clickId(R.id.btn_more)
        driver.until { driver.activity is com.elrevex.oldprojectmodule.view.bbs.manager.BBSGroupManagerActivity }
        // The manager page titles the circle with its member count from groupMain.
        driver.until { driver.texts().contains("Night Pass Circle(3)") }
        clickId(com.elrevex.oldprojectmodule.R.id.btn_notification_open)
        driver.until { driver.backend.requests("/group/setGroupUserStatus").isNotEmpty() }
        // Opening notifications sends userStatus 1.
        assertEquals("1", driver.backend.requests("/group/setGroupUserStatus").single().param("userStatus"))
        clickId(com.elrevex.oldprojectmodule.R.id.comment_setting_close)
        driver.until { driver.backend.requests("/group/muted").isNotEmpty() }
        // Closing comments for the circle sends muteStatus 0 with the circle's id g7.
        assertEquals("0", driver.backend.requests("/group/muted").single().param("muteStatus"))
        assertEquals("g7", driver.backend.requests("/group/muted").single().param("groupId"))
    }

    @Test
    fun memberCommentsOnAPost() {
        // The same post JSON serves the circle's list and the post detail, so both show p1.
        val post = """{"id":"p1","userId":"20009","text":"first night","categoryType":"0","auditStatus":"1","likeFlag":"false","likeCount":"0","userInfo":{"nickname":"Fan Z"}}"""
        // The owner is 20002 and isCreator is false, so the viewer is an ordinary member.
        driver.backend.put("/group/getUserGroup", json("""{"groupId":"g7","groupName":"Night Pass Circle","groupOwnerUserId":"20002","subscribeCount":"3"}"""))
        driver.backend.put("/group/getUserMutedStatus", json("""{"isCreator":false,"muted":false,"groupMuted":false,"nickname":"me"}"""))
        driver.backend.put("/v1/bbs/list", json("""{"data":[$post],"totalPage":1}"""))
        driver.backend.put("/v1/bbs/detail", json(post))
        // An empty comment list keeps the detail page free of other comments.
        driver.backend.put("/abc/bbs/commentlist", json("""{"data":[],"totalPage":1}"""))
        driver.backend.put("/abc/specialamber/commentadd", true)
        start()
        ARouter.getInstance().build("/ChatModule/CoterieCircleActivity").with(Bundle().apply { putString("circleID", "g7") }).navigation()
        driver.until { driver.texts().contains("first night") }
        // The post's row opens its detail.
        var row: View = driver.find<View> { it is android.widget.TextView && it.text.toString() == "first night" }!!
        // Climbs to the RecyclerView's direct child, the row itself, which opens the detail.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.performClick()
        driver.run()
        driver.until { driver.activity is com.elrevex.oldprojectmodule.view.bbs.detail.BBSDynamicDetailActivity }
        driver.until { driver.backend.requests("/v1/bbs/detail").isNotEmpty() }
        // the comment bar shows once the member's standing is known
        driver.until { driver.activity!!.findViewById<View>(com.elrevex.oldprojectmodule.R.id.btn_send).isShown }
        val input = driver.activity!!.findViewById<EditText>(com.elrevex.oldprojectmodule.R.id.input_comment)
        input.setText("see you there")
        clickId(com.elrevex.oldprojectmodule.R.id.btn_send)
        driver.until { driver.backend.requests("/abc/specialamber/commentadd").isNotEmpty() }
        val comment = driver.backend.requests("/abc/specialamber/commentadd").single()
        assertEquals("see you there", comment.param("content"))
        // The comment names the post p1 in amber_id.
        assertEquals("p1", comment.param("amber_id"))
    }

    @Test
    fun workbenchFanGroupOpensItsMembersForBulkMessages() {
        // The workbench's bulk send tab lists one fan group, s5 named VIP Fans, with one member.
        driver.backend.put("/im/fansGroupMsg", json("""{"specialGroupList":[{"groupId":"s5","groupName":"VIP Fans","type":"1","subscribeCount":"4"}]}"""))
        driver.backend.put("/special/im/userList", json("""{"data":[{"userId":"30003","userName":"Fan Three"}]}"""))
        start()
        // As the musician space's fan connection opens the workbench.
        ARouter.getInstance().build("/ChatModule/CoterieMainPageActivity").navigation()
        driver.until { driver.activity is com.elrevex.chatmodule.view.coterie.CoterieMainPageActivity }
        // 群发 is the workbench's bulk send tab.
        click(driver.activity!!, "群发")
        driver.until { driver.texts().contains("VIP Fans") }
        click(driver.activity!!, "VIP Fans")
        driver.until { driver.activity is SendMoreActivity }
        driver.until { driver.texts().contains("Fan Three") }
        // The member list is loaded for the tapped group, so the last userList request names s5.
        assertEquals("s5", driver.backend.requests("/special/im/userList").last().param("specialId"))
    }

    @Test
    fun smartMessagesTabListsTheFirstPassRepliesAndAddsAnImageReply() {
        val photo = java.io.File(driver.app.cacheDir, "photo.png")
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        com.elrevex.oldprojectmodule.view.ProfileAndPostsJobsTest.PhotoLibrary.photo = photo
        Robolectric.setupContentProvider(com.elrevex.oldprojectmodule.view.ProfileAndPostsJobsTest.PhotoLibrary::class.java, "media")
        org.robolectric.Shadows.shadowOf(driver.app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The musician has one pass, s1, whose replies the smart messages tab loads.
        driver.backend.put("/v1/special/app/userSpecialList", json("""[{"specialId":"s1","name":"Night Pass","img":""}]"""))
        driver.backend.put("/msgConfig/getList", json("""{"subscribes":[{"id":"m1","msgType":1,"content":"Thanks for buying"}]}"""))
        // The upload answers with the stored image's URL, which then becomes the reply's content.
        driver.backend.put("/api/file/upload", json("""{"outUrl":"https://img.example/reply.png"}"""))
        driver.backend.put("/msgConfig/create", "m2")
        start()
        ARouter.getInstance().build("/ChatModule/CoterieMainPageActivity").navigation()
        driver.until { driver.activity is com.elrevex.chatmodule.view.coterie.CoterieMainPageActivity }
        click(driver.activity!!, "智能消息")
        driver.until { driver.texts().containsAll(listOf("Night Pass", "Thanks for buying")) }
        // The tab loads the replies of the first pass, s1.
        assertEquals("s1", driver.backend.requests("/msgConfig/getList").last().param("specialId"))

        driver.activity!!.findViewById<ChatInputView>(R.id.second_chat_input_view).findViewById<View>(R.id.btn_send_img).performClick()
        driver.run()
        driver.until { driver.find<View> { it.id == com.luck.picture.lib.R.id.btnCheck } != null }
        // Picks the photo, then confirms the selection to return it.
        clickId(com.luck.picture.lib.R.id.btnCheck)
        clickId(com.luck.picture.lib.R.id.ps_complete_select)
        // Allows 20 seconds because the image is uploaded before the reply is created.
        driver.until(java.time.Duration.ofSeconds(20)) { driver.backend.requests("/msgConfig/create").isNotEmpty() }
        val created = driver.backend.requests("/msgConfig/create").single()
        // An image reply has msgType 2, the uploaded URL as its content, and the photo's size, 64
        // by 48, as width and height.
        assertEquals(listOf("s1", "2", "2", "https://img.example/reply.png", "64", "48"),
            listOf("specialId", "sendType", "msgType", "content", "width", "height").map { created.param(it) })
        val replies = driver.activity!!.findViewById<ChatInputView>(R.id.second_chat_input_view).getAutoReplyList()
        // The reply list grows from the loaded m1 to two entries once the new image reply is
        // added.
        driver.until { replies.size == 2 }
        assertEquals("https://img.example/reply.png", replies.last().imgElem?.content)
    }

    @Test
    @Config(qualifiers = "en-w400dp-h800dp")
    fun smartMessagesTabSendsBothRepliesByATouchOnSendInEnglish() {
        driver.backend.put("/v1/special/app/userSpecialList", json("""[{"specialId":"s1","name":"Night Pass","img":""}]"""))
        driver.backend.put("/msgConfig/getList", json("""{"subscribes":[]}"""))
        driver.backend.put("/msgConfig/getFollowList", json("""{"follows":[{"id":"f1","msgType":1,"content":"Thanks for following","sendType":2}]}"""))
        driver.backend.put("/msgConfig/create", "m2")
        start()
        ARouter.getInstance().build("/ChatModule/CoterieMainPageActivity").navigation()
        driver.until { driver.activity is com.elrevex.chatmodule.view.coterie.CoterieMainPageActivity }
        // Under the en qualifier the workbench tabs show their English labels.
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Chat", "Broadcast", "Circle", "Smart messages")))
        click(driver.activity!!, "Smart messages")
        driver.until { driver.texts().containsAll(listOf("Night Pass", "Thanks for following")) }
        // The follow reply goes in the first input and the pass reply in the second; each create
        // is awaited before the next, so the recorded order is fixed.
        for ((id, text) in listOf(R.id.first_chat_input_view to "Welcome aboard", R.id.second_chat_input_view to "See you at the show")) {
            addReply(driver.activity!!.findViewById(id), text)
            driver.until { driver.backend.requests("/msgConfig/create").any { it.param("content") == text } }
        }
        // The follow reply is filed under 10001, the same value the album test expects as
        // access_userid for the logged-in user, and the pass reply under s1.
        assertEquals(listOf("10001", "s1"), driver.backend.requests("/msgConfig/create").map { it.param("specialId") })
    }

    @Test
    fun chatSearchFiltersTheChatsByNicknameAndOpensTheChat() {
        // The chat list returns two users for the search page to filter.
        driver.backend.put("/chatFriend/chat/list", json("""{"userList":[{"userId":"30001","userName":"Fan One"},{"userId":"30002","userName":"Fan Two"}]}"""))
        start()
        ARouter.getInstance().build("/ChatModule/CoterieMainPageActivity").navigation()
        driver.until { driver.activity is com.elrevex.chatmodule.view.coterie.CoterieMainPageActivity }
        clickId(R.id.input_search_bg_view)
        driver.until { driver.activity is com.elrevex.chatmodule.view.coterie.search.CoterieChatSearchActivity }
        driver.until { driver.texts().containsAll(listOf("Fan One", "Fan Two")) }
        // Lowercase "two" still matches "Fan Two" and drops "Fan One", so the filter ignores case.
        driver.find<EditText> { it.id == R.id.input_view }!!.setText("two")
        driver.until { "Fan One" !in driver.texts() && "Fan Two" in driver.texts() }
        clickId(R.id.item_view_bg)
        driver.until { driver.activity is com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity }
        // The tapped row opens the one-to-one chat with the remaining user's id, 30002.
        assertEquals("30002", driver.activity!!.intent.getStringExtra("chatId"))
    }
}
