/*
 * Draws a BarItemView twice on one software canvas, first unbound and then after bindItem gives it
 * a StaticsList; the test passes if neither draw throws. The view is measured exactly and laid out
 * at 200×600, the bitmap's size, so it draws with a real size. NATIVE graphics and the fixed zh-CN
 * 400×800dp configuration make the drawing and text measuring real.
 */
package com.elrevex.resourcelib.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.elrevex.resourcelib.entity.StaticsList
import com.syrovio.amber.AppDriver
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The sales chart's column, drawn as a list draws it: before its sale comes and then with it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BarItemViewTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun aColumnDrawsBeforeItsSaleIsBound() {
        val column = BarItemView(driver.app, null)
        column.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        column.layout(0, 0, 200, 600)
        val canvas = Canvas(Bitmap.createBitmap(200, 600, Bitmap.Config.ARGB_8888))
        column.draw(canvas)
        // The second draw reuses the same canvas and paints over the first.
        column.bindItem(StaticsList("a1", 1200, 12, "1", "2024-05-01 10:30:00", 1, 0.5f))
        column.draw(canvas)
    }
}
