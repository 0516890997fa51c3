package com.valmelio.resourcelib.utils.nfc

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.nfc.FormatException
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.nfc.tech.NdefFormatable
import java.io.IOException

/**
 * NFC writing for one page: while foreground dispatch is on, tags held to the phone come to the
 * page as new intents; [writeNFCToTag] writes a text (a link when it looks like one) to that tag.
 */
class NfcUtils(private val activity: Activity) {
    private val adapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(activity)

    fun enableForegroundDispatch() {
        val nfc = adapter ?: return
        val intent = Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val pending = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_MUTABLE)
        nfc.enableForegroundDispatch(activity, pending, null, null)
    }

    fun disableForegroundDispatch() {
        adapter?.disableForegroundDispatch(activity)
    }

    @Throws(IOException::class, FormatException::class)
    fun writeNFCToTag(content: String, intent: Intent?) {
        @Suppress("DEPRECATION")
        val tag: Tag = intent?.getParcelableExtra(NfcAdapter.EXTRA_TAG) ?: throw IOException("No NFC tag")
        val record = if (Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://.+").matches(content)) NdefRecord.createUri(content)
        else NdefRecord.createTextRecord("zh", content)
        val message = NdefMessage(arrayOf(record))
        val ndef = Ndef.get(tag)
        if (ndef != null) {
            ndef.connect()
            try {
                if (!ndef.isWritable) throw IOException("Tag is read-only")
                if (ndef.maxSize < message.byteArrayLength) throw IOException("Tag too small")
                ndef.writeNdefMessage(message)
            } finally {
                ndef.close()
            }
            return
        }
        val formatable = NdefFormatable.get(tag) ?: throw IOException("Tag does not support NDEF")
        formatable.connect()
        try {
            formatable.format(message)
        } finally {
            formatable.close()
        }
    }
}
