/*
 * Carries one article's data as a Parcelable so it can be passed between Android components.
 * writeToParcel flattens all thirteen properties in declaration order. The nested Creator, exposed
 * through CREATOR, rebuilds an ArticleInfo by reading them back in exactly that order, so the two
 * lists must change together.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class ArticleInfo(
        val article_id: String,
        val article_intro: String,
        val author: String,
        val collect_num: Int,
        val comment_num: Int,
        val create_time: String,
        val has_collectd: Boolean,
        val id: String,
        val imgs_url: List<String>,
        val is_cream: String,
        val is_top: String,
        val title: String,
        val view_num: Int
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(article_id)
        out.writeString(article_intro)
        out.writeString(author)
        out.writeInt(collect_num)
        out.writeInt(comment_num)
        out.writeString(create_time)
        // The flag travels as an Int, 1 for true and 0 for false. createFromParcel treats any
        // nonzero value as true.
        out.writeInt(if (has_collectd) 1 else 0)
        out.writeString(id)
        out.writeStringList(imgs_url)
        out.writeString(is_cream)
        out.writeString(is_top)
        out.writeString(title)
        out.writeInt(view_num)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ArticleInfo> {
        // Reads the fields in the order written by writeToParcel
        override fun createFromParcel(parcel: Parcel): ArticleInfo {
            // Each readString()!! throws if that slot held null, so every string property must be
            // non-null when written.
            return ArticleInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<ArticleInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleInfo> = Creator()
    }

}
