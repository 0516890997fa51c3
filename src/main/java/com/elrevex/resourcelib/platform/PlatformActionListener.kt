/*
 * Receives the outcome of a platform action: a success response, a cancellation or an error.
 */
package com.elrevex.resourcelib.platform

interface PlatformActionListener {

    fun onComplete(platform: IPlatform, resp: PlatformResp)

    fun onCancel(platform: IPlatform)

    fun onError(platform: IPlatform, error: Throwable)

}
