/*
 * Drives the app under Robolectric to creator C1's home page and checks what the page shows, and
 * what it sends when the user likes, follows, unfollows or subscribes. Each test first puts
 * backend answers on the driver. Then openCreator logs in, launches, waits for the home activity
 * and routes to ArtistInfoPageActivity, and returns once the served post's text is on screen. An
 * answer the page reads while loading has to be put before openCreator, so the pinned-post and
 * subscribe tests put theirs first. Checks read back the recorded requests by path and wait with
 * driver.until for the screen to catch up.
 */
package com.elrevex.artistmodule

import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.alibaba.android.arouter.launcher.ARouter
import com.elrevex.artistmodule.view.creator.action.ArtistInfoPageActivity
import com.syrovio.amber.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A creator's home page opened by its route after a saved log-in and the start; its posts, a like, and subscribing (unpaid). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class CreatorHomeJobsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own driver, with no
     * answers or requests left over from another test.
     */
    private val driver = AppDriver()

    /**
     * Runs after every test, a failed one included, to end the driver's app.
     */
    @After
    fun stop() = driver.stop()

    /** Logged in, started, then the creator C1's home page by its route. */
    private fun openCreator(followed: Boolean = false) {
        // The creator's profile answer. followed sets the follow button's starting state, which is
        // why the unfollow test passes true.
        driver.backend.put("/userLink/getUserSet", mapOf(
            "userInfo" to mapOf("id" to "C1", "nickname" to "Creator Ann", "profile_str" to "Songs about rain", "musicianStatus" to "2"),
            "followed" to followed, "groupUserCount" to "3"))
        driver.backend.put("/v1/special/userSpecialList/open", listOf(mapOf("specialId" to "S1", "name" to "Rain Pass", "syncCurrentPrice" to "9.90", "userId" to "C1")))
        driver.backend.put("/v1/userActivity/list/other", mapOf("totalPage" to 1, "data" to listOf(
            mapOf("id" to "D1", "userId" to "C1", "text" to "New song tonight", "likeFlag" to "false", "likeCount" to "4", "commentCount" to "2",
                "sourceType" to "1", "userInfo" to mapOf("nickname" to "Creator Ann")))))
        driver.backend.put("/v1/member/memberDetailOfSubUser", mapOf("subStatus" to "false", "status" to "0", "artistOpenStatus" to "1",
            "monthInfo" to mapOf("price" to "30.00", "avg_price" to "30.00", "open_status" to "1")))
        // These three list paths all get the same one-entry answer, so each has a reply if the app
        // asks for it during a test.
        for (path in listOf("/v1/member/mySubMember", "/v1/uv/myViewUser", "/v1/user/follow/list")) {
            driver.backend.put(path, mapOf("totalPage" to 1, "data" to listOf(mapOf("userId" to "C2", "nickname" to "Bea"))))
        }
        driver.logIn()
        driver.launch()
        // The route below uses the current activity as its context, so the test waits until that
        // activity is the home page.
        driver.until { driver.activity is com.syrovio.amber.art_amber_app.view.HomePageActivity }
        ARouter.getInstance().build("/ArtistModule/ArtistInfoPageActivity").withString("queryUserID", "C1").navigation(driver.activity)
        // Runs the pending main-thread work so the routed start is carried out before the wait.
        driver.run()
        // The page counts as ready only when it is on top and the served post text is laid out.
        // That text can only appear after the posts request has been answered.
        driver.until { driver.activity is ArtistInfoPageActivity && "New song tonight" in driver.texts() }
    }

    private fun tapText(text: String) {
        // Only a shown TextView with exactly this text matches. When nothing matches, the error
        // lists every text on screen.
        var v: View? = driver.find<View> { it is TextView && it.text.toString() == text && it.isShown } ?: error("no \"$text\": ${driver.texts()}")
        // The text view itself may have no listener, so this walks up the parents until one has a
        // listener. If no parent has one, v ends as null and the next line throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        driver.run()
    }

    @Test
    fun creatorPageShowsInfoPassesAndPostsAndALikeReachesTheBackend() {
        openCreator()
        val texts = driver.texts()
        assertTrue(texts.toString(), "Creator Ann" in texts)
        assertTrue(texts.toString(), "Rain Pass" in texts)
        // Each id is looked up, and the three views are checked together for being on screen.
        driver.assertOnScreen(*listOf(R.id.iv_back, R.id.iv_share, R.id.iv_search).map { id -> driver.find<View> { it.id == id } }.toTypedArray())
        // the title's 返回 lies below the status bar once
        val bar = com.valmelio.resourcelib.utils.DisplayUtils.getStatusHeight(driver.app)
        // For example, with a 24 px status bar the back icon's top must lie between 24 and 47.
        assertTrue(driver.rectOnScreen(driver.find<View> { it.id == R.id.iv_back }!!).top in bar until 2 * bar)
        // The posts request names the visited creator in its JSON body, under visitUserId.
        assertEquals("C1", driver.backend.requests("/v1/userActivity/list/other").last().body.let { org.json.JSONObject(it).getString("visitUserId") })

        driver.find<View> { it.id == R.id.btn_love && it.isShown }!!.performClick()
        driver.until { driver.backend.requests("/v1/userActivity/toggleLike").isNotEmpty() }
        assertEquals("D1", driver.backend.requests("/v1/userActivity/toggleLike").last().param("actId"))
        // D1 was served with a likeCount of 4, so a 5 on screen shows the page raised the count
        // after the like.
        driver.until { "5" in driver.texts() }
    }

    @Test
    fun aLikeOnAPinnedPostCountsOnThatPost() {
        // Only this test serves a pinned post: T1 with 7 likes, kept apart from the ordinary post
        // D1 with its 4.
        driver.backend.put("/v1/userActivity/topList", listOf(mapOf("id" to "T1", "userId" to "C1", "text" to "Pinned song", "likeFlag" to "false",
            "likeCount" to "7", "commentCount" to "0", "sourceType" to "1", "userInfo" to mapOf("nickname" to "Creator Ann"))))
        openCreator()
        val pinned = driver.find<androidx.recyclerview.widget.RecyclerView> { it.id == R.id.rv_top_dynamic }!!
        // Texts are read inside the pinned list only, so the ordinary posts cannot satisfy the
        // wait.
        driver.until { "Pinned song" in driver.texts(pinned) }
        pinned.getChildAt(0).findViewById<View>(R.id.btn_love).performClick()
        driver.until { driver.backend.requests("/v1/userActivity/toggleLike").isNotEmpty() }
        assertEquals("T1", driver.backend.requests("/v1/userActivity/toggleLike").last().param("actId"))
        // The count goes from 7 to 8 inside the pinned list, so the like was counted on T1's card
        // and not on D1's.
        driver.until { "8" in driver.texts(pinned) }
    }

    /** The resource that the follow button's badge shows. */
    private fun badge(): Int = org.robolectric.Shadows.shadowOf(driver.find<android.widget.ImageView> { it.id == R.id.iv_follow_add }!!.drawable).createdFromResId

    @Test
    fun followingTheCreatorShowsOnItsFollowButton() {
        openCreator()
        val button = driver.find<View> { it.id == R.id.btn_follow }!!
        driver.assertOnScreen(button, driver.find<View> { it.id == R.id.iv_follow_add })
        assertEquals(R.mipmap.ic_follow_add, badge())
        // Counted before the click, so the wait below can tell a new profile load from the one
        // made on opening.
        val loads = driver.backend.requests("/userLink/getUserSet").size
        // From here on the profile answers followed, so the reload after following returns the new
        // state.
        driver.backend.put("/userLink/getUserSet", mapOf(
            "userInfo" to mapOf("id" to "C1", "nickname" to "Creator Ann", "profile_str" to "Songs about rain", "musicianStatus" to "2"),
            "followed" to true, "groupUserCount" to "3"))
        button.performClick()
        // Waits for both the follow request and a later profile reload, because the test expects
        // the badge to change only after that reload.
        driver.until { driver.backend.requests("/v1/user/follow/add").isNotEmpty() && driver.backend.requests("/userLink/getUserSet").size > loads }
        // single() also fails if the click sent more than one follow request.
        assertEquals("C1", driver.backend.requests("/v1/user/follow/add").single().param("userId"))
        // the button shows the state that the page sets: its badge, and no word that stays
        driver.until { badge() == R.mipmap.ic_followed }
        assertTrue(driver.rectOnScreen(button).contains(driver.rectOnScreen(driver.find<View> { it.id == R.id.iv_follow_add }!!)))
        assertTrue(driver.texts().toString(), "关注" !in driver.texts())
    }

    @Test
    fun unfollowingTheCreatorAsksFirstAndSendsTheCreatorsId() {
        openCreator(followed = true)
        // The creator was served as followed, so this click opens the confirmation first.
        driver.find<View> { it.id == R.id.btn_follow && it.isShown }!!.performClick()
        driver.run()
        // The remove request is expected only after the confirming text is tapped.
        driver.clickText("取消添加")
        driver.until { driver.backend.requests("/v1/user/follow/remove").isNotEmpty() }
        assertEquals("C1", driver.backend.requests("/v1/user/follow/remove").single().param("userId"))
    }

    @Test
    fun subscribingOrdersAndThePaymentAnswersUnpaid() {
        // The order answer is put before opening, so it is ready when pay is tapped.
        driver.backend.put("/member/userSubscribe", mapOf("totalAmount" to "30.00", "buyOrder" to "O1"))
        openCreator()
        tapText("付费订阅")
        driver.until { driver.find<View> { it.id == R.id.subscribe_layout }!!.isShown }
        driver.find<View> { it.id == R.id.subscribe_layout }!!.performClick()
        driver.run()
        // The pay button is found by the app's own string resource, which resolves under this
        // test's zh-rCN locale.
        tapText(driver.app.getString(com.elrevex.resourcelib.R.string.layout_text_pay_now))
        driver.until { driver.backend.requests("/member/userSubscribe").isNotEmpty() }
        val order = org.json.JSONObject(driver.backend.requests("/member/userSubscribe").last().body)
        // The order's JSON body names the visited creator as artist_id.
        assertEquals("C1", order.getString("artist_id"))

        // Back from the payment: the order is looked up and the pay stand-in has not been paid.
        val page = driver.activity!!
        // Pausing and then resuming on the main thread acts out leaving to pay and coming back.
        // The test expects the resume to make the page look the order up.
        InstrumentationRegistry.getInstrumentation().runOnMainSync {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(page)
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(page)
        }
        driver.until { driver.backend.requests("/union/pay/getSubscribeOrderInfo").isNotEmpty() }
        driver.until { ShadowToast.getTextOfLatestToast() == "未完成支付！" }
    }
}
