package com.elrevex.dlnamodule

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.elrevex.oldprojectmodule.view.dynamic.DynamicDetailActivity
import com.syrovio.amber.AppDriver
import com.valmelio.businessmudule.R.id as Ids
import com.valmelio.businessmudule.widget.video.ijk.IjkPlayerView
import com.valmelio.businessmudule.widget.video.ijk.IjkVideoManager
import org.fourthline.cling.standin.MediaRenderer
import org.fourthline.cling.support.model.TransportState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** A video post cast to the renderer that the device search finds plays, pauses and plays again from its cast panel, seeks and stops there. */
@RunWith(RobolectricTestRunner::class)
class CastJobTest {
    private val driver = AppDriver()
    private val renderer = MediaRenderer.get().apply { reset() }

    @After
    fun stop() = driver.stop()

    private fun view(id: Int): View? = driver.find { it.id == id }

    @Test
    fun aVideoPostCastToTheFoundRendererPlaysPausesAndPlaysAgainSeeksAndStops() {
        driver.backend.put("/v1/userActivity/detail/other", mapOf("id" to "d2", "userId" to "20002", "contentStatus" to "0", "categoryType" to "2",
            "text" to "Night Song MV", "videoUrl" to "{base}files/mv.mp4", "userInfo" to mapOf("nickname" to "Singer")))
        driver.backend.put("/abc/activity/commentlist", mapOf("totalPage" to "0", "data" to listOf<Any>()))
        driver.logIn()
        driver.launch()
        // The home page starts the DLNA service when it opens.
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        ARouter.getInstance().build("/OldProjectModule/DynamicDetailActivity").withString("dynamicID", "d2").navigation(driver.activity)
        driver.until { driver.activity is DynamicDetailActivity && IjkVideoManager.mInstance.isPlaying() }
        // The player's cast button opens the device list with the video to play.
        view(Ids.btn_dlna)!!.performClick()
        driver.until { driver.activity is SearchDeviceActivity && driver.texts().contains(MediaRenderer.FRIENDLY_NAME) }
        // The whole row of the device takes the tap; the list closes and the post takes its result at once.
        view(R.id.item_click_layout)!!.performClick()
        driver.run(Duration.ZERO)

        driver.until { renderer.state == TransportState.PLAYING }
        val url = driver.backend.baseUrl() + "files/mv.mp4"
        assertEquals(url, renderer.uri)
        assertTrue(driver.backend.requests("/files/mv.mp4").isNotEmpty())
        // the post shows its cast panel once the renderer took the video
        driver.until { DLNAOperator.mInstance.currentPlayUrl() == url && view(Ids.dlna_layout) != null }

        // The panel's play button pauses the renderer; a moment later the panel shows it paused, and the same button plays it again.
        val play = view(Ids.dlna_btn_play)!!
        play.performClick()
        driver.run(Duration.ofSeconds(2))
        assertTrue(renderer.state == TransportState.PAUSED_PLAYBACK && play.isSelected)
        play.performClick()
        driver.until { renderer.state == TransportState.PLAYING && !play.isSelected }

        DLNAOperator.mInstance.seekTo(DLNAOperator.mInstance.currentConnectDevice()!!, 90_500)
        driver.until { renderer.positionMs in 90_000L..99_000L }
        // Leaving the cast stops the renderer.
        view(Ids.btn_exit_dlna)!!.performClick()
        driver.until { renderer.state == TransportState.STOPPED }
        assertEquals(listOf("SetAVTransportURI", "Play", "Pause", "Play", "Seek", "Stop"), renderer.actions.filter { it != "GetPositionInfo" && it != "GetTransportInfo" })
    }

    @Test
    fun atFullScreenTheCastPanelsPlayButtonPausesThePlayingRendererAndPlaysItAgain() {
        driver.backend.put("/v1/userActivity/detail/other", mapOf("id" to "d2", "userId" to "20002", "contentStatus" to "0", "categoryType" to "2",
            "text" to "Night Song MV", "videoUrl" to "{base}files/mv.mp4", "userInfo" to mapOf("nickname" to "Singer")))
        driver.backend.put("/abc/activity/commentlist", mapOf("totalPage" to "0", "data" to listOf<Any>()))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        ARouter.getInstance().build("/OldProjectModule/DynamicDetailActivity").withString("dynamicID", "d2").navigation(driver.activity)
        driver.until { driver.activity is DynamicDetailActivity && IjkVideoManager.mInstance.isPlaying() }
        view(Ids.btn_dlna)!!.performClick()
        driver.until { driver.activity is SearchDeviceActivity && driver.texts().contains(MediaRenderer.FRIENDLY_NAME) }
        view(R.id.item_click_layout)!!.performClick()
        driver.run(Duration.ZERO)
        driver.until { renderer.state == TransportState.PLAYING && view(Ids.dlna_layout) != null }

        // The cast panel's full-screen button opens the full-screen player over the page, with its own cast panel.
        view(Ids.dlna_btn_full_screen)!!.performClick()
        val play = driver.find<View> { it.id == Ids.dlna_btn_play && generateSequence(it.parent) { p -> p.parent }.none { p -> p is IjkPlayerView } }!!
        play.performClick()
        driver.until { renderer.state == TransportState.PAUSED_PLAYBACK && play.isSelected }
        play.performClick()
        driver.until { renderer.state == TransportState.PLAYING && !play.isSelected }
    }
}
