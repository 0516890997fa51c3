// Stand-in for Tencent TUIKit TUIChat's TUIMessageBean (the message bean of TUIKit's chat UI, which no registry
// serves): the IM message it wraps (com.tencent.imsdk.v2 stand-in), its type (the message's element type) and the
// "extra" text the UI shows or sends for it.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

public class TUIMessageBean implements Serializable {
    private V2TIMMessage v2TIMMessage;
    private String extra;

    public TUIMessageBean() {
    }

    public TUIMessageBean(V2TIMMessage v2TIMMessage, String extra) {
        this.v2TIMMessage = v2TIMMessage;
        this.extra = extra;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public void setV2TIMMessage(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    /** The element type of the message (V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, _SOUND …), 0 without one. */
    public int getMsgType() {
        return v2TIMMessage == null ? V2TIMMessage.V2TIM_ELEM_TYPE_NONE : v2TIMMessage.getElemType();
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
