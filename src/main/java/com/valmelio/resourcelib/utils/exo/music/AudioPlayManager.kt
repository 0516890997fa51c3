/*
 * Wraps one lazily built ExoPlayer on the main looper and fans its events out to the registered
 * IMediaPlayCallBack objects. bind() creates the player and starts a 500 ms progress poll in the
 * caller's scope. addMusicList() fills and prepares the play list, and the play, seek and skip
 * methods then act on it; they do nothing while no player exists. The track id, album id and
 * position are written to MMKV when playback stops, when the track changes and in release().
 */
package com.valmelio.resourcelib.utils.exo.music

import android.os.Looper
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.MMKVUtils
import com.valmelio.resourcelib.utils.exo.IMediaPlayCallBack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The app's music player: one ExoPlayer with a play list, shared by every screen. Call it on the
 * main thread. The last album, track and position are kept in MMKV under the
 * "music_player_history_*" keys, which the screens read to restore the player.
 */
class AudioPlayManager private constructor() {
    companion object {
        @get:JvmName("mInstanceValue")
        val mInstance: AudioPlayManager by lazy { AudioPlayManager() }

        fun getMInstance(): AudioPlayManager = mInstance
    }

    /**
     * Null until player() builds it and null again after release(). Only bind, addMusicList and
     * looper create it; the other methods skip their work while it is null.
     */
    private var player: ExoPlayer? = null
    private val callbacks = ArrayList<IMediaPlayCallBack>()
    /**
     * The single progress poll; bind() cancels the previous one, so two scopes never report at the
     * same time.
     */
    private var progressJob: Job? = null

    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Reports status 1 or 0. Any stop of playback, not only a pause, stores the history.
            dispatch { it.onVidePlayStatusChange(if (isPlaying) 1 else 0) }
            if (!isPlaying) saveHistory()
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            dispatch { it.onLoadingStatusChange(playbackState == Player.STATE_BUFFERING) }
            // At the end, status 4 arrives together with onVideoPlayComplete. With REPEAT_MODE_ALL
            // the list wraps, so STATE_ENDED is not reached.
            if (playbackState == Player.STATE_ENDED) {
                dispatch { it.onVidePlayStatusChange(4) }
                dispatch { it.onVideoPlayComplete() }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            dispatch { it.onLoadingStatusChange(false) }
            dispatch { it.onVidePlayStatusChange(5) }
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            dispatch { it.onMediaItemChange(mediaItem, reason) }
            saveHistory()
        }

        override fun onVolumeChanged(volume: Float) {
            dispatch { it.onVolumeChanged(volume) }
        }
    }

    private fun dispatch(action: (IMediaPlayCallBack) -> Unit) {
        // Iterates over a copy, so a callback can register or unregister during dispatch without a
        // ConcurrentModificationException.
        ArrayList(callbacks).forEach(action)
    }

    /**
     * The main looper delivers listener events on the main thread. The true flag lets ExoPlayer
     * handle audio focus.
     */
    private fun player(): ExoPlayer = player ?: ExoPlayer.Builder(BaseApplication.instance)
        .setLooper(Looper.getMainLooper())
        .setAudioAttributes(
            AudioAttributes.Builder().setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build(), true
        )
        .build().also {
            it.addListener(listener)
            player = it
        }

    /** Creates the player and reports the play progress every 500 ms while [scope] lives. */
    fun bind(scope: CoroutineScope) {
        player()
        progressJob?.cancel()
        progressJob = scope.launch {
            // Runs until the scope is cancelled or until bind() or release() cancels the job;
            // ticks during a pause report nothing.
            while (isActive) {
                delay(500)
                if (player?.isPlaying == true) {
                    val progress = currentPlayProgress()
                    dispatch { it.onVideoPlayProgressChange(progress.first, progress.second) }
                }
            }
        }
    }

    /** Saves the history and frees the player; the next call creates a new, empty one. */
    fun release() {
        // Saves the history first, while currentMediaItem is still available.
        saveHistory()
        progressJob?.cancel()
        progressJob = null
        player?.removeListener(listener)
        player?.release()
        player = null
    }

    fun registerMusicPlayCallback(callBack: IMediaPlayCallBack) {
        // Duplicates are ignored, so each callback receives each event once.
        if (!callbacks.contains(callBack)) callbacks.add(callBack)
    }

    fun unRegisterMusicPlayCallback(callBack: IMediaPlayCallBack) {
        callbacks.remove(callBack)
    }

    /** Appends [list] to the play list and prepares it, then runs [callBack]. */
    fun addMusicList(list: List<MediaItem>, callBack: () -> Unit) {
        val p = player()
        p.addMediaItems(list)
        // Preparing here lets play() start at once. A second call appends to the list rather than
        // replacing it.
        p.prepare()
        callBack()
    }

    fun clearMusicList() {
        player?.clearMediaItems()
    }

    fun playList(): ArrayList<MediaItem> {
        val p = player ?: return ArrayList()
        return ArrayList((0 until p.mediaItemCount).map { p.getMediaItemAt(it) })
    }

    /** True: the list repeats from the first track after the last. */
    fun looper(loop: Boolean) {
        player().repeatMode = if (loop) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
    }

    fun play() {
        val p = player ?: return
        if (p.mediaItemCount < 1) return
        // After a stop or an error the player is IDLE and needs prepare(). After the end,
        // seekToDefaultPosition() restarts the current (last) track from its beginning.
        if (p.playbackState == Player.STATE_IDLE) p.prepare()
        if (p.playbackState == Player.STATE_ENDED) p.seekToDefaultPosition()
        p.play()
    }

    fun play(index: Int) {
        val p = player ?: return
        if (index < 0 || index >= p.mediaItemCount) return
        p.seekToDefaultPosition(index)
        play()
    }

    fun pause() {
        player?.pause()
    }

    fun playNext() {
        val p = player ?: return
        // hasNextMediaItem follows the repeat mode, so with looping on, the last track moves on to
        // the first.
        if (!p.hasNextMediaItem()) return
        p.seekToNextMediaItem()
        play()
    }

    fun playPrevious() {
        val p = player ?: return
        if (!p.hasPreviousMediaItem()) return
        p.seekToPreviousMediaItem()
        play()
    }

    fun seekTo(positionMs: Long) {
        player?.seekTo(positionMs)
    }

    /** Selects the track at [index] at [positionMs] without starting playback. */
    fun seekTo(index: Int, positionMs: Long) {
        val p = player ?: return
        if (index < 0 || index >= p.mediaItemCount) return
        p.seekTo(index, positionMs)
    }

    fun isPlaying(): Boolean = player?.isPlaying == true

    fun currentPlayItemInfo(): MediaItem? = player?.currentMediaItem

    fun currentPlayIndex(): Int = player?.currentMediaItemIndex ?: 0

    /** Position and duration in milliseconds; the duration is 0 while unknown. */
    fun currentPlayProgress(): Pair<Long, Long> {
        val p = player ?: return Pair(0L, 0L)
        val duration = p.duration
        // C.TIME_UNSET, ExoPlayer's marker for an unknown duration, is reported as 0.
        return Pair(p.currentPosition, if (duration == C.TIME_UNSET) 0L else duration)
    }

    private fun saveHistory() {
        val item = player?.currentMediaItem ?: return
        // A missing album id (no extras, or no "albumId" key) is passed as null, and encode
        // removes the key for null. This keeps an old album id from staying paired with a new
        // track.
        MMKVUtils.mInstance.encode(
            "music_player_history_album_id", item.mediaMetadata.extras?.getString("albumId")
        )
        MMKVUtils.mInstance.encode("music_player_history_music_id", item.mediaId)
        MMKVUtils.mInstance.encode(
            "music_player_history_music_play_progress", player?.currentPosition ?: 0L
        )
    }
}
