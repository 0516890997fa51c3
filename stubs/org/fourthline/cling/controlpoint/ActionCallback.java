// Stand-in for Cling (org.fourthline.cling, UPnP/DLNA), not the real library: no registry serves it. A device is not
// rebuilt: the UPnP service searches this machine, where one media renderer (standin/MediaRenderer) answers.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionException;
import org.fourthline.cling.model.action.ActionExecutor;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;

/** Sends one action to its service's device and reports the answer. */
public abstract class ActionCallback implements Runnable {
    protected final ActionInvocation actionInvocation;
    protected ControlPoint controlPoint;

    protected ActionCallback(ActionInvocation actionInvocation) {
        this.actionInvocation = actionInvocation;
    }

    public ActionInvocation getActionInvocation() {
        return actionInvocation;
    }

    public ControlPoint getControlPoint() {
        return controlPoint;
    }

    public void setControlPoint(ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override public void run() {
        ActionExecutor device = actionInvocation.getService().getExecutor();
        if (device == null) {
            failure(actionInvocation, new UpnpResponse(404, "Not Found"), "Device not reachable");
            return;
        }
        device.execute(actionInvocation);
        ActionException failure = actionInvocation.getFailure();
        if (failure != null) {
            failure(actionInvocation, new UpnpResponse(500, failure.getMessage()), "Error: " + failure.getMessage());
        } else {
            success(actionInvocation);
        }
    }

    public abstract void success(ActionInvocation invocation);

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);
}
