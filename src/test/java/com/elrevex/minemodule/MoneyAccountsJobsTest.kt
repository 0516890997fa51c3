/*
 * Covers the wallet, the resale income detail, the withdrawal page, the deposit account and the
 * recommender account. The start helper logs in, launches the app, waits for the home page and
 * opens the given page. Each test puts its backend stubs before opening anything, so the page's
 * first requests get those answers. The tests then walk the screens by clicking views found by id
 * or text. They assert both what appears and which requests were or were not sent. For example, no
 * cash-out request may follow a withdrawal refused for want of a real name, and no refund request
 * may follow a refund stopped by locked deposit.
 */
package com.elrevex.minemodule

import android.content.Intent
import android.widget.EditText
import com.elrevex.minemodule.view.account.RecommendAccountActivity
import com.elrevex.minemodule.view.wallet.WalletInfoPageActivity
import com.elrevex.minemodule.view.wallet.resaledetail.ResaleIncomeDetailActivity
import com.elrevex.oldprojectmodule.view.withdraw.WithDrawActivity
import com.syrovio.amber.AppDriver
import com.valmelio.resourcelib.ext.openNewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The wallet's resale and recommendation income and the recommender account; a withdrawal needs a real name. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class MoneyAccountsJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * Callers put their stubs before calling this, since the page it opens may send its requests
     * as soon as it starts.
     */
    private fun start(page: Class<*>) {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        driver.open(Intent(driver.app, page))
    }

    @Test
    fun theWalletShowsResaleIncomeAndAWithdrawalWithoutARealNameIsRefused() {
        // The usable balance "88.50" is expected on the wallet page with a ￥ prefix, as "￥88.50".
        driver.backend.put("/deposit/detail/getOperateInfo", mapOf("operate_usable" to "88.50", "operate_usable_accumulate" to "120", "cashout" to "true"))
        driver.backend.put("/v1/special/app/getDealIncomeList", mapOf("totalPage" to 1, "data" to listOf(
            mapOf("specialName" to "Album One", "customer_name" to "Bob", "operate_copyright_usable" to "12.5"))))
        driver.backend.put("/v1/special/app/getShareIncomeList", mapOf("totalPage" to 1, "data" to listOf(
            mapOf("specialName" to "Album Two", "customer_name" to "Carol", "operate_copyright_usable" to "3"))))
        driver.backend.put("/v1/special/getRecommenderAccountInfo", mapOf("recommendUsableIncome" to "3", "recommendAccumulateIncome" to "9", "recommendTimesCount" to "4"))
        // With realname_status "1", the withdrawal below must end in a message containing 实名 and
        // send no cash-out request.
        driver.backend.put("/userAccount/getUserInfo", mapOf("realname_status" to "1"))
        driver.backend.put("/userAccount/getAccountEnable", mapOf("wxpay" to mapOf("name" to "Tester")))
        driver.backend.put("/userAccount/getAccountList", emptyList<Any>())
        start(WalletInfoPageActivity::class.java)
        driver.until { "￥88.50" in driver.texts() && "Album One" in driver.texts() }
        // The balance request must carry user_uuid 10001, the same id other tests expect for the
        // logged-in user.
        assertEquals("10001", driver.backend.requests("/deposit/detail/getOperateInfo").last().param("user_uuid"))
        // The share income list must also have been requested before the test leaves the wallet
        // page.
        driver.until { driver.backend.requests("/v1/special/app/getShareIncomeList").isNotEmpty() }
        // the resale income's detail lists each order with its amount
        driver.backend.put("/market/dealDetail", mapOf("totalPage" to 1, "data" to listOf(mapOf("buy_order" to "RS-5001", "operate_copyright_usable" to "12.50", "create_time" to 1714000000))))
        // The detail list is stubbed before tv_detail is clicked, so the detail page's request
        // gets this one order of 12.50.
        driver.find<android.view.View> { it.id == R.id.tv_detail }!!.let { driver.assertOnScreen(it); it.performClick() }
        driver.run()
        driver.until { driver.activity is ResaleIncomeDetailActivity && "RS-5001" in driver.texts() }
        assertTrue("12.50" in driver.texts())
        driver.assertOnScreen(driver.find { it.id == R.id.iv_back }, driver.find { it.id == R.id.tv_order_copy })
        driver.activity!!.findViewById<android.view.View>(R.id.iv_back).performClick()
        driver.run()
        driver.until { driver.activity is WalletInfoPageActivity }

        // On the wallet page the view with id btn_pay leads to WithDrawActivity, which the wait
        // below expects.
        driver.activity!!.findViewById<android.view.View>(R.id.btn_pay).performClick()
        driver.run()
        driver.until { driver.activity is WithDrawActivity }
        driver.activity!!.findViewById<EditText>(R.id.et_amount).setText("50")
        // The user-info request must have gone out before tv_sure is clicked, so the page holds
        // the real-name status when the withdrawal is submitted.
        driver.until { driver.backend.requests("/userAccount/getUserInfo").isNotEmpty() }
        driver.activity!!.findViewById<android.view.View>(R.id.tv_sure).performClick()
        driver.run()
        driver.until { driver.texts().any { it.contains("实名") } }
        assertTrue(driver.backend.requests("/coin/userCashoutAccount").isEmpty())
    }

    @Test
    fun aLonePointTypedAsTheWithdrawalAmountBecomesZeroPoint() {
        driver.backend.put("/userAccount/getAccountEnable", mapOf("wxpay" to mapOf("name" to "Tester")))
        driver.backend.put("/userAccount/getAccountList", emptyList<Any>())
        start(WithDrawActivity::class.java)
        driver.until { driver.activity is WithDrawActivity }
        val amount = driver.activity!!.findViewById<EditText>(R.id.et_amount)
        // A lone "." typed into the amount field must be rewritten to "0." by the page's input
        // handling, checked after run lets it apply.
        amount.setText(".")
        driver.run()
        assertEquals("0.", amount.text.toString())
    }

    @Test
    fun theDepositAccountShowsItsPaymentsAndARefundWaitsForLockedDeposit() {
        // Credit limit 500.0 and usable 300.0 must show as ¥500.00 and ¥200.00, that is the limit
        // and the 200 difference between the two, both with two decimals.
        driver.backend.put("/buy/logic/eager/getUsableDeposit", mapOf("deposit_credit_limit" to 500.0, "deposit_usable" to 300.0, "user_uuid" to "10001"))
        driver.backend.put("/unionpay/v2/orderPay/pageQueryPayOrder", mapOf("order" to mapOf("totalPages" to 1,
            "content" to listOf(mapOf("goodsTitle" to "保证金充值", "orderNumber" to "D001", "paymentStatusStr" to "已支付")))))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        // This page is opened by its route string rather than by an Intent; run then lets the
        // navigation complete.
        openNewActivity("/MineModule/DepositAccountActivity")
        driver.run()
        driver.until { "¥500.00" in driver.texts() && "¥200.00" in driver.texts() && "保证金充值" in driver.texts() }
        // The pay order list starts its paging at page 0.
        assertEquals("0", driver.backend.requests("/unionpay/v2/orderPay/pageQueryPayOrder").last().param("page"))

        // The refund passes two confirmations: first the visible primary_button, then the visible
        // tv_confirm. isShown picks the shown view among any that share the id.
        driver.activity!!.findViewById<android.view.View>(R.id.btn_refund).performClick()
        driver.run()
        driver.find<android.view.View> { it.id == com.elrevex.resourcelib.R.id.primary_button && it.isShown }!!.performClick()
        driver.run()
        driver.until { driver.find<android.view.View> { it.id == R.id.tv_confirm && it.isShown } != null }
        driver.find<android.view.View> { it.id == R.id.tv_confirm && it.isShown }!!.performClick()
        driver.run()
        driver.until { driver.texts().any { it.contains("锁定中的保证金") } }
        // With only 300 of the 500 usable, the refund ends in a message about locked deposit, and
        // no refund request may be sent.
        assertTrue(driver.backend.requests("/union/pay/depositRefund").isEmpty())
    }

    @Test
    fun theRecommenderAccountListsItsChannelsAndBalance() {
        // tuijianguan_usable "66" must appear as ￥66, and the channel's specialIncome "30" as ￥30.
        driver.backend.put("/deposit/detail/getUserAccountAmount", mapOf("tuijianguan_usable" to "66", "tuijianguan_usable_accumulate" to "99"))
        driver.backend.put("/v1/special/getRecommenderSpecialIncome", mapOf("normalList" to listOf(mapOf("specialId" to "s2", "specialName" to "Album Two", "specialIncome" to "30")), "cancelList" to emptyList<Any>()))
        start(RecommendAccountActivity::class.java)
        driver.until { "￥66" in driver.texts() && "Album Two" in driver.texts() }
        assertTrue("￥30" in driver.texts())
    }
}
