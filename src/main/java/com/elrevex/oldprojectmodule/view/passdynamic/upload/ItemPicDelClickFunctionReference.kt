/*
 * Binds the activity's itemPicDelClickListener to the given receiver as a Function1 that takes an
 * item position.
 */
package com.elrevex.oldprojectmodule.view.passdynamic.upload

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ItemPicDelClickFunctionReference(receiver: Any?) : FunctionReferenceImpl(1, receiver, UploadPassDynamicActivity::class.java,
"itemPicDelClickListener","itemPicDelClickListener(I)V", 0), Function1<Int, Any?> {
    /**
     * The receiver is cast on every call, so any other receiver type throws.
     */
    override fun invoke(pos: Int) {
        (this.receiver as UploadPassDynamicActivity).itemPicDelClickListener(pos)
    }
}
