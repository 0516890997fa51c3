// Stand-in for Tencent TUIKit TUICore (com.tencent.qcloud.tuicore, not served by any registry here): the result
// callback of TUILogin.login / logout.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
