package com.elrevex.resourcelib.websocket

import android.util.Log
import java.net.URI
import kl.a_2

class WebSocketMessageClient(uri : URI) : a_2(uri) {

        /**
         * Incoming text messages are only logged here.
         */
        override fun T(message: String) {
                Log.e("webSocket","收到消息："+message)
        }

}
