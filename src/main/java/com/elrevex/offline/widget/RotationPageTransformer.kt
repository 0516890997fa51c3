/*
 * Tilts and shrinks ViewPager2 pages by their offset from the settled page, and fades the rarity
 * label as pages move away.
 */
package com.elrevex.offline.widget

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.elrevex.offline.R

class RotationPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val fraction = Math.abs(position)
        // Rotation depends on which side of the current page this page lies
        if (position > 0) {
            // At position 0.5 or -0.5 the rotation is 9 degrees.
            page.rotation = 18 - 18 * position
        } else {
            page.rotation = 18 + 18 * position
        }
        // At offset 1 both scales are 0.83.
        page.scaleX = 1 - fraction * 0.17f
        page.scaleY = 1 - fraction * 0.17f
        page.findViewById<View>(R.id.item_ssr_text)?.alpha = 1 - Math.abs(position)
    }
}
