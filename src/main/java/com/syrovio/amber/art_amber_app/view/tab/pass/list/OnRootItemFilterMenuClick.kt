/*
 * Wraps onRootItemFilterMenuClickListener as a function of root position and menu index,
 * forwarding both.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.list

private class OnRootItemFilterMenuClick(val receiver: PassListModeFragment) :
    Function2<Int, Int, Unit> {
    override fun invoke(pos: Int, menuPos: Int) {
        receiver.onRootItemFilterMenuClickListener(pos, menuPos)
    }
}
