/*
 * Wraps onBtnGiveAwayClickListener as a three-Int function, passing adapter, parent and child
 * positions through unchanged.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.list

private class OnBtnGiveAwayClick(val receiver: PassListModeFragment) :
    Function3<Int, Int, Int, Unit> {
    override fun invoke(adapterPost: Int, parentPos: Int, childPos: Int) {
        return receiver.onBtnGiveAwayClickListener(adapterPost, parentPos, childPos)
    }
}
