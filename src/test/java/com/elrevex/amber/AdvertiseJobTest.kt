package com.elrevex.amber

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.elrevex.amber.home.view.AdvertiseActivity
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

/** The welcome pages on their route: a dot per page, the one shown marked. */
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
        assertEquals(5, dots.childCount)
        assertTrue((0 until 5).all { dots.getChildAt(it) is ItemIndicatorView })
        driver.activity!!.findViewById<ViewPager2>(com.elrevex.resourcelib.R.id.vp_pager_container).setCurrentItem(4, false)
        driver.run()
        assertEquals(View.VISIBLE, driver.activity!!.findViewById<View>(com.elrevex.resourcelib.R.id.get_started_btn).visibility)
    }
}
