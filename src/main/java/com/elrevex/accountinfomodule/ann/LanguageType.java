/*
 * Restricts a String, through lint and only at compile time, to one of two language codes, zh_ZH
 * for Chinese or en_US for English; other strings are not rejected at run time.
 */
package com.elrevex.accountinfomodule.ann;

import androidx.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.TYPE_USE, ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
@StringDef(value = {
        LanguageType.TYPE_LANGUAGE_ZH,
        LanguageType.TYPE_LANGUAGE_EN
})
public @interface LanguageType {
    /**
     * 语言类型（中文）
     */
    String TYPE_LANGUAGE_ZH = "zh_ZH";

    /**
     * 语言类型（英文）
     */
    String TYPE_LANGUAGE_EN = "en_US";

}
