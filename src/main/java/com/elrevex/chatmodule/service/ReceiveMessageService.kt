/*
 * Passes incoming IM messages on to the rest of the app through EventBus. Binding the service adds
 * receivedCallback to the V2TIM message manager, and onDestroy removes that same listener. Each
 * new message the listener reports is posted as a CommonEvent tagged "im_received_new_msg" that
 * carries the message itself. The other callbacks have empty bodies, so revocations, read receipts
 * and edits are ignored.
 */
package com.elrevex.chatmodule.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.valmelio.businessmudule.utils.CommonEvent
import org.greenrobot.eventbus.EventBus

class ReceiveMessageService : Service() {
    private val binder = ReceiveMessageServiceBinder()

    override fun onBind(intent: Intent?): IBinder {
        startReceiveTask()
        return binder
    }

    override fun onDestroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(receivedCallback)
        super.onDestroy()
    }

    private fun startReceiveTask() {
        //监听消息
        V2TIMManager.getMessageManager().addAdvancedMsgListener(receivedCallback)
    }

    inner class ReceiveMessageServiceBinder : Binder() {
        /**
         * Because the binder is an inner class, a bound client can use this method to reach the
         * running service instance directly.
         */
        fun getService() = this@ReceiveMessageService
    }

    private var receivedCallback: V2TIMAdvancedMsgListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            Log.e("xiang", "新消息来了：" + Gson().toJson(msg))
            // A null message is skipped, so emitMsg only ever receives a non-null message.
            msg?.let {
                emitMsg(it)
            }

        }

        override fun onRecvMessageRevoked(msgID: String?) {}

        override fun onRecvMessageReadReceipts(receiptList: MutableList<V2TIMMessageReceipt>?) {}

        override fun onRecvMessageModified(msg: V2TIMMessage?) {}

        override fun onRecvC2CReadReceipt(receiptList: MutableList<V2TIMMessageReceipt>?) {}
    }

    private fun emitMsg(message: V2TIMMessage){
        // Any exception thrown by post is printed and swallowed, so it never escapes back into the
        // SDK callback.
        try {
            EventBus.getDefault().post(CommonEvent("im_received_new_msg", message))
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
