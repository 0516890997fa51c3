/*
 * Holds one artist dynamic post so it can be passed between Android components as a Parcelable and
 * shown in a multi-type list adapter, which picks a layout by image count. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order, so any added, removed or
 * reordered property must change both.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class ItemArtistDynamicEntity(
    var article: String = "",
    var article_id: String = "",
    var article_intro: String = "",
    var article_type: String = "",
    var artist_id: String = "",
    var author: String = "",
    var collect_num: Int = 0,
    var comment_num: Int = 0,
    var create_time: String = "",
    var has_collectd: Boolean = false,
    var id: String = "",
    var imgs_url: List<String>? = null,
    var is_cream: String = "",
    var is_delete: String = "",
    var is_publish: String = "",
    var is_top: String = "",
    var reply_num: Int = 0,
    var title: String = "",
    var update_time: String = "",
    var user_uuid: String = "",
    var view_num: Int = 0,
) : Parcelable, MultiItemEntity {
    /**
     * Zero says the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    // 0 or 1 image keeps its count as the type; more images all map to type 2
    override val itemType: Int
        get() = if ((imgs_url?.size ?: 0) > 1)
            /**
             * A null list counts as 0 images, so null or an empty list gives type 0, one image
             * gives 1, and five images give 2.
             */
            2
        else
            imgs_url?.size ?: 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(article)
        out.writeString(article_id)
        out.writeString(article_intro)
        out.writeString(article_type)
        out.writeString(artist_id)
        out.writeString(author)
        out.writeInt(collect_num)
        out.writeInt(comment_num)
        out.writeString(create_time)
        // Parcel has no Boolean writer here, so true is written as 1 and false as 0, which
        // createFromParcel turns back with != 0.
        out.writeInt(if (has_collectd) 1 else 0)
        out.writeString(id)
        // A null list is written as a length of -1, and createStringArrayList reads that back as
        // null rather than an empty list.
        out.writeStringList(imgs_url)
        out.writeString(is_cream)
        out.writeString(is_delete)
        out.writeString(is_publish)
        out.writeString(is_top)
        out.writeInt(reply_num)
        out.writeString(title)
        out.writeString(update_time)
        out.writeString(user_uuid)
        out.writeInt(view_num)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemArtistDynamicEntity> = Creator()
    }

    class Creator: Parcelable.Creator<ItemArtistDynamicEntity>{
        override fun createFromParcel(parcel: Parcel): ItemArtistDynamicEntity {
            // Arguments are positional and follow the write order exactly; each !! relies on the
            // strings having been written from non-null properties.
            return ItemArtistDynamicEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.createStringArrayList(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
            )
        }

        /**
         * Returns an empty array of nulls for the framework to fill when it unparcels arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<ItemArtistDynamicEntity?> {
            return arrayOfNulls(size)
        }
    }
}
