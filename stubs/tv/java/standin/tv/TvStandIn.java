// TV stand-in program (not part of the app): plays four TVs on loopback addresses so discovery,
// casting and the remotes can be tried without a TV. Roku 127.0.0.2 (ECP HTTP 8060), "Bedroom TV"
// 127.0.0.3 (DLNA renderer HTTP 49152), LG 127.0.0.4 (DLNA + webOS SSAP ws 3000), Samsung
// 127.0.0.5 (DLNA + remote ws 8001), one SSDP responder (UDP 1900) for all of them, and the web
// pages of the browser jobs (127.0.0.1:8090). Every command received is printed and kept in
// `received`; every media URL a TV is told to play is fetched and the byte count printed.
// Run: mvn -B -q -Ptv verify (main), or TvStandIn.startAll()/stop() in-process from tests.
package standin.tv;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * When the LG, Samsung or web-page servers fail to start, the failure is only logged, so those TVs
 * can still answer SSDP and DLNA while their remote socket or the web pages are missing.
 */
public class TvStandIn {
    /** Every line printed by the stand-in since the last startAll(), oldest first. */
    public static final List<String> received = Collections.synchronizedList(new ArrayList<>());

    private static TvStandIn current;

    public Ssdp ssdp;
    public RokuEcp roku;
    public DlnaRenderer bedroomTv;
    public DlnaRenderer lgTv;
    public DlnaRenderer samsungTv;
    private LgSsap lgSsap;
    private SamsungRemote samsungRemote;
    private WebPages webPages;

    /** Starts all TVs (stopping any instance started before in this process). */
    public static synchronized TvStandIn startAll() {
        if (current != null) current.stop();
        received.clear();
        TvStandIn tv = new TvStandIn();
        try {
            tv.roku = new RokuEcp("127.0.0.2", "Living Room Roku");
            tv.roku.start();
            tv.bedroomTv = new DlnaRenderer("127.0.0.3", "Bedroom TV", "Generic");
            tv.bedroomTv.start();
            tv.lgTv = new DlnaRenderer("127.0.0.4", "LG webOS TV", "LG Electronics");
            tv.lgTv.start();
            tv.samsungTv = new DlnaRenderer("127.0.0.5", "Samsung Smart TV", "Samsung Electronics");
            tv.samsungTv.start();
            tv.ssdp = new Ssdp();
            tv.ssdp.add("127.0.0.2", "http://127.0.0.2:8060/", "Roku/9.0 UPnP/1.0 Roku/9.0", tv.roku.uuid,
                    "roku:ecp");
            tv.ssdp.add("127.0.0.3", tv.bedroomTv.location(), "Linux/5.4 UPnP/1.0 StandIn/1.0", tv.bedroomTv.uuid,
                    DlnaRenderer.DEVICE_TYPE);
            tv.ssdp.add("127.0.0.4", tv.lgTv.location(), "WebOS/6.0 UPnP/1.0 StandIn/1.0", tv.lgTv.uuid,
                    DlnaRenderer.DEVICE_TYPE, "urn:lge-com:service:webos-second-screen:1");
            tv.ssdp.add("127.0.0.5", tv.samsungTv.location(), "SHP, UPnP/1.0, Samsung UPnP SDK/1.0",
                    tv.samsungTv.uuid, DlnaRenderer.DEVICE_TYPE);
            tv.ssdp.start();
        } catch (IOException e) {
            tv.stop();
            throw new RuntimeException("TV stand-in could not start: " + e, e);
        }
        try {
            tv.lgSsap = new LgSsap("127.0.0.4", "LG webOS TV");
            tv.lgSsap.start();
        } catch (Exception e) {
            log("TvStandIn", "LG SSAP did not start: " + e);
        }
        try {
            tv.samsungRemote = new SamsungRemote("127.0.0.5", "Samsung Smart TV");
            tv.samsungRemote.start();
        } catch (Exception e) {
            log("TvStandIn", "Samsung remote did not start: " + e);
        }
        try {
            tv.webPages = new WebPages(8090);
            tv.webPages.start();
        } catch (Exception e) {
            log("TvStandIn", "web pages did not start: " + e);
        }
        current = tv;
        return tv;
    }

    public synchronized void stop() {
        if (ssdp != null) ssdp.stop();
        if (roku != null) roku.stop();
        if (bedroomTv != null) bedroomTv.stop();
        if (lgTv != null) lgTv.stop();
        if (samsungTv != null) samsungTv.stop();
        try {
            if (lgSsap != null) lgSsap.stop();
        } catch (Exception ignored) {
        }
        try {
            if (samsungRemote != null) samsungRemote.stop();
        } catch (Exception ignored) {
        }
        try {
            if (webPages != null) webPages.stop();
        } catch (Exception ignored) {
        }
        synchronized (TvStandIn.class) {
            if (current == this) current = null;
        }
    }

    /** Prints "who: what" and keeps it in received. */
    public static void log(String who, String what) {
        String line = who + ": " + what;
        System.out.println(line);
        received.add(line);
    }

    /** Fetches url as a TV would and prints how many bytes arrived; returns them (null on failure). */
    static byte[] fetch(String who, String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                long total = 0;
                int n;
                while ((n = in.read(b)) > 0) {
                    total += n;
                    if (out.size() < 32 * 1024 * 1024) out.write(b, 0, n);
                }
                log(who, "fetched " + total + " bytes from " + url);
                return out.toByteArray();
            } finally {
                c.disconnect();
            }
        } catch (IOException | IllegalArgumentException e) {
            log(who, "fetch of " + url + " failed: " + e);
            return null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        TvStandIn tv = startAll();
        Runtime.getRuntime().addShutdownHook(new Thread(tv::stop));
        System.out.println("TV stand-in running: Roku 127.0.0.2:8060, Bedroom TV 127.0.0.3:49152,"
                + " LG 127.0.0.4 (49152, ws 3000), Samsung 127.0.0.5 (49152, ws 8001), SSDP udp 1900,"
                + " web pages 127.0.0.1:8090. Ctrl-C stops it.");
        Thread.currentThread().join();
    }
}
