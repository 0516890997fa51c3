/*
 * Binds the activity's itemPicChangeStatusClickListener to the given receiver as a Function1 that
 * takes an item position.
 */
package com.elrevex.oldprojectmodule.view.passdynamic.upload

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ItemPicChangeStatusClickFunctionReference(receiver: Any?) : FunctionReferenceImpl(1, receiver, UploadPassDynamicActivity::class.java,
"itemPicChangeStatusClickListener","itemPicChangeStatusClickListener(I)V", 0), Function1<Int, Any?> {
    /**
     * The receiver is cast on each call, so it must be an UploadPassDynamicActivity.
     */
    override fun invoke(pos: Int) {
        (this.receiver as UploadPassDynamicActivity).itemPicChangeStatusClickListener(pos)
    }
}
