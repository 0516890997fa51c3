/*
 * Sets the adapter's image-and-name callback, so a tap passes only the root position to
 * onItemImgAndNameClickListener.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass

import com.syrovio.amber.art_amber_app.view.tab.pass.small.HomeTabPassExpandAdapter

//图片和名称点击
fun HomeTabPassFragment.bindItemImgAndNameClickListener(smallPassAdapter: HomeTabPassExpandAdapter) {
    smallPassAdapter.onItemImgAndNameClickListener = { rootPosition ->
        onItemImgAndNameClickListener(rootPosition)
    }
}
