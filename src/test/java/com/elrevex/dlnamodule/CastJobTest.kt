package com.elrevex.dlnamodule

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.syrovio.amber.AppDriver
import org.fourthline.cling.standin.MediaRenderer
import org.fourthline.cling.support.model.TransportState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A52: a track cast to the renderer that the device search finds plays, pauses, seeks and stops there. */
@RunWith(RobolectricTestRunner::class)
class CastJobTest {
    private val driver = AppDriver()
    private val renderer = MediaRenderer.get().apply { reset() }

    @After
    fun stop() = driver.stop()

    @Test
    fun aTrackCastToTheFoundRendererPlaysPausesSeeksAndStops() {
        driver.logIn()
        driver.launch()
        // The home page starts the DLNA service when it opens.
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        // The web page's cast button opens the device list with the media to play.
        val url = driver.backend.baseUrl() + "files/track.mp3"
        ARouter.getInstance().build("/DLNAModule/SearchDeviceActivity")
            .with(Bundle().apply { putString("mediaUrl", url); putString("dynamicTitle", "Night Song") })
            .navigation(driver.activity, 101)
        driver.until { driver.activity is SearchDeviceActivity && driver.texts().contains(MediaRenderer.FRIENDLY_NAME) }
        // The whole row of the device takes the tap.
        driver.find<android.view.View> { it.id == R.id.item_click_layout }!!.performClick()
        driver.run()

        driver.until { renderer.state == TransportState.PLAYING }
        assertEquals(url, renderer.uri)
        assertTrue(renderer.metadata.contains("Night Song"))
        assertTrue(driver.backend.requests("/files/track.mp3").isNotEmpty())
        // the page hears that the renderer took the media on the main looper
        driver.until { DLNAOperator.mInstance.currentPlayUrl() == url }
        val device = DLNAOperator.mInstance.currentConnectDevice()!!

        DLNAOperator.mInstance.pause(device)
        driver.until { renderer.state == TransportState.PAUSED_PLAYBACK }
        DLNAOperator.mInstance.seekTo(device, 90_500)
        driver.until { renderer.positionMs == 90_000L }
        DLNAOperator.mInstance.disconnectDevice()
        driver.until { renderer.state == TransportState.STOPPED }
        assertEquals(listOf("SetAVTransportURI", "Play", "Pause", "Seek", "Stop"), renderer.actions.filter { it != "GetPositionInfo" && it != "GetTransportInfo" })
    }
}
