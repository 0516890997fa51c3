/*
 * Simulates holding a pass card to the add-card page. NFC is reported present and enabled, the
 * page opens by its ARouter path, and a Tag is delivered to the page's onNewIntent. The tag's
 * service is a proxy that answers MIFARE Classic commands from a sector map. The page reads the
 * NDEF link and the sectors. Depending on what it finds, it calls the stubbed check paths, shows a
 * verdict text, or starts the web page with a webUrl extra that the driver records in started. The
 * only mutable state is the Card's opened sector, and every block read must match it.
 */
package com.valmelio.businessmudule.ui.card

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.INfcTag
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.TransceiveResult
import android.nfc.tech.MifareClassic
import android.os.Bundle
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.syrovio.amber.AppDriver
import com.valmelio.businessmudule.entity.LoginInfo
import com.valmelio.businessmudule.entity.Tokens
import com.valmelio.businessmudule.user.saveLoginInfo
import com.valmelio.businessmudule.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.lang.reflect.Proxy

/** A pass card held to the phone on the add-card page is read over NFC and checked for genuineness. */
@RunWith(RobolectricTestRunner::class)
class AddPassCardTest {
    private val driver = AppDriver()
    /**
     * The hex a genuine card's sector block must hold. Tests put it in sector 1 or sector 2. A
     * card whose open sector holds other bytes is refused before any server call.
     */
    private val marker = "F7EC8ECBFD27B816433EB979EDC73B61"
    private val checkPath = "/passCard/checkCardScheme"

    @Before
    fun signIn() = saveLoginInfo(LoginInfo(id = "u1", tokens = Tokens(access_token = "tok")), updateToken = true)

    @After
    fun stop() = driver.stop()

    private fun openCardPage() {
        // Both flags are set before the page opens, so the page finds an enabled adapter and can
        // take foreground dispatch.
        shadowOf(driver.app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(driver.app)).setEnabled(true)
        driver.launch()
        driver.run()
        ARouter.getInstance().build("/BusinessMudule/AddPassCardActivity").navigation(driver.activity)
        driver.run()
        assertTrue(driver.activity is AddPassCardActivity)
    }

    /** Delivers the card the way foreground dispatch does: the page's own pending intent, filled with the tag. */
    private fun hold(card: Card) {
        val adapter = shadowOf(NfcAdapter.getDefaultAdapter(driver.app))
        // The page must own foreground dispatch. Its saved pending intent is reused, so the tag
        // arrives in the intent the page registered.
        assertEquals(driver.activity, adapter.enabledActivity)
        val intent = Intent(shadowOf(adapter.intent).savedIntent).setAction(NfcAdapter.ACTION_TAG_DISCOVERED)
            .putExtra(NfcAdapter.EXTRA_TAG, card.tag())
        // A card with no uri gets no NDEF extra at all.
        card.uri?.let { intent.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf(NdefMessage(NdefRecord.createUri(it)))) }
        // onNewIntent is protected, so it is called through reflection, the way a tag reaches an
        // activity that holds foreground dispatch.
        ReflectionHelpers.callInstanceMethod<Unit>(driver.activity, "onNewIntent", ClassParameter.from(Intent::class.java, intent))
    }

    /** The card page opens its pass page on the web page's route; a run without that route gets a plain one. */
    private fun routeWebPage() {
        // completion throws when no route exists for the path. Only then is a group added that
        // maps the path to the plain Activity, so the start can still be recorded.
        val webPage = "/OldProjectModule/WebActivity"
        if (runCatching { LogisticsCenter.completion(ARouter.getInstance().build(webPage)) }.isFailure) {
            ARouter.getInstance().addRouteGroup { it[webPage] = RouteMeta.build(RouteType.ACTIVITY, Activity::class.java, webPage, "OldProjectModule", null, -1, Int.MIN_VALUE) }
        }
    }

    private fun shows(text: String) = driver.until { driver.texts().contains(text) }

    @Test
    fun aGenuineCardOpensItsPassPage() {
        routeWebPage()
        driver.backend.put(checkPath, mapOf("cardNormal" to true))
        openCardPage()
        // The whole uri goes to the check path as scheme. Its abc value, K42, is what ends up in
        // the pass page URL.
        val uri = "https://nfc.example/c?abc=K42"
        hold(Card(uri, mapOf(1 to marker)))
        driver.until { driver.started.any { it.hasExtra("webUrl") } }
        assertEquals(uri, driver.backend.requests(checkPath).single().param("scheme"))
        // Expected: the constant's placeholder filled with K42, then &from=hupoApp appended.
        assertEquals(String.format(Constants.H5_NFC_CARD_WEB_PAGE, "K42") + "&from=hupoApp",
            driver.started.last { it.hasExtra("webUrl") }.getStringExtra("webUrl"))
    }

    @Test
    fun aCardWithoutTheMarkerIsRefused() {
        openCardPage()
        // Sector 1 opens with the default key but holds different bytes, so the check path is
        // never called.
        hold(Card("https://nfc.example/c?abc=K42", mapOf(1 to "00112233445566778899AABBCCDDEEFF")))
        shows("This is not a genuine pass card")
        assertTrue(driver.backend.requests(checkPath).isEmpty())
    }

    @Test
    fun aCardTheServerNoLongerHonoursIsRefused() {
        driver.backend.put(checkPath, mapOf("cardNormal" to false))
        openCardPage()
        // The marker in sector 2 counts as well. cardNormal false then yields the no-longer-valid
        // text.
        hold(Card("https://nfc.example/c?abc=K42", mapOf(2 to marker)))
        shows("This card is no longer valid")
    }

    @Test
    fun aSpecialCardIsVerifiedByItsSchemeAndAZeroCardIsNamed() {
        // A non-MIFARE tag offers only the NDEF uri. A "0" answer from /check_scheme leads to the
        // card info lookup, sent with the scheme and token, and cardNo "0" is named a zero card.
        driver.backend.put("/check_scheme", "0")
        driver.backend.put(checkPath, mapOf("cardNormal" to true))
        driver.backend.put("/userCard/getCardCheckInfo", mapOf("cardNo" to "0", "code" to "h1"))
        openCardPage()
        val uri = "https://nfc.example/special/9"
        hold(Card(uri, emptyMap(), mifare = false))
        shows("This is a zero card: no pass has been written to it yet.")
        assertEquals(uri, driver.backend.requests("/check_scheme").single().param("scheme"))
        val info = driver.backend.requests("/userCard/getCardCheckInfo").single()
        assertEquals(uri, info.param("scheme"))
        assertEquals("tok", info.param("access_token"))
    }

    @Test
    fun aSpecialCardThatIsNotAZeroCardOpensItsPassPage() {
        routeWebPage()
        // Same route, but with cardNo 12 the page fetches the card path. Its query fills the
        // no-argument URL constant.
        driver.backend.put("/check_scheme", "0")
        driver.backend.put(checkPath, mapOf("cardNormal" to true))
        driver.backend.put("/userCard/getCardCheckInfo", mapOf("cardNo" to "12", "code" to "h1"))
        driver.backend.put("/passCard/getCardPath", mapOf("query" to "abc=K42"))
        openCardPage()
        val uri = "https://nfc.example/special/9"
        hold(Card(uri, emptyMap(), mifare = false))
        driver.until { driver.started.any { it.hasExtra("webUrl") } }
        assertEquals(uri, driver.backend.requests("/passCard/getCardPath").single().param("scheme"))
        assertEquals(String.format(Constants.H5_NFC_CARD_WEB_PAGE_WITHOUT_ARGUMENT, "abc=K42") + "&from=hupoApp",
            driver.started.last { it.hasExtra("webUrl") }.getStringExtra("webUrl"))
    }

    @Test
    fun aSpecialCardTheServerDoesNotKnowIsRefused() {
        // With a "1" answer, the page refuses the card before the pass-card check.
        driver.backend.put("/check_scheme", "1")
        openCardPage()
        hold(Card("https://nfc.example/special/9", emptyMap(), mifare = false))
        shows("This card could not be verified as genuine")
        assertTrue(driver.backend.requests(checkPath).isEmpty())
    }

    @Test
    fun aCardTakenAwayWhileReadIsReported() {
        openCardPage()
        // With lost set, every transceive reports the tag lost. The page shows a read-failure
        // toast and checks nothing.
        hold(Card("https://nfc.example/c?abc=K42", mapOf(1 to marker), lost = true))
        driver.until { ShadowToast.getTextOfLatestToast() == "The card could not be read. Hold it still and try again." }
        assertTrue(driver.backend.requests(checkPath).isEmpty())
    }

    /**
     * A card as the NFC service presents it: an NDEF link, and for a MIFARE Classic 1K card the sectors
     * (hex of their first block) that open with the factory key A; other sectors refuse every key.
     */
    private class Card(val uri: String?, val sectors: Map<Int, String>, val mifare: Boolean = true, val lost: Boolean = false) {
        /**
         * The sector the last successful authenticate opened, or -1 before any. A failed
         * authenticate leaves it as it was.
         */
        private var opened = -1

        fun tag(): Tag {
            val nfcA = Bundle().apply {
                // NfcA's extras carry sak and atqa. A MIFARE card lists a second technology with
                // an empty extras bundle.
                putShort("sak", if (mifare) 0x08 else 0x00)
                putByteArray("atqa", byteArrayOf(0x04, 0x00))
            }
            val techs = if (mifare) intArrayOf(1, 8) else intArrayOf(1)
            val extras = if (mifare) arrayOf(nfcA, Bundle()) else arrayOf(nfcA)
            // In transceive, args[0] is the tag handle and args[1] the command bytes. Every other
            // call returns 0, true or null by return type, so calls such as connect get a 0
            // status.
            val service = Proxy.newProxyInstance(INfcTag::class.java.classLoader, arrayOf(INfcTag::class.java)) { _, m, args ->
                when (m.name) {
                    "transceive" -> transceive(args[1] as ByteArray)
                    else -> when (m.returnType) {
                        Int::class.javaPrimitiveType -> 0
                        Boolean::class.javaPrimitiveType -> true
                        else -> null
                    }
                }
            } as INfcTag
            // Robolectric's BasicTagTechnology.connect() only flags itself connected, so the tag records the
            // connected technology here, as the NFC service would on connect.
            return Tag(byteArrayOf(1, 2, 3, 4), techs, extras, 1, 1L, service).apply { if (mifare) setConnectedTechnology(8) }
        }

        /**
         * Byte 0 is the MIFARE Classic opcode and byte 1 the block number. 0x60, authenticate with
         * key A, succeeds when the block's sector is in the map and bytes 6 to 11, after the block
         * and the four UID bytes, equal the default key. 0x30, read, needs the block to lie in the
         * opened sector. For example, authenticating block 4 opens sector 1. Reading block 4 then
         * returns its hex bytes, block 5 returns zeros and block 8 fails.
         */
        private fun transceive(cmd: ByteArray): TransceiveResult {
            if (lost) return TransceiveResult(TransceiveResult.RESULT_TAGLOST, null)
            val block = cmd[1].toInt() and 0xFF
            return when (cmd[0].toInt() and 0xFF) {
                0x60 -> if (block / 4 in sectors && cmd.copyOfRange(6, 12).contentEquals(MifareClassic.KEY_DEFAULT)) {
                    opened = block / 4
                    TransceiveResult(TransceiveResult.RESULT_SUCCESS, ByteArray(0))
                } else TransceiveResult(TransceiveResult.RESULT_FAILURE, null)
                // A read returns 16 bytes: for a sector's first block, each pair of hex digits
                // becomes one byte, and 32 digits fill it. Any other block stays zero.
                0x30 -> if (block / 4 != opened) TransceiveResult(TransceiveResult.RESULT_FAILURE, null)
                else TransceiveResult(TransceiveResult.RESULT_SUCCESS, ByteArray(16).also { data ->
                    if (block % 4 == 0) sectors.getValue(opened).chunked(2).forEachIndexed { i, b -> data[i] = b.toInt(16).toByte() }
                })
                else -> TransceiveResult(TransceiveResult.RESULT_FAILURE, null)
            }
        }
    }
}
