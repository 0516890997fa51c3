/*
 * Holds an album record with its compositions, styles and owner so Android can pass it between
 * components as a Parcel. writeToParcel flattens the fields in declaration order, and the private
 * Parcel constructor reads them back in that same order, so the two must always change together.
 * The boolean, the nullable ints, the composition list and the user info each get a leading int
 * flag: 0 for null, 1 for present. Strings and the style list rely on Parcel's own null handling,
 * and CREATOR is how the platform rebuilds instances.
 */
package com.elrevex.oldprojectmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class AlbumInfoEntity(
    val buyStatus: Boolean? = null,
    val compositionCount: Int? = null,
    val compositionList: List<Composition>? = null,
    val cover: String? = null,
    val description: String? = null,
    val id: String? = null,
    val name: String? = null,
    val releaseTime: String? = null,
    val specialId: String? = null,
    val specialName: String? = null,
    val profileImg: String? = null,
    val type: Int? = null,
    val typeName: String? = null,
    val userId: String? = null,
    val styleList: List<String?>? = null,
    val userInfo: UserInfo? = null,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them; one mismatch shifts every later
     * read and garbles the rest of the object.
     */
    private constructor(parcel: Parcel) : this(
        when (parcel.readInt()) {
            // A leading 0 means the value was null; otherwise the next int holds it, so flag 1
            // followed by 0 gives false.
            0 -> null
            else -> parcel.readInt() != 0
        },
        when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt()
        },
        when (parcel.readInt()) {
            0 -> null
            else -> {
                // Items are written back to back without per-item null markers
                val size = parcel.readInt()
                val list = ArrayList<Composition>(size)
                for (i in 0 until size) {
                    // Each item is read with Composition's creator, mirroring the per-item
                    // writeToParcel call on the write side.
                    list.add(Composition.createFromParcel(parcel))
                }
                list
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        when (parcel.readInt()) {
            0 -> null
            else -> parcel.readParcelable(UserInfo::class.java.classLoader)
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val bs = buyStatus
        if (bs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (bs) 1 else 0)
        }
        val cc = compositionCount
        if (cc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cc)
        }
        val cl = compositionList
        if (cl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list writes flag 1 and size 0, so it reads back as an empty list rather
            // than null.
            parcel.writeInt(cl.size)
            cl.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(cover)
        parcel.writeString(description)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(releaseTime)
        parcel.writeString(specialId)
        parcel.writeString(specialName)
        parcel.writeString(profileImg)
        val t = type
        if (t == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(t)
        }
        parcel.writeString(typeName)
        parcel.writeString(userId)
        parcel.writeStringList(styleList)
        val ui = userInfo
        if (ui == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // writeParcelable also records the class name, which readParcelable resolves with
            // UserInfo's class loader.
            parcel.writeParcelable(ui, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlbumInfoEntity> {
        override fun createFromParcel(parcel: Parcel): AlbumInfoEntity {
            return AlbumInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<AlbumInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
