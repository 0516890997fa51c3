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

    V2TIMMessage(V2TIMTextElem textElem, V2TIMSoundElem soundElem) {
        this.elemType = textElem != null ? V2TIM_ELEM_TYPE_TEXT : soundElem != null ? V2TIM_ELEM_TYPE_SOUND : V2TIM_ELEM_TYPE_NONE;
        this.textElem = textElem;
        this.soundElem = soundElem;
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
