/*
 * Changes the activity's deviceList and tells its adapter about each change. Both functions do
 * their work in a lifecycleScope coroutine on Dispatchers.Main, so list changes run one at a time
 * on the main thread and are dropped if the activity is destroyed first.
 */
package com.elrevex.dlnamodule

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.fourthline.cling.model.meta.RemoteDevice

/**
 * add new devices
 */
fun SearchDeviceActivity.addNewDevice(device: RemoteDevice) {
    lifecycleScope.launch(Dispatchers.Main) {
        deviceList.add(device)
        // After an add, the new item is the last one; for example, a third device is inserted at
        // position 2.
        deviceAdapter?.notifyItemInserted(deviceList.size - 1)
    }
}

/**
 * remove one device
 */
fun SearchDeviceActivity.removeDevice(device: RemoteDevice) {
    // This emptiness check runs on the caller's thread before the coroutine starts, and the scan
    // itself runs later.
    if (deviceList.isEmpty()) return

    lifecycleScope.launch(Dispatchers.Main) {
        for ((index, value) in deviceList.withIndex()) {
            // Devices match by their UDN identifier string, not by object identity, so a different
            // RemoteDevice instance for the same device is still removed; only the first match is
            // removed.
            if (value.identity.udn.identifierString == device.identity.udn.identifierString) {
                withContext(Dispatchers.Main) {
                    deviceList.removeAt(index)
                    deviceAdapter?.notifyItemRemoved(index)
                }
                // the list was modified, so the iterator must not be used again
                break
            }
        }
    }
}
