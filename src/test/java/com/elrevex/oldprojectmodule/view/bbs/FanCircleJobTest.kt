/*
 * Drives the app under Robolectric to check that a post written from a pass's fan circle reaches
 * the backend with the member's text and that circle's group id. Canned replies are registered
 * before login and launch, the circle is opened by route once the home page shows, and the test
 * then clicks through to the editor, publishes and reads back the recorded request.
 */
package com.elrevex.oldprojectmodule.view.bbs

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonParser
import com.syrovio.amber.AppDriver
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A pass's fan circle, opened as the chat list opens it; a member posts to it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class FanCircleJobTest {
    private val driver = AppDriver()

    /**
     * JUnit runs this after each test, whether it passes or fails.
     */
    @After
    fun stop() = driver.stop()

    private fun json(text: String) = JsonParser.parseString(text)

    @Test
    fun memberPostsToTheFanCircle() {
        // The id g7 must match the circleID given to the route and the groupId asserted at the
        // end.
        driver.backend.put("/group/getUserGroup", json("""{"groupId":"g7","groupName":"Night Pass Circle","groupOwnerUserId":"20002","subscribeCount":"3"}"""))
        driver.backend.put("/group/getUserMutedStatus", json("""{"isCreator":false,"muted":false,"groupMuted":false,"nickname":"me"}"""))
        // Empty data with one page, so the circle opens with no posts.
        driver.backend.put("/v1/bbs/list", json("""{"data":[],"totalPage":1}"""))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        // As ChatListReversionFragment opens a pass's circle.
        ARouter.getInstance().build("/ChatModule/CoterieCircleActivity")
            .with(Bundle().apply { putString("circleID", "g7") }).navigation()
        driver.until { driver.texts().contains("我来发一帖～") }
        // The words sit inside the send bar, which takes the click.
        var bar: View? = driver.find<View> { it is TextView && it.text.toString() == "我来发一帖～" }
        // Climbs the parent chain to the first ancestor with a click listener; if none has one,
        // bar ends null and the !! below throws.
        while (bar != null && !bar.hasOnClickListeners()) bar = bar.parent as? View
        bar!!.performClick()
        driver.run()
        driver.until { driver.activity is com.elrevex.oldprojectmodule.view.bbs.send.BBSPostedActivity }
        val input = driver.activity!!.window.decorView.findViewById<EditText>(com.elrevex.oldprojectmodule.R.id.input_view)
        input.setText("hello circle")
        driver.clickText("发布")
        // Waits until at least one add request is recorded, then checks the first.
        driver.until { driver.backend.requests("/v1/bbs/add").isNotEmpty() }
        val body = JSONObject(driver.backend.requests("/v1/bbs/add").first().body())
        assertEquals("hello circle", body.getString("text"))
        assertEquals("g7", body.getString("groupId"))
    }
}
