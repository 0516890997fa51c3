package com.syrovio.amber.art_amber_app.view.tab.pass.list

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference that sends a receive-card button tap to the fragment's
 * onBtnReceiverCardClickListener.
 */
internal class ReceiverCardClickRef(fragment: Any?) : FunctionReferenceImpl(
    3,
    fragment,
    PassListModeFragment::class.java,
    "onBtnReceiverCardClickListener",
    "onBtnReceiverCardClickListener(III)V",
    0
), (Int, Int, Int) -> Any? {
    /**
     * Positions arrive as adapter, group and child, and are forwarded as they are.
     */
    override fun invoke(adapterPost: Int, parentPos: Int, childPos: Int) {
        (this.receiver as PassListModeFragment).onBtnReceiverCardClickListener(
            adapterPost,
            parentPos,
            childPos
        )
    }
}
