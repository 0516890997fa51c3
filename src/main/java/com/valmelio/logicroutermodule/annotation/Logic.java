package com.valmelio.logicroutermodule.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a logic class with the label that callers pass to LogicRouter; the *Apt registries map
 * the same label to the class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Logic {
    String value();
}
