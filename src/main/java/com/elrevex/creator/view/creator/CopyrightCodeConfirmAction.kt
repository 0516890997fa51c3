package com.elrevex.creator.view.creator

// Forwards the code picked in the channel code dialog to the fragment.
internal class CopyrightCodeConfirmAction(private val receiver: Any?) : (String) -> Unit {

    /**
     * receiver must be a CreatorNewFragment; null or another type fails the cast here.
     */
    override fun invoke(code: String) {
        (receiver as CreatorNewFragment).onCopyrightCodeSelectedListener(code)
    }
}
