package com.elrevex.artistmodule.view.creator.action

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Binds selectCreatorUser on the receiver as an (Int) -> Unit callback.
 */
internal class PreviewHistoryItemClickRef(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver,
        ArtistDynamicFragment::class.java,
        "selectCreatorUser",
        "selectCreatorUser(I)V",
        0
    ), (Int) -> Any? {
    /**
     * Receiver must be an ArtistDynamicFragment, or the cast throws.
     */
    override fun invoke(p1: Int) {
        (this.receiver as ArtistDynamicFragment).selectCreatorUser(p1)
    }

}
