package com.valmelio.resourcelib.utils.exo

import androidx.media3.common.MediaItem

/**
 * Player events of [com.valmelio.resourcelib.utils.exo.music.AudioPlayManager], delivered on the
 * main thread.
 */
interface IMediaPlayCallBack {
    /** True while the player buffers. */
    fun onLoadingStatusChange(loading: Boolean)

    /** 1 playing, 0 paused, 4 ended, 5 error. */
    fun onVidePlayStatusChange(status: Int)

    fun onVideoPlayComplete()

    /** Position and duration in milliseconds. */
    fun onVideoPlayProgressChange(current: Long, total: Long)

    fun onMediaItemChange(mediaItem: MediaItem?, reason: Int)

    fun onVolumeChanged(value: Float)
}
