/*
 * Defines a lint-checked set of integer codes for the account information menu, numbered 0 to 5
 * with no gaps; a field, parameter or type use marked with this annotation is expected to hold one
 * of these six constants.
 */
package com.elrevex.accountinfomodule.ann;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * SOURCE retention keeps the annotation out of compiled classes, so it only drives static checks
 * and nothing checks the values at run time.
 */
@Target({ElementType.FIELD, ElementType.TYPE_USE, ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
@IntDef(value = {
        AccountInformationMenuType.TAB_MENU_ID,
        AccountInformationMenuType.TAB_MENU_PHONE_NUMBER,
        AccountInformationMenuType.TAB_MENU_EMAIL,
        AccountInformationMenuType.TAB_MENU_LOGOFF,
        AccountInformationMenuType.TAB_MENU_BIND_WECHAT,
        AccountInformationMenuType.TAB_MENU_USER_ATTESTATION
})
public @interface AccountInformationMenuType {
    /**
     * id 号
     */
    int TAB_MENU_ID = 0;
    /**
     * Phone number
     */
    int TAB_MENU_PHONE_NUMBER = 1;
    /**
     * 电子邮箱地址
     */
    int TAB_MENU_EMAIL = 2;

    /**
     * 注销账号
     */
    int TAB_MENU_LOGOFF = 3;

    /**
     * 微信绑定
     */
    int TAB_MENU_BIND_WECHAT = 4;

    /**
     * 个人认证
     */
    int TAB_MENU_USER_ATTESTATION = 5;


}
