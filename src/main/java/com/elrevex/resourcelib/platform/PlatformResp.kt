/*
 * Sealed base for the success payloads passed to onComplete, such as WbChatInfo.
 */
package com.elrevex.resourcelib.platform

sealed class PlatformResp() {

}
