/*
 * Walks the prizes page, opened by route, through claiming a prize and then the exchanges page.
 * The address list is stubbed with two entries. The claim must name A2, the entry with status 1,
 * so the page picks that address rather than the first one. A success toast must show after the
 * claim request. Switching the ViewPager to page 1 loads the exchange list with type card and
 * shows the tracking company and number joined by a space.
 */
package com.elrevex.minemodule

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.elrevex.minemodule.view.prize.MineMyExchangeActivity
import com.elrevex.resourcelib.utils.message.navigateTo
import com.syrovio.amber.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** My prizes (a real prize claimed to the default address) and my exchanges. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class PrizeJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun aRealPrizeIsClaimedToTheDefaultAddressAndTheExchangesAreListed() {
        driver.backend.put("/prize/getSellRecord", listOf(mapOf("id" to "P1", "prizeName" to "Vinyl Record", "activity" to "Spring Box", "received" to false)))
        driver.backend.put("/user/useraddress/list", listOf(mapOf("id" to "A1", "name" to "Bob", "status" to 0), mapOf("id" to "A2", "name" to "Ann", "status" to 1)))
        driver.backend.put("/abc/mysterybox/userredeemlist", mapOf("totalPages" to 1, "content" to listOf(
            mapOf("prize_name" to "Poster", "card_name" to "Gold Card", "tracking_orgname" to "SF", "tracking_number" to "123"))))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        navigateTo("/MineModule/MineMyExchangeActivity")
        driver.run()
        driver.until { driver.activity is MineMyExchangeActivity && "Vinyl Record" in driver.texts() }

        driver.clickText("领取")
        // The claim dialog's exchange_button is waited for before it is found, since it appears
        // only after the click is handled.
        driver.until { driver.find<View> { it.id == com.elrevex.resourcelib.R.id.exchange_button } != null }
        driver.find<View> { it.id == com.elrevex.resourcelib.R.id.exchange_button }!!.performClick()
        driver.until { driver.backend.requests("/prize/receive/prize").isNotEmpty() }
        val claim = driver.backend.requests("/prize/receive/prize").single()
        assertEquals("P1", claim.param("id"))
        assertEquals("A2", claim.param("addressId"))
        driver.until { ShadowToast.getTextOfLatestToast() == "恭喜您！领奖成功！" }

        // Setting currentItem directly switches to the second page without a tab click.
        driver.activity!!.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        driver.until { "Poster" in driver.texts() && "SF 123" in driver.texts() }
        assertEquals("card", driver.backend.requests("/abc/mysterybox/userredeemlist").last().param("type"))
    }
}
