/*
 * Handles playback status reports by looking at the activity currently on top. Only a "type_error"
 * status, while an activity whose class name contains MusicPlayerActivity or MusicAricActivity is
 * foremost, advances to the next track, and only if autoPlay() returns true. One instance is
 * created lazily under a lock and shared.
 */
package com.elrevex.musicplayermodule.ijk.float_

import android.app.Activity
import com.elrevex.musicplayermodule.ijk.IjkAudioPlayServiceLink
import com.valmelio.resourcelib.base.BaseApplication

class FloatWindowHelper {
    companion object {
        // 线程安全的懒加载单例
        val mInstance: FloatWindowHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FloatWindowHelper()
        }
    }

    fun updatePlayStatus(status: String) {
        // 获取当前正在执行的activity
        val activity: Activity? = BaseApplication.instance.topActivity()
        // 获取当前运行类名
        val clsName = activity?.javaClass?.name?:""
        // The match is a substring test on the fully qualified class name. With no top activity
        // the name is "", which never matches.
        var isPlayActivity = clsName.contains("MusicPlayerActivity")
        isPlayActivity =
            isPlayActivity || clsName.contains("MusicAricActivity")
        // 在播放界面出错时 若开启自动播放则播放下一首
        if (status == "type_error" && isPlayActivity) {
            // 播放下一首
            if (IjkAudioPlayServiceLink.mInstance.autoPlay()) {
                IjkAudioPlayServiceLink.mInstance.playNext()
            }
        }
    }
}
