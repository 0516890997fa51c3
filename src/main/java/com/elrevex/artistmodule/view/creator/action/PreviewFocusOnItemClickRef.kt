package com.elrevex.artistmodule.view.creator.action

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Binds previewFocusOnItemClickListener on the receiver as an (Int) -> Unit callback.
 */
internal class PreviewFocusOnItemClickRef(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver,
        ArtistDynamicFragment::class.java,
        "previewFocusOnItemClickListener",
        "previewFocusOnItemClickListener(I)V",
        0
    ), Function1<Int, Unit> {
    /**
     * Receiver must be an ArtistDynamicFragment, or the cast throws.
     */
    override fun invoke(p1: Int) {
        (this.receiver as ArtistDynamicFragment).previewFocusOnItemClickListener(p1)
    }

}
