package com.syrovio.amber

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.view.TextureView
import android.view.ViewTreeObserver
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowTextureView
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * A TextureView gets its surface as on a device. A device makes the view's SurfaceTexture when it first draws the view
 * (a hardware layer) and hands it to the view's listener; Robolectric draws no hardware layers ("TextureView is not
 * supported"), so the view never had one and the post's video player, which wraps it in a Surface, failed. Here the first
 * frame in which the attached view is shown with a size makes the SurfaceTexture and tells the listener; taking the view
 * off the window releases it, as TextureView itself does; drawn in software, the view shows its surface's picture,
 * black until a first frame (Robolectric's own drawing of it leaves the player white). Named in robolectric.properties,
 * so the start command (StartProgram) runs with it as the tests do.
 */
@Implements(TextureView::class)
class ShadowTextureViewSurface : ShadowTextureView() {
    @RealObject
    private lateinit var texture: TextureView

    private val firstFrame = ViewTreeObserver.OnPreDrawListener {
        if (texture.surfaceTexture == null && texture.isShown && texture.width > 0 && texture.height > 0) {
            val surface = SurfaceTexture(false).apply { setDefaultBufferSize(texture.width, texture.height) }
            texture.setSurfaceTexture(surface)
            texture.surfaceTextureListener?.onSurfaceTextureAvailable(surface, texture.width, texture.height)
        }
        true
    }

    @Implementation
    protected fun onAttachedToWindow() {
        reflector(TextureViewReflector::class.java, texture).onAttachedToWindow()
        texture.viewTreeObserver.addOnPreDrawListener(firstFrame)
    }

    @Implementation
    protected fun onDetachedFromWindowInternal() {
        texture.viewTreeObserver.removeOnPreDrawListener(firstFrame)
        reflector(TextureViewReflector::class.java, texture).onDetachedFromWindowInternal()
    }

    @Implementation
    override fun draw(canvas: Canvas) {
        if (texture.surfaceTexture != null) canvas.drawColor(Color.BLACK)
    }

    @ForType(TextureView::class)
    private interface TextureViewReflector {
        @Direct
        fun onAttachedToWindow()

        @Direct
        fun onDetachedFromWindowInternal()
    }
}
