// Stand-in for Tencent TUIKit TUIChat's ChatInfo (no registry serves TUIKit): what opens a chat — its type (1 one-to-one,
// 2 group), peer id and name, draft, pinned flag, the message to locate, the @ mentions and the avatar.
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the settings that open a chat as plain fields with a getter and a setter each. The type
 * stays 0 until it is set, and GroupInfo sets it to 2 when constructed.
 */
public class ChatInfo implements Serializable {
    private int type;
    private String id;
    private String chatName;
    private DraftInfo draft;
    private boolean topChat;
    private TUIMessageBean locateMessage;
    private List<V2TIMGroupAtInfo> atInfoList;
    private String faceUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public DraftInfo getDraft() {
        return draft;
    }

    public void setDraft(DraftInfo draft) {
        this.draft = draft;
    }

    public boolean isTopChat() {
        return topChat;
    }

    public void setTopChat(boolean topChat) {
        this.topChat = topChat;
    }

    public TUIMessageBean getLocateMessage() {
        return locateMessage;
    }

    public void setLocateMessage(TUIMessageBean locateMessage) {
        this.locateMessage = locateMessage;
    }

    public List<V2TIMGroupAtInfo> getAtInfoList() {
        return atInfoList;
    }

    public void setAtInfoList(List<V2TIMGroupAtInfo> atInfoList) {
        this.atInfoList = atInfoList;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
