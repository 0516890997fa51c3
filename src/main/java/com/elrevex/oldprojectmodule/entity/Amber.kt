/*
 * Lets one record with many fields be written into an Android Parcel and rebuilt from it.
 * writeToParcel puts the fields into the parcel one after another in declaration order.
 * Creator.createFromParcel reads them back in that same order and passes them by position into the
 * constructor. The companion's CREATOR makes that Creator visible to the Android framework. The
 * parcel's read and write position is the only state the two sides share, so any field that is
 * added, removed or moved must change at the same spot in the constructor, the writer and the
 * reader.
 */
package com.elrevex.oldprojectmodule.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * The order of these parameters is the order in which createFromParcel passes its values, so it
 * must match the write and read sequences. The "none" default of dealType only helps callers that
 * leave it out, because the Creator always passes the value it read, null included.
 */
data class Amber(
    val aggregateCount: AggregateCount,
    val amberstatus: Int,
    val commentCount: Int,
    val coverUrl: String,
    val createTime: String,
    val createTimestamp: Long,
    val dealPrice: Int?,
    val dealTime: String,
    val dealTimestamp: Long,
    val dealType: String? = "none",
    val dealUseravatar: String,
    val dealUserid: String,
    val dealUsernickname: String,
    val duration: String,
    val entrustStatus: Int?,
    val id: String,
    val isLike: Boolean,
    val msg: String,
    val name: String,
    val payClosingtime: String,
    val payClosingtimestamp: Long?,
    val payOrderurl: String,
    val payTime: String,
    val payTimestamp: Long,
    val profileStr: String,
    val pvcount: Int,
    val salePrice: Int,
    val saleStatus: Int?,
    val saleType: Int,
    val saleactId: String?,
    val saleactProcessstatus: Int,
    val saleactStagestatus: Int,
    val salemartId: String?,
    val specialId: String,
    val specialName: String,
    val updateTime: String,
    val updateTimestamp: Long,
    val videoDuration: Int,
    val videoUrl: String,
    val videopreviewUrl: String,
    val collectUserid: String?,
    val collectUserAvatarurl: String?,
    val zancount: Int,
    val entrustPrice: Int?,
    val termofentrust: Int?,
    val entrustEndtime: String?,
    val entrustAuditdesc: String?,
    val dealNumber: Int?,
    val collectUsernickname: String?,
    val videoDurationDesc: String?,
    val videoBitRate: String?,
    val amberFormat: String?,
    val collectTime: String?,
    val copyrightName: String?,
    val imgResolution: String?,
    val type: String,
    val creativeDay: String?,
    val certificateList: List<CertificateList>?,
    val detailList: List<CertificateList>?,
    val blockchainInfo: BlockchainInfo?,
    val materialType: String?,
    val material: String?,
    val specification: String?,
    val directPrice: Int?,
    val directStatus: String?,
    val relationAmberId: String?,
    val copyrightAvatar: String?,
    val copyrightDesc: String?,
    val copyrightId: String?,
    val idnumber: String?,
    val copyrightType: String?
) : Parcelable {
    // Returning 0 reports that no special content flags, such as file descriptors, are held in the
    // parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Values are written with no field names and no version marker, so the reader depends on
    // position alone. One missing or extra write shifts every value after it.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested AggregateCount writes its own fields inline with no presence flag, which
        // works only because this property is non-null. The reader restores it first, through that
        // class's creator.
        aggregateCount.writeToParcel(parcel, flags)
        parcel.writeInt(amberstatus)
        parcel.writeInt(commentCount)
        parcel.writeString(coverUrl)
        parcel.writeString(createTime)
        parcel.writeLong(createTimestamp)
        // A nullable primitive is written as a presence flag. 0 means null and nothing follows it,
        // and 1 means the value comes next. For example, dealPrice = 250 writes 1 then 250, while
        // null writes only 0.
        if (dealPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dealPrice)
        }
        parcel.writeString(dealTime)
        parcel.writeLong(dealTimestamp)
        // Nullable strings go straight through writeString, which can record null itself, so no
        // separate flag is written for dealType or any later nullable String.
        parcel.writeString(dealType)
        parcel.writeString(dealUseravatar)
        parcel.writeString(dealUserid)
        parcel.writeString(dealUsernickname)
        parcel.writeString(duration)
        if (entrustStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(entrustStatus)
        }
        parcel.writeString(id)
        // The Boolean travels as an Int. The reader treats any nonzero value as true.
        parcel.writeInt(if (isLike) 1 else 0)
        parcel.writeString(msg)
        parcel.writeString(name)
        parcel.writeString(payClosingtime)
        // This flag is followed by a Long, not an Int, so the reader must call readLong after it
        // to stay aligned.
        if (payClosingtimestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(payClosingtimestamp)
        }
        parcel.writeString(payOrderurl)
        parcel.writeString(payTime)
        parcel.writeLong(payTimestamp)
        parcel.writeString(profileStr)
        parcel.writeInt(pvcount)
        parcel.writeInt(salePrice)
        if (saleStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(saleStatus)
        }
        parcel.writeInt(saleType)
        parcel.writeString(saleactId)
        parcel.writeInt(saleactProcessstatus)
        parcel.writeInt(saleactStagestatus)
        parcel.writeString(salemartId)
        parcel.writeString(specialId)
        parcel.writeString(specialName)
        parcel.writeString(updateTime)
        parcel.writeLong(updateTimestamp)
        parcel.writeInt(videoDuration)
        parcel.writeString(videoUrl)
        parcel.writeString(videopreviewUrl)
        parcel.writeString(collectUserid)
        parcel.writeString(collectUserAvatarurl)
        parcel.writeInt(zancount)
        if (entrustPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(entrustPrice)
        }
        if (termofentrust == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(termofentrust)
        }
        parcel.writeString(entrustEndtime)
        parcel.writeString(entrustAuditdesc)
        if (dealNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dealNumber)
        }
        parcel.writeString(collectUsernickname)
        parcel.writeString(videoDurationDesc)
        parcel.writeString(videoBitRate)
        parcel.writeString(amberFormat)
        parcel.writeString(collectTime)
        parcel.writeString(copyrightName)
        parcel.writeString(imgResolution)
        parcel.writeString(type)
        parcel.writeString(creativeDay)
        // A list is written as a flag, then its size, then each element's fields back to back. For
        // example, two certificates write 1, 2 and then both elements. A null list writes only 0,
        // and an empty list writes 1, 0 and comes back as an empty list rather than null.
        if (certificateList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(certificateList.size)
            for (i in certificateList) {
                i.writeToParcel(parcel, flags)
            }
        }
        if (detailList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(detailList.size)
            for (i in detailList) {
                i.writeToParcel(parcel, flags)
            }
        }
        // The BlockchainInfo is flagged like a nullable primitive, and when it is present its
        // fields follow inline.
        if (blockchainInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            blockchainInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(materialType)
        parcel.writeString(material)
        parcel.writeString(specification)
        if (directPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(directPrice)
        }
        parcel.writeString(directStatus)
        parcel.writeString(relationAmberId)
        parcel.writeString(copyrightAvatar)
        parcel.writeString(copyrightDesc)
        parcel.writeString(copyrightId)
        parcel.writeString(idnumber)
        parcel.writeString(copyrightType)
    }

    // Builds an Amber by reading values in the exact order writeToParcel wrote them. Kotlin
    // evaluates constructor arguments from left to right, so each argument uses up the next value
    // in the parcel.
    class Creator : Parcelable.Creator<Amber> {
        override fun createFromParcel(parcel: Parcel): Amber {
            // Parameters typed as non-null String are read with !!. If a parcel holds null at one
            // of those positions, createFromParcel throws a NullPointerException instead of
            // returning an object.
            return Amber(
                parcelableCreator<AggregateCount>().createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                if (parcel.readInt() == 0) {
                    // A flag of 0 gives null without reading anything more, which matches the
                    // single 0 the writer emits for a null dealPrice.
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // This is the payClosingtimestamp slot, so the value after a flag of 1 is read
                    // as a Long, matching writeLong.
                    parcel.readLong()
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    // A flag of 0 means certificateList was null, and no size or elements follow.
                    null
                } else {
                    ArrayList<CertificateList>().apply {
                        // The range end is evaluated once, so the size is read exactly once before
                        // the loop starts. A size of 0 produces an empty list.
                        for (i in 0 until parcel.readInt()) {
                            // Each element is rebuilt in turn by CertificateList's creator, which
                            // parcelableCreator looks up for that class.
                            add(parcelableCreator<CertificateList>().createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // detailList uses the same element type and the same flag, size and elements
                    // layout as certificateList.
                    ArrayList<CertificateList>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(parcelableCreator<CertificateList>().createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // BlockchainInfo's creator runs only after a flag of 1. Otherwise nothing of
                    // it is read.
                    parcelableCreator<BlockchainInfo>().createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives the framework an array of the requested size with every slot null, ready to be
         * filled.
         */
        override fun newArray(size: Int): Array<Amber?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Amber> = Creator()
    }
}
