package com.elrevex.creator

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrevex.creator.view.createchannel.CreateChannelActivity
import com.elrevex.oldprojectmodule.view.ProfileAndPostsJobsTest.PhotoLibrary
import com.syrovio.amber.AppDriver
import com.valmelio.creator.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** A cover picked for a new channel (one permission answer for the camera and storage set) reaches the page, which creates the channel. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class PickedCoverJobTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    private fun click(id: Int) {
        driver.find<View> { it.id == id }!!.performClick()
        driver.run()
    }

    @Test
    fun aPickedCoverReachesTheChannelFormAndTheChannelIsCreated() {
        val photo = File(driver.app.cacheDir, "cover.png")
        // An 84 by 107 PNG serves as the only photo in the media library.
        photo.outputStream().use { Bitmap.createBitmap(84, 107, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        PhotoLibrary.photo = photo
        // The provider under the "media" authority lists the photo, and the content resolver
        // serves its bytes for the image URI the picker reads.
        Robolectric.setupContentProvider(PhotoLibrary::class.java, "media")
        shadowOf(driver.app.contentResolver).registerInputStreamSupplier(Uri.parse("content://media/external/images/media/1")) { photo.inputStream() }
        // With every permission granted in advance, the single permission request is answered at
        // once.
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // The upload answers with an address under {base}; the create body must hold it as the
        // backend's baseUrl followed by files/cover.jpg.
        driver.backend.put("/api/file/upload", mapOf("outUrl" to "{base}files/cover.jpg"))
        driver.backend.put("/v1/special/addCVSpecial", "S9")
        driver.logIn()
        driver.launch()
        // The home page is matched by its simple class name.
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        // The returned form is the create page, so later lookups use it even while the picker is
        // on top.
        val form = driver.open(Intent(driver.app, CreateChannelActivity::class.java).putExtra("copyrightCode", "CODE-1"))

        click(R.id.et_upload_file_cover)
        var item: View = driver.find<View> { it is TextView && it.text.toString() == "相册" }!!
        // Climbs from the matching text to the view directly inside the RecyclerView, that is, its
        // whole row, and clicks the row.
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        driver.run()
        driver.until { driver.find<View> { it.id == com.luck.picture.lib.R.id.btnCheck } != null }
        click(com.luck.picture.lib.R.id.btnCheck)
        click(com.luck.picture.lib.R.id.ps_complete_select)
        // Picking and uploading can take a while, so this wait allows 20 seconds for the form to
        // be current again with the upload sent.
        driver.until(Duration.ofSeconds(20)) { driver.activity === form && driver.backend.requests("/api/file/upload").isNotEmpty() }

        form.findViewById<EditText>(R.id.input_channel_name).setText("夜色频道")
        // Submit turns enabled only once the form has what it needs, including the typed name.
        driver.until { form.findViewById<View>(R.id.tv_submit).isEnabled }
        click(R.id.tv_submit)
        driver.until { driver.backend.requests("/v1/special/addCVSpecial").isNotEmpty() }
        val sent = JSONObject(driver.backend.requests("/v1/special/addCVSpecial").single().body())
        assertEquals(listOf("CODE-1", "夜色频道", driver.backend.baseUrl() + "files/cover.jpg"),
            listOf(sent.getString("specialCode"), sent.getString("title"), sent.getString("img")))
    }
}
