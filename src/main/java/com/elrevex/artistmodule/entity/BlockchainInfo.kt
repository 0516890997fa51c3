/*
 * Holds a rights, type and hash triple of nullable strings and implements Parcelable so it can be
 * written to an Android Parcel and rebuilt from it.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class BlockchainInfo(
        val rights: String?,
        val type: String?,
        val hash: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlockchainInfo> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out as rights, type, hash; createFromParcel reads them back by position in that
     * order, so both sides must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rights)
        out.writeString(type)
        out.writeString(hash)
    }

    class Creator : Parcelable.Creator<BlockchainInfo> {
        override fun createFromParcel(parcel: Parcel) = BlockchainInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<BlockchainInfo>(size)
    }
}
