/*
 * Source-only annotation whose int codes, 0 and 1, pick between two share targets; it checks
 * nothing once compiled.
 */
package com.valmelio.businessmudule.ann;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
public @interface CommonShareType {
    int TYPE_WECHAT_FRIEND = 0;
    int TYPE_WECHAT_CIRCLE = 1;
}
