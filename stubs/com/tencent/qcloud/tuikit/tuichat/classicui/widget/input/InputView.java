// Stand-in for Tencent TUIKit's InputView (the chat input bar of the TUIKit UI library, which no registry serves): a
// plain bar with a text box and a send button (a text message), a held-down "hold to talk" button (a voice message
// recorded with android.media.MediaRecorder, the recording's start, end, cancel and too-short reported to the
// ChatInputHandler) and, unless hidden, a "select all" toggle; its words are string resources (chat3_*). Each message is
// built on the IM stand-in (com.tencent.imsdk.v2) and handed to the MessageHandler as a TUIMessageBean.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.SelectedAllClickListener;

import java.io.File;

public class InputView extends LinearLayout {
    public static final int RECORD_START = 1;
    public static final int RECORD_STOP = 2;
    public static final int RECORD_CANCEL = 3;
    public static final int RECORD_TOO_SHORT = 4;
    public static final int RECORD_FAILED = 5;

    public interface ChatInputHandler {
        void onInputAreaClick();

        void onRecordStatusChanged(int status);

        void onUserTyping(boolean status, long time);
    }

    public interface MessageHandler {
        void sendMessage(TUIMessageBean msg);

        void scrollToEnd();
    }

    private EditText textInput;
    private Button selectAllButton;
    private Button moreButton;
    private boolean selectedAll;
    private ChatInputHandler chatInputHandler;
    private MessageHandler messageHandler;
    private SelectedAllClickListener selectedAllClickListener;
    private MediaRecorder recorder;
    private File recordFile;
    private long recordStart;

    public InputView(Context context) {
        super(context);
        init();
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        selectAllButton = new Button(getContext());
        selectAllButton.setText(R.string.chat3_select_all);
        selectAllButton.setVisibility(GONE);
        selectAllButton.setOnClickListener(v -> {
            setBtnSelectedStatus(!selectedAll);
            if (selectedAllClickListener != null) {
                selectedAllClickListener.onSelectedAllClickListener(selectedAll);
            }
        });
        addView(selectAllButton);
        textInput = new EditText(getContext());
        textInput.setHint(R.string.chat3_input_hint);
        textInput.setOnClickListener(v -> {
            if (chatInputHandler != null) {
                chatInputHandler.onInputAreaClick();
            }
        });
        addView(textInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(getContext());
        send.setText(R.string.chat3_send);
        send.setOnClickListener(v -> sendText());
        addView(send);
        Button voice = new Button(getContext());
        voice.setText(R.string.chat3_hold_to_talk);
        // Only press, release and cancel are handled, so dragging off the button still sends on
        // release; TUIKit's bar lets a slide up cancel the recording instead of sending it.
        voice.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startRecord();
                    break;
                case MotionEvent.ACTION_UP:
                    stopRecord(true);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    stopRecord(false);
                    break;
            }
            return true;
        });
        addView(voice);
        // The more button gets no click listener in this stub, so tapping it opens nothing, unlike
        // TUIKit, where it opens the panel of further inputs such as album and camera.
        moreButton = new Button(getContext());
        moreButton.setText(R.string.chat3_more);
        addView(moreButton);
    }

    public void setChatInputHandler(ChatInputHandler handler) {
        this.chatInputHandler = handler;
    }

    public void setMessageHandler(MessageHandler handler) {
        this.messageHandler = handler;
    }

    public void registerSelectedAllClickListener(SelectedAllClickListener listener) {
        this.selectedAllClickListener = listener;
    }

    /** Hides the "more" (album, camera …) entry. */
    public void disableMoreInput(boolean disable) {
        moreButton.setVisibility(disable ? GONE : VISIBLE);
    }

    /** Shows the "select all" toggle unless disabled. */
    public void disableShowSelectedAll(boolean disable) {
        selectAllButton.setVisibility(disable ? GONE : VISIBLE);
    }

    /** Whether the peer may be written to; a non-friend's input is not taken. */
    public void setIsFriend(boolean isFriend) {
        textInput.setEnabled(isFriend);
    }

    public void setBtnSelectedStatus(boolean selected) {
        selectedAll = selected;
        selectAllButton.setSelected(selected);
        selectAllButton.setText(selected ? R.string.chat3_deselect_all : R.string.chat3_select_all);
    }

    private void sendText() {
        String text = textInput.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || messageHandler == null) {
            return;
        }
        textInput.setText("");
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        messageHandler.sendMessage(new TUIMessageBean(message, text));
    }

    private void startRecord() {
        recordFile = new File(getContext().getCacheDir(), "auto_voice_" + System.currentTimeMillis() + ".m4a");
        recordStart = SystemClock.elapsedRealtime();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            releaseRecorder();
            recordFile = null;
            onRecordStatus(RECORD_FAILED);
            return;
        }
        onRecordStatus(RECORD_START);
    }

    private void stopRecord(boolean send) {
        File file = recordFile;
        if (file == null) {
            return;
        }
        recordFile = null;
        try {
            recorder.stop();
        } catch (Exception ignored) {
        }
        releaseRecorder();
        if (!send) {
            onRecordStatus(RECORD_CANCEL);
            return;
        }
        int seconds = (int) ((SystemClock.elapsedRealtime() - recordStart) / 1000);
        if (seconds < 1) {
            onRecordStatus(RECORD_TOO_SHORT);
            return;
        }
        onRecordStatus(RECORD_STOP);
        if (messageHandler != null) {
            V2TIMMessage message = V2TIMManager.getMessageManager().createSoundMessage(file.getAbsolutePath(), seconds);
            messageHandler.sendMessage(new TUIMessageBean(message, file.getAbsolutePath()));
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void onRecordStatus(int status) {
        if (chatInputHandler != null) {
            chatInputHandler.onRecordStatusChanged(status);
        }
    }
}
