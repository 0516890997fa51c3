/*
 * Passes each item click from bigPassAdapter, with its position and sub-position, to the
 * fragment's onItemClickListener.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass

//任票页-点击监听
fun HomeTabPassFragment.bindBigPassItemClickListener(bigPassAdapter: HomeTabPassAdapter) {
    bigPassAdapter.registerOnItemClickListener { position: Int, subPosition: Int ->
        onItemClickListener(position, subPosition)
    }
}
