// Stand-in for Cling (org.fourthline.cling, UPnP/DLNA), not the real library: no registry serves it. A device is not
// rebuilt: the UPnP service searches this machine, where one media renderer (standin/MediaRenderer) answers.
package org.fourthline.cling.model.action;

import org.fourthline.cling.model.meta.Service;

public class ActionArgumentValue<S extends Service> {
    private final String argumentName;
    private final Object value;

    public ActionArgumentValue(String argumentName, Object value) {
        this.argumentName = argumentName;
        this.value = value;
    }

    public String getArgumentName() { return argumentName; }

    public Object getValue() { return value; }

    @Override public String toString() { return value == null ? "" : value.toString(); }
}
