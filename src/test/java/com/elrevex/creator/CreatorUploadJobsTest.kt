/*
 * Drives the creator's upload pages for a video, a channel video, music and image sets in a
 * logged-in app. Each test tells the backend what to answer, starts one page with its intent
 * extras and taps its buttons. The helpers open a page and wait until it is the current activity,
 * look up views on whatever activity is current, and tap then run queued work, so each tap's
 * toast, request or screen change is in place before the next check. The tests check refusals of
 * missing input, then the requests the backend received and their parameters. A fresh driver per
 * test instance is stopped after each test.
 */
package com.elrevex.creator

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import com.elrevex.creator.view.upload.UploadMusicActivity
import com.elrevex.creator.view.upload.UploadReversionActivity
import com.elrevex.creator.view.upload.UploadVideoActivity
import com.elrevex.creator.view.upload.img.UploadImageActivity
import com.syrovio.amber.AppDriver
import com.valmelio.creator.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The creator's uploads of a video, music and images, each page started by its class after a saved log-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class CreatorUploadJobsTest {
    /**
     * JUnit builds a new instance of the class for each test, so each test gets its own driver.
     */
    private val driver = AppDriver()

    @Before
    fun start() {
        // Logging in before the launch makes the app start signed in, and setup waits for the home
        // page so every test opens its page on top of it.
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is com.syrovio.amber.art_amber_app.view.HomePageActivity }
    }

    @After
    fun stop() = driver.stop()

    /**
     * Builds the intent for the page class, lets the caller add extras through the receiver
     * lambda, and starts it from the current activity. It returns only once an instance of that
     * class is current: for example, opening UploadVideoActivity with localVideoPath waits for the
     * video page.
     */
    private fun open(page: Class<*>, extras: Intent.() -> Unit) {
        driver.activity!!.startActivity(Intent(driver.app, page).apply(extras))
        driver.until { page.isInstance(driver.activity) }
    }

    /**
     * Resolves the id against the activity current at call time, so after a page closes the same
     * id is looked up on the next page. It fails if no activity is current or the id is not in its
     * layout.
     */
    private fun view(id: Int): View = driver.activity!!.findViewById(id)

    /**
     * Running queued work after the click lets the page's reaction finish before the caller
     * asserts.
     */
    private fun tap(id: Int) {
        view(id).performClick()
        driver.run()
    }

    @Test
    fun aVideoWithoutItsTitleIsRefusedThenUploadedInPartsAndSaved() {
        // The part-upload answer gives part 1, upload id up-1 and an output URL; the saved record
        // must later carry up-1 as uuid and that URL as videoUrl.
        driver.backend.put("/qast/api/file/partUpload", mapOf("partNumber" to "1", "uploadId" to "up-1", "outUrl" to "https://video.example/clip.mp4"))
        // The file sits in the app cache, and the page reads it through the absolute path passed
        // as localVideoPath.
        val video = File(driver.app.cacheDir, "clip.mp4").apply { writeText("fake-video-frames") }
        open(UploadVideoActivity::class.java) { putExtra("localVideoPath", video.absolutePath) }

        // This first tap has no title or description, so it must produce the required-fields toast
        // and send no part upload.
        tap(R.id.btn_upload)
        assertEquals("请完善必填字段！", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.backend.requests("/qast/api/file/partUpload").isEmpty())

        (view(R.id.et_video_title) as EditText).setText("My clip")
        (view(R.id.et_video_des) as EditText).setText("Behind the scenes")
        // With both texts set, the part upload and then the save follow the tap asynchronously, so
        // the test waits for the save request.
        tap(R.id.btn_upload)
        driver.until { driver.backend.requests("/v1/cv/addSelfUpload").isNotEmpty() }
        // Exactly one part request is expected, and its body must carry the file's text as
        // written.
        assertTrue(driver.backend.requests("/qast/api/file/partUpload").single().body.contains("fake-video-frames"))
        val saved = driver.backend.requests("/v1/cv/addSelfUpload").single()
        assertEquals("My clip", saved.param("title"))
        assertEquals("https://video.example/clip.mp4", saved.param("videoUrl"))
        // The uploadId from the part answer is what the save sends as uuid.
        assertEquals("up-1", saved.param("uuid"))
        // Once saved, the page closes itself.
        driver.until { driver.activity !is UploadVideoActivity }
    }

    @Test
    fun aChannelVideoIsUploadedThenPublishedWithItsTitleOnlyOnceTitled() {
        // This uses a different upload id and URL (up-3 and ch.mp4), so the later checks prove
        // these values came from this answer.
        driver.backend.put("/qast/api/file/partUpload", mapOf("partNumber" to "1", "uploadId" to "up-3", "outUrl" to "https://video.example/ch.mp4"))
        val video = File(driver.app.cacheDir, "ch.mp4").apply { writeText("channel-video") }
        open(UploadReversionActivity::class.java) { putExtra("localVideoPath", video.absolutePath); putExtra("channelID", "s7") }

        // On this page the first submit uploads the video with no title. The button's text then
        // changes to the publish label, which is the test's sign that the upload is done.
        tap(R.id.submit_button)
        driver.until { (view(R.id.submit_button) as android.widget.Button).text == "发布" }
        assertTrue(driver.backend.requests("/qast/api/file/partUpload").single().body.contains("channel-video"))

        // Publishing without a title is refused with a toast and sends no save.
        tap(R.id.submit_button)
        assertEquals("请补全信息！", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.backend.requests("/v1/cv/addSelfUpload").isEmpty())

        (view(R.id.et_video_title) as EditText).setText("Live set")
        // Picking the public status before submitting is what makes the saved contentStatus "0".
        tap(R.id.status_public)
        tap(R.id.submit_button)
        driver.until { driver.backend.requests("/v1/cv/addSelfUpload").isNotEmpty() }
        val saved = driver.backend.requests("/v1/cv/addSelfUpload").single()
        // The channelID extra "s7" reaches the save as specialId.
        assertEquals("s7", saved.param("specialId"))
        assertEquals("Live set", saved.param("title"))
        assertEquals("https://video.example/ch.mp4", saved.param("videoUrl"))
        assertEquals("0", saved.param("contentStatus"))
        driver.until { driver.activity !is UploadReversionActivity }
    }

    @Test
    fun musicIsUploadedInPartsAndPublishedToTheChannel() {
        // The music page uses the same part-upload endpoint; its outUrl must come back as the
        // audio's audioProtectUrl.
        driver.backend.put("/qast/api/file/partUpload", mapOf("partNumber" to "1", "uploadId" to "up-2", "outUrl" to "https://audio.example/song.mp3"))
        val song = File(driver.app.cacheDir, "song.mp3").apply { writeText("fake-audio") }
        open(UploadMusicActivity::class.java) { putExtra("path", song.absolutePath); putExtra("specialId", "s1") }
        // The publish button starts disabled, so the texts are filled in only after it turns
        // enabled.
        driver.until { view(R.id.btn_publish).isEnabled }
        (view(R.id.et_title) as EditText).setText("Song")
        (view(R.id.et_description) as EditText).setText("A demo")
        tap(R.id.btn_publish)
        // Publishing sends addCVAudio with the specialId extra, the typed title and the upload's
        // output URL.
        driver.until { driver.backend.requests("/v1/cv/addCVAudio").isNotEmpty() }
        val published = driver.backend.requests("/v1/cv/addCVAudio").single()
        assertEquals("s1", published.param("specialId"))
        assertEquals("Song", published.param("title"))
        assertEquals("https://audio.example/song.mp3", published.param("audioProtectUrl"))
    }

    @Test
    fun imagesAreUploadedThenSavedWithTheirTitleAndVisibleCount() {
        val photo = File(driver.app.cacheDir, "photo.png")
        // A real 64 by 48 PNG is written so the page can decode the file as an image.
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The multi-upload answer holds, under its "$envelope" key, a one-URL list; the saved set
        // must contain that URL.
        driver.backend.put("/st/api/file/multiUpload", mapOf("\$envelope" to listOf("https://img.example/p1.png")))
        open(UploadImageActivity::class.java) { putExtra("specialId", "s1"); putStringArrayListExtra("imgList", arrayListOf(photo.absolutePath)) }

        // Saving before a title is typed gives the title toast.
        tap(R.id.btn_save)
        assertEquals("请添加图片的标题！", ShadowToast.getTextOfLatestToast())

        (view(R.id.et_title) as EditText).setText("Stills")
        // Lets the page handle the text change before save is tapped.
        driver.run()
        tap(R.id.btn_save)
        driver.until { driver.backend.requests("/v1/cv/addCVImgs").isNotEmpty() }
        val saved = driver.backend.requests("/v1/cv/addCVImgs").single()
        assertEquals("Stills", saved.param("title"))
        // With one image and nothing typed in the count field, the saved visible count is "1".
        assertEquals("1", saved.param("imgShowNum"))
        // Slashes in the JSON body may be escaped as \/, so they are turned back before the
        // search; the body is the failure message.
        assertTrue(saved.body, saved.body.replace("\\/", "/").contains("https://img.example/p1.png"))
    }

    @Test
    fun aTypedVisibleCountIsConfirmedWithItsButton() {
        val photo = File(driver.app.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // No backend answers are set, because this test only watches the count field's confirm
        // button.
        open(UploadImageActivity::class.java) { putExtra("specialId", "s1"); putStringArrayListExtra("imgList", arrayListOf(photo.absolutePath)) }
        val sure = view(R.id.btn_sure_visible_count)
        // The confirm button is hidden until a count is typed. Typing "0" shows it, and clicking
        // it hides it again.
        assertEquals(View.GONE, sure.visibility)
        (view(R.id.et_visible_count) as EditText).setText("0")
        driver.run()
        assertEquals(View.VISIBLE, sure.visibility)
        sure.performClick()
        driver.run()
        assertEquals(View.GONE, sure.visibility)
    }

    @Test
    fun anEditedImageSetIsSavedWithTheLockAndOrderShownOnScreen() {
        // In edit mode the page loads the set by amberId. The answer has the title Stills,
        // limitPass "1", and two images that are both unlocked (contentStatus 0).
        driver.backend.put("/v1/amber/my/amberDetail", mapOf("name" to "Stills", "limitPass" to "1", "imgList" to listOf(
            mapOf("id" to "i1", "url" to "https://img.example/a.png", "contentStatus" to 0),
            mapOf("id" to "i2", "url" to "https://img.example/b.png", "contentStatus" to 0))))
        open(UploadImageActivity::class.java) { putExtra("amberId", "a1"); putExtra("isEdit", true) }
        // The title filled in from the loaded name shows that loading has finished.
        driver.until { (view(R.id.et_title) as EditText).text.toString() == "Stills" }
        val grid = view(R.id.rv_img) as androidx.recyclerview.widget.RecyclerView
        // Both image cells must be laid out before the first cell's lock is clicked.
        driver.until { grid.childCount >= 2 }
        // Locking the first image moves it behind the second, which stays the only unlocked one.
        grid.getChildAt(0).findViewById<View>(R.id.tv_lock).performClick()
        driver.run()
        tap(R.id.btn_save)
        driver.until { driver.backend.requests("/v1/amber/my/updAmberImg").isNotEmpty() }
        // The update body's imgList follows the order on screen: b.png first with status 0, then
        // the locked i1 with status 1.
        val imgs = org.json.JSONObject(driver.backend.requests("/v1/amber/my/updAmberImg").single().body).getJSONArray("imgList")
        assertEquals("https://img.example/b.png", imgs.getJSONObject(0).getString("url"))
        assertEquals(0, imgs.getJSONObject(0).getInt("contentStatus"))
        assertEquals("i1", imgs.getJSONObject(1).getString("id"))
        assertEquals(1, imgs.getJSONObject(1).getInt("contentStatus"))
    }
}
