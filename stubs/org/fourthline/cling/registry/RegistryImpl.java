// Stand-in for Cling (org.fourthline.cling, UPnP/DLNA), not the real library: no registry serves it. A device is not
// rebuilt: the UPnP service searches this machine, where one media renderer (standin/MediaRenderer) answers.
package org.fourthline.cling.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.fourthline.cling.model.meta.RemoteDevice;

/** Devices by UDN; listeners hear additions and removals. Removing a device ends its subscriptions. */
public class RegistryImpl implements Registry {
    private final List<RegistryListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, RemoteDevice> remoteDevices = new LinkedHashMap<>();
    private final List<Runnable> onRemoval = new CopyOnWriteArrayList<>();

    @Override public void addListener(RegistryListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    @Override public void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    @Override public void addDevice(RemoteDevice device) {
        synchronized (remoteDevices) {
            String udn = device.getIdentity().getUdn().getIdentifierString();
            if (remoteDevices.containsKey(udn)) return;
            remoteDevices.put(udn, device);
        }
        for (RegistryListener l : listeners) l.remoteDeviceAdded(this, device);
    }

    @Override public Collection<RemoteDevice> getRemoteDevices() {
        synchronized (remoteDevices) {
            return new ArrayList<>(remoteDevices.values());
        }
    }

    @Override public void removeAllRemoteDevices() {
        List<RemoteDevice> removed;
        synchronized (remoteDevices) {
            removed = new ArrayList<>(remoteDevices.values());
            remoteDevices.clear();
        }
        if (removed.isEmpty()) return;
        for (Runnable r : onRemoval) r.run();
        for (RemoteDevice d : removed) for (RegistryListener l : listeners) l.remoteDeviceRemoved(this, d);
    }

    @Override public void removeAllLocalDevices() {
        // This control point announces no local devices.
    }

    /** Called (by the control point) when remote devices go, to end their subscriptions. */
    public void onRemoteDevicesRemoved(Runnable r) {
        onRemoval.add(r);
    }

    public void shutdown() {
        removeAllRemoteDevices();
        listeners.clear();
    }
}
