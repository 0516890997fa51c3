/*
 * Robolectric tests of the pass tab fragment, hosted alone in FragmentHostActivity after a
 * logged-in start has reached the home page. Each test puts its backend replies first, then
 * launches, opens the host and drives the fragment by view ids. In the big list, a card item leads
 * to a web page whose URL is built from the album and loop ids. In the small list, the manage
 * button leads through the price dialog and a confirm dialog to a cancel-sale request that carries
 * the served deal id.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass

import android.view.View
import com.syrovio.amber.art_amber_app.dialog.SellPassAndManagerPriceDialog
import com.syrovio.amber.art_amber_app.views
import com.valmelio.businessmudule.dialog.SimpleAlertDialog
import com.elrevex.ambermodule.FragmentHostActivity
import com.syrovio.amber.AppDriver
import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.view.HomePageActivity
import com.valmelio.businessmudule.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The pass tab of the earlier home page (hosted by its class after the start): a tap on a card of the big list opens that card's page; a card on sale is withdrawn from its price dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class HomeTabPassJobTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun aTapOnACardOfTheBigListOpensItsPage() {
        // One album with one loop L1; S1 and L1 fill the detail URL checked below.
        driver.backend.put("/v1/special/getPassList", mapOf("totalPage" to 1, "data" to listOf(mapOf("specialId" to "S1",
            "specialName" to "Blue Album", "artistName" to "Ann Lee", "specialLoopList" to listOf(
                mapOf("specialId" to "S1", "loopNumber" to "L1", "profileImg" to "", "count" to 1, "rarityType" to "SSR"))))))
        driver.logIn().launch()
        driver.until { driver.activity is HomePageActivity }
        // The fragment is opened on its own in FragmentHostActivity rather than reached through
        // the home page's tabs.
        driver.open(FragmentHostActivity.intent(driver.app, HomeTabPassFragment::class.java))
        driver.until { "Blue Album" in driver.texts() && driver.find<View> { it.id == R.id.sub_item_card_view } != null }
        driver.find<View> { it.id == R.id.sub_item_card_view }!!.performClick()
        // The page opened must carry a webUrl equal to the detail template formatted with S1 and
        // then L1, in that order.
        driver.until { driver.activity?.intent?.getStringExtra("webUrl") == Constants.H5_TAB_PASS_ITEM_DETAIL_PAGE.format("S1", "L1") }
    }

    @Test
    fun aCardOnSaleIsWithdrawnFromThePriceDialogOfTheSmallList() {
        // An empty loop list gives the big list no card items. The single card has resale 1, so
        // its dialog offers withdrawal.
        driver.backend.put("/v1/special/getPassList", mapOf("totalPage" to 1, "data" to listOf(mapOf("specialId" to "S1",
            "specialName" to "Blue Album", "artistName" to "Ann Lee", "specialLoopList" to emptyList<Any>()))))
        driver.backend.put("/passCard/getCardBySpecialId", listOf(mapOf("cardNo" to "7", "deposit" to "1", "received" to "false", "resale" to "1")))
        // D1 is the dealId that must come back as saleDealId in the cancel request.
        driver.backend.put("/v2/deal/operate/getMinSalePriceInfo", mapOf("dealId" to "D1", "minPrice" to "10", "dealPrice" to "88"))
        driver.logIn().launch()
        driver.until { driver.activity is HomePageActivity }
        driver.open(FragmentHostActivity.intent(driver.app, HomeTabPassFragment::class.java))
        driver.until { driver.find<View> { it.id == R.id.btn_change_mode } != null }
        // btn_change_mode switches the tab from the big list to the small list.
        driver.find<View> { it.id == R.id.btn_change_mode }!!.performClick()
        // the small list opens its first album's cards
        driver.until { driver.find<View> { it.id == R.id.btn_manager } != null }
        driver.find<View> { it.id == R.id.btn_manager }!!.performClick()
        // views() scans only the shown view tree, so the dialog counts once it is displayed.
        driver.until { driver.activity!!.views<SellPassAndManagerPriceDialog>().isNotEmpty() }
        // in the manage dialog the second button withdraws the sale, once confirmed
        driver.activity!!.views<SellPassAndManagerPriceDialog>().last().findViewById<View>(R.id.btn_market).performClick()
        driver.run()
        // The confirm button's id comes from the app module's R, unlike the other ids here.
        driver.activity!!.views<SimpleAlertDialog>().last().findViewById<View>(com.syrovio.amber.art_amber_app.R.id.btn_right).performClick()
        driver.until { driver.backend.requests("/v2/deal/operate/cancelSaleCard").isNotEmpty() }
        // single() also fails unless exactly one cancel request was sent.
        assertEquals("D1", driver.backend.requests("/v2/deal/operate/cancelSaleCard").single().param("saleDealId"))
    }
}
