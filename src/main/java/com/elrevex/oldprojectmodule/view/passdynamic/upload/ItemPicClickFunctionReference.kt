/*
 * Binds the activity's itemPicClickListener to the given receiver as a Function2 that passes on
 * the clicked position and its ImageView.
 */
package com.elrevex.oldprojectmodule.view.passdynamic.upload

import android.widget.ImageView

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ItemPicClickFunctionReference(receiver: Any?) : FunctionReferenceImpl(2, receiver, UploadPassDynamicActivity::class.java,
"itemPicClickListener","itemPicClickListener(ILandroid/widget/ImageView;)V", 0), Function2<Int, ImageView, Any?> {
    /**
     * Throws ClassCastException unless the receiver is an UploadPassDynamicActivity.
     */
    override fun invoke(pos: Int, imgView: ImageView) {
        (this.receiver as UploadPassDynamicActivity).itemPicClickListener(pos, imgView)
    }
}
