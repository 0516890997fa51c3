package com.valmelio.resourcelib

import android.view.View
import com.elrevex.amber.home.view.AdvertiseActivity
import com.elrevex.resourcelib.indicator.ItemIndicatorView
import com.syrovio.amber.AppDriver
import com.syrovio.amber.art_amber_app.view.HomePageActivity
import com.valmelio.resourcelib.ext.openNewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Pages that crashed or misled for want of a resource, a view or a start-up setting, each opened from the start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class PagesOpenJobsTest {
    private val driver = AppDriver()

    @Before
    fun start() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is HomePageActivity }
    }

    @After
    fun stop() = driver.stop()

    @Test
    fun theWelcomePagesShowADotPerPageAndTheStartButtonOnTheLast() {
        openNewActivity("/app/AdvertiseActivity")
        driver.until { driver.activity is AdvertiseActivity }
        val binding = (driver.activity as AdvertiseActivity).mBinding
        val dots = (0 until binding.mItemIndicatorView.childCount).map { binding.mItemIndicatorView.getChildAt(it) as ItemIndicatorView }
        assertEquals(5, dots.size)
        assertTrue(dots[0].max && dots[0].width > dots[1].width && dots[1].width > 0)
        assertEquals(View.GONE, binding.getStartedBtn.visibility)
        binding.vpPagerContainer.currentItem = 4
        driver.run()
        assertTrue(dots[4].max && !dots[0].max)
        assertEquals(View.VISIBLE, binding.getStartedBtn.visibility)
    }
}
