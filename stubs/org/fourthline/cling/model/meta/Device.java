// Stand-in for Cling (org.fourthline.cling, UPnP/DLNA), not the real library: no registry serves it. A device is not
// rebuilt: the UPnP service searches this machine, where one media renderer (standin/MediaRenderer) answers.
package org.fourthline.cling.model.meta;

import java.util.List;
import org.fourthline.cling.model.types.ServiceType;

public abstract class Device<DI extends DeviceIdentity, D extends Device, S extends Service> {
    protected final DI identity;
    protected final DeviceDetails details;
    protected final List<S> services;

    protected Device(DI identity, DeviceDetails details, List<S> services) {
        this.identity = identity;
        this.details = details;
        this.services = services;
    }

    public DI getIdentity() { return identity; }

    public DeviceDetails getDetails() { return details; }

    public List<S> getServices() { return services; }

    public S findService(ServiceType serviceType) {
        for (S s : services) if (s.getServiceType().implementsVersion(serviceType)) return s;
        return null;
    }

    @Override public String toString() { return "(" + getClass().getSimpleName() + ") " + identity.getUdn() + " " + details.getFriendlyName(); }
}
