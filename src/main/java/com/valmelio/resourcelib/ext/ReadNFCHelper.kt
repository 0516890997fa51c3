package com.valmelio.resourcelib.ext

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.MifareClassic
import android.nfc.tech.Ndef
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.entity.NFCCardInfo
import kotlin.concurrent.thread

/**
 * Reads the NFC cards held to the phone while one page has it: that page calls [initNFC], registers
 * its listeners, turns foreground dispatch on in onResume and off in onPause, and hands each new
 * intent to [processNFCIntent]. The card is read off the main thread; listeners run on the main thread.
 */
class ReadNFCHelper private constructor() {

    companion object {
        val mInstance: ReadNFCHelper by lazy { ReadNFCHelper() }

        /** Keys tried on each sector: the factory key, the MIFARE application directory key, the NFC Forum key. */
        private val SECTOR_KEYS = arrayOf(
            MifareClassic.KEY_DEFAULT,
            MifareClassic.KEY_MIFARE_APPLICATION_DIRECTORY,
            MifareClassic.KEY_NFC_FORUM
        )
        private val NFC_ACTIONS = setOf(
            NfcAdapter.ACTION_NDEF_DISCOVERED, NfcAdapter.ACTION_TECH_DISCOVERED, NfcAdapter.ACTION_TAG_DISCOVERED
        )
    }

    /** The page that tags are dispatched to. */
    var context: Activity? = null
        private set

    private var nfcAdapter: NfcAdapter? = null
    private var pendingIntent: PendingIntent? = null
    private var allTags = true
    private var onReadError: ((String) -> Unit)? = null
    private var onReadSuccess: ((NFCCardInfo) -> Unit)? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Lets go of the bound page and its listeners once that page is destroyed. */
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityDestroyed(activity: Activity) {
            if (activity !== context) return
            activity.application.unregisterActivityLifecycleCallbacks(this)
            context = null
            onReadError = null
            onReadSuccess = null
        }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    /**
     * Binds the helper to [activity]. With [allTags] every tag is dispatched to it (so unsupported
     * cards can be reported); otherwise only tags whose NDEF message is a web link.
     */
    fun initNFC(activity: Activity, allTags: Boolean = true) {
        context?.application?.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        context = activity
        activity.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        this.allTags = allTags
        nfcAdapter = NfcAdapter.getDefaultAdapter(activity)
        val intent = Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Mutable: the NFC service fills the tag into this intent.
        pendingIntent = PendingIntent.getActivity(
            activity, 0, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun registerOnReadErrorListener(listener: (String) -> Unit) {
        onReadError = listener
    }

    fun registerOnReadSuccessListener(listener: (NFCCardInfo) -> Unit) {
        onReadSuccess = listener
    }

    /** Does nothing without an NFC adapter or with NFC switched off. */
    fun enableForegroundDispatch() {
        val activity = context ?: return
        val adapter = nfcAdapter ?: return
        if (!adapter.isEnabled) return
        val filters = if (allTags) null else arrayOf(IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED).apply {
            addDataScheme("https")
            addDataScheme("http")
        })
        adapter.enableForegroundDispatch(activity, pendingIntent, filters, null)
    }

    fun disableForegroundDispatch() {
        val activity = context ?: return
        if (nfcAdapter?.isEnabled == true) nfcAdapter?.disableForegroundDispatch(activity)
    }

    /**
     * Reads the card of an NFC intent and reports it to the success listener, or a read failure to
     * the error listener. Intents that are not NFC dispatches are ignored.
     */
    @Suppress("DEPRECATION")
    fun processNFCIntent(intent: Intent) {
        if (intent.action !in NFC_ACTIONS) return
        val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
        if (tag == null) {
            onReadError?.invoke(context?.getString(R.string.nfc_not_found_anyone) ?: "")
            return
        }
        val messages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)?.filterIsInstance<NdefMessage>()
        thread(name = "nfc-read") {
            val result = runCatching { readCard(tag, messages?.firstOrNull()) }
            mainHandler.post {
                result.onSuccess { onReadSuccess?.invoke(it) }
                    .onFailure { onReadError?.invoke(context?.getString(R.string.nfc_read_error) ?: "") }
            }
        }
    }

    private fun readCard(tag: Tag, message: NdefMessage?): NFCCardInfo {
        val ndef = message ?: Ndef.get(tag)?.cachedNdefMessage
        val uri = ndef?.records?.firstNotNullOfOrNull { it.toUri() }?.toString() ?: ""
        return NFCCardInfo(uri, readSectors(tag))
    }

    /** Hex content of every sector that one of [SECTOR_KEYS] opens; empty for a card that is no MIFARE Classic. */
    private fun readSectors(tag: Tag): List<String> {
        val mifare = MifareClassic.get(tag) ?: return emptyList()
        return mifare.use { card ->
            card.connect()
            (0 until card.sectorCount).mapNotNull { sector ->
                if (SECTOR_KEYS.none { card.authenticateSectorWithKeyA(sector, it) }) return@mapNotNull null
                val first = card.sectorToBlock(sector)
                (first until first + card.getBlockCountInSector(sector)).joinToString("") { block ->
                    card.readBlock(block).joinToString("") { "%02X".format(it) }
                }
            }
        }
    }
}
