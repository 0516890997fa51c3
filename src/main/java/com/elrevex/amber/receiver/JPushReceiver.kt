/*
 * Handles JPush callbacks, and most overrides do nothing beyond calling the base class and
 * sometimes logging. When a notification arrives, a pool task posts a "received_new_msg"
 * JSInterfaceEvent on EventBus and stores a row in the message database when the type extra is 1.
 * Meanwhile the main thread shows a banner through the top BaseActivity. When a notification is
 * opened, its extras are saved in SPUtils under "jpush_click_info". If HomePageActivity is at the
 * bottom of the stack, they are dispatched to the top activity; otherwise the stack is cleared and
 * the app restarts at home or splash, depending on login. msgID keeps the last opened id so that a
 * repeated open is ignored.
 */
package com.elrevex.amber.receiver

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.huawei.hms.framework.common.ActivityUtil
import com.elrevex.amber.home.view.HomePageActivity
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.entity.JSInterfaceEvent
import com.elrevex.resourcelib.platform.sendMessage
import com.elrevex.resourcelib.room.JPushMessage
import com.elrevex.resourcelib.room.JPushMessageDataBase
import com.elrevex.resourcelib.utils.SPUtils
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.bringAppToForeground
import com.elrevex.resourcelib.utils.message.dispatchPushMessage
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import com.valmelio.commonlibrary.base.BaseApplication
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus
import router.navigateTo
import share.WechatShareInfo

class JPushReceiver : JPushMessageReceiver() {
    private val gson = Gson()
    /**
     * Formats create_time as local date and time to the second.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    override fun onRegister(context: Context?, registrationId: String?) {
        super.onRegister(context, registrationId)
        Log.e("-------", "onRegister：$registrationId")
    }

    override fun onAliasOperatorResult(context: Context?, jPushMessage: cn.jpush.android.api.JPushMessage?) {
        super.onAliasOperatorResult(context, jPushMessage)
        Log.e("-------", "onAliasOperatorResult：${gson.toJson(jPushMessage)}")
    }

    override fun onCheckTagOperatorResult(context: Context?, jPushMessage: cn.jpush.android.api.JPushMessage?) {
        super.onCheckTagOperatorResult(context, jPushMessage)
        Log.e("-------", "onCheckTagOperatorResult：${gson.toJson(jPushMessage)}")
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {
        super.onCommandResult(context, cmdMessage)
        Log.e("-------", "onCommandResult：$cmdMessage")
    }

    override fun onConnected(context: Context?, b: Boolean) {
        super.onConnected(context, b)
    }

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)//接收透传消息
        // A non-null pass-through message only triggers sendMessage; its body is only logged.
        if (customMessage != null) {
            Log.i("-------", "onMessage：JPushReceiver:" + customMessage.message)
            sendMessage(
                10,
            )
        }
    }

    override fun onMobileNumberOperatorResult(context: Context?, jPushMessage: cn.jpush.android.api.JPushMessage?) {
        super.onMobileNumberOperatorResult(context, jPushMessage)
        Log.e("-------", "onMobileNumberOperatorResult：${gson.toJson(jPushMessage)}")
    }

    override fun onMultiActionClicked(context: Context?, intent: Intent?) {
        super.onMultiActionClicked(context, intent)
    }

    override fun onNotificationSettingsCheck(context: Context?, isOn: Boolean, source: Int) {
        super.onNotificationSettingsCheck(context, isOn, source)
    }

    override fun onNotifyMessageArrived(
        context: Context?,
        notificationMessage: NotificationMessage?,
    ) {
        super.onNotifyMessageArrived(context, notificationMessage)
        Log.e("-------", "onNotifyMessageArrived：收到通知了：${gson.toJson(notificationMessage)}")
        // A null arrival skips the event, the database task and the banner.
        if (notificationMessage == null) {
            return
        }
        // This work runs on a pool thread, and the banner below is posted without waiting for it,
        // so the two can finish in either order.
        ThreadPollUtils.instance.execute {
            try {
                EventBus.getDefault().post(
                    JSInterfaceEvent(
                        "received_new_msg", ""
                    )
                )
                val wechatShareInfo = WechatShareInfo(notificationMessage.notificationExtras)
                // A missing type gives -1; only type 1 is stored, but the event above is posted
                // and the banner shown for every type.
                val type = wechatShareInfo.optInt("type", -1)
                if (type != 1) {
                    return@execute
                }
                val jPushMessage = JPushMessage()
                jPushMessage.extras =
                    wechatShareInfo.opt("extras")?.toString() ?: gson.toJson("")
                // create_time is formatted from the same millisecond value as create_timestamp, so
                // the two always agree.
                jPushMessage.create_timestamp = Date().time
                jPushMessage.create_time =
                    sdf.format(jPushMessage.create_timestamp)
                jPushMessage.id = notificationMessage.msgId
                jPushMessage.title =
                    wechatShareInfo.optString("title", "")
                jPushMessage.content =
                    wechatShareInfo.optString("content", "")
                jPushMessage.type = type
                jPushMessage.user_id =
                    wechatShareInfo.optString(
                        "user_id",
                        "",
                    )
                jPushMessage.user_nickname =
                    wechatShareInfo.optString(
                        "user_nickname", "",
                    )
                jPushMessage.platform =
                    wechatShareInfo.optString(
                        "platform", "",
                    )
                jPushMessage.is_read = 1
                JPushMessageDataBase.getDatabase(BaseApplication.getInstance()).jPushDao().insertMessage(jPushMessage)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        Handler(Looper.getMainLooper()).post { showTopNotification(notificationMessage) }
    }

    private fun showTopNotification(notificationMessage: NotificationMessage) {
        try {
            // If the top activity is null or not a BaseActivity, the cast throws, the catch prints
            // it and no banner is shown.
            val topA = BaseApplication.getInstance().topActivity
            (topA as BaseActivity<*>).showTopNotification(notificationMessage)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    override fun onNotifyMessageDismiss(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageDismiss(context, message)
        Log.e("-------", "onNotifyMessageDismiss：${gson.toJson(message)}")
    }


    override fun onNotifyMessageUnShow(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageUnShow(context, message)
        Log.e("-------", "onNotifyMessageUnShow：${gson.toJson(message)}")
    }

    /**
     * Id of the last handled open, set at the end of onNotifyMessageOpened whichever branch runs;
     * a null message stores an empty string.
     */
    private var msgID = ""
    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        try {
            // A second open for the same msgId returns before saving extras or navigating.
            if (msgID == message?.msgId) return
            Log.i("-------", "onNotifyMessageOpened：JPushReceiver:" + message?.notificationExtras)
            // Only the raw extras string is saved; below it is parsed as a JPushMessage, whose
            // type and extras drive the dispatch.
            message?.let {
                val notificationExtras = it.notificationExtras
                notificationExtras?.let { it ->
                    SPUtils.mInstance.putString("jpush_click_info", it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //页面栈内最底部是否存在首页
        if (BaseApplication.getInstance().activityStackCopy.size > 0 && BaseApplication.getInstance().activityStackCopy.firstElement() is HomePageActivity) {
            // With HomePageActivity at the bottom of the stack the app keeps its activities, and
            // the saved info is read back on a pool thread.
            ThreadPollUtils.instance.execute {
                val jsonStr = SPUtils.mInstance.getString("jpush_click_info")
                if (TextUtils.isEmpty(jsonStr)) return@execute
                try {
                    // A parse failure is swallowed below, but the key is still removed, so that
                    // click is dropped.
                    val jPushMessage = JSON.parseObject(jsonStr, JPushMessage::class.java)
                    // Only type 1 brings a backgrounded app to the front; other types are
                    // dispatched to whatever activity is on top.
                    if (jPushMessage.type == 1 && !ActivityUtil.isForeground(
                            BaseApplication.getInstance()
                        )
                    ) {
                        bringAppToForeground(BaseApplication.getInstance())
                    }
                    // topActivity is read when the delayed runnable runs, 1000 ms after posting,
                    // not at the time it is posted.
                    Handler(Looper.getMainLooper()).postDelayed({
                        dispatchPushMessage(
                            jPushMessage.type, jPushMessage.extras
                                ?: "", BaseApplication.getInstance().topActivity
                        )
                    }, 1000)
                } catch (ignored: java.lang.Exception) {
                }
                // Removing the key after each attempt means a saved click is dispatched at most
                // once by this path.
                SPUtils.mInstance.remove("jpush_click_info")
            }


        } else {
            // On this branch the saved click info stays in SPUtils. The stack is cleared, and the
            // app restarts at home when a logged-in user with a non-empty id exists, otherwise at
            // the splash screen.
            if (UserUtils.getLoginInfo() != null && !TextUtils.isEmpty(UserUtils.getLoginInfo()?.id)) {
                //页面栈内最底部页面不是首页，则重新跳转至首页
                BaseApplication.getInstance().finishAllActivities()
                navigateTo("/app/HomePageActivity")
            } else {
                BaseApplication.getInstance().finishAllActivities()
                navigateTo("/app/SplashActivity")
            }
        }
        // This is stored after either branch, so the duplicate check above compares against this
        // message's id next time.
        msgID = message?.msgId ?: ""
    }

    override fun onTagOperatorResult(context: Context?, jPushMessage: cn.jpush.android.api.JPushMessage?) {
        super.onTagOperatorResult(context, jPushMessage)
        Log.e("-------", "onTagOperatorResult：${gson.toJson(jPushMessage)}")
    }

    companion object {
        const val TAG = "JPushReceiver"
    }
}
