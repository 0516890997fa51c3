// Stand-in for Tencent TUIKit TUIChat's GroupMemberInfo (no registry serves TUIKit): a group member, by user id.
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class GroupMemberInfo implements Serializable {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
