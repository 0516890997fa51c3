/*
 * Carries one deal's buy-side and sale-side fields as a Parcelable data class, so a record can
 * travel in an Intent or Bundle between Android components.
 */
package com.elrevex.oldprojectmodule.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the parcel code from the constructor properties; parameters without defaults,
 * such as saleTime and type, must be given by every caller.
 */
@Parcelize
data class SpecialDealInfo(
    var id: String?,
    var buyPrice: Int = 0,
    var buyCardSigned: Boolean,
    var buyUserId: String?,
    var specialId: String?,
    var styleList: ArrayList<String>? = null,
    var specialInfo: DynamicSpecialInfo? = null,
    var saleCardNo: String? = null,
    var salePrice: String? = null,
    var saleTitle: String? = null,
    var saleDescription: String? = null,
    var saleImgList: ArrayList<String>? = null,
    var saleCardSigned: Boolean,
    var saleTime: String,
    var buyStorageCardFlag: Boolean,
    var saleStorageCardFlag: Boolean,
    var type: Int
) : Parcelable
