/*
 * Handles push-service callbacks: taps on notifications, arrivals, pass-through messages and
 * several result callbacks, most of which only log. A tap stores the notification extras in MMKV
 * under jpush_click_info. If HomePageActivity is at the bottom of the activity stack, an IO
 * coroutine reads the extras back and routes them through jumpPageByNoticeType one second later.
 * Otherwise the stack is cleared and the home or splash route opens, depending on login. An
 * arriving notification whose extras carry type 1 is saved as a JPushMessage row in
 * JPushMessageDataBase, and every non-null arrival is also shown as an in-app banner on the top
 * activity.
 */
package com.syrovio.amber.art_amber_app.receiver

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.alibaba.fastjson.JSON
import com.syrovio.amber.art_amber_app.view.HomePageActivity
import com.google.gson.Gson
import com.elrevex.oldprojectmodule.room.JPushMessageDataBase
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.message.jumpPageByNoticeType
import com.valmelio.businessmudule.utils.sendMessage
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.MMKVUtils
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class JPushReceiver : JPushMessageReceiver() {
    companion object {
        const val TAG = "JPushReceiver"
    }

    /**
     * Serialises messages for log lines and supplies the fallback value for extras when arrivals
     * are stored.
     */
    val gson = Gson()
    /**
     * Formats create_time as local date and time to the second; arrival coroutines of this
     * receiver instance share it.
     */
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Id of the last notification whose tap was handled. A tap with the same id returns at once,
     * so one tap delivered twice does not navigate twice. It starts empty and is set only at the
     * end of onNotifyMessageOpened.
     */
    private var msgID: String = ""

    // 透传消息
    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)

        customMessage?.let {
            Log.i("-------", "onMessage：JPushReceiver:" + it.message)
           // Runs only for a non-null custom message; the payload is logged but not passed on.
           sendMessage(10)
        }

    }

    /**
     * 手机状态栏通知点击事件
     */
    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        // Compared before any work, so a repeated id skips storing the extras and skips
        // navigation.
        if (msgID == message?.msgId) {
            return
        }

        try {
            Log.i("-------", "onNotifyMessageOpened：JPushReceiver:" + message?.notificationExtras)

            //存储点击的消息
            message?.notificationExtras?.let {
                // Stored before the branch below so the coroutine path can read it back; the
                // relaunch path leaves it in MMKV.
                MMKVUtils.mInstance.encode("jpush_click_info", it)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 栈底是首页：应用仍在运行，读取存储的点击消息并跳转
        if (BaseApplication.instance.activityStack.size > 0 && BaseApplication.instance.activityStack.firstElement() is HomePageActivity) {
            // Taken only when the stack is non-empty and its first, bottom element is
            // HomePageActivity; the MMKV read and removal run off the main thread.
            GlobalScope.launch(Dispatchers.IO) {
                val jPushClickInfo = MMKVUtils.mInstance.decodeString("jpush_click_info")
                // Returns without navigating if nothing was stored, for example when the tap
                // carried no extras.
                if (TextUtils.isEmpty(jPushClickInfo)) {
                    return@launch
                }
                try {
                    val info = JSON.parseObject(jPushClickInfo, com.valmelio.resourcelib.entity.JPushMessage::class.java)
                    // Navigation is posted to the main thread, and topActivity() is read when the
                    // delayed block runs one second later, not now.
                    Handler(Looper.getMainLooper()).postDelayed({
                        jumpPageByNoticeType(info.type, info.extras?:"",  BaseApplication.instance.topActivity())
                    }, 1000L)
                } catch (e: Exception) {

                }

                // Removed whether or not parsing succeeded, so a stored tap is consumed at most
                // once on this path.
                MMKVUtils.mInstance.removeKey("jpush_click_info")

            }
        } else {
            // 重新拉起应用：已登录进首页，未登录进启动页
            if (getUserLoginInfo() != null && !TextUtils.isEmpty(getUserLoginInfo()?.id)) {
                // A user counts as logged in when getUserLoginInfo() is non-null with a non-empty
                // id; in both branches the stack is cleared before the route opens.
                BaseApplication.instance.clearStackAllActivity()
                openNewActivity("/app/HomePageActivity")
            } else {
                BaseApplication.instance.clearStackAllActivity()
                openNewActivity("/LoginModule/SplashActivity")
            }

        }

        // A null message records an empty id here.
        msgID = message?.msgId ?: ""
    }

    /**
     * app收到推送消息
     */
    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)
        Log.e("-------", "onNotifyMessageArrived：收到通知了：" + gson.toJson(message))
        // The log above runs first, so a null message is still logged before returning.
        message?:return

        // Parsing and the database insert run on an IO coroutine; the banner post below happens
        // whatever the type check or any failure here decides.
        GlobalScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                // Posted for every non-null arrival before type filtering, so listeners hear about
                // messages that are not stored.
                EventBus.getDefault().post(JSInterfaceEvent("received_new_msg", ""))

                // Throws if notificationExtras is null or not a JSON object; runCatching catches
                // it and onFailure prints it.
                val msgExtrasJson = JSONObject(message.notificationExtras)
                val type = msgExtrasJson.optInt("type", -1)
                // Only type 1 is stored. A missing type reads as -1 and is skipped, so extras
                // {"type":2} posts the event above and then returns.
                if (type != 1) return@launch

                val jpMessage = com.valmelio.resourcelib.entity.JPushMessage()
                val extra = msgExtrasJson.optJSONObject("extras")
                // Missing or non-object extras fall back to Gson's JSON encoding of an empty
                // string.
                jpMessage.extras = extra?.toString() ?: gson.toJson("")
                jpMessage.create_timestamp = Date().time
                jpMessage.create_time = sdf.format(jpMessage.create_timestamp)

                // The push msgId becomes the row id, so a redelivered notification reaches
                // insertMessage with the same key.
                jpMessage.id = message.msgId
                jpMessage.title = msgExtrasJson.optString("title", "")
                jpMessage.content = msgExtrasJson.optString("content", "")
                jpMessage.type = type
                jpMessage.user_id = msgExtrasJson.optString("user_id", "")
                jpMessage.user_nickname = msgExtrasJson.optString("user_nickname", "")
                jpMessage.platform = msgExtrasJson.optString("platform", "")
                jpMessage.is_read = 1

                //缓存到数据库
                JPushMessageDataBase.getDatabase( BaseApplication.instance).jPushDao().insertMessage(jpMessage)

            }.onFailure {
                it.printStackTrace()
            }
        }

        //切到主线程弹顶部通知
        Handler(Looper.getMainLooper()).post{
            // Posted so showTopNotification runs on the main thread.
            showTopNotification(message)
        }
    }

    /**
     * This and every callback below call super and at most log; none touches msgID or storage.
     */
    override fun onNotifyMessageUnShow(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageUnShow(context, message)
        Log.e("-------", "onNotifyMessageUnShow：" + gson.toJson(message))

    }

    override fun onNotifyMessageDismiss(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageDismiss(context, message)
        Log.e("-------", "onNotifyMessageDismiss：" + gson.toJson(message))

    }

    override fun onRegister(context: Context?, registrationId: String?) {
        super.onRegister(context, registrationId)
        Log.e("-------", "onRegister：" + registrationId)

    }

    override fun onConnected(context: Context?, connected: Boolean) {
        super.onConnected(context, connected)

    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {
        super.onCommandResult(context, cmdMessage)
        Log.e("-------", "onCommandResult：" + cmdMessage)

    }

    override fun onMultiActionClicked(context: Context?, intent: Intent?) {
        super.onMultiActionClicked(context, intent)

    }

    override fun onTagOperatorResult(context: Context?, message: JPushMessage?) {
        super.onTagOperatorResult(context, message)
        Log.e("-------", "onTagOperatorResult：" + gson.toJson(message))

    }

    override fun onCheckTagOperatorResult(context: Context?, message: JPushMessage?) {
        super.onCheckTagOperatorResult(context, message)
        Log.e("-------", "onCheckTagOperatorResult：" + gson.toJson(message))

    }

    override fun onAliasOperatorResult(context: Context?, message: JPushMessage?) {
        super.onAliasOperatorResult(context, message)
        Log.e("-------", "onAliasOperatorResult：" + gson.toJson(message))

    }

    override fun onNotificationSettingsCheck(
        context: Context?,
        isOn: Boolean,
        source: Int
    ) {
        super.onNotificationSettingsCheck(context, isOn, source)

    }

    override fun onMobileNumberOperatorResult(
        context: Context?,
        jPushMessage: JPushMessage?
    ) {
        super.onMobileNumberOperatorResult(context, jPushMessage)
        Log.e("-------", "onMobileNumberOperatorResult：" + gson.toJson(jPushMessage))

    }

    /**
     * Casts the current top activity to BaseActivity to show the banner. A null top activity, or
     * one that is not a BaseActivity, makes the cast throw; the exception is printed and no banner
     * appears.
     */
    private fun showTopNotification(msg: NotificationMessage) {
        try {
            //获取顶部的activity
            val topActivity = BaseApplication.instance.topActivity()
            (topActivity as BaseActivity<*>).showNotification(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
