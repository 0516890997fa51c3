package com.elrevex.musicplayermodule.widget.lyric.impl;

/**
 * One lyric line: shown from startTime until endTime (milliseconds; the next line's start, or
 * Long.MAX_VALUE for the last line).
 */
public class LrcRow implements Comparable<LrcRow> {
    public long startTime;
    public long endTime;
    public String content;

    public LrcRow(long startTime, String content) {
        this.startTime = startTime;
        this.content = content;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int compareTo(LrcRow other) {
        return Long.compare(startTime, other.startTime);
    }
}
