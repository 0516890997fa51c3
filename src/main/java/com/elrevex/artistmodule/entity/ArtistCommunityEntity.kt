/*
 * Holds one artist community post, with its article text, counters, status flags, publisher
 * details and media links, and lets it be passed between Android components inside a Parcel.
 * writeToParcel writes the fields one by one in constructor order, and CREATOR.createFromParcel
 * reads them back in exactly that order. Adding, removing or reordering a field therefore means
 * changing both lists together. Each non-null String is read back with !!, so a missing value at
 * one of those positions throws while reading.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 艺术家社区
 */
data class ArtistCommunityEntity(
    val article: String,            // 文章
    val article_id: String,         // 文章id
    val article_intro: String,      // 文章介绍
    val article_type: String,       // 文章类型
    val artist_id: String,          // 艺术家id
    val author: String,             // 作者
    val carousel_urls: String?,
    val collect_num: Int,           // 收藏数
    val collect_type: String?,      // 收藏类型
    val comment_num: Int,           // 评论数
    val create_time: String,        // 创建时间
    val has_collectd: Boolean,      // 是否收藏
    val id: String,
    val imgs_url: List<String>?,    // 文章里面的预览图片
    val is_cream: String,           // 是否加精
    val is_delete: String,          // 是否删除
    val is_publish: String,         // 是否发布
    val is_top: String,             // 是否置顶
    val publish_head: String?,      // 发布者头像
    val publish_nick: String?,      // 发布者昵称
    val reply_num: Int,             // 回复数
    val status: String?,            // 状态
    val title: String,              // 标题
    val update_time: String,        // 更新时间
    val update_uuid: String?,       // 更新uuid
    val user_uuid: String,          // 用户uuid
    val video_url: String?,         // 视频路径
    val view_num: Int,              // 文章查看数
    val voteInfo: String?           // 投票信息
):Parcelable{

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(article)
        out.writeString(article_id)
        out.writeString(article_intro)
        out.writeString(article_type)
        out.writeString(artist_id)
        out.writeString(author)
        out.writeString(carousel_urls)
        out.writeInt(collect_num)
        out.writeString(collect_type)
        out.writeInt(comment_num)
        out.writeString(create_time)
        // Parcel has no boolean write here, so true is stored as 1 and false as 0, and the reader
        // treats any non-zero int as true.
        out.writeInt(if (has_collectd) 1 else 0)
        out.writeString(id)
        // A null list is written with a length of -1, so createStringArrayList gives back null for
        // it. An empty list comes back empty, so the difference between null and empty survives
        // the round trip.
        out.writeStringList(imgs_url)
        out.writeString(is_cream)
        out.writeString(is_delete)
        out.writeString(is_publish)
        out.writeString(is_top)
        out.writeString(publish_head)
        out.writeString(publish_nick)
        out.writeInt(reply_num)
        out.writeString(status)
        out.writeString(title)
        out.writeString(update_time)
        out.writeString(update_uuid)
        out.writeString(user_uuid)
        out.writeString(video_url)
        out.writeInt(view_num)
        out.writeString(voteInfo)
    }

    /**
     * Named CREATOR because that is the static field the Parcelable contract looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<ArtistCommunityEntity> {
        override fun createFromParcel(parcel: Parcel): ArtistCommunityEntity {
            // Arguments are positional and must match the write order. For example, the 8th value
            // read is readInt for collect_num, matching the 8th value written above.
            return ArtistCommunityEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.createStringArrayList(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as the Creator contract
         * expects for arrays of this type.
         */
        override fun newArray(size: Int): Array<ArtistCommunityEntity?> {
            return arrayOfNulls(size)
        }
    }
}
