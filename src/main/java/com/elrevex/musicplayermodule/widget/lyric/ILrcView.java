/*
 * Contract for a lyric display that takes parsed rows, moves to the row for a given time and
 * reports user actions to a listener.
 */
package com.elrevex.musicplayermodule.widget.lyric;

import com.elrevex.musicplayermodule.widget.lyric.impl.LrcRow;

import java.util.List;

public interface ILrcView {
    /**
     * 设置歌词
     */
    void setLrc(List<LrcRow> lrcRows);

    /**
     * 跳转到指定时间的歌词位置
     *
     * @param time 时间
     */
    void seekLrcToTime(long time);

    /**
     * 设置歌词监听器
     */
    void setListener(ILrcViewListener listener);
}
