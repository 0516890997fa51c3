// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2, imsdk-plus), whose native core cannot load on the JVM: an
// in-process IM. One user is logged in at a time; every message sent is stored for both sides for the life of the
// process, the receiver's unread count for that chat rises, and whoever logs in next sees their conversations,
// history and unread counts. Listeners of the logged-in user hear about their own changed conversations and about
// messages they receive (callbacks run on the caller's thread).
package com.tencent.imsdk.v2;

import android.content.Context;

import com.tencent.imsdk.conversation.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_SDK_NOT_INITIALIZED = -1;
    static final int ERR_SDK_NOT_LOGGED_IN = -2;
    static final int ERR_INVALID_PARAMETERS = -3;

    /** One side's view of a chat with one peer. */
    static final class Chat {
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;
    }

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    /** owner user ID -> peer user ID -> chat. Guarded by itself, as are the fields below. */
    final Map<String, Map<String, Chat>> store = new HashMap<>();
    private boolean initialized;
    private V2TIMSDKConfig config;
    private String loginUser;
    private long seq;
    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    /** Fails only without a context. A null config keeps the one given before. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (context == null) {
            return false;
        }
        synchronized (store) {
            initialized = true;
            if (config != null) {
                this.config = config;
            }
        }
        log("initSDK sdkAppID=" + sdkAppID);
        return true;
    }

    public void unInitSDK() {
        synchronized (store) {
            initialized = false;
            loginUser = null;
        }
        log("unInitSDK");
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    /** Logs userID in (a user already logged in is logged out first); userSig must not be empty. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        synchronized (store) {
            if (!initialized) {
                callback.onError(ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
                return;
            }
            if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
                callback.onError(ERR_INVALID_PARAMETERS, "userID and userSig are required");
                return;
            }
            loginUser = userID;
        }
        log("login " + userID);
        for (V2TIMSDKListener l : sdkListeners) {
            l.onConnecting();
            l.onConnectSuccess();
        }
        callback.onSuccess();
        CONVERSATION_MANAGER.synced(totalUnread(userID));
    }

    public void logout(V2TIMCallback callback) {
        synchronized (store) {
            loginUser = null;
        }
        log("logout");
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public int getLoginStatus() {
        synchronized (store) {
            return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
        }
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(new V2TIMMessage(new V2TIMTextElem(text), null), userID, callback);
    }

    /** The logged-in user, or null (the callback is then told so). */
    String loginUser(V2TIMCallback callback, V2TIMValueCallback<?> valueCallback) {
        synchronized (store) {
            if (loginUser != null) {
                return loginUser;
            }
        }
        if (callback != null) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
        }
        if (valueCallback != null) {
            valueCallback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
        }
        return null;
    }

    /** The chat of owner with peer, made if absent. Call holding store. */
    Chat chat(String owner, String peer) {
        Map<String, Chat> chats = store.get(owner);
        if (chats == null) {
            chats = new HashMap<>();
            store.put(owner, chats);
        }
        Chat chat = chats.get(peer);
        if (chat == null) {
            chat = new Chat();
            chats.put(peer, chat);
        }
        return chat;
    }

    long totalUnread(String owner) {
        synchronized (store) {
            long total = 0;
            Map<String, Chat> chats = store.get(owner);
            if (chats != null) {
                for (Chat chat : chats.values()) {
                    total += chat.unread;
                }
            }
            return total;
        }
    }

    /** The conversation of owner with peer as it is now. Call holding store. */
    V2TIMConversation snapshot(String peer, Chat chat) {
        V2TIMConversation conversation = new V2TIMConversation();
        conversation.setConversation(new Conversation(peer, V2TIMConversation.V2TIM_C2C));
        conversation.unreadCount = chat.unread;
        conversation.lastMessage = chat.messages.isEmpty() ? null : chat.messages.get(chat.messages.size() - 1);
        return conversation;
    }

    /** Stores msg from the logged-in user to receiver, for both sides, and tells the listeners. */
    String send(V2TIMMessage msg, String receiver, V2TIMValueCallback<V2TIMMessage> callback) {
        String self = loginUser(null, callback);
        if (self == null) {
            return null;
        }
        if (receiver == null || receiver.isEmpty()) {
            callback.onError(ERR_INVALID_PARAMETERS, "receiver is required");
            return null;
        }
        boolean isNew;
        V2TIMConversation mine;
        synchronized (store) {
            msg.msgID = UUID.randomUUID().toString();
            msg.timestamp = System.currentTimeMillis() / 1000;
            msg.seq = ++seq;
            msg.sender = self;
            msg.receiver = receiver;
            Chat chat = chat(self, receiver);
            isNew = chat.messages.isEmpty();
            chat.messages.add(msg);
            if (!receiver.equals(self)) {
                Chat theirs = chat(receiver, self);
                theirs.messages.add(msg);
                theirs.unread++;
            }
            mine = snapshot(receiver, chat);
        }
        log("send " + msg.msgID + " " + self + " -> " + receiver);
        callback.onSuccess(msg);
        CONVERSATION_MANAGER.changed(mine, isNew);
        if (receiver.equals(self)) {
            MESSAGE_MANAGER.received(msg);
        }
        return msg.msgID;
    }

    void log(String text) {
        V2TIMSDKConfig c;
        synchronized (store) {
            c = config;
        }
        if (c != null && c.getLogListener() != null) {
            c.getLogListener().onLog(c.getLogLevel(), text);
        }
    }
}
