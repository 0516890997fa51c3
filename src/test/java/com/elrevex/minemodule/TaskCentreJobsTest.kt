/*
 * Tests the task centre against answers for points, the sign-in streak and task counts. The first
 * test waits for these to show and checks that the week row and header links are on screen. It
 * then taps today's entry and expects the check-in answer's points, streak and toast. The second
 * test shows that a seven-day streak with today not yet signed still loads the page.
 */
package com.elrevex.minemodule

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.elrevex.minemodule.view.TaskActivity
import com.syrovio.amber.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The task centre shows the integral, the sign-in week and today's tasks, and signs today in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class TaskCentreJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun theTaskCentreShowsTheWeekAndSignsTodayIn() {
        driver.backend.put("/integral/getinfo", mapOf("integral" to 120))
        driver.backend.put("/signin/getinfo", mapOf("count" to 2, "today_checkin" to false))
        driver.backend.put("/integral/taskscount", mapOf("share_task" to 1, "buymysterybox_task" to 0, "buyamber_task" to 1))
        driver.backend.put("/signin/checkin", mapOf("integral" to 130, "count" to 3, "signin_integral" to 10))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        driver.open(Intent(driver.app, TaskActivity::class.java))
        // Worked values: count 2 shows "已连续签到 2 天", and share_task 1 shows "分享活动(1/3)"; with two
        // days done the third slot reads "今天".
        driver.until { "120" in driver.texts() && "已连续签到 2 天" in driver.texts() && "分享活动(1/3)" in driver.texts() }

        var today: View? = driver.find<View> { it is TextView && it.text.toString() == "今天" }
        // The click goes to the nearest ancestor with a click listener; if there is none, today is
        // null and the click below throws.
        while (today != null && !today.hasOnClickListeners()) today = today.parent as? View
        // the week's days, the way back and the points links stand whole on the screen
        val week = listOf("第1天", "第2天", "今天", "第4天", "第5天", "第6天", "第7天").map { text -> driver.find<View> { it is TextView && it.text.toString() == text } }
        driver.assertOnScreen(*week.toTypedArray(), today, driver.activity!!.findViewById(R.id.iv_back),
            driver.activity!!.findViewById(R.id.tv_detail), driver.activity!!.findViewById(R.id.tv_exchange))
        today!!.performClick()
        // The check-in answer gives integral 130, count 3 and signin_integral 10, shown as "130",
        // "已连续签到 3 天" and a toast naming 10 points.
        driver.until { driver.backend.requests("/signin/checkin").isNotEmpty() && "130" in driver.texts() }
        assertEquals("签到成功，获得10积分！", ShadowToast.getTextOfLatestToast())
        assertTrue("已连续签到 3 天" in driver.texts())
    }

    @Test
    fun aFullWeekNotYetSignedTodayStillShowsTheTaskCentre() {
        driver.backend.put("/integral/getinfo", mapOf("integral" to 120))
        // count 7 fills the week while today_checkin is false; the test only requires that the
        // points and streak show and TaskActivity stays open.
        driver.backend.put("/signin/getinfo", mapOf("count" to 7, "today_checkin" to false))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        driver.open(Intent(driver.app, TaskActivity::class.java))
        driver.until { "120" in driver.texts() && "已连续签到 7 天" in driver.texts() }
        assertTrue(driver.activity is TaskActivity)
    }
}
