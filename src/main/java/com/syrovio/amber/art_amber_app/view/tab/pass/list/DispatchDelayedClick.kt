/*
 * After a 200 ms pause, replays a stored click if clickInfo is set: a true first flag calls the
 * sell handler, otherwise the manager handler. In both cases adapter position is 0 and second and
 * third are the parent and child positions, converted to Int.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.list

import kotlinx.coroutines.delay

suspend fun PassListModeFragment.dispatchDelayedClick() {
    delay(200)
    clickInfo?.apply {
        if (first) {
            onBtnSellClickListener(0, second.toInt(), third.toInt())
        } else {
            onBtnManagerClickListener(0, second.toInt(), third.toInt())
        }
    }
}
