/*
 * Robolectric tests of the first screens after launch: the privacy notice, the version check and
 * its upgrade dialog, a link delivered to the open splash, and the edition chosen from the system
 * language. Tests that should skip the notice call consented() first, which stores the same flag
 * that agreeing writes. Replies for the version check are put before launch, one of them an error
 * reply.
 */
package com.syrovio.amber.loginmodule

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.syrovio.amber.AppDriver
import com.syrovio.amber.loginmodule.view.LoginActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.MMKVUtils
import com.valmelio.resourcelib.utils.currentAppIsSimpleVersion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.security.Permission

/** The splash, the privacy notice, the upgrade and the edition chosen on first launch. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * Stores the flag that agreeing to the notice writes, so the launch skips the notice.
     */
    private fun consented() = MMKVUtils.mInstance.encode("privacy_protection_show_info", true)

    @Test
    fun agreeingToThePrivacyNoticeStartsTheAppAndOpensLogIn() {
        driver.launch()
        driver.run()
        assertTrue(driver.texts().contains("Privacy protection"))
        driver.clickText("Agree")
        driver.until { driver.activity is LoginActivity }
        assertEquals(true, MMKVUtils.mInstance.decodeBoolean("privacy_protection_show_info"))
        // Agreeing must be followed by exactly one version check, sent with platform android.
        assertEquals("android", driver.backend.requests("/user/clientversion/check").single().param("platform"))
    }

    @Test
    fun decliningThePrivacyNoticeEndsTheProcess() {
        driver.launch()
        driver.run()
        // Records each exit status and vetoes the exit by throwing, so System.exit on the Disagree
        // path does not end the test JVM.
        val exits = mutableListOf<Int>()
        val before = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // All other checks are allowed, so only exit is intercepted.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exits += status
                throw SecurityException("exit")
            }
        })
        try {
            // runCatching swallows the SecurityException thrown out of the click.
            runCatching { driver.clickText("Disagree") }
        } finally {
            // Puts the earlier manager back even if the click throws.
            System.setSecurityManager(before)
        }
        // Exactly one exit, with status 0, and the consent flag never stored.
        assertEquals(listOf(0), exits)
        assertEquals(null, MMKVUtils.mInstance.decodeBoolean("privacy_protection_show_info"))
    }

    @Test
    fun aTagLinkSentToTheOpenSplashIsRead() {
        val splash = driver.launch()
        driver.run()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("amber://h5.jump?abc=tag42"))
        // Delivers the link to the splash that is already open, as onNewIntent rather than a new
        // launch; the abc query value must be stored as nfcCardInfo.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(splash, link)
        assertEquals("tag42", BaseApplication.instance.nfcCardInfo)
    }

    @Test
    fun aNewVersionIsOfferedAndItsApkDownloaded() {
        consented()
        driver.backend.put("/user/clientversion/check", mapOf("buildHaveNewVersion" to true, "version" to "8.0.0",
            "descstr" to "Faster passes", "download_url" to "{base}files/amber.apk", "isforce" to 0))
        driver.launch()
        driver.until { driver.texts().contains("Faster passes") }
        // the dialog's match_parent layout takes the centre popup's width: the note and each button on one line
        for (text in listOf("Faster passes", "Later", "Update now")) {
            // Each text must take one line; the text itself is the failure message.
            assertEquals(text, 1, driver.find<TextView> { it is TextView && it.text.toString() == text }!!.lineCount)
        }
        driver.clickText("Update now")
        driver.until { driver.texts().contains("Download complete") }
        // The file is saved under the app's external files directory with the version in its name,
        // and must be 65536 bytes long.
        val apk = File(driver.app.getExternalFilesDir(null), "amber/download/amber_8.0.0.apk")
        assertEquals(65536L, apk.length())
        // After the download, an ACTION_VIEW intent must be started.
        driver.until { driver.started.any { it.action == android.content.Intent.ACTION_VIEW } }
    }

    @Test
    fun aForcedUpgradeCannotBePutOff() {
        consented()
        driver.backend.put("/user/clientversion/check", mapOf("buildHaveNewVersion" to true, "version" to "8.0.0",
            "descstr" to "Must update", "download_url" to "{base}files/amber.apk", "isforce" to 1))
        driver.launch()
        driver.until { driver.texts().contains("Must update") }
        // With isforce 1, no Later button is offered.
        assertFalse(driver.texts().contains("Later"))
    }

    @Test
    fun aFailedVersionCheckStillOpensLogIn() {
        consented()
        // The version check answers with an error of code 500, and the launch must still reach
        // log-in.
        driver.backend.put("/user/clientversion/check", mapOf("\$envelope" to mapOf("code" to 500, "msg" to "down")))
        driver.launch()
        driver.until { driver.activity is LoginActivity }
    }

    @Test
    fun anEnglishSystemChoosesTheSimpleEdition() {
        consented()
        driver.launch()
        driver.until { driver.activity is LoginActivity }
        // With no locale qualifier the default English configuration applies, and it must pick the
        // simple edition.
        assertTrue(currentAppIsSimpleVersion())
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun aChineseSystemChoosesTheFullEdition() {
        consented()
        driver.launch()
        driver.until { driver.activity is LoginActivity }
        assertFalse(currentAppIsSimpleVersion())
    }
}
