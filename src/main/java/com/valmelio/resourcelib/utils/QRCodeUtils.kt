package com.valmelio.resourcelib.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * Encodes [content] as a square QR code of [size] pixels with ZXing, in the given colours, with
 * [logo] drawn over the centre (a fifth of the width; level H correction keeps it readable).
 * Returns null for empty content, a size below 1 or content that cannot be encoded.
 */
fun createQRCode(content: String, size: Int, foregroundColor: Int, backgroundColor: Int, logo: Bitmap?): Bitmap? {
    if (content.isEmpty() || size < 1) return null
    val hints = mapOf(
        EncodeHintType.CHARACTER_SET to "utf-8",
        EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
        EncodeHintType.MARGIN to 1
    )
    val matrix = try {
        QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
    } catch (e: WriterException) {
        return null
    }
    val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) foregroundColor else backgroundColor }
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    bitmap.setPixels(pixels, 0, size, 0, 0, size, size)
    if (logo != null && logo.width > 0 && logo.height > 0) {
        val logoSize = size / 5f
        val start = (size - logoSize) / 2f
        Canvas(bitmap).drawBitmap(logo, null, RectF(start, start, start + logoSize, start + logoSize), null)
    }
    return bitmap
}
