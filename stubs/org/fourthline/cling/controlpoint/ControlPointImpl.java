// Stand-in for Cling (org.fourthline.cling, UPnP/DLNA), not the real library: no registry serves it. A device is not
// rebuilt: the UPnP service searches this machine, where one media renderer (standin/MediaRenderer) answers.
package org.fourthline.cling.controlpoint;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.fourthline.cling.model.gena.CancelReason;
import org.fourthline.cling.registry.RegistryImpl;
import org.fourthline.cling.standin.MediaRenderer;

/**
 * Searches and sends actions on its own thread, as Cling does. A search finds the renderers of this machine; an action
 * goes to the service's device.
 */
public class ControlPointImpl implements ControlPoint {
    private final RegistryImpl registry;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "cling-control-point");
        t.setDaemon(true);
        return t;
    });
    private final List<SubscriptionCallback> subscriptions = new CopyOnWriteArrayList<>();

    public ControlPointImpl(RegistryImpl registry) {
        this.registry = registry;
        registry.onRemoteDevicesRemoved(() -> {
            for (SubscriptionCallback s : subscriptions) s.end(CancelReason.DEVICE_WAS_REMOVED);
            subscriptions.clear();
        });
    }

    @Override public void search() {
        if (executor.isShutdown()) return;
        executor.execute(() -> registry.addDevice(MediaRenderer.get().getDevice()));
    }

    @Override public void execute(ActionCallback callback) {
        if (executor.isShutdown()) return;
        callback.setControlPoint(this);
        executor.execute(callback);
    }

    @Override public void execute(SubscriptionCallback callback) {
        if (executor.isShutdown()) return;
        callback.setControlPoint(this);
        subscriptions.add(callback);
        executor.execute(callback);
    }

    public void shutdown() {
        executor.shutdownNow();
    }
}
