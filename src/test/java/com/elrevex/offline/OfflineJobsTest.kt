package com.elrevex.offline

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.MotionEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.elrevex.musicplayermodule.ijk.IjkAudioPlayServiceLink
import com.elrevex.musicplayermodule.view.offline.OffLineAlbumListActivity
import com.elrevex.offline.entity.MusicInfoTable
import com.elrevex.offline.room.OffLineMusicDataBase
import com.elrevex.offline.view.OffLineMusicHomePageActivity
import com.syrovio.amber.AppDriver
import com.valmelio.businessmudule.utils.CommonEvent
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.MMKVUtils
import com.valmelio.resourcelib.utils.exo.music.AudioPlayManager
import com.youth.banner.Banner
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File

/** An album downloaded for offline play (paused and resumed), then heard with no network. */
@RunWith(RobolectricTestRunner::class)
class OfflineJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() {
        runCatching { driver.stop() }
        // the process ends, and its player with it
        AudioPlayManager.mInstance.release()
    }

    private fun albumOnServer() {
        driver.backend.put("/v1/special/getPassList", mapOf("totalPage" to 1, "data" to listOf(mapOf(
            "albumId" to "A1", "specialId" to "S1", "specialName" to "Night Pass", "albumImg" to "{base}files/cover.jpg",
            "specialLoopList" to listOf(mapOf("loopNumber" to "1", "profileImg" to "{base}files/card1.jpg"))))))
        driver.backend.put("/v1/album/app/album/info", mapOf("id" to "A1", "name" to "Night Album", "specialId" to "S1", "specialName" to "Night Pass", "cover" to "{base}files/cover.jpg",
            "compositionList" to listOf(
                mapOf("id" to "M1", "sortNo" to "1", "name" to "Night Song", "albumId" to "A1", "playUrl" to "{base}files/m1.mp3", "lyricSrc" to "{base}files/m1.lrc"),
                mapOf("id" to "M2", "sortNo" to "2", "name" to "Dawn Song", "albumId" to "A1", "playUrl" to "{base}files/m2.mp3"))))
    }

    /** The test page of the offline module, opened on its route for album A1. */
    private fun openDownloadPage() {
        ARouter.getInstance().build("/OffLineMusicModule/TestDownloadActivity")
            .withString("argumentAlbumId", "A1").withString("argumentAlbumName", "Night Album").navigation()
        driver.run()
    }

    /** Log-in as [user] → home → the download page of album A1, nothing downloaded yet. */
    private fun logInAndOpenDownloadPage(user: String = "10001") {
        driver.logIn(id = user)
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        openDownloadPage()
        driver.until { driver.activity is TestDownloadActivity && driver.texts().contains("未下载") }
    }

    private fun downloadedSongs(user: String = "") = File(driver.app.getExternalFilesDir(null), "offline/$user").walkTopDown()
        .filter { it.isFile && it.name.endsWith(".mp3") }.sortedBy { it.name }.toList()

    @Test
    fun anAlbumDownloadedWithAPauseIsHeardOfflineFromTheStart() {
        albumOnServer()
        // The album downloaded, paused in the middle of a song (the stand-in holds each file after 30000 bytes), and resumed from there.
        logInAndOpenDownloadPage()
        driver.backend.holdFiles(30000)
        driver.clickText("Download")
        driver.until(java.time.Duration.ofSeconds(30)) { downloadedSongs().any { it.length() == 30000L } }
        val partial = downloadedSongs().first { it.length() == 30000L }
        driver.clickText("Pause")
        driver.backend.releaseFiles()
        driver.run()
        assertEquals(30000L, partial.length())
        driver.clickText("Download")
        driver.until(java.time.Duration.ofSeconds(30)) { ShadowToast.getTextOfLatestToast() == "下载完成！！！" }
        assertEquals(listOf("M1.mp3", "M2.mp3"), downloadedSongs().map { it.name })
        assertEquals(65536L, partial.length())
        assertTrue(partial.readBytes().withIndex().all { it.value == it.index.toByte() })

        // The network gone, a start from the launcher opens the offline home page; its album plays the downloaded files.
        val offline = driver
        val cm = offline.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        offline.launch()
        offline.until { offline.activity is OffLineMusicHomePageActivity && offline.texts().contains("Night Pass") }
        offline.find<android.view.View> { it.id == R.id.btn_go }!!.performClick()
        offline.run()
        offline.until { AudioPlayManager.mInstance.playList().size == 2 }
        assertTrue(AudioPlayManager.mInstance.playList().all { File(it.localConfiguration!!.uri.path!!).exists() })
    }

    @Test
    fun aSongDownloadPausedInTheMiddleStopsListeningForPausesOnceItStops() {
        albumOnServer()
        // a user of their own, whose downloads no other case has touched
        logInAndOpenDownloadPage("10004")
        driver.backend.holdFiles(30000)
        driver.clickText("Download")
        driver.until(java.time.Duration.ofSeconds(30)) { downloadedSongs("10004").any { it.length() == 30000L } }
        driver.clickText("Pause")
        driver.backend.releaseFiles()
        // the download page left, nothing of the paused download is still there to hear a pause
        val page = driver.activity!!
        page.onBackPressed()
        driver.until { page.isDestroyed }
        driver.until { !EventBus.getDefault().hasSubscriberForEvent(CommonEvent::class.java) }
    }

    @Test
    fun aDownloadPausedWhenWifiGivesWayToMobileDataGoesOnOnceContinued() {
        albumOnServer()
        // a user of their own, whose downloads no other case has touched
        logInAndOpenDownloadPage("10002")
        driver.backend.holdFiles(30000)
        driver.clickText("Download")
        driver.until(java.time.Duration.ofSeconds(30)) { downloadedSongs("10002").any { it.length() == 30000L } }
        // the phone moves from Wi-Fi to mobile data: the download stops and the user is asked whether to go on
        val cm = driver.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val mobile = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, mobile)
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, mobile) }
        driver.until { driver.app.getString(com.valmelio.resourcelib.R.string.network_change_dialog_change_to_mobile) in driver.texts() }
        driver.backend.releaseFiles()
        driver.clickText(driver.app.getString(com.valmelio.resourcelib.R.string.network_change_dialog_btn_continue))
        driver.until(java.time.Duration.ofSeconds(30)) {
            downloadedSongs("10002").map { it.name } == listOf("M1.mp3", "M2.mp3") && downloadedSongs("10002").all { it.length() == 65536L }
        }
    }

    @Test
    fun theFloatingPlayerMenuKeepsFollowingThePlayerAfterASongChangeUnderAFinger() {
        albumOnServer()
        // a user of their own, whose downloads no other case has touched
        logInAndOpenDownloadPage("10003")
        driver.clickText("Download")
        driver.until(java.time.Duration.ofSeconds(30)) { ShadowToast.getTextOfLatestToast() == "下载完成！！！" }
        // the album's first song was the last one heard; with no network a start opens the offline home page, which
        // puts the album back in the player and shows the floating player menu
        MMKVUtils.mInstance.encode("music_player_history_album_id", "A1")
        MMKVUtils.mInstance.encode("music_player_history_music_id", "M1")
        val cm = driver.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        driver.launch()
        driver.until { driver.activity is OffLineMusicHomePageActivity && driver.texts().contains("Night Pass") }
        val menu = com.valmelio.resourcelib.R.id.menu_music_content_recycler_view
        driver.until { driver.find<Banner<*, *>> { it.id == menu }?.realCount == 2 }
        val banner = driver.find<Banner<*, *>> { it.id == menu }!!
        // the player moves on to the second song while a finger rests on the menu, then back to the first song:
        // each time the menu shows the song the player is on
        val x = banner.width / 2f
        val downAt = SystemClock.uptimeMillis()
        fun finger(action: Int, at: Float) =
            banner.dispatchTouchEvent(MotionEvent.obtain(downAt, SystemClock.uptimeMillis(), action, at, banner.height / 2f, 0))
        finger(MotionEvent.ACTION_DOWN, x)
        finger(MotionEvent.ACTION_MOVE, x - 40)
        finger(MotionEvent.ACTION_MOVE, x - 80)
        AudioPlayManager.mInstance.play(1)
        driver.run()
        finger(MotionEvent.ACTION_MOVE, x - 80)
        finger(MotionEvent.ACTION_UP, x - 80)
        driver.until { banner.currentItem == 2 }
        AudioPlayManager.mInstance.play(0)
        driver.until { banner.currentItem == 1 }
    }

    @Test
    fun aDownloadThatFailedCanBeStartedAgain() {
        albumOnServer()
        // the pass list does not carry the album yet, so the first download fails
        driver.backend.put("/v1/special/getPassList", mapOf("totalPage" to 1, "data" to listOf(mapOf("albumId" to "A2", "specialId" to "S2"))))
        logInAndOpenDownloadPage()
        driver.clickText("Download")
        driver.until { driver.backend.requests("/v1/special/getPassList").isNotEmpty() && ShadowToast.shownToastCount() > 0 }
        albumOnServer()
        driver.clickText("Download")
        driver.until(java.time.Duration.ofSeconds(30)) { ShadowToast.getTextOfLatestToast() == "下载完成！！！" }
        assertEquals(listOf("M1.mp3", "M2.mp3"), downloadedSongs().map { it.name })
    }

    @Test
    fun theOfflineAlbumListLetsGoOfThePlayerServiceWhenClosed() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        // the offline player's album list, as the no-network dialog opens it, then left with back
        openNewActivity("/MusicPlayerModule/OffLineAlbumListActivity")
        driver.until { driver.activity is OffLineAlbumListActivity }
        val page = driver.activity!!
        page.onBackPressed()
        driver.until { page.isDestroyed }
        assertTrue(IjkAudioPlayServiceLink.mInstance.serviceConnection in shadowOf(driver.app).unboundServiceConnections)
    }

    @Test
    fun theOfflineAlbumListsTurningCoverStopsUprightWhenReset() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        openNewActivity("/MusicPlayerModule/OffLineAlbumListActivity")
        driver.until { driver.activity is OffLineAlbumListActivity }
        // the cover turns while a song plays; a song change sets it back upright
        val cover = driver.find<com.elrevex.resourcelib.widget.AutoRotateCircleImageView> { it.id == com.elrevex.musicplayermodule.R.id.img_music_cover }!!
        // frames come as the clock goes on, as on a device, rather than one after another until the turning ends
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        cover.startRotation()
        driver.run()
        assertTrue(cover.rotation > 0f)
        cover.resetRotation()
        driver.run()
        assertEquals(0f, cover.rotation)
    }

    @Test
    fun aPlayListWithADownloadedSongIsHandedOnOnceWithThatSongOnItsFile() {
        driver.logIn()
        val m1 = driver.backend.baseUrl() + "files/m1.mp3"
        val m2 = driver.backend.baseUrl() + "files/m2.mp3"
        // the second song was downloaded whole earlier
        val file = File(driver.app.getExternalFilesDir(null), "M2.mp3").apply { writeBytes(ByteArray(1000)) }
        kotlin.concurrent.thread {
            OffLineMusicDataBase.getDatabase(driver.app).offlineMusicDao().insertMusicInfo(
                MusicInfoTable(musicId = "M2", albumId = "A1", downloadUrl = m2, localMusicFilePath = file.path, userId = "10001", musicFileSize = 1000))
        }.join()
        fun item(id: String, url: String) = MediaItem.Builder().setMediaId(id).setUri(url)
            .setMediaMetadata(MediaMetadata.Builder().setExtras(Bundle().apply { putString("playUrl", url) }).build()).build()
        val handedOn = mutableListOf<List<String>>()
        @Suppress("UNCHECKED_CAST")
        LogicRouter.asynExecute("处理播放器歌曲列表，复用本地歌曲文件", mapOf("sourceList" to arrayListOf(item("M1", m1), item("M2", m2)))) { result ->
            handedOn.add((result.data as List<MediaItem>).map { it.localConfiguration!!.uri.toString() })
        }
        driver.until { handedOn.isNotEmpty() }
        driver.run()
        assertEquals(listOf(listOf(m1, file.path)), handedOn)
    }
}
