/*
 * Holds one composition record with album, credit, media, lyric and certificate details, all
 * nullable, and lets Android pass it between components as a Parcelable. writeToParcel flattens
 * the fields in a fixed order, and CREATOR.createFromParcel rebuilds the object by reading them
 * back in that same order. Nullable numbers, flags, the nested composition list and the user info
 * are each preceded by a presence integer, so null survives the round trip. Nested Composition
 * items and UserInfo are serialized through their own parcel code.
 */
package com.elrevex.oldprojectmodule.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to null, so an instance can be built from partial data. Only lyric can
 * be reassigned after construction.
 */
data class CompositionInfoEntity(
        val albumId: String? = null,
        val albumName: String? = null,
        val buyStatus: Boolean? = null,
        val compose: String? = null,
        val compositionCount: Int? = null,
        val compositionList: List<Composition>? = null,
        val contentStatus: Int? = null,
        val cover: String? = null,
        val durationStr: String? = null,
        val id: String? = null,
        val instrument: String? = null,
        val introduction: String? = null,
        val isrc: String? = null,
        val language: String? = null,
        var lyric: String? = null,
        val lyricSrc: String? = null,
        val lyricist: String? = null,
        val mediaType: Int? = null,
        val musicDuration: Int? = null,
        val name: String? = null,
        val performer: String? = null,
        val playUrl: String? = null,
        val previewUrl: String? = null,
        val sortNo: Int? = null,
        val styleList: List<String>? = null,
        val trailFlag: Boolean? = null,
        val searchFlag: Boolean? = null,
        val userId: String? = null,
        val specialId: String? = null,
        val userInfo: UserInfo? = null,
        val isrcCert: String? = null,
        val copyrightCert: String? = null
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is a contract with createFromParcel. Inserting, removing or reordering
     * a field on only one side shifts every later read and corrupts the rebuilt object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(albumId)
        parcel.writeString(albumName)
        // Nullable values use a presence marker: null writes a single 0, and a value writes 1
        // followed by the value. For example, buyStatus false writes 1 then 0 and reads back as
        // false, not null.
        if (buyStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (buyStatus) 1 else 0)
        }
        parcel.writeString(compose)
        if (compositionCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(compositionCount)
        }
        // An empty list still writes 1 and a size of 0, so it comes back as an empty list rather
        // than null.
        if (compositionList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(compositionList.size)
            // Items are written without any type marker, so the reader must know they are
            // Composition and call its creator directly.
            compositionList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (contentStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentStatus)
        }
        parcel.writeString(cover)
        parcel.writeString(durationStr)
        parcel.writeString(id)
        parcel.writeString(instrument)
        parcel.writeString(introduction)
        parcel.writeString(isrc)
        parcel.writeString(language)
        parcel.writeString(lyric)
        parcel.writeString(lyricSrc)
        parcel.writeString(lyricist)
        if (mediaType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mediaType)
        }
        if (musicDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(musicDuration)
        }
        parcel.writeString(name)
        parcel.writeString(performer)
        parcel.writeString(playUrl)
        parcel.writeString(previewUrl)
        if (sortNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sortNo)
        }
        // There is no presence marker here because writeStringList records null itself, and
        // createStringArrayList returns null for it.
        parcel.writeStringList(styleList)
        if (trailFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (trailFlag) 1 else 0)
        }
        if (searchFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (searchFlag) 1 else 0)
        }
        parcel.writeString(userId)
        parcel.writeString(specialId)
        // writeParcelable also stores the class name, which readParcelable resolves with the class
        // loader on the read side.
        if (userInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeParcelable(userInfo, flags)
        }
        parcel.writeString(isrcCert)
        parcel.writeString(copyrightCert)
    }

    /**
     * The companion is named CREATOR because the Parcelable contract looks the creator up by that
     * static field name.
     */
    companion object CREATOR : Parcelable.Creator<CompositionInfoEntity> {
        /**
         * Each presence integer is read first. If it is 0, takeIf turns it into null and the value
         * read is skipped; otherwise let reads the value that follows. Named arguments are
         * evaluated in the listed order, which matches the write order.
         */
        override fun createFromParcel(parcel: Parcel): CompositionInfoEntity {
            return CompositionInfoEntity(
                    albumId = parcel.readString(),
                    albumName = parcel.readString(),
                    buyStatus = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    compose = parcel.readString(),
                    compositionCount = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    compositionList = parcel.readInt().takeIf { it != 0 }?.let {
                        mutableListOf<Composition>().apply {
                            // The count written before the items decides how many Composition
                            // records are read.
                            repeat(parcel.readInt()) {
                                add(Composition.createFromParcel(parcel))
                            }
                        }
                    },
                    contentStatus = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    cover = parcel.readString(),
                    durationStr = parcel.readString(),
                    id = parcel.readString(),
                    instrument = parcel.readString(),
                    introduction = parcel.readString(),
                    isrc = parcel.readString(),
                    language = parcel.readString(),
                    lyric = parcel.readString(),
                    lyricSrc = parcel.readString(),
                    lyricist = parcel.readString(),
                    mediaType = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    musicDuration = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    name = parcel.readString(),
                    performer = parcel.readString(),
                    playUrl = parcel.readString(),
                    previewUrl = parcel.readString(),
                    sortNo = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    styleList = parcel.createStringArrayList(),
                    trailFlag = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    searchFlag = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    userId = parcel.readString(),
                    specialId = parcel.readString(),
                    userInfo = parcel.readInt().takeIf { it != 0 }?.let {
                        // UserInfo's class loader is passed so the stored class name can be
                        // resolved when unparcelling.
                        parcel.readParcelable(UserInfo::class.java.classLoader)
                    },
                    isrcCert = parcel.readString(),
                    copyrightCert = parcel.readString())
        }

        /**
         * Supplies the null-filled typed arrays the Parcelable framework requests for arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<CompositionInfoEntity?> {
            return arrayOfNulls(size)
        }

    }
}
