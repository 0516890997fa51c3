/*
 * A callback with no arguments and no result, run when an action happens.
 */
package com.bilibili.app.comm.bh.callback;

public interface ActionListener {
    void onAction();
}
