/*
 * Sets the adapter's root-item callback, so a tap passes only the root position to the fragment's
 * onExpandRootItemClickListener.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass

import com.syrovio.amber.art_amber_app.view.tab.pass.small.HomeTabPassExpandAdapter

//点击小票子项，展开或收起详情
fun HomeTabPassFragment.bindExpandRootItemClickListener(smallPassAdapter: HomeTabPassExpandAdapter) {
    smallPassAdapter.onExpandRootItemClickListener = { rootPosition: Int ->
        onExpandRootItemClickListener(rootPosition)
    }
}
