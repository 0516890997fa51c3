package com.elrevex.artistmodule.view.creator.action

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to onItemBindAccountClickListener(Int). The receiver must be an
 * ArtistDynamicFragment or the cast throws.
 */
internal class BindAccountItemClick(fragment: Any?) :
    FunctionReferenceImpl(1, fragment, ArtistDynamicFragment::class.java, "onItemBindAccountClickListener", "onItemBindAccountClickListener(I)V", 0), Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        (this.receiver as ArtistDynamicFragment).onItemBindAccountClickListener(p1)
    }
}
