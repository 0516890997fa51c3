/*
 * Wraps onRootItemClickListener as a function of position and open flag, forwarding both
 * unchanged.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.list

private class OnRootItemClick(val receiver: PassListModeFragment) : Function2<Int, Boolean, Unit> {
    override fun invoke(pos: Int, open: Boolean) {
        receiver.onRootItemClickListener(pos, open)
    }
}
