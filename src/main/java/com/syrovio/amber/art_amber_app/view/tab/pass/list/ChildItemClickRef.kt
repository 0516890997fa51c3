/*
 * Bound three-argument function reference that forwards a child row tap to the fragment's
 * onChildItemClickListener, passing the adapter, group and child positions unchanged.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.list

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 子项点击事件回调
 */
internal class ChildItemClickRef(fragment: Any?) : FunctionReferenceImpl(
    3,
    fragment,
    PassListModeFragment::class.java,
    "onChildItemClickListener",
    "onChildItemClickListener(III)V",
    0
), (Int, Int, Int) -> Any? {
    /**
     * The receiver is cast on each call, so any receiver other than a PassListModeFragment throws
     * ClassCastException.
     */
    override fun invoke(adapterPost: Int, parentPos: Int, childPos: Int) {
        (this.receiver as PassListModeFragment).onChildItemClickListener(
            adapterPost,
            parentPos,
            childPos
        )
    }
}
