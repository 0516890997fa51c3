/*
 * String keys naming what a download task fetches: music, lyrics, an image, a music cer image or
 * an album cover. The annotation marks fields, type uses and parameters that hold one of these
 * keys, and SOURCE retention keeps it out of compiled classes.
 */
package com.elrevex.offline.ann;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 下载对象
 * task_for_download_music : 需要下载的音乐
 * task_for_download_lyric: 需要下载的歌词
 * task_for_download_img: 需要下载的图片
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.TYPE_USE, ElementType.PARAMETER})
public @interface DownloadTaskType {

  String TYPE_TASK_MUSIC = "task_for_download_music";

  String TYPE_TASK_LYRIC = "task_for_download_lyric";

  String TYPE_TASK_IMG = "task_for_download_img";

  String TYPE_TASK_MUSIC_CER_IMG = "type_task_music_cer_img";

  String TYPE_TASK_ALBUM_COVER = "task_for_download_album_cover";
}
