// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2, imsdk-plus), whose native core cannot load on the JVM:
// a one-to-one message as kept by the in-process store of V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;

    String msgID;
    long timestamp; // seconds
    long seq;       // store order, breaks ties between messages of the same second
    String sender;
    String receiver;
    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMSoundElem soundElem;
    private final V2TIMImageElem imageElem;

    V2TIMMessage(V2TIMTextElem textElem, V2TIMSoundElem soundElem) {
        this(textElem, soundElem, null);
    }

    V2TIMMessage(V2TIMTextElem textElem, V2TIMSoundElem soundElem, V2TIMImageElem imageElem) {
        this.elemType = textElem != null ? V2TIM_ELEM_TYPE_TEXT : soundElem != null ? V2TIM_ELEM_TYPE_SOUND
                : imageElem != null ? V2TIM_ELEM_TYPE_IMAGE : V2TIM_ELEM_TYPE_NONE;
        this.textElem = textElem;
        this.soundElem = soundElem;
        this.imageElem = imageElem;
    }

    /** The user ID of the sender. */
    public String getSender() {
        return sender;
    }

    /** The other side of the one-to-one chat, seen from the logged-in user. */
    public String getUserID() {
        return isSelf() ? receiver : sender;
    }

    /** Whether the logged-in user sent this message. */
    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().loginUser(null, null));
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public String getMsgID() {
        return msgID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    /** No call of the app creates custom messages, so this is always null. */
    public V2TIMCustomElem getCustomElem() {
        return null;
    }
}
