/*
 * Carries three nullable strings across Android Parcel boundaries, so writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.elrevex.oldprojectmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class BlockchainInfo(val rights: String?, val type: String?, val hash: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rights)
        parcel.writeString(type)
        parcel.writeString(hash)
    }

    companion object CREATOR : Parcelable.Creator<BlockchainInfo> {
        /**
         * Reads the fields back in the order writeToParcel wrote them: rights, type, hash.
         * Reordering either side silently swaps the values.
         */
        override fun createFromParcel(parcel: Parcel) = BlockchainInfo(parcel.readString(), parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<BlockchainInfo?> = arrayOfNulls(size)
    }
}
