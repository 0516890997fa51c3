// Stand-in for Tencent TUIKit TUICore (com.tencent.qcloud.tuicore, not served by any registry here): logs in and out
// of the IM stand-in (com.tencent.imsdk.v2.V2TIMManager) and keeps the application context for the TUIKit classes.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig;

public class TUILogin {
    private static volatile Context appContext;

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUILoginConfig config,
                             TUICallback callback) {
        if (!V2TIMManager.getInstance().initSDK(context, sdkAppId, null)) {
            callback.onError(-1, "sdk init failed");
            return;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        V2TIMManager.getInstance().login(userId, userSig, adapt(callback));
    }

    public static void logout(TUICallback callback) {
        V2TIMManager.getInstance().logout(adapt(callback));
    }

    /** The context of the last login, or null before any. */
    public static Context getAppContext() {
        return appContext;
    }

    private static V2TIMCallback adapt(TUICallback callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        };
    }
}
