// Stand-in for Cling (org.fourthline.cling, UPnP/DLNA), not the real library: no registry serves it. A device is not
// rebuilt: the UPnP service searches this machine, where one media renderer (standin/MediaRenderer) answers.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.action.ActionExecutor;
import org.fourthline.cling.model.types.ServiceType;

public abstract class Service<D extends Device, S extends Service> {
    protected final ServiceType serviceType;
    protected final ActionExecutor executor;
    protected D device;

    protected Service(ServiceType serviceType, ActionExecutor executor) {
        this.serviceType = serviceType;
        this.executor = executor;
    }

    public ServiceType getServiceType() { return serviceType; }

    public D getDevice() { return device; }

    void setDevice(D device) { this.device = device; }

    /** Where the service's actions go (for a remote service: the device on the network). */
    public ActionExecutor getExecutor() { return executor; }
}
