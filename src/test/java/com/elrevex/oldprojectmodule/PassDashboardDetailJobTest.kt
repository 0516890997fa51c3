package com.elrevex.oldprojectmodule

import android.os.Bundle
import android.view.View
import com.elrevex.oldprojectmodule.view.passdynamic.PassDetailActivity
import com.elrevex.oldprojectmodule.view.projectdetail.PassDetailReversionActivity
import com.syrovio.amber.AppDriver
import com.valmelio.resourcelib.ext.openNewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A36: from a pass's dashboard, its dynamics page lists the published items and pins one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class PassDashboardDetailJobTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun a36_dashboardDynamicsListAndPin() {
        driver.backend.put("/v3/special/pc/state/pc/sellDetail", mapOf("specialName" to "Album One", "selledCount" to "12"))
        driver.backend.put("/v1/special/app/getBatchCoverList", emptyList<Any>())
        driver.backend.put("/v1/special/detail/more", mapOf("specialName" to "Album One", "amberCount" to 1, "topAmberList" to emptyList<Any>()))
        driver.backend.put("/v1/special/getMyAmbers", listOf(mapOf("amberId" to "a1", "amberName" to "Song One", "isTop" to 0, "mediaType" to 2)))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        openNewActivity("/OldProjectModule/PassDetailReversionActivity", Bundle().apply { putString("specialId", "s1"); putString("specialName", "Album One") })
        driver.until { driver.activity is PassDetailReversionActivity }
        driver.activity!!.findViewById<View>(R.id.constraint_pass).performClick()
        driver.until { driver.activity is PassDetailActivity && "Song One" in driver.texts() }
        assertEquals("s1", driver.backend.requests("/v1/special/getMyAmbers").last().param("special_id"))
        driver.find<View> { it.id == R.id.tv_top && it.isShown }!!.performClick()
        driver.until { driver.backend.requests("/v1/special/setAmberTop").isNotEmpty() }
        assertEquals("1", driver.backend.requests("/v1/special/setAmberTop").single().param("is_top"))
    }
}
