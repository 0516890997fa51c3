/*
 * Defines string constants that name playback events and notification actions. Retention is SOURCE
 * only, so the annotation marks fields, methods and parameters for tools and is absent at runtime.
 */
package com.elrevex.musicplayermodule.ijk.ann;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface MusicPlayStatus {
    String TYPE_PLAY = "type_play";
    String TYPE_ERROR = "type_error";
    String TYPE_NEXT = "type_next";
    String TYPE_PREV = "type_prev";
    String TYPE_PAUSE = "type_pause";

    String TYPE_CLOSE = "type_close";

    String TYPE_NOTIFICATION_CLICK = "type_notification_click";
}
