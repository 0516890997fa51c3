// Stand-in for Cling (org.fourthline.cling, UPnP/DLNA), not the real library: no registry serves it. A device is not
// rebuilt: the UPnP service searches this machine, where one media renderer (standin/MediaRenderer) answers.
package org.fourthline.cling.model.action;

/** What answers a service's actions: fills the invocation's output or sets its failure. */
public interface ActionExecutor {
    void execute(ActionInvocation<?> actionInvocation);
}
