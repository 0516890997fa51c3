package com.elrevex.chatmodule.ann;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 登录IM后要执行的操作类型
 *
 * */
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
public @interface LoginIMWithOperateType {
    /**
     * 查询列表
     */
    int LOGIN_WITH_QUERY_CONVERSATION = 0;

    /**
     * 删除会话
     */
    int LOGIN_WITH_DEL_CONVERSATION = 1;

    /**
     * 打开会话
     */
    int LOGIN_WITH_OPEN_CHAT_PAGE = 2;

}
