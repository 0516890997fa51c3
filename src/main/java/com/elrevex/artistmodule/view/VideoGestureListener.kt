package com.elrevex.artistmodule.view

import android.content.pm.ActivityInfo
import cn.jzvd.Jzvd
import com.elrevex.artistmodule.widget.VideoInfoLoader

class VideoGestureListener :VideoInfoLoader.Listener{
    // Sets the player's static orientation flags from the reported values
    override fun onLoaded(current: Float, duration: Float, offset: Float) {
        // FULLSCREEN_ORIENTATION becomes landscape once current reaches or passes duration,
        // otherwise portrait. NORMAL_ORIENTATION and SAVE_PROGRESS are set on every call.
        if (current >= duration) {
            Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Jzvd.SAVE_PROGRESS = false
    }

}
