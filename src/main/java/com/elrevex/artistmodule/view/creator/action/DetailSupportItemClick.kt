package com.elrevex.artistmodule.view.creator.action

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to selectChannelUser(Int). The receiver must be an
 * ArtistDynamicFragment or the cast throws.
 */
internal class DetailSupportItemClick(fragment: Any?) :
    FunctionReferenceImpl(1, fragment, ArtistDynamicFragment::class.java, "selectChannelUser", "selectChannelUser(I)V", 0), (Int) -> Any? {
    override fun invoke(p1: Int) {
        (this.receiver as ArtistDynamicFragment).selectChannelUser(p1)
    }
}
