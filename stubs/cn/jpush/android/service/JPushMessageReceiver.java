// Stand-in for the JPush Android SDK (cn.jpush.android), not the real SDK: receives the stand-in's broadcasts
// (JPushInterface.ACTION_RECEIVE_MESSAGE) and hands them to the callbacks. Extra "op" picks the callback:
// "register" (registrationId), "alias" (alias, sequence, errorCode), "message" (msgId, message, extra),
// "notification_arrived" / "notification_opened" / "notification_dismissed" (msgId, title, content, extras).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Unlike the JPush SDK, whose push service delivers events to this receiver, this stub acts only
 * on its own ACTION_RECEIVE_MESSAGE broadcast and dispatches on the "op" extra. It calls
 * onConnected(true) only right after onRegister. It never calls onTagOperatorResult,
 * onCommandResult, onNotifyMessageUnShow, onMultiActionClicked or any other callback that has no
 * op case.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) return;
        String op = String.valueOf(intent.getStringExtra("op"));
        switch (op) {
            case "register":
                onRegister(context, intent.getStringExtra("registrationId"));
                onConnected(context, true);
                break;
            case "alias":
                onAliasOperatorResult(context, new JPushMessage(intent.getStringExtra("alias"),
                        intent.getIntExtra("sequence", 0), intent.getIntExtra("errorCode", 0)));
                break;
            case "message": {
                CustomMessage message = new CustomMessage();
                message.messageId = intent.getStringExtra("msgId");
                message.message = intent.getStringExtra("message");
                message.extra = intent.getStringExtra("extra");
                onMessage(context, message);
                break;
            }
            case "notification_arrived":
                onNotifyMessageArrived(context, notification(intent));
                break;
            case "notification_opened":
                onNotifyMessageOpened(context, notification(intent));
                break;
            case "notification_dismissed":
                onNotifyMessageDismiss(context, notification(intent));
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra("msgId");
        message.notificationTitle = intent.getStringExtra("title");
        message.notificationContent = intent.getStringExtra("content");
        message.notificationExtras = intent.getStringExtra("extras");
        return message;
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageUnShow(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }
}
