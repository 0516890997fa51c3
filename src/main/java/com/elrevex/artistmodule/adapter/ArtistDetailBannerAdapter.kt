/*
 * Builds each banner page as a plain ImageView that fills its parent and is center-cropped, then
 * loads its url with Glide. The video flag is read only at bind time, so pages bound before
 * setVideoVisible keep their old visibility until the banner binds them again.
 */
package com.elrevex.artistmodule.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter

/**
 * The artist page's banner: its background pictures. While the artist's video plays over it the pictures are hidden
 * ([setVideoVisible]); a tapped picture tells its position.
 */
class ArtistDetailBannerAdapter(
    private val context: Context,
    urls: List<String>,
    private val onClick: (Int) -> Unit
) : BannerAdapter<String, ArtistDetailBannerAdapter.Holder>(urls) {
    /**
     * Defaults to false, so pictures show until the caller says a video covers them.
     */
    private var videoVisible = false

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    fun setVideoVisible(visible: Boolean) {
        videoVisible = visible
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder = Holder(ImageView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
    })

    override fun onBindView(holder: Holder, data: String, position: Int, size: Int) {
        // INVISIBLE keeps the page's size, so the banner's layout does not change while the
        // pictures are hidden.
        holder.image.visibility = if (videoVisible) View.INVISIBLE else View.VISIBLE
        Glide.with(context).load(data).into(holder.image)
        // The position reported is the one the banner passes to onBindView.
        holder.image.setOnClickListener { onClick(position) }
    }
}
