/*
 * Tilts, shrinks and fades ViewPager2 pages by their distance from the centre. Rotation is 18 -
 * 18·|position|, scale is 1 - 0.17·|position| (0.83 at ±1), and the count and rarity labels reach
 * alpha 0 at ±1.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.subcard

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.syrovio.amber.R
import kotlin.math.abs

class RotationPageTransformer:ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val pow = 1F - (0.17f * abs(position)) //0.17 是缩放率
        //旋转角随 position 变化
        if (position > 0) {
            page.rotation = 18 - 18 * position
        } else {
            page.rotation = 18 + 18 * position
        }
        page.scaleX = pow
        page.scaleY = pow

        page.findViewById<View>(R.id.tv_sub_card_count)?.alpha = 1 - abs(position)
        page.findViewById<View>(R.id.item_ssr_text)?.alpha = 1 - abs(position)

    }
}
