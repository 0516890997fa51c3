/*
 * Robolectric tests of a creator's pass and sealed-work pages after a saved log-in. Each test
 * serves canned replies by path on driver.backend, then opens an activity or hosts a fragment over
 * the home page and waits with driver.until. It drives the page by taps, typed text or the
 * platform sendMessage helper, and checks the toasts, texts and recorded request parameters. The
 * longer tests follow a whole flow: a pass put on sale and its recommender share changed, viewing
 * coupons set for a sealed work, and a sealed work certified with a code picked from the wallet.
 */
package com.elrevex.creator

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.elrevex.creator.view.pass.AmberCardListActivity
import com.elrevex.creator.view.pass.MyPassDetailNewActivity
import com.elrevex.creator.view.pass.PassSaleFragment
import com.elrevex.creator.view.sealed.ManageActivity
import com.elrevex.creator.view.sealed.SealedHomeFragment
import com.elrevex.creator.view.copyright.CopyRightInfoActivity
import com.elrevex.creator.view.copyrightcode.CopyrightCodeWalletActivity
import android.widget.Spinner
import com.elrevex.resourcelib.platform.sendMessage
import com.syrovio.amber.AppDriver
import com.valmelio.creator.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A creator's pass sale (price, rounds, recommender share), sealed works with their copyright codes and viewing coupons, after a saved log-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class CreatorPassJobsTest {
    private val driver = AppDriver()

    @Before
    fun start() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is com.syrovio.amber.art_amber_app.view.HomePageActivity }
    }

    @After
    fun stop() = driver.stop()

    private fun view(id: Int): View = driver.activity!!.findViewById(id)

    private fun tap(view: View) {
        view.performClick()
        driver.run()
    }

    /** The sale form is a tab of the other generation's pass page; here it is shown over the page on screen. */
    private fun showSaleForm(): PassSaleFragment {
        val host = driver.activity as AppCompatActivity
        // The form is built for special id s1, which the publish request must echo.
        val form = PassSaleFragment.newInstance("s1")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, form).commitNow()
        driver.run()
        // The fragment is returned so the test can search within its own view instead of the whole
        // activity.
        return form
    }

    @Test
    fun myPassShowsItsCardBatchesAndOpensTheHoldersPassPage() {
        // One pass with a single card batch, B-1. The batch string and the special id later appear
        // in the holder page URL.
        driver.backend.put("/v1/special/getPassListCardDetail", listOf(mapOf("specialId" to "S1", "specialName" to "Night Pass",
            "crowdfundingStatus" to 2, "cardList" to listOf("1"), "oriCardList" to listOf("{base}files/card1.jpg"), "batchNumberStrs" to "B-1")))
        driver.backend.put("/v1/album/app/allCompUrl/v2", mapOf("downloadFlag" to true, "compositionList" to listOf(mapOf("id" to "P1"))))
        driver.activity!!.startActivity(Intent(driver.app, MyPassDetailNewActivity::class.java).apply {
            putExtra("specialId", "S1"); putExtra("specialName", "Night Pass"); putExtra("albumId", "A9"); putExtra("artistName", "Singer")
        })
        // Waits for both the activity and the album download section label before the title and
        // the requests are checked.
        driver.until { driver.activity is MyPassDetailNewActivity && driver.texts().contains("专辑下载") }
        // The pass name from the specialName extra is shown inside title brackets.
        assertTrue(driver.texts().contains("《Night Pass》"))
        assertEquals("S1", driver.backend.requests("/v1/special/getPassListCardDetail").last().param("specialId"))
        // Both requests are keyed by the specialId extra, S1.
        assertEquals("S1", driver.backend.requests("/v1/album/app/allCompUrl/v2").last().param("specialId"))

        // Tapping the cover opens a web page whose URL carries the special id, the user id and the
        // batch string B-1.
        tap(driver.find<View> { it.id == R.id.iv_cover_bg }!!)
        driver.until { driver.activity!!.javaClass.simpleName == "WebActivity" }
        val url = driver.activity!!.intent.extras!!.getString("webUrl")!!
        assertTrue(url, url.contains("specialId=S1") && url.contains("userId=10001") && url.contains("B-1"))
    }

    @Test
    fun aPassIsPutOnSaleWithItsPriceAndRoundAndTheRecommenderShareChanges() {
        driver.backend.put("/v1/special/detail/more", mapOf("life_status" to "0"))
        driver.backend.put("/v1/special/state/publish", true)
        val form = showSaleForm()
        // Waits for the form's first detail load, which is served with life_status 0, before
        // acting on the form.
        driver.until { driver.backend.requests("/v1/special/detail/more").isNotEmpty() }
        val root = form.requireView()

        // Without a PASS price nothing is sent.
        sendMessage(27)
        // driver.run() lets the message be handled. With the price empty, a toast appears and
        // publish is never called.
        driver.run()
        assertEquals("PASS售卖价格不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.backend.requests("/v1/special/state/publish").isEmpty())

        // The three price and limit fields must fit on the phone-size screen.
        driver.assertOnScreen(root.findViewById(R.id.et_sale_price), root.findViewById(R.id.et_current_sale_price), root.findViewById(R.id.et_sell_limit))
        root.findViewById<EditText>(R.id.et_sale_price).setText("50")
        // A round price above the PASS price is brought down to it.
        root.findViewById<EditText>(R.id.et_current_sale_price).setText("80")
        // Typing 80 into the round price while the PASS price is 50 leaves 50 in the field,
        // because the cap is applied as the text changes.
        assertEquals("50", root.findViewById<EditText>(R.id.et_current_sale_price).text.toString())
        root.findViewById<EditText>(R.id.et_sell_limit).setText("100")
        // The reload after publishing finds the pass on sale.
        driver.backend.put("/v1/special/detail/more", mapOf("life_status" to "6", "nextPrice" to "50", "initPrice" to "50",
            "salesMethod" to "limitQuantity", "sellLimit" to 100, "selled_quantity" to 3, "recommender_percent" to "10", "sell_starttimestr" to "2026-12-01"))
        // The second message publishes, now with PASS price 50, the round price capped to 50 and a
        // limit of 100.
        sendMessage(27)
        driver.until { driver.backend.requests("/v1/special/state/publish").isNotEmpty() }
        val published = driver.backend.requests("/v1/special/state/publish").single()
        assertEquals("s1", published.param("specialId"))
        // The sale is sent as limitQuantity, with 50 as both priceUpperLimit and initPrice and a
        // sellLimit of 100, matching the fields typed above.
        assertEquals("limitQuantity", published.param("salesMethod"))
        assertEquals("50", published.param("priceUpperLimit"))
        assertEquals("50", published.param("initPrice"))
        assertEquals("100", published.param("sellLimit"))

        // The page has reloaded: the recommender's share is changed from its dialog.
        driver.backend.put("/v1/special/state/changeRecommenderIncome", true)
        // The test waits for tv_close to become visible as its sign that the reload with the
        // on-sale reply has reached the form.
        driver.until { root.findViewById<View>(R.id.tv_close).visibility == View.VISIBLE }
        // The share dialog is reached through two taps, btn_high_set and then btn_sale_tc.
        tap(root.findViewById(R.id.btn_high_set))
        tap(root.findViewById(R.id.btn_sale_tc))
        // error() gives a named failure if the share dialog's input never appeared.
        val input = driver.find<EditText> { it.id == R.id.et_input } ?: error("no share input")
        driver.assertOnScreen(input, driver.find<View> { it.id == R.id.tv_confirm })
        input.setText("20")
        driver.run()
        tap(driver.find<View> { it.id == R.id.tv_confirm }!!)
        driver.until { driver.backend.requests("/v1/special/state/changeRecommenderIncome").isNotEmpty() }
        // The typed 20 is sent as percent, in place of the served recommender_percent of 10.
        assertEquals("20", driver.backend.requests("/v1/special/state/changeRecommenderIncome").single().param("percent"))
    }

    @Test
    fun theSaleRoundsOfAPassAreListed() {
        // Two rounds are served: one limited by quantity, and one limited by time to 2 hours and 0
        // minutes.
        driver.backend.put("/v1/special/getSpecialPriceLoopInfos", mapOf("data" to listOf(
            mapOf("startPrice" to "10", "endPrice" to "20", "sales_method" to "limitQuantity", "sellLimit" to "100", "selledCount" to "40", "loopIncome" to "600"),
            mapOf("startPrice" to "20", "endPrice" to "30", "sales_method" to "limitTime", "limit_time_hour" to "2", "limit_time_min" to "0", "selledCount" to "5", "loopIncome" to "125"))))
        driver.activity!!.startActivity(Intent(driver.app, AmberCardListActivity::class.java).putExtra("specialId", "s1"))
        // Waits until both served rounds are in the adapter, then runs once more before the texts
        // are read.
        driver.until { driver.activity is AmberCardListActivity && (view(R.id.recycler_view) as RecyclerView).adapter!!.itemCount == 2 }
        driver.run()
        // The first row shows its startPrice and endPrice as ￥10 → ￥20. The message argument dumps
        // every text if the check fails.
        assertTrue(driver.texts().toString(), driver.texts().contains("￥10 → ￥20"))
        // The time-limited round shows its limit_time_hour 2 and limit_time_min 0 as 2h0m.
        assertTrue(driver.texts().contains("限时 2h0m"))
        // Only the first page is requested, with pageNum 1.
        assertEquals("1", driver.backend.requests("/v1/special/getSpecialPriceLoopInfos").single().param("pageNum"))
    }

    @Test
    fun aPassWithoutSaleRoundsShowsNoRounds() {
        // No reply is put for the rounds endpoint, so the page must stay open with an empty list.
        driver.activity!!.startActivity(Intent(driver.app, AmberCardListActivity::class.java).putExtra("specialId", "s1"))
        driver.until { driver.activity is AmberCardListActivity && driver.backend.requests("/v1/special/getSpecialPriceLoopInfos").isNotEmpty() }
        driver.run()
        assertTrue(driver.activity is AmberCardListActivity)
        assertEquals(0, (view(R.id.recycler_view) as RecyclerView).adapter!!.itemCount)
    }

    @Test
    fun viewingCouponsOfASealedWorkAreConfirmedAndPutOnSale() {
        // The work w1 belongs to special s1. Its card, combine and code status fields are the
        // state this flow starts from.
        driver.backend.put("/v1/cv/detail/w1", mapOf("id" to "w1", "title" to "Clip", "specialId" to "s1", "cardStatus" to 0, "combineStatus" to 3, "ccCodeStatus" to 1))
        driver.backend.put("/amber/setAmberCard", true)
        driver.activity!!.startActivity(Intent(driver.app, ManageActivity::class.java).putExtra("id", "w1"))
        driver.until { driver.activity is ManageActivity }
        // The coupon form sits on the PASS tab, which is reached by its label text.
        tap(driver.find<TextView> { it is TextView && it.text.toString() == "PASS订阅" }!!)
        driver.until { driver.activity!!.findViewById<View?>(R.id.et_quantity)?.isShown == true }
        val submit = view(R.id.btn_submit)
        driver.assertOnScreen(view(R.id.et_quantity), view(R.id.et_price), submit)
        (view(R.id.et_quantity) as EditText).setText("100")
        // Submit stays disabled with only a quantity and becomes enabled once a price is also
        // typed.
        assertTrue(!submit.isEnabled)
        (view(R.id.et_price) as EditText).setText("5")
        assertTrue(submit.isEnabled)
        // The submit waits until the work's detail request has gone out.
        driver.until { driver.backend.requests("/v1/cv/detail/w1").isNotEmpty() }
        driver.run()
        tap(submit)
        // A lambda, so each call rereads the current activity's fragment list instead of keeping
        // an old copy.
        val fragments = { (driver.activity as AppCompatActivity).supportFragmentManager.fragments }
        driver.until { fragments().any { it is DialogFragment } }
        // single fails if more than one dialog fragment is shown.
        val dialog = fragments().single { it is DialogFragment } as DialogFragment
        tap(dialog.requireView().findViewById(R.id.tv_confirm))
        driver.until { driver.backend.requests("/amber/setAmberCard").isNotEmpty() }
        val sale = driver.backend.requests("/amber/setAmberCard").single()
        // The sale carries the work id as sourceId, with the typed quantity 100 and price 5.
        assertEquals("w1", sale.param("sourceId"))
        assertEquals("100", sale.param("quantity"))
        assertEquals("5", sale.param("price"))
    }
    @Test
    fun aSealedWorkIsCertifiedWithACopyrightCodeFromTheWallet() {
        driver.backend.put("/api/v1/user/baseInfo", mapOf("nickname" to "Ada", "sealedCount" to 1, "collectAmberCount" to 2, "copyrightBalance" to 12.5, "idNumber" to 7))
        // The one work has combineStatus and ccCodeStatus 0. Its up-and-down control leads through
        // a notice to the code wallet.
        driver.backend.put("/api/v1/cv/list", mapOf("records" to listOf(mapOf("id" to "w1", "title" to "Clip", "combineStatus" to 0, "ccCodeStatus" to 0,
            "videoUrl" to "{base}files/clip.mp4", "coverUrl" to ""))))
        // Two codes are served, and the test picks the second to show that the chosen code is
        // used, not simply the first one.
        driver.backend.put("/userCard/getUserCodes", listOf(mapOf("id" to "c1", "inviteCode" to "CODE-1"), mapOf("id" to "c2", "inviteCode" to "CODE-2")))
        driver.backend.put("/digitalCard/codeVerification", true)
        driver.backend.put("/api/media/media/add", true)
        // The sealed works page is a tab of the other generation's home page; here it is shown over the page on screen.
        val host = driver.activity as AppCompatActivity
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SealedHomeFragment()).commitNow()
        // Both the work title and the nickname from baseInfo must appear, and they come from two
        // different endpoints.
        driver.until { driver.texts().contains("Clip") && driver.texts().contains("Ada") }

        tap(driver.find<View> { it.id == R.id.tv_up_and_down }!!)
        // The notice dialog is read straight after the tap. single fails if it is missing or shown
        // twice.
        val notice = host.supportFragmentManager.fragments.single { it is DialogFragment } as DialogFragment
        tap(notice.requireView().findViewById(R.id.tv_confirm))
        driver.until { driver.activity is CopyrightCodeWalletActivity }

        driver.assertOnScreen(view(R.id.input_copyright_code), view(R.id.get_code_btn), view(R.id.submit_btn))
        // Without a code nothing is used.
        tap(view(R.id.submit_btn))
        // An empty code field is refused with a toast before any verification is sent.
        assertEquals("请选择或输入版权码！", ShadowToast.getTextOfLatestToast())
        // get_code_btn lists the user's served codes.
        tap(view(R.id.get_code_btn))
        driver.until { driver.texts().contains("CODE-2") }
        var item: View = driver.find<View> { it is TextView && it.text.toString() == "CODE-2" }!!
        // The code's text view may have no click listener of its own. The loop climbs to parents
        // until one has a listener, and stops at the root once the parent is no longer a View.
        while (!item.hasOnClickListeners() && item.parent is View) item = item.parent as View
        tap(item)
        // Picking a row fills the input with that row's code.
        assertEquals("CODE-2", (view(R.id.input_copyright_code) as EditText).text.toString())
        tap(view(R.id.submit_btn))
        driver.until { driver.activity is CopyRightInfoActivity }
        // Exactly one verification was sent, carrying the chosen CODE-2, and it led to the
        // certification form.
        assertEquals("CODE-2", driver.backend.requests("/digitalCard/codeVerification").single().param("code"))

        // The certification form: the title is required, then it is sent with the first choice of each list.
        tap(view(R.id.submit_button))
        // An empty title is the first thing the certification form refuses.
        assertEquals("请添加作品名称", ShadowToast.getTextOfLatestToast())
        (view(R.id.title_edit) as EditText).setText("Clip")
        (view(R.id.author_name_edit) as EditText).setText("Ada")
        (view(R.id.rights_holder_edit) as EditText).setText("Ada")
        (view(R.id.id_card_edit) as EditText).setText("330100199001010000")
        (view(R.id.work_type_spinner) as Spinner).setSelection(8)
        // driver.run() lets the spinner selection be applied before the form is submitted.
        driver.run()
        tap(view(R.id.submit_button))
        driver.until { driver.backend.requests("/api/media/media/add").isNotEmpty() }
        val sent = driver.backend.requests("/api/media/media/add").single()
        assertEquals("Clip", sent.param("work_name"))
        // Spinner position 8 is sent as work_type 9, one more than the zero-based position.
        assertEquals("9", sent.param("work_type"))
        // creative_nature is never chosen in the test and goes out as 1.
        assertEquals("1", sent.param("creative_nature"))
        // A successful add closes the certification form.
        driver.until { driver.activity !is CopyRightInfoActivity }
    }
}
