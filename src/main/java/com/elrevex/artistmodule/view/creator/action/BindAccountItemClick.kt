package com.elrevex.artistmodule.view.creator.action

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to openUserLink(Int). The receiver must be an
 * ArtistDynamicFragment or the cast throws.
 */
internal class BindAccountItemClick(fragment: Any?) :
    FunctionReferenceImpl(1, fragment, ArtistDynamicFragment::class.java, "openUserLink", "openUserLink(I)V", 0), (Int) -> Any? {
    override fun invoke(p1: Int) {
        (this.receiver as ArtistDynamicFragment).openUserLink(p1)
    }
}
