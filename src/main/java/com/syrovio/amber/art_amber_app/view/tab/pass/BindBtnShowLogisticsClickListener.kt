/*
 * Sets the adapter's logistics callback, so a tap sends its root and child positions to the
 * fragment's onBtnShowLogisticsClickListener.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass

import com.syrovio.amber.art_amber_app.view.tab.pass.small.HomeTabPassExpandAdapter

//点击物流入口，进入到物流界面
fun HomeTabPassFragment.bindBtnShowLogisticsClickListener(smallPassAdapter: HomeTabPassExpandAdapter) {
    smallPassAdapter.onBtnShowLogisticsClickListener = { rootPosition, childPosition ->
        onBtnShowLogisticsClickListener(rootPosition, childPosition)
    }
}
