// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2, imsdk-plus), whose native core cannot load on the JVM: the
// logged-in user's conversations, read from the store of V2TIMManager, newest last message first.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves conversations from V2TIMManager's in-process store rather than from the Tencent IM
 * server; V2TIMManager's send calls changed and its login calls synced, so listeners hear these
 * events synchronously.
 */
public class V2TIMConversationManager {
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** count conversations from position nextSeq (0 for the first page). */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String owner = manager.loginUser(null, callback);
        if (owner == null) {
            return;
        }
        List<V2TIMConversation> all = new ArrayList<>();
        synchronized (manager.store) {
            Map<String, V2TIMManager.Chat> chats = manager.store.get(owner);
            if (chats != null) {
                for (Map.Entry<String, V2TIMManager.Chat> e : chats.entrySet()) {
                    if (!e.getValue().messages.isEmpty()) {
                        all.add(manager.snapshot(e.getKey(), e.getValue()));
                    }
                }
            }
        }
        Collections.sort(all, (a, b) -> Long.compare(b.lastMessage.seq, a.lastMessage.seq));
        // Unlike the Tencent IM SDK, where nextSeq is an opaque cursor taken from the previous
        // result, here it is a plain offset into the list sorted by last message. For example,
        // nextSeq 20 with count 10 gives items 20 to 29, clamped to the list's size.
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = (int) Math.min((long) from + Math.max(count, 0), all.size());
        callback.onSuccess(new V2TIMConversationResult(new ArrayList<>(all.subList(from, to))));
    }

    /** Drops the conversation ("c2c_" + user ID, or the bare user ID) and its history for the logged-in user. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String owner = manager.loginUser(callback, null);
        if (owner == null) {
            return;
        }
        if (conversationID == null || conversationID.isEmpty()) {
            callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "conversationID is required");
            return;
        }
        String peer = conversationID.startsWith("c2c_") ? conversationID.substring(4) : conversationID;
        V2TIMManager.Chat removed;
        synchronized (manager.store) {
            Map<String, V2TIMManager.Chat> chats = manager.store.get(owner);
            removed = chats == null ? null : chats.remove(peer);
        }
        manager.log("deleteConversation " + conversationID);
        callback.onSuccess();
        if (removed != null && removed.unread > 0) {
            long total = manager.totalUnread(owner);
            for (V2TIMConversationListener l : listeners) {
                l.onTotalUnreadMessageCountChanged(total);
            }
        }
    }

    void changed(V2TIMConversation conversation, boolean isNew) {
        List<V2TIMConversation> list = new ArrayList<>(Collections.singletonList(conversation));
        for (V2TIMConversationListener l : listeners) {
            if (isNew) {
                l.onNewConversation(list);
            } else {
                l.onConversationChanged(list);
            }
        }
    }

    void read(V2TIMConversation conversation, long totalUnread) {
        List<V2TIMConversation> list = new ArrayList<>(Collections.singletonList(conversation));
        for (V2TIMConversationListener l : listeners) {
            l.onConversationChanged(list);
            l.onTotalUnreadMessageCountChanged(totalUnread);
        }
    }

    void synced(long totalUnread) {
        for (V2TIMConversationListener l : listeners) {
            l.onSyncServerStart();
            l.onSyncServerFinish();
            l.onTotalUnreadMessageCountChanged(totalUnread);
        }
    }
}
