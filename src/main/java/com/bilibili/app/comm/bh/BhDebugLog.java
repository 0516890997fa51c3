/*
 * Sends web view debug messages to BLog under the tag "BH" with the calling thread's name. When
 * the stored flag is on, it also keeps them in a timestamped in-memory buffer and shows that
 * buffer in an overlay TextView added to the root view's FrameLayout parent. logDebug and
 * logWarning feed appendLog, which posts each buffer update to a handler and refreshes the overlay
 * if one is attached. refreshLogView attaches or removes the overlay to match the flag, and reset
 * starts a new buffer and forgets the view.
 */
package com.bilibili.app.comm.bh;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bilibili.infra.base.time.FastDateFormat;
import com.bilibili.lib.foundation.Foundation;

import java.lang.ref.WeakReference;

import base.thread.ThreadHelper;
import storage.mmap.BLSharedPreferences;
import storage.mmap.BlkvPrefsKt;

import tv.danmaku.android.log.BLog;

public class BhDebugLog {
    /**
     * Collects every entry appended since class load or the last reset; nothing here trims it, and
     * the overlay displays this same builder.
     */
    private static SpannableStringBuilder logBuffer = new SpannableStringBuilder();
    /**
     * Weak so the overlay isn't kept alive by this class; a non-null referent means an overlay is
     * currently attached.
     */
    private static WeakReference<TextView> logViewRef;

    /**
     * Read from the preference store once, when the class loads, with default false; later
     * preference changes are not picked up, but package code can assign the field directly.
     */
    static boolean globalLogEnabled =  loadSettings().getBoolean("global_bh_log_flag", false);

    /**
     * Drops the view reference without removing the view from its parent, so the next
     * attachLogView adds a fresh overlay showing the new, empty buffer.
     */
    static void reset() {
        logBuffer = new SpannableStringBuilder();
        logViewRef = null;
    }

    /**
     * Returns early when a live overlay already exists or when root's parent is missing or not a
     * FrameLayout, because the overlay is added as a sibling drawn over root.
     */
    private static void attachLogView(View root) {
        if (logViewRef != null && logViewRef.get() != null) {
            return;
        }
        ViewParent parent = root.getParent();
        if (parent == null) {
            return;
        }
        if (!(parent instanceof FrameLayout)) {
            return;
        }

        TextView logView = new TextView(root.getContext());
        logView.setMovementMethod(ScrollingMovementMethod.getInstance());
        logView.setVerticalScrollBarEnabled(true);
        logView.setTextSize(10F);
        logView.setBackgroundColor(0xafffffff);
        logView.setTextColor(0xff000000);
        logView.setScrollBarStyle(TextView.SCROLLBARS_INSIDE_OVERLAY);
        logView.setSingleLine(false);
        // Entries logged before the overlay existed show up at once, since the whole buffer is set
        // as the text.
        logView.setText(logBuffer);
        logView.setPadding(3, 3, 3, 3);
        // Sizes come from root's current size: a 1080x1920 root gives an 864x960 overlay in the
        // bottom-start corner, and a root not yet laid out gives a 0x0 overlay.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(root.getWidth() * 4 / 5, root.getHeight() / 2, Gravity.BOTTOM | Gravity.START);
        ((FrameLayout) parent).addView(logView, layoutParams);
        logViewRef = new WeakReference<>(logView);
    }

    /**
     * Null messages are dropped. Otherwise the message always goes to BLog with a "[thread]"
     * prefix, and it goes to the on-screen buffer, without that prefix and uncoloured, only when
     * the flag is on.
     */
    public static void logDebug(String log) {
        if (log == null) {
            return;
        }
        BLog.d("BH", "[" + Thread.currentThread().getName() + "]" + log);
        if (globalLogEnabled) {
            appendLog(log, Color.TRANSPARENT);
        }
    }

    /**
     * All buffer and view work happens inside the task posted to handler 0, so the timestamp
     * records when the task runs, not when the message was logged.
     */
    private static void appendLog(final String log, final int color) {
        ThreadHelper.getHandler(0).post(() -> {
            int len = log.length();
            // The extra 16 chars cover the 12-char "HH:mm:ss.SSS" stamp plus its two-space
            // separator.
            String logWithPrefix = new StringBuilder(len + 16)
                    .append(FastDateFormat.getInstance("HH:mm:ss.SSS").format(System.currentTimeMillis()))
                    .append("  ")
                    .append(log)
                    .toString();

            logBuffer.append(logWithPrefix);
            logBuffer.append("\n\n");
            if (color != Color.TRANSPARENT) {
                // The span covers the message and the trailing blank line but not the stamp: for
                // "abc" on an empty buffer the length becomes 14+3+2=19 and the span runs from
                // 19-3-2=14 to 19.
                logBuffer.setSpan(new ForegroundColorSpan(color), logBuffer.length() - len - 2, logBuffer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The field is copied to a local because detachLogView or reset can set it to null
            // between the check and get().
            WeakReference<TextView> weakRef = logViewRef;
            if (weakRef == null) {
                return;
            }
            TextView logView = weakRef.get();
            if (logView == null) {
                return;
            }
            logView.setText(logBuffer);
        });
    }

    /**
     * The reference is cleared first, so the overlay counts as gone even when the view was
     * collected or its parent is no longer a FrameLayout and removeView is skipped.
     */
    static void detachLogView() {
        if(logViewRef == null) {
            return;
        }
        WeakReference<TextView> weakRef = logViewRef;
        logViewRef = null;
        TextView view = weakRef.get();
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent == null) {
            return;
        }
        if(!(parent instanceof FrameLayout)) {
            return;
        }
        ((FrameLayout)parent).removeView(view);
    }

    /**
     * The overlay only changes when this is called; logging alone never attaches or removes it, so
     * callers run this after the flag or root changes.
     */
    public static void refreshLogView(final View root) {
        if (globalLogEnabled) {
            attachLogView(root);
        } else {
            detachLogView();
        }
    }

    /**
     * Like logDebug, but logs at warning level, and the on-screen entry is coloured red.
     */
    public static void logWarning(String log) {
        if (log == null) {
            return;
        }
        BLog.w("BH", "[" + Thread.currentThread().getName() + "]" + log);
        if (globalLogEnabled) {
            appendLog(log, Color.RED);
        }
    }

    /**
     * Opens the preference store that holds global_bh_log_flag; the trailing arguments are passed
     * through unchanged.
     */
    private static BLSharedPreferences loadSettings() {
        return BlkvPrefsKt.get(Foundation.getInstance().getApplication(), "BiliWebView", true, 0);
    }

}
