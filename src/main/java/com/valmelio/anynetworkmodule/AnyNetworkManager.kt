package com.valmelio.anynetworkmodule

import com.valmelio.commonlibrary.network.AnyNetworkService
import com.valmelio.commonlibrary.network.NetworkConfig

/**
 * Keeps the global AnyNetwork set at start (AppLauncher).
 */
class AnyNetworkManager private constructor() {

    companion object {
        private val instance = AnyNetworkManager()

        @JvmStatic
        fun getInstance(): AnyNetworkManager = instance
    }

    @Volatile
    private var globalAnyNetwork: AnyNetwork<*>? = null
    private val defaultService by lazy { AnyNetworkService(NetworkConfig()) }

    fun setGlobalAnyNetWork(anyNetwork: AnyNetwork<*>) {
        globalAnyNetwork = anyNetwork
    }

    /** The global network's service, or one with the default config when none was set. */
    fun service(): AnyNetworkService = globalAnyNetwork?.getService() ?: defaultService
}
