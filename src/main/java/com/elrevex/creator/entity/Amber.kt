/*
 * Carries one Amber record through an Android Parcel by writing each field by hand. writeToParcel
 * writes every field in constructor order. It hands the AggregateCount, CertificateList and
 * BlockchainInfo values to their own writeToParcel methods. CREATOR.createFromParcel reads the
 * same sequence back through the matching CREATOR objects, then calls the constructor with
 * positional arguments. A Parcel stores no field names, so the two methods together define the
 * format. Adding, removing or moving a field in one method but not the other shifts every later
 * read onto the wrong bytes.
 */
package com.elrevex.creator.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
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
    val dealNumber: Int?,  //交易量
    val collectUsernickname: String?,
    val videoDurationDesc: String?,
    val videoBitRate: String?,
    val amberFormat: String?,
    val collectTime: String?,
    val copyrightName: String?,
    val imgResolution: String?,
    val type: String,
    val creativeDay: String?,
    val certificateList: MutableList<CertificateList>?,  //证书
    val detailList: MutableList<CertificateList>?,  //权证列表
    val blockchainInfo: BlockchainInfo?,  //区块链信息
    val materialType:String?,
    val material:String?,  //材质
    val specification:String?,  //规格
    val directPrice: Int?,
    val directStatus:String?,  //直购状态
    val relationAmberId:String?,
    val copyrightAvatar:String?,
    val copyrightDesc:String?,
    val copyrightId:String?,
    val idnumber:String?,
    val videoSize:String?,
    val videoResolution:String?
) : Parcelable {
    // Naming the companion object CREATOR gives Amber the static CREATOR field that the Parcelable
    // mechanism looks up to rebuild instances.
    companion object CREATOR : Parcelable.Creator<Amber> {
        /**
         * Reads exactly in the order writeToParcel writes. Only the nullable numbers, the two
         * lists and blockchainInfo carry a presence flag. Nullable Strings have none, because
         * readString can return the null that writeString recorded.
         */
        override fun createFromParcel(parcel: Parcel): Amber {
            // nullable values are preceded by a presence flag (0 = null)
            val aggregateCount=AggregateCount.CREATOR.createFromParcel(parcel)
            val amberstatus=parcel.readInt()
            val commentCount=parcel.readInt()
            val coverUrl=parcel.readString()!!
            val createTime=parcel.readString()!!
            val createTimestamp=parcel.readLong()
            // ii is reused for every presence flag, and any non-zero value counts as present. For
            // example, a dealPrice of 500 arrives as 1 then 500, while null arrives as a single 0
            // with no value after it.
            var ii= parcel.readInt()
            val dealPrice=if(ii==0) null else parcel.readInt()
            val dealTime=parcel.readString()!!
            val dealTimestamp=parcel.readLong()
            // dealType is always passed to the constructor, so a null from the parcel stays null.
            // The "none" default only applies when a caller leaves the argument out.
            val dealType=parcel.readString()
            val dealUseravatar=parcel.readString()!!
            val dealUserid=parcel.readString()!!
            val dealUsernickname=parcel.readString()!!
            val duration=parcel.readString()!!
            ii= parcel.readInt()
            val entrustStatus=if(ii==0) null else parcel.readInt()
            val id=parcel.readString()!!
            // The Boolean travels as an Int: writeToParcel writes 1 for true and 0 for false, and
            // any non-zero value reads back as true.
            val isLike=parcel.readInt()!=0
            val msg=parcel.readString()!!
            val name=parcel.readString()!!
            val payClosingtime=parcel.readString()!!
            ii= parcel.readInt()
            // This flag is followed by a Long rather than an Int, matching the writeLong call in
            // writeToParcel.
            val payClosingtimestamp=if(ii==0) null else parcel.readLong()
            val payOrderurl=parcel.readString()!!
            val payTime=parcel.readString()!!
            val payTimestamp=parcel.readLong()
            val profileStr=parcel.readString()!!
            val pvcount=parcel.readInt()
            val salePrice=parcel.readInt()
            ii= parcel.readInt()
            val saleStatus=if(ii==0) null else parcel.readInt()
            val saleType=parcel.readInt()
            val saleactId=parcel.readString()
            val saleactProcessstatus=parcel.readInt()
            val saleactStagestatus=parcel.readInt()
            val salemartId=parcel.readString()
            val specialId=parcel.readString()!!
            val specialName=parcel.readString()!!
            val updateTime=parcel.readString()!!
            val updateTimestamp=parcel.readLong()
            val videoDuration=parcel.readInt()
            val videoUrl=parcel.readString()!!
            val videopreviewUrl=parcel.readString()!!
            val collectUserid=parcel.readString()
            val collectUserAvatarurl=parcel.readString()
            val zancount=parcel.readInt()
            ii= parcel.readInt()
            val entrustPrice=if(ii==0) null else parcel.readInt()
            ii= parcel.readInt()
            val termofentrust=if(ii==0) null else parcel.readInt()
            val entrustEndtime=parcel.readString()
            val entrustAuditdesc=parcel.readString()
            ii= parcel.readInt()
            val dealNumber=if(ii==0) null else parcel.readInt()
            val collectUsernickname=parcel.readString()
            val videoDurationDesc=parcel.readString()
            val videoBitRate=parcel.readString()
            val amberFormat=parcel.readString()
            val collectTime=parcel.readString()
            val copyrightName=parcel.readString()

            val imgResolution=parcel.readString()
            // type is one of the few non-null Strings in the later fields, so it takes !! while
            // its neighbours do not.
            val type=parcel.readString()!!
            val creativeDay=parcel.readString()
            ii= parcel.readInt()
            // An empty list is written as flag 1 and size 0, so it comes back as an empty list
            // rather than null. This keeps "no list" and "empty list" distinct.
            val certificateList=if(ii==0) null else  {
                val items= mutableListOf<CertificateList>()
                // The range 0 until readInt() is built once, so the size is read a single time
                // before the elements. For two certificates, the stream holds 1, 2 and then the
                // two CertificateList records.
                for (i in 0 until parcel.readInt()){
                    items.add(CertificateList.CREATOR.createFromParcel(parcel))
                }
                items
            }
            ii= parcel.readInt()
            // Same layout as certificateList, and it must stay in this position, after
            // certificateList and before the blockchainInfo flag.
            val detailList=if(ii==0) null else {
                val items=mutableListOf<CertificateList>()
                for (i in 0 until parcel.readInt()){
                    items.add(CertificateList.CREATOR.createFromParcel(parcel))
                }
                items
            }
            ii= parcel.readInt()
            // When present, the nested BlockchainInfo follows its flag directly, with no size or
            // other prefix.
            val blockchainInfo=if(ii==0) null else BlockchainInfo.CREATOR.createFromParcel(parcel)
            val materialType=parcel.readString()
            val material=parcel.readString()
            val specification=parcel.readString()
            ii= parcel.readInt()
            val directPrice=if(ii==0) null else parcel.readInt()
            val directStatus=parcel.readString()
            val relationAmberId=parcel.readString()
            val copyrightAvatar=parcel.readString()
            val copyrightDesc=parcel.readString()
            val copyrightId=parcel.readString()
            val idnumber=parcel.readString()
            val videoSize=parcel.readString()
            val videoResolution=parcel.readString()
            // The arguments are positional and must follow the constructor's declaration order.
            // Many neighbouring fields share a type, so a swap would still compile but would put
            // values in the wrong fields.
            return Amber(
                aggregateCount,amberstatus,commentCount,coverUrl,createTime,createTimestamp,dealPrice,dealTime,dealTimestamp,dealType,dealUseravatar,dealUserid,
                dealUsernickname,duration,entrustStatus,id,isLike,msg,name,payClosingtime,payClosingtimestamp,payOrderurl,payTime,payTimestamp,
                profileStr,pvcount,salePrice,saleStatus,saleType,saleactId,saleactProcessstatus,saleactStagestatus,salemartId,specialId,specialName,
                updateTime,updateTimestamp,videoDuration,videoUrl,videopreviewUrl,collectUserid,collectUserAvatarurl,zancount,entrustPrice,termofentrust,entrustEndtime,
                entrustAuditdesc,dealNumber,collectUsernickname,videoDurationDesc,videoBitRate,amberFormat,collectTime,copyrightName,
                imgResolution,type,creativeDay,certificateList,detailList,blockchainInfo,materialType,material,specification,directPrice,directStatus,relationAmberId,copyrightAvatar,
                copyrightDesc,copyrightId,idnumber,videoSize,videoResolution)
        }

        /**
         * Returns an array filled with nulls, which the framework fills when it reads arrays of
         * Amber.
         */
        override fun newArray(size: Int): Array<Amber?> {
            return arrayOfNulls(size)
        }
    }

    // Returning 0 declares that the written form contains no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // flags is passed unchanged to every nested writeToParcel call.
    override fun writeToParcel(p: Parcel, flags: Int) {
        // aggregateCount is non-null and is written with no presence flag, so createFromParcel
        // reads it first without checking anything.
        this.aggregateCount.writeToParcel(p,flags)
        p.writeInt(amberstatus)
        p.writeInt(commentCount)
        p.writeString(coverUrl)
        p.writeString(createTime)
        p.writeLong(createTimestamp)
        // Pattern used for every nullable number: a single 0 for null, otherwise 1 followed by the
        // value. Inside else, dealPrice is treated as non-null because it is a stable val.
        if(dealPrice==null){
            p.writeInt(0)
        }else{
            p.writeInt(1)
            p.writeInt(dealPrice)
        }
        p.writeString(dealTime)
        p.writeLong(dealTimestamp)
        // dealType is nullable, yet it is written without a flag, just like the other nullable
        // Strings.
        p.writeString(dealType)
        p.writeString(dealUseravatar)
        p.writeString(dealUserid)
        p.writeString(dealUsernickname)
        p.writeString(duration)
        if(entrustStatus==null){
            p.writeInt(0)
        }else{
            p.writeInt(1)
            p.writeInt(entrustStatus)
        }
        p.writeString(id)
        // Encodes the Boolean as 1 or 0 for the readInt()!=0 check in createFromParcel.
        p.writeInt(if(isLike)1 else 0)
        p.writeString(msg)
        p.writeString(name)
        p.writeString(payClosingtime)
        if(payClosingtimestamp==null){
            p.writeInt(0)
        }else{
            p.writeInt(1)
            // The value is written with writeLong because payClosingtimestamp is a Long; the flag
            // before it is still an Int.
            p.writeLong(payClosingtimestamp)
        }
        p.writeString(payOrderurl)
        p.writeString(payTime)
        p.writeLong(payTimestamp)
        p.writeString(profileStr)
        p.writeInt(pvcount)
        p.writeInt(salePrice)
        if(saleStatus==null){
            p.writeInt(0)
        }else{
            p.writeInt(1)
            p.writeInt(saleStatus)
        }
        p.writeInt(saleType)
        p.writeString(saleactId)
        p.writeInt(saleactProcessstatus)
        p.writeInt(saleactStagestatus)
        p.writeString(salemartId)
        p.writeString(specialId)
        p.writeString(specialName)
        p.writeString(updateTime)
        p.writeLong(updateTimestamp)
        p.writeInt(videoDuration)
        p.writeString(videoUrl)
        p.writeString(videopreviewUrl)
        // collectUserid, and every later nullable String, goes straight to writeString, which
        // records null itself.
        p.writeString(collectUserid)
        p.writeString(collectUserAvatarurl)
        p.writeInt(zancount)
        if(entrustPrice==null){
            p.writeInt(0)
        }else{
            p.writeInt(1)
            p.writeInt(entrustPrice)
        }
        if(termofentrust==null){
            p.writeInt(0)
        }else{
            p.writeInt(1)
            p.writeInt(termofentrust)
        }
        p.writeString(entrustEndtime)
        p.writeString(entrustAuditdesc)
        if(dealNumber==null){
            p.writeInt(0)
        }else{
            p.writeInt(1)
            p.writeInt(dealNumber)
        }
        p.writeString(collectUsernickname)
        p.writeString(videoDurationDesc)
        p.writeString(videoBitRate)
        p.writeString(amberFormat)
        p.writeString(collectTime)
        p.writeString(copyrightName)
        p.writeString(imgResolution)
        p.writeString(type)
        p.writeString(creativeDay)
        // A null list writes only the 0 flag; nothing about its elements follows.
        if(certificateList==null){
            p.writeInt(0)
        }else{
            p.writeInt(1)
            // The size is written before the elements so that the reader's loop knows how many
            // CertificateList records to read.
            p.writeInt(certificateList.size)
            certificateList.forEach {
                it.writeToParcel(p,flags)
            }
        }
        if (detailList == null) {
            p.writeInt(0)
        } else {
            p.writeInt(1)
            p.writeInt(detailList.size)
            detailList.forEach {
                it.writeToParcel(p, flags)
            }
        }
        // Written after detailList to match the read order, where the blockchainInfo flag follows
        // the second list.
        if (blockchainInfo == null) {
            p.writeInt(0)
        } else {
            p.writeInt(1)
            blockchainInfo.writeToParcel(p, flags)
        }
        p.writeString(materialType)
        p.writeString(material)
        p.writeString(specification)
        // directPrice follows the same flag pattern as the other nullable numbers and sits between
        // specification and directStatus on both sides.
        if(directPrice==null){
            p.writeInt(0)
        }else{
            p.writeInt(1)
            p.writeInt(directPrice)
        }
        p.writeString(directStatus)
        p.writeString(relationAmberId)
        p.writeString(copyrightAvatar)
        p.writeString(copyrightDesc)
        p.writeString(copyrightId)
        p.writeString(idnumber)
        p.writeString(videoSize)
        // Last field written. A new field added after it must also be read after videoResolution
        // in createFromParcel and passed at the end of the constructor call.
        p.writeString(videoResolution)
    }
}
