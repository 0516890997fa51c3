/*
 * Sets the adapter's sell callback, which forwards root and child positions to
 * onBtnSellClickListener, the method animateSellCard also calls.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass

import com.syrovio.amber.art_amber_app.view.tab.pass.small.HomeTabPassExpandAdapter

//出售按钮点击
fun HomeTabPassFragment.bindBtnSellClickListener(smallPassAdapter: HomeTabPassExpandAdapter) {
    smallPassAdapter.onBtnSellClickListener = { rootPosition, childPosition ->
        onBtnSellClickListener(rootPosition, childPosition)
    }
}
