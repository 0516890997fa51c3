/*
 * Holds eleven optional fields (nine strings, a string list and more strings) and makes them
 * Parcelable so an instance can be passed between Android components. writeToParcel flattens the
 * properties into a Parcel one after another, and the CREATOR companion rebuilds an object by
 * reading them back positionally, so adding, removing or reordering a property means changing both
 * sides together.
 */
package com.elrevex.oldprojectmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class RetweetActionInfo(
    var amberId: String ?= null,//红人ID
    var cover: String ?= null,//封面
    var picList: ArrayList<String>?= null,//图片列表
    var title: String ?= null,//标题
    var mediaType: String ?= null,//媒体类型
    var albumCover: String ?= null,//专辑封面
    var albumCompIntro: String ?= null,//专辑作者简介
    var albumId: String ?= null,//专辑Id
    var albumCompName: String ?= null,//专辑名称
    var albumCompUserName: String ?= null,//用户昵称
    var albumCompId: String ?= null//红人ID
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amberId)
        parcel.writeString(cover)
        // A null picList is written as a marker, so createStringArrayList returns null instead of
        // an empty list on the reading side.
        parcel.writeStringList(picList)
        parcel.writeString(title)
        parcel.writeString(mediaType)
        parcel.writeString(albumCover)
        parcel.writeString(albumCompIntro)
        parcel.writeString(albumId)
        parcel.writeString(albumCompName)
        parcel.writeString(albumCompUserName)
        parcel.writeString(albumCompId)
    }

    /**
     * Zero means no property holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RetweetActionInfo> {
        // Fields are read in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): RetweetActionInfo {
            // The arguments are positional, so each read must also line up with the constructor's
            // parameter order, with the list third.
            return RetweetActionInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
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

        override fun newArray(size: Int): Array<RetweetActionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
