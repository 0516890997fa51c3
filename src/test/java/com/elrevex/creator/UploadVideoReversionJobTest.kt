/*
 * Runs the video upload page from start to publish. After a saved log-in and the home page, it
 * starts the upload page with a local file path and a channel id, then waits for the part upload.
 * It then checks that publishing is refused while the title is empty, and that the publish request
 * carries the channel, the typed title, the URL from the upload answer and the chosen status. The
 * page must close at the end.
 */
package com.elrevex.creator

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.elrevex.creator.view.upload.UploadVideoReversionActivity
import com.syrovio.amber.AppDriver
import com.valmelio.creator.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A channel's video page, started by its class after a saved log-in: the video goes up in parts, then is published once titled. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class UploadVideoReversionJobTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun theVideoIsUploadedAtOnceAndPublishedToTheChannelOnlyWithItsTitle() {
        // The outUrl in this part-upload answer is what the publish request must later carry as
        // videoUrl.
        driver.backend.put("/qast/api/file/partUpload", mapOf("partNumber" to "1", "uploadId" to "up-9", "outUrl" to "https://video.example/show.mp4"))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is com.syrovio.amber.art_amber_app.view.HomePageActivity }
        // The file's text is the marker looked for in the upload body, so the check proves the
        // file's own content was sent.
        val video = File(driver.app.cacheDir, "show.mp4").apply { writeText("show-frames") }
        driver.activity!!.startActivity(Intent(driver.app, UploadVideoReversionActivity::class.java)
            .putExtra("localVideoPath", video.absolutePath).putExtra("channelID", "s9"))
        driver.until { driver.activity is UploadVideoReversionActivity }
        val page = driver.activity!!
        val button = page.findViewById<Button>(R.id.btn_upload)
        // The button's text becomes "发布" once the upload is done, so the checks below run after
        // the single part request.
        driver.until { button.text == "发布" }
        assertTrue(driver.backend.requests("/qast/api/file/partUpload").single().body.contains("show-frames"))

        // Uploaded but untitled: the button stays off, and a click is refused without a request.
        assertFalse(button.isEnabled)
        button.performClick()
        // run() lets the click's work finish before the toast and the request list are read.
        driver.run()
        assertEquals("请补全信息！", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.backend.requests("/v1/cv/addSelfUpload").isEmpty())

        page.findViewById<EditText>(R.id.et_video_title).setText("Encore")
        // Typing the title alone turns the button on once the video is uploaded.
        assertTrue(button.isEnabled)
        // Picking the public option before publishing is what the contentStatus "1" check below
        // expects.
        page.findViewById<android.view.View>(R.id.btn_priakr_public).performClick()
        button.performClick()
        driver.until { driver.backend.requests("/v1/cv/addSelfUpload").isNotEmpty() }
        val saved = driver.backend.requests("/v1/cv/addSelfUpload").single()
        assertEquals("s9", saved.param("specialId"))
        assertEquals("Encore", saved.param("title"))
        assertEquals("https://video.example/show.mp4", saved.param("videoUrl"))
        assertEquals("1", saved.param("contentStatus"))
        // A successful publish closes the upload page.
        driver.until { driver.activity !is UploadVideoReversionActivity }
    }
}
