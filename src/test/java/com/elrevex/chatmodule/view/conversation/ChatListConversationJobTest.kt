/*
 * Checks the conversation list fragment hosted on its own after the app starts: a downward drag on
 * the list opens the page under it and the back button closes it. Each check reads the list's
 * translation, the top layout's alpha and scale, and the back button's visibility. The first test
 * records the bottom-menu events the fragment posts on EventBus; the second repeats open and close
 * to check the close's animator set holds only its own four animators.
 */
package com.elrevex.chatmodule.view.conversation

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.elrevex.ambermodule.FragmentHostActivity
import com.elrevex.chatmodule.R
import com.syrovio.amber.AppDriver
import com.syrovio.amber.art_amber_app.view.HomePageActivity
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The conversation list (other generation, opened by its class after the start): pulled down it opens the page under it, and its back button closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class ChatListConversationJobTest {
    private val driver = AppDriver()
    /**
     * Values of the bottom-menu events seen since the test registered, in order.
     */
    private val menuEvents = ArrayList<String>()

    @After
    fun stop() {
        // Unregisters before stopping so the test object stops receiving events.
        EventBus.getDefault().unregister(this)
        driver.stop()
    }

    @Subscribe
    fun onEvent(event: JSInterfaceEvent) {
        // Keeps only the bottom-menu show or hide events; a null value is recorded as an empty
        // string.
        if (event.type == "hide_or_show_btm_menu") menuEvents.add(event.value ?: "")
    }

    @Test
    fun pullingTheListDownOpensThePageUnderItAndBackClosesIt() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is HomePageActivity }
        // Registering only after launch leaves out any events sent during start, so the list holds
        // only those from the drag and the back tap.
        EventBus.getDefault().register(this)
        // Hosts the fragment in FragmentHostActivity, apart from the home page.
        val host = driver.open(FragmentHostActivity.intent(driver.app, ChatListConversationFragment::class.java))
        driver.run()
        val list = host.findViewById<View>(R.id.chat_list_layout)
        val top = host.findViewById<View>(R.id.top_layout)
        val back = host.findViewById<View>(R.id.btn_click_back)
        assertEquals(View.GONE, back.visibility)
        dragDown(list)
        assertEquals(1f, top.alpha)
        assertEquals(View.VISIBLE, back.visibility)
        // Opening posts one event with value "true"; closing adds "false".
        assertEquals(listOf("true"), menuEvents)
        back.performClick()
        driver.run()
        assertEquals(0f, top.alpha)
        assertEquals(View.GONE, back.visibility)
        assertEquals(listOf("true", "false"), menuEvents)
    }

    @Test
    fun eachOpenOrCloseRunsOnlyItsOwnAnimations() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is HomePageActivity }
        val host = driver.open(FragmentHostActivity.intent(driver.app, ChatListConversationFragment::class.java))
        driver.run()
        val list = host.findViewById<View>(R.id.chat_list_layout)
        val top = host.findViewById<View>(R.id.top_layout)
        // The screen height in pixels, which the list is moved down by when the page under it
        // opens.
        val height = host.resources.displayMetrics.heightPixels.toFloat()
        val page = (host as FragmentHostActivity).supportFragmentManager.fragments.filterIsInstance<ChatListConversationFragment>().single()
        // Opening and closing twice checks the second round behaves like the first, with no
        // animators left over from the earlier round.
        repeat(2) {
            dragDown(list)
            // Once opened, the list sits a full screen height down and the top layout is fully
            // shown at full scale.
            assertEquals(listOf(height, 1f, 1f), listOf(list.translationY, top.alpha, top.scaleX))
            host.findViewById<View>(R.id.btn_click_back).performClick()
            driver.run()
            // Once closed, the list is back at 0 and the top layout is hidden and scaled to 0.8.
            assertEquals(listOf(0f, 0f, 0.8f), listOf(list.translationY, top.alpha, top.scaleX))
            // the close runs its own four animators, not the open's again with them
            assertEquals(4, page.mAnimatorSet.childAnimations.size)
        }
    }

    // a drag of 300 dp down the list, from below its title
    private fun dragDown(list: View) {
        // Coordinates are given in dp and scaled by the density, so the drag covers the same
        // distance at any density.
        val dp = list.resources.displayMetrics.density
        val start = SystemClock.uptimeMillis()
        // Every event shares the down time, as events of one gesture do, at x 100 dp.
        fun touch(action: Int, y: Float) = list.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, 100 * dp, y * dp, 0))
        touch(MotionEvent.ACTION_DOWN, 200f)
        // Thirty moves of 10 dp each, from 210 to 500 dp, after the down at 200 dp.
        for (y in 210..500 step 10) touch(MotionEvent.ACTION_MOVE, y.toFloat())
        touch(MotionEvent.ACTION_UP, 500f)
        driver.run()
    }
}
