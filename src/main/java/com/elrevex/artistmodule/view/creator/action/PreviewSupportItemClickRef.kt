package com.elrevex.artistmodule.view.creator.action

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Binds previewSupportItemClickListener on the receiver as an (Int) -> Unit callback.
 */
internal class PreviewSupportItemClickRef(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver,
        ArtistDynamicFragment::class.java,
        "previewSupportItemClickListener",
        "previewSupportItemClickListener(I)V",
        0
    ), Function1<Int, Unit> {
    /**
     * Receiver must be an ArtistDynamicFragment, or the cast throws.
     */
    override fun invoke(p1: Int) {
        (this.receiver as ArtistDynamicFragment).previewSupportItemClickListener(p1)
    }

}
