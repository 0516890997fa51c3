/*
 * Plain data for one entry: icon, name, background colour, jump path and openH5 flag.
 */
package com.elrevex.minemodule.entity

data class ItemCopyrightTrade(
    var itemIco: String = "",
    var itemName: String = "",
    var itemBgColor: String = "",
    var jumpPath: String = "",
    var openH5: Boolean = false
)
