/*
 * Pairs a DynamicUserInfo with a RetweetSpecialInfo and makes the pair Parcelable, writing an int
 * flag before each nested object so that either one can be null.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class RecommendSpecialResp(var userInfo: DynamicUserInfo? = null, var specialInfo: RetweetSpecialInfo? = null) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes: a flag of 0 gives null, and any other
     * value hands the following bytes to the nested type's CREATOR.
     */
    private constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else DynamicUserInfo.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else RetweetSpecialInfo.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 1 followed by the object's own parcel data, or only 0 when it is null; the
        // constructor depends on this exact flag-then-payload layout.
        userInfo.apply {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                this.writeToParcel(dest,flags)
            }
        }
        specialInfo.apply {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                this.writeToParcel(dest,flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendSpecialResp> = object : Parcelable.Creator<RecommendSpecialResp> {
            override fun createFromParcel(source: Parcel): RecommendSpecialResp = RecommendSpecialResp(source)
            override fun newArray(size: Int): Array<RecommendSpecialResp?> = arrayOfNulls(size)
        }
    }
}
