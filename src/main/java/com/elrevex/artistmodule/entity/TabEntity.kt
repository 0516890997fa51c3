/*
 * Adapts a title and two icon resource IDs to the tab layout's CustomTabEntity interface, with
 * both icons defaulting to 0 when omitted.
 */
package com.elrevex.artistmodule.entity

import com.flyco.tablayout.listener.CustomTabEntity

class TabEntity(
    val title: String,
    val selectIcon: Int = 0,
    val unSelectIcon: Int = 0
) : CustomTabEntity {

    override fun getTabSelectedIcon(): Int {
        return selectIcon
    }

    override fun getTabTitle(): String {
        return title
    }

    override fun getTabUnselectedIcon(): Int {
        return unSelectIcon
    }
}
