// Stand-in for Toaster (com.hjq.toast), not the real library: shows an android.widget.Toast from any thread (posted to
// the main thread); a new toast replaces the one still showing. Needs no init: the application is taken from the
// running process when init() was not called.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

public final class Toaster {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context appContext;
    private static Toast current;

    private Toaster() {
    }

    public static void init(Application application) {
        appContext = application;
    }

    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) return;
        final String message = text.toString();
        if (Looper.myLooper() == Looper.getMainLooper()) showNow(message);
        else MAIN.post(() -> showNow(message));
    }

    public static void show(int id) {
        Context context = context();
        if (context == null) return;
        try {
            show(context.getText(id));
        } catch (Exception e) {
            Log.w("Toaster", "no string resource " + id);
        }
    }

    public static void show(Object object) {
        show(object != null ? object.toString() : null);
    }

    private static void showNow(String message) {
        Context context = context();
        if (context == null) {
            Log.w("Toaster", "no application context for toast: " + message);
            return;
        }
        if (current != null) current.cancel();
        current = Toast.makeText(context, message, message.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        current.show();
    }

    private static Context context() {
        if (appContext == null) {
            try {
                appContext = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                return null;
            }
        }
        return appContext;
    }
}
