/*
 * Builds a lookup table that maps descriptive string keys to AbstractLogic subclasses from two
 * other modules. The static map() creates a new HashMap, fills it with nine entries and returns it
 * on each call. Callers therefore get their own mutable map and share no state.
 */
package com.valmelio.perfect.logic;

import com.elrevex.musicplayermodule.logic.GetOffLineAlbumListLogic;
import com.elrevex.musicplayermodule.logic.GetOffLineUserInfoLogic;
import com.elrevex.musicplayermodule.logic.MusicCompositionLogic;
import com.elrevex.musicplayermodule.logic.MusicSpecialLogic;
import com.elrevex.musicplayermodule.logic.MyPassShareAddLogic;
import com.elrevex.musicplayermodule.logic.ZipNotificationImgLogic;
import com.elrevex.oldprojectmodule.logic.DownloadPassMusicLogic;
import com.elrevex.oldprojectmodule.logic.GetPassAllAlbumCompV2Logic;
import com.elrevex.oldprojectmodule.logic.GetPassListCardDetailLogic;
import com.valmelio.logicroutermodule.AbstractLogic;

import java.util.HashMap;
import java.util.Map;

public class MusicPlayerMuduleApt {
    public MusicPlayerMuduleApt(){
    }
    public static Map<String, Class<? extends AbstractLogic>> map(){
        // The hint of 6 rounds up to an 8-slot table with a resize threshold of 6 at load factor
        // 0.75. The seventh put below therefore doubles the table to 16 slots. The hint affects
        // only speed.
        Map<String, Class<? extends AbstractLogic>> map = new HashMap<>(6);
        map.put("离线版本-离线播放列表-获取离线专辑播放列表", GetOffLineAlbumListLogic.class);
        map.put("离线版本-获取当前用户信息(包含PASS下载数量)", GetOffLineUserInfoLogic.class);
        map.put("MUSIC-数字专辑作品详情", MusicCompositionLogic.class);
        map.put("MUSIC-数字专辑详情", MusicSpecialLogic.class);
        map.put("PASS -添加分享的作品到发现列表中", MyPassShareAddLogic.class);
        map.put("通知栏音乐播放器专辑图片压缩", ZipNotificationImgLogic.class);
        // the pass wallet's music (my pass page)
        map.put("PASS钱包-PASS卡-二级页", GetPassListCardDetailLogic.class);
        map.put("PASS钱包-PASS卡-专辑所有作品V2", GetPassAllAlbumCompV2Logic.class);
        map.put("PASS钱包-下载音乐", DownloadPassMusicLogic.class);
        return map;
    }
}
