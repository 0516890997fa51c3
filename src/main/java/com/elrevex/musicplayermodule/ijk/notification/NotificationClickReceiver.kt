/*
 * Turns the notification's broadcast actions into playback commands. Previous, next and play/pause
 * go to IjkAudioPlayServiceLink, and play/pause toggles on isPlaying(). "type_close" from the
 * delete intent stops notification reposts and pauses playback through IjkAudioManager. A null or
 * unknown action does nothing.
 */
package com.elrevex.musicplayermodule.ijk.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.elrevex.musicplayermodule.ijk.IjkAudioManager
import com.elrevex.musicplayermodule.ijk.IjkAudioPlayServiceLink
import com.elrevex.musicplayermodule.view.TrampolineActivity
import com.valmelio.resourcelib.base.BaseApplication

class NotificationClickReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            "type_notification_click" -> {
                val it = Intent(BaseApplication.instance, TrampolineActivity::class.java)
                // NEW_TASK is required because the activity is started from the application
                // context, not from an activity.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                BaseApplication.instance.startActivity(it)
            }
            "type_prev" -> {
                IjkAudioPlayServiceLink.mInstance.playPrevious()
            }
            "type_play" -> {
                // Play/pause uses a single action, and the current player state decides which
                // command runs.
                if (IjkAudioPlayServiceLink.mInstance.isPlaying()) {
                    IjkAudioPlayServiceLink.mInstance.pause()
                } else {
                    IjkAudioPlayServiceLink.mInstance.start()
                }
            }
            "type_next" -> {
                IjkAudioPlayServiceLink.mInstance.playNext()
            }
            "type_close" -> {
                // 暂停播放并且不再更新notification
                MusicNotificationHelper.mInstance.setIsClose(true)
                IjkAudioManager.mInstance.pause()
            }
        }
    }
}
