package com.bilibili.app.comm.bh.utils

/**
 * config for api, by default -> use second option parameter.
 */
object WebConfig {

    /**
     * Defaults return the caller's fallback argument unchanged until the app installs its own.
     */
    var config: (String, String) -> String = { _, default ->
        default
    }

    var ab: (String, Boolean) -> Boolean = { _, default ->
        default
    }

    var delegate: ConfigDelegate = object : ConfigDelegate {}
}
