package com.elrevex.artistmodule.entity

import pc.a_2

/**
 * Both icons default to 0 when only a title is passed.
 */
class TabEntity(
    val title: String,
    val selectIcon: Int = 0,
    val unSelectIcon: Int = 0
) : a_2 {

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
