/*
 * Turns a receiver into an (Int) -> Any? callback that passes an item position to the card detail
 * screen's play-button handler. The superclass arguments record arity 1, the owning class, the
 * method name and its signature.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.carddetail

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to CardDetailActivity.onItemBtnPlayClickListener. The receiver must be a
 * CardDetailActivity, or invoke throws ClassCastException.
 */
@Suppress("NOTHING_TO_INLINE", "FUNCTION_TYPE_PARAMETER_NAME_MISMATCH", "EXTENSION_FUNCTION_TYPE_PARAMETER_NAME_MISMATCH", "FUNCTION_WITH_SUSPENSION_MODIFIER_USED_WITH_MULTIPLE_ARGUMENTS", "EXTENSION_HAS_SINGLE_ARGUMENT_USED_AS_FUNCTION_TYPE", "PACKAGE_RESOLVES_TO_CLASS")
internal class ItemBtnPlayClickRef(receiver: Any?) : FunctionReferenceImpl(1, receiver, CardDetailActivity::class.java, "onItemBtnPlayClickListener", "onItemBtnPlayClickListener(I)V", 0), Function1<Int, Any?> {
    /**
     * The Unit result still satisfies the declared Any? return, and the position is forwarded
     * unchanged.
     */
    override operator fun invoke(pos: Int): Unit {
(this.receiver as CardDetailActivity).onItemBtnPlayClickListener(pos)
    }
}
