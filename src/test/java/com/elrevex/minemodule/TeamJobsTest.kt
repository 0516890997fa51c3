/*
 * Opens the team page after putting a summary answer and a member list whose one member has one
 * recruit. It checks the summary sentence, that the member-list request names the user, that the
 * empty view is hidden and that the recruit starts folded. Tapping the member's shown arrow
 * unfolds the recruit.
 */
package com.elrevex.minemodule

import android.content.Intent
import android.view.View
import com.elrevex.minemodule.view.TeamInfoActivity
import com.syrovio.amber.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The team page shows the team's summary and its members, and a member's own recruits unfold. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class TeamJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun theTeamIsShownAndAMembersRecruitsUnfold() {
        driver.backend.put("/userteam/myteaminfo", mapOf("nickname" to "Tester", "member_countall" to 3, "integral_frommember" to 250))
        driver.backend.put("/userteam/memberlist", listOf(mapOf("nickname" to "Bob", "member_count" to 1, "integral_toparent" to 50,
            "children" to listOf(mapOf("nickname" to "Carol", "integral_toparent" to 20)))))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        driver.open(Intent(driver.app, TeamInfoActivity::class.java))
        // Worked values: member_countall 3 and integral_frommember 250 fill the sentence as "3 人"
        // and "250 分".
        driver.until { "您的团队人数已经达到 3 人，总获取积分数量为 250 分" in driver.texts() && "Bob" in driver.texts() }
        assertEquals("10001", driver.backend.requests("/userteam/memberlist").single().param("user_uuid"))
        assertFalse(driver.activity!!.findViewById<View>(R.id.empty_layout_view).isShown)
        assertFalse("Carol" in driver.texts())
        val member = driver.find<View> { it is android.widget.TextView && it.text.toString() == "Bob" }
        driver.assertOnScreen(member, driver.find<View> { it.id == R.id.iv_arrow && it.isShown }, driver.activity!!.findViewById(R.id.rule_text))
        // Only a shown arrow is clicked; run lets the list update so that "Carol" appears in the
        // texts.
        driver.find<View> { it.id == R.id.iv_arrow && it.isShown }!!.performClick()
        driver.run()
        assertTrue("Carol" in driver.texts())
    }
}
