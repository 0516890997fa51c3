/*
 * Serves two roles: Room maps the constructor fields to music_offline columns, and the Parcelable
 * methods carry the whole object across a Parcel, the two unstored fields included. A Parcel has
 * no field names, so writeToParcel and createFromParcel must visit the fields in exactly the same
 * order with the same encoding. The private companion helpers give both sides one shared format
 * for nullable ints and flags.
 */
package com.elrevex.oldprojectmodule.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.elrevex.oldprojectmodule.room.download.StyleConverter

/**
 * One audio item (track) of an album. Downloaded tracks are rows of music_offline
 * (room/download/MusicOfflineDao_Impl); [trailFlag] and [isPlaying] are not stored.
 * Every field has a default, so Composition() is the empty row Room fills in.
 */
@Entity(tableName = "music_offline")
@TypeConverters(StyleConverter::class)
data class Composition(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var autoId: Int = 0,
    @ColumnInfo(name = "album_id") var albumId: String? = null,
    @ColumnInfo(name = "album_name") var albumName: String? = null,
    @ColumnInfo(name = "buy_status") var buyStatus: Boolean? = null,
    @ColumnInfo(name = "content_status") var contentStatus: Int? = null,
    var id: String? = null,
    var name: String? = null,
    var performer: String? = null,
    @ColumnInfo(name = "preview_url") var previewUrl: String? = null,
    @ColumnInfo(name = "play_url") var playUrl: String? = null,
    var lyric: String? = null,
    @ColumnInfo(name = "lyric_src") var lyricSrc: String? = null,
    var cover: String? = null,
    var sortNo: Int? = null,
    @ColumnInfo(name = "music_duration") var musicDuration: Long? = null,
    @ColumnInfo(name = "duration_str") var durationStr: String? = null,
    var language: String? = null,
    var lyricist: String? = null,
    var compose: String? = null,
    var instrument: String? = null,
    var isrc: String? = null,
    var copyrightCert: String? = null,
    var introduction: String? = null,
    var isrcCert: String? = null,
    var styleList: MutableList<String>? = null,
    @Ignore var trailFlag: Boolean? = null,
    @Ignore var isPlaying: Boolean? = false,
) : Parcelable {

    /**
     * What the player loads: the full track when there is a [playUrl], otherwise the trial clip.
     */
    val audioPlayUrl: String
        get() = if (!playUrl.isNullOrEmpty()) playUrl!! else previewUrl ?: ""

    /**
     * Nullable numbers and flags are written as a 0/1 presence int followed by the value, strings
     * as they are; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // autoId is written plainly because it is never null; it is 0 until Room assigns an id.
        parcel.writeInt(autoId)
        parcel.writeString(albumId)
        parcel.writeString(albumName)
        writeFlag(parcel, buyStatus)
        writeNullableInt(parcel, contentStatus)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(performer)
        parcel.writeString(previewUrl)
        parcel.writeString(playUrl)
        parcel.writeString(lyric)
        parcel.writeString(lyricSrc)
        parcel.writeString(cover)
        writeNullableInt(parcel, sortNo)
        // Inline form of the nullable-int scheme for a Long: 1234 is written as int 1 then long
        // 1234, and null as int 0 alone.
        if (musicDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(musicDuration!!)
        }
        parcel.writeString(durationStr)
        parcel.writeString(language)
        parcel.writeString(lyricist)
        parcel.writeString(compose)
        parcel.writeString(instrument)
        parcel.writeString(isrc)
        parcel.writeString(copyrightCert)
        parcel.writeString(introduction)
        parcel.writeString(isrcCert)
        // The presence int keeps null apart from an empty list, since the read side returns null
        // only on 0.
        if (styleList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeStringList(styleList)
        }
        // trailFlag and isPlaying are not Room columns, but they still travel in the parcel, so
        // their values reach the receiving side.
        writeFlag(parcel, trailFlag)
        writeFlag(parcel, isPlaying)
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Composition> {
        /**
         * Writes a presence marker, then the value: 7 becomes the ints 1, 7, and null becomes the
         * single int 0. A reader must check the first int before reading a second.
         */
        private fun writeNullableInt(parcel: Parcel, value: Int?) {
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(value)
            }
        }

        /**
         * Booleans reuse the int form: true is 1, 1; false is 1, 0; null is 0.
         */
        private fun writeFlag(parcel: Parcel, value: Boolean?) = writeNullableInt(parcel, value?.let { if (it) 1 else 0 })

        /**
         * Reads the marker first and only then the value, matching writeNullableInt.
         */
        private fun readNullableInt(parcel: Parcel): Int? = if (parcel.readInt() == 0) null else parcel.readInt()

        /**
         * Any nonzero stored value reads back as true.
         */
        private fun readFlag(parcel: Parcel): Boolean? = readNullableInt(parcel)?.let { it != 0 }

        /**
         * Argument order here is evaluation order, so each read must sit in the same place as its
         * write above; moving one field shifts every read after it.
         */
        override fun createFromParcel(parcel: Parcel): Composition = Composition(
            autoId = parcel.readInt(),
            albumId = parcel.readString(),
            albumName = parcel.readString(),
            buyStatus = readFlag(parcel),
            contentStatus = readNullableInt(parcel),
            id = parcel.readString(),
            name = parcel.readString(),
            performer = parcel.readString(),
            previewUrl = parcel.readString(),
            playUrl = parcel.readString(),
            lyric = parcel.readString(),
            lyricSrc = parcel.readString(),
            cover = parcel.readString(),
            sortNo = readNullableInt(parcel),
            musicDuration = if (parcel.readInt() == 0) null else parcel.readLong(),
            durationStr = parcel.readString(),
            language = parcel.readString(),
            lyricist = parcel.readString(),
            compose = parcel.readString(),
            instrument = parcel.readString(),
            isrc = parcel.readString(),
            copyrightCert = parcel.readString(),
            introduction = parcel.readString(),
            isrcCert = parcel.readString(),
            styleList = if (parcel.readInt() == 0) null else parcel.createStringArrayList(),
            trailFlag = readFlag(parcel),
            isPlaying = readFlag(parcel),
        )

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator expects for typed
         * arrays.
         */
        override fun newArray(size: Int): Array<Composition?> = arrayOfNulls(size)
    }
}
