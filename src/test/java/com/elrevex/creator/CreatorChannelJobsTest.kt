package com.elrevex.creator

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.elrevex.creator.view.createchannel.CreateChannelActivity
import com.elrevex.creator.view.creator.CreatorNewFragment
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

/** The creator tab (its channel, works and videos in review), a like, and a new channel begun with its copyright code. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class CreatorChannelJobsTest {
    private val driver = AppDriver()

    @Before
    fun start() {
        driver.logIn()
        driver.launch()
        // Tests start only once HomePageActivity is the current activity, since every test hosts
        // its pages over it.
        driver.until { driver.activity is com.syrovio.amber.art_amber_app.view.HomePageActivity }
    }

    @After
    fun stop() = driver.stop()

    /**
     * Clicks, then calls driver.run(), the pattern used after every action in these tests.
     */
    private fun tap(view: View) {
        view.performClick()
        driver.run()
    }

    /**
     * Finds a TextView by its exact text. The !! makes a missing text fail the test at once.
     */
    private fun text(value: String): TextView = driver.find<TextView> { it is TextView && it.text.toString() == value }!!

    @Test
    fun theCreatorTabShowsItsChannelAndANewChannelNeedsItsCodeThenItsName() {
        val backend = driver.backend
        backend.put("/v1/special/userSpecialList", listOf(mapOf("specialId" to "S1", "name" to "Night Channel")))
        backend.put("/v1/special/detail/more", mapOf("specialId" to "S1", "specialName" to "Night Channel", "tags" to "Music",
            "priceStatus" to false, "auditVideoList" to listOf(mapOf("videoId" to "V1", "title" to "Clip in review"))))
        backend.put("/v1/special/getMyAmbers", listOf(mapOf("amberId" to "A1", "amberName" to "First Work", "likeCount" to "2", "islike" to false)))
        backend.put("/v1/amberLike/add", true)
        backend.put("/v1/specApply/qualification", mapOf("specialQualification" to true))
        backend.put("/userLink/getUserSet", mapOf("realname_status" to 0))
        // The creator tab belongs to the other generation's home page; here it is shown over the page on screen.
        val host = driver.activity as AppCompatActivity
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CreatorNewFragment()).commitNow()
        driver.until { driver.texts().contains("First Work") }
        assertTrue(driver.texts().containsAll(listOf("我的频道", "Night Channel", "Clip in review", "赞 2")))
        // The detail and works requests both name the first listed channel, S1, but under
        // different parameter names: specialId and special_id.
        assertEquals("S1", backend.requests("/v1/special/detail/more").last().param("specialId"))
        assertEquals("S1", backend.requests("/v1/special/getMyAmbers").last().param("special_id"))

        // Liking the only work raises the shown count from the served likeCount 2 to 3 and sends
        // the work's amberId, A1.
        tap(driver.find<View> { it.id == R.id.tv_zan }!!)
        driver.until { driver.texts().contains("赞 3") }
        assertEquals("A1", backend.requests("/v1/amberLike/add").single().param("amberId"))

        // A new channel: the creator's qualification, then the copyright code (the dialog's own rules: NumCardAndCopyrightJobsTest), which the server accepts.
        backend.put("/digitalCard/codeVerification", true)
        tap(driver.find<View> { it.id == R.id.btn_add_channel }!!)
        driver.until { driver.texts().contains("邀请人说明：") }
        // The code field belongs to another module's resources, which is why it is found through
        // the minemodule R.
        driver.find<EditText> { it.id == com.elrevex.minemodule.R.id.tv_code }!!.setText("CODE-1")
        tap(text("提交"))
        driver.until { driver.activity is CreateChannelActivity }
        assertEquals("CODE-1", backend.requests("/digitalCard/codeVerification").single().param("code"))
        assertEquals("CODE-1", driver.activity!!.intent.extras!!.getString("copyrightCode"))
        // The form at phone size: cover, name, description, type labels and submit all on screen.
        val form = driver.activity!!
        // The label list's first and last children are both checked, so the whole row of type
        // labels must fit the 400 by 800 dp screen set by the class qualifiers.
        val labels = form.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_type_label)
        driver.assertOnScreen(form.findViewById(R.id.iv_back_img), form.findViewById(R.id.et_upload_file_cover), form.findViewById(R.id.input_channel_name),
            form.findViewById(R.id.input_channel_des), labels.getChildAt(0), labels.getChildAt(labels.childCount - 1), form.findViewById(R.id.tv_submit))

        // The channel form refuses a channel without its name.
        tap(driver.activity!!.findViewById(R.id.tv_submit))
        // A missing name is refused on the device with a toast.
        assertEquals("请完善频道名称！", ShadowToast.getTextOfLatestToast())
        // The refused submit sends nothing to addCVSpecial.
        assertTrue(backend.requests("/v1/special/addCVSpecial").isEmpty())
    }

    @Test
    fun aWorksCommentsOpenInTheirSheetAndListTheServedComment() {
        val backend = driver.backend
        backend.put("/v1/special/userSpecialList", listOf(mapOf("specialId" to "S1", "name" to "Night Channel")))
        backend.put("/v1/special/detail/more", mapOf("specialId" to "S1", "specialName" to "Night Channel"))
        backend.put("/v1/special/getMyAmbers", listOf(mapOf("amberId" to "A1", "amberName" to "First Work", "commentCount" to 1)))
        backend.put("/abc/v2/specialamber/commentlist", listOf(mapOf("amber_id" to "A1", "parentId" to "C1", "content" to "Lovely song",
            "user_nickname" to "Bo", "user_id" to "7", "create_time" to "2024-01-02", "replys" to listOf<Any>())))
        val host = driver.activity as AppCompatActivity
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CreatorNewFragment()).commitNow()
        driver.until { driver.texts().contains("First Work") }
        // tv_expand opens the first work's comments, which are requested by that work's amberId,
        // A1.
        tap(driver.find<View> { it.id == R.id.tv_expand }!!)
        // The comment sheet is a dialog window, so its texts are read from the dialog's decor view
        // rather than from the activity.
        driver.until { driver.dialogs().any { driver.texts(it.window!!.decorView).contains("Lovely song") } }
        assertEquals("A1", backend.requests("/abc/v2/specialamber/commentlist").single().param("amberId"))
        // The sheet shows a count label built from commentCount 1, the served commenter and
        // comment, and the send control.
        assertTrue(driver.texts(driver.dialogs().last().window!!.decorView).containsAll(listOf("评论 1", "Bo", "Lovely song", "发送")))
    }

    @Test
    fun aLaterChannelChosenThenGoneLeavesTheFirstChannelSelectedOnResume() {
        val backend = driver.backend
        backend.put("/v1/special/userSpecialList", listOf(mapOf("specialId" to "S1", "name" to "Night Channel"), mapOf("specialId" to "S2", "name" to "Day Channel")))
        backend.put("/v1/special/detail/more", mapOf("specialId" to "S1", "specialName" to "Night Channel"))
        backend.put("/v1/special/getMyAmbers", listOf(mapOf("amberId" to "A1", "amberName" to "First Work")))
        val host = driver.activity as AppCompatActivity
        // The fragment is kept in a variable so its lifecycle can be capped later in the test.
        val fragment = CreatorNewFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        driver.until { driver.texts().contains("First Work") }
        // Choosing the second channel reloads the detail for S2.
        tap(text("Day Channel"))
        driver.until { backend.requests("/v1/special/detail/more").last().param("specialId") == "S2" }
        // The second channel is gone when the tab comes back.
        backend.put("/v1/special/userSpecialList", listOf(mapOf("specialId" to "S1", "name" to "Night Channel")))
        // Capping the fragment at STARTED and then lifting it back to RESUMED takes it through a
        // pause and a resume without leaving the activity.
        host.supportFragmentManager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
        host.supportFragmentManager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow()
        // The refetched list has only S1, so the detail must come back to S1 rather than stay on
        // the gone S2.
        driver.until { backend.requests("/v1/special/detail/more").last().param("specialId") == "S1" }
    }
}
