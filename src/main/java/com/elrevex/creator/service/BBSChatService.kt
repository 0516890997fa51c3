/*
 * Bound service that keeps a Socket.IO chat connection for one room open and relays its messages
 * over EventBus. Binding starts a worker thread that connects with the user's name, ID, avatar and
 * the room as query values, registers event handlers, then starts a heartbeat thread. The
 * heartbeat puts a timestamp into a one-slot queue every five seconds; the worker takes each one
 * and reconnects if the socket is not connected. onDestroy sets the shared volatile flag that ends
 * both loops, then detaches and disconnects the socket.
 */
package com.elrevex.creator.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import com.alibaba.fastjson.JSON
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URI
import java.net.URLEncoder
import java.util.Date
import java.util.concurrent.LinkedBlockingQueue
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class BBSChatService : Service() {
    private val binder = LocalBinder()
    private var socket: Socket? = null
    @Volatile private var destroyed = false
    private var serverUri = URI.create(Constants.getSocketServerUrl() + "/hdRoom")
    /**
     * Capacity 1, so put blocks while a tick is still waiting and the checker never falls more
     * than one tick behind.
     */
    private var heartbeatQueue = LinkedBlockingQueue<Long>(1)

    private fun connectAndMonitor(specialId: String) {
        // Cleared at the start so the loop below and the heartbeat keep running until onDestroy
        // sets it.
        destroyed = false
        try {
            val content = JSONObject().apply {
                put("userName", UserUtils.getLoginInfo()?.nickname ?: "")
                put("userId", UserUtils.getLoginInfo()?.id ?: "")
                put("avata", UserUtils.getLoginInfo()?.avatarurl ?: "")
                put("room", specialId)
            }

            val options = IO.Options.builder()
                .setForceNew(false)
                .setMultiplex(true)
                .setReconnection(true)
                .setRememberUpgrade(false)
                .setPath("/socket.io/")
                .setTimeout(2000L)
                .setSecure(false)
                .setQuery("userName=" + URLEncoder.encode(UserUtils.getLoginInfo()?.nickname ?: "", "UTF-8")
                        + "&userId=" + URLEncoder.encode(UserUtils.getLoginInfo()?.id ?: "", "UTF-8")
                        + "&avata=" + URLEncoder.encode(UserUtils.getLoginInfo()?.avatarurl ?: "", "UTF-8")
                        + "&room=" + URLEncoder.encode(specialId, "UTF-8")).build()
            socket = IO.socket(serverUri, options).apply {
                connect()
                on(Socket.EVENT_CONNECT) { args -> onSocketConnected(args) }
                on(Socket.EVENT_DISCONNECT) { args -> onSocketDisconnected(args) }
                on(Socket.EVENT_CONNECT_ERROR) { args -> onConnectError(args) }
                on("serverMsg") { args -> onServerMessage(args) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        startHeartbeat()
        while (!destroyed) {
            // Blocks until the heartbeat supplies a tick; the timestamp itself is not used.
            heartbeatQueue.take()
            Log.d("BBS_SocketIO", "====检查当前是否连接正常")
            if (socket?.connected() != true) {
                Log.d("BBS_SocketIO", "====准备重新连接")
                // destroyed may have been set while take was blocked; a tick put after the destroy
                // wakes this thread, which then skips reconnecting and leaves the loop.
                if (!destroyed) {
                    socket?.connect()
                } else {
                    Log.d("BBS_SocketIO", "已经退出了，这是阻塞消息拉~")
                }
            } else {
                Log.d("BBS_SocketIO", "====检查结果:连接正常")
            }
        }
    }

    /**
     * Wakes the connection check loop every five seconds until the service is destroyed.
     */
    private fun produceHeartbeat() {
        while (!destroyed) {
            Thread.sleep(5000)
            heartbeatQueue.put(Date().time)
        }
    }

    private fun handleServerMessage(os: Array<Any>) {
        try {
            // Each argument must be a JSON object whose content field is itself a JSON string with
            // an id; a missing field throws, which skips the remaining arguments, and the raw
            // content string is what gets posted.
            os.forEach { arg ->
                val content = JSONObject(arg.toString()).run {
                    getString("content")
                }
                if (!TextUtils.isEmpty(JSONObject(content).getString("id"))) {
                    EventBus.getDefault().post(JSInterfaceEvent("socket_io_for_bbs", content))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startConnect(specialId:String) {
        Thread {connectAndMonitor(specialId)}.start()
    }

    private fun startHeartbeat() {
        Thread {produceHeartbeat()}.start()
    }

    override fun onBind(intent: Intent?): IBinder? {
        // A missing intent or extra gives an empty room ID.
        startConnect(intent?.extras?.getString("specialId", "") ?: "")
        return binder
    }

    override fun onDestroy() {
        destroyed = true
        try {
            Log.d("BBS_SocketIO", "====执行onDestroy")
            socket?.off()
            socket?.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    inner class LocalBinder : Binder()

    private fun onSocketConnected(os: Array<Any>) {
        Log.d("BBS_SocketIO", "====连接成功")
    }

    private fun onSocketDisconnected(os: Array<Any>) {
        Log.d("BBS_SocketIO", "====断开连接")
    }

    private fun onConnectError(os: Array<Any>) {
        Log.d("BBS_SocketIO", "====连接异常" + JSON.toJSON(os) + "")
    }

    private fun onServerMessage(os: Array<Any>) {
        handleServerMessage(os)
    }
}
