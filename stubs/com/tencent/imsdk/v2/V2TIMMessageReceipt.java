// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2, imsdk-plus), whose native core cannot load on the JVM:
// a read receipt, passed to the read-receipt callbacks of V2TIMAdvancedMsgListener (the app reads no field of it).
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
}
