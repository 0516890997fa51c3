// Stand-in for Tencent IM's V2TIMGroupAtInfo (the IM SDK is not served here): an @ mention in a group chat, which the
// app only carries in an intent extra.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMGroupAtInfo implements Serializable {
}
