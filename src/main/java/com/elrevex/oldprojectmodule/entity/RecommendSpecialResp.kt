/*
 * Pairs an optional DynamicUserInfo with an optional RetweetSpecialInfo and makes the pair
 * Parcelable by hand. For each field in turn, writeToParcel writes an int marker (0 for null, 1
 * for present), followed by that field's own parcel data when present. CREATOR reads the same
 * markers in the same order, so the two methods must stay in step.
 */
package com.elrevex.oldprojectmodule.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class RecommendSpecialResp(
        var userInfo: DynamicUserInfo? = null,
        var specialInfo: RetweetSpecialInfo? = null
) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // A bare 0 marker stands for null, and createFromParcel then skips the nested read
                // for that field.
                if (userInfo == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        userInfo?.writeToParcel(parcel, flags)
                }
                if (specialInfo == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        specialInfo?.writeToParcel(parcel, flags)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<RecommendSpecialResp> {
                        // Constructor arguments are evaluated left to right, so userInfo's marker
                        // and body are read before specialInfo's, matching the write order.
                        override fun createFromParcel(parcel: Parcel): RecommendSpecialResp {
                                return RecommendSpecialResp(
                                        if (parcel.readInt() == 0) null else parcelableCreator<DynamicUserInfo>().createFromParcel(parcel),
                                        if (parcel.readInt() == 0) null else RetweetSpecialInfo.CREATOR.createFromParcel(parcel)
                                )
                        }

                        override fun newArray(size: Int): Array<RecommendSpecialResp?> {
                                return arrayOfNulls(size)
                        }
                }
        }

}
