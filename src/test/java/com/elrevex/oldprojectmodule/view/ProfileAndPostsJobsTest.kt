/*
 * Runs profile, notice and post jobs against backend answers that each test puts up front. Every
 * test starts logged in from the home page and opens its page through its router path. The checks
 * read the recorded requests, by query parameter or, where the page sends JSON, by body text. For
 * the picture flows, PhotoLibrary answers queries under the media authority with one PNG, so the
 * picture selector finds a single photo to pick, crop and upload. Some flows pass through
 * third-party authorisation screens or a return from payment; these are driven with clickText,
 * Robolectric's record of started activities, and a manual pause and resume.
 */
package com.elrevex.oldprojectmodule.view

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrevex.oldprojectmodule.entity.ItemDynamicCommentInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.view.dynamic.DynamicDetailActivity
import com.elrevex.oldprojectmodule.view.dynamic.publicprivate.PublishPrivateDynamicActivity
import com.elrevex.oldprojectmodule.view.input.CommonInputActivity
import com.elrevex.oldprojectmodule.view.personinfo.EditLinkDialog
import com.elrevex.oldprojectmodule.view.personinfo.EditPersonInfoActivity
import com.syrovio.amber.AppDriver
import com.valmelio.resourcelib.entity.JPushMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Profile and posts (oldprojectmodule): the jobs run from the start, logged in, each page opened as its caller opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class ProfileAndPostsJobsTest {
    /**
     * JUnit makes a new instance for each test, so the answers put in one test do not reach
     * another.
     */
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    private fun start() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is com.syrovio.amber.art_amber_app.view.HomePageActivity }
    }

    /**
     * Extras are added as strings only. When no activity is current, navigation starts from the
     * application context.
     */
    private fun open(path: String, vararg extras: Pair<String, String>) {
        val card = ARouter.getInstance().build(path)
        extras.forEach { (k, v) -> card.withString(k, v) }
        card.navigation(driver.activity ?: driver.app)
        driver.run()
    }

    /**
     * The error names the missing id's resource and lists the screen's texts.
     */
    private fun view(id: Int): View = driver.find<View> { it.id == id } ?: error("no view ${driver.activity?.resources?.getResourceName(id)}: ${driver.texts()}")

    /**
     * Runs the looper after the tap, so whatever the tap starts has happened before the next line.
     */
    private fun click(id: Int) {
        view(id).performClick()
        driver.run()
    }

    @Test
    fun theMessageNoticesPageListsTheNoticesOfTheData() {
        // Two notices of type 2, one with is_read 1 and one with is_read 2. The list must keep the
        // order in which the server sent them.
        driver.backend.put("/jpush/msglist", mapOf("totalPage" to 1, "data" to listOf(
            mapOf("id" to "n1", "title" to "订阅成功", "content" to "你已订阅创作者", "type" to 2, "extras" to "{}", "is_read" to 1),
            mapOf("id" to "n2", "title" to "提现到账", "content" to "提现已到账", "type" to 2, "extras" to "{}", "is_read" to 2))))
        // The type2 count of 1 is the "1" the texts check below expects to see.
        driver.backend.put("/jpush/badge/items", mapOf("type2" to mapOf("count" to 1), "type6" to mapOf("count" to 0), "type7" to mapOf("count" to 0)))
        start()
        open("/OldProjectModule/MessageNoticeActivity")
        // The adapter is cast with star types because only its data list is read.
        val notices = (view(R.id.message_recycler_view) as RecyclerView).adapter as BaseQuickAdapter<*, *>
        driver.until { notices.data.size == 2 }
        assertEquals(listOf("订阅成功", "提现到账"), notices.data.map { (it as JPushMessage).title })
        assertTrue(driver.texts().containsAll(listOf("消息通知", "通知", "1")))
        val asked = driver.backend.requests("/jpush/msglist").single()
        // The page asks for type 2 notices, the same type as the badge count above.
        assertEquals("2", asked.param("type"))
        assertEquals("token-10001", asked.param("access_token"))
    }

    @Test
    fun aLikeOfAPicturesDynamicOpensThePicturesPage() {
        driver.backend.put("/jpush/msglist", mapOf("totalPage" to 1, "data" to listOf(
            mapOf("id" to "n3", "title" to "赞", "type" to 6, "extras" to """{"targetType":"5","amberId":"a1","categoryType":"1"}""", "is_read" to 2))))
        driver.backend.put("/jpush/badge/items", mapOf("type6" to mapOf("count" to 0)))
        start()
        open("/OldProjectModule/MessageNoticeActivity")
        driver.touch(driver.find<View> { it is android.widget.TextView && it.text.toString() == "赞" }!!)
        val notices = (view(R.id.message_recycler_view) as RecyclerView).adapter as BaseQuickAdapter<*, *>
        // Waits for the single notice and for its dynamic row to be laid out before tapping.
        driver.until { notices.data.size == 1 && driver.find<View> { it.id == R.id.item_dynamic_layout } != null }
        click(R.id.item_dynamic_layout)
        // driver.started holds the intents that were started. The last one is the web page, and
        // its webUrl must end with the pictures path for a1.
        val page = driver.started.last().getStringExtra("webUrl")!!
        assertTrue(page, page.endsWith("dynamic/img?amberId=a1"))
    }

    @Test
    @Config(qualifiers = "zh-rCN-w400dp-h800dp")
    fun a10TheNicknameAndIntroAreEditedAndAnEmptyNicknameIsRefused() {
        // The answer gives an empty avatar URL and an old intro, which is the text the first wait
        // looks for.
        driver.backend.put("/user/getuserinfo", mapOf("id" to "10001", "nickname" to "Tester", "profile_str" to "旧简介", "avatarurl" to ""))
        driver.backend.put("/userLink/list", listOf<Any>())
        // The update answer already carries the new nickname, as the server would return it.
        driver.backend.put("/user/userupdate", mapOf("id" to "10001", "nickname" to "新昵称", "profile_str" to "旧简介", "avatarurl" to ""))
        start()
        open("/OldProjectModule/EditPersonInfoActivity")
        driver.until { driver.texts().contains("旧简介") }
        val edit = driver.activity as EditPersonInfoActivity
        // each row's value after its label, the rows and the background on the screen
        driver.assertOnScreen(view(R.id.titleBackBtn), view(R.id.iv_cover), view(R.id.constraint_avatar), view(R.id.tv_nickname_txt), view(R.id.tv_nickname), view(R.id.tv_intro))
        // Each row's value must start to the right of its label's right edge.
        assertTrue(driver.rectOnScreen(view(R.id.tv_nickname)).left > driver.rectOnScreen(view(R.id.tv_nickname_txt)).right)
        click(R.id.constraint_nickname)
        val input = driver.activity as CommonInputActivity
        val field = view(R.id.inputView) as EditText
        assertEquals("Tester", field.text.toString())
        // Clearing the field disables sureBtn; that is how an empty nickname is refused.
        field.setText("")
        assertFalse(view(R.id.sureBtn).isEnabled)
        field.setText("新昵称")
        // the server's profile carries the nickname once it is updated
        driver.backend.put("/user/getuserinfo", mapOf("id" to "10001", "nickname" to "新昵称", "profile_str" to "旧简介", "avatarurl" to ""))
        click(R.id.sureBtn)
        // The input page is already finishing and the edit page is current again before the update
        // request is awaited.
        assertTrue(input.isFinishing)
        assertEquals(edit, driver.activity)
        driver.until { driver.backend.requests("/user/userupdate").isNotEmpty() }
        val sent = driver.backend.requests("/user/userupdate").single()
        assertEquals("新昵称", sent.param("nickname"))
        // The unchanged intro goes out with the new nickname, so the update carries both fields.
        assertEquals("旧简介", sent.param("profile_str"))

        // the intro, on its multi-line page
        driver.until { driver.texts().contains("新昵称") }
        click(R.id.constraint_intro)
        val intro = driver.activity!!
        // The intro page is opened with the current intro already filled in.
        assertEquals("旧简介", (view(R.id.inputView) as EditText).text.toString())
        (view(R.id.inputView) as EditText).setText("第一行\n第二行")
        click(R.id.sureBtn)
        assertTrue(intro.isFinishing)
        driver.until { driver.backend.requests("/user/userupdate").size == 2 }
        val second = driver.backend.requests("/user/userupdate").last()
        // The second update keeps the new nickname and carries the two-line intro with its newline
        // intact.
        assertEquals("新昵称" to "第一行\n第二行", second.param("nickname") to second.param("profile_str"))
    }

    @Test
    fun a11DouyinIsLinkedThroughItsAuthorisationScreenAndACustomLinkIsAdded() {
        driver.backend.put("/user/getuserinfo", mapOf("id" to "10001", "nickname" to "Tester", "profile_str" to "简介", "avatarurl" to ""))
        // Two rows, both with an empty socialLink, so neither is bound yet.
        driver.backend.put("/userLink/list", listOf(
            mapOf("linkJump" to false, "linkPic" to "", "linkName" to "抖音", "socialLink" to ""),
            mapOf("linkJump" to false, "linkPic" to "", "linkName" to "个人主页", "socialLink" to "")))
        driver.backend.put("/v1/douyin/auth/bind", true)
        driver.backend.put("/userLink/create", true)
        start()
        open("/OldProjectModule/EditPersonInfoActivity")
        val edit = driver.activity as EditPersonInfoActivity
        val links = view(R.id.recycler) as RecyclerView
        driver.until { links.adapter!!.itemCount == 2 && driver.texts().contains("个人主页") }

        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and !!
        // then fails the test.
        links.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        driver.run()
        // The authorisation activity is matched by its class name as a string.
        assertEquals("com.bytedance.sdk.open.douyin.DouYinAuthActivity", driver.activity!!.javaClass.name)
        driver.clickText("同意授权")
        driver.until { driver.backend.requests("/v1/douyin/auth/bind").isNotEmpty() }
        // Only the presence of a code is checked; its value comes from the authorisation screen.
        assertTrue(driver.backend.requests("/v1/douyin/auth/bind").last().param("code").isNotEmpty())

        links.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        driver.run()
        // single() fails unless exactly one EditLinkDialog fragment exists. dialog!! is that
        // fragment's Dialog, where the input and the button live.
        val dialog = (edit.supportFragmentManager.fragments.single { it is EditLinkDialog } as EditLinkDialog).dialog!!
        dialog.findViewById<EditText>(R.id.et_input).setText("https://example.com/me")
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        driver.until { driver.backend.requests("/userLink/create").isNotEmpty() }
        val created = driver.backend.requests("/userLink/create").single()
        // The link is accepted whether the page sends it in the body or as a link parameter.
        assertTrue(created.body.contains("https://example.com/me") || created.param("link") == "https://example.com/me")
    }

    @Test
    fun a11WeiboAndBilibiliAreLinkedThroughTheirAuthorisationAndDouyinIsUnbound() {
        driver.backend.put("/user/getuserinfo", mapOf("id" to "10001", "nickname" to "Tester", "profile_str" to "简介", "avatarurl" to ""))
        // Weibo's socialLink is empty, Bilibili's is the non-empty "none" and Douyin's is a URL.
        // The status check below expects only the Weibo row to read as unbound.
        driver.backend.put("/userLink/list", listOf(
            mapOf("linkJump" to false, "linkPic" to "", "linkName" to "微博", "socialLink" to ""),
            mapOf("linkJump" to false, "linkPic" to "", "linkName" to "bilibili", "socialLink" to "none"),
            mapOf("linkJump" to false, "linkPic" to "", "linkName" to "抖音", "socialLink" to "https://www.douyin.com/user/me")))
        driver.backend.put("/userLink/create", true)
        driver.backend.put("/v1/user/saveWeibo", true)
        driver.backend.put("/v1/bili/auth/bind", true)
        driver.backend.put("/userLink/remove", true)
        start()
        open("/OldProjectModule/EditPersonInfoActivity")
        val edit = driver.activity as EditPersonInfoActivity
        val links = view(R.id.recycler) as RecyclerView
        driver.until { links.adapter!!.itemCount == 3 && driver.texts().contains("bilibili") }
        // Weibo unbound, Bilibili and Douyin bound: each row shows its state
        assertEquals(listOf("点击绑定", "已绑定", "已绑定"), (0..2).map { (links.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.TextView>(R.id.tv_status)).text.toString() })

        // Weibo: its authorisation screen answers with the account, which becomes the link and is saved
        links.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        driver.run()
        val auth = driver.activity!!
        assertEquals("com.sina.weibo.sdk.openapi.WeiboAuthActivity", auth.javaClass.name)
        driver.clickText("同意授权")
        driver.until { driver.backend.requests("/v1/user/saveWeibo").isNotEmpty() && driver.backend.requests("/userLink/create").isNotEmpty() }
        // The uid saved for Weibo is the one that builds the link which is then created.
        val uid = driver.backend.requests("/v1/user/saveWeibo").single().param("uid")
        assertTrue(uid.isNotEmpty())
        assertEquals("https://weibo.com/u/$uid", driver.backend.requests("/userLink/create").single().param("link"))

        // Bilibili: the app asks the Bilibili app for a code, which is bound (the installed app is signed, as on a phone)
        val signing = android.content.pm.SigningInfo::class.java.getDeclaredConstructor().newInstance()
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowSigningInfo>(signing).setSignatures(arrayOf(android.content.pm.Signature("3082010a0282010100")))
        shadowOf(driver.app.packageManager).getInternalMutablePackageInfo(driver.app.packageName).signingInfo = signing
        links.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        driver.run()
        // The activity started for a result is the request to the Bilibili package, carrying a
        // state query parameter.
        val ask = shadowOf(edit).nextStartedActivityForResult
        assertEquals("tv.danmaku.bili", ask.intent.`package`)
        // The result echoes back the request's own state along with a code, and the bind request
        // must carry that same code.
        shadowOf(edit).receiveResult(ask.intent, Activity.RESULT_OK,
            android.content.Intent().putExtra("code", "bili-code-1").putExtra("state", ask.intent.data!!.getQueryParameter("state")))
        driver.until { driver.backend.requests("/v1/bili/auth/bind").isNotEmpty() }
        assertEquals("bili-code-1", driver.backend.requests("/v1/bili/auth/bind").single().param("code"))

        // Douyin, bound already: unbinding asks first, then removes the link
        links.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        driver.run()
        // A bound row asks for confirmation first; the link is removed only after the confirm
        // button is tapped.
        assertTrue(driver.texts().contains("请确认是否解除绑定抖音"))
        driver.clickText("确定")
        driver.until { driver.backend.requests("/userLink/remove").isNotEmpty() }
        assertEquals("抖音", driver.backend.requests("/userLink/remove").single().param("linkName"))
    }

    @Test
    fun a38APostIsPublishedForSubscribersOnly() {
        // weiboStatus 0, and the test expects the Weibo sync row to be gone once the post is set
        // to subscribers only.
        driver.backend.put("/v1/member/homepage/detail", mapOf("realnameStatus" to "2", "weiboStatus" to "0", "open_flag" to true))
        driver.backend.put("/v1/userActivity/add", mapOf("syncWeibo" to false, "tokenOutOfDate" to false))
        start()
        open("/OldProjectModule/PublishDynamicActivity")
        val publish = driver.activity!!
        (view(R.id.et_input) as EditText).setText("新歌下周上线")
        // Opens the visibility choice, then picks the subscribers-only option.
        click(R.id.tv_open)
        click(R.id.constraint_own)
        assertEquals(View.GONE, publish.findViewById<View>(R.id.constraint_sync_wb).visibility)
        // A 600 ms wall-clock sleep comes before every publish tap in these tests.
        Thread.sleep(600)
        click(R.id.tv_publish)
        driver.until { driver.backend.requests("/v1/userActivity/add").isNotEmpty() }
        val sent = driver.backend.requests("/v1/userActivity/add").single()
        // The body is JSON, so the text and a contentStatus of 1 are matched as JSON fragments.
        assertTrue(sent.body, sent.body.contains("\"text\":\"新歌下周上线\"") && sent.body.contains("\"contentStatus\":1"))
        assertEquals("token-10001", sent.param("access_token"))
        driver.until { publish.isFinishing }
    }

    @Test
    fun a38LeavingAPrivatePostWithTextAsksAndOkLeavesWithoutKeepingIt() {
        start()
        // open() adds only string extras, so the Boolean isPrivate flag is added here on the card
        // directly.
        ARouter.getInstance().build("/OldProjectModule/PublishPrivateDynamicActivity").withBoolean("isPrivate", true).navigation(driver.activity)
        driver.until { driver.activity is PublishPrivateDynamicActivity }
        val page = driver.activity!!
        (view(R.id.input_view) as EditText).setText("只给订阅者")
        click(R.id.titleBackBtn)
        val dialog = driver.dialogs().last().window!!.decorView
        // The dialog's texts must be exactly these four, in order: its title, its warning, and its
        // two buttons.
        assertEquals(listOf("确定退出编辑吗？", "退出后，已填写的内容将不会保留", "取消", "确定"), driver.texts(dialog))
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        driver.until { page.isFinishing }
    }

    @Test
    fun a38APostIsRepostedToMyPageWithWeiboSyncOnceWeiboIsLinked() {
        // Adding a pair to creatorPost replaces the key, so this copy of the post has
        // contentStatus 0.
        driver.backend.put("/v1/userActivity/detail/other", creatorPost + ("contentStatus" to "0"))
        driver.backend.put("/abc/activity/commentlist", mapOf("totalPage" to "0", "data" to listOf<Any>()))
        driver.backend.put("/v1/member/homepage/detail", mapOf("realnameStatus" to "2", "weiboStatus" to "0", "open_flag" to true))
        // The repost answer reports syncWeibo true.
        driver.backend.put("/v1/userActivity/retweet", mapOf("syncWeibo" to true, "tokenOutOfDate" to false))
        driver.backend.put("/userLink/create", true)
        driver.backend.put("/v1/user/saveWeibo", true)
        start()
        open("/OldProjectModule/DynamicDetailActivity", "dynamicID" to "d1")
        driver.until { driver.texts().contains("订阅可见的动态") }
        click(R.id.btn_title_share)
        (driver.find<View> { it is android.widget.TextView && it.text.toString() == "我的主页" }!!.parent as View).performClick()
        driver.run()
        driver.until { driver.activity is com.elrevex.oldprojectmodule.view.dynamic.publish.PublishDynamicActivity }
        val publish = driver.activity!!
        (view(R.id.et_input) as EditText).setText("转发一下")

        // Weibo not linked yet: the sync row asks to link it, through Weibo's authorisation screen
        click(R.id.constraint_sync_wb)
        driver.clickText("确定")
        val auth = driver.activity!!
        assertEquals("com.sina.weibo.sdk.openapi.WeiboAuthActivity", auth.javaClass.name)
        // the server's profile carries the Weibo link once it is saved
        driver.backend.put("/v1/member/homepage/detail", mapOf("realnameStatus" to "2", "weiboStatus" to "2", "open_flag" to true))
        driver.clickText("同意授权")
        driver.until { driver.backend.requests("/v1/user/saveWeibo").isNotEmpty() }
        val uid = driver.backend.requests("/v1/user/saveWeibo").single().param("uid")
        // The sync tick appears only after the profile reports Weibo as linked, so it is awaited
        // before it is selected.
        driver.until { publish.findViewById<View>(R.id.iv_sync_wb).visibility == View.VISIBLE }
        click(R.id.constraint_sync_wb)
        assertTrue(publish.findViewById<View>(R.id.iv_sync_wb).isSelected)

        Thread.sleep(600)
        click(R.id.tv_publish)
        driver.until { driver.backend.requests("/v1/userActivity/retweet").isNotEmpty() }
        val sent = driver.backend.requests("/v1/userActivity/retweet").single()
        // uaId is the original post d1, and uid is the id saved for Weibo during the linking.
        assertEquals(listOf("d1", "转发一下", "true", uid), listOf(sent.param("uaId"), sent.param("text"), sent.param("syncWeibo"), sent.param("uid")))
        driver.until { publish.isFinishing }
    }

    /**
     * A property initialiser runs when the instance is built, before any test runs, even though it
     * is declared below the first tests that use it. Tests change keys with +, which replaces a
     * matching key.
     */
    private val creatorPost = mapOf("id" to "d1", "userId" to "20002", "contentStatus" to "1", "categoryType" to "1",
        "text" to "订阅可见的动态", "picList" to listOf("{base}files/a.png"), "likeCount" to "3", "commentCount" to "0",
        "userInfo" to mapOf("nickname" to "创作者", "avatarurl" to ""))

    @Test
    fun a40SubscribingShowsThePriceCreatesTheOrderAndUnpaidContentStaysLocked() {
        // a video for subscribers: its cover carries the subscribe button
        driver.backend.put("/v1/userActivity/detail/other", creatorPost + mapOf("categoryType" to "2", "videoUrl" to "{base}files/v.mp4"))
        // subStatus false with a monthly price of 30 is what the subscribe sheet shows as ￥30.
        driver.backend.put("/v1/member/memberDetailOfSubUser", mapOf("subStatus" to "false",
            "monthInfo" to mapOf("price" to "30", "avg_price" to "30", "open_status" to "1")))
        driver.backend.put("/abc/activity/commentlist", mapOf("totalPage" to "0", "data" to listOf<Any>()))
        driver.backend.put("/member/userSubscribe", mapOf("totalAmount" to "30", "buyOrder" to "order-1"))
        start()
        open("/OldProjectModule/DynamicDetailActivity", "dynamicID" to "d1")
        driver.until { driver.find<View> { it.id == R.id.subscribe_layout } != null }
        val detail = driver.activity as DynamicDetailActivity
        click(R.id.btn_subscribe)
        assertTrue(driver.texts().contains("￥30"))
        click(R.id.btn_pay)
        driver.until { driver.backend.requests("/member/userSubscribe").isNotEmpty() }
        // The order is for a monthly subscription, sent as type month in the JSON body.
        assertTrue(driver.backend.requests("/member/userSubscribe").single().body.contains("\"type\":\"month\""))
        // the order's answer reaches the page (it then goes to pay) before the user comes back
        driver.until { DynamicDetailActivity::class.java.getDeclaredField("goToPay").apply { isAccessible = true }.getBoolean(detail) }
        // back from the pay page: the order is asked for, the pay stand-in has it unpaid
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail)
        driver.until { driver.backend.requests("/union/pay/getSubscribeOrderInfo").isNotEmpty() }
        driver.until { ShadowToast.getTextOfLatestToast() == "未完成支付！" }
        // The lookup carries the order number from the userSubscribe answer as buy_order.
        assertEquals("order-1", driver.backend.requests("/union/pay/getSubscribeOrderInfo").single().param("buy_order"))
        // The subscribe layout stays visible because the order was not paid.
        assertEquals(View.VISIBLE, view(R.id.subscribe_layout).visibility)
    }

    @Test
    fun a39APostIsLikedCommentedAndReported() {
        driver.backend.put("/v1/userActivity/detail/other", creatorPost + ("contentStatus" to "0"))
        driver.backend.put("/abc/activity/commentlist", mapOf("totalPage" to "1", "data" to listOf(
            mapOf("id" to "c1", "content" to "第一条评论", "user_id" to "30003", "user_nickname" to "读者", "zan_count" to "0", "isLike" to "false"))))
        driver.backend.put("/abc/specialamber/commentadd", mapOf("id" to "c2"))
        driver.backend.put("/v1/userActivity/report", true)
        start()
        open("/OldProjectModule/DynamicDetailActivity", "dynamicID" to "d1")
        val comments = (view(R.id.comment_recycler_view) as RecyclerView).adapter as BaseQuickAdapter<*, *>
        driver.until { comments.data.size == 1 }
        assertEquals("第一条评论", (comments.data[0] as ItemDynamicCommentInfo).content)
        assertTrue(driver.texts().contains("订阅可见的动态"))

        click(R.id.btn_love)
        // toggleLike has no answer of its own; only the fact that it was sent is checked.
        driver.until { driver.backend.requests("/v1/userActivity/toggleLike").isNotEmpty() }

        val input = view(R.id.input_comment) as EditText
        input.setText("写得好")
        click(R.id.btn_send)
        // Waits for the comment to be added and for the comment list to be fetched a second time,
        // which happens after sending.
        driver.until { driver.backend.requests("/abc/specialamber/commentadd").isNotEmpty() && driver.backend.requests("/abc/activity/commentlist").size == 2 }
        assertTrue(driver.backend.requests("/abc/specialamber/commentadd").single().let { it.param("content") == "写得好" || it.body.contains("写得好") })

        click(R.id.btn_report)
        // The commit button stays disabled until a reason is chosen.
        assertFalse(view(R.id.btn_commit).isEnabled)
        driver.clickText("违法信息")
        click(R.id.btn_commit)
        driver.until { driver.backend.requests("/v1/userActivity/report").isNotEmpty() }
        assertTrue(driver.backend.requests("/v1/userActivity/report").single().let { it.body.contains("违法信息") || it.param("content") == "违法信息" })
    }

    @Test
    fun a39TheAuthorPinsOneCommentAndDeletesAnother() {
        // userId 10001 makes the logged-in user the author, whose rows show pin and delete
        // buttons.
        driver.backend.put("/v1/userActivity/detail/other", creatorPost + mapOf("userId" to "10001", "contentStatus" to "0"))
        driver.backend.put("/abc/activity/commentlist", mapOf("totalPage" to "1", "data" to listOf(
            mapOf("_id" to "c1", "content" to "第一条评论", "user_id" to "30003", "user_nickname" to "读者甲", "zan_count" to "0", "istop" to "0"),
            mapOf("_id" to "c2", "content" to "第二条评论", "user_id" to "30004", "user_nickname" to "读者乙", "zan_count" to "0", "istop" to "0"))))
        driver.backend.put("/abc/specialamber/commenttop", true)
        driver.backend.put("/abc/specialamber/commentremove", "1")
        start()
        open("/OldProjectModule/DynamicDetailActivity", "dynamicID" to "d1")
        val list = view(R.id.comment_recycler_view) as RecyclerView
        driver.until { list.adapter != null }
        val comments = list.adapter as BaseQuickAdapter<*, *>
        driver.until { comments.data.size == 2 }
        // Finds the position from the comment's _id plus the header count, scrolls there and
        // retries until a holder is bound. With h headers, c2 at data index 1 is position h+1.
        // indexOfFirst gives -1 for an unknown id.
        fun row(id: String): View {
            var holder: RecyclerView.ViewHolder? = null
            driver.until {
                val position = comments.headerLayoutCount + comments.data.indexOfFirst { (it as ItemDynamicCommentInfo)._id == id }
                list.scrollToPosition(position)
                holder = list.findViewHolderForAdapterPosition(position)
                holder != null
            }
            return holder!!.itemView
        }

        row("c2").findViewById<View>(R.id.btn_top_comment).performClick()
        driver.until { driver.backend.requests("/abc/specialamber/commenttop").isNotEmpty() }
        val top = driver.backend.requests("/abc/specialamber/commenttop").single()
        // The pin request names comment c2 with the action top.
        assertEquals("c2" to "top", top.param("comment_id") to top.param("action"))
        // Once pinned, c2 moves to the head of the data, and its istop becomes 1.
        driver.until { (comments.data[0] as ItemDynamicCommentInfo)._id == "c2" }
        assertEquals("1", (comments.data[0] as ItemDynamicCommentInfo).istop)

        // Lets pending work settle after the reorder before the second row lookup.
        driver.run()
        row("c1").findViewById<View>(R.id.btn_del_comment).performClick()
        driver.until { driver.backend.requests("/abc/specialamber/commentremove").isNotEmpty() }
        assertEquals("c1", driver.backend.requests("/abc/specialamber/commentremove").single().param("comment_id"))
        // Deleting c1 leaves only the second comment.
        driver.until { comments.data.size == 1 }
        assertEquals("第二条评论", (comments.data[0] as ItemDynamicCommentInfo).content)
    }

    /** The phone's photo library, as the picture selector queries it: one picture. */
    class PhotoLibrary : android.content.ContentProvider() {
        /**
         * The field is shared by every provider instance and is set before the provider is
         * registered. photo!! throws if a query arrives before that.
         */
        companion object { var photo: java.io.File? = null }
        override fun onCreate() = true
        override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): android.database.Cursor {
            val file = photo!!
            // When the caller asks for no projection, three default columns are returned.
            val columns = projection ?: arrayOf("_id", "_data", "mime_type")
            return android.database.MatrixCursor(columns).apply {
                // Returns one row, with each requested column answered by its lowercased name and
                // unknown columns set to 0. The width and height, 64 and 48, match the bitmap
                // written by the tests.
                addRow(columns.map {
                    when (it.lowercase()) {
                        "_id", "bucket_id" -> 1L
                        "_data" -> file.absolutePath
                        "mime_type" -> "image/png"
                        "width" -> 64
                        "height" -> 48
                        "_size" -> file.length()
                        "bucket_display_name" -> "Camera"
                        "_display_name" -> file.name
                        "date_added", "date_modified", "datetaken" -> 1_700_000_000L
                        "count" -> 1
                        else -> 0
                    }
                }.toTypedArray())
            }
        }
        /**
         * Opens the file read-only; this provider never writes.
         */
        override fun openFile(uri: android.net.Uri, mode: String) = android.os.ParcelFileDescriptor.open(photo!!, android.os.ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: android.net.Uri) = "image/png"
        /**
         * The picture selector only reads, so inserts, deletes and updates are answered without
         * any effect.
         */
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?) = null
        override fun delete(uri: android.net.Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    @Config(qualifiers = "zh-rCN-w400dp-h800dp")
    fun a10TheAvatarAndBackgroundArePickedFromThePhotosCroppedUploadedAndSaved() {
        val photo = java.io.File(driver.app.cacheDir, "photo.png")
        // The 64×48 size matches the width and height columns that PhotoLibrary reports.
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        PhotoLibrary.photo = photo
        org.robolectric.Robolectric.setupContentProvider(PhotoLibrary::class.java, "media")
        // Item 1 is _id 1 in PhotoLibrary's row; reading its URI returns the photo's bytes.
        shadowOf(driver.app.contentResolver).registerInputStreamSupplier(android.net.Uri.parse("content://media/external/images/media/1")) { photo.inputStream() }
        // Granting these up front means the selector does not stop to ask for permissions.
        shadowOf(driver.app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        driver.backend.put("/user/getuserinfo", mapOf("id" to "10001", "nickname" to "Tester", "profile_str" to "简介", "avatarurl" to ""))
        driver.backend.put("/userLink/list", listOf<Any>())
        driver.backend.put("/api/file/upload", mapOf("outUrl" to "{base}files/avatar.jpg"))
        driver.backend.put("/user/userupdate", mapOf("id" to "10001", "nickname" to "Tester", "profile_str" to "简介", "avatarurl" to "{base}files/avatar.jpg"))
        start()
        open("/OldProjectModule/EditPersonInfoActivity")
        driver.until { driver.texts().contains("简介") }
        click(R.id.constraint_avatar)
        // Finds the "choose from album" option and climbs to its row, the view whose parent is the
        // RecyclerView.
        var item: View = driver.find<View> { it is android.widget.TextView && it.text.toString() == driver.app.getString(com.valmelio.resourcelib.R.string.phone_choose_from_album) }!!
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        driver.run()
        driver.until { driver.find<View> { it.id == com.luck.picture.lib.R.id.btnCheck } != null }
        click(com.luck.picture.lib.R.id.btnCheck)
        click(com.luck.picture.lib.R.id.ps_complete_select)
        // Cropping and uploading take longer than the default wait, so this wait allows 20
        // seconds.
        driver.until(java.time.Duration.ofSeconds(20)) { driver.backend.requests("/user/userupdate").isNotEmpty() }
        assertTrue(driver.backend.requests("/api/file/upload").single().body.contains("token-10001"))
        // The avatar URL sent is the upload's outUrl, with {base} resolved to the backend's base
        // URL.
        assertEquals(driver.backend.baseUrl() + "files/avatar.jpg", driver.backend.requests("/user/userupdate").single().param("avatarurl"))

        // the background: its page, the same photo library, cut 4:3, uploaded and set
        driver.backend.put("/api/file/upload", mapOf("outUrl" to "{base}files/background.jpg"))
        driver.backend.put("/v1/user/setBgWallImg", true)
        click(R.id.iv_cover)
        driver.until { driver.activity!!.javaClass.simpleName == "BackgroundActivity" }
        val background = driver.activity as androidx.appcompat.app.AppCompatActivity
        driver.assertOnScreen(view(R.id.titleBackBtn), view(R.id.iv_more))
        click(R.id.iv_more)
        val choose = background.supportFragmentManager.fragments.single { it is com.elrevex.oldprojectmodule.view.personinfo.ChooseBackgroundDialog } as androidx.fragment.app.DialogFragment
        // the chooser's options, each on the screen: the upload one is named for what it does
        val options = listOf(R.id.tv_copyright, R.id.tv_edit, R.id.tv_cancel).map { choose.requireView().findViewById<android.widget.TextView>(it) }
        driver.assertOnScreen(*options.toTypedArray())
        assertEquals(driver.app.getString(com.valmelio.resourcelib.R.string.phone_choose_title_upload_background), options[0].text.toString())
        options[0].performClick()
        driver.run()
        item = driver.find<View> { it is android.widget.TextView && it.text.toString() == driver.app.getString(com.valmelio.resourcelib.R.string.phone_choose_from_album) }!!
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        driver.run()
        driver.until { driver.find<View> { it.id == com.luck.picture.lib.R.id.btnCheck } != null }
        click(com.luck.picture.lib.R.id.btnCheck)
        click(com.luck.picture.lib.R.id.ps_complete_select)
        driver.until(java.time.Duration.ofSeconds(20)) { driver.backend.requests("/v1/user/setBgWallImg").isNotEmpty() }
        assertEquals(driver.backend.baseUrl() + "files/background.jpg", driver.backend.requests("/v1/user/setBgWallImg").single().param("url"))
    }

    @Test
    fun a38APublicPostWithImagesIsPublishedAndSyncedToTheLinkedWeibo() {
        val photo = java.io.File(driver.app.cacheDir, "photo.png")
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        PhotoLibrary.photo = photo
        org.robolectric.Robolectric.setupContentProvider(PhotoLibrary::class.java, "media")
        shadowOf(driver.app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        driver.backend.put("/v1/member/homepage/detail", mapOf("realnameStatus" to "2", "weiboStatus" to "2", "open_flag" to true))
        // The multi-upload answer is an envelope holding one image URL.
        driver.backend.put("/st/api/file/multiUpload", mapOf("\$envelope" to listOf("https://img.example/p1.png")))
        driver.backend.put("/v1/userActivity/add", mapOf("syncWeibo" to true, "tokenOutOfDate" to false))
        start()
        open("/OldProjectModule/PublishDynamicActivity")
        val publish = driver.activity!!
        (view(R.id.et_input) as EditText).setText("新照片")
        click(R.id.iv_img)
        driver.until { driver.find<View> { it.id == com.luck.picture.lib.R.id.btnCheck } != null }
        click(com.luck.picture.lib.R.id.btnCheck)
        click(com.luck.picture.lib.R.id.ps_complete_select)
        // Waits until the app is back on the publish page and the upload has been sent.
        driver.until { driver.activity === publish && driver.backend.requests("/st/api/file/multiUpload").isNotEmpty() }
        driver.until { (view(R.id.recycler) as RecyclerView).adapter!!.itemCount == 1 && view(R.id.tv_publish).isEnabled }
        // Once an image is chosen, the video button is disabled.
        assertFalse(view(R.id.iv_video).isEnabled)
        driver.until { view(R.id.iv_sync_wb).visibility == View.VISIBLE }
        click(R.id.constraint_sync_wb)
        assertTrue(view(R.id.iv_sync_wb).isSelected)

        Thread.sleep(600)
        click(R.id.tv_publish)
        driver.until { driver.backend.requests("/v1/userActivity/add").isNotEmpty() }
        // Replacing \/ with / undoes JSON's escaped slashes, so the picture URL can be matched
        // literally.
        val sent = driver.backend.requests("/v1/userActivity/add").single().body.replace("\\/", "/")
        assertTrue(sent, sent.contains("\"picList\":[\"https://img.example/p1.png\"]") && sent.contains("\"syncWeibo\":true")
            && sent.contains("\"contentStatus\":0") && sent.contains("\"text\":\"新照片\""))
        driver.until { publish.isFinishing }
    }
}
