/*
 * ServiceConnection for the socket service that logs both events and does not keep the binder it
 * receives.
 */
package com.elrevex.amber.home.view

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log

class SocketServiceConnection: ServiceConnection {

    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        Log.d("socketIO", "服务连接成功！")
    }

    override fun onServiceDisconnected(name: ComponentName) {
        Log.d("socketIO", "服务断开成功！")
    }
}
