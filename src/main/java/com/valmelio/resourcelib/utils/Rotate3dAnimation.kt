package com.valmelio.resourcelib.utils

import android.content.Context
import android.graphics.Camera
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Turns a view about the vertical axis through ([centerX], [centerY]) from [fromDegrees] to
 * [toDegrees]; [depthZ] pushes it away from the viewer (towards 0 when [reverse], else away).
 */
class Rotate3dAnimation(
    private val context: Context,
    private val fromDegrees: Float,
    private val toDegrees: Float,
    private val centerX: Float,
    private val centerY: Float,
    private val depthZ: Float,
    private val reverse: Boolean
) : Animation() {
    private var camera: Camera? = null
    private val density = context.resources.displayMetrics.density

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        camera = Camera()
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val camera = camera ?: return
        val degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime
        val matrix = t.matrix
        camera.save()
        camera.translate(0f, 0f, if (reverse) depthZ * interpolatedTime else depthZ * (1f - interpolatedTime))
        camera.rotateY(degrees)
        camera.getMatrix(matrix)
        camera.restore()
        // Keeps the perspective the same on dense screens.
        val values = FloatArray(9)
        matrix.getValues(values)
        values[6] = values[6] / density
        values[7] = values[7] / density
        matrix.setValues(values)
        matrix.preTranslate(-centerX, -centerY)
        matrix.postTranslate(centerX, centerY)
    }
}
