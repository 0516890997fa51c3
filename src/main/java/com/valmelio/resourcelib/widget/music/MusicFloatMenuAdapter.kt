package com.valmelio.resourcelib.widget.music

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.media3.common.MediaItem
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valmelio.resourcelib.databinding.PlayerItemViewForFloatMusicPlayerBinding
import com.youth.banner.adapter.BannerAdapter

/**
 * Pages of the floating player bar: the cover of each track of the play list, turning like a
 * record, and its title.
 */
class MusicFloatMenuAdapter(list: List<MediaItem>) :
    BannerAdapter<MediaItem, MusicFloatMenuAdapter.Holder>(list) {

    class Holder(val binding: PlayerItemViewForFloatMusicPlayerBinding) : RecyclerView.ViewHolder(binding.root) {
        val spin: ObjectAnimator = ObjectAnimator.ofFloat(binding.menuCurrentPlayMusicCover, "rotation", 0f, 360f).apply {
            duration = 8000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(PlayerItemViewForFloatMusicPlayerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindView(holder: Holder, data: MediaItem, position: Int, size: Int) {
        val meta = data.mediaMetadata
        holder.binding.tvFloatMusicName.text = listOfNotNull(meta.title, meta.artist).joinToString(" - ")
        Glide.with(holder.binding.menuCurrentPlayMusicCover).load(meta.artworkUri?.toString())
            .into(holder.binding.menuCurrentPlayMusicCover)
        if (!holder.spin.isStarted) holder.spin.start()
    }
}
