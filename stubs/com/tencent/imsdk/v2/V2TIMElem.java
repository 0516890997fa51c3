// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2, imsdk-plus), whose native core cannot load on the JVM:
// the base of a message's content element.
package com.tencent.imsdk.v2;

public class V2TIMElem {
}
