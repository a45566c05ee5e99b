// TV stand-in: a UPnP/DLNA media renderer (HTTP 49152 on the TV's address). GET /description.xml
// is the device description with AVTransport and RenderingControl; their control URLs take SOAP
// actions SetAVTransportURI, Play, Pause, Stop, Seek (REL_TIME), GetTransportInfo, GetPositionInfo,
// GetVolume, SetVolume. It keeps the play state, a position that advances while playing, the
// duration of the fetched media (MP4 header, M4A too; NOT_IMPLEMENTED when it can't tell, as UPnP
// does), and the volume. A URI it is told to play is fetched and the byte count printed.
package standin.tv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DlnaRenderer {
    public static final String DEVICE_TYPE = "urn:schemas-upnp-org:device:MediaRenderer:1";
    static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";

    public final String address;
    public final String name;
    public final String manufacturer;
    public final String uuid;
    private HttpServer server;

    // Player state (guarded by this).
    private String uri = "";
    private String state = "NO_MEDIA_PRESENT";
    private long positionBase;
    private long playingSince;
    private long duration;
    private int volume = 20;
    private int loads;

    public DlnaRenderer(String address, String name, String manufacturer) {
        this.address = address;
        this.name = name;
        this.manufacturer = manufacturer;
        this.uuid = UUID.nameUUIDFromBytes(("dlna-" + address).getBytes(StandardCharsets.UTF_8)).toString();
    }

    public String location() {
        return "http://" + address + ":49152/description.xml";
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(address, 49152), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-dlna");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public synchronized String state() {
        position();
        return state;
    }

    public synchronized String uri() {
        return uri;
    }

    public synchronized int volume() {
        return volume;
    }

    /** Current position in ms; playing past the end stops the player. */
    public synchronized long position() {
        if (!state.equals("PLAYING")) return positionBase;
        long p = positionBase + (System.currentTimeMillis() - playingSince);
        if (duration > 0 && p >= duration) {
            state = "STOPPED";
            positionBase = 0;
            return 0;
        }
        return p;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (ex.getRequestMethod().equals("GET") && path.equals("/description.xml")) {
                TvStandIn.log(name, "GET " + path);
                RokuEcp.send(ex, 200, "text/xml; charset=\"utf-8\"", description().getBytes(StandardCharsets.UTF_8));
            } else if (ex.getRequestMethod().equals("POST")
                    && (path.equals("/AVTransport/control") || path.equals("/RenderingControl/control"))) {
                String soapAction = ex.getRequestHeaders().getFirst("SOAPACTION");
                String action = soapAction == null ? "" : soapAction.replace("\"", "");
                String serviceType = action.contains("#") ? action.substring(0, action.indexOf('#')) : "";
                action = action.substring(action.indexOf('#') + 1);
                String xml = new String(body, StandardCharsets.UTF_8);
                String result;
                try {
                    result = path.startsWith("/AVTransport") ? avTransport(action, xml) : renderingControl(action, xml);
                } catch (SoapFault f) {
                    TvStandIn.log(name, action + " refused: " + f.getMessage());
                    RokuEcp.send(ex, 500, "text/xml; charset=\"utf-8\"", fault(f).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String response = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                        + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                        + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>"
                        + "<u:" + action + "Response xmlns:u=\"" + serviceType + "\">" + result
                        + "</u:" + action + "Response></s:Body></s:Envelope>";
                RokuEcp.send(ex, 200, "text/xml; charset=\"utf-8\"", response.getBytes(StandardCharsets.UTF_8));
            } else {
                // Requests to the advertised SCPDURL and eventSubURL end up here and get 404,
                // whereas a UPnP device serves its service description at SCPDURL and accepts GENA
                // SUBSCRIBE at eventSubURL.
                TvStandIn.log(name, ex.getRequestMethod() + " " + path + " (not found)");
                RokuEcp.send(ex, 404, "text/plain", new byte[0]);
            }
        } finally {
            ex.close();
        }
    }

    private static final class SoapFault extends Exception {
        final int code;

        SoapFault(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private synchronized String avTransport(String action, String xml) throws SoapFault {
        // InstanceID is never read, so every instance number acts on the one player, whereas
        // AVTransport answers error 718 for an invalid InstanceID.
        switch (action) {
            case "SetAVTransportURI": {
                String newUri = arg(xml, "CurrentURI");
                if (newUri.isEmpty()) throw new SoapFault(402, "no CurrentURI");
                String meta = arg(xml, "CurrentURIMetaData");
                Matcher mime = Pattern.compile("protocolInfo=\"http-get:\\*:([^:\"]*)").matcher(meta);
                TvStandIn.log(name, "SetAVTransportURI " + newUri + (mime.find() ? " (" + mime.group(1) + ")" : ""));
                uri = newUri;
                state = "STOPPED";
                positionBase = 0;
                duration = -1;
                final int load = ++loads;
                Thread t = new Thread(() -> {
                    byte[] bytes = TvStandIn.fetch(name, newUri);
                    long d = bytes == null ? -1 : mp4Duration(bytes);
                    if (d > 0) {
                        synchronized (DlnaRenderer.this) {
                            if (loads == load) duration = d;
                        }
                    }
                }, "standin-dlna-fetch");
                t.setDaemon(true);
                t.start();
                return "";
            }
            // The Speed argument is ignored and playback always runs at normal speed, whereas
            // AVTransport answers error 717 for a play speed it does not support.
            case "Play":
                TvStandIn.log(name, "Play");
                if (uri.isEmpty()) throw new SoapFault(701, "no media");
                if (!state.equals("PLAYING")) {
                    positionBase = position();
                    playingSince = System.currentTimeMillis();
                    state = "PLAYING";
                }
                return "";
            case "Pause":
                TvStandIn.log(name, "Pause");
                if (!state.equals("PLAYING")) throw new SoapFault(701, "not playing");
                positionBase = position();
                state = "PAUSED_PLAYBACK";
                return "";
            case "Stop":
                TvStandIn.log(name, "Stop");
                if (!uri.isEmpty()) state = "STOPPED";
                positionBase = 0;
                return "";
            case "Seek": {
                String unit = arg(xml, "Unit");
                String target = arg(xml, "Target");
                TvStandIn.log(name, "Seek " + unit + " " + target);
                long to = parseTime(target);
                if (!unit.equals("REL_TIME") || to < 0) throw new SoapFault(710, "unsupported seek " + unit + " " + target);
                if (uri.isEmpty()) throw new SoapFault(701, "no media");
                // A target past the known duration is clamped to it here, whereas AVTransport
                // defines error 711 for an illegal seek target.
                positionBase = duration > 0 ? Math.min(to, duration) : to;
                playingSince = System.currentTimeMillis();
                return "";
            }
            case "GetTransportInfo":
                TvStandIn.log(name, "GetTransportInfo");
                return "<CurrentTransportState>" + state() + "</CurrentTransportState>"
                        + "<CurrentTransportStatus>OK</CurrentTransportStatus><CurrentSpeed>1</CurrentSpeed>";
            case "GetPositionInfo": {
                TvStandIn.log(name, "GetPositionInfo");
                long pos = position();
                String d = uri.isEmpty() ? "0:00:00" : duration > 0 ? time(duration) : "NOT_IMPLEMENTED";
                return "<Track>" + (uri.isEmpty() ? 0 : 1) + "</Track><TrackDuration>" + d + "</TrackDuration>"
                        + "<TrackMetaData></TrackMetaData><TrackURI>" + escape(uri) + "</TrackURI>"
                        + "<RelTime>" + time(pos) + "</RelTime><AbsTime>" + time(pos) + "</AbsTime>"
                        + "<RelCount>2147483647</RelCount><AbsCount>2147483647</AbsCount>";
            }
            default:
                TvStandIn.log(name, "AVTransport " + action);
                throw new SoapFault(401, "invalid action " + action);
        }
    }

    private synchronized String renderingControl(String action, String xml) throws SoapFault {
        switch (action) {
            case "GetVolume":
                TvStandIn.log(name, "GetVolume");
                return "<CurrentVolume>" + volume + "</CurrentVolume>";
            case "SetVolume": {
                String v = arg(xml, "DesiredVolume");
                TvStandIn.log(name, "SetVolume " + v);
                try {
                    int n = Integer.parseInt(v);
                    if (n < 0 || n > 100) throw new NumberFormatException();
                    volume = n;
                } catch (NumberFormatException e) {
                    throw new SoapFault(402, "invalid volume " + v);
                }
                return "";
            }
            default:
                TvStandIn.log(name, "RenderingControl " + action);
                throw new SoapFault(401, "invalid action " + action);
        }
    }

    /**
     * Only AVTransport and RenderingControl are listed, while the UPnP MediaRenderer:1 device type
     * also requires a ConnectionManager service.
     */
    private String description() {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<root xmlns=\"urn:schemas-upnp-org:device-1-0\">\n"
                + "  <specVersion><major>1</major><minor>0</minor></specVersion>\n"
                + "  <device>\n"
                + "    <deviceType>" + DEVICE_TYPE + "</deviceType>\n"
                + "    <friendlyName>" + name + "</friendlyName>\n"
                + "    <manufacturer>" + manufacturer + "</manufacturer>\n"
                + "    <modelName>Stand-in renderer</modelName>\n"
                + "    <UDN>uuid:" + uuid + "</UDN>\n"
                + "    <serviceList>\n"
                + service(AV_TRANSPORT, "AVTransport")
                + service(RENDERING_CONTROL, "RenderingControl")
                + "    </serviceList>\n"
                + "  </device>\n"
                + "</root>\n";
    }

    private static String service(String type, String name) {
        return "      <service>\n"
                + "        <serviceType>" + type + "</serviceType>\n"
                + "        <serviceId>urn:upnp-org:serviceId:" + name + "</serviceId>\n"
                + "        <SCPDURL>/" + name + "/scpd.xml</SCPDURL>\n"
                + "        <controlURL>/" + name + "/control</controlURL>\n"
                + "        <eventSubURL>/" + name + "/event</eventSubURL>\n"
                + "      </service>\n";
    }

    private static String fault(SoapFault f) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><s:Fault>"
                + "<faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail>"
                + "<UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>" + f.code + "</errorCode>"
                + "<errorDescription>" + escape(f.getMessage()) + "</errorDescription></UPnPError>"
                + "</detail></s:Fault></s:Body></s:Envelope>";
    }

    /** An argument of the SOAP action, XML entities decoded. */
    private static String arg(String xml, String name) {
        Matcher m = Pattern.compile("<(?:\\w+:)?" + name + ">(.*?)</(?:\\w+:)?" + name + ">", Pattern.DOTALL).matcher(xml);
        if (!m.find()) return "";
        return m.group(1).trim().replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String time(long ms) {
        long s = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    static long parseTime(String t) {
        Matcher m = Pattern.compile("(\\d+):(\\d{1,2}):(\\d{1,2})(?:\\.\\d+)?").matcher(t);
        if (!m.matches()) return -1;
        return (Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60 + Long.parseLong(m.group(3))) * 1000;
    }

    /** Duration in ms from an MP4's movie header (mvhd), or -1. */
    static long mp4Duration(byte[] b) {
        for (int i = 4; i + 32 < b.length; i++) {
            if (b[i] == 'm' && b[i + 1] == 'v' && b[i + 2] == 'h' && b[i + 3] == 'd') {
                int version = b[i + 4];
                long timescale, units;
                if (version == 1) {
                    timescale = u32(b, i + 24);
                    units = (u32(b, i + 28) << 32) | u32(b, i + 32);
                } else {
                    timescale = u32(b, i + 16);
                    units = u32(b, i + 20);
                }
                return timescale > 0 ? units * 1000 / timescale : -1;
            }
        }
        return -1;
    }

    private static long u32(byte[] b, int i) {
        if (i + 4 > b.length) return 0;
        return ((b[i] & 0xffL) << 24) | ((b[i + 1] & 0xffL) << 16) | ((b[i + 2] & 0xffL) << 8) | (b[i + 3] & 0xffL);
    }
}
