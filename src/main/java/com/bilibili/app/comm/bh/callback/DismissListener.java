/*
 * A callback with no arguments and no result, run on dismissal.
 */
package com.bilibili.app.comm.bh.callback;

public interface DismissListener {
    void onDismiss();
}
