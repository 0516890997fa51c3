// Stand-in for Tencent TUIKit TUIChat's TUIChatService (not served by any registry here): only its application
// context, which is the one TUILogin logged in with.
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUILogin;

public class TUIChatService {
    public static Context getAppContext() {
        return TUILogin.getAppContext();
    }
}
