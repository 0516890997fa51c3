/*
 * Tip-view and result callbacks for recording; onFinish receives the file Uri and the duration in
 * whole seconds.
 */
package com.valmelio.businessmudule.utils.audio;

import android.net.Uri;

/**
 * 录音过程回调：提示界面的切换、开始录音、录音完成（文件与秒数）、音量变化
 */
public interface IAudioRecordListener {
    void initTipView();

    void setTimeoutTipView(int counter);

    void setRecordingTipView();

    void setAudioShortTipView();

    void setCancelTipView();

    void destroyTipView();

    void onStartRecord();

    void onFinish(Uri audioPath, int duration);

    void onAudioDBChanged(int db);
}
