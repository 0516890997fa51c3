/*
 * A bound service that sends playback commands to the shared IjkAudioManager player and passes the
 * player's callbacks on to one link listener and a set of UI listeners. Binding installs
 * audioPlayListener as the player's controller and requests audio focus without starting playback.
 * start() asks for focus again, and the player only starts once focus is granted. Focus losses
 * pause the player and notify UI listeners on the main looper. Destroying the service releases the
 * player, detaches the controller, removes the notification and abandons focus.
 */
package com.elrevex.musicplayermodule.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import com.elrevex.musicplayermodule.ijk.IIjkPlayerController
import com.elrevex.musicplayermodule.ijk.IjkAudioManager
import com.elrevex.musicplayermodule.ijk.notification.MusicNotificationHelper

import java.util.HashSet

class AudioPlayerService : Service() {
    private val binder = AudioPlayBinder()
    private var audioManager: AudioManager? = null
    /**
     * Focus changes are delivered on this handler, and the UI notifications posted from the focus
     * listener run on the main looper.
     */
    private var mainHandler = Handler(Looper.getMainLooper())
    /**
     * Used only as the monitor for the grant handling in requestAudioFocus; as a string literal it
     * is interned, so other code that synchronizes on the same text shares this lock.
     */
    private var focusLock = "MusicPlayService"
    private var focusRequest: AudioFocusRequest? = null
    /**
     * start() sets this to true and pause() sets it to false; AUDIOFOCUS_GAIN reads it to decide
     * whether to resume.
     */
    private var playOnGain = false
    /**
     * A single slot: each registration replaces the previous listener. It receives player
     * callbacks except the notification and source-change ones.
     */
    private var linkServiceListener: IIjkPlayerController? = null
    /**
     * A set, so registering the same listener twice has no extra effect; the order in which
     * listeners are notified is not defined.
     */
    private val playListenerList = HashSet<IIjkPlayerController>()

    override fun onBind(intent: Intent): IBinder {
        // Each bind re-installs the controller and requests focus with autoStart false, so binding
        // alone never starts playback.
        IjkAudioManager.mInstance.updateController(audioPlayListener)
        requestAudioFocus()
        return binder
    }

    override fun onDestroy() {
        playListenerList.clear()
        IjkAudioManager.mInstance.release()
        IjkAudioManager.mInstance.updateController(null)
        MusicNotificationHelper.mInstance.removeMusicNotification()
        // focusRequest is still null if the service was never bound, and then nothing is
        // abandoned.
        focusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
        super.onDestroy()
    }

    /**
     * No loss branch clears playOnGain, so a later AUDIOFOCUS_GAIN resumes playback if start() was
     * the last command. The duck case pauses instead of lowering the volume.
     */
    private val afChangeListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                //获取焦点
                AudioManager.AUDIOFOCUS_GAIN -> {
                    Log.d("xiang", "AUDIOFOCUS_GAIN")
                    if (playOnGain) {
                        // This goes back through requestAudioFocus(true), so the player starts
                        // only if that new request is granted.
                        start()
                    }
                }
                //失去焦点
                AudioManager.AUDIOFOCUS_LOSS -> {
                    Log.d("xiang", "AUDIOFOCUS_LOSS")
                    IjkAudioManager.mInstance.pause()
                    // Only UI listeners get this pause; linkServiceListener learns of pauses
                    // through the player's own onAudioPause callback.
                    mainHandler.post {
                        for (listener in playListenerList) {
                            listener.onAudioPause()
                        }
                    }
                }
                //短暂失去焦点
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    IjkAudioManager.mInstance.pause()

                    mainHandler.post {
                        for (listener in playListenerList) {
                            listener.onAudioPause()
                        }
                    }
                    Log.d("xiang", "AUDIOFOCUS_LOSS_TRANSIENT")
                }
                //短暂失去焦点但可以降低音量播放
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    IjkAudioManager.mInstance.pause()
                    mainHandler.post {
                        for (listener in playListenerList) {
                            listener.onAudioPause()
                        }
                    }
                    Log.d("xiang", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK")
                }
            }
        }

    /**
     * Builds a new request on each call and replaces focusRequest, so onDestroy abandons only the
     * latest one. Delayed gain is accepted: on AUDIOFOCUS_REQUEST_DELAYED neither branch below
     * runs, and playback waits for AUDIOFOCUS_GAIN in afChangeListener.
     */
    private fun requestAudioFocus(autoStart: Boolean = false) {
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val playbackAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
        focusRequest =
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(playbackAttributes)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(afChangeListener, mainHandler)
                .build()
        val res = audioManager?.requestAudioFocus(focusRequest!!)
        synchronized(focusLock) {
            when (res) {
                // On a refused request the player is left as it is, paused or idle.
                AudioManager.AUDIOFOCUS_REQUEST_FAILED -> {
                    //播放失败

                }
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
                    if (autoStart) {
                        IjkAudioManager.mInstance.start()
                    }
                }
            }
        }

    }

    //监听播放器
    private val audioPlayListener = object : IIjkPlayerController {
        // Each player callback goes first to linkServiceListener and then to every UI listener, on
        // the calling thread with no handler switch.
        override fun loadingStatusUpdate(isLoading: Boolean) {
            linkServiceListener?.loadingStatusUpdate(isLoading)
            for (listener in playListenerList) {
                listener.loadingStatusUpdate(isLoading)
            }
        }

        override fun updatePlayProgress(progress: Long) {
            linkServiceListener?.updatePlayProgress(progress)
            for (listener in playListenerList) {
                listener.updatePlayProgress(progress)
            }
        }

        override fun onPrepared() {
            linkServiceListener?.onPrepared()
            for (listener in playListenerList) {
                listener.onPrepared()
            }
        }

        override fun getAudioTimeSuccess(duration: Long) {
            linkServiceListener?.getAudioTimeSuccess(duration)
            for (listener in playListenerList) {
                listener.getAudioTimeSuccess(duration)
            }
        }

        override fun playComplete() {
            linkServiceListener?.playComplete()
            for (listener in playListenerList) {
                listener.playComplete()
            }
        }

        // The link listener gets playError, but UI listeners get playComplete so the page moves on
        // as if the track had ended.
        override fun playError() {
            linkServiceListener?.playError()
            for (listener in playListenerList) {
                //告诉ui页面播放完成去进行其他操作
                listener.playComplete()
            }
        }

        // Only the link listener is told here; UI listeners get onAudioPause from the focus-loss
        // branches.
        override fun onAudioPause() {
            linkServiceListener?.onAudioPause()
        }

        // Notification and source-change events go only to UI listeners, never to
        // linkServiceListener.
        override fun onNotificationPlay() {
            for (listener in playListenerList) {
                listener.onNotificationPlay()
            }
        }

        override fun onNotificationPause() {
            for (listener in playListenerList) {
                listener.onNotificationPause()
            }
        }

        override fun onMusicSourceChange(pos: Int) {
            //告诉页面是否切换到上一首或者下一首
            for (listener in playListenerList) {
                listener.onMusicSourceChange(pos)
            }
        }

    }

    inner class AudioPlayBinder : Binder() {
        /**
         * Lets a client in the same process cast the IBinder from onBind and call service methods
         * directly.
         */
        fun getService(): AudioPlayerService {
            return this@AudioPlayerService
        }
    }

    /**
     * 注册关联服务的监听事件
     */
    fun registerLinkServiceListener(listener: IIjkPlayerController) {
        linkServiceListener = listener
    }

    /**
     * 注册其他UI的监听事件
     */
    fun registerPlayListener(listener: IIjkPlayerController) {
        playListenerList.add(listener)
    }

    /**
     * 取消注册监听事件
     */
    fun unRegisterPlayListener(listener: IIjkPlayerController) {
        playListenerList.remove(listener)
    }

    //获取所有的监听事件
    fun getAllRegisterListener(): HashSet<IIjkPlayerController> {
        // Returns the live set, not a copy, so changes made by the caller alter who receives
        // callbacks.
        return playListenerList
    }

    /**
     * 传入播放地址
     */
    fun updateAudioPath(path: String) {
        Log.d("xiang", "更新歌曲播放地址$path")
        // For a null or empty path the player is released, and each UI listener is reset to
        // progress 0 and then gets playError; the link listener is not told.
        if (TextUtils.isEmpty(path)) {
            //释放播放器
            IjkAudioManager.mInstance.release()
            //还原至开始的状态
            for (listener in playListenerList) {
                listener.updatePlayProgress(0)
                //告诉ui页面播放出错
                listener.playError()
            }
        } else IjkAudioManager.mInstance.setSourcePath(path)
    }

    /**
     * 操作类
     */
    fun start() {
        // The flag is set before the request so that a delayed grant still resumes through
        // AUDIOFOCUS_GAIN.
        playOnGain = true
        requestAudioFocus(true)
    }

    fun pause() {
        // Clearing the flag keeps a later focus gain from restarting playback.
        playOnGain = false
        IjkAudioManager.mInstance.pause()
    }

    fun seekTo(progress: Long) {
        // seekTo, duration, currentPosition and isPlaying pass straight to the shared player
        // without touching focus or listeners.
        IjkAudioManager.mInstance.seekTo(progress)
    }

    fun duration(): Long {
        return IjkAudioManager.mInstance.getDuration()
    }

    fun currentPosition(): Long {
        return IjkAudioManager.mInstance.getCurrentPosition()
    }

    fun isPlaying(): Boolean {
        return IjkAudioManager.mInstance.isPlaying()
    }


}
