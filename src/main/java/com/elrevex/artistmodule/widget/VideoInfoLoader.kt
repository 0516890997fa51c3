package com.elrevex.artistmodule.widget

/** Where a video's playback stands; the amber pages' players are told through [Listener]. */
class VideoInfoLoader {
    interface Listener {
        fun onLoaded(current: Float, duration: Float, offset: Float)
    }
}
