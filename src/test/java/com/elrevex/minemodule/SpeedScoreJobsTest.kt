/*
 * Checks the speed-score page against two coin answers. The summary and exchange rate come from
 * the backend, and the recommended-users list shows one row. Tapping that row's coin icon sends a
 * fetch request naming the row's user. The order is: put the answers, log in, reach the home page,
 * then open the page.
 */
package com.elrevex.minemodule

import android.content.Intent
import android.view.View
import com.elrevex.minemodule.view.MineSpeedScoreActivity
import com.syrovio.amber.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The speed score shows my coins and the users I recommended; a row's coins are collected. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class SpeedScoreJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun theSpeedScoreShowsMyCoinsAndRecommendedUsersAndCollectsCoins() {
        driver.backend.put("/coin/myRecommend", mapOf("coin" to "300", "money" to "3.00", "income" to "12.50", "amount" to "1", "exchange_rate" to "100",
            "list" to listOf(mapOf("userId" to "u2", "nickname" to "Bob", "hasFetchCoinCount" to 5, "notFetchCoinCount" to 10,
                "hasFetchRedEnvelopes" to 1.5, "notFetchRedEnvelopes" to 0.0))))
        driver.backend.put("/coin/getMyGoldCoinAccount", mapOf("amount" to 1, "browsers_count" to 300, "exchange_rate" to 100, "not_exchange_rmb" to "12.50"))
        driver.backend.put("/coin/fetchCoin", true)
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        driver.open(Intent(driver.app, MineSpeedScoreActivity::class.java))
        // Worked values: coin "300" at exchange_rate "100" gives "￥1=100枚", and the value "价值￥
        // 3.00" agrees with money "3.00"; the one listed user agrees with "我的推荐(1)".
        driver.until { listOf("300", "价值￥ 3.00", "Bob", "我的推荐(1)", "￥1=100枚").all { it in driver.texts() } }
        assertEquals("0", driver.backend.requests("/coin/myRecommend").last().param("sortType"))

        // Only a shown iv_score is clicked, since hidden views may carry the id; the fetch must
        // name the row's userId "u2" as creator.
        driver.find<View> { it.id == R.id.iv_score && it.isShown }!!.performClick()
        driver.until { driver.backend.requests("/coin/fetchCoin").isNotEmpty() }
        assertEquals("u2", driver.backend.requests("/coin/fetchCoin").last().param("creator"))
    }
}
