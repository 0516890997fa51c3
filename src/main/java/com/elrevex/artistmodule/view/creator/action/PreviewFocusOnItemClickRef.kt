package com.elrevex.artistmodule.view.creator.action

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Binds updateCreatorHeader on the receiver as an (Int) -> Unit callback.
 */
internal class PreviewFocusOnItemClickRef(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver,
        ArtistDynamicFragment::class.java,
        "updateCreatorHeader",
        "updateCreatorHeader(I)V",
        0
    ), (Int) -> Any? {
    /**
     * Receiver must be an ArtistDynamicFragment, or the cast throws.
     */
    override fun invoke(p1: Int) {
        (this.receiver as ArtistDynamicFragment).updateCreatorHeader(p1)
    }

}
