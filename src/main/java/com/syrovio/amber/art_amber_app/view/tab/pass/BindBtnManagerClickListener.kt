/*
 * Sets the adapter's manager-button callback, so a tap sends its root and child positions to the
 * fragment's onBtnManagerClickListener.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass

import com.syrovio.amber.art_amber_app.view.tab.pass.small.HomeTabPassExpandAdapter

//小票详情中的管理按钮点击
fun HomeTabPassFragment.bindBtnManagerClickListener(smallPassAdapter: HomeTabPassExpandAdapter) {
    smallPassAdapter.onBtnManagerClickListener = { rootPosition: Int, childPosition: Int ->
        onBtnManagerClickListener(rootPosition, childPosition)
    }
}
