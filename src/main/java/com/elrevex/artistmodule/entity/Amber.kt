/*
 * Amber carries a large record through Android's Parcel by hand: writeToParcel writes every
 * property in one fixed sequence, and Creator.createFromParcel reads them back in exactly that
 * sequence before calling the constructor positionally. Non-null ints, longs and strings are
 * written directly. Nullable Int and Long values are preceded by a 0/1 presence int. Nullable
 * lists carry a presence int, a size and then each element inline. Nested AggregateCount,
 * CertificateList and BlockchainInfo objects write their own fields into the same parcel, so any
 * change to one side must be mirrored on the other or every later read shifts.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * The Creator builds instances by passing all values positionally, so reordering these parameters
 * or inserting one changes which value lands where. dealType's default of "none" only applies to
 * direct constructor calls; the Creator always passes the value it read, including null.
 */
data class Amber(val aggregateCount: AggregateCount, val amberstatus: Int,
                 val commentCount: Int, val coverUrl: String, val createTime: String, val createTimestamp: Long,
                 val dealPrice: Int?, val dealTime: String, val dealTimestamp: Long, val dealType: String? ="none",
                 val dealUseravatar: String, val dealUserid: String, val dealUsernickname: String,
                 val duration: String, val entrustStatus: Int?, val id: String, val isLike: Boolean, val msg: String,
                 val name: String, val payClosingtime: String, val payClosingtimestamp: Long?, val payOrderurl: String,
                 val payTime: String, val payTimestamp: Long, val profileStr: String, val pvcount: Int,
                 val salePrice: Int, val saleStatus: Int?, val saleType: Int, val saleactId: String?,
                 val saleactProcessstatus: Int, val saleactStagestatus: Int, val salemartId: String?,
                 val specialId: String, val specialName: String, val updateTime: String, val updateTimestamp: Long,
                 val videoDuration: Int, val videoUrl: String, val videopreviewUrl: String,
                 val collectUserid: String?, val collectUserAvatarurl: String?, val zancount: Int,
                 val entrustPrice: Int?,val termofentrust: Int?, val entrustEndtime: String?,
                 val entrustAuditdesc: String?,
                 val dealNumber: Int?, val collectUsernickname: String?, val videoDurationDesc: String?,
                 val videoBitRate: String?, val amberFormat: String?, val collectTime: String?, val copyrightName: String?,
                 val imgResolution: String?,   val type: String, val creativeDay: String?,
                 val certificateList: MutableList<CertificateList>?,val detailList: MutableList<CertificateList>?
                 ,val blockchainInfo: BlockchainInfo?, val materialType: String?, val material: String?,
                 val specification: String?, val directPrice: Int?,val directStatus: String?,
                 val relationAmberId: String?, val copyrightAvatar: String?, val copyrightDesc: String?,
                 val copyrightId: String?, val idnumber: String?, val copyrightType: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // AggregateCount is non-null, so it is written inline with no presence flag; the reader at
        // the top of createFromParcel must consume exactly these bytes first.
        aggregateCount.writeToParcel(parcel, flags)
        parcel.writeInt(amberstatus)
        parcel.writeInt(commentCount)
        parcel.writeString(coverUrl)
        parcel.writeString(createTime)
        parcel.writeLong(createTimestamp)
        // Presence-flag pattern for nullable primitives: dealPrice = 500 writes 1 then 500, while
        // null writes only 0, so the reader must check the flag before reading a value.
        if (dealPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dealPrice)
        }
        parcel.writeString(dealTime)
        parcel.writeLong(dealTimestamp)
        // writeString accepts null, so nullable strings need no flag; readString returns null for
        // them on the other side.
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
        // Booleans travel as ints; the reader treats any nonzero value as true.
        parcel.writeInt(if (isLike) 1 else 0)
        parcel.writeString(msg)
        parcel.writeString(name)
        parcel.writeString(payClosingtime)
        // This flag is followed by a long, not an int, so the reader must use readLong here or
        // every later field is misread.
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
        // entrustPrice, termofentrust and dealNumber below each use the same flag-then-int layout
        // as dealPrice.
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

        // type is non-null and is read back with !!, so writing it as a plain string is enough.
        parcel.writeString(type)



        parcel.writeString(creativeDay)
        // A list becomes flag, size, then each element's fields: two certificates write 1, 2, then
        // the first element's fields, then the second's. An empty list writes 1, 0 and reads back
        // as an empty list rather than null.
        if (certificateList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(certificateList.size)
            certificateList.forEach {
                // Elements are written with no per-element flag, relying on CertificateList's
                // element type being non-null.
                it.writeToParcel(parcel, flags)
            }
        }

        if (detailList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(detailList.size)
            detailList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Same flag-then-inline layout as the lists, without a size.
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
        // Last value in the stream; a new property must be appended here and read at the matching
        // point in createFromParcel.
        parcel.writeString(copyrightType)
    }

    // 0 reports that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Holds the read side of the format; the single instance is exposed as CREATOR below.
    class Creator : Parcelable.Creator<Amber> {
        override fun createFromParcel(parcel: Parcel): Amber {
            // parcelableCreator looks up AggregateCount's creator, which reads that object's
            // fields in place from the current parcel position.
            val aggregateCount = parcelableCreator<AggregateCount>().createFromParcel(parcel)  //顺序要注意
            val amberstatus = parcel.readInt()
            val commentCount = parcel.readInt()
            // !! throws NullPointerException if readString returns null, which the writer never
            // produces for these non-null properties.
            val coverUrl = parcel.readString()!!
            val createTime = parcel.readString()!!
            val createTimestamp = parcel.readLong()
            // Reads the presence flag first; only a nonzero flag means an int value follows.
            val dealPrice = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val dealTime = parcel.readString()!!
            val dealTimestamp = parcel.readLong()
            // Read without !!, so a null written for dealType comes back as null rather than
            // "none".
            val dealType = parcel.readString()
            val dealUseravatar = parcel.readString()!!
            val dealUserid = parcel.readString()!!
            val dealUsernickname = parcel.readString()!!
            val duration = parcel.readString()!!

         val entrustStatus =    if (parcel.readInt() == 0) {
             null
         } else {
             parcel.readInt()
         }

            val id = parcel.readString()!!
            val isLike = parcel.readInt() != 0
            val msg = parcel.readString()!!
            val name = parcel.readString()!!
            val payClosingtime = parcel.readString()!!
            // The flag guards a long here, matching the writeLong on the write side.
            val payClosingtimestamp =if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }

            val payOrderurl = parcel.readString()!!
            val payTime = parcel.readString()!!
            val payTimestamp = parcel.readLong()
            val profileStr = parcel.readString()!!
            val pvcount = parcel.readInt()
            val salePrice = parcel.readInt()
            val saleStatus = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val saleType = parcel.readInt()
            val saleactId = parcel.readString()
            val saleactProcessstatus = parcel.readInt()
            val saleactStagestatus = parcel.readInt()
            val salemartId = parcel.readString()
            val specialId = parcel.readString()!!
            val specialName = parcel.readString()!!
            val updateTime = parcel.readString()!!
            val updateTimestamp = parcel.readLong()
            val videoDuration= parcel.readInt()
            val videoUrl = parcel.readString()!!
            val videopreviewUrl = parcel.readString()!!
            val collectUserid = parcel.readString()
            val collectUserAvatarurl = parcel.readString()
            val zancount = parcel.readInt()

            val entrustPrice = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            val termofentrust = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            val entrustEndtime = parcel.readString()

            val entrustAuditdesc = parcel.readString()

            val dealNumber = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val collectUsernickname = parcel.readString()
            val videoDurationDesc  = parcel.readString()
            val videoBitRate  = parcel.readString()
            val amberFormat  = parcel.readString()
            val collectTime = parcel.readString()
            val copyrightName  = parcel.readString()
            val imgResolution  = parcel.readString()

            // Non-null String, so !! matches the constructor's non-null parameter.
            val type  = parcel.readString()!!

            val creativeDay  = parcel.readString()
            // Reads flag, then size, then calls CertificateList.CREATOR once per element; size 0
            // yields an empty mutable list.
            val certificateList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val certificateList = mutableListOf<CertificateList>()
                for (i in 0 until size) {
                    certificateList.add(CertificateList.CREATOR.createFromParcel(parcel))
                }
                certificateList
            }

            // Same layout as certificateList, read with the same element creator.
            val detailList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val detailList = mutableListOf<CertificateList>()
                for (i in 0 until size) {
                    detailList.add(CertificateList.CREATOR.createFromParcel(parcel))
                }
                detailList
            }

            // A nonzero flag means BlockchainInfo's fields follow inline and are read by its own
            // creator.
            val blockchainInfo = if (parcel.readInt() == 0) {
                null
            } else {
                BlockchainInfo.CREATOR.createFromParcel(parcel)
            }
            val materialType  = parcel.readString()
            val material  = parcel.readString()
            val specification  = parcel.readString()

            // directPrice uses the flag-then-int layout, unlike directStatus next to it, which is
            // a plain nullable string.
            val directPrice= if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val directStatus = parcel.readString()

            val relationAmberId = parcel.readString()

            val copyrightAvatar = parcel.readString()
            val copyrightDesc = parcel.readString()
            val copyrightId = parcel.readString()
            val idnumber = parcel.readString()
            val copyrightType = parcel.readString()
            // Positional call: arguments must follow the constructor's declaration order, and
            // swapping two values of the same type would compile but assign them to the wrong
            // properties.
            return Amber(aggregateCount,amberstatus,commentCount,coverUrl,createTime,createTimestamp,dealPrice,dealTime,dealTimestamp
                    ,dealType,dealUseravatar,dealUserid,dealUsernickname,duration,entrustStatus,id,isLike,msg,name,payClosingtime,payClosingtimestamp,payOrderurl,payTime,payTimestamp
                    ,profileStr,pvcount,salePrice,saleStatus,saleType,saleactId,saleactProcessstatus,saleactStagestatus,salemartId,specialId,specialName,updateTime,updateTimestamp,videoDuration,videoUrl,videopreviewUrl
                    ,collectUserid,collectUserAvatarurl,zancount,entrustPrice,termofentrust,entrustEndtime,entrustAuditdesc,dealNumber,collectUsernickname,videoDurationDesc,videoBitRate,amberFormat,collectTime
                    ,copyrightName,imgResolution,type,creativeDay,certificateList,detailList,blockchainInfo,materialType,material,specification,directPrice,directStatus,relationAmberId,copyrightAvatar
                    ,copyrightDesc,copyrightId,idnumber,copyrightType)
        }

        /**
         * Supplies arrays of the requested size filled with nulls, for callers that unparcel Amber
         * arrays.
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
