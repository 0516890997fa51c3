package com.elrevex.artistmodule.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ArtistHomeEntity

/**
 * The artist rows of a tag or of a search: background, name, profile, follow button, the albums and the latest community
 * article (each part shown as the row's item type says). A change with the payload "btn" redraws only the follow button.
 */
open class ArtistAdapter(
    data: MutableList<ArtistHomeEntity>,
    val activity: Activity,
    val isSearch: Boolean = false
) : BaseMultiItemQuickAdapter<ArtistHomeEntity, BaseViewHolder>(data) {

    init {
        for (type in 0..3) addItemType(type, R.layout.artist_item_artist)
    }

    override fun convert(holder: BaseViewHolder, item: ArtistHomeEntity) {
        Glide.with(activity).load(item.homeBgimg ?: item.backgroundImg).into(holder.getView<ImageView>(R.id.iv_background))
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_profile, item.profileStr)
        bindFollow(holder, item)
        val albums = item.albumList
        holder.setGone(R.id.tv_albums, albums.isNullOrEmpty())
        holder.setText(R.id.tv_albums, albums?.joinToString("  ") { it.name } ?: "")
        val article = item.articleList?.articleInfo
        holder.getView<View>(R.id.container_community).visibility = if (article == null) View.GONE else View.VISIBLE
        holder.setText(R.id.tv_article, article?.article_intro ?: "")
    }

    override fun convert(holder: BaseViewHolder, item: ArtistHomeEntity, payloads: List<Any>) {
        if (payloads.contains("btn")) bindFollow(holder, item) else convert(holder, item)
    }

    private fun bindFollow(holder: BaseViewHolder, item: ArtistHomeEntity) {
        holder.setText(R.id.tv_follow, if (item.isFollow) R.string.artist_followed else R.string.artist_follow)
    }
}
