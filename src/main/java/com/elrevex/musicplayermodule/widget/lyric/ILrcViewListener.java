/*
 * Callbacks a lyric view makes when a row is dragged or clicked, each passing the position and the
 * row.
 */
package com.elrevex.musicplayermodule.widget.lyric;

import com.elrevex.musicplayermodule.widget.lyric.impl.LrcRow;

public interface ILrcViewListener {

    /**
     * 当歌词被用户上下拖动的时候回调该方法
     */
    void onLrcSought(int position, LrcRow row);

    /**
     * 当歌词视图被点击的时候回调
     */
    void onClick(int position, LrcRow row);
}
