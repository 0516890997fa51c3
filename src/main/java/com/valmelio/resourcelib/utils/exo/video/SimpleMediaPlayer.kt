/*
 * Binds a client to SimpleMediaPlayService and forwards calls to it. getServiceConnection only
 * builds the ServiceConnection and binds nothing itself. Every forwarding method is a silent no-op
 * until onServiceConnected stores the service, and again after a disconnect.
 */
package com.valmelio.resourcelib.utils.exo.video

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.view.TextureView

class SimpleMediaPlayer {
    private var musicPlayService: SimpleMediaPlayService? = null
    private var mServiceConnection: ServiceConnection? = null
    fun getServiceConnection(callBack: () -> Unit) {
        mServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                musicPlayService =
                    (service as SimpleMediaPlayService.SimpleMediaPlayServiceBinder).getService()
                // Runs after the service reference is set, so calls made from the callback reach
                // the service.
                callBack()
            }

            override fun onServiceDisconnected(name: ComponentName) {
                musicPlayService = null
            }
        }
    }

    fun registerOnMediaPlayListener(mediaPlayListener: SimpleMediaPlayerListener) {
        musicPlayService?.registerOnMediaPlayListener(mediaPlayListener)
    }

    fun play(url: String, textureView: TextureView) {
        musicPlayService?.play(url, textureView)
    }

    fun play() {
        musicPlayService?.play()
    }

    fun pause() {
        musicPlayService?.pause()
    }

    fun seekTo(pos: Long) {
        musicPlayService?.seekTo(pos)
    }
}
