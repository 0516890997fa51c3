// Stand-in for Cling (org.fourthline.cling, UPnP/DLNA), not the real library: no registry serves it. A device is not
// rebuilt: the UPnP service searches this machine, where one media renderer (standin/MediaRenderer) answers.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.gena.CancelReason;
import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;

/** Subscribes to a service's events (GENA); the subscription ends when its device goes. */
public abstract class SubscriptionCallback implements Runnable {
    protected final Service service;
    protected final Integer requestedDurationSeconds;
    protected ControlPoint controlPoint;
    private GENASubscription subscription;

    protected SubscriptionCallback(Service service, int requestedDurationSeconds) {
        this.service = service;
        this.requestedDurationSeconds = requestedDurationSeconds;
    }

    public Service getService() {
        return service;
    }

    public void setControlPoint(ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
    }

    public synchronized GENASubscription getSubscription() {
        return subscription;
    }

    @Override public void run() {
        if (service.getExecutor() == null) {
            failed(null, new UpnpResponse(404, "Not Found"), null, "Device not reachable");
            return;
        }
        GENASubscription s = new GENASubscription(service, requestedDurationSeconds);
        synchronized (this) {
            subscription = s;
        }
        // This stub sends no subscribe request and never calls eventReceived or eventsMissed,
        // whereas Cling subscribes over the network and reports incoming events through
        // eventReceived.
        established(s);
    }

    public void end() {
        end(null);
    }

    void end(CancelReason reason) {
        GENASubscription s;
        synchronized (this) {
            s = subscription;
            subscription = null;
        }
        if (s != null) ended(s, reason, null);
    }

    protected abstract void failed(GENASubscription subscription, UpnpResponse responseStatus, Exception exception, String defaultMsg);

    protected abstract void established(GENASubscription subscription);

    protected abstract void ended(GENASubscription subscription, CancelReason reason, UpnpResponse responseStatus);

    protected abstract void eventReceived(GENASubscription subscription);

    protected abstract void eventsMissed(GENASubscription subscription, int numberOfMissedEvents);
}
