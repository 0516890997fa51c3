/*
 * Holds one feed item as a mutable data class that can be passed through an Android Parcel: a post
 * with its media, audit state, retweet, live, album, special-area and forum data. writeToParcel
 * writes every property in declaration order. Creator.createFromParcel reads them back in that
 * same order as positional constructor arguments, so the two lists must stay aligned field by
 * field. Strings and the string list rely on Parcel's own null encoding, while every other
 * nullable value is preceded by an int flag: 0 for null, 1 for present. Nested objects write
 * themselves inline into the same parcel, and retweetUaActivity holds another instance of this
 * class, so a chain of retweets is written and read recursively.
 */
package com.elrevex.oldprojectmodule.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * All properties default to null, so an instance built with no arguments parcels as a run of null
 * strings and 0 flags. The generated equals, hashCode and copy cover every property, including the
 * nested retweetUaActivity.
 */
data class ItemCreatorAction(
        //动态ID
        var id:String?=null,
        //创作者ID
        var userId:String?=null,
        //内容标题
        var title:String?=null,
        //内容文本
        var text:String?=null,
        //内容图片列表（存放图片地址）
        var picList:ArrayList<String>?=null,
        //内容图片列表（存放图片地址状态）
        var picContentStatusList:ArrayList<Int>?=null,
        //视频地址
        var videoUrl:String?=null,
        //视频预览地址
        var videoPreviewUrl:String?=null,
        //是否公开预览
        var openPreview:Boolean?=null,
        //视频封面地址
        var videoCoverUrl:String?=null,
        //内容来源类型
        var sourceType:String?=null,
        //微博或论坛的内容ID
        var passId:String?=null,
        //内容媒体ID
        var amberId:String?=null,
        //专辑内容ID
        var albumCompId:String?=null,
        //专辑内容类型
        var albumCompMediaType:String?=null,
        //微博、论坛帖子包装信息
        var weiboInfo:ItemWeiboInfo?=null,
        //发布时间
        var releaseTime:String?=null,
        //发布时间(毫秒)
        var releaseTimeMill:Long?=null,
        //当前时间(毫秒)
        var now:Long?=null,
        //分类名称（如视频）
        var categoryType:String?=null,
        //天
        var releaseTimeDay:String?=null,
        //月
        var releaseTimeMonth:String?=null,
        //内容状态
        var contentStatus:String?=null,
        //动态专区信息
        var specialInfo: DynamicSpecialInfo?=null,
        //动态用户信息
        var userInfo: DynamicUserInfo?=null,
        //是否举报
        var reportFlag:String?=null,
        //是否点赞
        var likeFlag:String?=null,
        //点赞数
        var likeCount:String?=null,
        //评论数
        var commentCount:String?=null,
        //审核状态
        var auditStatus:String?=null,
        //申诉状态
        var appealStatus:String?=null,
        //内容审核失败原因
        var auditFailReason:String?=null,
        //申诉驳回原因
        var appealRejectReason:String?=null,
        //该动态不存在
        var notExists:String?=null,
        /**转发相关*/
        //转发信息
        var retweetInfo: RetweetInfo?=null,
        //转发专区ID
        var retweetSpecialId:String?=null,
        //转发原始内容ID
        var retweetId:String?=null,
        //转发媒体类型
        var amberMediaType:String?=null,
        //转发UA内容Id
        var retweetUaId:String?=null,
        //转发UA动态内容
        var retweetUaActivity:ItemCreatorAction?=null,
        //转发UA创作者Id
        var retweetUaUserId:String?=null,
        //转发UA创作者信息
        var retweetUaUserInfo: DynamicUserInfo?=null,
        //认养专区信息
        var recommendSpecial: RecommendSpecialResp?=null,
        /**认养专区字段*/
        //创作者Id
        var retweetSpecialUserId:String? =null,
        var recommendSpecialUserId:String? =null,
        /**直播字段*/
        //直播城市编码
        var liveCity:String? =null,
        //直播详细地址
        var liveDetailAddress:String? =null,
        //直播开始时间
        var liveBeginDateTime:String? =null,
        //直播结束时间
        var liveEndDateTime:String? =null,
        //直播开始日期（年月日）
        var liveDate:String? =null,
        //直播开始时间（时分）
        var liveBeginTime:String? =null,
        //直播结束时间（时分）
        var liveEndTime:String? =null,
        //推流地址
        var pushStream:String? =null,
        //拉流地址
        var pullStream:String? =null,
        //直播状态
        var liveStatus:String? =null,
        //直播封面链接
        var liveCover:String? =null,
        //是否关注
        var isSubscribe:String? =null,
        /**专辑字段*/
        //专辑封面
        var albumCover:String? =null,
        //专辑简介
        var albumCompIntro:String? =null,
        //专辑ID
        var albumId:String? =null,
        //发布的动态 专属专辑名称
        var albumCompName:String? =null,
        //专辑所有者用户ID
        var albumCompUserName:String? =null,
        /**权益专区字段*/
        //是否订阅专区
        var subFlag:String? =null,
        //是否购买专区
        var buyFlag:String? =null,
        //活动信息
        var specialDeal: SpecialDealInfo? =null,
        /**论坛字段*/
        var bbsId:String? =null,
        //包装后的论坛帖子
        var bbsInfo: BBSInfo? =null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemCreatorAction> = Creator()
    }

    // Reads values in the exact order writeToParcel emits them. Inserting, removing or reordering
    // a field on only one side shifts every later read and yields wrong values or a failed read.
    class Creator : Parcelable.Creator<ItemCreatorAction> {
        /**
         * Kotlin evaluates constructor arguments left to right, so each read below consumes the
         * parcel in parameter order. A flagged value reads its int first and skips the payload
         * when that int is 0.
         */
        override fun createFromParcel(source: Parcel): ItemCreatorAction = ItemCreatorAction(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.createStringArrayList(),
                if (source.readInt() == 0) null else source.readInt().let { size ->
                    ArrayList<Int>(size).apply{
                        // The element count follows the presence flag. For a status list [2, 0]
                        // the parcel holds 1, 2, 2, 0, and this loop reads the last two ints; a
                        // negative count would make the ArrayList constructor throw.
                        for (i in 0 until size){
                            add(source.readInt())
                        }
                    }
                },
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else ItemWeiboInfo.CREATOR.createFromParcel(source),
                source.readString(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else parcelableCreator<DynamicSpecialInfo>().createFromParcel(source),
                if (source.readInt() == 0) null else parcelableCreator<DynamicUserInfo>().createFromParcel(source),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else RetweetInfo.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else ItemCreatorAction.CREATOR.createFromParcel(source),
                source.readString(),
                if (source.readInt() == 0) null else parcelableCreator<DynamicUserInfo>().createFromParcel(source),
                if (source.readInt() == 0) null else RecommendSpecialResp.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else parcelableCreator<SpecialDealInfo>().createFromParcel(source),
                source.readString(),
                if (source.readInt() == 0) null else parcelableCreator<BBSInfo>().createFromParcel(source)
        )
        /**
         * Returns an array of the requested length filled with null, as Parcel expects when it
         * reads typed arrays.
         */
        override fun newArray(size: Int) = arrayOfNulls<ItemCreatorAction?>(size)
    }

    // 0 reports that this object writes no file descriptors.
    override fun describeContents() = 0

    // Each step below has a matching read in Creator at the same position.
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        // writeString encodes null itself, so these string fields need no presence flag and come
        // back through readString.
        writeString(id)
        writeString(userId)
        writeString(title)
        writeString(text)
        // Parcel writes -1 for a null list, and createStringArrayList turns that back into null,
        // so picList also needs no flag.
        writeStringList(picList)
        // These properties are var, so Kotlin cannot smart-cast them after the null check, and !!
        // is used to read the value.
        if (picContentStatusList == null) writeInt(0) else{
            writeInt(1)
            writeInt(picContentStatusList!!.size)
            for (i in picContentStatusList!!){
                writeInt(i)
            }
        }
        writeString(videoUrl)
        writeString(videoPreviewUrl)
        // A Boolean takes two ints: null writes 0, true writes 1 then 1, and false writes 1 then
        // 0. The reader turns the second int back with != 0.
        if (openPreview == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (openPreview!!) 1 else 0)
        }
        writeString(videoCoverUrl)
        writeString(sourceType)
        writeString(passId)
        writeString(amberId)
        writeString(albumCompId)
        writeString(albumCompMediaType)
        // weiboInfo writes itself inline with the same flags and is read back through
        // ItemWeiboInfo.CREATOR, so its own write and read order must match as well.
        if (weiboInfo == null) writeInt(0) else {
            writeInt(1)
            weiboInfo!!.writeToParcel(dest,flags)
        }
        writeString(releaseTime)
        // Longs use the same flag pattern: a release time of 1500 ms writes 1 then 1500, while
        // null writes only 0.
        if (releaseTimeMill == null) writeInt(0) else {
            writeInt(1)
            writeLong(releaseTimeMill!!)
        }
        if (now == null) writeInt(0) else {
            writeInt(1)
            writeLong(now!!)
        }
        writeString(categoryType)
        writeString(releaseTimeDay)
        writeString(releaseTimeMonth)
        writeString(contentStatus)
        // specialInfo and userInfo are read back with parcelableCreator, which looks up each
        // class's CREATOR.
        if (specialInfo == null) writeInt(0) else {
            writeInt(1)
            specialInfo!!.writeToParcel(dest,flags)
        }
        if (userInfo == null) writeInt(0) else {
            writeInt(1)
            userInfo!!.writeToParcel(dest,flags)
        }
        // Flags and counts such as likeFlag and likeCount travel as strings, so null stays
        // distinguishable from a value without an extra flag.
        writeString(reportFlag)
        writeString(likeFlag)
        writeString(likeCount)
        writeString(commentCount)
        writeString(auditStatus)
        writeString(appealStatus)
        writeString(auditFailReason)
        writeString(appealRejectReason)
        writeString(notExists)
        if (retweetInfo == null) writeInt(0) else {
            writeInt(1)
            retweetInfo!!.writeToParcel(dest,flags)
        }
        writeString(retweetSpecialId)
        writeString(retweetId)
        writeString(amberMediaType)
        writeString(retweetUaId)
        // A nested activity of this same class is written with its full field list, so each level
        // of retweet adds a complete record. Reading calls ItemCreatorAction.CREATOR recursively
        // until a 0 flag ends the chain.
        if (retweetUaActivity == null) writeInt(0) else {
            writeInt(1)
            retweetUaActivity!!.writeToParcel(dest,flags)
        }
        writeString(retweetUaUserId)
        // retweetUaUserInfo uses the same DynamicUserInfo creator as userInfo but takes its own
        // position after retweetUaUserId.
        if (retweetUaUserInfo == null) writeInt(0) else {
            writeInt(1)
            retweetUaUserInfo!!.writeToParcel(dest,flags)
        }
        // recommendSpecial is read with RecommendSpecialResp.CREATOR right after the retweet user
        // info and before the long run of plain strings.
        if (recommendSpecial == null) writeInt(0) else {
            writeInt(1)
            recommendSpecial!!.writeToParcel(dest,flags)
        }
        // From here to buyFlag every value is a plain string, read back by an equally long run of
        // readString calls. The live, album and subscription fields must keep this exact order
        // because nothing else separates them.
        writeString(retweetSpecialUserId)
        writeString(recommendSpecialUserId)
        writeString(liveCity)
        writeString(liveDetailAddress)
        writeString(liveBeginDateTime)
        writeString(liveEndDateTime)
        writeString(liveDate)
        writeString(liveBeginTime)
        writeString(liveEndTime)
        writeString(pushStream)
        writeString(pullStream)
        writeString(liveStatus)
        writeString(liveCover)
        writeString(isSubscribe)
        writeString(albumCover)
        writeString(albumCompIntro)
        writeString(albumId)
        writeString(albumCompName)
        writeString(albumCompUserName)
        writeString(subFlag)
        writeString(buyFlag)
        // specialDeal is the only flagged object between buyFlag and bbsId, and the reader expects
        // its flag at exactly this point.
        if (specialDeal == null) writeInt(0) else {
            writeInt(1)
            specialDeal!!.writeToParcel(dest,flags)
        }
        writeString(bbsId)
        // bbsInfo is the final value written. Any field added after it must also be read after the
        // BBSInfo read in createFromParcel.
        if (bbsInfo == null) writeInt(0) else {
            writeInt(1)
            bbsInfo!!.writeToParcel(dest,flags)
        }
    }
}
