/*
 * Exercises the music player flows end to end on seeded backend data. These cover album play with
 * locked and trial tracks, background control through the notification, the expanded notification,
 * listener release, pass music playback and download, and sharing. Each test logs in, opens pages
 * by ARouter path and drives views found in the live view tree, with helpers for rows, dialogs,
 * share targets and notification intents. IjkAudioPlayServiceLink.mInstance and
 * AudioPlayManager.mInstance are shared instances that outlive a test, so stop() releases both
 * after every test.
 */
package com.elrevex.musicplayermodule

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.alibaba.android.arouter.launcher.ARouter
import com.elrevex.musicplayermodule.dialog.NoBuyPassTipDialog
import com.elrevex.musicplayermodule.dialog.TryListenThirtyTipDialog
import com.elrevex.musicplayermodule.ijk.IjkAudioPlayServiceLink
import com.elrevex.musicplayermodule.ijk.notification.NotificationClickReceiver
import com.elrevex.musicplayermodule.view.MusicAricActivity
import com.elrevex.musicplayermodule.view.MusicPlaySimpleActivity
import com.elrevex.musicplayermodule.view.MusicPlayerActivity
import com.elrevex.musicplayermodule.view.SpecialActivity
import com.syrovio.amber.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** Music (musicplayermodule, player, passdetail): the jobs run from the start, logged in, on made-up data. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class MusicJobsTest {
    /**
     * A new driver for each test instance.
     */
    private val driver = AppDriver()

    /**
     * Runs after every test, so a player left playing by one test is released before the next.
     */
    @After
    fun stop() {
        // runCatching keeps a failing stop from skipping the two releases below.
        runCatching { driver.stop() }
        // the process ends, and its players with it
        IjkAudioPlayServiceLink.mInstance.release()
        // Both players are released, since some tests play through one and some through the other.
        com.valmelio.resourcelib.utils.exo.music.AudioPlayManager.mInstance.release()
    }

    /**
     * Waits on the home page type itself, so the ARouter navigation below starts from a real
     * activity.
     */
    private fun start() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is com.syrovio.amber.art_amber_app.view.HomePageActivity }
    }

    /**
     * Builds an ARouter card with string extras only; it navigates from the current activity,
     * falling back to the app context when none is current.
     */
    private fun open(path: String, vararg extras: Pair<String, String>) {
        val card = ARouter.getInstance().build(path)
        extras.forEach { (k, v) -> card.withString(k, v) }
        card.navigation(driver.activity ?: driver.app)
        // Runs the driver so the opened page exists when the caller reads driver.activity.
        driver.run()
    }

    /** The track's file as the device's player knows it: [ms] long. */
    private fun audio(path: String, ms: Int): String {
        val url = driver.backend.baseUrl() + path
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(ms, 0))
        return url
    }

    /**
     * Base track fields merged with the extras; Map.plus lets an extra with the same key replace a
     * base value.
     */
    private fun track(id: String, name: String, vararg more: Pair<String, Any>) =
        mapOf("id" to id, "name" to name, "albumId" to "A1", "performer" to "Singer", "cover" to "{base}files/cover.jpg") + more

    /**
     * Only dialogs still added count, so this returns null once a dialog is dismissed; the
     * activity must be an AppCompatActivity or the cast throws.
     */
    private fun dialog(activity: Activity, type: Class<*>) =
        (activity as AppCompatActivity).supportFragmentManager.fragments.firstOrNull { type.isInstance(it) && it.isAdded } as androidx.fragment.app.DialogFragment?

    private fun dialogShown(activity: Activity, type: Class<*>) = dialog(activity, type) != null

    /** Taps the share target labelled [text] in the share sheet. */
    private fun tapShare(text: String) {
        (driver.find<View> { it is android.widget.TextView && it.text.toString() == text }!!.parent as View).performClick()
        // Runs the driver so the share target's work has started when the caller checks for it.
        driver.run()
    }

    /** Scrolls the album page's list to its last track, as a finger would on this small screen. */
    private fun scrollToEnd(top: Boolean = false) {
        // More than one row means the adapter has its tracks, not just a header; scrolling earlier
        // would target an empty list.
        driver.until { (driver.find<RecyclerView> { it.id == R.id.recycler }?.adapter?.itemCount ?: 0) > 1 }
        val list = driver.find<RecyclerView> { it.id == R.id.recycler }!!
        list.scrollToPosition(if (top) 0 else list.adapter!!.itemCount - 1)
        driver.run()
    }

    /** Taps the list row that shows [text]. */
    private fun tapRow(text: String, target: Int = View.NO_ID) {
        // The error lists every visible text, which shows why a row was not found.
        var v: View = driver.find<View> { it is android.widget.TextView && it.text.toString() == text } ?: error("no $text: ${driver.texts()}")
        // Climbs from the label to the RecyclerView's direct child, which is the row itself.
        while (v.parent !is RecyclerView) v = v.parent as View
        (if (target == View.NO_ID) v else v.findViewById(target)).performClick()
        // Runs the driver after the click so dialogs or playback it starts are visible to the
        // checks.
        driver.run()
    }

    /** Taps the control that the music notification carries (its PendingIntent, as the system sends it). */
    private fun tapNotification(action: String) {
        // The action is the only part that tells the notification's controls apart.
        val intent = Intent(driver.app, NotificationClickReceiver::class.java).setAction(action)
        // FLAG_NO_CREATE returns only a PendingIntent already made with a matching intent and
        // request code 0, so the !! fails if the notification never set up this control.
        PendingIntent.getBroadcast(driver.app, 0, intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)!!.send()
        driver.run()
    }

    @Test
    fun a47AnAlbumPlaysOnInTheBackgroundWithTheNotificationsControlsPlayerLyricsAndInfo() {
        // the served files play as a device plays them, for as long as their bytes last
        val m1 = driver.backend.baseUrl() + "files/m1.mp3"
        val m2 = driver.backend.baseUrl() + "files/m2.mp3"
        driver.backend.put("/lrc/m2.lrc", mapOf("\$page" to "[00:00.00]天亮了\n[00:05.00]第二句歌词\n"))
        // Only M2 carries lyricSrc and lyricist, and the composition reply below is M2, so info
        // and lyrics are checked on the second track.
        val m2Track = track("M2", "Dawn Song", "contentStatus" to 0, "playUrl" to m2, "lyricSrc" to "{base}lrc/m2.lrc", "lyricist" to "词作者甲")
        val tracks = listOf(
            track("M1", "Night Song", "contentStatus" to 0, "playUrl" to m1),
            m2Track,
            track("M3", "Locked Song", "contentStatus" to 1, "buyStatus" to false, "trailFlag" to false))
        // buyStatus false with M3's contentStatus 1 and no trial makes M3 locked.
        driver.backend.put("/v1/album/app/album/info", mapOf("id" to "A1", "name" to "Night Album", "userId" to "20002", "specialId" to "S1",
            "specialName" to "Night Pass", "buyStatus" to false, "compositionCount" to 3, "cover" to "{base}files/cover.jpg", "compositionList" to tracks))
        // Every composition request gets M2, the track the player should show after next.
        driver.backend.put("/v1/album/app/composition/info", m2Track + mapOf("userId" to "20002", "albumName" to "Night Album", "compositionList" to tracks))
        start()
        open("/MusicPlayerModule/SpecialActivity", "albumId" to "A1")
        val album = driver.activity as SpecialActivity
        scrollToEnd()
        driver.until { driver.texts().contains("Locked Song") }
        // The album page asks for the album id it was opened with.
        assertEquals("A1", driver.backend.requests("/v1/album/app/album/info").last().param("albumId"))

        // a locked track: the no-pass dialog, and nothing plays
        tapRow("Locked Song")
        // The !! asserts the no-pass dialog is shown for the locked track.
        val noPass = dialog(album, NoBuyPassTipDialog::class.java)!!
        assertFalse(IjkAudioPlayServiceLink.mInstance.isPlaying())
        noPass.requireView().findViewById<View>(R.id.tv_cancel).performClick()
        driver.run()
        assertFalse(dialogShown(album, NoBuyPassTipDialog::class.java))

        // play the album: its first track plays in the player service, with the notification up
        scrollToEnd(top = true)
        // The play card starts the album from its first track.
        driver.find<View> { it.id == R.id.card_player }!!.performClick()
        driver.until { IjkAudioPlayServiceLink.mInstance.isPlaying() }
        // The first value of getCurrentPlayInfo is read here as the index in the list: 0 for M1.
        assertEquals(0, IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo().first)
        val notifications = driver.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The player's notification must be posted under id 18888.
        assertNotNull(shadowOf(notifications).getNotification(18888))

        // the app goes to the background: the music plays on; pause and next from the notification
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(album)
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(album)
        // Two seconds in the background must not stop playback.
        driver.run(Duration.ofSeconds(2))
        assertTrue(IjkAudioPlayServiceLink.mInstance.isPlaying())
        // With music playing, the play control pauses it at once.
        tapNotification("type_play")
        assertFalse(IjkAudioPlayServiceLink.mInstance.isPlaying())
        // Next moves from index 0 to 1, M2, and playback resumes.
        tapNotification("type_next")
        driver.until { IjkAudioPlayServiceLink.mInstance.isPlaying() }
        assertEquals(1, IjkAudioPlayServiceLink.mInstance.getCurrentPlayInfo().first)

        // the notification itself opens the player on the track that plays
        PendingIntent.getActivity(driver.app, 0, Intent(driver.app, com.elrevex.musicplayermodule.view.TrampolineActivity::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)!!.send()
        // The content PendingIntent targets the trampoline activity, which must end on the player
        // showing the current track.
        driver.until { driver.activity is MusicPlayerActivity && driver.texts().contains("Dawn Song") }
        // The player loads the track that is playing, M2, not the album's first.
        assertEquals("M2", driver.backend.requests("/v1/album/app/composition/info").last().param("compositionId"))
        assertTrue(IjkAudioPlayServiceLink.mInstance.isPlaying())

        // info: the track's details
        driver.find<View> { it.id == R.id.iv_info }!!.performClick()
        // The lyricist shows only in M2's details.
        driver.until { driver.texts().contains("词作者甲") }

        // lyrics: the track's lyric file, line by line
        driver.find<View> { it.id == R.id.iv_word }!!.performClick()
        driver.until { driver.activity is MusicAricActivity && driver.texts().contains("天亮了") }
        // The lyric file must have been fetched, not merely the page opened.
        assertTrue(driver.backend.requests("/lrc/m2.lrc").isNotEmpty())
    }

    @Test
    fun a47AListenerWithoutThePassHearsThe30SecondTryThenGetsTheTryOverDialog() {
        // The preview clip is 30000 ms long.
        val clip = audio("files/t1-30s.mp3", 30_000)
        // A trial track: not bought, trailFlag true, played from previewUrl rather than playUrl.
        val trial = track("T1", "Trial Song", "contentStatus" to 1, "buyStatus" to false, "trailFlag" to true, "previewUrl" to clip)
        driver.backend.put("/v1/album/app/album/info", mapOf("id" to "A1", "name" to "Night Album", "userId" to "20002", "specialId" to "S1",
            "buyStatus" to false, "compositionCount" to 1, "compositionList" to listOf(trial)))
        start()
        open("/MusicPlayerModule/SpecialActivity", "albumId" to "A1")
        val album = driver.activity as SpecialActivity
        scrollToEnd()
        driver.until { driver.texts().contains("Trial Song") }
        scrollToEnd(top = true)
        driver.find<View> { it.id == R.id.card_player }!!.performClick()
        driver.until { IjkAudioPlayServiceLink.mInstance.isPlaying() }
        // No tip while the trial is still playing.
        assertFalse(dialogShown(album, TryListenThirtyTipDialog::class.java))
        // 31 s passes the 30 s clip's end, which brings up the trial-over tip.
        driver.run(Duration.ofSeconds(31))
        driver.until { dialogShown(album, TryListenThirtyTipDialog::class.java) }
        dialog(album, TryListenThirtyTipDialog::class.java)!!.requireView().findViewById<View>(R.id.tv_sure).performClick()
        driver.run()
        // Confirming the tip opens the web page for buying the pass.
        driver.until { driver.activity!!.javaClass.simpleName == "WebActivity" }
        // The web URL must carry the pass's specialId S1.
        assertTrue(driver.activity!!.intent.extras!!.getString("webUrl")!!.contains("S1"))
    }

    @Test
    fun theExpandedNotificationShowsTheTrackAndItsLength() {
        // 180000 ms is three minutes, shown as 03:00 in the notification.
        val tracks = listOf(track("M1", "Night Song", "contentStatus" to 0, "playUrl" to audio("files/m1.mp3", 180_000)))
        driver.backend.put("/v1/album/app/album/info", mapOf("id" to "A1", "name" to "Night Album", "userId" to "20002", "specialId" to "S1",
            "compositionCount" to 1, "cover" to "{base}files/cover.jpg", "compositionList" to tracks))
        start()
        open("/MusicPlayerModule/SpecialActivity", "albumId" to "A1")
        scrollToEnd()
        driver.until { driver.texts().contains("Night Song") }
        scrollToEnd(top = true)
        driver.find<View> { it.id == R.id.card_player }!!.performClick()
        driver.until { IjkAudioPlayServiceLink.mInstance.isPlaying() }
        val notifications = driver.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Inflates the expanded RemoteViews into a new FrameLayout on each call, so it always
        // reads the notification most recently posted under 18888.
        fun expanded() = shadowOf(notifications).getNotification(18888).bigContentView!!.apply(driver.app, android.widget.FrameLayout(driver.app))
        // The title is set by a later update of the notification, so the wait precedes the length
        // check.
        driver.until { expanded().findViewById<android.widget.TextView>(R.id.music_title).text.toString() == "Night Song" }
        assertEquals("03:00", expanded().findViewById<android.widget.TextView>(R.id.tv_total_time).text.toString())
    }

    @Test
    fun theSimplePlayerPageLetsGoOfThePlayerWhenClosed() {
        start()
        // The route is used exactly as registered for the simple player page.
        open("/MusicPlayerMudule/MusicPlaySimpleActivity")
        val page = driver.activity as MusicPlaySimpleActivity
        val listeners = IjkAudioPlayServiceLink.mInstance.musicPlayService!!.getAllRegisterListener()
        // Opening the page registers it as a listener on the play service.
        assertTrue(page in listeners)
        driver.find<View> { it.id == R.id.titleBackBtn }!!.performClick()
        driver.until { page.isDestroyed }
        // After back and destroy, the page must no longer be among the listeners.
        assertFalse(page in listeners)
    }

    @Test
    fun a48TheMusicOfMyPassPlaysFromMyPassPageWithItsPlayerAndLyrics() {
        // The pass detail for S1, with one card, supplies what the pass page shows.
        driver.backend.put("/v1/special/getPassListCardDetail", listOf(mapOf("specialId" to "S1", "specialName" to "Night Pass",
            "crowdfundingStatus" to 2, "cardList" to listOf("1"), "oriCardList" to listOf("{base}files/card1.jpg"), "batchNumberStrs" to "第1批")))
        // downloadFlag true with two composition ids is the pass's download data.
        driver.backend.put("/v1/album/app/allCompUrl/v2", mapOf("downloadFlag" to true, "compositionList" to listOf(mapOf("id" to "P1"), mapOf("id" to "P2"))))
        driver.backend.put("/lrc/p2.lrc", mapOf("\$page" to "[00:00.00]通行证之歌\n[00:04.00]第二行\n"))
        // compositionCount is a string here, unlike the other tests' numbers.
        driver.backend.put("/v1/album/app/album/info", mapOf("id" to "A9", "name" to "Pass Album", "specialId" to "S1", "userId" to "20002",
            "compositionCount" to "2", "cover" to "{base}files/cover.jpg", "compositionList" to listOf(
                mapOf("id" to "P1", "name" to "Pass Song One", "albumId" to "A9", "performer" to "Singer", "playUrl" to "{base}files/p1.mp3"),
                mapOf("id" to "P2", "name" to "Pass Song Two", "albumId" to "A9", "performer" to "Singer", "playUrl" to "{base}files/p2.mp3",
                    "lyricSrc" to "{base}lrc/p2.lrc"))))
        start()
        // the wallet's web page opens my pass as JsInterface.openMyPassDetail does
        ARouter.getInstance().build("/OldProjectModule/MyPassDetailActivity").with(android.os.Bundle().apply {
            putInt("page", 0); putString("specialId", "S1"); putString("specialName", "Night Pass"); putString("albumImg", "")
            putString("albumId", "A9"); putString("artistName", "Singer"); putString("albumDescription", "通行证附带的专辑")
            putBoolean("livePassFlag", false)
        }).navigation(driver.activity)
        driver.run()
        // Wait for both the page and its album download entry.
        driver.until { driver.activity!!.javaClass.simpleName == "MyPassDetailActivity" && driver.texts().contains("专辑下载") }
        assertEquals("S1", driver.backend.requests("/v1/special/getPassListCardDetail").last().param("specialId"))

        // its album: the list of the pass's music; a track plays
        driver.find<View> { it.id == com.elrevex.oldprojectmodule.R.id.constraint_pass }!!.performClick()
        driver.run()
        driver.until { driver.activity!!.javaClass.simpleName == "AlbumMusicListActivity" && driver.texts().contains("Pass Song Two") }
        // The list asks for album A9, passed in the bundle above.
        assertEquals("A9", driver.backend.requests("/v1/album/app/album/info").last().param("albumId"))
        // The click goes to the row's item_layout child, not to the row.
        tapRow("Pass Song Two", com.elrevex.player.R.id.item_layout)
        val player = com.valmelio.resourcelib.utils.exo.music.AudioPlayManager.mInstance
        // This path plays through AudioPlayManager, not the Ijk service.
        driver.until { player.currentPlayItemInfo()?.mediaId == "P2" }
        // The whole album, both tracks, is queued.
        assertEquals(2, player.playList().size)

        // its player, opened on the track that plays, and its lyrics
        com.valmelio.logicroutermodule.LogicRouter.asynExecute("新-音乐播放器-任意位置打开播放器页面", mapOf("musicId" to "P2", "albumId" to "A9"))
        driver.until { driver.activity!!.javaClass.simpleName == "AlbumMusicPlayerActivity" && driver.texts().contains("Pass Song Two") }
        driver.find<View> { it.id == com.elrevex.player.R.id.btn_lyric }!!.performClick()
        driver.run()
        // The lyric page must have fetched P2's lyric file.
        driver.until { driver.activity!!.javaClass.simpleName == "MusicLyricActivity" && driver.backend.requests("/lrc/p2.lrc").isNotEmpty() }
        // The lyric view must be on screen once loaded.
        driver.until { driver.find<View> { it.id == com.elrevex.player.R.id.lrc_view } != null }
    }

    @Test
    fun a48MyPassMusicWhoseAddressHasNoSuffixIsDownloadedAsMp3() {
        // The play URL has no file suffix.
        val song = com.elrevex.oldprojectmodule.entity.Composition(id = "P1", name = "Pass Song One", playUrl = driver.backend.baseUrl() + "files/p1")
        val info = com.elrevex.oldprojectmodule.entity.MusicInfoEntity("A9", "Pass Album", listOf(song), null, null, true)
        var result: com.valmelio.logicroutermodule.LogicResult? = null
        // Progress results are skipped; only the final result is kept.
        com.valmelio.logicroutermodule.LogicRouter.asynExecute("PASS钱包-下载音乐", mapOf("musicInfo" to info)) { if (!it.isUpdate()) result = it }
        driver.until { result != null }
        // The result data is the failure message if the download failed.
        assertTrue(result!!.data.toString(), result!!.isSuccess())
        // With no suffix in the URL the file is still saved as P1.mp3, under passMusic/A9.
        assertTrue(java.io.File(driver.app.getExternalFilesDir(null), "passMusic/A9/P1.mp3").exists())
    }

    @Test
    fun a49ATrackIsSharedToTheDiscoverListAndToWeibo() {
        val m1 = audio("files/m1.mp3", 180_000)
        val tracks = listOf(track("M1", "Night Song", "contentStatus" to 0, "playUrl" to m1))
        // the cover as a picture inline (the share image is made from it)
        val cover = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGMwTjuDFTEMLQkAuYZZQRPJG+IAAAAASUVORK5CYII="
        // The cover is given inline so making the share image needs no download.
        driver.backend.put("/v1/album/app/composition/info", tracks[0] + mapOf("userId" to "20002", "searchFlag" to true, "albumName" to "Night Album", "cover" to cover,
            "userInfo" to mapOf("nickname" to "Singer"), "compositionList" to tracks))
        driver.backend.put("/v1/explore/share/add", true)
        // The short link code is expected in the Weibo share text below.
        driver.backend.put("/shortUrl/createShopUrl", "Kq7Zx")
        start()
        open("/MusicPlayerModule/MusicPlayerActivity", "compositionId" to "M1")
        driver.until { driver.activity is MusicPlayerActivity && driver.texts().contains("Night Song") }
        val page = driver.activity!!

        // to the discover list, shared through WeChat
        driver.find<View> { it.id == R.id.iv_share }!!.performClick()
        // The share sheet is used only after the short link was requested and the targets are
        // shown.
        driver.until { driver.backend.requests("/shortUrl/createShopUrl").isNotEmpty() && driver.texts().contains("微信") }
        tapShare("微信")
        driver.until { driver.backend.requests("/v1/explore/share/add").isNotEmpty() }
        // The track id may travel as the albumCompId parameter or in the body.
        assertTrue(driver.backend.requests("/v1/explore/share/add").single().let { it.param("albumCompId") == "M1" || it.body.contains("M1") })

        // to Weibo: Weibo's share screen carries the track and its short link
        driver.find<View> { it.id == R.id.iv_share }!!.performClick()
        // Each opening of the share sheet requests a new short link, so the count is 2 the second
        // time.
        driver.until { driver.backend.requests("/shortUrl/createShopUrl").size == 2 && driver.texts().contains("微博") }
        tapShare("微博")
        driver.until { driver.activity!!.javaClass.name == "com.sina.weibo.sdk.openapi.WeiboAuthActivity" }
        val text = driver.texts().joinToString()
        // The share text must hold the title in book-title marks and the short link built from the
        // returned code.
        assertTrue(text, text.contains("《Night Song》") && text.contains("share/s/Kq7Zx"))
        driver.clickText("发送")
        // After sending, the same player page instance is current again.
        driver.until { driver.activity === page }
    }
}
