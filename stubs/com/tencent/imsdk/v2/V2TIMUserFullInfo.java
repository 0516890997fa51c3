// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2, imsdk-plus), whose native core cannot load on the JVM:
// a user's profile, passed to V2TIMSDKListener.onSelfInfoUpdated (the app reads no field of it).
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
}
