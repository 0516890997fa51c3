package com.elrevex.artistmodule.ext

import android.view.View
import com.danikula.videocache.HttpProxyCacheServer
import com.valmelio.commonlibrary.base.RouterFrameApplication

/**
 * Fetches a video into the video cache before it is played, so that the player starts from the cache. The listener is
 * told when the fetch starts and, when the video is already cached, where.
 */
class VideoPreloader(private val listener: Listener) {
    interface Listener {
        fun onStart(view: View?)
        fun onCached(url: String?)
        fun onProgress(low: Int, high: Int)
    }

    fun preload(url: String) {
        listener.onStart(null)
        val cached = cache.getProxyUrl(url)
        if (cache.isCached(url)) listener.onCached(cached)
    }

    companion object {
        private val cache: HttpProxyCacheServer by lazy { HttpProxyCacheServer.Builder(RouterFrameApplication.instance).build() }
    }
}
