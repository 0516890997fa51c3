/*
 * Holds a user's optional profile fields and lets them travel between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order, and Creator reads them back in
 * that same order straight into the constructor. The two sequences must stay aligned, or every
 * later field shifts. CREATOR exposes Creator under the name the Android framework looks for.
 */
package com.elrevex.musicplayermodule.entity

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
    val avatarurl: String? = null,
    val birthday: String? = null,
    val email: String? = null,
    val gender: String? = null,
    val idnumber: Int? = null,
    val nameCard: String? = null,
    val nickname: String? = null,
    val phonenumber: String? = null,
    val profile_str: String? = null,
    val username: String? = null,
    val wechat_avatarurl: String? = null,
    val wechat_city: String? = null,
    val wechat_gender: String? = null,
    val wechat_province: String? = null
) : Parcelable {
    /**
     * Nullable strings go through writeString as is; only the Int needs its own presence handling.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.avatarurl)
        out.writeString(this.birthday)
        out.writeString(this.email)
        out.writeString(this.gender)
        // Presence flag first, then the value itself when present
        if (this.idnumber == null) {
            // A null id writes the single int 0. An id of 42 writes 1 and then 42, so the reader
            // knows whether a second int follows.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.idnumber!!)
        }
        out.writeString(this.nameCard)
        out.writeString(this.nickname)
        out.writeString(this.phonenumber)
        out.writeString(this.profile_str)
        out.writeString(this.username)
        out.writeString(this.wechat_avatarurl)
        out.writeString(this.wechat_city)
        out.writeString(this.wechat_gender)
        out.writeString(this.wechat_province)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // Arguments are positional and each read consumes the next value. The id argument
            // reads the flag first and, only when it is nonzero, reads the following int as the
            // value.
            return UserInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * The array starts all null so the caller can fill it.
         */
        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }
}
