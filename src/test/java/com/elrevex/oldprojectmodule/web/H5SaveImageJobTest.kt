/*
 * Checks that a picture an H5 page asks the app to save is fetched over HTTP and confirmed with
 * the album toast. A loopback HttpServer serves a real PNG. The driver logs in, launches and waits
 * for HomePageActivity, and then ARouter opens WebActivity. The test takes the WebView's `android`
 * JavaScript interface from Robolectric's shadow and calls saveImgToAlbum as the page's script
 * would, then polls until the toast text appears.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.sun.net.httpserver.HttpServer
import com.syrovio.amber.AppDriver
import com.valmelio.businessmudule.utils.Constants
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress

/** An H5 page's 保存图片: the picture is downloaded, decoded from its file and saved to the album. */
@RunWith(RobolectricTestRunner::class)
class H5SaveImageJobTest {
    private val driver = AppDriver()
    /**
     * Port 0 lets the system pick a free port, which is read back from pictures.address.port when
     * the URL is built.
     */
    private val pictures = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    @After
    fun stop() {
        pictures.stop(0)
        driver.stop()
    }

    @Test
    fun aPictureSavedFromAPageIsDecodedAndSavedToTheAlbum() {
        // An 8×8 bitmap compressed to real PNG bytes, so that decoding the downloaded file yields
        // an image; PNG is lossless, so the quality argument has no effect.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // The exact length is sent with the headers, so the body is a fixed-length response of
        // just the PNG bytes.
        pictures.createContext("/poster.png") { exchange ->
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        pictures.start()
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        ARouter.getInstance().build("/OldProjectModule/WebActivity").withString("webUrl", Constants.H5_AMBER_PASS_DES_PAGE).navigation()
        driver.until { driver.activity is WebActivity }
        val bridge = shadowOf(driver.activity!!.findViewById<WebView>(com.elrevex.oldprojectmodule.R.id.mWebView)).getJavascriptInterface("android") as JsInterface
        bridge.saveImgToAlbum("http://127.0.0.1:${pictures.address.port}/poster.png")
        // until fails after its default 10 s if the toast never shows.
        driver.until { ShadowToast.getTextOfLatestToast() == "已保存到相册！" }
    }
}
