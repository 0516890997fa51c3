/*
 * Declares four int codes, 0 to 3, for the outcomes of a permission request: all granted, some
 * granted, denied, or cancelled.
 */
package com.valmelio.resourcelib.ann;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lint accepts only these values where the annotation is used; source retention drops it from
 * class files.
 */
@IntDef(value = {
    TypeRequestPermissionResult.TYPE_FOR_ALL_GRANTED,
    TypeRequestPermissionResult.TYPE_FOR_SOME_GRANTED,
    TypeRequestPermissionResult.TYPE_FOR_DENIED,
    TypeRequestPermissionResult.TYPE_CANCEL_REQUEST
})
@Target({ElementType.FIELD, ElementType.TYPE_USE})
@Retention(RetentionPolicy.SOURCE)
public @interface TypeRequestPermissionResult {
    int TYPE_FOR_ALL_GRANTED = 0; // 全授权
    int TYPE_FOR_SOME_GRANTED = 1;// 部分授权
    int TYPE_FOR_DENIED = 2;//  拒绝授权
    int TYPE_CANCEL_REQUEST = 3;//  取消授权
}
