// Stand-in for Tencent IM SDK's com.tencent.imsdk.conversation.Conversation (native-backed in the real SDK): the peer
// data of a conversation. The app fills these private fields by reflection to build a placeholder conversation, so
// their names stay: c2cUserID, c2cRemark, c2cFaceUrl, conversationType.
package com.tencent.imsdk.conversation;

public class Conversation {
    private String c2cUserID;
    private String c2cRemark;
    private String c2cFaceUrl;
    private int conversationType;

    public Conversation() {
    }

    public Conversation(String c2cUserID, int conversationType) {
        this.c2cUserID = c2cUserID;
        this.conversationType = conversationType;
    }

    public String getC2cUserID() {
        return c2cUserID;
    }

    public String getC2cRemark() {
        return c2cRemark;
    }

    public String getC2cFaceUrl() {
        return c2cFaceUrl;
    }
}
