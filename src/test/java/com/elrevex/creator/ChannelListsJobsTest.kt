/*
 * Robolectric tests that drive the logged-in app through AppDriver. Each test puts canned replies
 * on driver.backend by path, then either shows a list fragment over the home page or opens the
 * test page. It waits with driver.until for the expected texts, then taps and checks the requests
 * the backend recorded and their parameters. Before each test the driver logs in, launches and
 * waits for HomePageActivity, and after each test it is stopped. The helpers show, confirm and
 * channel give every test the same way to host a fragment, confirm a notice and build a row.
 */
package com.elrevex.creator

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.elrevex.creator.view.TestPage
import com.elrevex.creator.view.channel.SubChannelPageFragment
import com.elrevex.creator.view.coupon.UnLockFragment
import com.elrevex.creator.view.subscribe.SaveChannelFragment
import com.elrevex.creator.view.subscribe.SubscribeChannelFragment
import com.syrovio.amber.AppDriver
import com.valmelio.creator.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The channel lists (saved, subscribed, browsed) and the unlock page of viewing coupons, and the creator's test page.
 * The lists are tabs of the other generation's pages that are not in the tree: here each is shown over the page on screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class ChannelListsJobsTest {
    /**
     * JUnit builds a new instance of the class for every test, so each test gets its own driver
     * and its own backend replies.
     */
    private val driver = AppDriver()

    @Before
    fun start() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
    }

    @After
    fun stop() = driver.stop()

    /**
     * Adds the fragment over the whole content area of the current activity. commitNow attaches it
     * synchronously rather than on a later frame, and driver.run() follows, as after every action
     * in these tests.
     */
    private fun show(fragment: Fragment) {
        (driver.activity as AppCompatActivity).supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        driver.run()
    }

    /** Confirms the notice dialog that the list shows. */
    private fun confirm() {
        // single() fails the test when there is no dialog fragment or more than one, so a missing
        // or doubled notice is caught here.
        val dialog = (driver.activity as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        driver.run()
    }

    /**
     * Builds one row for a list reply. record defaults to null, so rows of the saved and
     * subscribed lists still carry the broseRecordId key with no value.
     */
    private fun channel(id: String, name: String, record: String? = null) =
        mapOf("specialId" to id, "specialName" to name, "artistId" to "A1", "artistName" to "Ann", "currentPrice" to "9", "subNumber" to "5", "broseRecordId" to record)

    @Test
    fun savedChannelsAreListedAndOneIsRemoved() {
        driver.backend.put("v1/special/userCollList", mapOf("data" to listOf(channel("S1", "Night")), "totalPage" to 1))
        driver.backend.put("v1/userSubSpecial/cancelColl", true)
        show(SaveChannelFragment.create())
        driver.until { "Night" in driver.texts() }
        // The saved and subscribed lists call the same endpoint and differ only in type: 1 here,
        // and 0 in the subscribed test.
        assertEquals("1", driver.backend.requests("v1/special/userCollList").last().param("type"))

        driver.clickText("取消收藏")
        confirm()
        driver.until { driver.backend.requests("v1/userSubSpecial/cancelColl").isNotEmpty() }
        // The removal names the channel by its specialId, S1 from the served row.
        assertEquals("S1", driver.backend.requests("v1/userSubSpecial/cancelColl").single().param("specialId"))
        // The list reloads after the removal.
        driver.until { driver.backend.requests("v1/special/userCollList").size >= 2 }
    }

    @Test
    fun subscribedChannelsAreListedAndOpenTheirSubscribePage() {
        driver.backend.put("v1/special/userCollList", mapOf("data" to listOf(channel("S2", "Morning")), "totalPage" to 1))
        show(SubscribeChannelFragment.newInstance())
        driver.until { "Morning" in driver.texts() }
        assertEquals("0", driver.backend.requests("v1/special/userCollList").last().param("type"))
        // The subscribed list shows no removal action, unlike the saved list.
        assertFalse("取消收藏" in driver.texts())

        driver.clickText("订阅")
        driver.until { driver.started.any { it.component?.className?.endsWith("WebActivity") == true } }
        val web = driver.started.first { it.component?.className?.endsWith("WebActivity") == true }
        // The subscribe page opens as a web page whose URL ends with the channel id, S2 from the
        // served row.
        assertTrue(web.getStringExtra("webUrl")!!.endsWith("subscribe?specialId=S2"))
    }

    @Test
    fun aBrowseRecordIsDeleted() {
        driver.backend.put("/v1/special/userBrowseList", mapOf("data" to listOf(channel("S3", "Dusk", "R1"), channel("S4", "Dawn", "R2")), "totalPage" to 1))
        driver.backend.put("/v1/uvs/del", true)
        show(SubChannelPageFragment.newInstance(1))
        driver.until { "Dusk" in driver.texts() && "Dawn" in driver.texts() }

        // find returns the first delete control, which belongs to the first row. So the request
        // must carry R1, and Dusk must go while Dawn stays.
        driver.find<View> { it.id == R.id.tv_del }!!.performClick()
        driver.until { driver.backend.requests("/v1/uvs/del").isNotEmpty() }
        assertEquals("R1", driver.backend.requests("/v1/uvs/del").single().param("id"))
        driver.until { "Dusk" !in driver.texts() }
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast())
        assertTrue("Dawn" in driver.texts())
    }

    @Test
    fun unlockedAmbersAreListedWithTheAccountAndOneIsHandedOn() {
        driver.backend.put("/buy/viewing/getViewingCopyrightInfo", mapOf("viewing_usable" to "12.50", "cashout" to true))
        driver.backend.put("/amber/getUnlockAmberList", listOf(mapOf("amberId" to "M1", "amberName" to "Moon", "artistName" to "Ann",
            "cardId" to "C1", "specialId" to "S1", "cardCurrentPrice" to "3")))
        driver.backend.put("buy/viewing/userSellingViewing", true)
        show(UnLockFragment())
        driver.until { "Moon" in driver.texts() && "￥12.50" in driver.texts() }

        driver.clickText("分享")
        confirm()
        driver.until { driver.backend.requests("buy/viewing/userSellingViewing").isNotEmpty() }
        val sent = driver.backend.requests("buy/viewing/userSellingViewing").single()
        assertEquals("C1", sent.param("cardId"))
        assertEquals("10001", sent.param("user_uuid"))
    }

    @Test
    fun theTestPageOffersCameraOrAlbumForAVideo() {
        driver.open(Intent(driver.app, TestPage::class.java))
        driver.clickText("上传视频")
        driver.run()
        // The upload tap opens a chooser whose two options are checked as texts.
        assertTrue(driver.texts().containsAll(listOf("相机", "相册")))
    }
}
