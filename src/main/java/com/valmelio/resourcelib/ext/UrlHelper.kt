/*
 * String extensions that add one query parameter to a resource URL and return the new string. Each
 * one picks the separator the same way. A URL already ending in '?' or '&' gets the parameter
 * appended bare. One that contains '?' elsewhere gets a leading '&'. Any other URL gets a leading
 * '?'. The resize variants leave strings not starting with "http" unchanged and turn null into "".
 * The other variants return "" for null or empty input. No state is shared between calls, though
 * the timestamp variant reads the current clock.
 */
package com.valmelio.resourcelib.ext

import android.text.TextUtils
import java.util.Date

fun String?.addUrlZipParams(): String {
    // Only remote http(s) urls get the resize style appended
    if (this?.startsWith("http") != true) {
        // Null becomes an empty string, and non-http strings such as local paths come back
        // untouched.
        return this ?: ""
    }
    if (TextUtils.isEmpty(this)) {
        return ""
    }
    // Returning early when the style is already present keeps repeated calls from adding it twice.
    if (this != null && this.contains("x-oss-process=style/h512")) {
        return this
    }
    if (this != null) {
        if (this.endsWith("?") || this.endsWith("&")) {
            return this + "x-oss-process=style/h512"
        } else if (this.contains("?")) {
            return this + "&x-oss-process=style/h512"
        }
    }
    return this + "?x-oss-process=style/h512"
}

/**
 *data分模糊特效
 */
fun String?.addUrlBlurParams(): String {
    // There is no http check here, so any non-empty string, local paths included, gets the blur
    // style.
    if (TextUtils.isEmpty(this)) {
        return ""
    }
    if (this != null && this.contains("x-oss-process=style/blur512")) {
        return this
    }
    if (this != null) {
        if (this.endsWith("?") || this.endsWith("&")) {
            return this + "x-oss-process=style/blur512"
        } else if (this.contains("?")) {
            return this + "&x-oss-process=style/blur512"
        }
    }
    return this + "?x-oss-process=style/blur512"
}

fun String?.addUrlZipParams256(): String {
    // Only remote http(s) urls get the resize style appended
    if (this?.startsWith("http") != true) {
        return this ?: ""
    }
    if (TextUtils.isEmpty(this)) {
        return ""
    }
    if (this != null && this.contains("x-oss-process=style/h256")) {
        return this
    }
    if (this != null) {
        if (this.endsWith("?") || this.endsWith("&")) {
            return this + "x-oss-process=style/h256"
        } else if (this.contains("?")) {
            return this + "&x-oss-process=style/h256"
        }
    }
    return this + "?x-oss-process=style/h256"
}

fun String.addUrlZipParams(name: String, value: String): String {
    if (!this.startsWith("http")) {
        return this
    }
    if (TextUtils.isEmpty(this)) {
        return ""
    }

    if (this.endsWith("?") || this.endsWith("&")) {
        return this + name + "=" + value
    } else if (this.contains("?")) {
        return this + "&" + name + "=" + value
    }
    return this + "?" + name + "=" + value
}

/**
 * There is no check for an existing h1200 style, so each call appends it again.
 */
fun String?.addUrlZipParamsFor1200(): String {
    // Only remote http(s) urls get the resize style appended
    if (this?.startsWith("http") != true) {
        return this ?: ""
    }
    if (TextUtils.isEmpty(this)) {
        return ""
    }
    if (this != null) {
        if (this.endsWith("?") || this.endsWith("&")) {
            return this + "x-oss-process=style/h1200"
        } else if (this.contains("?")) {
            return this + "&x-oss-process=style/h1200"
        }
    }
    return this + "?x-oss-process=style/h1200"
}

/**
 * 换区静态资源加时间戳
 */
fun String?.addUrlTimeParams(): String {
    // Date().time is the current epoch milliseconds, so each call produces a fresh value, for
    // example "a.json?time=<millis>".
    if (TextUtils.isEmpty(this)) {
        return ""
    }
    if (this != null) {
        if (this.endsWith("?") || this.endsWith("&")) {
            return this + "time=" + Date().time
        } else if (this.contains("?")) {
            return this + "&time=" + Date().time
        }
    }
    return this + "?time=${Date().time}"
}
/**
 * 帧动画（单个动画）
 */
fun String?.addUrlPlayerParams(): String{
    if (TextUtils.isEmpty(this)) {
        return ""
    }
    if (this != null) {
        if (this.endsWith("?") || this.endsWith("&")) {
            return this + "x-oss-process=style/playpng"
        } else if (this.contains("?")) {
            return this + "&x-oss-process=style/playpng"
        }
    }
    return this + "?x-oss-process=style/playpng"
}

/**
 * data分模糊特效
 */
fun String?.addUrlWParams(): String {
    // Appends an inline image/blur operation with r_50 and s_50 rather than a named style, and it
    // is applied to non-http strings too.
    if (TextUtils.isEmpty(this)) {
        return ""
    }
    if (this != null) {
        if (this.endsWith("?") || this.endsWith("&")) {
            return this + "x-oss-process=image/blur,r_50,s_50"
        } else if (this.contains("?")) {
            return this + "&x-oss-process=image/blur,r_50,s_50"
        }
    }
    return this+ "?x-oss-process=image/blur,r_50,s_50"
}
