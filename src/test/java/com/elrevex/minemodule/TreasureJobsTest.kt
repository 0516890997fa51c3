/*
 * Runs the treasure video download end to end. One listed treasure is downloaded, and the backend
 * holds the transfer at 30000 bytes so it can be paused from the download list. The transfer is
 * then released and continued until the video is saved to the album. The checks cover the partial
 * file staying at 30000 bytes through the pause and the finished file's exact size and contents.
 */
package com.elrevex.minemodule

import android.Manifest
import android.content.Intent
import android.os.Environment
import com.elrevex.minemodule.view.treasure.TreasureActivity
import com.elrevex.minemodule.view.treasure.TreasureDownloadActivity
import com.syrovio.amber.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** My treasures, a treasure's video downloaded into the album, paused and continued in the download list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class TreasureJobsTest {
    /**
     * A fresh driver for each test instance, stopped after every test.
     */
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun aTreasureVideoIsDownloadedIntoTheAlbumAndTheDownloadListOpens() {
        // One page holding one treasure; its video_url is under the backend's files/ path, which
        // the partial-file name below is derived from.
        driver.backend.put("/abc/my/amberlistext", mapOf("totalPage" to 1, "data" to listOf(
            mapOf("id" to "T1", "name" to "Moon Video", "special_name" to "Night Pass", "item_status" to 0,
                "video_url" to "{base}files/t1.mp4", "share" to mapOf("title" to "Moon", "link" to "/t1")))))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        // Storage permissions are granted before the page opens, since the finished video is
        // written to the public DCIM folder.
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        driver.open(Intent(driver.app, TreasureActivity::class.java))
        driver.until { "Moon Video" in driver.texts() && "Night Pass" in driver.texts() }
        // The list is requested for the logged-in user, whose id the assertion expects to be
        // 10001.
        assertEquals("10001", driver.backend.requests("/abc/my/amberlistext").last().param("access_userid"))

        // The stand-in holds the file after 30000 bytes: the download is paused in the list there and continued.
        driver.backend.holdFiles(30000)
        driver.clickText("下载")
        // The partial file is named by String.hashCode() of the full video URL plus .part inside
        // the app's treasure folder; changing the URL form changes the name.
        val part = File(driver.app.getExternalFilesDir("treasure"), "${(driver.backend.baseUrl() + "files/t1.mp4").hashCode()}.part")
        driver.until(Duration.ofSeconds(20)) { part.length() == 30000L }
        driver.clickText("下载列表")
        driver.until { driver.activity is TreasureDownloadActivity && "暂停" in driver.texts() }
        driver.clickText("暂停")
        driver.until { "继续" in driver.texts() }
        driver.backend.releaseFiles()
        // Lets pending work run after the release, so the length check shows the paused download
        // did not resume on its own.
        driver.run()
        assertEquals(30000L, part.length())
        driver.clickText("继续")
        driver.until(Duration.ofSeconds(20)) { ShadowToast.getTextOfLatestToast() == "已成功下载至相册！" }
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "amber/amber_Moon Video.mp4")
        // 65536 bytes where each byte equals its index cut to a byte, e.g. byte 300 holds 44; any
        // gap or repeat at the 30000-byte resume point would break it.
        assertEquals(65536L, saved.length())
        assertTrue(saved.readBytes().withIndex().all { it.value == it.index.toByte() })
    }
}
