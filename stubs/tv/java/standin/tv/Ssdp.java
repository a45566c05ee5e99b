// TV stand-in: the one SSDP responder (UDP 1900, SO_REUSEADDR, bound to 0.0.0.0, joined to
// 239.255.255.250 where the host allows it) for all stand-in TVs. Each M-SEARCH is answered with
// one response per matching TV and search target (ST ssdp:all matches all), carrying LOCATION,
// SERVER, ST and USN.
package standin.tv;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class Ssdp {
    private static final class Tv {
        String address, location, server, uuid;
        String[] searchTargets;
    }

    private final List<Tv> tvs = new CopyOnWriteArrayList<>();
    private MulticastSocket socket;
    private volatile boolean running;

    public void add(String address, String location, String server, String uuid, String... searchTargets) {
        Tv tv = new Tv();
        tv.address = address;
        tv.location = location;
        tv.server = server;
        tv.uuid = uuid;
        tv.searchTargets = searchTargets;
        tvs.add(tv);
    }

    @SuppressWarnings("deprecation")
    public void start() throws IOException {
        socket = new MulticastSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(1900));
        try {
            socket.joinGroup(InetAddress.getByName("239.255.255.250"));
        } catch (IOException e) {
            TvStandIn.log("SSDP", "not joined to the multicast group (" + e.getMessage() + "), unicast only");
        }
        running = true;
        Thread t = new Thread(this::loop, "standin-ssdp");
        t.setDaemon(true);
        t.start();
    }

    public void stop() {
        running = false;
        if (socket != null) socket.close();
    }

    private void loop() {
        byte[] buf = new byte[4096];
        while (running) {
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            try {
                socket.receive(packet);
            } catch (IOException e) {
                if (running) TvStandIn.log("SSDP", "receive failed: " + e);
                return;
            }
            String msg = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
            if (!msg.startsWith("M-SEARCH")) continue;
            String st = header(msg, "st");
            TvStandIn.log("SSDP", "M-SEARCH ST=" + st + " from " + packet.getSocketAddress());
            for (Tv tv : tvs) {
                for (String target : tv.searchTargets) {
                    if ("ssdp:all".equals(st) || target.equals(st)) answer(packet.getSocketAddress(), tv, target);
                }
            }
        }
    }

    private void answer(SocketAddress to, Tv tv, String target) {
        String response = "HTTP/1.1 200 OK\r\n"
                + "CACHE-CONTROL: max-age=1800\r\n"
                + "EXT:\r\n"
                + "LOCATION: " + tv.location + "\r\n"
                + "SERVER: " + tv.server + "\r\n"
                + "ST: " + target + "\r\n"
                + "USN: uuid:" + tv.uuid + "::" + target + "\r\n\r\n";
        byte[] data = response.getBytes(StandardCharsets.UTF_8);
        try {
            socket.send(new DatagramPacket(data, data.length, to));
        } catch (IOException e) {
            TvStandIn.log("SSDP", "answer to " + to + " failed: " + e);
        }
    }

    private static String header(String msg, String name) {
        for (String line : msg.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().toLowerCase(Locale.US).equals(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return "";
    }
}
