package com.elrevex.oldprojectmodule.web

/**
 * Forwards the add-address tap to the fragment.
 */
class AddAddressAction(private val fragment: WebFragment) : () -> Unit{

    override fun invoke() {
        fragment.addAddressClickListener()
    }
}
