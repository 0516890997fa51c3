// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2, imsdk-plus), whose native core cannot load on the JVM:
// a snapshot of one one-to-one conversation of the logged-in user: the peer (held in a
// com.tencent.imsdk.conversation.Conversation, attached with setConversation), its unread count and last message.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.conversation.Conversation;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;

    private Conversation conversation = new Conversation();
    int unreadCount;
    V2TIMMessage lastMessage;

    void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public String getConversationID() {
        return "c2c_" + getUserID();
    }

    public String getUserID() {
        return conversation.getC2cUserID();
    }

    /** The remark if one is set, else the user ID. */
    public String getShowName() {
        String remark = conversation.getC2cRemark();
        return remark == null || remark.isEmpty() ? getUserID() : remark;
    }

    public String getFaceUrl() {
        return conversation.getC2cFaceUrl();
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
