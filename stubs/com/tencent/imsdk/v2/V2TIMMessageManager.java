// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2, imsdk-plus), whose native core cannot load on the JVM: message
// creation, one-to-one sending (stored by V2TIMManager), history and new-message listeners.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text), null);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(null, null, new V2TIMImageElem(imagePath));
    }

    /** Sets the logged-in user's unread count with userID to 0 and tells the conversation listeners. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String owner = manager.loginUser(callback, null);
        if (owner == null) {
            return;
        }
        V2TIMConversation conversation = null;
        synchronized (manager.store) {
            Map<String, V2TIMManager.Chat> chats = manager.store.get(owner);
            V2TIMManager.Chat chat = chats == null ? null : chats.get(userID);
            if (chat != null && chat.unread > 0) {
                chat.unread = 0;
                conversation = manager.snapshot(userID, chat);
            }
        }
        manager.log("markC2CMessageAsRead " + userID);
        if (callback != null) {
            callback.onSuccess();
        }
        if (conversation != null) {
            V2TIMManager.getConversationManager().read(conversation, manager.totalUnread(owner));
        }
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return new V2TIMMessage(null, new V2TIMSoundElem(soundPath, duration));
    }

    /**
     * Sends a one-to-one message to receiver (groups are not supported). priority, onlineUserOnly and
     * offlinePushInfo change nothing here: every message is stored for the receiver.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, Object offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        if (groupID != null && !groupID.isEmpty()) {
            callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "group messages are not supported");
            return null;
        }
        if (message == null) {
            callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "message is required");
            return null;
        }
        return V2TIMManager.getInstance().send(message, receiver, callback);
    }

    /** Up to count messages with userID, newest first, older than lastMsg when it is given. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String owner = manager.loginUser(null, callback);
        if (owner == null) {
            return;
        }
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (manager.store) {
            List<V2TIMMessage> messages = manager.chat(owner, userID).messages;
            for (int i = messages.size() - 1; i >= 0 && result.size() < count; i--) {
                V2TIMMessage m = messages.get(i);
                if (lastMsg == null || m.seq < lastMsg.seq) {
                    result.add(m);
                }
            }
        }
        callback.onSuccess(result);
    }

    void received(V2TIMMessage message) {
        for (V2TIMAdvancedMsgListener l : listeners) {
            l.onRecvNewMessage(message);
        }
    }
}
