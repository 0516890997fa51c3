/*
 * ServiceConnection that only logs connect and disconnect. The binder it receives is not kept, so
 * nothing can call the service through it.
 */
package com.elrevex.amber.home.view

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log

class MessageServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        Log.d("dev_record", "===开启消息接收！")
    }

    override fun onServiceDisconnected(name: ComponentName) {
        Log.d("dev_record", "===关闭消息接收！")
    }
}
