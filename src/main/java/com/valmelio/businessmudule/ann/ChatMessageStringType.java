/*
 * Collects the string codes for chat message kinds, text through sounds; with source retention the
 * annotation vanishes at compile time, so nothing enforces these values at runtime.
 */
package com.valmelio.businessmudule.ann;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
public @interface ChatMessageStringType {
    String MESSAGE_FOR_TEXT = "text";
    String MESSAGE_FOR_IMAGE = "image";
    String MESSAGE_FOR_FILE = "file";
    String MESSAGE_FOR_VIDEO = "video";
    String MESSAGE_FOR_CUSTOM = "custom";
    String MESSAGE_FOR_SOUNDS = "sounds";

}
