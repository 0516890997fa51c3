/*
 * Lists the integer codes for entries of the account page menu, one constant per entry, numbered 0
 * to 14 with no two sharing a value; marking a field, parameter or type use with this annotation
 * lets lint flag any int that is not one of them. Besides ordinary entries, the set includes
 * TAB_ITEM_SPLIT_LINE, a code described as an item split line rather than a menu action.
 */
package com.elrevex.accountinfomodule.ann;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The IntDef list is in a different order from the numeric values, which does not matter; a new
 * constant has to be added both below and in this list, or lint will reject uses of it.
 */
@Target({ElementType.FIELD, ElementType.TYPE_USE, ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
@IntDef(value = {
        AccountPageMenuType.TAB_MY_ORDER,
        AccountPageMenuType.TAB_CHANGE_LANGUAGE,
        AccountPageMenuType.TAB_MANAGER_RECEIVE_ADDRESS,
        AccountPageMenuType.TAB_PROTOCOL_FOR_PRIVACY,
        AccountPageMenuType.TAB_CONNECT_SERVICE,
        AccountPageMenuType.TAB_CLEAR_APP_CACHE,
        AccountPageMenuType.TAB_ITEM_SPLIT_LINE,
        AccountPageMenuType.TAB_PERSONAL_INFO,
        AccountPageMenuType.TAB_AMBER_PASS,
        AccountPageMenuType.TAB_PASS_VERIFY_CHECK,
        AccountPageMenuType.TAB_QA_OPTION,
        AccountPageMenuType.TAB_ADD_CARD_HISTORY,
        AccountPageMenuType.TAB_EXCHANGE_HISTORY,
        AccountPageMenuType.TAB_PASS_DISPLAY_MANAGER,
        AccountPageMenuType.TAB_YI_BAO_ACCOUNT
})
public @interface AccountPageMenuType {
    /**
     * 我的订单
     */
    int TAB_MY_ORDER = 0;
    /**
     * 语言切换
     */
    int TAB_CHANGE_LANGUAGE = 1;
    /**
     * 地址管理
     */
    int TAB_MANAGER_RECEIVE_ADDRESS = 2;
    /**
     * 隐私政策
     */
    int TAB_PROTOCOL_FOR_PRIVACY = 3;
    /**
     * 联系客服
     */
    int TAB_CONNECT_SERVICE = 4;
    /**
     * 个人信息
     */
    int TAB_PERSONAL_INFO = 5;
    /**
     * 问答指南
     */
    int TAB_QA_OPTION = 6;

    /**
     * 琥珀派验证
     */
    int TAB_AMBER_PASS = 7;

    /**
     * 琥珀派验证检测
     */
    int TAB_PASS_VERIFY_CHECK = 8;

    /**
     * Item split line
     */
    int TAB_ITEM_SPLIT_LINE = 9;

    /**
     * 清空缓存
     */
    int TAB_CLEAR_APP_CACHE = 10;

    /**
     * 兑换历史记录
     */
    int TAB_EXCHANGE_HISTORY = 11;


    /**
     * 绑卡历史记录
     */
    int TAB_ADD_CARD_HISTORY = 12;

    /**
     * 琥珀派展示状态管理
     */
    int TAB_PASS_DISPLAY_MANAGER = 13;

    /**
     * 易宝帐户
     */
    int TAB_YI_BAO_ACCOUNT = 14;
}
