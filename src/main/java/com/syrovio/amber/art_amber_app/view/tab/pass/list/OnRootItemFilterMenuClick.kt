package com.syrovio.amber.art_amber_app.view.tab.pass.list

/**
 * Passes both click arguments unchanged to the fragment's handler.
 */
private class OnRootItemFilterMenuClick(val receiver: PassListModeFragment) :
    Function2<Int, Int, Unit> {
    override fun invoke(p1: Int, p2: Int) {
        receiver.onRootItemFilterMenuClickListener(p1, p2)
    }
}
