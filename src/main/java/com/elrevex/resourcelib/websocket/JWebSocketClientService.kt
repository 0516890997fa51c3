/*
 * Keeps one WebSocket client connected while the service is bound. Binding starts a monitor task
 * on the shared pool, which connects once and then starts a heartbeat task that drops a timestamp
 * into a one-slot queue every five seconds. Each timestamp wakes the monitor, which calls
 * reconnect when the client is closed or closing. Both loops share the volatile exiting flag,
 * which onDestroy sets before closing the client so that both loops end.
 */
package com.elrevex.resourcelib.websocket

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import java.net.URI
import java.util.Date
import java.util.concurrent.LinkedBlockingQueue
import org.java_websocket.client.WebSocketClient

class JWebSocketClientService : Service() {

    private var serverUri : URI = URI.create("ws://dev.auction.example:3000/")
    /**
     * Capacity 1: put blocks until the monitor has taken the last item, so checks never pile up,
     * and the timestamp value itself is never read.
     */
    private var heartbeatQueue = LinkedBlockingQueue <Long>(1)
    var client : WebSocketClient = WebSocketMessageClient(serverUri)
    @Volatile var exiting = false

    private fun monitorConnection() {
        if (exiting) return
        try {
            client.connect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 启动心跳管理
        startHeartbeat()

        while (!exiting) {
            // Blocks until the heartbeat delivers. After onDestroy, the heartbeat's last put still
            // wakes this once, so exiting is checked again below before reconnecting.
            heartbeatQueue.take()
            Log.e("webSocket", "====检查当前是否连接正常")
            if (client.isClosed()||client.isClosing()) {
                Log.e("webSocket", "====重新连接")
                if (!exiting) // 检查是否已经退出
                    client.reconnect()
                else Log.e("webSocket", "已经退出了，这是阻塞消息拉~")
            } else {
                Log.e("webSocket", "====检查结果:连接正常")
            }

        }
    }

    /**
     * 心跳管理 - 每5秒放入一个时间戳，
     * 驱动一次连接状态检查。
     */
    private fun runHeartbeat() {
        while (!exiting) {
            Thread.sleep(5000)
            // 放入当前时间戳
            heartbeatQueue.put(Date().time)
        }
    }

    inner class WebSocketBinder : Binder() {
        // 可以添加额外的方法和功能
    }

    private val binder = WebSocketBinder()

    override fun onBind(intent: Intent?): IBinder {
        // 在 Service 第一次被绑定时执行监听 Socket 操作
        startMonitor()
        return binder
    }

    override fun onDestroy() {
        exiting = true

        try {
            Log.e("webSocket", "====执行onDestroy")
            client.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    // 外部入口调用
    fun startMonitor() {
        // Cleared before the task is queued so that a service bound again can run its loops.
        // monitorConnection still returns at once if exiting is set before the pool runs it.
        exiting = false
        ThreadPollUtils.instance.execute {
            monitorConnection()
        }
    }

    fun startHeartbeat() {
        ThreadPollUtils.instance.execute {
            runHeartbeat()
        }
    }
}
