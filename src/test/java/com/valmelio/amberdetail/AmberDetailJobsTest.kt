/*
 * Drives the artwork detail page the way a user reaches it. Each test logs in, launches the app,
 * waits for the home page and starts the detail activity from there. The first two tests read the
 * page's texts, the player manager's current controller and URL, and the rows of the bid records
 * list. The last two play a file through the same player manager into the page's controller. They
 * then check the controller's visibility changes, the orientation the page requests, the parent
 * the controller is moved to, and the texture view's transform.
 */
package com.valmelio.amberdetail

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.RectF
import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elrevex.resourcelib.video.ijk.VideoPlayerManager
import com.syrovio.amber.AppDriver
import com.valmelio.amberdetail.model.BidInfo
import com.valmelio.amberdetail.view.AmberDetailActivity
import com.valmelio.amberdetail.widget.bid.BidPriceView
import com.valmelio.amberdetail.widget.video.AmberVideoController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/** The sample artwork detail page (started by its class after a saved log-in): its data, its video and its bids. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class AmberDetailJobsTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own driver,
     * and stop() ends it after the test.
     */
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * The detail intent is fired only after the home page is current, so the detail page opens on
     * top of it. The cast is reached only after until has seen the detail page as the driver's
     * activity.
     */
    private fun openPage(): AmberDetailActivity {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is com.syrovio.amber.art_amber_app.view.HomePageActivity }
        driver.activity!!.startActivity(Intent(driver.activity, AmberDetailActivity::class.java))
        driver.until { driver.activity is AmberDetailActivity }
        return driver.activity as AmberDetailActivity
    }

    /**
     * Flattens the texts under the bid view's records list in the driver's order. Each record
     * therefore shows up as three entries in a row: name, time, price.
     */
    private fun rows(page: AmberDetailActivity): List<String> =
        driver.texts(page.findViewById<BidPriceView>(R.id.bid_price_view).findViewById<RecyclerView>(R.id.rv_bid_record))

    @Test
    fun theArtworkPageShowsItsWorkItsArtistItsVideoAndTheBidsOfItsDetailTab() {
        val page = openPage()
        val texts = driver.texts()
        // Each expected text gets its own assertion, with the page's full text list as the
        // message, so a failure shows what the page did show.
        listOf("这是一个玲珑的title，最多展示两行", "2022/亚克力 画布/45X200cm", "艺术北京优秀毕业生展", "666", "张三", "当代视觉艺术家", "专辑", "详情", "评论")
            .forEach { assertTrue("$it: $texts", it in texts) }
        val player = VideoPlayerManager.getInstance(page)
        // The page's own video view must be the controller the manager is driving.
        assertSame(page.findViewById<AmberVideoController>(R.id.video_view), player.getCurrentController())
        assertEquals("https://video.example/www/20220912173125796.mp4", player.getCurrentUrl())

        // Tapping the tab moves the pager to index 1. There the bid view shows the top bid's name
        // and ¥-prefixed price above the records.
        driver.clickText("详情")
        assertEquals(1, page.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        val bids = page.findViewById<BidPriceView>(R.id.bid_price_view)
        assertEquals("李四", bids.findViewById<TextView>(R.id.tv_nickname).text.toString())
        assertEquals("¥1200", bids.findViewById<TextView>(R.id.tv_price).text.toString())
        // Three records in the order shown: 1200 at 17:31, then 1000 and 800 at earlier times.
        assertEquals(listOf("李四", "2022/09/12 17:31", "¥1200", "王五", "2022/09/12 17:25", "¥1000", "赵六", "2022/09/12 17:02", "¥800"), rows(page))
    }

    @Test
    fun aNewBidRecordReplacesTheShownListInPlace() {
        val page = openPage()
        val bids = page.findViewById<BidPriceView>(R.id.bid_price_view)
        val list = bids.findViewById<RecyclerView>(R.id.rv_bid_record)
        // The adapter is captured first so the test can prove that setBidRecord refreshes the
        // existing adapter instead of installing a new one.
        val adapter = list.adapter
        // The record's price is the bare "1500" and the row shows "¥1500", so the ¥ prefix is
        // added by the view.
        bids.setBidRecord(arrayListOf(BidInfo(nickname = "钱七", bidTime = "2022/09/12 18:00", price = "1500")))
        driver.run()
        assertSame(adapter, list.adapter)
        assertEquals(listOf("钱七", "2022/09/12 18:00", "¥1500"), rows(page))
    }

    @Test
    fun theVideoGoesFullScreenAndBackAndOffersAReplayOnceItHasEnded() {
        val page = openPage()
        val controller = page.findViewById<AmberVideoController>(R.id.video_view)
        // The inline parent is remembered so the test can check that leaving full screen puts the
        // controller back into exactly this container.
        val container = controller.parent
        val controls = controller.findViewById<View>(R.id.mark_view)

        // A tap on the picture hides the controls, the next shows them.
        controller.textureView.performClick()
        assertEquals(View.GONE, controls.visibility)
        controller.textureView.performClick()
        assertEquals(View.VISIBLE, controls.visibility)

        // Full screen requests landscape, moves the controller into the activity's content frame
        // and shows its back button.
        controller.findViewById<View>(R.id.btn_fullscreen).performClick()
        driver.run()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.requestedOrientation)
        assertSame(page.findViewById(android.R.id.content), controller.parent)
        val back = controller.findViewById<View>(R.id.btn_back)
        assertEquals(View.VISIBLE, back.visibility)
        // Back reverses all three steps: portrait is requested, the controller returns to its
        // remembered container and the back button is hidden.
        back.performClick()
        driver.run()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.requestedOrientation)
        assertSame(container, controller.parent)
        assertEquals(View.GONE, back.visibility)

        // A two-second video played into the page's controller: its length shows, its end offers a replay.
        val video = File(driver.app.cacheDir, "amber.mp4").apply { writeBytes(ByteArray(32_000)) }
        // Playing straight through the manager with the page's controller lets the controller's
        // total-time label reflect this file.
        VideoPlayerManager.getInstance(page).play(video.absolutePath, controller)
        driver.until { controller.findViewById<TextView>(R.id.total_time).text == "00:02" }
        val replay = controller.findViewById<View>(R.id.btn_replay)
        // Three seconds of run time passes the two-second end. At the end the replay button shows
        // and the controls hide.
        driver.run(Duration.ofSeconds(3))
        assertEquals(View.VISIBLE, replay.visibility)
        assertEquals(View.GONE, controls.visibility)
        // Replay swaps them back and playback starts again.
        replay.performClick()
        driver.run()
        assertEquals(View.GONE, replay.visibility)
        assertEquals(View.VISIBLE, controls.visibility)
        assertTrue(VideoPlayerManager.getInstance(page).isPlaying())
    }

    @Test
    fun aWideVideoKeepsItsShapeWhenTheScreenTurnsForFullScreenAndBack() {
        val page = openPage()
        val controller = page.findViewById<AmberVideoController>(R.id.video_view)
        val player = VideoPlayerManager.getInstance(page)
        player.play(File(driver.app.cacheDir, "wide.mp4").apply { writeBytes(ByteArray(32_000)) }.absolutePath, controller)
        driver.until { player.isPlaying() }
        // the file is a 640 by 360 picture
        val media = ReflectionHelpers.getField<MediaPlayer>(ReflectionHelpers.getField<Any>(player, "player"), "player")
        // The size is set on the shadow of the MediaPlayer held in the field player of the object
        // that the manager's own field player holds. The texture transform below is therefore
        // worked out from 640 by 360.
        ReflectionHelpers.setField(Shadows.shadowOf(media), "videoWidth", 640)
        ReflectionHelpers.setField(Shadows.shadowOf(media), "videoHeight", 360)
        // Maps a w by h box through the texture view's transform and returns width over height,
        // which is the aspect the picture is drawn at in a view of that size. For example, an
        // identity transform on a 400 by 400 view gives 1.0, not the 1.78 of 640/360.
        fun shape(w: Int, h: Int) = RectF(0f, 0f, w.toFloat(), h.toFloat()).also { controller.textureView.getTransform(null).mapRect(it) }
            .let { it.width() / it.height() }
        // Taken before full screen, while the controller still sits in its inline container.
        val inline = (controller.parent as View).height
        val metrics = controller.context.resources.displayMetrics
        // These are portrait metrics. In landscape the same screen measures height by width, which
        // is why the landscape check passes the pair swapped.
        val (width, height) = metrics.widthPixels to metrics.heightPixels

        // the screen turns as the page asks; on it the picture keeps its 16:9 shape
        controller.findViewById<View>(R.id.btn_fullscreen).performClick()
        RuntimeEnvironment.setQualifiers("+land")
        driver.run()
        // The 0.01 tolerance absorbs float rounding in the matrix.
        assertEquals(640f / 360f, shape(height, width), 0.01f)

        // A second tap on the same button leaves full screen.
        controller.findViewById<View>(R.id.btn_fullscreen).performClick()
        RuntimeEnvironment.setQualifiers("+port")
        driver.run()
        // Back inline, the view is the screen's full width by the container height remembered
        // earlier.
        assertEquals(640f / 360f, shape(width, inline), 0.01f)
    }
}
