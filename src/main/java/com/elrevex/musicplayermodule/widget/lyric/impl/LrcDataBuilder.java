/*
 * Turns LRC text into LrcRow objects. Build reads a file as UTF-8 and passes the text to
 * getLrcRows. getLrcRows strips the leading time tags from each line, adds one row per tag
 * carrying the line's remaining text, sorts the rows, and then sets each endTime from the row that
 * follows.
 */
package com.elrevex.musicplayermodule.widget.lyric.impl;

import com.elrevex.musicplayermodule.widget.lyric.ILrcBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses LRC text ("[mm:ss.xx]line", several time tags per line allowed) into rows sorted by
 * time. Tags that are not times ([ti:..], [ar:..]) are skipped.
 */
public class LrcDataBuilder implements ILrcBuilder {
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?]");

    /** Reads an LRC file (UTF-8); a missing or unreadable file gives an empty list. */
    public List<LrcRow> Build(File file) {
        if (file == null || !file.isFile()) {
            return new ArrayList<>();
        }
        try {
            return getLrcRows(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    @Override
    public List<LrcRow> getLrcRows(String rawKrc) {
        List<LrcRow> rows = new ArrayList<>();
        if (rawKrc == null) {
            return rows;
        }
        for (String line : rawKrc.split("\\r?\\n")) {
            Matcher matcher = TIME_TAG.matcher(line);
            List<Long> times = new ArrayList<>();
            int textStart = 0;
            // A tag counts only if it starts where the previous one ended. So "[00:01][00:05]hi"
            // yields two times, while "[ar:x][00:01]hi" yields none because its first time tag
            // sits at index 6, not 0.
            while (matcher.find() && matcher.start() == textStart) {
                long minutes = Long.parseLong(matcher.group(1));
                long seconds = Long.parseLong(matcher.group(2));
                long millis = 0;
                String fraction = matcher.group(3);
                if (fraction != null) {
                    // ".5" is 500 ms, ".50" is 500 ms, ".500" is 500 ms
                    millis = Long.parseLong((fraction + "00").substring(0, 3));
                }
                // "[01:02.50]" gives 60000 + 2000 + 500 = 62500 ms. Fractions longer than three
                // digits are cut, so .1234 counts as 123 ms.
                times.add(minutes * 60_000 + seconds * 1000 + millis);
                textStart = matcher.end();
            }
            String content = line.substring(textStart).trim();
            for (Long time : times) {
                rows.add(new LrcRow(time, content));
            }
        }
        // Collections.sort is stable, so rows with equal start times keep their order from the
        // file.
        Collections.sort(rows);
        for (int i = 0; i < rows.size(); i++) {
            // When two rows share a start time, the first ends up with a zero-length span.
            rows.get(i).endTime = i + 1 < rows.size() ? rows.get(i + 1).startTime : Long.MAX_VALUE;
        }
        return rows;
    }
}
