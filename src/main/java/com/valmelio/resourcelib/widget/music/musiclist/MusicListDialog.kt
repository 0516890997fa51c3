package com.valmelio.resourcelib.widget.music.musiclist

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.databinding.PlayerDialogMusicListLayoutBinding
import com.valmelio.resourcelib.databinding.PlayerItemViewForDialogMusicListBinding
import com.valmelio.resourcelib.ext.doubleNum
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import com.valmelio.resourcelib.utils.exo.IMediaPlayCallBack
import com.valmelio.resourcelib.utils.exo.music.AudioPlayManager

/**
 * The play list of [AudioPlayManager] as a bottom sheet: the current track is marked (a spinner
 * while it loads); tapping a row plays that track.
 */
@SuppressLint("ViewConstructor")
class MusicListDialog(context: Context) : BottomPopupView(context) {
    private var mBinding: PlayerDialogMusicListLayoutBinding? = null
    private val items = ArrayList<MediaItem>()
    private var loading = false

    override fun getImplLayoutId(): Int = R.layout.player_dialog_music_list_layout

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = PlayerItemViewForDialogMusicListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : RecyclerView.ViewHolder(binding.root) {}.also { it.itemView.tag = binding }
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val binding = holder.itemView.tag as PlayerItemViewForDialogMusicListBinding
            val meta = items[position].mediaMetadata
            val current = position == AudioPlayManager.mInstance.currentPlayIndex()
            binding.tvMusicIndex.text = doubleNum(position + 1)
            binding.tvMusicName.text = meta.title ?: "-"
            binding.tvMusicArtist.text = meta.artist ?: "-"
            binding.tvMusicName.isSelected = current
            binding.icPlay.isSelected = current && AudioPlayManager.mInstance.isPlaying()
            binding.icPlay.visibility = if (current && loading) View.GONE else View.VISIBLE
            binding.loadingView.visibility = if (current && loading) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener {
                val index = holder.bindingAdapterPosition
                if (index == AudioPlayManager.mInstance.currentPlayIndex()) {
                    if (AudioPlayManager.mInstance.isPlaying()) AudioPlayManager.mInstance.pause() else AudioPlayManager.mInstance.play()
                } else if (index >= 0) {
                    AudioPlayManager.mInstance.play(index)
                }
            }
        }
    }

    private val callBack = object : IMediaPlayCallBack {
        @SuppressLint("NotifyDataSetChanged")
        override fun onLoadingStatusChange(loading: Boolean) {
            this@MusicListDialog.loading = loading
            adapter.notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onVidePlayStatusChange(status: Int) = adapter.notifyDataSetChanged()

        override fun onVideoPlayComplete() {}

        override fun onVideoPlayProgressChange(current: Long, total: Long) {}

        @SuppressLint("NotifyDataSetChanged")
        override fun onMediaItemChange(mediaItem: MediaItem?, reason: Int) = adapter.notifyDataSetChanged()

        override fun onVolumeChanged(value: Float) {}
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = PlayerDialogMusicListLayoutBinding.bind(popupImplView)
        (context as? Activity)?.let { mBinding?.dialogLayout?.setViewPaddingNavigation(it) }
        items.clear()
        items.addAll(AudioPlayManager.mInstance.playList())
        mBinding?.tvTitle?.text = "${context.getString(R.string.layout_text_playlist)}(${items.size})"
        mBinding?.contentRecyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.contentRecyclerView?.adapter = adapter
        mBinding?.contentRecyclerView?.scrollToPosition(AudioPlayManager.mInstance.currentPlayIndex())
        mBinding?.btnCancel?.setOnClickListener { dismiss() }
        AudioPlayManager.mInstance.registerMusicPlayCallback(callBack)
    }

    override fun onDismiss() {
        AudioPlayManager.mInstance.unRegisterMusicPlayCallback(callBack)
        super.onDismiss()
    }
}
