/*
 * Robolectric tests cover the welcome, ad and shared-picture pages, each reached after logging in
 * and launching to the home page. The welcome pages open by route, the ad page through an ad
 * record saved in SPUtils, and the shared picture through intent extras pointing at a picture on
 * the driver's backend. screen gives the content view's rectangle, which the ad and the picture
 * must match exactly to count as filling the screen.
 */
package com.elrevex.amber

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import android.content.Intent
import android.graphics.Rect
import com.elrevex.amber.home.view.AdvPublicizeActivity
import com.elrevex.amber.home.view.AdvertiseActivity
import com.elrevex.amber.home.view.PersonalShareActivity
import com.elrevex.resourcelib.utils.SPUtils
import com.elrevex.resourcelib.indicator.IndicatorGroupView
import com.elrevex.resourcelib.indicator.ItemIndicatorView
import com.syrovio.amber.AppDriver
import com.syrovio.amber.art_amber_app.view.HomePageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The welcome pages on their route: a dot per page, the one shown marked; the ad and the shared picture fill the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class AdvertiseJobTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun theWelcomePagesShowADotPerPage() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is HomePageActivity }
        ARouter.getInstance().build("/app/AdvertiseActivity").navigation()
        driver.until { driver.activity is AdvertiseActivity }
        val dots = driver.activity!!.findViewById<IndicatorGroupView>(com.elrevex.resourcelib.R.id.mItemIndicatorView)
        // There are five welcome pages, so five dots, each an ItemIndicatorView.
        assertEquals(5, dots.childCount)
        assertTrue((0 until 5).all { dots.getChildAt(it) is ItemIndicatorView })
        // Jumps straight to the last page, index 4, without animation. On that page the
        // get-started button must be visible.
        driver.activity!!.findViewById<ViewPager2>(com.elrevex.resourcelib.R.id.vp_pager_container).setCurrentItem(4, false)
        driver.run()
        assertEquals(View.VISIBLE, driver.activity!!.findViewById<View>(com.elrevex.resourcelib.R.id.get_started_btn).visibility)
    }

    /** The page's own area of the screen. */
    private fun screen(): Rect = driver.rectOnScreen(driver.activity!!.findViewById(android.R.id.content))

    @Test
    fun anAdPictureFillsTheScreenAndItsSkipGoesHome() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is HomePageActivity }
        // The ad record, with type img and a URL under the backend's base, is saved before the ad
        // page opens.
        SPUtils.mInstance.put("adv_last_new_adv_info", "{\"type\":\"img\",\"url\":\"${driver.backend.baseUrl()}files/ad.png\"}")
        driver.open(Intent(driver.app, AdvPublicizeActivity::class.java))
        val page = driver.activity!!
        val ad = page.findViewById<View>(com.elrevex.resourcelib.R.id.adv_img)
        val skip = page.findViewById<View>(com.elrevex.resourcelib.R.id.cl_skip_adv)
        driver.assertOnScreen(ad, skip)
        // The ad's rectangle must equal the content view's rectangle exactly.
        assertEquals(screen(), driver.rectOnScreen(ad))
        skip.performClick()
        driver.run()
        // Skipping must finish the ad page and leave the home page current.
        driver.until { page.isFinishing && driver.activity is HomePageActivity }
    }

    @Test
    fun aSquareSharedPictureFillsTheScreen() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is HomePageActivity }
        // isSquare plus an 800 by 800 picture covers the square case, which must still fill the
        // content area.
        driver.open(Intent(driver.app, PersonalShareActivity::class.java).putExtra("isSquare", true)
            .putExtra("personal_share_img_info", "{\"boot_screen_url\":\"${driver.backend.baseUrl()}files/share.png\",\"width\":800,\"height\":800}"))
        val picture = driver.activity!!.findViewById<View>(com.elrevex.resourcelib.R.id.iv_image)
        driver.assertOnScreen(picture)
        assertEquals(screen(), driver.rectOnScreen(picture))
    }
}
