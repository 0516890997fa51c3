package com.valmelio.resourcelib.utils.exo.video

import androidx.media3.common.Player

/**
 * Player.Listener with a progress hook that the service calls after debounced 500 ms ticks; it
 * does nothing by default.
 */
abstract class SimpleMediaPlayerListener : Player.Listener {
    open fun onPlayProgressChange(current: Long, total: Long) {

    }
}
