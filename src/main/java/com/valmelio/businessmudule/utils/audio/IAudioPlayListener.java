/*
 * Playback events from AudioPlayManager, each given the clip's Uri.
 */
package com.valmelio.businessmudule.utils.audio;

import android.net.Uri;

/**
 * 语音播放状态回调
 */
public interface IAudioPlayListener {
    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);
}
