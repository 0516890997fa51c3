/*
 * Holds one certificate's uid, name and url as nullable strings and implements Parcelable so it
 * can be written to an Android Parcel and rebuilt from it.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class CertificateList(
        val uid: String?,
        val name: String?,
        val url: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CertificateList> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is uid, name, url, and createFromParcel reads three strings in the same positions;
     * writeString and readString carry null values through unchanged.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
        out.writeString(name)
        out.writeString(url)
    }

    class Creator : Parcelable.Creator<CertificateList> {
        override fun createFromParcel(parcel: Parcel) = CertificateList(
                parcel.readString(),
                parcel.readString(),
                parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<CertificateList>(size)
    }
}
