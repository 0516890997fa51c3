/*
 * Wraps onItemBtnPrizeClickListener as a one-Int function that forwards the item position.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.list

private class OnItemBtnPrizeClick(val receiver: PassListModeFragment) : Function1<Int, Unit> {
    override fun invoke(pos: Int) {
        receiver.onItemBtnPrizeClickListener(pos)
    }
}
