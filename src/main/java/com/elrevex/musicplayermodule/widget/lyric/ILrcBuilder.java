/*
 * Contract for turning a raw lyric source string into a list of LrcRow entries.
 */
package com.elrevex.musicplayermodule.widget.lyric;

import com.elrevex.musicplayermodule.widget.lyric.impl.LrcRow;

import java.util.List;

public interface ILrcBuilder {

    /**
     * 获取到歌词源 构建成 list 歌词
     */
    List<LrcRow> getLrcRows(String rawKrc);
}
