/*
 * Groups an artist's detail parts into one Parcelable value.
 */
package com.elrevex.oldprojectmodule.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code; amber, share and special are non-null, and the rest are
 * nullable.
 */
@Parcelize
data class ArtistDetailEntity(
    val amber: Amber,
    val saleinfo: SaleInfo?,//售卖信息
    val share: Share,
    val special: Special,
    val specialtps: List<Specialtp>?,//特版
    val priceinfo: PriceInfo?
) : Parcelable
