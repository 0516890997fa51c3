package com.elrevex.chatmodule.ann;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 列表节点类型
 *
 * */
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
public @interface ContactsNodeType {
    /**
     * CONTACT_FIRST_NODE
     * 第一个节点
     */
    int CONTACT_FIRST_NODE = 0;

    /**
     * CONTACT_SECOND_NODE
     * 第二个节点
     */
    int CONTACT_SECOND_NODE = 1;
}
