// Stand-in for Cling (org.fourthline.cling, UPnP/DLNA), not the real library: no registry serves it. A device is not
// rebuilt: the UPnP service searches this machine, where one media renderer (standin/MediaRenderer) answers.
package org.fourthline.cling.standin;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.fourthline.cling.model.action.ActionException;
import org.fourthline.cling.model.action.ActionExecutor;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.RemoteDeviceIdentity;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.model.types.UDN;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.TransportState;

/**
 * The one DLNA media renderer of this machine (a TV or speaker is not rebuilt). It offers AVTransport and
 * RenderingControl: takes a media URL (and fetches it, as a renderer does), plays, pauses, seeks and stops, and reports
 * its transport state and the position, counted from the clock while it plays.
 */
public final class MediaRenderer implements ActionExecutor {
    public static final String FRIENDLY_NAME = "Media Renderer (this machine)";
    private static MediaRenderer instance;

    private final RemoteDevice device;
    private TransportState state = TransportState.NO_MEDIA_PRESENT;
    private String uri = "";
    private String metadata = "";
    private long durationSeconds;
    private long positionMs;
    private long playingSince;
    private long volume = 50;
    /** Every action it was sent, in order ("SetAVTransportURI", "Play", ...). */
    private final List<String> actions = new ArrayList<>();

    public static synchronized MediaRenderer get() {
        if (instance == null) instance = new MediaRenderer();
        return instance;
    }

    private MediaRenderer() {
        List<RemoteService> services = new ArrayList<>();
        services.add(new RemoteService(new UDAServiceType("AVTransport"), this));
        services.add(new RemoteService(new UDAServiceType("RenderingControl"), this));
        URL descriptor = null;
        try {
            descriptor = new URL("http://127.0.0.1/dlna/renderer.xml");
        } catch (Exception ignored) {
        }
        device = new RemoteDevice(new RemoteDeviceIdentity(new UDN("a3f1c2d4-0000-4000-8000-7f0000000001"), descriptor),
                new DeviceDetails(FRIENDLY_NAME), services);
    }

    public RemoteDevice getDevice() { return device; }

    public synchronized TransportState getState() {
        tick();
        return state;
    }

    public synchronized String getUri() { return uri; }

    public synchronized String getMetadata() { return metadata; }

    public synchronized long getPositionMs() {
        tick();
        return positionMs;
    }

    public synchronized long getVolume() { return volume; }

    public synchronized List<String> getActions() { return new ArrayList<>(actions); }

    /** Back to a renderer without media (a new run of the program meets a renderer just switched on). */
    public synchronized void reset() {
        state = TransportState.NO_MEDIA_PRESENT;
        uri = "";
        metadata = "";
        durationSeconds = 0;
        positionMs = 0;
        volume = 50;
        actions.clear();
    }

    /**
     * Every action is accepted whatever its InstanceID input holds, because that input is never
     * read here. An AVTransport renderer under the UPnP standard answers an unknown instance ID
     * with an error.
     */
    @Override public void execute(ActionInvocation<?> inv) {
        String name = inv.getActionName();
        if ("SetAVTransportURI".equals(name)) {
            String url = String.valueOf(inv.getInput("CurrentURI"));
            if (!fetch(url)) {
                inv.setFailure(new ActionException(716, "Resource not found: " + url));
                return;
            }
        }
        synchronized (this) {
            actions.add(name);
            tick();
            switch (name) {
                case "SetAVTransportURI":
                    uri = String.valueOf(inv.getInput("CurrentURI"));
                    metadata = String.valueOf(inv.getInput("CurrentURIMetaData"));
                    durationSeconds = PositionInfo.seconds(attribute(metadata, "duration"));
                    positionMs = 0;
                    state = TransportState.STOPPED;
                    break;
                case "Play":
                    if (state == TransportState.NO_MEDIA_PRESENT) {
                        inv.setFailure(new ActionException(701, "Transition not available"));
                        return;
                    }
                    if (state != TransportState.PLAYING) {
                        state = TransportState.PLAYING;
                        playingSince = System.currentTimeMillis();
                    }
                    break;
                case "Pause":
                    if (state != TransportState.PLAYING) {
                        inv.setFailure(new ActionException(701, "Transition not available"));
                        return;
                    }
                    state = TransportState.PAUSED_PLAYBACK;
                    break;
                case "Stop":
                    if (state != TransportState.NO_MEDIA_PRESENT) state = TransportState.STOPPED;
                    positionMs = 0;
                    break;
                case "Seek":
                    if (state == TransportState.NO_MEDIA_PRESENT) {
                        inv.setFailure(new ActionException(701, "Transition not available"));
                        return;
                    }
                    // The Unit input is never read here, so Target is always parsed as an H:MM:SS
                    // time. AVTransport Seek also defines units such as a track number, which this
                    // renderer would misread as a time.
                    positionMs = PositionInfo.seconds(String.valueOf(inv.getInput("Target"))) * 1000;
                    playingSince = System.currentTimeMillis();
                    break;
                case "GetPositionInfo":
                    inv.setOutput("Track", state == TransportState.NO_MEDIA_PRESENT ? 0 : 1);
                    inv.setOutput("TrackDuration", time(durationSeconds * 1000));
                    inv.setOutput("TrackMetaData", metadata);
                    inv.setOutput("TrackURI", uri);
                    inv.setOutput("RelTime", time(positionMs));
                    inv.setOutput("AbsTime", time(positionMs));
                    break;
                case "GetTransportInfo":
                    inv.setOutput("CurrentTransportState", state.getValue());
                    inv.setOutput("CurrentTransportStatus", "OK");
                    inv.setOutput("CurrentSpeed", "1");
                    break;
                case "SetVolume":
                    long v = Long.parseLong(String.valueOf(inv.getInput("DesiredVolume")));
                    if (v < 0 || v > 100) {
                        inv.setFailure(new ActionException(402, "Invalid Args"));
                        return;
                    }
                    volume = v;
                    break;
                default:
                    inv.setFailure(new ActionException(401, "Invalid Action"));
            }
        }
    }

    /** Moves the position on while playing; at the end of a track of known length the renderer stops. */
    private void tick() {
        if (state != TransportState.PLAYING) return;
        long now = System.currentTimeMillis();
        positionMs += now - playingSince;
        playingSince = now;
        if (durationSeconds > 0 && positionMs >= durationSeconds * 1000) {
            positionMs = 0;
            state = TransportState.STOPPED;
        }
    }

    /** The renderer loads the media itself; a URL that does not answer is refused. */
    private static boolean fetch(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) return new java.io.File(url).exists();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            try (InputStream in = c.getInputStream()) {
                in.read(new byte[1024]);
            }
            return c.getResponseCode() < 400;
        } catch (Exception e) {
            return false;
        }
    }

    private static String attribute(String xml, String name) {
        Matcher m = Pattern.compile(name + "=\"([^\"]*)\"").matcher(xml == null ? "" : xml);
        return m.find() ? m.group(1) : "";
    }

    private static String time(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
