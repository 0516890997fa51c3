package com.syrovio.amber.art_amber_app.view.tab.pass

import android.view.View
import com.elrevex.ambermodule.FragmentHostActivity
import com.syrovio.amber.AppDriver
import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.view.HomePageActivity
import com.valmelio.businessmudule.utils.Constants
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The pass tab of the earlier home page (hosted by its class after the start): a tap on a card of the big list opens that card's page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class HomeTabPassJobTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun aTapOnACardOfTheBigListOpensItsPage() {
        driver.backend.put("/v1/special/getPassList", mapOf("totalPage" to 1, "data" to listOf(mapOf("specialId" to "S1",
            "specialName" to "Blue Album", "artistName" to "Ann Lee", "specialLoopList" to listOf(
                mapOf("specialId" to "S1", "loopNumber" to "L1", "profileImg" to "", "count" to 1, "rarityType" to "SSR"))))))
        driver.logIn().launch()
        driver.until { driver.activity is HomePageActivity }
        driver.open(FragmentHostActivity.intent(driver.app, HomeTabPassFragment::class.java))
        driver.until { "Blue Album" in driver.texts() && driver.find<View> { it.id == R.id.sub_item_card_view } != null }
        driver.find<View> { it.id == R.id.sub_item_card_view }!!.performClick()
        driver.until { driver.activity?.intent?.getStringExtra("webUrl") == Constants.H5_TAB_PASS_ITEM_DETAIL_PAGE.format("S1", "L1") }
    }
}
