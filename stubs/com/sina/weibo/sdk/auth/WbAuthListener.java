// Stand-in for the Weibo SDK (com.sina.weibo.sdk; the served AAR loads a native library that cannot load on the JVM,
// and a sign-in service is not rebuilt): the answer of an authorisation.
package com.sina.weibo.sdk.auth;

import com.sina.weibo.sdk.common.UiError;

public interface WbAuthListener {
    void onComplete(Oauth2AccessToken token);

    void onError(UiError error);

    void onCancel();
}
