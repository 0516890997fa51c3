// Stand-in for Cling (org.fourthline.cling, UPnP/DLNA), not the real library: no registry serves it. A device is not
// rebuilt: the UPnP service searches this machine, where one media renderer (standin/MediaRenderer) answers.
package org.fourthline.cling.model.meta;

public class DeviceDetails {
    private final String friendlyName;

    public DeviceDetails(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() { return friendlyName; }
}
