/*
 * Sets the adapter's child-item callback, so a tap sends its root and child positions to the
 * fragment's onExpandChildItemClickListener.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass

import com.syrovio.amber.art_amber_app.view.tab.pass.small.HomeTabPassExpandAdapter

//子项点击
fun HomeTabPassFragment.bindExpandChildItemClickListener(smallPassAdapter: HomeTabPassExpandAdapter) {
    smallPassAdapter.onExpandChildItemClickListener = { rootPosition: Int, childPosition: Int ->
        onExpandChildItemClickListener(rootPosition, childPosition)
    }
}
