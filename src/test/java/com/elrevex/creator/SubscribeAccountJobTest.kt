/*
 * Opens the creator's subscription account page by its router path after logging in and checks
 * what it shows. The backend answers a zero usable balance with an accumulated 88.00 and one
 * channel's income of 60. The test waits for the channel name, checks the total, the income and
 * the user id sent, then taps withdraw and expects the toast that there is nothing to withdraw.
 */
package com.elrevex.creator

import com.alibaba.android.arouter.launcher.ARouter
import com.elrevex.creator.view.subscribe.SubscribeAccountActivity
import com.syrovio.amber.AppDriver
import com.valmelio.creator.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The creator's subscription account (the other generation's accounts part), on its route after a saved log-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class SubscribeAccountJobTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun theBalanceAndEachChannelsIncomeShowAndAnEmptyBalanceIsNotWithdrawn() {
        // viewing_usable "0" with cashout true is a zero balance even though withdrawal is
        // allowed.
        driver.backend.put("/buy/viewing/getViewingCopyrightInfo", mapOf("viewing_usable" to "0", "viewing_usable_accumulate" to "88.00", "cashout" to true))
        driver.backend.put("/v1/special/getSpecialIncome", listOf(mapOf("specialId" to "s1", "specialName" to "Night songs", "specialIncome" to "60", "specialYesterDayIncome" to "5")))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is com.syrovio.amber.art_amber_app.view.HomePageActivity }
        // The page is reached through its router path rather than an explicit intent.
        ARouter.getInstance().build("/CreatorModule/SubscribeAccountActivity").navigation(driver.activity)
        driver.until { driver.activity is SubscribeAccountActivity && driver.texts().contains("Night songs") }
        assertTrue(driver.texts().contains("88.00"))
        // The channel's income of 60 shows with a currency sign.
        assertTrue(driver.texts().contains("￥60"))
        // The first account request is sent with user_uuid 10001.
        assertEquals("10001", driver.backend.requests("/buy/viewing/getViewingCopyrightInfo").first().param("user_uuid"))
        // The withdraw button is tapped only once it is shown.
        driver.until { driver.activity!!.findViewById<android.view.View>(R.id.btn_pay).isShown }
        driver.activity!!.findViewById<android.view.View>(R.id.btn_pay).performClick()
        driver.run()
        // With nothing usable, the tap ends in this toast.
        assertEquals("暂无可提现金额！", ShadowToast.getTextOfLatestToast())
    }
}
