package com.elrevex.chatmodule.ann;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 打开相册的类型
 *
 * */
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
public @interface OpenAlbumType {
    /**
     * 选择图片
     */
    int TYPE_IMAGE = 0;

    /**
     * 选择视频
     */
    int TYPE_VIDEO = 1;

    /**
     * 选择视频和图片
     */
    int TYPE_ALL = 2;
}
