/*
 * Maps three descriptive keys to player AbstractLogic classes and returns a new HashMap from the
 * static map() on each call.
 */
package com.valmelio.perfect.logic;

import com.elrevex.player.logic.GetMusicLrcContentLogic;
import com.elrevex.player.logic.OpenMusicPlayerLogic;
import com.elrevex.player.logic.SetMusicPlayerDefaultDataLogic;
import com.valmelio.logicroutermodule.AbstractLogic;

import java.util.HashMap;
import java.util.Map;

public class PlayerModuleApt {
    public PlayerModuleApt(){
    }
    public static Map<String, Class<? extends AbstractLogic>> map(){
        // Capacity 3 gives a 4-slot table with a threshold of 3, which holds the three entries
        // without resizing.
        Map<String, Class<? extends AbstractLogic>> map = new HashMap<>(3);
        map.put("发现页-下载分享的PASS歌曲歌词", GetMusicLrcContentLogic.class);
        map.put("新-音乐播放器-任意位置打开播放器页面", OpenMusicPlayerLogic.class);
        map.put("播放器-播放历史-设置播放器为上次最后的播放状态", SetMusicPlayerDefaultDataLogic.class);
        return map;
    }
}
