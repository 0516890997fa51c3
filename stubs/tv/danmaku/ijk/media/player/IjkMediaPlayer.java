// Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media.player), not the real library: the native FFmpeg
// player can't load on the JVM, so this one plays through android.media.MediaPlayer and reports to the ijk listeners.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.view.Surface;
import java.io.IOException;

/**
 * Wraps one android.media.MediaPlayer and re-invokes each ijk listener with this object as the
 * player. A prepared flag, set by the platform's prepared callback even when no listener is given,
 * gates start, pause and seek; before preparation the size and time queries return zero and
 * isPlaying returns false.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    private final MediaPlayer player = new MediaPlayer();
    private String dataSource;
    private boolean prepared;

    public IjkMediaPlayer() {
        player.setOnPreparedListener(mp -> prepared = true);
    }

    @Override public void setDataSource(String path) throws IOException {
        player.setDataSource(path);
        dataSource = path;
    }
    @Override public String getDataSource() { return dataSource; }
    @Override public void prepareAsync() { player.prepareAsync(); }
    @Override public void start() { if (prepared) player.start(); }
    @Override public void pause() { if (prepared) player.pause(); }
    @Override public void stop() { if (prepared) player.stop(); prepared = false; }
    @Override public void reset() { player.reset(); dataSource = null; prepared = false; }
    @Override public void release() { player.release(); dataSource = null; prepared = false; }
    @Override public void seekTo(long msec) { if (prepared) player.seekTo((int) msec); }
    @Override public long getDuration() { return prepared ? player.getDuration() : 0; }
    @Override public long getCurrentPosition() { return prepared ? player.getCurrentPosition() : 0; }
    @Override public int getVideoWidth() { return prepared ? player.getVideoWidth() : 0; }
    @Override public int getVideoHeight() { return prepared ? player.getVideoHeight() : 0; }
    @Override public boolean isPlaying() { return prepared && player.isPlaying(); }
    @Override public boolean isLooping() { return player.isLooping(); }
    @Override public void setLooping(boolean looping) { player.setLooping(looping); }
    @Override public void setSurface(Surface surface) { player.setSurface(surface); }
    @Override public void setVolume(float leftVolume, float rightVolume) { player.setVolume(leftVolume, rightVolume); }
    @SuppressWarnings("deprecation")
    @Override public void setAudioStreamType(int streamType) { player.setAudioStreamType(streamType); }

    @Override public void setOnPreparedListener(OnPreparedListener l) {
        player.setOnPreparedListener(mp -> { prepared = true; if (l != null) l.onPrepared(this); });
    }
    @Override public void setOnCompletionListener(OnCompletionListener l) {
        player.setOnCompletionListener(l == null ? null : mp -> l.onCompletion(this));
    }
    @Override public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        player.setOnBufferingUpdateListener(l == null ? null : (mp, percent) -> l.onBufferingUpdate(this, percent));
    }
    @Override public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        player.setOnSeekCompleteListener(l == null ? null : mp -> l.onSeekComplete(this));
    }
    @Override public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        // Sample aspect ratio is always reported as 1/1 here, unlike ijkplayer, which passes the
        // stream's own ratio.
        player.setOnVideoSizeChangedListener(l == null ? null : (mp, w, h) -> l.onVideoSizeChanged(this, w, h, 1, 1));
    }
    @Override public void setOnErrorListener(OnErrorListener l) {
        player.setOnErrorListener(l == null ? null : (mp, what, extra) -> l.onError(this, what, extra));
    }
    @Override public void setOnInfoListener(OnInfoListener l) {
        player.setOnInfoListener(l == null ? null : (mp, what, extra) -> l.onInfo(this, what, extra));
    }
}
