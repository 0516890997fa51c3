/*
 * Groups OnSalePass items into hidden, on-sale and unsold lists, plus one top pass.
 */
package com.elrevex.minemodule.entity

/**
 * Each list, and each element inside it, may be null.
 */
data class UserSpecialList(
    val hiddenPassList: List<OnSalePass?>?,
    val onSalePassList: List<OnSalePass?>?,
    val topPass: OnSalePass?,
    val unsoldPassList: List<OnSalePass?>?
)
