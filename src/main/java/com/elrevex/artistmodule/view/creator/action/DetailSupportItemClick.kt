package com.elrevex.artistmodule.view.creator.action

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to detailSupportItemClickListener(Int). The receiver must be an
 * ArtistDynamicFragment or the cast throws.
 */
internal class DetailSupportItemClick(fragment: Any?) :
    FunctionReferenceImpl(1, fragment, ArtistDynamicFragment::class.java, "detailSupportItemClickListener", "detailSupportItemClickListener(I)V", 0), Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        (this.receiver as ArtistDynamicFragment).detailSupportItemClickListener(p1)
    }
}
