/*
 * On the observed ON_CREATE event, and only when running on the main thread, it sets up
 * networking. It builds a non-https config with a 15 timeout and wraps it in an AnyNetworkService.
 * It then installs a new AnyNetwork using that service as the global instance in
 * AnyNetworkManager.
 */
package com.valmelio.commonlibrary

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.valmelio.anynetworkmodule.AnyNetwork
import com.valmelio.anynetworkmodule.AnyNetworkManager
import com.valmelio.commonlibrary.network.AnyNetworkService
import com.valmelio.commonlibrary.network.NetworkConfig

/**
 *  <p>功能说明: 初始化
 */
class AppLauncher : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onAppCreate() {
        if (isMainProcess()) {
            //设置网络请求框架全局配置
            val config = NetworkConfig()
            config.https = false//是否https
            config.timeOut = 15L//超时
            val networkService = AnyNetworkService(config)

            val anyNetwork = AnyNetwork<Any>()
            anyNetwork.setService(networkService)
            AnyNetworkManager.getInstance().setGlobalAnyNetWork(anyNetwork)
        }
    }

    /**
     * This compares threads, not processes: it is true only when called on the main looper's
     * thread.
     */
    private fun isMainProcess() = Looper.getMainLooper().thread == Thread.currentThread()
}
