/*
 * Sets the adapter's prize-button callback, so a tap passes only the root position to the
 * fragment's onItemBtnPrizeClickListener.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass

import com.syrovio.amber.art_amber_app.view.tab.pass.small.HomeTabPassExpandAdapter

//奖品按钮点击
fun HomeTabPassFragment.bindItemBtnPrizeClickListener(smallPassAdapter: HomeTabPassExpandAdapter) {
    smallPassAdapter.onItemBtnPrizeClickListener = { rootPosition: Int ->
        onItemBtnPrizeClickListener(rootPosition)
    }
}
