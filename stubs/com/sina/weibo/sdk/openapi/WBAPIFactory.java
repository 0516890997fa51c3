// Stand-in for the Weibo SDK (com.sina.weibo.sdk; the served AAR loads a native library that cannot load on the JVM,
// and a sign-in service is not rebuilt): authorize opens the authorisation screen (WeiboAuthActivity) for result (request code 32973, as the SDK
// uses); the page hands the answer to authorizeCallback, which tells the listener. shareMessage opens the post
// screen of the same activity, which shows the text and returns.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;

public class WBAPIFactory {
    public static final int REQUEST_CODE_AUTH = 32973;

    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI() {
            private AuthInfo authInfo;
            private WbAuthListener listener;

            @Override
            public void registerApp(Context ctx, AuthInfo info) {
                authInfo = info;
            }

            @Override
            public void authorize(Activity activity, WbAuthListener wbAuthListener) {
                listener = wbAuthListener;
                Intent intent = new Intent(activity, WeiboAuthActivity.class);
                intent.putExtra(WeiboAuthActivity.EXTRA_SCOPE, authInfo == null ? "" : authInfo.getScope());
                activity.startActivityForResult(intent, REQUEST_CODE_AUTH);
            }

            @Override
            public void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data) {
                WbAuthListener l = listener;
                if (requestCode != REQUEST_CODE_AUTH || l == null) return;
                listener = null;
                if (resultCode != Activity.RESULT_OK || data == null) {
                    l.onCancel();
                    return;
                }
                String token = data.getStringExtra(WeiboAuthActivity.EXTRA_TOKEN);
                if (token == null) {
                    l.onError(new UiError(-1, "no token", ""));
                    return;
                }
                Oauth2AccessToken accessToken = new Oauth2AccessToken();
                accessToken.setUid(data.getStringExtra(WeiboAuthActivity.EXTRA_UID));
                accessToken.setAccessToken(token);
                accessToken.setExpiresTime(data.getLongExtra(WeiboAuthActivity.EXTRA_EXPIRES, 0));
                l.onComplete(accessToken);
            }

            @Override
            public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
                Intent intent = new Intent(activity, WeiboAuthActivity.class);
                intent.putExtra(WeiboAuthActivity.EXTRA_SHARE_TEXT,
                        message == null || message.textObject == null ? "" : message.textObject.text);
                activity.startActivity(intent);
            }
        };
    }
}
