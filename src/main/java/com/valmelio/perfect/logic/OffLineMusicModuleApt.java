/*
 * Builds a lookup table that maps descriptive string keys to AbstractLogic subclasses from the
 * offline package. The static map() creates, fills and returns a new HashMap on every call, so
 * callers share no state and may change their copy freely. A key must match character for
 * character, or Map.get returns null.
 */
package com.valmelio.perfect.logic;

import com.elrevex.offline.logic.BreakPointDownloadLogic;
import com.elrevex.offline.logic.CheckAlbumNeedUpdateLogic;
import com.elrevex.offline.logic.CheckIsDownloadPauseLogic;
import com.elrevex.offline.logic.ClearOfflineAlbumMusicByUserIdLogic;
import com.elrevex.offline.logic.DownloadAlbumMusicInfoLogic;
import com.elrevex.offline.logic.FilterDataBasePassLogic;
import com.elrevex.offline.logic.GetDownloadProgressLogic;
import com.elrevex.offline.logic.GetLocalMusicFilePathByMusicIdLogic;
import com.elrevex.offline.logic.GetLyricFileByUrlLogic;
import com.elrevex.offline.logic.GetOfflineAlbumAndMusicInfoByAlbumIdLogic;
import com.elrevex.offline.logic.ProcessLocalMusicToPlayerLogic;
import com.valmelio.logicroutermodule.AbstractLogic;

import java.util.HashMap;
import java.util.Map;

public class OffLineMusicModuleApt {
    public OffLineMusicModuleApt(){
    }
    /**
     * Storing a class literal neither constructs nor initializes the logic class. This method
     * throws only if one of the eleven classes cannot be loaded.
     */
    public static Map<String, Class<? extends AbstractLogic>> map(){
        // Capacity 11 rounds up to 16 slots with a threshold of 12 at load factor 0.75, so all
        // eleven puts fit without a resize.
        Map<String, Class<? extends AbstractLogic>> map = new HashMap<>(11);
        map.put("离线模式-歌曲大文件断点下载", BreakPointDownloadLogic.class);
        map.put("检测本地数据库的专辑信息是否需要更新", CheckAlbumNeedUpdateLogic.class);
        map.put("根据专辑ID查询数据库，判断歌曲是否没下载完成", CheckIsDownloadPauseLogic.class);
        map.put("根据当前用户的ID删除这个用户下载的歌曲列表", ClearOfflineAlbumMusicByUserIdLogic.class);
        map.put("离线模式-专辑及歌曲文件下载", DownloadAlbumMusicInfoLogic.class);
        map.put("离线模式-去除离线数据库不是自己PASS的数据", FilterDataBasePassLogic.class);
        map.put("查询当前离线专辑下载进度", GetDownloadProgressLogic.class);
        map.put("根据歌曲ID获取离线歌曲文件的path", GetLocalMusicFilePathByMusicIdLogic.class);
        map.put("离线模式-根据歌词的下载地址获取本地文件地址", GetLyricFileByUrlLogic.class);
        map.put("离线模式-获取专辑歌曲页面所需的信息", GetOfflineAlbumAndMusicInfoByAlbumIdLogic.class);
        map.put("处理播放器歌曲列表，复用本地歌曲文件", ProcessLocalMusicToPlayerLogic.class);
        return map;
    }
}
