// Stand-in for Cling (org.fourthline.cling, UPnP/DLNA), not the real library: no registry serves it. A device is not
// rebuilt: the UPnP service searches this machine, where one media renderer (standin/MediaRenderer) answers.
package org.fourthline.cling.model.action;

import java.util.LinkedHashMap;
import java.util.Map;
import org.fourthline.cling.model.meta.Service;

/** One call of a named action of a service: its input values, and the output values or failure it got. */
public class ActionInvocation<S extends Service> {
    protected final S service;
    protected final String actionName;
    protected final Map<String, ActionArgumentValue<S>> input = new LinkedHashMap<>();
    protected final Map<String, ActionArgumentValue<S>> output = new LinkedHashMap<>();
    protected ActionException failure;

    public ActionInvocation(S service, String actionName) {
        this.service = service;
        this.actionName = actionName;
    }

    public S getService() { return service; }

    public String getActionName() { return actionName; }

    public void setInput(String name, Object value) {
        input.put(name, new ActionArgumentValue<>(name, value));
    }

    public ActionArgumentValue<S> getInput(String name) { return input.get(name); }

    public Map<String, ActionArgumentValue<S>> getInputMap() { return input; }

    public void setOutput(String name, Object value) {
        output.put(name, new ActionArgumentValue<>(name, value));
    }

    public ActionArgumentValue<S> getOutput(String name) { return output.get(name); }

    public Map<String, ActionArgumentValue<S>> getOutputMap() { return output; }

    public ActionException getFailure() { return failure; }

    public void setFailure(ActionException failure) { this.failure = failure; }
}
