/*
 * Holds the album details carried between Android components. Parcelable is implemented by hand,
 * so writeToParcel and Creator.createFromParcel must handle the fields in exactly the same order,
 * and any change to one must be mirrored in the other. Nullable Int, Boolean, list and UserInfo
 * fields are preceded by a 0/1 presence int. Strings and the string list are written directly
 * because Parcel encodes their null themselves.
 */
package com.elrevex.musicplayermodule.entity

import android.os.Parcel
import android.os.Parcelable
import com.elrevex.resourcelib.entity.Composition

data class AlbumInfoEntity(
    /**购买状态*/
    val buyStatus: Boolean? = null,
    /**合集的下建词曲数量*/
    val compositionCount: Int? = null,
    /**合集的下建词曲列表*/
    val compositionList: List<Composition>? = null,
    /**专辑封面*/
    val cover: String? = null,
    /**专辑描述*/
    val description: String? = null,
    /**专辑id*/
    val id: String? = null,
    /**专辑名称*/
    val name: String? = null,
    /**发布时间*/
    val releaseTime: String? = null,
    /**专辑所属id*/
    val specialId: String? = null,
    /**专辑所属系列*/
    val specialName: String? = null,
    /**专辑创建者头像*/
    val profileImg: String? = null,
    /**专辑类型*/
    val type: Int? = null,
    /**专辑类型名称*/
    val typeName: String? = null,
    /**创建者id*/
    val userId: String? = null,
    /**专辑风格列表*/
    val styleList: List<String>? = null,
    /**用户信息*/
    val userInfo: UserInfo? = null
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, buyStatus true writes 1 then 1, false writes 1 then 0, and null writes only 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (buyStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (buyStatus) 1 else 0)
        }
        if (compositionCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(compositionCount)
        }
        if (compositionList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the elements so the reader knows how many to read. An empty
            // list writes 1 then 0.
            out.writeInt(compositionList.size)
            for (parcelable in compositionList) {
                // writeParcelable also records each element's class name, which readParcelable
                // needs in order to rebuild it.
                out.writeParcelable(parcelable, flags)
            }
        }
        out.writeString(cover)
        out.writeString(description)
        out.writeString(id)
        out.writeString(name)
        out.writeString(releaseTime)
        out.writeString(specialId)
        out.writeString(specialName)
        out.writeString(profileImg)
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(type)
        }
        out.writeString(typeName)
        out.writeString(userId)
        // A null list is written as a -1 length, which createStringArrayList reads back as null.
        out.writeStringList(styleList)
        if (userInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // UserInfo's fields are written inline with no class name, so the reader must call
            // UserInfo.CREATOR directly rather than readParcelable.
            this.userInfo.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<AlbumInfoEntity> {

        override fun createFromParcel(parcel: Parcel): AlbumInfoEntity {
            var _buyStatus : Boolean? = null
            // Each presence flag consumes one int. Reading in any other order than writeToParcel
            // shifts every later field.
            if (parcel.readInt() != 0) {
                _buyStatus = (parcel.readInt() != 0)
            }
            var _compositionCount : Int? = null
            if (parcel.readInt() != 0) {
                _compositionCount = parcel.readInt()
            }
            // The elements are nullable because readParcelable can return null for an element
            // written as null.
            var _compositionList : ArrayList<Composition?>? = null
            if (parcel.readInt() != 0) {
                val _size= parcel.readInt()
                _compositionList= ArrayList(_size)
                for (i in 0 until _size) {
                    // This class's loader resolves the Composition class name that writeParcelable
                    // stored.
                    _compositionList!!.add(parcel.readParcelable<Composition>(AlbumInfoEntity::class.java.classLoader))
                }
            }
            val _cover = parcel.readString()
            val _description = parcel.readString()
            val _id = parcel.readString()
            val _name = parcel.readString()
            val _releaseTime = parcel.readString()
            val _specialId = parcel.readString()
            val _specialName = parcel.readString()
            val _profileImg = parcel.readString()
            var _type : Int? = null
            if (parcel.readInt() != 0) {
                _type = parcel.readInt()
            }
            val _typeName = parcel.readString()
            val _userId = parcel.readString()
            val _styleList = parcel.createStringArrayList()
            var _userInfo : UserInfo? = null
            if (parcel.readInt() != 0) {
                _userInfo = UserInfo.CREATOR.createFromParcel(parcel)
            }
            // The cast only drops nullability from the element type and does not check the
            // elements.
            @Suppress("UNCHECKED_CAST")
            return AlbumInfoEntity(_buyStatus,_compositionCount,_compositionList as List<Composition>?,_cover,_description,_id,_name,_releaseTime,_specialId,_specialName,_profileImg,_type,_typeName,_userId,_styleList,_userInfo)

        }

        /**
         * Parcelable arrays are created empty and filled by the framework.
         */
        override fun newArray(size: Int): Array<AlbumInfoEntity?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AlbumInfoEntity> = Creator()

    }
}
