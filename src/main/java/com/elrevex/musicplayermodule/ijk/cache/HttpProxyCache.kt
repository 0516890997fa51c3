/*
 * Keeps one shared cache proxy server and points the player factory at the Ijk player manager.
 * Constructing an instance sets that manager and stores itself in mInstance, and getInstance
 * throws until a constructor has run. The proxy is built on first access to the companion, capped
 * at 1 GiB and using MyFileNameGenerator for file names.
 */
package com.elrevex.musicplayermodule.ijk.cache

import com.danikula.videocache.HttpProxyCacheServer
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.valmelio.resourcelib.base.BaseApplication

/**
 * 缓存播放
 */
class HttpProxyCache {
    init {
        PlayerFactory.setPlayManager(IjkPlayerManager::class.java);
        mInstance = this
    }

    companion object {
        var mInstance: HttpProxyCache? = null

        /**
         * 1024 * 1024 * 1024 is 1,073,741,824, which still fits in an Int, so converting to Long
         * after the multiply loses nothing.
         */
        var proxy: HttpProxyCacheServer = HttpProxyCacheServer.Builder(BaseApplication.instance).maxCacheSize((1024 * 1024 * 1024).toLong()) // 1 Gb for cache
            .fileNameGenerator(MyFileNameGenerator() ).build()

        /**
         * @return 获取单例引用
         */
        fun getInstance(): HttpProxyCache {
            if (mInstance == null) {
                throw IllegalArgumentException("Application is null")
            } else {
                return mInstance!!
            }
        }
    }
}
