package com.valmelio.anynetworkmodule

import com.valmelio.commonlibrary.network.AnyNetworkService

/**
 * Holds the service that sends the app's requests.
 */
class AnyNetwork<T> {
    private var service: AnyNetworkService? = null

    fun setService(service: AnyNetworkService) {
        this.service = service
    }

    fun getService(): AnyNetworkService? = service
}
