/*
 * Carries the media details of a retweeted item (cover, picture list, title, media type and album
 * fields) and makes them Parcelable by writing and reading eleven values in one fixed order. The
 * private constructor and writeToParcel must stay in step: adding, removing or reordering a field
 * in one without the other shifts every later value.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class RetweetActionInfo( var amberId: String? = null,
                              var cover: String? = null,
                              var picList: ArrayList<String>? = null,
                              var title: String? = null,
                              var mediaType: String? = null,
                              var albumCover: String? = null,//专辑封面地址
                              var albumCompIntro: String? = null,
                              var albumId: String? = null,//专辑id
                              var albumCompName: String? = null,//专辑名称
                              var albumCompUserName: String? = null,//专辑歌手名称
                              var albumCompId: String? = null ): Parcelable
{
    // Rebuilds the object by position: the third read is the picture list, taken with
    // createStringArrayList, and every other read is readString, so the sequence mirrors
    // writeToParcel exactly.
    private constructor(source: Parcel) : this(
    source.readString(),
    source.readString(),
    source.createStringArrayList(),
    source.readString(),
    source.readString(),
    source.readString(),
    source.readString(),
    source.readString(),
    source.readString(),
    source.readString(),
    source.readString()
)

override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(amberId)
        dest.writeString(cover)
        // Paired with createStringArrayList on the read side; a null list is written as a null
        // marker and is read back as null.
        dest.writeStringList(picList)
        dest.writeString(title)
        dest.writeString(mediaType)
        dest.writeString(albumCover)
        dest.writeString(albumCompIntro)
        dest.writeString(albumId)
        dest.writeString(albumCompName)
        dest.writeString(albumCompUserName)
        dest.writeString(albumCompId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RetweetActionInfo> = object : Parcelable.Creator<RetweetActionInfo> {
            override fun createFromParcel(source: Parcel): RetweetActionInfo = RetweetActionInfo(source)
            override fun newArray(size: Int): Array<RetweetActionInfo?> = arrayOfNulls(size)
        }
    }
}
