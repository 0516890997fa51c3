// Stand-in for Cling (org.fourthline.cling, UPnP/DLNA), not the real library: no registry serves it. A device is not
// rebuilt: the UPnP service searches this machine, where one media renderer (standin/MediaRenderer) answers.
package org.fourthline.cling.support.renderingcontrol.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UnsignedIntegerFourBytes;

public abstract class SetVolume extends ActionCallback {
    public SetVolume(Service service, long newVolume) {
        super(new ActionInvocation(service, "SetVolume"));
        getActionInvocation().setInput("InstanceID", new UnsignedIntegerFourBytes(0));
        getActionInvocation().setInput("Channel", "Master");
        getActionInvocation().setInput("DesiredVolume", newVolume);
    }

    @Override public void success(ActionInvocation invocation) {
    }
}
