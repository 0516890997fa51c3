/*
 * Holds one channel row for a list, combining channel data with its host's profile. It is written
 * into a Parcel so it can be passed between Android components. The secondary constructor rebuilds
 * it by reading the fields in the exact order writeToParcel writes them.
 */
package com.elrevex.creator.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 产品频道列表对象
 *
 */
data class ChannelListEntity(
    val amberInfo: List<AmberInfo>?,// 频道对应主播标签列表
    val artistId: String?,// 頻道對應主播ID
    val unreadNum: Int?,// 未读消息数量
    val artistProfileImg: String?,// 频道对应主播头像
    val artistName: String?,// 频道对应主播名称
    val artistProfileStr: String?,//艺术家简介
    var currentPrice: String?,// 当前价格
    val specialId: String?,// 专精id
    val specialImg: String?,// 频道图片
    val specialName: String?,// 频道主题
    var subNumber: String?, // 订阅数量
    val tagList: List<String>?,// 频道标签
    // 无月卡价格
    val cardPrice: String?,
    val broseRecordId: String?, //浏览记录id
    val specialProfileStr: String?//频道简介
) : Parcelable {

    /**
     * Each read must match writeToParcel field by field, because swapping two lines would shift
     * every later value. A null string comes back as an empty string, except currentPrice, which
     * stays nullable, so a round trip turns a null artistId into "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readArrayList(AmberInfo::class.java.classLoader) as List<AmberInfo>?,
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readArrayList(String::class.java.classLoader) as List<String>?,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(amberInfo)
        dest.writeString(artistId)
        // A Parcel int cannot hold null, so a missing unread count is written as 0 and reads back
        // as 0, not null.
        dest.writeInt(unreadNum ?: 0)
        dest.writeString(artistProfileImg)
        dest.writeString(artistName)
        dest.writeString(artistProfileStr)
        dest.writeString(currentPrice)
        dest.writeString(specialId)
        dest.writeString(specialImg)
        dest.writeString(specialName)
        dest.writeString(subNumber)
        dest.writeList(tagList)
        dest.writeString(cardPrice)
        dest.writeString(broseRecordId)
        dest.writeString(specialProfileStr)
    }

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild instances. newArray returns empty slots for the platform to fill.
     */
    companion object CREATOR : Parcelable.Creator<ChannelListEntity> {
        override fun createFromParcel(parcel: Parcel): ChannelListEntity {
            return ChannelListEntity(parcel)
        }

        override fun newArray(size: Int): Array<ChannelListEntity?> {
            return arrayOfNulls(size)
        }
    }
}
