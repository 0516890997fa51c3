/*
 * Holds one work item in a creator's list, such as a video resource with its sale, shelf, audit
 * and deal details, and moves it between Android components as a Parcelable. As a MultiItemEntity
 * it lets a multi-type list adapter choose a layout from itemType, which is computed from
 * shelfStatus. writeToParcel and the Parcel constructor must walk the fields in exactly the same
 * order, with CREATOR tying the reading side to the framework. Nullable Ints and the nested
 * VideoAttr and DealInfo objects are written as a presence flag followed by the value, while
 * Strings are written directly.
 */
package com.elrevex.creator.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Any field missing from the source data gets -1 (Ints) or an empty string (Strings); videoAttr,
 * videoDuration and dealInfo default to null instead. shelfStatus is the only var, and changing it
 * in place changes itemType on the next read, since that getter is recalculated on every access.
 */
data class MyWorkListEntity(

    val ccStatus: Int? = -1,

    val combineStatus: Int? = -1,

    val coverUrl: String? = "",

    val createBy: String? = "",

    val createTime: String? = "",

    val description: String? = "",

    val earnestMoneyRatio: String? = "",

    val id: String? = "",

    val ownerId: String? = "",

    val playUrl: String? = "",

    val previewStatus: Int? = -1,

    val resourceId: String? = "",

    val resourceType: String? = "",

    val salePrice: Int? = -1,

    var shelfStatus: Int? = -1,

    val shelfTime: String? = "",

    val title: String? = "",

    val updateBy: String? = "",

    val updateTime: String? = "",

    val videoAttr: VideoAttr? = null,

    val videoPreviewUrl: String? = "",

    val videoUrl: String? = "",

    val amberId: String? = "",

    //视频时长
    val videoDuration: String? = null,

    val ccCode: String? = "",

    //未通过原因
    val auditFailReason: String? = "",

    val specialId: String? = "",
    //合拍信息
    val dealInfo: DealInfo? = null,

    //当前最高价 结拍价格
    val currentMaxPrice: Int? = -1,
    val dealPrice: Int? = -1,
    val hintNumSale: Int? = -1,

    val cardStatus: Int? = -1,
    val ccCodeStatus: Int? = -1

) : Parcelable, MultiItemEntity {

    /** shelfStatus 为 2 时返回 1，否则返回 0 */
    override val itemType: Int get() =
        if (shelfStatus != null && shelfStatus == 2) 1 else 0

    /**
     * Arguments are positional, so they follow the primary constructor's field order. For each
     * nullable Int, the first readInt is the presence flag: 0 gives null, and anything else means
     * the next readInt is the value. For example, a null ccStatus was written as a single 0, so
     * one int is consumed and the next read is already combineStatus's flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else VideoAttr.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else DealInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Any field added, removed or reordered here must change the same way in the Parcel
     * constructor; otherwise every later read is shifted and lands on the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ccStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ccStatus!!)
        }
        if (combineStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(combineStatus!!)
        }
        parcel.writeString(coverUrl)
        parcel.writeString(createBy)
        parcel.writeString(createTime)
        parcel.writeString(description)
        parcel.writeString(earnestMoneyRatio)
        parcel.writeString(id)
        parcel.writeString(ownerId)
        parcel.writeString(playUrl)
        if (previewStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(previewStatus!!)
        }
        parcel.writeString(resourceId)
        parcel.writeString(resourceType)
        if (salePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(salePrice!!)
        }
        // The current shelfStatus is written, so an edited value survives the round trip and
        // yields the same itemType on the receiving side.
        if (shelfStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shelfStatus!!)
        }
        parcel.writeString(shelfTime)
        parcel.writeString(title)
        parcel.writeString(updateBy)
        parcel.writeString(updateTime)
        // After the flag 1, VideoAttr writes its own fields inline;
        // VideoAttr.CREATOR.createFromParcel reads them back at the same point in the stream.
        if (videoAttr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            videoAttr.writeToParcel(parcel, flags)
        }
        parcel.writeString(videoPreviewUrl)
        parcel.writeString(videoUrl)
        parcel.writeString(amberId)
        parcel.writeString(videoDuration)
        parcel.writeString(ccCode)
        parcel.writeString(auditFailReason)
        parcel.writeString(specialId)
        // Written in the same flag-then-inline form as videoAttr, and read back by
        // DealInfo.CREATOR.createFromParcel.
        if (dealInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dealInfo.writeToParcel(parcel, flags)
        }
        if (currentMaxPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentMaxPrice!!)
        }
        if (dealPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dealPrice!!)
        }
        if (hintNumSale == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hintNumSale!!)
        }

        // cardStatus and ccCodeStatus come last in the stream and match the constructor's final
        // two flagged reads.
        if (cardStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cardStatus!!)
        }

        if (ccCodeStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ccCodeStatus!!)
        }



    }

    /**
     * A return of 0 tells the framework that the parcel carries no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the unparceling entry point through this companion, which is named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<MyWorkListEntity> {
        override fun createFromParcel(parcel: Parcel): MyWorkListEntity {
            return MyWorkListEntity(parcel)
        }

        /**
         * The framework fills in the null slots of the returned array itself.
         */
        override fun newArray(size: Int): Array<MyWorkListEntity?> {
            return arrayOfNulls(size)
        }
    }
}
