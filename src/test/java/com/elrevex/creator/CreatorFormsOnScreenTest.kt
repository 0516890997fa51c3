/*
 * Robolectric tests of two creator forms at the phone size set by the class qualifiers: the AI
 * cover page and the new album page. Each test opens the page through open and checks with
 * driver.assertOnScreen that its controls lie on screen. It then taps through the validation
 * toasts and checks the requests recorded by driver.backend. The AI tests also listen on the
 * default EventBus for the JSInterfaceEvent that hands back the chosen picture, and they register
 * the listener only around the final tap.
 */
package com.elrevex.creator

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.elrevex.creator.view.ai.AIImageCreateActivity
import com.syrovio.amber.AppDriver
import com.valmelio.creator.R
import com.valmelio.creator.view.CreateSpecialActivity
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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

/** The AI cover and the new album forms at phone size, every control they tap on screen, after a saved log-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class CreatorFormsOnScreenTest {
    private val driver = AppDriver()

    @Before
    fun start() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is com.syrovio.amber.art_amber_app.view.HomePageActivity }
    }

    @After
    fun stop() = driver.stop()

    /**
     * Starts the page from the current activity with the extras applied to the Intent. It waits
     * until that page is the current activity, then calls driver.run() once more before any views
     * are looked up.
     */
    private fun open(page: Class<*>, extras: Intent.() -> Unit = {}) {
        driver.activity!!.startActivity(Intent(driver.app, page).apply(extras))
        driver.until { page.isInstance(driver.activity) }
        driver.run()
    }

    /**
     * findViewById returns a platform type, so returning it as a non-null View fails at once when
     * the id is missing from the current page.
     */
    private fun view(id: Int): View = driver.activity!!.findViewById(id)

    private fun tap(view: View) {
        view.performClick()
        driver.run()
    }

    @Test
    fun anAiCoverIsAskedForInItsOwnWordsGeneratedAndHandedBack() {
        driver.backend.put("/v1/ai/img2img", mapOf("url" to "{base}files/ai.png"))
        open(AIImageCreateActivity::class.java) { putExtra("localUrl", "https://img.example/cover.png") }
        val keywords = view(R.id.filter_key_recycler_view) as RecyclerView
        // The last keyword chip is the custom entry. The first and last children together span the
        // keyword row for the on-screen check.
        val custom = keywords.getChildAt(keywords.childCount - 1)
        driver.assertOnScreen(view(R.id.iv_back), keywords.getChildAt(0), custom, view(R.id.touch_seek_bar), view(R.id.btn_upload))
        // Generate again and confirm belong to a finished picture.
        assertFalse(view(R.id.btn_re_create).isShown || view(R.id.btn_sure_selected).isShown)

        // Choosing the custom keyword shows its input. Uploading while that input is empty only
        // shows a toast and sends nothing.
        tap(custom)
        driver.assertOnScreen(view(R.id.input_keyword), view(R.id.btn_upload))
        tap(view(R.id.btn_upload))
        assertEquals("请输入自定义关键词", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.backend.requests("/v1/ai/img2img").isEmpty())

        (view(R.id.input_keyword) as EditText).setText("moonlit lake")
        tap(view(R.id.btn_upload))
        driver.until { driver.backend.requests("/v1/ai/img2img").isNotEmpty() }
        // Escaped slashes \/ in the request body are turned back into / so the plain source URL
        // can be found in it.
        val asked = driver.backend.requests("/v1/ai/img2img").single().body.replace("\\/", "/")
        assertTrue(asked, asked.contains("moonlit lake") && asked.contains("https://img.example/cover.png"))

        // The picture is asked for at the address that was answered, until it is there; then it can be made again or taken.
        driver.until { view(R.id.btn_sure_selected).isShown }
        // The served url holds {base}, which is expanded to the backend's own address, so fetching
        // the picture shows up as a request for /files/ai.png.
        assertTrue(driver.backend.requests("/files/ai.png").isNotEmpty())
        driver.assertOnScreen(view(R.id.btn_re_create), view(R.id.btn_sure_selected))
        assertFalse(view(R.id.btn_upload).isShown)
        val chosen = ArrayList<String>()
        // An anonymous subscriber keeps only events of type choosed_ai_img. It is registered just
        // around the confirm tap, so no other posts are counted.
        val picker = object { @Subscribe fun on(event: JSInterfaceEvent) { if (event.type == "choosed_ai_img") chosen += event.value.toString() } }
        EventBus.getDefault().register(picker)
        tap(view(R.id.btn_sure_selected))
        EventBus.getDefault().unregister(picker)
        // Exactly one picture is handed back: the served URL with {base} replaced by
        // backend.baseUrl().
        assertEquals(listOf(driver.backend.baseUrl() + "files/ai.png"), chosen)
        // Confirming the picture also leaves the AI page.
        assertTrue(driver.activity !is AIImageCreateActivity)
    }

    @Test
    fun afterAFailedAiCoverTheNextOneIsHandedBack() {
        // An empty url counts as a failed generation, and a toast reports it.
        driver.backend.put("/v1/ai/img2img", mapOf("url" to ""))
        open(AIImageCreateActivity::class.java) { putExtra("localUrl", "https://img.example/cover.png") }
        tap(view(R.id.btn_upload))
        driver.until { ShadowToast.getTextOfLatestToast() == "AI图片生成失败！" }

        // Replacing the reply shows that the page recovers: the next upload succeeds and its
        // picture is handed back exactly once.
        driver.backend.put("/v1/ai/img2img", mapOf("url" to "{base}files/ai.png"))
        tap(view(R.id.btn_upload))
        driver.until { view(R.id.btn_sure_selected).isShown }
        val chosen = ArrayList<String>()
        val picker = object { @Subscribe fun on(event: JSInterfaceEvent) { if (event.type == "choosed_ai_img") chosen += event.value.toString() } }
        EventBus.getDefault().register(picker)
        tap(view(R.id.btn_sure_selected))
        EventBus.getDefault().unregister(picker)
        assertEquals(listOf(driver.backend.baseUrl() + "files/ai.png"), chosen)
    }

    @Test
    fun aNewAlbumNeedsItsNameThenItsCoverWithTheFormOnScreen() {
        open(CreateSpecialActivity::class.java)
        driver.assertOnScreen(view(R.id.btn_back), view(R.id.et_special_name), view(R.id.iv_creator_load_horizontal_img),
            view(R.id.et_special_intro), view(R.id.btn_submit))
        // Validation checks the name first. With both fields empty, the name toast shows. With
        // name and intro filled, the horizontal cover is asked for next.
        tap(view(R.id.btn_submit))
        assertEquals("请填写专辑名称", ShadowToast.getTextOfLatestToast())
        (view(R.id.et_special_name) as EditText).setText("Night album")
        (view(R.id.et_special_intro) as EditText).setText("Songs")
        tap(view(R.id.btn_submit))
        assertEquals("请添加专辑横版封面", ShadowToast.getTextOfLatestToast())
        // Neither refused submit reaches saveUserSpecial.
        assertTrue(driver.backend.requests("/amber/saveUserSpecial").isEmpty())
    }
}
