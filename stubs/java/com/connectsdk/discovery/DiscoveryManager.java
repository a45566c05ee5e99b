// Stand-in for ConnectSDK's DiscoveryManager: finds TVs with SSDP. It sends M-SEARCH (ST ssdp:all)
// to the group 239.255.255.250:1900 and, when the system property "ssdp.address" names a host,
// also to that host's port 1900. Each answer's LOCATION is fetched once: the UPnP device
// description gives friendlyName, manufacturer and the services' control URLs. A Roku answers
// "ST: roku:ecp" with LOCATION http://<ip>:8060/.
package com.connectsdk.discovery;

import com.connectsdk.device.ConnectableDevice;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DiscoveryManager {
    private static final String GROUP = "239.255.255.250";
    private static final int PORT = 1900;

    private final long searchMillis;
    private volatile boolean running;
    private Thread thread;

    /**
     * Here the search length is set in the constructor and start takes the listener. ConnectSDK's
     * DiscoveryManager is one shared instance from getInstance, takes listeners through
     * addListener and keeps searching until stop.
     */
    public DiscoveryManager(long searchMillis) {
        this.searchMillis = searchMillis;
    }

    /** Starts one search window on a background thread. */
    public synchronized void start(final DiscoveryManagerListener listener) {
        stop();
        running = true;
        thread = new Thread(() -> search(listener), "ssdp-discovery");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void stop() {
        running = false;
        if (thread != null) thread.interrupt();
        thread = null;
    }

    private void search(DiscoveryManagerListener listener) {
        Set<String> seenLocations = new HashSet<>();
        Set<String> seenAddresses = new HashSet<>();
        long end = System.currentTimeMillis() + searchMillis;
        try (DatagramSocket socket = new DatagramSocket(new InetSocketAddress(0))) {
            socket.setSoTimeout(200);
            long nextSend = 0;
            int sends = 0;
            byte[] buf = new byte[4096];
            while (running && System.currentTimeMillis() < end) {
                if (sends < 3 && System.currentTimeMillis() >= nextSend) {
                    sendSearch(socket);
                    sends++;
                    nextSend = System.currentTimeMillis() + 1000;
                }
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                Map<String, String> headers = parseHeaders(
                        new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
                String location = headers.get("location");
                if (location == null || !seenLocations.add(location)) continue;
                ConnectableDevice device = describe(location, headers.get("st"));
                // Only the first device per IP address is reported, and later answers from that
                // address are dropped. ConnectSDK merges a TV's services into one
                // ConnectableDevice per address and reports the change through onDeviceUpdated.
                if (device != null && running && seenAddresses.add(device.getIpAddress())) {
                    listener.onDeviceAdded(this, device);
                }
            }
        } catch (IOException e) {
            System.err.println("SSDP discovery: " + e);
        }
        if (running) listener.onDiscoveryFinished(this);
    }

    private static void sendSearch(DatagramSocket socket) {
        String msg = "M-SEARCH * HTTP/1.1\r\n"
                + "HOST: " + GROUP + ":" + PORT + "\r\n"
                + "MAN: \"ssdp:discover\"\r\n"
                + "MX: 2\r\n"
                + "ST: ssdp:all\r\n\r\n";
        byte[] data = msg.getBytes(StandardCharsets.UTF_8);
        String extra = System.getProperty("ssdp.address");
        String[] targets = extra != null && !extra.trim().isEmpty()
                ? new String[]{GROUP, extra.trim()} : new String[]{GROUP};
        for (String target : targets) {
            try {
                socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(target), PORT));
            } catch (IOException e) {
                System.err.println("SSDP M-SEARCH to " + target + ": " + e);
            }
        }
    }

    static Map<String, String> parseHeaders(String message) {
        Map<String, String> headers = new LinkedHashMap<>();
        for (String line : message.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.US), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    /** Fetches the device description at location; null if it cannot be read. */
    private static ConnectableDevice describe(String location, String st) {
        String xml;
        try {
            xml = fetch(location);
        } catch (IOException e) {
            System.err.println("SSDP description " + location + ": " + e);
            return null;
        }
        URL base;
        try {
            base = new URL(location);
        } catch (IOException e) {
            return null;
        }
        String friendlyName = tag(xml, "friendlyName");
        String manufacturer = tag(xml, "manufacturer");
        Map<String, String> controls = new LinkedHashMap<>();
        Matcher service = Pattern.compile("<service>(.*?)</service>", Pattern.DOTALL).matcher(xml);
        while (service.find()) {
            String type = tag(service.group(1), "serviceType");
            String control = tag(service.group(1), "controlURL");
            if (type != null && control != null) {
                try {
                    controls.put(type, new URL(base, control).toString());
                } catch (IOException ignored) {
                }
            }
        }
        String m = manufacturer == null ? "" : manufacturer.toLowerCase(Locale.US);
        String serviceId;
        if ("roku:ecp".equals(st) || m.contains("roku")) serviceId = "Roku";
        else if (m.startsWith("lg") || (st != null && st.contains("webos"))) serviceId = "webOS TV";
        else if (m.contains("samsung")) serviceId = "Samsung";
        else serviceId = "DLNA";
        if (friendlyName == null) friendlyName = base.getHost();
        return new ConnectableDevice(base.getHost(), friendlyName, manufacturer, serviceId, controls);
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(2000);
        c.setReadTimeout(3000);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) > 0) out.write(b, 0, n);
            return out.toString("UTF-8");
        } finally {
            c.disconnect();
        }
    }

    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<(?:\\w+:)?" + name + ">(.*?)</(?:\\w+:)?" + name + ">", Pattern.DOTALL).matcher(xml);
        if (!m.find()) return null;
        return m.group(1).trim().replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }
}
