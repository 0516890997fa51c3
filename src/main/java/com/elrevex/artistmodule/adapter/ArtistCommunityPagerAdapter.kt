/*
 * Shows each community article as one page of a RecyclerView-backed pager. Every position inflates
 * the same layout, and the title, intro and image are filled in on bind. The list is fixed when
 * the adapter is built, and the adapter never changes it.
 */
package com.elrevex.artistmodule.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ArtistCommunityEntity

/** The artist's community articles, one a page: title, intro and picture. */
class ArtistCommunityPagerAdapter(private val activity: Activity, private val items: List<ArtistCommunityEntity>) :
    RecyclerView.Adapter<ArtistCommunityPagerAdapter.Holder>() {

    /**
     * The layout is inflated with attachToRoot set to false, because RecyclerView attaches the
     * view itself.
     */
    class Holder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.artist_item_detail_dynamic, parent, false)
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(parent)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = item.article
        holder.itemView.findViewById<TextView>(R.id.tv_intro).text = item.article_intro
        // carousel_urls holds comma-separated urls, and only the first is shown: "a.jpg,b.jpg"
        // loads a.jpg. A null field passes null to Glide.
        Glide.with(activity).load(item.carousel_urls?.split(",")?.firstOrNull()).into(holder.itemView.findViewById<ImageView>(R.id.iv_image))
    }
}
