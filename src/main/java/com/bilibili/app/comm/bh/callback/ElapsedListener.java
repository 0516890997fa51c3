/*
 * Deprecated callback that hands over one elapsed-realtime value as a long.
 */
package com.bilibili.app.comm.bh.callback;

@kotlin.Deprecated(message = "")
public interface ElapsedListener {
    void onElapsed(long elapsedRealtime);
}
