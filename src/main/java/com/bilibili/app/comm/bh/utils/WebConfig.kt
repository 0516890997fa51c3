package com.bilibili.app.comm.bh.utils

/**
 * config for api, by default -> use second option parameter.
 */
object WebConfig {

    /**
     * Setters are private; defaults return the caller's fallback argument unchanged.
     */
    var config: (String, String) -> String = { _, default ->
        default
    }
        private set

    var ab: (String, Boolean) -> Boolean = { _, default ->
        default
    }
        private set

    var delegate: ConfigDelegate = object : ConfigDelegate {}
        private set
}
