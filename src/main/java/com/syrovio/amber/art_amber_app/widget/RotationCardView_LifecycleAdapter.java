/*
 * Forwards only the ON_DESTROY lifecycle event to the wrapped RotationCardView's onDestroy,
 * ignoring every other event.
 */
package com.syrovio.amber.art_amber_app.widget;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class RotationCardView_LifecycleAdapter implements GeneratedAdapter {
    final RotationCardView mReceiver;

    RotationCardView_LifecycleAdapter(RotationCardView receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass has no handler here, so it returns before any event is checked.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // approveCall returns false if onDestroy was already approved through this logger,
            // which keeps it from running twice; with no logger it always runs.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
        }
    }
}
