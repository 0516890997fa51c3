/*
 * Tests the recommender programme page and the recommendation income page. The start helper stubs
 * the recommended-pass list, with one active and one cancelled pass, and the passes-on-sale list,
 * then logs in and opens the given page. recommendTheFirstPassOnSale clicks the first recommend
 * button, types a message, submits, and checks that the request names pass s2 and carries the
 * message. The tests cover the shown figures and labels, sorting by a sheet option, and an error
 * toast on a failed refresh. They also cover the empty list, a refused withdrawal at zero income,
 * and the return to the recommended tab after recommending.
 */
package com.elrevex.minemodule

import android.content.Intent
import android.widget.EditText
import com.elrevex.minemodule.view.recommend.RecommendMarketPassActivity
import com.elrevex.minemodule.view.wallet.RecommendPassIncomeActivity
import com.elrevex.minemodule.view.wallet.WalletInfoPageActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.syrovio.amber.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The recommender programme (its figures, the passes recommended and on sale, recommending one) and the
 * recommendation income page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class RecommendProgrammeJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * passesOnSale defaults to one pass, s2, with reward 5 and price 25; passing null stubs an
     * answer with no data, which the empty-list test uses.
     */
    private fun start(page: Class<*>, passesOnSale: Any? = mapOf("totalPage" to 1, "data" to listOf(mapOf("specialId" to "s2",
            "specialName" to "Album Two", "recommendUnitPrice" to "5", "recommendPercent" to "20", "specialPrice" to "25", "userInfo" to mapOf("nickname" to "Bob"))))) {
        driver.backend.put("/v1/special/getRecommenderSpecialIncome", mapOf("normalList" to listOf(mapOf("specialId" to "s1", "specialName" to "Album One",
            "specialIncome" to "19.8", "successTimes" to "2", "recommendPercent" to "10", "userInfo" to mapOf("nickname" to "Ann"))),
            "cancelList" to listOf(mapOf("specialId" to "s3", "specialName" to "Album Three"))))
        driver.backend.put("/v1/special/getRecommenderInMarket", passesOnSale)
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        driver.open(Intent(driver.app, page))
    }

    private fun recommendTheFirstPassOnSale(message: String) {
        // btn_recommend is found by id, so the first such button is clicked; the default stub has
        // one pass on sale, s2, which the checks below expect.
        driver.until { driver.find<android.view.View> { it.id == R.id.btn_recommend } != null }
        driver.find<android.view.View> { it.id == R.id.btn_recommend }!!.performClick()
        driver.run()
        driver.until { driver.find<EditText> { it.id == R.id.et_content } != null }
        driver.find<EditText> { it.id == R.id.et_content }!!.setText(message)
        driver.clickText("立即推荐")
        driver.until { driver.backend.requests("/v1/specialRec/addAndRecommend").isNotEmpty() }
        val request = driver.backend.requests("/v1/specialRec/addAndRecommend").single()
        assertEquals("s2", request.param("specialId"))
        assertEquals(message, request.param("content"))
    }

    @Test
    fun theRecommenderProgrammeShowsItsFiguresAndPassesAndAPassOnSaleIsRecommended() {
        driver.backend.put("/v1/special/getRecommenderAccountInfo", mapOf("recommendUsableIncome" to "3", "recommendAccumulateIncome" to "9", "recommendTimesCount" to "4"))
        driver.backend.put("/deposit/detail/getUserAccountAmount", mapOf("frozen_tuijianguan_usable" to "2"))
        start(RecommendMarketPassActivity::class.java)
        // recommendUsableIncome 3 and accumulate 9 must show as ￥3 and ￥9, the times count 4
        // without a prefix, and frozen_tuijianguan_usable 2 as ￥2.
        driver.until { driver.texts().containsAll(listOf("￥3", "￥9", "4", "￥2", "Album One", "Album Three", "已取消推荐")) }
        // The active pass's fields are shown inside labels, for example specialIncome 19.8 as
        // "推荐收益 ￥19.8" and successTimes 2 as "成功推荐 2 次".
        assertTrue(driver.texts().containsAll(listOf("Ann", "推荐收益 ￥19.8", "成功推荐 2 次", "提成 10%")))
        assertEquals("10001", driver.backend.requests("/deposit/detail/getUserAccountAmount").last().param("user_uuid"))
        driver.assertOnScreen(driver.find { it.id == R.id.btn_pay }, driver.find { it.id == R.id.tv_withdraw_detail })
        // a recommended pass is shared by its purchase link
        driver.clickText("分享")
        driver.until { driver.texts().containsAll(listOf("分享购买链接", "微信")) }

        driver.clickText("销售中的PASS")
        driver.until { driver.texts().containsAll(listOf("Album Two", "每张奖励 ￥5", "售价 ￥25")) }
        // The passes on sale are first requested with sortType time.
        assertEquals("time", driver.backend.requests("/v1/special/getRecommenderInMarket").last().param("sortType"))
        recommendTheFirstPassOnSale("Worth a listen")
        driver.until { ShadowToast.getTextOfLatestToast() == "已成为《Album Two》的推荐官" }
    }

    @Test
    fun thePassesOnSaleAreSortedByAnOptionOfTheSheet() {
        start(RecommendMarketPassActivity::class.java)
        driver.clickText("销售中的PASS")
        driver.until { "Album Two" in driver.texts() }
        driver.find<android.view.View> { it.id == R.id.filter_button }!!.performClick()
        driver.run()
        // the sheet shows each option, and its button, on the screen
        val options = listOf("上线时间", "奖励额度", "提成比例").map { text ->
            driver.find<android.widget.TextView> { it.id == com.elrevex.resourcelib.R.id.item_option && (it as android.widget.TextView).text.toString() == text }
        }
        driver.assertOnScreen(*options.toTypedArray(), driver.find<android.view.View> { it.id == com.elrevex.resourcelib.R.id.confirm_button })
        // options[2] is the third option; picking it must send sortType percent and leave its
        // label shown.
        options[2]!!.performClick()
        driver.until { driver.backend.requests("/v1/special/getRecommenderInMarket").last().param("sortType") == "percent" }
        driver.until { "提成比例" in driver.texts() && "Album Two" in driver.texts() }
    }

    @Test
    fun aFailedListOfRecommendedPassesIsToldAndEndsTheRefresh() {
        start(RecommendMarketPassActivity::class.java)
        // Replaced after start, so the first load still shows Album One and only the refresh below
        // gets the answer with code 400 and this message.
        driver.backend.put("/v1/special/getRecommenderSpecialIncome", mapOf("\$envelope" to mapOf("code" to 400, "msg" to "推荐列表暂不可用")))
        driver.until { "Album One" in driver.texts() }
        // pulled down, the list of the passes recommended is asked again
        driver.find<SmartRefreshLayout> { it is SmartRefreshLayout && "Album One" in driver.texts(it) }!!.autoRefresh()
        // The toast must show the message the failed answer carried.
        driver.until { ShadowToast.getTextOfLatestToast() == "推荐列表暂不可用" }
    }

    @Test
    fun anAnswerWithoutPassesOnSaleShowsTheEmptyList() {
        start(RecommendPassIncomeActivity::class.java, passesOnSale = null)
        driver.until { "Album One" in driver.texts() }
        driver.clickText("全部PASS")
        driver.until { "暂无数据" in driver.texts() }
    }

    @Test
    fun withNoRecommendIncomeTheWithdrawalStaysClosed() {
        // Usable income "0" must show as ￥0, and the withdraw click must toast instead of opening
        // a page.
        driver.backend.put("/v1/special/getRecommenderAccountInfo", mapOf("recommendUsableIncome" to "0", "recommendAccumulateIncome" to "9"))
        start(RecommendMarketPassActivity::class.java)
        driver.until { "￥0" in driver.texts() }
        val page = driver.activity
        driver.clickText("提现")
        assertEquals("暂无提现金额！", ShadowToast.getTextOfLatestToast())
        // === compares identity, so the test fails if any new page has replaced the one saved
        // before the click.
        assertTrue(driver.activity === page)
    }

    @Test
    fun theRecommendationIncomePageRecommendsAPassAndGoesBackToTheRecommendedOnes() {
        start(RecommendPassIncomeActivity::class.java)
        driver.until { "Album One" in driver.texts() && driver.texts().any { it.startsWith("推荐你喜欢的PASS") } }
        // Counts the recommended-list fetches so the wait below can see a fresh one after
        // recommending.
        val mine = driver.backend.requests("/v1/special/getRecommenderSpecialIncome").size

        driver.clickText("全部PASS")
        driver.until { "Album Two" in driver.texts() }
        recommendTheFirstPassOnSale("Good")
        // back on the passes the user recommends, read again
        driver.until { driver.backend.requests("/v1/special/getRecommenderSpecialIncome").size > mine && "Album One" in driver.texts() }
        // After the recommendation, the recommended tab must be the selected one.
        assertTrue(driver.activity!!.findViewById<android.view.View>(R.id.tab_recommend).isSelected)

        // The wallet link on this page must open WalletInfoPageActivity.
        driver.clickText("我的钱包")
        driver.until { driver.activity is WalletInfoPageActivity }
    }
}
