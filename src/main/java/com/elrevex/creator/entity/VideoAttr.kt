/*
 * Carries six nullable video attributes and makes them Parcelable by writing and reading the
 * fields in one fixed order.
 */
package com.elrevex.creator.entity

import android.os.Parcel
import android.os.Parcelable

data class VideoAttr(val amberFormat: String?,
                     val videoBitRate: String?,
                     val videoDuration: Int?,
                     val videoResolution: String?,
                     val videoResolutionX: String?,
                     val videoSize: String?) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(amberFormat)
        out.writeString(videoBitRate)
        // A leading 0 marks a null duration, while a 1 is followed by the value; for example, 120
        // is written as 1 then 120.
        if (videoDuration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(videoDuration)
        }
        out.writeString(videoResolution)
        out.writeString(videoResolutionX)
        out.writeString(videoSize)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VideoAttr> = object : Parcelable.Creator<VideoAttr> {
            // Reads follow the same order as writeToParcel, and the duration's flag int is read
            // before its value; reordering either side shifts every later field.
            override fun createFromParcel(source: Parcel): VideoAttr {
                return VideoAttr(
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString(),
                        source.readString(),
                        source.readString())
            }

            override fun newArray(size: Int): Array<VideoAttr?> {
                return arrayOfNulls(size)
            }
        }
    }
}
