/*
 * Holds three nullable strings (rights, type, hash) and implements Parcelable by hand, so
 * instances can be passed through an Android Parcel.
 */
package com.elrevex.creator.entity

import android.os.Parcel
import android.os.Parcelable

data class BlockchainInfo(
    val rights: String?,// 权益
    val type: String?,// 类型
    val hash: String?// hash
) : Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rights)
        out.writeString(type)
        out.writeString(hash)
    }

    class Creator : Parcelable.Creator<BlockchainInfo> {
        /**
         * Reads the strings back in the same order writeToParcel wrote them; reordering either
         * side would silently swap fields.
         */
        override fun createFromParcel(parcel: Parcel): BlockchainInfo {
            return BlockchainInfo(
                parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BlockchainInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds this static CREATOR by name when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BlockchainInfo> = Creator()
    }
}
