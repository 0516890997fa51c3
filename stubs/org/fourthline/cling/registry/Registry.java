// Stand-in for Cling (org.fourthline.cling, UPnP/DLNA), not the real library: no registry serves it. A device is not
// rebuilt: the UPnP service searches this machine, where one media renderer (standin/MediaRenderer) answers.
package org.fourthline.cling.registry;

import java.util.Collection;
import org.fourthline.cling.model.meta.RemoteDevice;

public interface Registry {
    void addListener(RegistryListener listener);

    void removeListener(RegistryListener listener);

    void addDevice(RemoteDevice device);

    Collection<RemoteDevice> getRemoteDevices();

    void removeAllRemoteDevices();

    void removeAllLocalDevices();
}
