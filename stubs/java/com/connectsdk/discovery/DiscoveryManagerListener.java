// Stand-in for ConnectSDK's DiscoveryManagerListener: what DiscoveryManager reports, on its own
// background thread.
package com.connectsdk.discovery;

import com.connectsdk.device.ConnectableDevice;

/**
 * ConnectSDK's listener has no onDiscoveryFinished; it has onDeviceUpdated, onDeviceRemoved and
 * onDiscoveryFailed instead.
 */
public interface DiscoveryManagerListener {
    void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device);

    /** The search window has ended (after the last onDeviceAdded). */
    void onDiscoveryFinished(DiscoveryManager manager);
}
