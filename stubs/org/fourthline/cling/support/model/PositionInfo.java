// Stand-in for Cling (org.fourthline.cling, UPnP/DLNA), not the real library: no registry serves it. A device is not
// rebuilt: the UPnP service searches this machine, where one media renderer (standin/MediaRenderer) answers.
package org.fourthline.cling.support.model;

import java.util.Map;
import org.fourthline.cling.model.action.ActionArgumentValue;

public class PositionInfo {
    private final String trackURI;
    private final String trackDuration;
    private final String relTime;

    public PositionInfo(Map<String, ActionArgumentValue> args) {
        trackURI = String.valueOf(args.get("TrackURI"));
        trackDuration = String.valueOf(args.get("TrackDuration"));
        relTime = String.valueOf(args.get("RelTime"));
    }

    public String getTrackURI() { return trackURI; }

    public String getTrackDuration() { return trackDuration; }

    public String getRelTime() { return relTime; }

    public long getTrackDurationSeconds() { return seconds(trackDuration); }

    public long getTrackElapsedSeconds() { return seconds(relTime); }

    /** "H+:MM:SS[.F]" to seconds; 0 for "NOT_IMPLEMENTED" or anything else unparsable. */
    public static long seconds(String time) {
        if (time == null) return 0;
        String[] p = time.split(":");
        if (p.length != 3) return 0;
        try {
            return Long.parseLong(p[0]) * 3600 + Long.parseLong(p[1]) * 60 + (long) Double.parseDouble(p[2]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
