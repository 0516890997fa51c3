// Stand-in for the Weibo SDK (com.sina.weibo.sdk; the served AAR loads a native library that cannot load on the JVM,
// and a sign-in service is not rebuilt): the token an authorisation answers with.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    private String uid;
    private String accessToken;
    private long expiresTime;

    public String getUid() { return uid; }

    public void setUid(String uid) { this.uid = uid; }

    public String getAccessToken() { return accessToken; }

    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }

    public long getExpiresTime() { return expiresTime; }

    public void setExpiresTime(long expiresTime) { this.expiresTime = expiresTime; }
}
