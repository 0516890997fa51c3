package com.valmelio.commonlibrary.network

/**
 * Global request settings: https upgrades plain http addresses; timeOut is in seconds.
 */
class NetworkConfig {
    var https: Boolean = false
    var timeOut: Long = 15L
}
