package com.elrevex.oldprojectmodule.web

/**
 * Forwards the tap to addAddressClickListener; holds only the activity.
 */
class AddAddressAction(private val activity: WebActivity) : () -> Unit {
    override fun invoke() {
        activity.addAddressClickListener()
    }
}
