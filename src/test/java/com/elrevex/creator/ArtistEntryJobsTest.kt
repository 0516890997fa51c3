/*
 * Checks the artist registration flow and the creator's album list, each started by class from the
 * home page after a saved log-in. The entry form loads the artist by the artistID extra; from it
 * the tests open the preview and the tag picker and submit the form, then check the update
 * request's parameters and the review status. Other tests cover a form without pictures, a tag
 * typed with a trailing semicolon, and albums listed with their tracks.
 */
package com.elrevex.creator

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.syrovio.amber.AppDriver
import com.valmelio.creator.R
import com.valmelio.creator.view.album.CreatorAlbumListActivity
import com.valmelio.creator.view.entry.ArtistInfoEntryActivity
import com.valmelio.creator.view.entry.ArtistInfoPreviewActivity
import com.valmelio.creator.view.entry.PersonalTagsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Registering as an artist (the entry form, its tags and preview) and the creator's albums, started by class after a saved log-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class ArtistEntryJobsTest {
    private val driver = AppDriver()

    /**
     * Every test starts from the home page with the user logged in.
     */
    @Before
    fun start() {
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is com.syrovio.amber.art_amber_app.view.HomePageActivity }
    }

    @After
    fun stop() = driver.stop()

    private fun openEntry() {
        // The entry form loads the artist named by the artistID extra, a1.
        driver.activity!!.startActivity(Intent(driver.app, ArtistInfoEntryActivity::class.java).putExtra("artistID", "a1"))
        driver.until { driver.activity is ArtistInfoEntryActivity }
    }

    private fun view(id: Int): View = driver.activity!!.findViewById(id)

    /**
     * Clicks the view by id on the top activity and lets the work it queues run.
     */
    private fun tap(id: Int) {
        view(id).performClick()
        driver.run()
    }

    @Test
    fun theArtistIsLoadedPreviewedTaggedAndSubmittedForReview() {
        // A full profile: both images, intro, two comma-separated tags, an area and limitStatus 0.
        driver.backend.put("/artist/getArtistById", mapOf("id" to "a1", "name" to "Ada", "profileImg" to "https://img.example/head.png",
            "homeBgimg" to "https://img.example/poster.png", "profileStr" to "Composer", "personalTags" to "rock,jazz",
            "province" to "浙江省", "city" to "杭州市", "region" to "西湖区", "limitStatus" to 0, "loginPhonenumber" to "13900000001"))
        openEntry()
        // The name field filling shows the artist loaded.
        driver.until { (view(R.id.name_edit) as EditText).text.toString() == "Ada" }
        assertEquals("a1", driver.backend.requests("/artist/getArtistById").single().param("artistId"))
        // The area shows province, city and region joined by hyphens: 浙江省, 杭州市 and 西湖区 give
        // "浙江省-杭州市-西湖区".
        assertEquals("浙江省-杭州市-西湖区", (view(R.id.current_area_value) as TextView).text.toString())

        tap(R.id.btn_preview)
        driver.until { driver.activity is ArtistInfoPreviewActivity }
        assertTrue(driver.texts().contains("Composer"))
        // The preview's back button must be on screen.
        driver.assertOnScreen(view(R.id.iv_back))
        // Finishing the preview returns to the entry form.
        driver.activity!!.finish()
        driver.until { driver.activity is ArtistInfoEntryActivity }

        tap(R.id.btn_add_tags)
        driver.until { driver.activity is PersonalTagsActivity }
        // The saved tags "rock,jazz" are split at the comma and passed to the tag picker as its
        // default selection.
        assertEquals(arrayListOf("rock", "jazz"), driver.activity!!.intent.getStringArrayListExtra("defaultSelectedTags"))
        driver.assertOnScreen(view(R.id.tv_cancel), view(R.id.iv_add), view(R.id.tv_confirm))
        driver.activity!!.finish()
        driver.until { driver.activity is ArtistInfoEntryActivity }

        (view(R.id.intro_edit) as EditText).setText("Composer and producer")
        tap(R.id.btn_submit)
        driver.until { driver.backend.requests("/artist/updateArtist").isNotEmpty() }
        val sent = driver.backend.requests("/artist/updateArtist").single()
        assertEquals("Ada", sent.param("name"))
        assertEquals("Composer and producer", sent.param("desc"))
        // The selected tags are joined back with a comma: rock and jazz give "rock,jazz".
        assertEquals("rock,jazz", sent.param("chooseTags"))
        assertEquals("西湖区", sent.param("region"))
        // After submitting, the status reads 认证中, the in-review state, and the submit button is
        // disabled.
        driver.until { (view(R.id.auth_status) as TextView).text.toString() == "认证中" }
        assertTrue(!view(R.id.btn_submit).isEnabled)
    }

    @Test
    fun aFormWithoutItsPicturesIsNotSubmitted() {
        // The profile has no profileImg or homeBgimg, so the form lacks its pictures.
        driver.backend.put("/artist/getArtistById", mapOf("id" to "a1", "name" to "Ada", "limitStatus" to 0))
        openEntry()
        driver.until { (view(R.id.name_edit) as EditText).text.toString() == "Ada" }
        tap(R.id.btn_submit)
        // A message naming 「头像」, the avatar, appears instead of a request.
        driver.until { driver.texts().any { it.contains("「头像」") } }
        assertTrue(driver.backend.requests("/artist/updateArtist").isEmpty())
    }
    @Test
    fun aNewArtistSeesTheReviewStatusOnceSubmitted() {
        driver.backend.put("/artist/getArtistById", mapOf("id" to "a1", "name" to "Ada", "profileImg" to "https://img.example/head.png",
            "homeBgimg" to "https://img.example/poster.png", "profileStr" to "Composer", "personalTags" to "rock",
            "province" to "浙江省", "city" to "杭州市", "region" to "西湖区", "limitStatus" to 0, "loginPhonenumber" to "13900000001"))
        openEntry()
        driver.until { (view(R.id.name_edit) as EditText).text.toString() == "Ada" }
        tap(R.id.btn_submit)
        driver.until { (view(R.id.auth_status) as TextView).text.toString() == "认证中" }
        // Both the status and its label become visible after the submit.
        assertEquals(View.VISIBLE, view(R.id.auth_status).visibility)
        assertEquals(View.VISIBLE, view(R.id.auth_status_label).visibility)
    }
    @Test
    fun aTypedTagEndingInASemicolonAddsNoBlankTag() {
        // Opened with no default tags.
        driver.activity!!.startActivity(Intent(driver.app, PersonalTagsActivity::class.java))
        driver.until { driver.activity is PersonalTagsActivity }
        val tagsPage = driver.activity as PersonalTagsActivity
        tap(R.id.iv_add)
        (view(R.id.input_new_tab) as EditText).setText("indie;")
        tap(R.id.tv_confirm)
        // Confirming finishes the picker, and the typed tags are read from its intent's inputTags
        // extra.
        driver.until { tagsPage.isFinishing }
        // "indie;" yields only "indie", with no blank second tag.
        assertEquals(arrayListOf("indie"), tagsPage.intent.getStringArrayListExtra("inputTags"))
    }
    @Test
    fun theCreatorsAlbumsAreListedWithTheirAmbers() {
        // Two albums: the first with one video track lasting 03:10, the second with none.
        driver.backend.put("/abc/artist/speciallist", listOf(
            mapOf("id" to "sp1", "name" to "First album", "profile_str" to "Songs", "profile_img" to "", "entity" to listOf(
                mapOf("id" to "a1", "name" to "Track one", "cover_url" to "", "profile_str" to "", "material_type" to "", "type" to "video", "duration" to "03:10"))),
            mapOf("id" to "sp2", "name" to "Second album", "profile_str" to "", "profile_img" to "", "entity" to listOf<Any>())))
        driver.activity!!.startActivity(Intent(driver.app, CreatorAlbumListActivity::class.java))
        driver.until { driver.activity is CreatorAlbumListActivity && driver.texts().contains("Second album") }
        // The test expects the track, its duration, and the labels 01 and 02 to show along with
        // both albums.
        assertTrue(driver.texts().containsAll(listOf("First album", "Track one", "03:10", "01", "02")))
        // The list is requested for the logged-in user's id, 10001.
        assertEquals("10001", driver.backend.requests("/abc/artist/speciallist").single().param("access_userid"))
    }
}
