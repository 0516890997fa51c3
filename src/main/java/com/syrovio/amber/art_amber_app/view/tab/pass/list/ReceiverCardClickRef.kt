package com.syrovio.amber.art_amber_app.view.tab.pass.list

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ReceiverCardClickRef(fragment: Any?) : FunctionReferenceImpl(
    3,
    fragment,
    PassListModeFragment::class.java,
    "onBtnReceiverCardClickListener",
    "onBtnReceiverCardClickListener(III)V",
    0
), (Int, Int, Int) -> Any? {
    /**
     * Passes the three ints in order; a receiver that is not a PassListModeFragment throws here.
     */
    override fun invoke(p1: Int, p2: Int, p3: Int) {
        (this.receiver as PassListModeFragment).onBtnReceiverCardClickListener(
            p1,
            p2,
            p3
        )
    }
}
