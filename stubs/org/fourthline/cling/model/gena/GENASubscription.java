// Stand-in for Cling (org.fourthline.cling, UPnP/DLNA), not the real library: no registry serves it. A device is not
// rebuilt: the UPnP service searches this machine, where one media renderer (standin/MediaRenderer) answers.
package org.fourthline.cling.model.gena;

import java.util.UUID;
import org.fourthline.cling.model.meta.Service;

public class GENASubscription<S extends Service> {
    protected final S service;
    protected final String subscriptionId = "uuid:" + UUID.randomUUID();
    protected final int requestedDurationSeconds;

    public GENASubscription(S service, int requestedDurationSeconds) {
        this.service = service;
        this.requestedDurationSeconds = requestedDurationSeconds;
    }

    public S getService() { return service; }

    public String getSubscriptionId() { return subscriptionId; }

    public int getRequestedDurationSeconds() { return requestedDurationSeconds; }
}
