/*
 * Nullable uid, name and url, made Parcelable by hand with a Creator that rebuilds each instance
 * from a Parcel.
 */
package com.elrevex.creator.entity

import android.os.Parcel
import android.os.Parcelable

data class CertificateList(val uid: String?, val name: String?, val url: String?) : Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
        out.writeString(name)
        out.writeString(url)
    }

    class Creator : Parcelable.Creator<CertificateList> {
        /**
         * Reads uid, name and url in the order writeToParcel wrote them, so the two methods must
         * stay in step.
         */
        override fun createFromParcel(parcel: Parcel): CertificateList {
            return CertificateList(
                parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CertificateList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CertificateList> = Creator()
    }
}
