package com.valmelio.resourcelib.utils

import android.util.Base64

/**
 * Decodes Base64 text that came through a URL: URL-safe letters ('-', '_'), '+' turned into a
 * space, and dropped '=' padding are all accepted. Gives the UTF-8 text.
 */
fun decodeBase64WithSpecialChars(encoded: String): String {
    var text = encoded.trim().replace(' ', '+').replace('-', '+').replace('_', '/')
    while (text.length % 4 != 0) text += "="
    return String(Base64.decode(text, Base64.DEFAULT), Charsets.UTF_8)
}
