/*
 * Restricts an int, by lint check only, to one of two cache menu codes: 0 for the temporary run
 * cache and 1 for the local voice cache.
 */
package com.elrevex.accountinfomodule.ann;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.TYPE_USE, ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
@IntDef(value = {
        ClearCacheMenuType.TAB_MENU_RUN_CACHE,
        ClearCacheMenuType.TAB_MENU_LOCAL_MUSIC
})
public @interface ClearCacheMenuType {
    /**
     * 临时运行缓存
     */
    int TAB_MENU_RUN_CACHE = 0;

    /**
     * 本地语音缓存
     */
    int TAB_MENU_LOCAL_MUSIC = 1;


}
