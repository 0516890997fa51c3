/*
 * Robolectric tests that run the whole program on a 400×800 dp phone, in Chinese unless a test
 * overrides the qualifiers, and check what ends up on screen. They check that controls lie inside
 * the window, that a tap by position reaches the view a finger would hit, and that texts follow
 * the system language. Each test first puts its backend replies and reaches a logged-in home page
 * through home(). It then opens further pages by ARouter path or by plain intent. NATIVE graphics
 * mode makes decorView.draw paint real pixels, which the first test reads back.
 */
package com.syrovio.amber.art_amber_app

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.elrevex.minemodule.view.SettingActivity
import com.elrevex.minemodule.view.TeamInfoActivity
import com.elrevex.oldprojectmodule.R as P
import com.elrevex.oldprojectmodule.view.dynamic.publicprivate.PublishPrivateDynamicActivity
import com.elrevex.oldprojectmodule.view.dynamic.publish.PublishDynamicActivity
import com.elrevex.player.view.music.play.AlbumMusicPlayerActivity
import com.elrevex.resourcelib.video.ijk.VideoPlayerManager
import com.syrovio.amber.AppDriver
import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.R.id as Ids
import com.syrovio.amber.art_amber_app.view.HomePageActivity
import com.syrovio.amber.art_amber_app.view.tab.pass.carddetail.CardDetailActivity
import com.valmelio.amberdetail.view.AmberDetailActivity
import com.valmelio.amberdetail.widget.video.AmberVideoController
import com.valmelio.businessmudule.ui.card.AddPassCardActivity
import com.valmelio.businessmudule.ui.passkey.AddPassByPassKeyActivity
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.widget.music.musiclist.MusicListDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The program as a phone of 400×800 dp shows it: stacked pages, card detail's controls, and one language per start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class PhoneScreenTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own driver.
     */
    private val driver = AppDriver()

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun stop() = driver.stop()

    /**
     * The condition needs the home page and the first album's name among the texts, so the pass
     * list must be served before this is called.
     */
    private fun home() {
        driver.logIn().launch()
        driver.until { driver.activity is HomePageActivity && "Blue Album" in driver.texts() }
    }

    /** Taps a text where a finger would: on the view that holds it and answers. */
    private fun tap(text: String) {
        // The search starts from a TextView whose text equals the given string exactly.
        var v: View? = driver.find<View> { it is TextView && it.text.toString() == text }
        // Climbs the parents until one has a click listener, as a finger's tap would land on that
        // clickable ancestor; if none has one, v ends null and the !! below fails the test.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        driver.run()
    }

    /**
     * Window-relative bounds: getLocationInWindow gives the top-left corner and the view's size
     * gives the rest, so a 100×40 view at (20, 300) yields Rect(20, 300, 120, 340).
     */
    private fun rect(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    @Test
    fun thePassTabCoversTheCommunityTabUnderItAndTakesItsTouches() {
        driver.servePasses()
        home()
        // the community tab lies under the pass tab in the same container, its title where the pass tab has none
        val under = driver.activity!!.findViewById<View>(R.id.tab_community_root_layout)
        val title = under.findViewById<TextView>(R.id.tv_title)
        assertTrue(title.isShown && title.text.isNotEmpty())
        val decor = driver.activity!!.window.decorView
        // Draws the whole window into an ARGB bitmap of the decor view's size; the pixels are then
        // read back inside the title's bounds.
        val shot = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { decor.draw(Canvas(it)) }
        val r = rect(title)
        // Collects every pixel colour inside the community title's bounds. One colour means no
        // stroke of the title shows through the pass tab drawn on top of it.
        val colours = (r.left until r.right).flatMap { x -> (r.top until r.bottom).map { y -> shot.getPixel(x, y) } }.toSet()
        assertTrue("the title below shows through: ${colours.size} colours", colours.size == 1)
        // a tap on the community's chat button, under the pass tab, does not reach it
        driver.touch(under.findViewById(R.id.btn_un_read_msg))
        // driver.started holds the intents started so far; none may name a class ending in
        // CommunityChatListActivity. The list itself is the failure message.
        assertTrue(driver.started.toString(), driver.started.none { it.component?.className?.endsWith("CommunityChatListActivity") == true })
    }

    @Test
    fun cardDetailShowsTheCardAndItsButtonsOnScreen() {
        // Unlike servePasses, this album has a specialLoopList entry. The test then expects a
        // sub_item_card_view on the home page to tap.
        driver.backend.put("/v1/special/getPassList", mapOf("totalPage" to 1, "data" to listOf(mapOf("specialId" to "S1", "specialName" to "Blue Album",
            "artistName" to "Ann Lee", "specialLoopList" to listOf(mapOf("specialId" to "S1", "loopNumber" to "L1", "count" to 1, "rarityType" to "SSR"))))))
        driver.backend.put("/passCard/getCardBySpecialId", listOf(mapOf("cardNo" to "7", "cardCode" to "KEY-7", "rarityType" to "SSR", "received" to "false", "resale" to "0", "deposit" to "1")))
        home()
        driver.until { driver.find<View> { it.id == R.id.sub_item_card_view } != null }
        driver.find<View> { it.id == R.id.sub_item_card_view }!!.performClick()
        // No.7 comes from the served cardNo 7, so the condition holds only once the detail has
        // loaded the card list.
        driver.until { driver.activity is CardDetailActivity && "No.7" in driver.texts() }
        val decor = driver.activity!!.window.decorView
        val screen = Rect(0, 0, decor.width, decor.height)
        // Each control must be shown, have a non-empty size and lie wholly inside the window. A
        // zero-size rect inside the screen would pass contains, which is why isEmpty is also
        // checked.
        for (id in listOf(R.id.card_view_pager, R.id.btn_received, R.id.btn_give_away, R.id.btn_sell, R.id.btn_history)) {
            val v = driver.activity!!.findViewById<View>(id)
            val r = rect(v)
            // The failure message names the control by its resource entry name.
            assertTrue("${v.resources.getResourceEntryName(id)} at $r, screen $screen", v.isShown && !r.isEmpty && screen.contains(r))
        }
    }

    @Test
    fun aChineseStartShowsChineseTexts() {
        driver.servePasses()
        home()
        // PASS is expected in both languages; the other two tab labels change with the locale.
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("PASS", "社区", "我的")))
        // Goes through tap(), so the click reaches the label's clickable ancestor.
        tap("我的")
        // This Chinese text is checked where the English test checks Log out.
        driver.until { "退出登录" in driver.texts() }
    }

    @Test
    @Config(qualifiers = "en-rUS-w400dp-h800dp")
    fun anEnglishStartShowsEnglishTexts() {
        driver.servePasses()
        home()
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("PASS", "Community", "Me")))
        tap("Me")
        driver.until { "Log out" in driver.texts() }
    }

    @Test
    fun thePostPagesShowTheirControlsOnScreenAndAPrivatePostIsPublished() {
        driver.servePasses()
        // These are the replies the post pages read: member details, the post d1 being reposted
        // with its text, one picture and its author, and the result of adding a post.
        driver.backend.put("/v1/member/homepage/detail", mapOf("realnameStatus" to "2", "weiboStatus" to "0", "open_flag" to true))
        driver.backend.put("/v1/userActivity/detail/other", mapOf("id" to "d1", "categoryType" to "1", "text" to "订阅可见的动态",
            "picList" to listOf("{base}files/a.png"), "userInfo" to mapOf("nickname" to "创作者")))
        driver.backend.put("/v1/userActivity/add", mapOf("syncWeibo" to false, "tokenOutOfDate" to false))
        home()
        // Looks each id up in the activity current at the time of the call, so the helper follows
        // page changes, and hands the views to assertOnScreen.
        fun onScreen(vararg ids: Int) = driver.assertOnScreen(*ids.map { driver.activity!!.findViewById<View>(it) }.toTypedArray())
        // a repost to my page, as the post's share menu opens it: the title bar, the text box, the reposted item and the Weibo row
        ARouter.getInstance().build("/OldProjectModule/PublishDynamicActivity").withBoolean("isTransmit", true).withString("retweetId", "d1")
            .withBoolean("transmitPersonalDynamic", true).navigation(driver.activity)
        // d1's text appearing shows that the reposted item has loaded.
        driver.until { driver.activity is PublishDynamicActivity && driver.texts().any { "订阅可见的动态" in it } }
        onScreen(P.id.titleBackBtn, P.id.tv_title, P.id.tv_publish, P.id.et_input, P.id.item_relay_card, P.id.card_single_img, P.id.constraint_sync_wb)
        // Back closes the repost page before the private post page is opened.
        driver.activity!!.findViewById<View>(P.id.titleBackBtn).performClick()
        // a private post, as the creator's page opens it
        ARouter.getInstance().build("/OldProjectModule/PublishPrivateDynamicActivity").withBoolean("isPrivate", true).navigation(driver.activity)
        driver.until { driver.activity is PublishPrivateDynamicActivity }
        // The page is kept, because after publishing driver.activity may no longer be this page
        // while its isFinishing is still read.
        val page = driver.activity!!
        onScreen(P.id.titleBackBtn, P.id.tv_title, P.id.btn_publish, P.id.input_view, P.id.btn_choose_img, P.id.btn_choose_video)
        page.findViewById<TextView>(P.id.input_view).text = "只给订阅者"
        page.findViewById<View>(P.id.btn_publish).performClick()
        // Publishing is taken as done once the page finishes.
        driver.until { page.isFinishing }
        // single() also fails unless exactly one add request was sent. The body must carry the
        // typed text and contentStatus 1.
        val sent = driver.backend.requests("/v1/userActivity/add").single().body
        assertTrue(sent, "\"text\":\"只给订阅者\"" in sent && "\"contentStatus\":1" in sent)
    }

    @Test
    @Config(qualifiers = "en-rUS-w400dp-h800dp")
    fun theWordBesideAPictureControlTakesItsTap() {
        driver.servePasses()
        // One team member with points and one recruit; the recruit's name must stay hidden until
        // the row unfolds.
        driver.backend.put("/userteam/memberlist", listOf(mapOf("nickname" to "Dan", "integral_toparent" to 1200, "integral_frommember" to 25000,
            "children" to listOf(mapOf("nickname" to "Eve")))))
        home()
        // Touches by position through driver.touch; the !! fails the test when no shown view has
        // the id.
        fun touch(id: Int) = driver.touch(driver.find<View> { it.id == id }!!)
        // the team row: its points read whole beside Team and the arrow, and Team unfolds the member's recruits
        driver.open(Intent(driver.app, TeamInfoActivity::class.java))
        driver.until { "Dan" in driver.texts() && "Eve" !in driver.texts() }
        val points = driver.find<TextView> { it.id == Ids.tv_integral_from_member }!!
        // 25000 must fit on one line: lineCount 1, and the string's measured width must not exceed
        // the view's width in pixels.
        assertTrue("${points.width} px", points.lineCount == 1 && points.paint.measureText("25000") <= points.width)
        // The arrow's bounds must lie inside the bounds of the points view's grandparent.
        assertTrue(rect(points.parent.parent as View).contains(rect(driver.find<View> { it.id == Ids.iv_arrow }!!)))
        // The word beside the arrow is touched, and it must unfold the recruit.
        touch(Ids.iv_arrow_word)
        assertTrue("Eve" in driver.texts())
        // the add-a-pass page: Help opens its web page, Back closes the page
        ARouter.getInstance().build("/BusinessMudule/AddPassCardActivity").navigation(driver.activity)
        driver.run()
        val card = driver.activity!!
        touch(Ids.btn_nfc_card_questions_word)
        // The Help word must start a page whose class ends in WebActivity, checked on the last
        // intent started.
        assertTrue(driver.started.toString(), driver.started.last().component!!.className.endsWith("WebActivity"))
        // Finishing the web page makes the add-a-pass page current again for the Back word.
        driver.activity!!.finish()
        driver.run()
        touch(Ids.btn_back_word)
        // card was captured before Help was touched, because driver.activity changes as pages open
        // and close.
        assertTrue(card.isFinishing)
        // the artwork's video in full screen: Back leaves full screen
        driver.activity!!.startActivity(Intent(driver.activity, AmberDetailActivity::class.java))
        driver.until { driver.activity is AmberDetailActivity }
        driver.activity!!.findViewById<View>(Ids.btn_fullscreen).performClick()
        driver.run()
        touch(Ids.btn_back_word)
        // Leaving full screen is read from the orientation the page requests, back to portrait.
        assertTrue(driver.activity!!.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    @Test
    fun theWordsOfAPageThePlayerAndTheVideoBarTakeTheirControlsTaps() {
        driver.servePasses()
        home()
        // Matches a TextView by exact text with a positive height, so a zero-height copy of the
        // same text is skipped, then touches it by position.
        fun word(text: String) = driver.touch(driver.find<View> { it is TextView && it.text.toString() == text && it.height > 0 }!!)
        // the settings page: Back closes it
        val settings = driver.open(Intent(driver.app, SettingActivity::class.java)).also { driver.run() }
        word("返回")
        assertTrue(settings.isFinishing)
        // the musician space's PC-workbench popup: Close closes it
        driver.backend.put("/coin/user/getUserAccount", mapOf("musician_status" to "2", "viewingUsable" to "1.00", "viewing_usable_accumulate" to "1.00"))
        driver.open(Intent(driver.app, com.elrevex.oldprojectmodule.view.musicspace.MusicSpaceActivity::class.java)).also { driver.run() }
        driver.touch(driver.find<View> { it.id == P.id.card_pc }!!)
        word("关闭")
        assertTrue(driver.find<View> { it.id == P.id.iv_scan } == null)
        // the player: Playlist opens the list
        driver.open(Intent(driver.app, AlbumMusicPlayerActivity::class.java)).also { driver.run() }
        word("播放列表")
        // The playlist counts as open when a MusicListDialog is in the shown view tree.
        assertTrue(driver.find<View> { it is MusicListDialog } != null)
        // the artwork's video bar while a video plays: Play/Pause pauses it, Full screen goes full screen, the bar stays
        val page = driver.open(Intent(driver.app, AmberDetailActivity::class.java)).also { driver.run() }
        val player = VideoPlayerManager.getInstance(page)
        // Plays a file of 320000 zero bytes written to the cache directory, in the page's video
        // view.
        player.play(File(driver.app.cacheDir, "v.mp4").apply { writeBytes(ByteArray(320_000)) }.path, page.findViewById<AmberVideoController>(Ids.video_view))
        // The test goes on only once the player reports that it is playing.
        driver.until { player.isPlaying() }
        word("播放/暂停")
        // mark_view still being found is how the test checks that the bar stays.
        assertTrue(!player.isPlaying() && driver.find<View> { it.id == Ids.mark_view } != null)
        word("全屏")
        // Full screen is read from the requested landscape orientation.
        assertTrue(page.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && driver.find<View> { it.id == Ids.mark_view } != null)
        // out of full screen the same way, the page's own Back leaves it
        word("全屏")
        word("返回")
        assertTrue(page.isFinishing)
    }

    @Test
    fun eachKindOfPageShowsItsTitleBarBelowTheStatusBarOnce() {
        driver.servePasses()
        home()
        val bar = DisplayUtils.getStatusHeight(driver.app)
        // The back button's top must fall in [bar, 2 × bar). With a 24 px bar, a top of 24 to 47
        // passes; 0 (under the bar) or 48 (padded twice) fails.
        fun backBelowTheBarOnce() = rect(driver.activity!!.findViewById(R.id.btn_back)).top.let {
            assertTrue("${driver.activity!!.javaClass.simpleName}: back at $it, bar $bar", it in bar until 2 * bar)
        }
        // under a transparent bar, padding nothing in its code: adding a pass, from the PASS tab
        driver.find<View> { it.id == R.id.btn_add }!!.performClick()
        driver.until { driver.activity is AddPassCardActivity }
        backBelowTheBarOnce()
        // under a bar painted in the page's colour
        val byKey = driver.open(Intent(driver.app, AddPassByPassKeyActivity::class.java)) as BaseActivity<*>
        driver.run()
        backBelowTheBarOnce()
        // The window's status-bar colour must equal the colour the page declares.
        assertEquals(byKey.statusBarColor(), byKey.window.statusBarColor)
        // under a transparent bar, padding its own title: the card's detail
        driver.open(Intent(driver.app, CardDetailActivity::class.java).putExtra("argumentSpecialId", "S1").putExtra("argumentCardNo", "7"))
        driver.run()
        backBelowTheBarOnce()
    }
}
