// Stand-in for Cling (org.fourthline.cling, UPnP/DLNA), not the real library: no registry serves it. A device is not
// rebuilt: the UPnP service searches this machine, where one media renderer (standin/MediaRenderer) answers.
package org.fourthline.cling;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.controlpoint.ControlPointImpl;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryImpl;

public class UpnpServiceImpl implements UpnpService {
    private final RegistryImpl registry = new RegistryImpl();
    private final ControlPointImpl controlPoint = new ControlPointImpl(registry);

    @Override public Registry getRegistry() { return registry; }

    @Override public ControlPoint getControlPoint() { return controlPoint; }

    @Override public void shutdown() {
        controlPoint.shutdown();
        registry.shutdown();
    }
}
