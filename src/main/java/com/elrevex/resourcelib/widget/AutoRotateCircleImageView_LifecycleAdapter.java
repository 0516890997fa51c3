/*
 * Forwards lifecycle events to an AutoRotateCircleImageView and calls its onDestroy only for
 * ON_DESTROY. Every other event, and the separate ON_ANY pass, does nothing.
 */
package com.elrevex.resourcelib.widget;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AutoRotateCircleImageView_LifecycleAdapter implements GeneratedAdapter {
    final AutoRotateCircleImageView mReceiver;

    AutoRotateCircleImageView_LifecycleAdapter(AutoRotateCircleImageView receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a logger, onDestroy runs only if the logger approves this name and call type,
            // so one dispatch does not destroy the receiver twice.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                this.mReceiver.onDestroy();
            }
        }
    }
}
