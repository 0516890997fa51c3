/*
 * Opens pages from several modules under Robolectric, starting from a signed-in home page, and
 * checks that each one shows the views, texts and states it needs. The Config qualifiers fix a
 * zh-rCN locale and a 400×800 dp screen, so string lookups and layouts match what the views show.
 * start() stubs the user account answer, signs in, launches the app and waits for HomePageActivity
 * before every test. Each test then stubs the backend paths its page asks for, opens the page by
 * route, waits with driver.until and inspects views through the driver. The helpers view and
 * string find a view by id or fail, and resolve a string in the configured locale.
 */
package com.valmelio.resourcelib

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrevex.accountinfomodule.entity.YiBaoAccountInputInfo
import com.elrevex.accountinfomodule.view.yibao.account.YiBaoAccountActivity
import com.elrevex.amber.home.view.AdvertiseActivity
import com.elrevex.chatmodule.view.conversation.reversion.CommunityChatListActivity
import com.elrevex.oldprojectmodule.view.income.passtotal.PassTotalIncomeActivity
import com.elrevex.oldprojectmodule.view.musicspace.MusicSpaceActivity
import com.elrevex.oldprojectmodule.web.JsInterface
import com.elrevex.oldprojectmodule.web.WebActivity
import com.elrevex.resourcelib.indicator.ItemIndicatorView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.syrovio.amber.AppDriver
import com.syrovio.amber.art_amber_app.view.HomePageActivity
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.getCurrentAppLanguage
import com.valmelio.resourcelib.widget.HomeRefreshHeaderLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Pages that crashed or misled for want of a resource, a view or a start-up setting, each opened from the start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class PagesOpenJobsTest {
    /**
     * Each test instance gets a fresh driver.
     */
    private val driver = AppDriver()

    @Before
    fun start() {
        // The answer is set before signing in and launching, so it is already there when the app
        // asks for the account.
        driver.backend.put("/coin/user/getUserAccount", mapOf("musician_status" to "2", "memberOpenStatus" to false))
        driver.logIn()
        driver.launch()
        // Later navigation needs the home page as the current activity.
        driver.until { driver.activity is HomePageActivity }
    }

    @After
    fun stop() = driver.stop()

    /**
     * find gives null when nothing matches; the error then names the id by its resource name and
     * lists the visible texts, so a failure shows what was on screen.
     */
    private fun view(id: Int): View = driver.find<View> { it.id == id } ?: error("no view ${driver.app.resources.getResourceName(id)}: ${driver.texts()}")

    private fun string(id: Int) = driver.app.getString(id)

    @Test
    fun theWelcomePagesShowADotPerPageAndTheStartButtonOnTheLast() {
        openNewActivity("/app/AdvertiseActivity")
        driver.until { driver.activity is AdvertiseActivity }
        val binding = (driver.activity as AdvertiseActivity).mBinding
        val dots = (0 until binding.mItemIndicatorView.childCount).map { binding.mItemIndicatorView.getChildAt(it) as ItemIndicatorView }
        // There is one indicator view per welcome page, five in all.
        assertEquals(5, dots.size)
        // On the first page, dot 0 is the selected one and wider than the rest, and dot 1 still
        // has a positive width.
        assertTrue(dots[0].max && dots[0].width > dots[1].width && dots[1].width > 0)
        assertEquals(View.GONE, binding.getStartedBtn.visibility)
        // Item 4 is the fifth and last page (indices 0 to 4); run lets the page-change handling
        // update the dots and the button.
        binding.vpPagerContainer.currentItem = 4
        driver.run()
        assertTrue(dots[4].max && !dots[0].max)
        assertEquals(View.VISIBLE, binding.getStartedBtn.visibility)
    }

    @Test
    fun aPassIncomePageShowsTheSelfAndRecommenderRowsInTheirColours() {
        // The self and recommender rows are 80% and 20%; the page is ready once "20%" is on
        // screen.
        driver.backend.put("/v3/special/pc/getPackageStaticsInfo", mapOf("buyStatics" to mapOf("selfBuyAmount" to "80.00",
            "selfBuyCount" to "8", "selfBuyPercent" to "80%", "recommenderBuyAmount" to "20.00", "recommenderBuyCount" to "2", "recommenderBuyPercent" to "20%")))
        driver.backend.put("/v1/special/getSpecialBuyRecord", mapOf("totalPage" to 1, "data" to listOf<Any>()))
        driver.backend.put("/v3/special/pc/getSalesChannelTopN", listOf<Any>())
        openNewActivity("/OldProjectModule/PassTotalIncomeActivity", Bundle().apply { putString("specialId", "s1") })
        driver.until { driver.activity is PassTotalIncomeActivity && "20%" in driver.texts() }
        // The "20%" label must exist, and its colour is compared as an ARGB int.
        val percent = driver.find<TextView> { it is TextView && it.text.toString() == "20%" }!!
        assertEquals(0xFF8185F1.toInt(), percent.currentTextColor)
        assertTrue(driver.texts().containsAll(listOf("自主销售", "推荐官销售", "80.00")))
    }

    @Test
    fun aPassWithNoRecommenderSalesOpensAnEmptyRanking() {
        // The statistics carry no recommender fields at all.
        driver.backend.put("/v3/special/pc/getPackageStaticsInfo", mapOf("buyStatics" to mapOf("selfBuyAmount" to "80.00", "selfBuyPercent" to "100%")))
        driver.backend.put("/v1/special/getSpecialBuyRecord", mapOf("totalPage" to 1, "data" to listOf<Any>()))
        // no ranking yet: the server answers "data": null
        openNewActivity("/OldProjectModule/PassTotalIncomeActivity", Bundle().apply { putString("specialId", "s1") })
        driver.until { driver.activity is PassTotalIncomeActivity && "100%" in driver.texts() }
        driver.clickText("推荐官销售排名")
        // Clicking the ranking tab must fetch the ranking; the test waits until that request is
        // recorded.
        driver.until { driver.backend.requests("/v3/special/pc/getSalesChannelTopN").isNotEmpty() }
        // Running the looper once more lets the answer be handled before the page is checked.
        driver.run()
        // The page must still be open and not finishing after the empty ranking.
        assertTrue(driver.activity is PassTotalIncomeActivity && !driver.activity!!.isFinishing)
    }

    @Test
    fun publishingFromTheWorkspaceWithTwoPassesOffersAChoiceThatOpensThePostTypes() {
        // With two passes, publishing offers a choice of pass instead of going straight on.
        driver.backend.put("/v1/special/app/userSpecialList", listOf(mapOf("specialId" to "s1", "name" to "Blue Album"),
            mapOf("specialId" to "s2", "name" to "Red Album")))
        openNewActivity("/OldProjectModule/MusicSpaceActivity")
        driver.until { driver.activity is MusicSpaceActivity }
        view(com.elrevex.oldprojectmodule.R.id.constraint_publish_dynamic).performClick()
        driver.until { "Blue Album" in driver.texts() }
        val passes = view(com.valmelio.businessmudule.R.id.pass_list_recycler_view) as RecyclerView
        assertEquals(2, passes.adapter!!.itemCount)
        // Scrolling to row 1 makes sure it is bound, since findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        passes.scrollToPosition(1)
        driver.run()
        passes.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(com.valmelio.businessmudule.R.id.item_root_view).performClick()
        driver.run()
        // Picking a pass hides the pass list.
        assertFalse(passes.isShown)
    }

    @Test
    fun theCommunityChatListOpensWithItsPlayerMenuPlace() {
        openNewActivity("/ChatModule/CommunityChatListActivity")
        driver.until { driver.activity is CommunityChatListActivity }
        // view throws if the container is missing, so the call itself is the check.
        view(R.id.music_player_menu_container)
    }

    @Test
    fun theResaleListLoadsItsNextPageOnPullUpUnderTheProgramsHeaderAndFooter() {
        // Each page holds 15 rows and claims 2 pages in total; page(1) yields titles "Resale 1-1"
        // to "Resale 1-15".
        fun page(n: Int) = mapOf("totalPage" to 2, "data" to (1..15).map { mapOf("title" to "Resale $n-$it", "operate_copyright_usable" to "1.00") })
        driver.backend.put("/v1/yeeRegist/getYeeRegDetail", mapOf("applicationStatus" to "COMPLETED"))
        driver.backend.put("/v1/yeeRegist/getYeePayRecordList", page(1))
        openNewActivity("/AccountInfoModule/YiBaoAccountActivity")
        driver.until { driver.activity is YiBaoAccountActivity && "Resale 1-1" in driver.texts() }
        // The list is the RecyclerView whose BaseQuickAdapter holds the 15 rows of page 1.
        val list = driver.find<RecyclerView> { it is RecyclerView && (it.adapter as? BaseQuickAdapter<*, *>)?.data?.size == 15 }!!
        var refresh = list.parent as View
        // Walks up the parents until a SmartRefreshLayout is reached; the cast fails if a parent
        // is not a View first.
        while (refresh !is SmartRefreshLayout) refresh = refresh.parent as View
        assertTrue(refresh.refreshHeader is HomeRefreshHeaderLayout && refresh.refreshFooter is ClassicsFooter)
        // The answer is switched to page 2 before the pull-up, so the load-more request receives
        // it.
        driver.backend.put("/v1/yeeRegist/getYeePayRecordList", page(2))
        refresh.autoLoadMore()
        // Fifteen rows plus fifteen more gives 30 once page 2 is appended.
        driver.until { (list.adapter as BaseQuickAdapter<*, *>).data.size == 30 }
        // Two more seconds of clock let any further request be recorded before the last one is
        // checked.
        driver.run(Duration.ofSeconds(2))
        // The last list request must have asked for pageNum 2.
        assertEquals("2", driver.backend.requests("/v1/yeeRegist/getYeePayRecordList").last().param("pageNum"))
    }

    @Test
    fun anOfflineDownloadOnMobileDataAsksFirst() {
        val page = Constants.H5_AMBER_PASS_DES_PAGE
        // The web page asks for the address with the app language inserted after the H5 base URL,
        // so the backend is stubbed under that address's path; the dollar sign is escaped so
        // Kotlin does not read $page as a template.
        driver.backend.put(android.net.Uri.parse(page.replace(Constants.SERVER_DEBUG_H5_URL, Constants.SERVER_DEBUG_H5_URL + getCurrentAppLanguage() + "/")).path!!,
            mapOf("\$page" to "<html><body>page</body></html>"))
        ARouter.getInstance().build("/OldProjectModule/WebActivity").withString("webUrl", page).navigation()
        driver.until { driver.activity is WebActivity }
        val connectivity = driver.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The active network is marked cellular only after the page has opened, just before the
        // download starts.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR) })
        val webView = driver.activity!!.findViewById<WebView>(com.elrevex.oldprojectmodule.R.id.mWebView)
        (shadowOf(webView).getJavascriptInterface("android") as JsInterface).offlineDownloadAndUpdate("a1", "Blue Album")
        // The page must ask first: the no-Wi-Fi text and the continue button both appear.
        driver.until { string(R.string.network_change_dialog_no_wifi) in driver.texts() }
        assertTrue(string(R.string.network_change_dialog_btn_continue) in driver.texts())
    }

    @Test
    fun theLastStepOfASettlementAccountSaysWhenNoBankMatchesTheCard() {
        // An empty bank list means no bank can match the card number typed below.
        driver.backend.put("/v1/yeeRegist/getBankConfigList", listOf<Any>())
        openNewActivity("/AccountInfoModule/CreateYiBaoAccountStepThirdActivity", Bundle().apply {
            putParcelable("inputInfo", YiBaoAccountInputInfo("Ada", "110101199001011234", "13900000001", "f", null, "b"))
        })
        // Matched by simple name because the class is not imported here.
        driver.until { driver.activity?.javaClass?.simpleName == "CreateYiBaoAccountStepThirdActivity" }
        val error = driver.activity!!.findViewById<TextView>(com.elrevex.accountinfomodule.R.id.tv_err_bank_number)
        // Before a card number is entered, no error shows and submit stays disabled.
        assertFalse(error.isShown)
        assertFalse(view(com.elrevex.accountinfomodule.R.id.btn_submit).isEnabled)
        driver.activity!!.findViewById<TextView>(com.elrevex.accountinfomodule.R.id.input_bank_card_number).text = "6222020000001234"
        // Setting the card number starts the bank lookup; the error appears once the empty list
        // comes back.
        driver.until { error.isShown }
        assertEquals(string(R.string.create_yiba_activity_bank_name_err), error.text.toString())
    }

    @Test
    fun thePcWorkbenchDialogSaysWhatItIs() {
        openNewActivity("/OldProjectModule/MusicSpaceActivity")
        driver.until { driver.activity is MusicSpaceActivity }
        view(com.elrevex.oldprojectmodule.R.id.card_pc).performClick()
        driver.run()
        // The PC workbench dialog shows both texts.
        assertTrue(driver.texts().containsAll(listOf(string(R.string.mine_goto_music_pc), string(R.string.mine_musician_scan_url))))
    }
}
