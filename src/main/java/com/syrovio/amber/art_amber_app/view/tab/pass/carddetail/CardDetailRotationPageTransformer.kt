/*
 * Page transformer that shrinks each card in proportion to its distance from the centred page. It
 * also fades the rarity label that CardDetailAdapter places on the page.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.carddetail

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.syrovio.amber.R

class CardDetailRotationPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        //滚动衰减比率：每偏移一页卡片缩小的比例
        val offset = 0.17F
        // Example: position 0 gives scale 1, ±1 gives 0.83, and ±2 gives 0.66.
        page.scaleY = 1 - (Math.abs(position) * offset)
        page.scaleX = 1 - (Math.abs(position) * offset)
        // Pages without this view are skipped. The label is fully opaque at the centre and reaches
        // alpha 0 one page away.
        page.findViewById<View>(R.id.item_ssr_text)?.alpha=1F-Math.abs(position)

    }

}
