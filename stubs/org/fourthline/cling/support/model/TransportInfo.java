// Stand-in for Cling (org.fourthline.cling, UPnP/DLNA), not the real library: no registry serves it. A device is not
// rebuilt: the UPnP service searches this machine, where one media renderer (standin/MediaRenderer) answers.
package org.fourthline.cling.support.model;

import java.util.Map;
import org.fourthline.cling.model.action.ActionArgumentValue;

public class TransportInfo {
    private final TransportState currentTransportState;
    private final String currentTransportStatus;
    private final String currentSpeed;

    public TransportInfo(Map<String, ActionArgumentValue> args) {
        TransportState state;
        try {
            state = TransportState.valueOf(String.valueOf(args.get("CurrentTransportState")));
        } catch (IllegalArgumentException e) {
            state = TransportState.CUSTOM;
        }
        currentTransportState = state;
        currentTransportStatus = String.valueOf(args.get("CurrentTransportStatus"));
        currentSpeed = String.valueOf(args.get("CurrentSpeed"));
    }

    public TransportState getCurrentTransportState() { return currentTransportState; }

    public String getCurrentTransportStatus() { return currentTransportStatus; }

    public String getCurrentSpeed() { return currentSpeed; }
}
