package com.elrevex.chatmodule.ann;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 聊天消息类型
 * */
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
public @interface ChatMessageType {
    /**
     * 当前用户发送的消息
     */
    int MESSAGE_FOR_ME = 0;

    /**
     * 对方发送的消息
     */
    int MESSAGE_FOR_OTHER = 1;

    /**
     * 当前用户发送的语音消息
     */
    int AUDIO_FOR_ME = 2;

    /**
     * 对方发送的语音消息
     */
    int AUDIO_FOR_OTHER = 3;
    /**
     * 当前用户发送的图片消息
     */
    int IMAGE_FOR_ME = 4;

    /**
     * 对方发送的图片消息
     */
    int IMAGE_FOR_OTHER = 5;


}
