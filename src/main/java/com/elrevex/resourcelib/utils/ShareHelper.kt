package com.elrevex.resourcelib.utils

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore

/**
 * Shares to Weibo. The Weibo SDK is not part of this build, so the content goes through the
 * system share sheet, aimed at the Weibo app: text with its link, and the picture when one is
 * given (stored in the gallery first, so that another app may read it).
 */
object ShareHelper {
    private const val WEIBO_PACKAGE = "com.sina.weibo"

    @JvmStatic
    fun shareToWeibo(activity: Activity, title: String, desc: String, link: String, thumb: ByteArray?) {
        send(activity, listOf(title, desc, link).filter { it.isNotEmpty() }.joinToString(" "), thumb)
    }

    @JvmStatic
    fun shareImage(activity: Activity, title: String, desc: String, link: String, image: ByteArray?) {
        send(activity, listOf(title, desc, link).filter { it.isNotEmpty() }.joinToString(" "), image)
    }

    private fun send(activity: Activity, text: String, image: ByteArray?) {
        val bitmap = image?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val imageUri = bitmap?.let {
            MediaStore.Images.Media.insertImage(activity.contentResolver, it, "share", text)
        }?.let { Uri.parse(it) }
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, text)
            if (imageUri != null) {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, imageUri)
            } else {
                type = "text/plain"
            }
        }
        val weibo = Intent(intent).setPackage(WEIBO_PACKAGE)
        activity.startActivity(if (weibo.resolveActivity(activity.packageManager) != null) weibo else Intent.createChooser(intent, null))
    }
}
