/*
 * Activity-only action that passes the clicked item position unchanged to
 * itemAddressClickListener.
 */
package com.elrevex.oldprojectmodule.web

class ItemAddressClickAction(private val activity: WebActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.itemAddressClickListener(position)
    }
}
