// Stand-in for ConnectSDK's ConnectableDevice: one TV found by SSDP discovery (DiscoveryManager),
// with the data of its UPnP device description (friendly name, manufacturer, service control URLs)
// and the service id that tells the brand ("Roku", "webOS TV", "Samsung", "DLNA").
package com.connectsdk.device;

import com.connectsdk.service.WebOSTVService;
import com.connectsdk.service.capability.Launcher;

import java.util.Collections;
import java.util.Map;

public class ConnectableDevice {
    private final String ipAddress;
    private final String friendlyName;
    private final String manufacturer;
    private final String serviceId;
    private final Map<String, String> controlUrls;

    /**
     * controlUrls maps a UPnP service type (e.g. "urn:schemas-upnp-org:service:AVTransport:1") to
     * the absolute URL of its control point.
     */
    public ConnectableDevice(String ipAddress, String friendlyName, String manufacturer, String serviceId,
                             Map<String, String> controlUrls) {
        this.ipAddress = ipAddress;
        this.friendlyName = friendlyName;
        this.manufacturer = manufacturer;
        this.serviceId = serviceId;
        this.controlUrls = controlUrls == null ? Collections.<String, String>emptyMap() : controlUrls;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getServiceId() {
        return serviceId;
    }

    /**
     * The control URL of the first service whose type starts with the given prefix (version left
     * out, e.g. "urn:schemas-upnp-org:service:AVTransport"), or null.
     */
    public String getControlURL(String serviceTypePrefix) {
        for (Map.Entry<String, String> e : controlUrls.entrySet()) {
            if (e.getKey().startsWith(serviceTypePrefix)) return e.getValue();
        }
        return null;
    }

    /**
     * Launcher on a webOS TV (its SSAP service); null for anything the device does not offer.
     */
    public <T> T getCapability(Class<T> capability) {
        // Only a webOS TV's Launcher comes back here, built fresh on each call. ConnectSDK's
        // ConnectableDevice looks the capability up among the services it holds.
        if (capability == Launcher.class && "webOS TV".equals(serviceId)) {
            return capability.cast(new WebOSTVService(ipAddress));
        }
        return null;
    }

    @Override
    public String toString() {
        return friendlyName + " (" + serviceId + ", " + ipAddress + ")";
    }
}
