/*
 * Declares four int codes, 0 to 3, for the image, video, all and audio album modes; annotated
 * fields, methods and parameters may take only these values.
 */
package com.valmelio.resourcelib.ann;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@IntDef(
        value = {OpenAlbumType.TYPE_IMAGE, OpenAlbumType.TYPE_VIDEO, OpenAlbumType.TYPE_ALL, OpenAlbumType.TYPE_AUDIO}
)

@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
public @interface OpenAlbumType {
    int TYPE_IMAGE = 0;
    int TYPE_VIDEO = 1;
    int TYPE_ALL = 2;
    int TYPE_AUDIO = 3;
}
