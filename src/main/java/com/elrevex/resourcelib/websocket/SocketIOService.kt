/*
 * Keeps a Socket.IO connection open while the service is bound and turns each serverMsg event into
 * an EventBus post. Binding queues connectAndMonitor on the shared pool, which builds the socket
 * with the logged-in user's name and id in the query, registers listeners and starts a heartbeat
 * that feeds a one-slot queue every five seconds. Each heartbeat wakes the monitor loop, which
 * calls connect again whenever the socket is not connected. The volatile exiting flag, set by
 * onDestroy, ends both loops and stops a reconnect on the last wake-up.
 */
package com.elrevex.resourcelib.websocket

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.alibaba.fastjson.JSON
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URI
import java.net.URLEncoder
import java.util.Date
import java.util.concurrent.LinkedBlockingQueue
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class SocketIOService : Service() {
    private var socket: Socket? = null
    private var serverUri: URI = URI.create(Constants.getSocketIoUrl())
    /**
     * One slot, so the heartbeat's put waits until the monitor has taken the previous stamp. Only
     * the arrival matters, not the value.
     */
    private var heartbeatQueue = LinkedBlockingQueue<Long>(1)
    @Volatile
    private var exiting = false

    private val binder: SocketIOBinder = SocketIOBinder()

    override fun onBind(intent: Intent?): IBinder {
        startConnection()
        return binder
    }

    override fun onDestroy() {
        exiting = true
        try {
            Log.d("socketIO", "====执行onDestroy")
            // off removes the listeners first, so the disconnect that follows reaches none of the
            // handlers registered in connectAndMonitor.
            socket?.off()
            socket?.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    inner class SocketIOBinder : Binder()

    private fun onConnect(args: Array<Any?>) {
        Log.d("socketIO", "====连接成功")
    }

    private fun onDisconnect(args: Array<Any?>) {
        Log.d("socketIO", "====断开连接")
    }

    private fun onConnectError(args: Array<Any?>) {
        Log.d("socketIO", "====连接异常" + JSON.toJSON(args))
    }

    private fun onServerMessage(args: Array<Any?>) {
        Log.d("socketIO", "====收到消息" + JSON.toJSON(args))
        handleMessages(args)
    }

    /**
     * Each item has its own try, so a failing item does not skip the items after it.
     */
    fun handleMessages(os: Array<Any?>) {
        os.forEach { item ->
            try {
                // Each item's string form must parse as a JSON object with a string content field,
                // which is posted as an update_auction_price event. A non-JSON item or a missing
                // field only prints a stack trace.
                val content = JSONObject(item.toString()).getString("content")
                EventBus.getDefault().post(JSInterfaceEvent("update_auction_price", content))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    private fun connectAndMonitor() {
        if (exiting) return
        try {
            // Both query values are URL-encoded as UTF-8, and each falls back to an empty string
            // when there is no login info. The client retries on its own as well, and the loop
            // below adds its own connect calls every five seconds.
            val opts = IO.Options.builder().setForceNew(false).setMultiplex(true).setReconnection(true).setRememberUpgrade(false).setPath("/socket.io/").setTimeout(2000).setSecure(false)
                .setQuery("userName=${URLEncoder.encode((UserUtils.getLoginInfo()?.nickname ?: "").toString(), "UTF-8")}&userId=${URLEncoder.encode((UserUtils.getLoginInfo()?.id ?: "").toString(), "UTF-8")}")
                .build()
            // If anything here throws, socket can stay null. The loop below then treats it as not
            // connected, and socket?.connect() does nothing.
            socket = IO.socket(serverUri, opts)
            socket?.connect()
            // 消息监听
            socket?.on("connect") { args -> onConnect(args) }
            socket?.on("disconnect") { args -> onDisconnect(args) }
            socket?.on("connect_error", { args -> onConnectError(args) })
            socket?.on("serverMsg", { args -> onServerMessage(args) })

        } catch (e: Exception) {
            e.printStackTrace()
        }
        startHeartbeat()

        // 循环检查连接状态，直到退出
        while (!exiting) {
            heartbeatQueue.take()
            Log.d("socketIO", "====检查当前是否连接正常")
            // A null socket also counts as not connected, because null != true. The
            // socket?.connect() call then does nothing.
            if (socket?.connected() != true) {
                Log.d("socketIO", "====准备重新连接")
                if (!exiting) // 检查是否已经退出
                    socket?.connect()
                else Log.d("socketIO", "已经退出了，这是阻塞消息拉~")
            } else {
                Log.d("socketIO", "====检查结果:连接正常")
            }

        }
    }

    /**
     * 心跳管理 - 每5秒放入一个时间戳，
     * 驱动一次连接状态检查。
     */
    private fun runHeartbeat() {
        while (!exiting) {
            // The sleep sets the check interval. If exiting turns true during the sleep, one more
            // put still happens, which wakes the monitor so its loop can end.
            Thread.sleep(5000)
            // 放入当前时间戳
            heartbeatQueue.put(Date().time)
        }
    }

    // 外部入口调用
    fun startConnection() {
        // Reset before queueing, so a rebind after onDestroy can run the loops again.
        // connectAndMonitor returns at once if exiting is set before the pool runs it.
        exiting = false
        ThreadPollUtils.instance.execute {
            connectAndMonitor()
        }
    }

    fun startHeartbeat() {
        ThreadPollUtils.instance.execute {
            runHeartbeat()
        }
    }

}
