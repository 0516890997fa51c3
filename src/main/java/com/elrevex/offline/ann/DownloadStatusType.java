/*
 * Int codes 0 to 4 for a download's state, from none through downloading, paused and done to
 * needing an update. SOURCE retention keeps the annotation out of compiled classes.
 */
package com.elrevex.offline.ann;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 下载状态
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.TYPE_USE, ElementType.PARAMETER})
public @interface DownloadStatusType {
  int TYPE_FOR_NONE = 0;

  int TYPE_FOR_DOWNLOADING = 1;

  int TYPE_FOR_PAUSE_DOWNLOAD = 2;

  int TYPE_FOR_DOWNLOAD_OK = 3;

  int TYPE_FOR_NEED_UPDATE = 4;
}
