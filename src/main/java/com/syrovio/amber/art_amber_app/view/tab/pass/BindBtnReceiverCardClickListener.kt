/*
 * Sets the adapter's receive-card callback, so a tap sends its root and child positions to the
 * fragment's onBtnReceiverCardClickListener.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass

import com.syrovio.amber.art_amber_app.view.tab.pass.small.HomeTabPassExpandAdapter

//收卡按钮点击
fun HomeTabPassFragment.bindBtnReceiverCardClickListener(smallPassAdapter: HomeTabPassExpandAdapter) {
    smallPassAdapter.onBtnReceiverCardClickListener = { rootPosition, childPosition ->
        onBtnReceiverCardClickListener(rootPosition, childPosition)
    }
}
