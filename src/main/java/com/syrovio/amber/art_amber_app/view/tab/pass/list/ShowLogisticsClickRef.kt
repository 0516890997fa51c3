/*
 * Bound function reference that sends a show-logistics button tap to the fragment's
 * onBtnShowLogisticsClickListener.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.list

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowLogisticsClickRef(fragment: Any?) : FunctionReferenceImpl(
    3,
    fragment,
    PassListModeFragment::class.java,
    "onBtnShowLogisticsClickListener",
    "onBtnShowLogisticsClickListener(III)V",
    0
), (Int, Int, Int) -> Any? {
    /**
     * Casts the bound receiver and forwards the adapter, group and child positions.
     */
    override fun invoke(adapterPost: Int, parentPos: Int, childPos: Int) {
        (this.receiver as PassListModeFragment).onBtnShowLogisticsClickListener(
            adapterPost,
            parentPos,
            childPos
        )
    }
}
