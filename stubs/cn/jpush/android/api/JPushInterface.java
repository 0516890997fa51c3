// Stand-in for the JPush Android SDK (cn.jpush.android), not the real SDK: no push service is contacted. init() gives
// the device a registration id (kept in shared preferences); alias set/delete are kept locally and answered through
// the app's JPushMessageReceiver (broadcast RECEIVE_MESSAGE to this package); notifications are cleared for real.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    /** Action the stand-in broadcasts to the app's JPushMessageReceiver (declare it in the manifest). */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    static final String PREFS = "jpush_stand_in";

    private JPushInterface() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        String rid = prefs.getString("registrationId", null);
        if (rid == null) {
            rid = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            prefs.edit().putString("registrationId", rid).apply();
        }
        send(context, new Intent(ACTION_RECEIVE_MESSAGE).putExtra("op", "register").putExtra("registrationId", rid));
    }

    /** The id init() gave this device, or "" before init. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registrationId", "");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
        sendAliasResult(context, sequence, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove("alias").apply();
        sendAliasResult(context, sequence, null);
    }

    /** Kept in preferences ("badge"); launchers have no common badge API. */
    public static void setBadgeNumber(Context context, int number) {
        prefs(context).edit().putInt("badge", number).apply();
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.cancelAll();
    }

    private static void sendAliasResult(Context context, int sequence, String alias) {
        send(context, new Intent(ACTION_RECEIVE_MESSAGE).putExtra("op", "alias").putExtra("sequence", sequence)
                .putExtra("alias", alias).putExtra("errorCode", 0));
    }

    private static void send(Context context, Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
