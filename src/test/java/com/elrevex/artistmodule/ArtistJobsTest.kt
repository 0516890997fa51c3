/*
 * Exercises the artist, creator and artwork pages. Each test stubs the backend paths a page reads,
 * logs in and reaches the home page, then opens the page by class (open), by ARouter path (route)
 * or through FragmentHostActivity, and acts on it. Lookup helpers match a view by id or exact text
 * and fail with the texts on screen in the message. Several helpers reach into the DialogFragments
 * of the current activity, because a dialog's views live in its own window, outside the activity's
 * view tree. Results are judged by recorded request parameters and by the intents found in
 * driver.started, such as web pages opened by URL.
 */
package com.elrevex.artistmodule

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.elrevex.albummodule.view.AlbumInfoActivity
import com.elrevex.ambermodule.FragmentHostActivity
import com.elrevex.artistmodule.view.ArtistOwnActivity
import com.elrevex.artistmodule.view.ArtistSearchListActivity
import com.elrevex.artistmodule.view.ArtistSearchResultActivity
import com.elrevex.artistmodule.view.TabArtistFragment
import com.elrevex.artistmodule.view.creator.CreatorSearchResultActivity
import com.elrevex.artistmodule.view.creator.action.PassListActivity
import com.elrevex.artistmodule.view.search.HotSearchActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.syrovio.amber.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The artists' and artworks' pages of the other generation, each opened after a saved log-in and the start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class ArtistJobsTest {
    /**
     * JUnit makes one instance per test method, so each test has its own driver.
     */
    private val driver = AppDriver()

    /**
     * Runs after every test, pass or fail.
     */
    @After
    fun stop() = driver.stop()

    /**
     * Every test in this class calls this before opening its page. The home page is named in full
     * because this file does not import it.
     */
    private fun start() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is com.syrovio.amber.art_amber_app.view.HomePageActivity }
    }

    /** Opens [page] by its class, as the page that starts it does. */
    private fun open(page: Class<*>, vararg extras: Pair<String, String>) {
        // Uses the current activity as the context, so the page starts on top of it. Extras are
        // passed as strings only.
        val intent = Intent(driver.activity, page)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        driver.activity!!.startActivity(intent)
        driver.run()
        // Compares the exact class, so the wait ends only when the requested page itself is on
        // top.
        driver.until { driver.activity?.javaClass == page }
    }

    /** Opens [path] by its route, as the program's callers do. */
    private fun route(path: String, vararg extras: Pair<String, String>) {
        // Each extra is added with withString, and navigation uses the current activity as its
        // context. There is no wait here, so callers wait for their own condition.
        val card = ARouter.getInstance().build(path)
        extras.forEach { (k, v) -> card.withString(k, v) }
        card.navigation(driver.activity)
        driver.run()
    }

    /**
     * Finds by id. When nothing matches, the failure names the resource and lists the texts on
     * screen.
     */
    private fun view(id: Int): View = driver.find<View> { it.id == id } ?: error("no view ${driver.activity?.resources?.getResourceName(id)}: ${driver.texts()}")

    /**
     * Matches the whole text exactly, so "关注" does not find "+ 关注" or "取消关注".
     */
    private fun textView(text: String): TextView = driver.find<TextView> { it is TextView && it.text.toString() == text } ?: error("no \"$text\": ${driver.texts()}")

    /** Taps [text] in the dialog fragment that the page shows (a dialog has a window of its own). */
    private fun dialogClick(text: String) {
        // Takes the decor view of every DialogFragment that has a dialog window, keeps the first
        // whose texts include [text], then searches it depth first for a TextView with exactly
        // that text. It fails if no dialog has it.
        val dialogs = (driver.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
        val view = dialogs.firstNotNullOfOrNull { root -> driver.texts(root).takeIf { text in it }?.let { root } }
            ?.let { root -> findIn(root) { it is TextView && it.text.toString() == text } } ?: error("no dialog with \"$text\"")
        view.performClick()
        driver.run()
    }

    /** Types [text] into the amount field of the dialog fragment that the page shows. */
    private fun dialogInput(text: String) {
        // Picks the first EditText that is shown, across all dialogs. isShown needs the field and
        // all its ancestors visible, which skips hidden inputs. firstNotNullOf throws if no dialog
        // has one.
        val field = (driver.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
            .firstNotNullOf { root -> findIn(root) { it is EditText && it.isShown } } as EditText
        field.setText(text)
    }

    /** The dialog on top: as wide as a phone's dialog, and each of [ids] on screen with its whole text. */
    private fun assertDialogWhole(vararg ids: Int) {
        // Takes the last DialogFragment in the manager's list as the one on top.
        val root = (driver.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.window?.decorView }.last()
        val screen = driver.activity!!.window.decorView.width
        // Integer arithmetic: with a 1200 px wide window the dialog must be at least 900 px wide.
        assertTrue("dialog ${root.width} of $screen px", root.width >= screen * 3 / 4)
        // The cast is to TextView, so an EditText such as et_amount can be checked here too.
        val views = ids.map { id -> findIn(root) { it.id == id } as TextView }
        driver.assertOnScreen(*views.toTypedArray())
        views.forEach { assertWhole(it) }
    }

    /** Each line of the text fits the view's width, and all its lines its height. */
    private fun assertWhole(view: TextView) {
        // Needs a laid-out view, since it reads view.layout.
        val layout = view.layout
        // Total padding includes compound drawables, so this is the width left for text. A 300 px
        // view with 20 px on each side allows lines of up to 261 px after the one pixel of
        // rounding below.
        val width = view.width - view.totalPaddingLeft - view.totalPaddingRight
        assertTrue("\"${view.text}\" cut", (0 until layout.lineCount).all { layout.getLineWidth(it) <= width + 1 } &&
            layout.height <= view.height - view.totalPaddingTop - view.totalPaddingBottom + 1)
    }

    /**
     * All texts of all shown dialogs in one list. It is empty when no dialog is up, which tests
     * use to wait for a dialog to close.
     */
    private fun dialogTexts(): List<String> = (driver.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<androidx.fragment.app.DialogFragment>().flatMap { f -> f.dialog?.window?.decorView?.let { driver.texts(it) } ?: emptyList() }

    /**
     * Depth first, the root before its children, returning the first match or null.
     */
    private fun findIn(root: View, predicate: (View) -> Boolean): View? {
        if (predicate(root)) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) findIn(root.getChildAt(i), predicate)?.let { return it }
        return null
    }

    @Test
    fun b4FindsCreatorsAndFollowsAndUnfollowsOne() {
        // Hot words, search history, creators and albums are each stubbed, so the typed search
        // below can fill both of its sections.
        driver.backend.put("/v1/hotword/list", listOf(mapOf("id" to "w1", "text" to "山水画")))
        driver.backend.put("/v1/userExt/searchHisList", listOf("版画", "Lumen Quay", "Harbour lights at dusk"))
        driver.backend.put("/v1/creatorRec/list", mapOf("totalPage" to 1, "data" to listOf(
            mapOf("userId" to "c1", "nickname" to "林一", "profileStr" to "水墨画家", "subFlag" to false))))
        driver.backend.put("/v1/albumComp/search", listOf(mapOf("albumCompId" to "m1", "name" to "山间")))
        start()
        open(HotSearchActivity::class.java)
        // Includes the longer Latin history entries, which the flow must wrap to fit.
        driver.until { driver.texts().containsAll(listOf("山水画", "版画", "Lumen Quay", "Harbour lights at dusk")) }
        // the history's words are each shown whole, in the rows of their flow
        val flow = driver.rectOnScreen(view(R.id.flow_layout_history))
        listOf("版画", "Lumen Quay", "Harbour lights at dusk").map { textView(it) }.forEach {
            driver.assertOnScreen(it)
            assertWhole(it)
            assertTrue("${it.text} outside its flow $flow", flow.contains(driver.rectOnScreen(it)))
        }
        // The hot-word request carries the access token as access_token.
        assertEquals("token-10001", driver.backend.requests("/v1/hotword/list").last().param("access_token"))
        driver.assertOnScreen(view(R.id.iv_back))

        (view(R.id.et_input) as EditText).setText("林")
        driver.until { driver.texts().containsAll(listOf("林一", "水墨画家", "山间", "+ 关注")) }
        driver.assertOnScreen(view(R.id.iv_close))
        val search = driver.backend.requests("/v1/creatorRec/list").last()
        assertEquals("林", search.param("keyword"))
        // The creator search asks for its first page as "1".
        assertEquals("1", search.param("page"))

        driver.assertOnScreen(textView("+ 关注"))
        textView("+ 关注").performClick()
        driver.until { driver.texts().contains("已关注") }
        // single(): the follow was sent once, for the shown creator's userId.
        assertEquals("c1", driver.backend.requests("/v1/user/follow/add").single().param("userId"))

        // unfollowing asks first
        textView("已关注").performClick()
        driver.run()
        // The confirmation's "取消添加" is tapped through driver.clickText, not dialogClick.
        driver.clickText("取消添加")
        driver.until { driver.texts().contains("+ 关注") }
        // The removal names the same creator, and it too is sent only once.
        assertEquals("c1", driver.backend.requests("/v1/user/follow/remove").single().param("userId"))
    }

    @Test
    fun b4FindsArtistsFromTheArtistTabByAHotTag() {
        // The tag endpoint answers with a list of lists, each tag carrying type "tag".
        driver.backend.put("api/artist/userCommonTagList", listOf(listOf("关注", "推荐", "油画", "水墨").map { mapOf("name" to it, "type" to "tag") }))
        val artists = mapOf("content" to listOf(mapOf("id" to "ar1", "name" to "林一", "profileStr" to "水墨画家", "backgroundImg" to "", "createTime" to "",
            "updateTime" to "", "profileImg" to "", "styleType" to "", "isFollow" to false)), "totalPages" to 1, "pageable" to emptyMap<String, Any>())
        // The same artist payload is served on both paths, one for the tab's list and one for the
        // search result page.
        driver.backend.put("artist/searchArtistList", artists)
        driver.backend.put("/abc/artist/list", artists)
        start()
        // Opens the artist tab by itself, as its home page would host it.
        driver.open(FragmentHostActivity.intent(driver.app, TabArtistFragment::class.java))
        driver.until { driver.texts().containsAll(listOf("推荐", "林一")) }
        driver.assertOnScreen(view(R.id.iv_fats_search))
        view(R.id.iv_fats_search).performClick()
        driver.run()
        // the hot tags stand whole in their flow's row
        driver.until { driver.activity is ArtistSearchListActivity && "水墨" in driver.texts() }
        val tags = listOf("关注", "推荐", "油画", "水墨").map { textView(it) }
        driver.assertOnScreen(view(R.id.iv_back), *tags.toTypedArray())
        val flow = driver.rectOnScreen(view(R.id.flow_hot_tags))
        // Each hot tag must lie inside the flow's rectangle on screen.
        tags.forEach { assertTrue("${it.text} outside its flow $flow", flow.contains(driver.rectOnScreen(it))) }
        // The third tag, "油画", is tapped, and its name is what the result page sends.
        tags[2].performClick()
        driver.run()
        driver.until { driver.activity is ArtistSearchResultActivity && "林一" in driver.texts() }
        // The result page searches by the tag's text as the name parameter.
        assertEquals("油画", driver.backend.requests("/abc/artist/list").last().param("name"))
        driver.assertOnScreen(view(R.id.iv_back), view(R.id.tv_follow))
    }

    @Test
    fun b4TheCommunityLinkOfAFoundArtistOpensThatArtist() {
        // The artist carries a linked article under articleList, whose intro "新作" is shown on the
        // result.
        driver.backend.put("/abc/artist/list", mapOf("content" to listOf(mapOf("id" to "ar1", "name" to "林一", "profileStr" to "水墨画家", "backgroundImg" to "",
            "createTime" to "", "updateTime" to "", "profileImg" to "", "styleType" to "", "isFollow" to false,
            "articleList" to mapOf("artist_id" to "ar1", "head_name" to "林一", "articleInfo" to mapOf("article_id" to "art7", "article_intro" to "新作")))),
            "totalPages" to 1, "pageable" to emptyMap<String, Any>()))
        start()
        // Opens the result page by route with a name, as a search would.
        route("/ArtistModule/ArtistSearchResultActivity", "name" to "林")
        driver.until { driver.activity is ArtistSearchResultActivity && "新作" in driver.texts() }
        view(R.id.tv_arrow).performClick()
        // The arrow opens a web page whose webUrl ends with the community path for this artist's
        // id.
        driver.until { driver.started.any { it.getStringExtra("webUrl")?.endsWith("#/community?artist_id=ar1") == true } }
    }

    @Test
    fun b4PicksACreatorFoundByTheCreatorSearch() {
        driver.backend.put("/v1/creatorRec/list", mapOf("totalPage" to 1, "data" to listOf(mapOf("userId" to "c1", "nickname" to "林一", "profileStr" to "水墨画家"))))
        start()
        open(CreatorSearchResultActivity::class.java)
        (view(R.id.search_input) as EditText).apply { setText("林") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        driver.until { "林一" in driver.texts() }
        assertEquals("林", driver.backend.requests("/v1/creatorRec/list").last().param("keyword"))
        driver.assertOnScreen(view(R.id.back), textView("林一"))
        // a picked creator goes back to the page that asked for one
        (textView("林一").parent.parent as View).performClick()
        // Picking a creator closes the search page.
        driver.until { driver.activity !is CreatorSearchResultActivity }
    }

    @Test
    fun b6ShowsTheBidsOnAnAmberAndSellsToAPurchaseRequest() {
        // Two bids, one of them anonymous; the count of 2 shows in the title as "出价记录(2)", and the
        // anonymous one shows as "匿名用户".
        driver.backend.put("/buy/logic/auction/getLeadsList", mapOf(
            "topInfo" to mapOf("nickname" to "王二", "amounts" to "1200", "createTime" to "2026-12-01 10:00", "orderType" to "2", "anonymity" to false),
            "page" to mapOf("count" to 2, "list" to listOf(
                mapOf("nickname" to "王二", "amounts" to "1200", "createTime" to "2026-12-01 10:00", "anonymity" to false),
                mapOf("nickname" to "李四", "amounts" to "1000", "createTime" to "2026-12-01 09:00", "anonymity" to true)))))
        driver.backend.put("buy/logic/eager/getPageList", mapOf("page" to mapOf("count" to 1, "list" to listOf(
            mapOf("amber_id" to "a1", "amber_title" to "秋山图", "amounts" to "800", "buy_order" to "o9", "nickname" to "赵六",
                "user_uuid" to "u6", "status" to 0, "create_time" to "2026-12-02", "incomes" to "760", "countdown" to "23:59:00")))))
        start()
        // mId and salemartId become amber_id and auction_id on the bids request.
        route("/ArtistModule/ArtistAuctionRecordActivity", "mId" to "a1", "salemartId" to "s1")
        driver.until { driver.texts().containsAll(listOf("出价记录(2)", "王二", "匿名用户", "1000")) }
        val bids = driver.backend.requests("/buy/logic/auction/getLeadsList").last()
        // The bids request also sends user_uuid "10001".
        assertEquals(listOf("a1", "s1", "10001"), listOf(bids.param("amber_id"), bids.param("auction_id"), bids.param("user_uuid")))

        // The purchase requests page takes the amber's id and a collectionId.
        route("/ArtistModule/ArtistPurchaseRecordActivity", "mId" to "a1", "collectionId" to "10001")
        driver.until { driver.texts().containsAll(listOf("赵六", "¥800", "待处理")) }
        driver.assertOnScreen(textView("确定出售"), textView("拒绝"))
        // The purchase requests are asked for with order_type "1".
        assertEquals("1", driver.backend.requests("buy/logic/eager/getPageList").last().param("order_type"))
        // the first sale shows the custody note once, then the confirmation
        driver.clickText("确定出售")
        dialogClick("我知道了")
        // The income line is built from the request's incomes field, giving "预计收入：¥760".
        driver.until { dialogTexts().contains("预计收入：¥760") }
        assertDialogWhole(R.id.tv_amber_title, R.id.tv_amount, R.id.tv_nickname, R.id.tv_income, R.id.tv_countdown, R.id.tv_agreement, R.id.tv_cancel, R.id.tv_confirm)
        // Re-stubbed empty before confirming, so the list reloaded after the sale no longer has
        // the request.
        driver.backend.put("buy/logic/eager/getPageList", mapOf("page" to mapOf("count" to 0, "list" to emptyList<Any>())))
        dialogClick("确定出售")
        driver.until { driver.backend.requests("buy/logic/eager/agreeSale").isNotEmpty() }
        val sold = driver.backend.requests("buy/logic/eager/agreeSale").single()
        // amber_id, buy_order and user_uuid of the request come back as amberId, orderNumber and
        // buyerId.
        assertEquals(listOf("a1", "o9", "u6"), listOf(sold.param("amberId"), sold.param("orderNumber"), sold.param("buyerId")))
        // After the sale the request's row is gone and no dialog is left open.
        driver.until { !driver.texts().contains("赵六") && dialogTexts().isEmpty() }
    }

    /** An amber on sale at a fixed price, with the detail fields that the page reads. */
    private fun amber(dealType: String, extra: Map<String, Any> = emptyMap()): Map<String, Any> {
        driver.backend.put("/abc/special/amberlist", emptyList<Any>())
        driver.backend.put("api/amber/getAmberSaleRecords", mapOf("list" to emptyList<Any>()))
        return amber0(dealType, extra)
    }

    /**
     * extra is added with +, so its keys override same-named fields of the amber, for example a
     * different dealType detail or a seller id.
     */
    private fun amber0(dealType: String, extra: Map<String, Any>) = mapOf(
        "amber" to mapOf("id" to "a1", "name" to "秋山图", "dealType" to dealType, "type" to "physical", "coverUrl" to "{base}files/cover.png",
            "salemartId" to "s1", "copyrightId" to "c1", "creativeDay" to "2026", "material" to "纸本", "specification" to "60x90",
            "pvcount" to 12, "commentCount" to 0, "videoUrl" to "", "specialId" to "sp1", "specialName" to "山水") + extra,
        "share" to mapOf("title" to "秋山图", "desc" to "", "img" to "", "link" to "amber?id=a1"),
        "special" to mapOf("id" to "sp1", "name" to "山水"),
        "specialtps" to listOf(mapOf("id" to "u9", "name" to "林一", "type" to "artist", "profile_img" to "", "profile_str" to "水墨画家")))

    @Test
    fun b5ViewsAnArtworkAndSnapBuysItLeavingTheOrderUnpaid() {
        driver.backend.put("/amber/getAmber", amber("fixed"))
        // The snap detail stub gives the fixed-price artwork its buy state and countdown.
        driver.backend.put("buy/logic/snap/getSnapAmberDetail", mapOf("status" to 12, "countdown" to 600000, "hasCard" to true))
        driver.backend.put("/buy/logic/snap/snapBuy", mapOf("info" to mapOf("buy_order" to "o77")))
        start()
        route("/ArtistModule/ArtistDetailActivity", "id" to "a1")
        // The details line joins creativeDay, the label for type "physical", the material and the
        // specification with slashes.
        driver.until { driver.texts().containsAll(listOf("秋山图", "2026/实物作品/纸本/60x90", "林一", "立即购买")) }
        // The detail page asks for the artwork by amberId, from the route's id extra.
        assertEquals("a1", driver.backend.requests("/amber/getAmber").last().param("amberId"))
        driver.assertOnScreen(textView("立即购买"), view(R.id.iv_back), textView("返回"), view(R.id.iv_share), textView("分享"))
        driver.clickText("立即购买")
        // The snap-buy response's buy_order "o77" ends up as orderNumber in the order page's URL,
        // and nothing pays it here.
        driver.until { driver.started.any { it.getStringExtra("webUrl")?.contains("orderNumber=o77") == true } }
        val bought = driver.backend.requests("/buy/logic/snap/snapBuy").single()
        // The buy request sends amber_id, user_uuid and, as auction_id, the amber's salemartId.
        assertEquals(listOf("a1", "10001", "s1"), listOf(bought.param("amber_id"), bought.param("user_uuid"), bought.param("auction_id")))
    }

    @Test
    fun aSealedBidBelowTheStartingPriceIsRefusedAndAHigherOneIsPlaced() {
        driver.backend.put("/amber/getAmber", amber("vickrey"))
        // The sealed-bid detail and deposit stubs give the dialog its starting price and usable
        // deposit.
        driver.backend.put("bus/buy/logic/vickrey/getVickreyAmberDetail", mapOf("status" to 0, "countdown" to 600000))
        driver.backend.put("bus/buy/logic/vickrey/getMyDepositAmount", mapOf("starting_price" to "800", "deposit_useable" to 5000.0, "total_amount" to 0))
        start()
        route("/ArtistModule/ArtistDetailActivity", "id" to "a1")
        driver.until { driver.texts().containsAll(listOf("秋山图", "我要出价", "拍卖截止倒计时")) }
        driver.assertOnScreen(textView("我要出价"))
        driver.clickText("我要出价")
        // The page's button first brings up a dialog that also offers "我要出价", which leads to the
        // amount dialog.
        dialogClick("我要出价")
        // The usable deposit 5000.0 is shown with two decimals as "¥5000.00", while the starting
        // price "800" is shown as given.
        driver.until { dialogTexts().contains("起拍价 ¥800，可用保证金 ¥5000.00") }
        assertDialogWhole(R.id.tv_title, R.id.tv_message, R.id.et_amount, R.id.tv_link1, R.id.tv_link2, R.id.tv_link3, R.id.tv_cancel, R.id.tv_confirm)
        dialogInput("500")
        dialogClick("我要出价")
        // 500 is below the starting price of 800, so the dialog shows its error.
        assertTrue(dialogTexts().contains("出价不能低于起拍价 ¥800"))
        assertDialogWhole(R.id.tv_error, R.id.tv_confirm)
        // A refused bid sends no request.
        assertTrue(driver.backend.requests("buy/logic/vickrey/sealedGivePrice").isEmpty())

        dialogInput("900")
        dialogClick("我要出价")
        // A higher bid needs one more confirmation, "确定", before it is sent.
        dialogClick("确定")
        driver.until { driver.backend.requests("buy/logic/vickrey/sealedGivePrice").isNotEmpty() }
        val bid = driver.backend.requests("buy/logic/vickrey/sealedGivePrice").single()
        // The bid is sent as total_amount "900", along with the amber, the user and the salemart
        // id.
        assertEquals(listOf("a1", "10001", "900", "s1"), listOf(bid.param("amber_id"), bid.param("user_uuid"), bid.param("total_amount"), bid.param("auction_id")))
        driver.until { dialogTexts().isEmpty() }
    }

    @Test
    fun aPurchaseRequestMustBeatTheHighestOfferAndTheDepositIsPaidOnItsPage() {
        // collectUserid is merged into the amber and comes back as sellerId on the order.
        driver.backend.put("/amber/getAmber", amber("inquiry", mapOf("collectUserid" to "u5")))
        driver.backend.put("/buy/logic/eager/getAmberByUserID", mapOf("topinfo" to mapOf("status" to 0)))
        driver.backend.put("/api/person/account/gm/getIndentityAccount", mapOf("indentity" to mapOf("cert_code" to "C1")))
        driver.backend.put("/buy/logic/eager/getPriceAndAmount", mapOf("top_amount" to 1000, "deposit_useable" to 300.0, "total_amount" to 0))
        driver.backend.put("/buy/logic/eager/getOrderNumber", mapOf("orderNumber" to "d42", "goods_id" to "g1"))
        driver.backend.put("/buy/logic/eager/getLeadsList", mapOf("info" to mapOf("sort" to 1, "amounts" to "1200", "nickname" to "Tester"), "page" to mapOf("list" to emptyList<Any>())))
        start()
        route("/ArtistModule/ArtistDetailActivity", "id" to "a1")
        driver.until { driver.texts().contains("我要求购") }
        driver.assertOnScreen(textView("我要求购"))
        driver.clickText("我要求购")
        // A top offer of 1000 and a usable deposit of 300.0 fill the message, the deposit with two
        // decimals.
        driver.until { dialogTexts().contains("当前最高求购价 ¥1000，可用保证金 ¥300.00") }
        assertDialogWhole(R.id.tv_title, R.id.tv_message, R.id.et_amount, R.id.tv_link1, R.id.tv_link2, R.id.tv_link3, R.id.tv_cancel, R.id.tv_confirm)
        dialogInput("1000")
        dialogClick("提交求购")
        // An offer equal to the highest, 1000, is refused: it must be strictly higher.
        assertTrue(dialogTexts().contains("求购价须高于当前最高价 ¥1000"))
        assertDialogWhole(R.id.tv_error)
        dialogInput("1200")
        dialogClick("提交求购")
        driver.until { driver.backend.requests("/buy/logic/eager/doOrder").isNotEmpty() }
        val offer = driver.backend.requests("/buy/logic/eager/doOrder").single()
        // 1200 passes, and the order is sent with the amber, the user, the amount and the seller
        // from collectUserid.
        assertEquals(listOf("a1", "10001", "1200", "u5"), listOf(offer.param("amber_id"), offer.param("user_uuid"), offer.param("total_amount"), offer.param("sellerId")))
        // the deposit is paid on its payment page, which nothing pays here
        driver.clickText("我要求购")
        driver.until { dialogTexts().contains("缴纳保证金") }
        dialogClick("缴纳保证金")
        // The deposit page's URL carries the orderNumber "d42" that getOrderNumber returned.
        driver.until { driver.started.any { it.getStringExtra("webUrl")?.contains("pay/deposit?orderNumber=d42") == true } }
    }

    @Test
    fun theTradingDetailsShowTheAmbersSales() {
        driver.backend.put("/amber/getAmber", amber("fixed"))
        driver.backend.put("buy/logic/snap/getSnapAmberDetail", mapOf("status" to 12, "countdown" to 600000, "hasCard" to true))
        // Prices here are in hundredths: dealPrice 120000 is shown as "¥1200" and 60000 as "¥600".
        driver.backend.put("api/amber/getAmberSaleRecords", mapOf("maxPrice" to 120000, "list" to listOf(
            mapOf("amberId" to "a1", "id" to "r1", "dealPrice" to 120000, "dealPrice2" to 120000, "payTime" to "2026-12-01 10:00:00", "status" to 1),
            mapOf("amberId" to "a1", "id" to "r2", "dealPrice" to 60000, "dealPrice2" to 60000, "payTime" to "2026-11-01 09:00:00", "status" to 1))))
        start()
        route("/ArtistModule/ArtistDetailActivity", "id" to "a1")
        driver.until { driver.texts().containsAll(listOf("¥1200", "2026-12-01 10:00:00", "¥600", "2026-11-01 09:00:00")) }
        // The sale records request names the amber as amberid, in lower case.
        assertEquals("a1", driver.backend.requests("api/amber/getAmberSaleRecords").last().param("amberid"))
        // each sale stands in its slot of the chart, its price over its bar and its time under it
        driver.assertOnScreen(*listOf("¥1200", "2026-12-01 10:00:00", "¥600", "2026-11-01 09:00:00").map { textView(it) }.toTypedArray())
        // Each price label's parent also holds its bar, so the bars are read in the order of the
        // prices.
        val bars = listOf("¥1200", "¥600").map { (textView(it).parent as View).findViewById<View>(R.id.bar).height }
        // The higher sale must have the taller bar, and the lower one must still have some height.
        assertTrue("bars $bars", bars[0] > bars[1] && bars[1] > 0)
    }

    /** The artwork's page turned to its tab [index] (0 its album, 1 its details, 2 its comments). */
    private fun detailTab(index: Int) {
        // Sets the ViewPager2 page directly rather than tapping a tab.
        driver.activity!!.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).currentItem = index
        driver.run()
    }

    @Test
    fun b5OpensAnArtworksAlbumFromItsAlbumTab() {
        driver.backend.put("/amber/getAmber", amber("fixed"))
        driver.backend.put("buy/logic/snap/getSnapAmberDetail", mapOf("status" to 12, "countdown" to 600000, "hasCard" to true))
        // The album record lets the album tab show its entry.
        driver.backend.put("/abc/special/get", mapOf("id" to "sp1", "name" to "山水", "mysterybox_status" to 0))
        start()
        route("/ArtistModule/ArtistDetailActivity", "id" to "a1")
        // Waits for the page to load before turning to the album tab.
        driver.until { "查看专辑" in driver.texts() }
        detailTab(0)
        driver.assertOnScreen(view(R.id.album_entry))
        view(R.id.album_entry).performClick()
        driver.until { driver.activity is AlbumInfoActivity }
        // The album page gets the amber's specialId as albumId.
        assertEquals("sp1", driver.activity!!.intent.getStringExtra("albumId"))
    }

    @Test
    fun b5LikesACommentOnAnArtwork() {
        driver.backend.put("/amber/getAmber", amber("fixed"))
        driver.backend.put("buy/logic/snap/getSnapAmberDetail", mapOf("status" to 12, "countdown" to 600000, "hasCard" to true))
        driver.backend.put("/abc/specialamber/commentlist", listOf(mapOf("id" to "k1", "user_id" to "u2", "user_nickname" to "小周", "content" to "好画",
            "create_time" to "2026-12-01", "zan_count" to 3, "reply_count" to 0)))
        start()
        route("/ArtistModule/ArtistDetailActivity", "id" to "a1")
        // The comment is already in the texts before the tab is turned, so the tab switch only
        // brings it on screen.
        driver.until { "好画" in driver.texts() }
        detailTab(2)
        driver.assertOnScreen(view(R.id.iv_zan))
        view(R.id.iv_zan).performClick()
        driver.until { driver.backend.requests("/abc/specialamber/commentzan").isNotEmpty() }
        val like = driver.backend.requests("/abc/specialamber/commentzan").single()
        // The like is sent for comment k1 with type "add".
        assertEquals(listOf("k1", "add"), listOf(like.param("comment_id"), like.param("type")))
    }

    @Test
    fun b5ViewsAPhysicalAmberAndOpensItsRelatedPiece() {
        // Uses amber0, since this page does not need the album or sales stubs. directPrice is
        // shown as "￥3000", with the full-width sign, and relationAmberId names the related piece.
        driver.backend.put("/amber/getAmber", amber0("fixed", mapOf("directPrice" to "3000", "relationAmberId" to "a2", "saleStatus" to 1)))
        start()
        route("/ArtistModule/ArtistObjectActivity", "id" to "a1")
        driver.until { driver.texts().containsAll(listOf("秋山图", "纸本/60x90", "￥3000", "山水", "关联藏品", "电话咨询")) }
        assertEquals("a1", driver.backend.requests("/amber/getAmber").last().param("amberId"))
        // the phone enquiry offers the service line, and its call button calls it
        shadowOf(driver.app).grantPermissions(Manifest.permission.CALL_PHONE)
        driver.assertOnScreen(textView("电话咨询"), textView("关联藏品"), view(R.id.btn_back), textView("返回"), view(R.id.btn_share), textView("分享"))
        driver.clickText("电话咨询")
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("拨打客服电话 4000000000，或在线咨询客服", "在线咨询", "拨打电话")))
        assertDialogWhole(R.id.tv_title, R.id.tv_message, R.id.tv_cancel, R.id.tv_confirm)
        dialogClick("拨打电话")
        driver.until { driver.started.any { it.action == Intent.ACTION_CALL && it.data == Uri.parse("tel:4000000000") } }
        // Re-stubbed as the fixed-price artwork, so the detail page opened for the related piece
        // has what it reads.
        driver.backend.put("/amber/getAmber", amber("fixed"))
        driver.backend.put("buy/logic/snap/getSnapAmberDetail", mapOf("status" to 12, "countdown" to 600000, "hasCard" to true))
        driver.clickText("关联藏品")
        // Matched by simple name, since this file does not import the detail page's class.
        driver.until { driver.activity?.javaClass?.simpleName == "ArtistDetailActivity" }
        // The related piece opens with its own id, a2, as the id extra.
        assertEquals("a2", driver.activity!!.intent.getStringExtra("id"))
    }

    @Test
    fun b4FollowsAnArtistOnTheArtistPageAndUnfollowsThem() {
        // follow 0 makes the page offer "关注".
        driver.backend.put("/abc/artist/get", mapOf("id" to "ar1", "name" to "林一", "profile_str" to "水墨画家", "home_bgimg" to "{base}files/cover.png",
            "follow" to 0, "share" to mapOf("title" to "林一", "desc" to "", "img" to "", "link" to "artist?id=ar1")))
        driver.backend.put("/abc/artist/speciallist", listOf(mapOf("id" to "sp1", "name" to "山水", "profile_img" to "", "profile_str" to "十二幅")))
        driver.backend.put("/v1/community/getArtistLatestInfos", emptyList<Any>())
        start()
        route("/ArtistModule/ArtistDetailRevisionActivity", "id" to "ar1")
        driver.until { driver.texts().containsAll(listOf("林一", "水墨画家", "关注", "山水")) }
        // The artist page sends the route's id as artist_id.
        assertEquals("ar1", driver.backend.requests("/abc/artist/get").last().param("artist_id"))
        driver.clickText("关注")
        driver.until { driver.texts().contains("取消关注") }
        assertEquals("ar1", driver.backend.requests("/user/userrelation/add").single().param("targetId"))
        driver.clickText("取消关注")
        driver.until { driver.texts().contains("关注") }
        // Following and unfollowing use add and remove with targetId, each sent exactly once.
        assertEquals("ar1", driver.backend.requests("/user/userrelation/remove").single().param("targetId"))
    }

    @Test
    fun b5ShowsAnArtistsOwnPageWithAlbumsAndFollowsThem() {
        driver.backend.put("/abc/artist/get", mapOf("id" to "ar1", "name" to "林一", "profile_str" to "水墨画家", "home_bgimg" to "{base}files/cover.png",
            "follow" to 0, "share" to mapOf("title" to "林一", "desc" to "", "img" to "", "link" to "artist?id=ar1")))
        driver.backend.put("/abc/artist/speciallist", listOf(mapOf("id" to "sp1", "name" to "山水", "profile_img" to "", "profile_str" to "十二幅")))
        // The album's amber list answers with a list of lists.
        driver.backend.put("/abc/special/amberlist", listOf(listOf(mapOf("id" to "a1", "name" to "秋山图", "cover_url" to "{base}files/cover.png", "profile_str" to "", "type" to "physical"))))
        driver.backend.put("v1/community/getList", mapOf("list" to emptyList<Any>()))
        start()
        open(ArtistOwnActivity::class.java, "id" to "ar1")
        driver.until { driver.texts().containsAll(listOf("林一", "水墨画家", "+ 关注", "山水", "十二幅")) }
        // The album ids are joined with a trailing comma, so the one album sp1 is sent as "sp1,".
        assertEquals("sp1,", driver.backend.requests("/abc/special/amberlist").last().param("special_ids"))
        driver.clickText("+ 关注")
        driver.until { driver.texts().contains("已关注") }
        // The follow on the artist's own page uses the same endpoint as the artist page, sent
        // once.
        assertEquals("ar1", driver.backend.requests("/user/userrelation/add").single().param("targetId"))
    }

    @Test
    fun b5BidsOnAnAuctionOnItsEntrustPageOnceCertified() {
        driver.backend.put("/amber/getAmber", amber("auction"))
        // With an empty bids list, the auction shows only its countdown and its bid button.
        driver.backend.put("/buy/logic/auction/getLatestAndStartPrice", mapOf("status" to 0, "countdown" to 600000))
        driver.backend.put("/buy/logic/auction/getLeadsList", mapOf("page" to mapOf("count" to 0, "list" to emptyList<Any>())))
        driver.backend.put("/api/person/account/gm/getIndentityAccount", mapOf("indentity" to mapOf("cert_code" to "C1")))
        start()
        route("/ArtistModule/ArtistDetailActivity", "id" to "a1")
        driver.until { driver.texts().containsAll(listOf("拍卖结束倒计时", "立即出价")) }
        val price = driver.backend.requests("/buy/logic/auction/getLatestAndStartPrice").last()
        // The price request sends the amber, the user and the salemart id.
        assertEquals(listOf("a1", "10001", "s1"), listOf(price.param("amber_id"), price.param("user_uuid"), price.param("auction_id")))
        driver.clickText("立即出价")
        // Bidding opens the entrust web page, whose URL carries the amber's id, its name and its
        // salemart id.
        driver.until { driver.started.any { it.getStringExtra("webUrl")?.contains("auction/entrust?amberId=a1&name=秋山图&salemartId=s1") == true } }
    }

    @Test
    fun b5ReservesAnUpcomingAuctionAndVotesForTheAmber() {
        driver.backend.put("/amber/getAmber", amber("auction"))
        // is_remind "0" makes the page offer "立即预约".
        driver.backend.put("/buy/logic/auction/getLatestAndStartPrice", mapOf("status" to 98, "countdown" to 600000, "is_remind" to "0"))
        driver.backend.put("/api/person/account/gm/getIndentityAccount", mapOf("indentity" to mapOf("cert_code" to "C1")))
        driver.backend.put("vote/getVoteInfo", mapOf("id" to "v1", "voteId" to "v1", "name" to "年度新人", "status" to "1", "totalVote" to 7, "myVote" to 0, "address" to "", "startTime" to "", "endTime" to ""))
        start()
        // activeId names the vote and is sent back as voteId.
        route("/ArtistModule/ArtistDetailActivity", "id" to "a1", "activeId" to "v1")
        driver.until { driver.texts().containsAll(listOf("立即预约", "缴纳保证金", "年度新人", "7")) }
        // Re-stubbed with is_remind "1" before the tap, so the reloaded state shows "已预约".
        driver.backend.put("/buy/logic/auction/getLatestAndStartPrice", mapOf("status" to 98, "countdown" to 600000, "is_remind" to "1"))
        driver.assertOnScreen(textView("立即预约"), textView("去投票"))
        driver.clickText("立即预约")
        driver.until { driver.texts().contains("已预约") }
        val reserve = driver.backend.requests("buy/logic/auction/appointmentRemind").single()
        // The reservation is sent once, with the amber, the user and the salemart id.
        assertEquals(listOf("a1", "10001", "s1"), listOf(reserve.param("amber_id"), reserve.param("user_uuid"), reserve.param("auction_id")))

        driver.clickText("去投票")
        // myVote 0 fills "我已投 0 票".
        driver.until { dialogTexts().contains("我已投 0 票") }
        assertDialogWhole(R.id.tv_title, R.id.tv_message, R.id.et_amount, R.id.tv_link1, R.id.tv_cancel, R.id.tv_confirm)
        dialogInput("3")
        // the dialog's title reads as its button does
        (driver.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<androidx.fragment.app.DialogFragment>().firstNotNullOf { it.dialog?.window?.decorView?.findViewById<View>(R.id.tv_confirm) }.performClick()
        driver.run()
        driver.until { driver.backend.requests("vote/doVote").isNotEmpty() }
        val vote = driver.backend.requests("vote/doVote").single()
        // The vote is sent with the typed 3 as totalAmount, along with the vote id and the amber's
        // title.
        assertEquals(listOf("a1", "3", "v1", "秋山图"), listOf(vote.param("amberId"), vote.param("totalAmount"), vote.param("voteId"), vote.param("amberTitle")))
        driver.until { dialogTexts().isEmpty() }
    }

    @Test
    fun b7ListsACreatorsAlbumsAndOpensOne() {
        // Two albums of one creator; amberCount is shown as "12 件作品" and "3 件作品", and only the
        // first has recommendFlag.
        driver.backend.put("/v1/special/userSpecialList/open", listOf(
            mapOf("specialId" to "sp1", "userId" to "c1", "name" to "山水集", "profileStr" to "十二幅山水", "amberCount" to 12, "recommendFlag" to "true"),
            mapOf("specialId" to "sp2", "userId" to "c1", "name" to "花鸟集", "amberCount" to 3)))
        start()
        // queryUserID is sent as the list's userId.
        open(PassListActivity::class.java, "queryUserID" to "c1")
        driver.until { driver.texts().containsAll(listOf("全部专辑", "山水集", "十二幅山水", "12 件作品", "花鸟集", "3 件作品")) }
        assertEquals("c1", driver.backend.requests("/v1/special/userSpecialList/open").last().param("userId"))
        // a recommended album is shared under the creator's id
        (textView("山水集").parent.parent as View).performClick()
        driver.run()
        // The shared album opens a web page whose URL carries the album id, the creator's id as
        // userId, and the creator's id again as shareUserId.
        driver.until { driver.started.any { it.getStringExtra("webUrl")?.contains("pass/detail?specialId=sp1&userId=c1&shareUserId=c1") == true } }
    }
}
