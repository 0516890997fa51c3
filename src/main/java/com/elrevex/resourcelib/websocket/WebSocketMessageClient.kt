/*
 * Minimal WebSocket client used by JWebSocketClientService. Incoming text is only logged, and the
 * open, close and error callbacks do nothing, so connection state is read from the client itself.
 */
package com.elrevex.resourcelib.websocket

import android.util.Log
import java.net.URI
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

class WebSocketMessageClient(uri : URI) : WebSocketClient(uri) {

        override fun onMessage(message: String) {
                Log.e("webSocket","收到消息："+message)
        }

        override fun onOpen(handshakedata: ServerHandshake?) {
        }

        override fun onClose(code: Int, reason: String?, remote: Boolean) {
        }

        override fun onError(ex: Exception?) {
        }
}
