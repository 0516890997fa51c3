/*
 * Groups hidden, on-sale and unsold pass lists plus one top pass; every field may be null.
 */
package com.elrevex.oldprojectmodule.entity

data class UserSpecialList (
    val hiddenPassList: List<OnSalePass>?,
    val onSalePassList: List<OnSalePass>?,
    val topPass: OnSalePass?,
    val unsoldPassList: List<OnSalePass>?)
