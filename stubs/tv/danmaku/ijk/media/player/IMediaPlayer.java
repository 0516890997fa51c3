// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), not the real library: its FFmpeg player is native code
// that can't load on the JVM. The player contract the app calls; IjkMediaPlayer plays through android.media.MediaPlayer.
package tv.danmaku.ijk.media.player;

import android.view.Surface;
import java.io.IOException;

/**
 * Declares the player calls, three info codes and seven listener types that the stub
 * IjkMediaPlayer implements.
 */
public interface IMediaPlayer {
    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;
    int MEDIA_INFO_VIDEO_ROTATION_CHANGED = 10001;

    void setDataSource(String path) throws IOException;
    String getDataSource();
    void prepareAsync() throws IllegalStateException;
    void start() throws IllegalStateException;
    void pause() throws IllegalStateException;
    void stop() throws IllegalStateException;
    void reset();
    void release();
    void seekTo(long msec) throws IllegalStateException;
    long getDuration();
    long getCurrentPosition();
    int getVideoWidth();
    int getVideoHeight();
    boolean isPlaying();
    boolean isLooping();
    void setLooping(boolean looping);
    void setSurface(Surface surface);
    void setVolume(float leftVolume, float rightVolume);
    void setAudioStreamType(int streamType);

    void setOnPreparedListener(OnPreparedListener listener);
    void setOnCompletionListener(OnCompletionListener listener);
    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);
    void setOnSeekCompleteListener(OnSeekCompleteListener listener);
    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);
    void setOnErrorListener(OnErrorListener listener);
    void setOnInfoListener(OnInfoListener listener);

    interface OnPreparedListener { void onPrepared(IMediaPlayer mp); }
    interface OnCompletionListener { void onCompletion(IMediaPlayer mp); }
    interface OnBufferingUpdateListener { void onBufferingUpdate(IMediaPlayer mp, int percent); }
    interface OnSeekCompleteListener { void onSeekComplete(IMediaPlayer mp); }
    interface OnVideoSizeChangedListener { void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen); }
    interface OnErrorListener { boolean onError(IMediaPlayer mp, int what, int extra); }
    interface OnInfoListener { boolean onInfo(IMediaPlayer mp, int what, int extra); }
}
