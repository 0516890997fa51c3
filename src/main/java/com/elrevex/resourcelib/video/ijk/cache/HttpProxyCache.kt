/*
 * Builds one shared HttpProxyCacheServer on first use, capped at 1 GiB and naming cached files
 * with MyFileNameGenerator. Constructing an instance also sets the player factory to the Ijk
 * player manager.
 */
package com.elrevex.resourcelib.video.ijk.cache

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory

class HttpProxyCache {

    companion object {
        var mInstance : HttpProxyCache = HttpProxyCache()
        /**
         * Lives in the companion, so every instance shares it. It stays null until the first
         * getProxy call.
         */
        var proxy : HttpProxyCacheServer? = null
    }
    init {
        PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
    }

    fun getProxy(context: Context) : HttpProxyCacheServer {
        // Only the first call's Context builds the server. Later calls return that server and
        // ignore their own context.
        proxy = proxy ?: HttpProxyCacheServer.Builder(context)
            .maxCacheSize(1024 * 1024 * 1024)
            .fileNameGenerator(MyFileNameGenerator())
            .build()
        return proxy!!
    }
}
