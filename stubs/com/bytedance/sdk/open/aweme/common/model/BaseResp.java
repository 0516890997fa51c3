// Stand-in for the Douyin open SDK (com.bytedance.sdk.open.aweme, not served here): an answer from the Douyin app.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    /** 0 = success, -2 = cancelled by the user. */
    public int errorCode;
    public String errorMsg;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public boolean isCancel() {
        return errorCode == -2;
    }
}
