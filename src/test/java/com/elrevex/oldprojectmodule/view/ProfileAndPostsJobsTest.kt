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
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    private fun start() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is com.syrovio.amber.art_amber_app.view.HomePageActivity }
    }

    private fun open(path: String, vararg extras: Pair<String, String>) {
        val card = ARouter.getInstance().build(path)
        extras.forEach { (k, v) -> card.withString(k, v) }
        card.navigation(driver.activity ?: driver.app)
        driver.run()
    }

    private fun view(id: Int): View = driver.find<View> { it.id == id } ?: error("no view ${driver.activity?.resources?.getResourceName(id)}: ${driver.texts()}")

    private fun click(id: Int) {
        view(id).performClick()
        driver.run()
    }

    /** Hands the result of [child] (finished) back to [caller], as the framework does on return. */
    private fun returnTo(caller: Activity, child: Activity) {
        val started = shadowOf(caller).nextStartedActivityForResult
        shadowOf(caller).receiveResult(started.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(caller)
        driver.run()
    }

    @Test
    fun theMessageNoticesPageListsTheNoticesOfTheData() {
        driver.backend.put("/jpush/msglist", mapOf("totalPage" to 1, "data" to listOf(
            mapOf("id" to "n1", "title" to "订阅成功", "content" to "你已订阅创作者", "type" to 2, "extras" to "{}", "is_read" to 1),
            mapOf("id" to "n2", "title" to "提现到账", "content" to "提现已到账", "type" to 2, "extras" to "{}", "is_read" to 2))))
        driver.backend.put("/jpush/badge/items", mapOf("type2" to mapOf("count" to 1), "type6" to mapOf("count" to 0), "type7" to mapOf("count" to 0)))
        start()
        open("/OldProjectModule/MessageNoticeActivity")
        val notices = (view(R.id.message_recycler_view) as RecyclerView).adapter as BaseQuickAdapter<*, *>
        driver.until { notices.data.size == 2 }
        assertEquals(listOf("订阅成功", "提现到账"), notices.data.map { (it as JPushMessage).title })
        assertTrue(driver.texts().containsAll(listOf("消息通知", "通知", "1")))
        val asked = driver.backend.requests("/jpush/msglist").single()
        assertEquals("2", asked.param("type"))
        assertEquals("token-10001", asked.param("access_token"))
    }

    @Test
    fun a10TheNicknameIsEditedAndAnEmptyOneIsRefused() {
        driver.backend.put("/user/getuserinfo", mapOf("id" to "10001", "nickname" to "Tester", "profile_str" to "旧简介", "avatarurl" to ""))
        driver.backend.put("/userLink/list", listOf<Any>())
        driver.backend.put("/user/userupdate", mapOf("id" to "10001", "nickname" to "新昵称", "profile_str" to "旧简介", "avatarurl" to ""))
        start()
        open("/OldProjectModule/EditPersonInfoActivity")
        driver.until { driver.texts().contains("旧简介") }
        val edit = driver.activity as EditPersonInfoActivity
        click(R.id.constraint_nickname)
        val input = driver.activity as CommonInputActivity
        val field = view(R.id.inputView) as EditText
        assertEquals("Tester", field.text.toString())
        field.setText("")
        assertFalse(view(R.id.sureBtn).isEnabled)
        field.setText("新昵称")
        click(R.id.sureBtn)
        assertTrue(input.isFinishing)
        returnTo(edit, input)
        driver.until { driver.backend.requests("/user/userupdate").isNotEmpty() }
        val sent = driver.backend.requests("/user/userupdate").single()
        assertEquals("新昵称", sent.param("nickname"))
        assertEquals("旧简介", sent.param("profile_str"))
    }

    @Test
    fun a11DouyinIsLinkedThroughItsAuthorisationScreenAndACustomLinkIsAdded() {
        driver.backend.put("/user/getuserinfo", mapOf("id" to "10001", "nickname" to "Tester", "profile_str" to "简介", "avatarurl" to ""))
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

        links.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        driver.run()
        assertEquals("com.bytedance.sdk.open.douyin.DouYinAuthActivity", driver.activity!!.javaClass.name)
        driver.clickText("同意授权")
        driver.until { driver.backend.requests("/v1/douyin/auth/bind").isNotEmpty() }
        assertTrue(driver.backend.requests("/v1/douyin/auth/bind").last().param("code").isNotEmpty())

        links.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        driver.run()
        val dialog = (edit.supportFragmentManager.fragments.single { it is EditLinkDialog } as EditLinkDialog).dialog!!
        dialog.findViewById<EditText>(R.id.et_input).setText("https://example.com/me")
        dialog.findViewById<View>(R.id.tv_sure).performClick()
        driver.until { driver.backend.requests("/userLink/create").isNotEmpty() }
        val created = driver.backend.requests("/userLink/create").single()
        assertTrue(created.body.contains("https://example.com/me") || created.param("link") == "https://example.com/me")
    }

    @Test
    fun a38APostIsPublishedForSubscribersOnly() {
        driver.backend.put("/v1/member/homepage/detail", mapOf("realnameStatus" to "2", "weiboStatus" to "0", "open_flag" to true))
        driver.backend.put("/v1/userActivity/add", mapOf("syncWeibo" to false, "tokenOutOfDate" to false))
        start()
        open("/OldProjectModule/PublishDynamicActivity")
        val publish = driver.activity!!
        (view(R.id.et_input) as EditText).setText("新歌下周上线")
        click(R.id.tv_open)
        click(R.id.constraint_own)
        assertEquals(View.GONE, publish.findViewById<View>(R.id.constraint_sync_wb).visibility)
        Thread.sleep(600)
        click(R.id.tv_publish)
        driver.until { driver.backend.requests("/v1/userActivity/add").isNotEmpty() }
        val sent = driver.backend.requests("/v1/userActivity/add").single()
        assertTrue(sent.body, sent.body.contains("\"text\":\"新歌下周上线\"") && sent.body.contains("\"contentStatus\":1"))
        assertEquals("token-10001", sent.param("access_token"))
        driver.until { publish.isFinishing }
    }

    private val creatorPost = mapOf("id" to "d1", "userId" to "20002", "contentStatus" to "1", "categoryType" to "1",
        "text" to "订阅可见的动态", "picList" to listOf("{base}files/a.png"), "likeCount" to "3", "commentCount" to "0",
        "userInfo" to mapOf("nickname" to "创作者", "avatarurl" to ""))

    @Test
    fun a40SubscribingShowsThePriceCreatesTheOrderAndUnpaidContentStaysLocked() {
        driver.backend.put("/v1/userActivity/detail/other", creatorPost)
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
        assertTrue(driver.backend.requests("/member/userSubscribe").single().body.contains("\"type\":\"month\""))
        driver.run()
        // back from the pay page: the order is asked for, the pay stand-in has it unpaid
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail)
        driver.until { driver.backend.requests("/union/pay/getSubscribeOrderInfo").isNotEmpty() }
        driver.until { ShadowToast.getTextOfLatestToast() == "未完成支付！" }
        assertEquals("order-1", driver.backend.requests("/union/pay/getSubscribeOrderInfo").single().param("buy_order"))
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
        driver.until { driver.backend.requests("/v1/userActivity/toggleLike").isNotEmpty() }

        val input = view(R.id.input_comment) as EditText
        input.setText("写得好")
        click(R.id.btn_send)
        driver.until { driver.backend.requests("/abc/specialamber/commentadd").isNotEmpty() && driver.backend.requests("/abc/activity/commentlist").size == 2 }
        assertTrue(driver.backend.requests("/abc/specialamber/commentadd").single().let { it.param("content") == "写得好" || it.body.contains("写得好") })

        click(R.id.btn_report)
        driver.clickText("违法信息")
        click(R.id.btn_commit)
        driver.until { driver.backend.requests("/v1/userActivity/report").isNotEmpty() }
        assertTrue(driver.backend.requests("/v1/userActivity/report").single().let { it.body.contains("违法信息") || it.param("content") == "违法信息" })
    }
}
