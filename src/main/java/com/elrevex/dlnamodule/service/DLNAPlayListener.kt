package com.elrevex.dlnamodule.service

import org.fourthline.cling.model.action.ActionInvocation
import org.fourthline.cling.model.message.UpnpResponse
import org.fourthline.cling.model.meta.RemoteDevice
import org.fourthline.cling.model.meta.Service
import org.fourthline.cling.registry.Registry

/**
 * Callbacks of the DLNA service: devices found and lost, the media set and played on a device, the connection, the
 * progress and the play status (0 playing, 1 paused, 2 stopped). Each has an empty default, so a listener overrides
 * only what it needs.
 */
interface DLNAPlayListener {

    fun onRemoteDeviceAdded(registry: Registry?, device: RemoteDevice?) {}

    fun onRemoteDeviceRemoved(registry: Registry?, device: RemoteDevice?) {}

    fun onMediaSetSuccess(invocation: ActionInvocation<out Service<*, *>>?, url: String) {}

    fun onMediaSetFailure(invocation: ActionInvocation<out Service<*, *>>?, operation: UpnpResponse?, defaultMessage: String?) {}

    fun onMediaPlaySuccess(invocation: ActionInvocation<out Service<*, *>>?) {}

    fun onMediaPlayFailure(invocation: ActionInvocation<out Service<*, *>>?, operation: UpnpResponse?, defaultMessage: String?) {}

    fun onDeviceConnectSuccess() {}

    fun onDeviceConnectFailure() {}

    fun onProgressChange(progress: Long) {}

    fun playStatusChange(status: Int) {}
}
