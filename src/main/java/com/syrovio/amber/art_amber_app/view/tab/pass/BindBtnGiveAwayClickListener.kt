/*
 * Sets the adapter's give-away callback, so a tap sends its root and child positions to the
 * fragment's onBtnGiveAwayClickListener.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass

import com.syrovio.amber.art_amber_app.view.tab.pass.small.HomeTabPassExpandAdapter

//赠送按钮点击
fun HomeTabPassFragment.bindBtnGiveAwayClickListener(smallPassAdapter: HomeTabPassExpandAdapter) {
    smallPassAdapter.onBtnGiveAwayClickListener = { rootPosition, childPosition ->
        onBtnGiveAwayClickListener(rootPosition, childPosition)
    }
}
