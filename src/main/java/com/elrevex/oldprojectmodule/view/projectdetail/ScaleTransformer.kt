/*
 * Shrinks ViewPager pages as they move off centre: a page scales linearly from full size when
 * centred down to MIN_SCALE one page away, and stays at MIN_SCALE beyond that.
 */
package com.elrevex.oldprojectmodule.view.projectdetail

import android.view.View

import androidx.viewpager.widget.ViewPager

import kotlin.math.abs

class ScaleTransformer : ViewPager.PageTransformer {

    companion object {
        private const val MAX_SCALE = 1f
        private const val MIN_SCALE = 0.8f
    }

    override fun transformPage(view: View, position: Float) {
        if (abs(position) < 1) {
            // At position 0.5 this gives 0.8 + 0.5 * 0.2 = 0.9.
            val scaleFactor = MIN_SCALE + (1 - abs(position)) * (MAX_SCALE - MIN_SCALE)
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
        } else {
            view.scaleX = MIN_SCALE
            view.scaleY = MIN_SCALE
        }
    }
}
