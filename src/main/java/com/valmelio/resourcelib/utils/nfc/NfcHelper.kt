/*
 * Turns an NFC discovery intent into a Uri by decoding the first record of the first NDEF message.
 * readNfcTag checks the intent and returns Uri.EMPTY on any failure. nfcParse picks a decoder from
 * the record's TNF: parseWellKnown rebuilds the URI from a prefix code and the remaining bytes,
 * and parseAbsolute reads the whole payload as UTF-8 text.
 */
package com.valmelio.resourcelib.utils.nfc

import android.content.Intent
import android.net.Uri
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.util.Log
import java.nio.charset.Charset
import java.util.Arrays

fun readNfcTag(intent: Intent?): Uri {
    if (intent == null) return Uri.EMPTY
    if (NfcAdapter.ACTION_TECH_DISCOVERED == intent.action) {
        val rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)
        var msg: NdefMessage? = null
        if (rawMsgs != null) {
            if (rawMsgs.isEmpty()) {
                return Uri.EMPTY
            }
            // Only the first message is read; any further messages are ignored.
            msg = rawMsgs[0] as NdefMessage
        }
        try {
            val ndefRecord = msg?.records?.get(0)
            // If the extra was absent, msg stays null and the !! throws. The catch below turns
            // that into Uri.EMPTY, as it does for the unknown-TNF exception from nfcParse.
            val uri: Uri = nfcParse(ndefRecord!!)
            Log.i("JAVA", "uri:$uri")
            return uri
        } catch (e: Exception) {
        }
        return Uri.EMPTY
    }
    return Uri.EMPTY
}

private fun nfcParse(record: NdefRecord): Uri {
    val tnf: Short = record.tnf
    if (tnf == NdefRecord.TNF_WELL_KNOWN) {
        return parseWellKnown(record)
    } else if (tnf == NdefRecord.TNF_ABSOLUTE_URI) {
        return parseAbsolute(record)
    }
    throw IllegalArgumentException("Unknown TNF $tnf")
}

private fun parseWellKnown(ndefRecord: NdefRecord): Uri {
    if (!Arrays.equals(ndefRecord.type, NdefRecord.RTD_URI)) return Uri.parse("")
    val payload: ByteArray = ndefRecord.payload
    // Byte 0 is a prefix code, and a code missing from the map adds no prefix.
    val prefix: String = UriPrefix.URI_PREFIX_MAP.get(payload[0]) ?: ""
    val prefixBytes = prefix.toByteArray(Charset.forName("UTF-8"))
    // The prefix bytes come first, then the payload after its code byte, so a 7-byte prefix and a
    // 5-byte payload give 11 bytes.
    val fullUri = ByteArray(prefixBytes.size + payload.size - 1)
    System.arraycopy(prefixBytes, 0, fullUri, 0, prefixBytes.size)
    System.arraycopy(payload, 1, fullUri, prefixBytes.size, payload.size - 1)
    return Uri.parse(String(fullUri, Charset.forName("UTF-8")))
}

private fun parseAbsolute(ndefRecord: NdefRecord): Uri {
    val payload = ndefRecord.payload
    return Uri.parse(String(payload, Charset.forName("UTF-8")))
}
