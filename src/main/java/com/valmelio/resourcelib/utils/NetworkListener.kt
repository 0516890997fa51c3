/*
 * Turns Android connectivity callbacks into integer codes and hands them, debounced, to a caller
 * on the main thread. registerNetworkCallback registers one callback for internet-capable
 * networks, and each event launches a coroutine in the activity's lifecycleScope that emits a code
 * into netChangeFlow. A second coroutine collects that flow and calls the caller's lambda. Codes
 * are 0 for lost, losing, blocked or unavailable; 1 for available or unknown transport; 2 for
 * Wi‑Fi; 3 for cellular. Registering again first unregisters the held callback, and mInstance
 * supplies a shared instance.
 */
package com.valmelio.resourcelib.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import androidx.lifecycle.lifecycleScope

import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

class NetworkListener {

    private val connectivityManager =
        (BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
    /**
     * Default MutableSharedFlow has no replay and no buffer, so a code emitted while nothing
     * collects is dropped, and emit otherwise suspends until the collector takes it.
     */
    internal var netChangeFlow = MutableSharedFlow<Int>()

    // 当前已注册的回调，取消注册时使用
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * 注册网络状态监听
     */
    fun registerNetworkCallback(
        onNetworkChangeCallBack: (Int) -> Unit,
        act: BaseActivity<*>
    ) {
        // 注册网络状态改变监听
        unregisterNetworkCallback()
        // The request matches only networks with the internet capability, so events for other
        // networks never reach these overrides.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            object : ConnectivityManager.NetworkCallback() {
                // 连接时
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    act.lifecycleScope.launch {
                        netChangeFlow.emit(1)
                    }
                }

                // 失去连接时
                override fun onLost(network: Network) {
                    super.onLost(network)
                    act.lifecycleScope.launch {
                        // Waits 600 ms before reading the active network, so a cellular network
                        // that is active by then is reported as 3 instead of 0, for example when
                        // Wi‑Fi drops and mobile data remains.
                        delay(600)
                        if (isMobileNetwork()) {
                            netChangeFlow.emit(3)
                        } else {
                            netChangeFlow.emit(0)
                        }
                    }
                }

                // 当网络的某个能力发生了变化（此处是通过这个函数监听到网络是 wifi 或 移动网络）
                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    val isMobile = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    val isWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    // Wi‑Fi is tested first, so a network with both transports reports 2; a
                    // network with neither emits nothing.
                    if (isWifi) {
                        act.lifecycleScope.launch {
                            netChangeFlow.emit(2)
                        }
                    } else if (isMobile) {
                        act.lifecycleScope.launch {
                            netChangeFlow.emit(3)
                        }
                    }
                }

                // 即将中断
                override fun onLosing(network: Network, maxMsToLive: Int) {
                    super.onLosing(network, maxMsToLive)
                    act.lifecycleScope.launch {
                        netChangeFlow.emit(0)
                    }
                }

                // 网络被Block
                override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
                    super.onBlockedStatusChanged(network, blocked)
                    // Only the blocked case emits; becoming unblocked sends no code.
                    if (blocked) {
                        act.lifecycleScope.launch {
                            netChangeFlow.emit(0)
                        }
                    }
                }

                // 无可用网络
                override fun onUnavailable() {
                    super.onUnavailable()
                    act.lifecycleScope.launch {
                        netChangeFlow.emit(0)
                    }
                }

                // 网络属性改变
                override fun onLinkPropertiesChanged(
                    network: Network,
                    linkProperties: LinkProperties
                ) {
                    super.onLinkPropertiesChanged(network, linkProperties)
                    val caps = connectivityManager.getNetworkCapabilities(network)
                    // Capabilities can be null when the network is already gone, which maps to 1,
                    // as does a transport that is neither Wi‑Fi nor cellular.
                    val code = when {
                        caps == null -> 1
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 2
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 3
                        else -> 1
                    }
                    act.lifecycleScope.launch {
                        netChangeFlow.emit(code)
                    }
                }
            }.also { networkCallback = it })
        // 监听流，做 500ms 的 debounce 缓冲后在主线程回调
        act.lifecycleScope.launch {
            // debounce keeps only the last code of a burst: emitting 1 then 2 within 500 ms
            // delivers just 2. collectLatest cancels a still-running callback when a newer code
            // arrives.
            netChangeFlow.debounce(500).collectLatest {
                // Switches to the main dispatcher so the caller's lambda can touch UI regardless
                // of where collection runs.
                withContext(Dispatchers.Main) {
                    onNetworkChangeCallBack(it)
                }
            }
        }
    }

    /**
     * 判断当前是不是移动网络
     */
    fun isMobileNetwork(): Boolean {
        // Returns false when there is no active network, no capabilities for it, or any exception.
        return try {
            val network = connectivityManager.activeNetwork ?: return false
            val actNw = connectivityManager.getNetworkCapabilities(network) ?: return false
            return actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 取消注册网络监听
     */
    fun unregisterNetworkCallback() {
        try {
            // If unregistering throws, the next line is skipped and the old callback stays stored;
            // the error is only printed.
            networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
            networkCallback = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * SYNCHRONIZED makes concurrent first accesses build a single instance.
         */
        val mInstance: NetworkListener by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkListener()
        }

    }


}
