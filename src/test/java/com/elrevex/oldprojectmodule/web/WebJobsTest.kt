package com.elrevex.oldprojectmodule.web

import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.syrovio.amber.AppDriver
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.resourcelib.utils.getCurrentAppLanguage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The pages that the jobs open: H5 pages in WebActivity, served by the backend stand-in.
 * Robolectric's WebView runs no JavaScript, so the test calls the bridge `android` as the page would.
 */
@RunWith(RobolectricTestRunner::class)
class WebJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    private fun start() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
    }

    /** Serves [page] (an H5 address) and opens it as its callers do; the WebView of the page. */
    private fun openPage(page: String): WebView {
        val before = driver.activity
        val served = page.replace(Constants.SERVER_DEBUG_H5_URL, Constants.SERVER_DEBUG_H5_URL + getCurrentAppLanguage() + "/")
        driver.backend.put(Uri.parse(served).path!!, mapOf("\$page" to "<html><body>page</body></html>"))
        ARouter.getInstance().build("/OldProjectModule/WebActivity").withString("webUrl", page).navigation()
        driver.until { driver.activity is WebActivity && driver.activity !== before }
        val webView = driver.activity!!.findViewById<WebView>(com.elrevex.oldprojectmodule.R.id.mWebView)
        // the page's address as loaded (the WebView has since run the page's resume script)
        assertEquals(served, WebActivity::class.java.getDeclaredField("originUrl").apply { isAccessible = true }.get(driver.activity))
        return webView
    }

    private fun WebView.bridge() = shadowOf(this).getJavascriptInterface("android") as JsInterface

    @Test
    fun thePagesOtherJobsOpenLoadTheirUrls() {
        val pages = listOf(Constants.H5_QA_DESCRIBE_PAGE, Constants.H5_PASS_LIST_PRIZE_SHOP.format("s1"),
            Constants.H5_NFC_CARD_WEB_PAGE.format("c1"), Constants.H5_PASS_SELL_MARKET_PAGE.format("s1", "c", "1"))
        start()
        for (page in pages) openPage(page)
    }

    @Test
    fun thePageBridgeDoesItsWork() {
        start()
        val bridge = openPage(Constants.H5_AMBER_PASS_DES_PAGE).bridge()
        // the user info handed to the page
        assertTrue(bridge.getUserInfo().contains("\"id\":\"10001\""))
        // the customer-service address asked of the backend
        driver.backend.put("/abc/kfxx", mapOf("wechaturl" to "https://work.weixin.qq.com/kfid/k1"))
        bridge.openWXService()
        driver.until { driver.backend.requests("/abc/kfxx").isNotEmpty() }
        // the address list read and shown for a choice
        driver.backend.put("/user/useraddress/list", listOf(mapOf("id" to "a1", "name" to "张三", "phone" to "13900000001",
            "province" to "浙江省", "address" to "文三路1号", "status" to 1)))
        bridge.chooseShippingAddress()
        driver.until { driver.texts().contains("张三") }
        assertEquals("token-10001", driver.backend.requests("/user/useraddress/list").single().param("access_token"))
        // the phone's back key closes the sheet and leaves the page open
        val page = driver.activity!!
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) page.window.decorView.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        driver.run()
        assertTrue(driver.texts().toString(), "张三" !in driver.texts() && driver.activity === page && !page.isFinishing)
        // an image of the page saved to the album: downloaded from its address
        bridge.saveImgToAlbum(driver.backend.baseUrl() + "files/poster.png")
        driver.until { driver.backend.requests().any { it.path.startsWith("/files/poster.png") } }
        // the gallery page
        bridge.openH5Gallery(arrayOf(driver.backend.baseUrl() + "files/a.png"), 0, true, 0)
        driver.until { driver.activity is H5GalleryActivity }
    }

    @Test
    fun anArLinkOfAPageOpensInTheAppWithTheArTitleBar() {
        start()
        val before = driver.activity
        val ar = "https://www.kivicube.com/scenes/s1"
        // as a page's link under the AR host is opened (WebActivity.shouldOverrideUrlLoading)
        ARouter.getInstance().build("/OldProjectModule/WebActivity").withString("webUrl", ar).withBoolean("arMode", true).navigation()
        driver.until { driver.activity is WebActivity && driver.activity !== before }
        driver.run()
        val page = driver.activity as WebActivity
        assertTrue(driver.started.toString(), !page.isFinishing && driver.started.none { it.dataString == ar && it.component == null })
        assertEquals(View.VISIBLE, page.findViewById<View>(com.elrevex.oldprojectmodule.R.id.ar_page_title_layout).visibility)
    }

    @Test
    @Config(qualifiers = "en-rUS-w400dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the button's text is measured as drawn
    fun theAddressSheetsAddButtonReadsWholeInEnglish() {
        start()
        driver.backend.put("/user/useraddress/list", listOf(mapOf("id" to "a1", "name" to "张三", "status" to 1)))
        openPage(Constants.H5_AMBER_PASS_DES_PAGE).bridge().chooseShippingAddress()
        driver.until { driver.texts().contains("张三") }
        val add = driver.find<TextView> { it.id == com.valmelio.businessmudule.R.id.addAddressBtn }!!
        assertEquals(listOf("Add a shipping address", 1), listOf(add.text.toString(), add.lineCount))
    }

    @Test
    fun aCardOrderStartedInThePageIsPaidThroughUnifyPay() {
        // Alipay, which UnifyPay's channel "04" hands the order to, is on the device
        val alipay = ComponentName("com.eg.android.AlipayGphone", "com.alipay.mobile.quinox.SchemeLauncherActivity")
        shadowOf(driver.app.packageManager).addActivityIfNotPresent(alipay)
        shadowOf(driver.app.packageManager).addIntentFilterForActivity(alipay, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("alipays")
        })
        start()
        val webView = openPage(Constants.H5_PASS_LIST_PRIZE_SHOP.format("s1"))
        driver.backend.put("/api/order/appCreateOrder", mapOf("appId" to "ums", "minipath" to "pages/pay?order=o1"))
        org.robolectric.shadows.ShadowToast.reset()
        val card = """{"access_userid":"10001","access_token":"token-10001","id":"card1","source":"app","mobile":"13900000001","orderNumber":"o1"}"""
        webView.bridge().openAlipayPayForCard(card)
        driver.until { driver.backend.requests("/api/order/appCreateOrder").isNotEmpty() }
        driver.until { UnifyPayPlugin.getInstance(driver.app).sentRequests().isNotEmpty() || org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        val order = driver.backend.requests("/api/order/appCreateOrder").single()
        assertEquals("card1", order.param("id"))
        assertEquals("Alipay 2.0", order.param("targetSys"))
        val pay = UnifyPayPlugin.getInstance(driver.app).sentRequests().single()
        assertEquals("04", pay.payChannel)
        assertEquals("pages/pay?order=o1", org.json.JSONObject(pay.payData).getString("minipath"))
        // the pay stand-in comes back unpaid: the page hears it
        driver.until { shadowOf(webView).lastLoadedUrl == "javascript:wxPayCallBack(\"cancel\")" }
        // paid, as this test says: pay_ok reaches the page
        UnifyPayPlugin.getInstance(driver.app).payNext()
        webView.bridge().openAlipayPayForCard(card)
        driver.until { shadowOf(webView).lastLoadedUrl == "javascript:wxPayCallBack(\"ok\")" }
    }
}
