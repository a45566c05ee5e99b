// Stand-in for ConnectSDK's DLNAService: plays media on a UPnP/DLNA media renderer with SOAP over
// HTTP. AVTransport: SetAVTransportURI (with DIDL-Lite metadata), Play, Pause, Stop, Seek
// (REL_TIME), GetTransportInfo, GetPositionInfo; RenderingControl: GetVolume, SetVolume. The calls
// block, so callers run them off the main thread; a failed call throws IOException.
package com.connectsdk.service;

import com.connectsdk.device.ConnectableDevice;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DLNAService {
    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";

    private final String avTransportUrl;
    private final String renderingControlUrl;

    /**
     * ConnectSDK's DLNAService is built from a ServiceDescription and ServiceConfig, not a device,
     * and answers through listeners rather than through return values and IOException.
     */
    public DLNAService(ConnectableDevice device) {
        this.avTransportUrl = device.getControlURL("urn:schemas-upnp-org:service:AVTransport");
        this.renderingControlUrl = device.getControlURL("urn:schemas-upnp-org:service:RenderingControl");
    }

    /** Loads url on the renderer (SetAVTransportURI); Play starts it. */
    public void setMediaURI(String url, String mimeType, String title, String description, String iconUrl)
            throws IOException {
        String upnpClass = mimeType.startsWith("image") ? "object.item.imageItem"
                : mimeType.startsWith("audio") ? "object.item.audioItem" : "object.item.videoItem";
        String didl = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
                + " xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\">"
                + "<item id=\"1000\" parentID=\"0\" restricted=\"0\">"
                + "<dc:title>" + escape(title) + "</dc:title>"
                + "<dc:description>" + escape(description) + "</dc:description>"
                + (iconUrl == null || iconUrl.isEmpty() ? "" : "<upnp:albumArtURI>" + escape(iconUrl) + "</upnp:albumArtURI>")
                + "<res protocolInfo=\"http-get:*:" + escape(mimeType) + ":*\">" + escape(url) + "</res>"
                + "<upnp:class>" + upnpClass + "</upnp:class>"
                + "</item></DIDL-Lite>";
        avTransport("SetAVTransportURI", "<CurrentURI>" + escape(url) + "</CurrentURI>"
                + "<CurrentURIMetaData>" + escape(didl) + "</CurrentURIMetaData>");
    }

    public void play() throws IOException {
        avTransport("Play", "<Speed>1</Speed>");
    }

    public void pause() throws IOException {
        avTransport("Pause", "");
    }

    public void stop() throws IOException {
        avTransport("Stop", "");
    }

    public void seek(long millis) throws IOException {
        avTransport("Seek", "<Unit>REL_TIME</Unit><Target>" + toTime(millis) + "</Target>");
    }

    /** CurrentTransportState: PLAYING, PAUSED_PLAYBACK, STOPPED, TRANSITIONING, NO_MEDIA_PRESENT. */
    public String getTransportState() throws IOException {
        return value(avTransport("GetTransportInfo", ""), "CurrentTransportState");
    }

    /** {position, duration} in ms; -1 where the renderer gives no time. */
    public long[] getPositionInfo() throws IOException {
        // ConnectSDK reads position and duration through separate getPosition and getDuration
        // calls with listeners.
        String r = avTransport("GetPositionInfo", "");
        return new long[]{parseTime(value(r, "RelTime")), parseTime(value(r, "TrackDuration"))};
    }

    public int getVolume() throws IOException {
        String v = value(soap(renderingControlUrl, RENDERING_CONTROL, "GetVolume",
                "<InstanceID>0</InstanceID><Channel>Master</Channel>"), "CurrentVolume");
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new IOException("bad volume " + v);
        }
    }

    public void setVolume(int volume) throws IOException {
        // The number goes into DesiredVolume unchanged. ConnectSDK's setVolume takes a float from
        // 0 to 1 and scales it to the renderer's 0 to 100.
        soap(renderingControlUrl, RENDERING_CONTROL, "SetVolume",
                "<InstanceID>0</InstanceID><Channel>Master</Channel><DesiredVolume>" + volume + "</DesiredVolume>");
    }

    private String avTransport(String action, String args) throws IOException {
        return soap(avTransportUrl, AV_TRANSPORT, action, "<InstanceID>0</InstanceID>" + args);
    }

    private static String soap(String controlUrl, String serviceType, String action, String args) throws IOException {
        if (controlUrl == null) throw new IOException("the device has no " + serviceType);
        String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>"
                + "<u:" + action + " xmlns:u=\"" + serviceType + "\">" + args + "</u:" + action + ">"
                + "</s:Body></s:Envelope>";
        HttpURLConnection c = (HttpURLConnection) new URL(controlUrl).openConnection();
        c.setConnectTimeout(3000);
        c.setReadTimeout(5000);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
        c.setRequestProperty("SOAPACTION", "\"" + serviceType + "#" + action + "\"");
        try {
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = c.getResponseCode();
            if (code != 200) throw new IOException(action + " answered HTTP " + code);
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                int n;
                while ((n = in.read(b)) > 0) bytes.write(b, 0, n);
                return bytes.toString("UTF-8");
            }
        } finally {
            c.disconnect();
        }
    }

    private static String value(String xml, String name) {
        Matcher m = Pattern.compile("<(?:\\w+:)?" + name + ">(.*?)</(?:\\w+:)?" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1).trim() : "";
    }

    private static String escape(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** ms as H:MM:SS. */
    static String toTime(long millis) {
        long s = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    /** H:MM:SS[.fff] as ms; -1 for anything else (e.g. NOT_IMPLEMENTED). */
    static long parseTime(String time) {
        Matcher m = Pattern.compile("(\\d+):(\\d{1,2}):(\\d{1,2})(?:\\.(\\d+))?").matcher(time == null ? "" : time);
        if (!m.matches()) return -1;
        long ms = (Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60 + Long.parseLong(m.group(3))) * 1000;
        if (m.group(4) != null) ms += Long.parseLong((m.group(4) + "00").substring(0, 3));
        return ms;
    }
}
