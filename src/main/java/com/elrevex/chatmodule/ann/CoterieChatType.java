package com.elrevex.chatmodule.ann;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 商品消息具体类型
 *
 * */
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
public @interface CoterieChatType {
    /**
     * 欢迎消息
     */
    int TYPE_MESSAGE_FOR_WELCOME = 0;

    /**
     * 分一张照片消息
     */
    int TYPE_MESSAGE_FOR_ONE_IMG = 1;

    /**
     * 分多张照片消息
     */
    int TYPE_MESSAGE_FOR_MULTI_IMG = 2;

    /**
     * 分一个视频消息
     */
    int TYPE_MESSAGE_FOR_ONE_VIDEO = 3;


    /**
     * 安全结果不可售消息
     */
    int TYPE_MESSAGE_FOR_CHECK_FAILED = 4;

    /**
     * 已经发布廊友圈消息
     */
    int TYPE_MESSAGE_FOR_RESALE = 5;

    /**
     * 红包消息
     */
    int TYPE_MESSAGE_FOR_RED_BAG = 6;

    /**
     * 商品已购买消息
     */
    int TYPE_MESSAGE_FOR_BUY = 7;

}
