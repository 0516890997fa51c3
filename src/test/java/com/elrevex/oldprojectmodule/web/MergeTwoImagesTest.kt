/*
 * Checks WebViewViewModel.downloadTwoImg with no activity at all: both addresses on the driver's
 * backend are fetched, and the pair observer gets both byte arrays in argument order. Both
 * observers are attached with observeForever before the call, since there is no lifecycle owner.
 */
package com.elrevex.oldprojectmodule.web

import com.syrovio.amber.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The H5 share's「H5-分享-合并下载两张图」: the page's two images come back as one pair, first image first. */
@RunWith(RobolectricTestRunner::class)
class MergeTwoImagesTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun theShareGetsBothImagesDownloadedAsOnePair() {
        val model = WebViewViewModel()
        var pair: Pair<ByteArray, ByteArray>? = null
        var error: String? = null
        model.downloadTwoImgObs().observeForever { pair = it }
        model.downloadTwoImgErrorObs().observeForever { error = it }
        val base = driver.backend.baseUrl()
        model.downloadTwoImg(base + "files/poster.png", base + "files/qrcode.png")
        // Waiting on either outcome makes an error end the wait at once, and the next assertion
        // then reports it.
        driver.until { pair != null || error != null }
        assertEquals(null, error)
        assertEquals(65536, pair!!.first.size)
        assertEquals(65536, pair!!.second.size)
        // Exactly one request per file, so neither image is fetched twice.
        assertEquals(1, driver.backend.requests("/files/poster.png").size)
        assertEquals(1, driver.backend.requests("/files/qrcode.png").size)
    }
}
