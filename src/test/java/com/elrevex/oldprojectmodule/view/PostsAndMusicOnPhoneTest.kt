/*
 * Checks layout and playback on a 400×800 dp phone screen with native graphics. Each test puts
 * answers for backend paths, logs in, opens a page through its router path, and asserts that the
 * controls a user taps lie whole on the screen and in order. It also asserts that panels meant for
 * other kinds of content stay hidden. The helpers open and tap call driver.run after acting, so
 * the looper settles before the next search. view and text fail with the missing id's name or text
 * and the screen's texts. The music and video players are singletons held in mInstance fields, so
 * stop releases them after every test.
 */
package com.elrevex.oldprojectmodule.view

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import androidx.fragment.app.FragmentActivity
import com.elrevex.accountinfomodule.view.mine.HomeTabAccountFragment
import com.elrevex.accountinfomodule.view.mine.showBindWxDialog
import com.elrevex.bbsmodule.view.chat.BBSChatActivity
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.view.bbs.detail.BBSDynamicDetailActivity
import com.elrevex.oldprojectmodule.view.bbs.send.BBSPostedActivity
import com.elrevex.oldprojectmodule.view.dynamic.DynamicDetailActivity
import com.elrevex.player.view.music.lrc.MusicLyricActivity
import com.elrevex.player.view.music.play.AlbumMusicPlayerActivity
import com.syrovio.amber.AppDriver
import com.valmelio.businessmudule.R.id as Ids
import com.valmelio.businessmudule.widget.video.ijk.IjkVideoManager
import com.valmelio.resourcelib.utils.exo.music.AudioPlayManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Posts, the fan circle and the music player at phone size: what the jobs tap is on the 400×800 screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class PostsAndMusicOnPhoneTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own driver.
     */
    private val driver = AppDriver()

    @After
    fun stop() {
        // runCatching means that if stopping the driver throws, the three player singletons below
        // are still released.
        runCatching { driver.stop() }
        // the process ends, and its players with it
        com.elrevex.musicplayermodule.ijk.IjkAudioPlayServiceLink.mInstance.release()
        AudioPlayManager.mInstance.release()
        // The video manager's controller view is set to null before release is called on the
        // result of that call.
        IjkVideoManager.mInstance.updateControllerView(null).release()
    }

    /**
     * Every test starts here, waiting for the home page so that the router calls have an activity
     * to start from.
     */
    private fun start() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is com.syrovio.amber.art_amber_app.view.HomePageActivity }
    }

    /**
     * Builds a router card for the path and adds each pair as a string extra. It navigates from
     * the current activity and runs the looper so that the new page exists before the caller
     * searches it.
     */
    private fun open(path: String, vararg extras: Pair<String, String>) {
        val card = ARouter.getInstance().build(path)
        extras.forEach { (k, v) -> card.withString(k, v) }
        card.navigation(driver.activity)
        driver.run()
    }

    /**
     * When no view has the id, the error names the resource and lists every text on screen, which
     * shows what page the test is actually on.
     */
    private fun view(id: Int): View = driver.find<View> { it.id == id } ?: error("no ${driver.app.resources.getResourceName(id)}: ${driver.texts()}")

    /**
     * Matches the whole text exactly, so a label that only contains the wanted text does not
     * count.
     */
    private fun text(text: String): View = driver.find<View> { it is TextView && it.text.toString() == text } ?: error("no \"$text\": ${driver.texts()}")

    @Test
    fun aTextPostShowsItsTextFirstAndNoCastPanelAndItsReportSheetHasItsPanel() {
        // categoryType 0 with no videoUrl makes this a plain text post, and the empty comment list
        // keeps the page to the post alone.
        driver.backend.put("/v1/userActivity/detail/other", mapOf("id" to "d1", "userId" to "20002", "contentStatus" to "0", "categoryType" to "0",
            "text" to "新歌下周上线", "likeCount" to "3", "userInfo" to mapOf("nickname" to "创作者")))
        driver.backend.put("/abc/activity/commentlist", mapOf("totalPage" to "0", "data" to listOf<Any>()))
        start()
        open("/OldProjectModule/DynamicDetailActivity", "dynamicID" to "d1")
        driver.until { driver.activity is DynamicDetailActivity && "新歌下周上线" in driver.texts() }
        // rootView reaches the top of the window that holds the post text, so the video layout is
        // looked up anywhere in that page.
        val head = view(R.id.tv_dynamic_content).rootView
        // the video player's cast panel belongs to video posts only
        assertFalse(head.findViewById<View>(R.id.dynamic_video_view_layout).isShown)
        // nor its cast panel, on the page or in the player's full-screen layer over it
        assertTrue(driver.texts().toString(), listOf("切换设备", "退出投屏", "投屏成功").none { it in driver.texts() })
        val report = driver.find<View> { it.id == R.id.btn_report && it is TextView }!!
        driver.assertOnScreen(view(R.id.tv_dynamic_content), view(R.id.img_head_view), report)
        // The post text must end within the top 400 of the screen coordinates, so it leads the
        // page.
        assertTrue(driver.rectOnScreen(view(R.id.tv_dynamic_content)).bottom < 400)

        report.performClick()
        driver.run()
        val commit = view(R.id.btn_commit)
        driver.assertOnScreen(view(R.id.report_type_recycler_view), commit, view(R.id.btn_close))
        // every reason of the grid shows at once, the last ones too
        driver.assertOnScreen(text("侵犯个人权益"), text("不良价值引导"), text("违规营销"))
        // the sheet is opaque: its title lies above the reasons, and the page does not show through it
        assertTrue(driver.rectOnScreen(view(R.id.tv_title)).bottom <= driver.rectOnScreen(view(R.id.report_type_recycler_view)).top)
        // Either the commit button's parent or its grandparent must have a background, which is
        // what makes the sheet opaque.
        assertTrue((commit.parent as View).let { it.background != null || (it.parent as View).background != null })
    }

    @Test
    fun anUnlockedVideoPostPlaysWithItsControlsOnScreenAndItsCastPanelHidden() {
        // categoryType 2 with a videoUrl makes this a video post, as opposed to the text post
        // above.
        driver.backend.put("/v1/userActivity/detail/other", mapOf("id" to "d2", "userId" to "20002", "contentStatus" to "0", "categoryType" to "2",
            "text" to "新歌MV", "videoUrl" to "{base}files/mv.mp4", "likeCount" to "3", "userInfo" to mapOf("nickname" to "创作者")))
        driver.backend.put("/abc/activity/commentlist", mapOf("totalPage" to "0", "data" to listOf<Any>()))
        start()
        open("/OldProjectModule/DynamicDetailActivity", "dynamicID" to "d2")
        driver.until { driver.activity is DynamicDetailActivity && "新歌MV" in driver.texts() }
        // Waits for the shared video manager to report that it is playing, so the controls are
        // checked on a running player.
        driver.until { IjkVideoManager.mInstance.isPlaying() }
        val player = view(R.id.dynamic_video_view)
        // dlna_layout is searched inside the player view itself, so only the player's own cast
        // panel counts here.
        assertFalse(player.findViewById<View>(Ids.dlna_layout).isShown)
        driver.assertOnScreen(view(R.id.tv_dynamic_content), player, view(Ids.btn_play), view(Ids.seek_bar), view(Ids.btn_dlna), view(Ids.btn_full_screen))

        // full screen over the page: back, play and the way out
        view(Ids.btn_full_screen).performClick()
        driver.run()
        driver.assertOnScreen(view(Ids.btn_back), view(Ids.btn_play), view(Ids.btn_full_screen))
        // Leaving full screen must bring back the inline player along with its full-screen button.
        view(Ids.btn_back).performClick()
        driver.run()
        driver.assertOnScreen(player, view(Ids.btn_full_screen))
    }

    /** A popup stands whole on the screen, its title above its last button. */
    private fun assertPopup(title: View, vararg controls: View) {
        driver.assertOnScreen(title, *controls)
        assertTrue(driver.rectOnScreen(title).bottom <= driver.rectOnScreen(controls.last()).top)
    }

    /**
     * Climbs from the matched text to the first ancestor with a click listener, as with the home
     * page tab. v!! fails the test if no such ancestor exists.
     */
    private fun tap(text: String) {
        var v: View? = text(text)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        driver.run()
    }

    @Test
    fun withdrawingAsksToBindWeChatAndForTheRealNameOnWholePopups() {
        // The withdraw page is opened only after both answers are in place, and the test waits for
        // its getUserInfo request before tapping.
        driver.backend.put("/userAccount/getUserInfo", mapOf("realname_status" to "1"))
        driver.backend.put("/userAccount/getAccountEnable", mapOf<String, Any>())
        start()
        open("/MineModule/WithDrawActivity")
        driver.until { driver.backend.requests("/userAccount/getUserInfo").isNotEmpty() }
        view(R.id.tv_right_wx).performClick()
        driver.run()
        // single() fails unless exactly one dialog is showing. Its decor view is searched so that
        // the ids resolve inside that dialog's window.
        val bind = driver.dialogs().single().window!!.decorView
        assertPopup(bind.findViewById(Ids.tv_title), bind.findViewById(Ids.iv_close), bind.findViewById(Ids.tv_sure))
        bind.findViewById<View>(Ids.iv_close).performClick()
        driver.run()
        // Closing the bind popup must leave no dialog showing at all.
        assertTrue(driver.dialogs().isEmpty())

        // With the popup gone, the page's own tv_sure opens the real-name form.
        view(R.id.tv_sure).performClick()
        driver.run()
        // The form has no id of its own here, so it is reached through the parent of its name
        // field, and its title is looked up inside that parent.
        val form = view(Ids.et_name).parent as View
        assertPopup(form.findViewById(Ids.tv_title), view(Ids.et_name), view(Ids.et_password), view(Ids.btn_submit))
    }

    @Test
    fun theAvatarSheetTheRealNameFormAndAPushNoticeStandWholeOnThePage() {
        driver.backend.put("/userAccount/getUserInfo", mapOf("realname_status" to "1"))
        start()
        // the avatar sheet, as the Me tab offers it when WeChat is installed
        tap("我的")
        driver.run()
        (driver.activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<HomeTabAccountFragment>().single().showBindWxDialog()
        driver.run()
        assertPopup(view(Ids.tv_tip), view(Ids.constraint_wx), view(Ids.iv_avatar), view(Ids.et_nickname), view(Ids.tv_jump), view(Ids.tv_in))
        view(Ids.tv_jump).performClick()
        driver.run()

        // a push arriving in the app shows its notice at the top
        val extras = org.json.JSONObject().put("type", 1).put("extras", org.json.JSONObject().put("tztype", "type_for_web").put("web_url", "https://h5.example/notice/1").toString())
        // setPackage limits the broadcast to this app's receivers. The title and content put here
        // are the texts the notice must show.
        driver.app.sendBroadcast(Intent(cn.jpush.android.api.JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(driver.app.packageName)
            .putExtra("op", "notification_arrived").putExtra("msgId", "m1").putExtra("title", "通行证已到账").putExtra("content", "蓝色专辑 12 号卡已在钱包").putExtra("extras", extras.toString()))
        // Half a second of looper time lets the notice appear. The five seconds run later move the
        // clock on past it before the account page opens.
        driver.run(java.time.Duration.ofMillis(500))
        driver.assertOnScreen(view(com.valmelio.resourcelib.R.id.notification_layout), text("通行证已到账"), text("蓝色专辑 12 号卡已在钱包"))
        // A bottom under 300 keeps the notice within the upper part of the 800-high screen.
        assertTrue(driver.rectOnScreen(view(com.valmelio.resourcelib.R.id.notification_layout)).bottom < 300)
        driver.run(java.time.Duration.ofSeconds(5))

        // the account page's real-name form
        val asked = driver.backend.requests("/userAccount/getUserInfo").size
        open("/AccountInfoModule/AccountInformationActivity")
        driver.until { driver.backend.requests("/userAccount/getUserInfo").size > asked && "实名认证" in driver.texts() }
        tap("实名认证")
        val form = view(Ids.et_name).parent as View
        assertPopup(form.findViewById(Ids.tv_title), form.findViewById(Ids.btn_close), view(Ids.et_name), view(Ids.et_password), view(Ids.btn_submit))
    }

    @Test
    fun theCirclesPostShowsItsTextAndCommentBoxAndItsComposerATextBoxAndItsButtons() {
        // A fixed creation timestamp keeps the post's time text the same on every run.
        driver.backend.put("/v1/bbs/detail", mapOf("id" to "p1", "userId" to "20002", "userInfo" to mapOf("nickname" to "阿琳"),
            "text" to "新专辑什么时候出？", "categoryType" to "0", "likeCount" to "2", "likeFlag" to "false", "createTimestamp" to 1700000000000L))
        // The logged-in user is neither the group's creator nor muted, and the test expects the
        // comment box to show.
        driver.backend.put("/group/getUserMutedStatus", mapOf("isCreator" to false, "muted" to false, "groupMuted" to false))
        driver.backend.put("/abc/bbs/commentlist", mapOf("totalPage" to "0", "data" to listOf<Any>()))
        start()
        open("/OldProjectModule/BBSDynamicDetailActivity", "dynamicID" to "p1", "groupID" to "g7")
        // Waits for the page, the post text and a visible comment box together, so none of the
        // later checks run on a half-built page.
        driver.until { driver.activity is BBSDynamicDetailActivity && "新专辑什么时候出？" in driver.texts() && view(R.id.input_comment).isShown }
        assertFalse(view(R.id.tv_dynamic_content).rootView.findViewById<View>(R.id.dynamic_video_view_layout).isShown)
        driver.assertOnScreen(view(R.id.tv_dynamic_content), view(R.id.btn_love), view(R.id.input_comment), view(R.id.btn_send), view(R.id.titleBackBtn))
        // The comment box must also be wider than 200, so it is not squeezed by the buttons beside
        // it.
        assertTrue(view(R.id.input_comment).width > 200)

        open("/OldProjectModule/BBSPostedActivity", "groupID" to "g7")
        driver.until { driver.activity is BBSPostedActivity }
        val input = view(R.id.input_view)
        driver.assertOnScreen(input, view(R.id.btn_choose_img), view(R.id.btn_choose_video), view(R.id.btn_publish), view(R.id.titleBackBtn))
        // The composer's text box must be at least 300 wide and 100 high.
        assertTrue(input.width > 300 && input.height > 100)
    }

    @Test
    fun theFanSettingsMuteLabelMutesTheFan() {
        // The post belongs to user 30003, whose avatar is tapped below; auditStatus and an empty
        // picture list are given with it.
        val post = mapOf("id" to "p1", "userId" to "30003", "userInfo" to mapOf("nickname" to "阿琳"), "text" to "第三首太好听了",
            "auditStatus" to "1", "categoryType" to "0", "likeCount" to "0", "likeFlag" to "false", "picList" to emptyList<String>(), "createTimestamp" to 1700000000000L)
        driver.backend.put("/v1/bbs/list", mapOf("totalPage" to 1, "data" to listOf(post)))
        // isCreator true makes the logged-in user the group's creator, who can set a fan's rights.
        driver.backend.put("/group/getUserMutedStatus", mapOf("isCreator" to true, "muted" to false, "groupMuted" to false, "nickname" to "阿琳"))
        driver.backend.put("/group/userMuted", true)
        start()
        // The chat page is opened with an explicit intent instead of a router path, with the
        // group's id and name as extras.
        driver.open(Intent(driver.app, BBSChatActivity::class.java).putExtra("groupID", "g-8").putExtra("groupName", "《夏夜》粉丝群"))
        driver.until { "第三首太好听了" in driver.texts() }
        // the creator taps a fan's avatar: that fan's settings, the one in force selected
        view(R.id.item_user_img).performClick()
        driver.until { driver.find<View> { it.id == R.id.open_comment_tv } != null }
        val mute = text("禁止评论")
        val allow = text("允许评论")
        driver.assertOnScreen(mute, allow, view(R.id.close_iv), view(R.id.nickname_tv))
        // Before any tap, allow is selected and mute is not, which matches muted false in the
        // answer.
        assertTrue(allow.isSelected && !mute.isSelected)
        mute.performClick()
        driver.until { driver.backend.requests("/group/userMuted").isNotEmpty() }
        // The muted user is the post's author, 30003, not the logged-in 10001.
        assertEquals("30003", driver.backend.requests("/group/userMuted").single().param("userId"))
    }

    @Test
    @Config(qualifiers = "en-w400dp-h800dp")
    fun theAlbumPagePlayerAndLyricsShowTheirControlsAndTheLyrics() {
        // The $page answer is the lyric file itself: two timed lines.
        driver.backend.put("/lrc/p2.lrc", mapOf("\$page" to "[00:00.00]通行证之歌\n[00:04.00]第二行\n"))
        // Album A9 has two tracks. Only P2 has a lyricSrc, and P2 is the track that is played and
        // whose lyrics are fetched below.
        driver.backend.put("/v1/album/app/album/info", mapOf("id" to "A9", "name" to "Pass Album", "specialId" to "S1", "userId" to "20002",
            "compositionCount" to "2", "compositionList" to listOf(
                mapOf("id" to "P1", "name" to "Song One", "albumId" to "A9", "performer" to "Singer", "playUrl" to "{base}files/p1.mp3", "contentStatus" to 0),
                mapOf("id" to "P2", "name" to "Song Two", "albumId" to "A9", "performer" to "Singer", "playUrl" to "{base}files/p2.mp3", "contentStatus" to 0,
                    "lyricSrc" to "{base}lrc/p2.lrc"))))
        start()
        // the album page: the whole album plays from its header, each track from its row
        open("/MusicPlayerModule/SpecialActivity", "albumId" to "A9")
        driver.until { "Song Two" in driver.texts() }
        driver.assertOnScreen(view(R.id.card_player), view(R.id.tv_buy), view(R.id.titleBackBtn), text("Song One"), text("Song Two"))
        // The album page is finished before the list page opens, so later searches do not find its
        // views.
        driver.activity!!.finish()
        driver.run()

        open("/PlayerModule/AlbumMusicListActivity", "albumId" to "A9")
        driver.until { "Song Two" in driver.texts() }
        var row = text("Song Two")
        // Climbs to the view whose parent is the RecyclerView, which is the row that takes the
        // tap. If no RecyclerView is above the text, the cast of a non-View parent throws.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        // Waits until the audio manager's current item is P2, which proves the tapped row started
        // that track.
        driver.until { AudioPlayManager.mInstance.currentPlayItemInfo()?.mediaId == "P2" }
        // Opens the player page through LogicRouter under that action name, with the track and
        // album ids.
        com.valmelio.logicroutermodule.LogicRouter.asynExecute("新-音乐播放器-任意位置打开播放器页面", mapOf("musicId" to "P2", "albumId" to "A9"))
        driver.until { driver.activity is AlbumMusicPlayerActivity && "Song Two" in driver.texts() }
        driver.assertOnScreen(view(R.id.btn_play), view(R.id.btn_previous), view(R.id.btn_next), view(R.id.btn_music_list),
            view(R.id.btn_music_info), view(R.id.btn_lyric), view(R.id.seek_bar), view(R.id.btn_back))
        view(R.id.btn_music_list).performClick()
        // The count 2 is the number of tracks in album A9.
        driver.until { "Playlist(2)" in driver.texts() }

        view(R.id.btn_lyric).performClick()
        driver.run()
        // Waits for the lyric page and for the fetch of P2's lyric file, which is requested only
        // because P2 carries a lyricSrc.
        driver.until { driver.activity is MusicLyricActivity && driver.backend.requests("/lrc/p2.lrc").isNotEmpty() }
        driver.assertOnScreen(view(R.id.lrc_view), view(R.id.tv_music_name), view(R.id.tv_artist_name), view(R.id.btn_play), view(R.id.btn_back))
        // The lyric view must be taller than 400, so several lines fit at once.
        assertTrue(driver.rectOnScreen(view(R.id.lrc_view)).height() > 400)
    }
}
