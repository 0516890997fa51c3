/*
 * Holds an artist's profile, tags, follow flag, album list and latest article, picks one of four
 * list layouts from which of albums and article are present, and copies itself to and from an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order. Each nullable list or object is preceded by an int flag, 0 for null and 1 for present,
 * and lists also write their size before their items.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 艺术家信息
 */
data class ArtistHomeEntity(
        val aggregateCountFk: String?,
        val artiststatus: Int,
        val backgroundImg: String,
        val createTime: String,
        val createTimestamp: String?,
        val homeBgimg: String?,
        val homeVideo: String?,
        val id: String,
        val linkmanName: String?,
        val linkmanPhonenumber: String?,
        val loginPhonenumber: String?,
        val name: String,
        val profileImg: String,
        val profileStr: String,
        val sortindex: Int,
        val styleType: String,
        val tags: List<ArtistTagListEntity>?,
        val typeId: String?,
        val typeName: String?,
        val updateTime: String,
        val updateTimestamp: String?,
        var isFollow: Boolean = false,
        var albumList: MutableList<Specials>?,
        var articleList: ArtistLastInfoEntity?
) : Parcelable, MultiItemEntity {
    // 0：有专辑和文章，1：仅有专辑，2：仅有文章，3：都没有
    override val itemType: Int get() = when {
        // Case 0 needs a non-empty album list and an article whose articleInfo is non-null. An
        // empty albumList counts as having no albums, so an empty list plus an article gives 2.
        albumList != null && albumList?.isNotEmpty() == true && articleList?.articleInfo != null -> 0
        albumList?.isNotEmpty() == true -> 1
        articleList?.articleInfo != null -> 2
        else -> 3
    }

    /**
     * The write order here must match createFromParcel. Adding, removing or reordering a field on
     * only one side shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(aggregateCountFk)
        writeInt(artiststatus)
        writeString(backgroundImg)
        writeString(createTime)
        writeString(createTimestamp)
        writeString(homeBgimg)
        writeString(homeVideo)
        writeString(id)
        writeString(linkmanName)
        writeString(linkmanPhonenumber)
        writeString(loginPhonenumber)
        writeString(name)
        writeString(profileImg)
        writeString(profileStr)
        writeInt(sortindex)
        writeString(styleType)
        // A null list writes only 0. Otherwise it writes 1, the count and then each tag, so a null
        // list and an empty list stay distinct as 0 versus 1 then 0.
        if (tags == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(tags.size)
            tags.forEach {
                it.writeToParcel(out, flags)
            }
        }
        writeString(typeId)
        writeString(typeName)
        writeString(updateTime)
        writeString(updateTimestamp)
        // Stored as 1 or 0 because it is read back as readInt() != 0.
        writeInt(if (isFollow) 1 else 0)
        // Albums use the same flag-and-size layout as tags; each item is read back through
        // Specials.CREATOR.
        if (albumList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(albumList?.size!!)
            albumList!!.forEach {
                it.writeToParcel(out, flags)
            }
        }
        if (articleList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // There is a single article object, so flag 1 is followed directly by its fields with
            // no size.
            articleList!!.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArtistHomeEntity> {
        /**
         * The non-null constructor fields are forced with !!, so a parcel holding null in any of
         * them throws a NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): ArtistHomeEntity = with(parcel) {
            val aggregateCountFk = readString()
            val artiststatus = readInt()
            val backgroundImg = readString()
            val createTime = readString()
            val createTimestamp = readString()
            val homeBgimg = readString()
            val homeVideo = readString()
            val id = readString()
            val linkmanName = readString()
            val linkmanPhonenumber = readString()
            val loginPhonenumber = readString()
            val name = readString()
            val profileImg = readString()
            val profileStr = readString()
            val sortindex = readInt()
            val styleType = readString()
            var tags: ArrayList<ArtistTagListEntity>? = null
            // For example, two tags were written as 1, 2 and then two tag records, so this reads
            // flag 1, then size 2, and the loop reads two records.
            if (readInt() != 0) {
                val size = readInt()
                tags = arrayListOf<ArtistTagListEntity>().apply {
                    repeat(size) {
                        add(ArtistTagListEntity.createFromParcel(parcel))
                    }
                }
            }
            val typeId = readString()
            val typeName = readString()
            val updateTime = readString()
            val updateTimestamp = readString()
            val isFollow = readInt() != 0
            var albumList: ArrayList<Specials>? = null
            if (readInt() != 0) {
                val size = readInt()
                albumList = arrayListOf<Specials>().apply {
                    repeat(size) {
                        add(Specials.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            var artistLastInfoEntity: ArtistLastInfoEntity? = null
            if (readInt() != 0) {
                artistLastInfoEntity = ArtistLastInfoEntity.createFromParcel(parcel)
            }
            ArtistHomeEntity(
                    aggregateCountFk, artiststatus, backgroundImg!!, createTime!!, createTimestamp,
                    homeBgimg, homeVideo, id!!, linkmanName, linkmanPhonenumber, loginPhonenumber,
                    name!!, profileImg!!, profileStr!!, sortindex, styleType!!, tags, typeId, typeName,
                    updateTime!!, updateTimestamp, isFollow, albumList, artistLastInfoEntity)
        }

        /**
         * Builds the array used when unpacking several parcelled artists; every slot starts null.
         */
        override fun newArray(size: Int): Array<ArtistHomeEntity?> {
            return arrayOfNulls(size)
        }

    }

}
