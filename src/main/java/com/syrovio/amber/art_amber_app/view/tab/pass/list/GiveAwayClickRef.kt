/*
 * Bound function reference that sends a give-away button tap on a child row to the fragment's
 * onBtnGiveAwayClickListener.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.list

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 3, the fragment as bound receiver, then the target's name and (III)V JVM signature.
 */
internal class GiveAwayClickRef(fragment: Any?) : FunctionReferenceImpl(
    3,
    fragment,
    PassListModeFragment::class.java,
    "onBtnGiveAwayClickListener",
    "onBtnGiveAwayClickListener(III)V",
    0
), (Int, Int, Int) -> Any? {
    /**
     * The three positions are passed through in their original order.
     */
    override fun invoke(adapterPost: Int, parentPos: Int, childPos: Int) {
        (this.receiver as PassListModeFragment).onBtnGiveAwayClickListener(
            adapterPost,
            parentPos,
            childPos
        )
    }
}
