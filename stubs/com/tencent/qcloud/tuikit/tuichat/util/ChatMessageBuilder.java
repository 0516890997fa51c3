// Stand-in for Tencent TUIKit TUIChat's ChatMessageBuilder (no registry serves TUIKit): wraps an IM message of the
// com.tencent.imsdk.v2 stand-in in the chat UI's TUIMessageBean, its text as the bean's extra.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class ChatMessageBuilder {
    public static TUIMessageBean buildMessage(V2TIMMessage message) {
        if (message == null) {
            return null;
        }
        String extra;
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                extra = message.getTextElem() == null ? "" : message.getTextElem().getText();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                extra = "[图片]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                extra = "[语音]";
                break;
            default:
                extra = "[消息]";
        }
        return new TUIMessageBean(message, extra);
    }
}
