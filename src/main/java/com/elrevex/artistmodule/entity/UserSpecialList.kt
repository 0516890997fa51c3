/*
 * Holds a user's passes grouped as hidden, on sale, unsold and top.
 */
package com.elrevex.artistmodule.entity

data class UserSpecialList(
    val hiddenPassList: List<OnSalePass>?,
    val onSalePassList: List<OnSalePass>?,
    val topPass: OnSalePass?,
    val unsoldPassList: List<OnSalePass>?
)
