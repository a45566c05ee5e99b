// TV stand-in part: an LG webOS TV's SSAP websocket server on <address>:3000. It pairs clients
// (register: it prompts, accepts, and issues a client-key that later registrations may send),
// lists and launches apps from its own app list, answers volume, channel and power requests,
// and hands out a pointer input socket on which it takes button presses.
// Every command it receives is printed and kept in TvStandIn.received.
package standin.tv;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class LgSsap {

    public static final int PORT = 3000;

    private static final Set<String> BUTTONS = new HashSet<>(Arrays.asList(
            "HOME", "BACK", "EXIT", "UP", "DOWN", "LEFT", "RIGHT", "ENTER", "MUTE",
            "VOLUMEUP", "VOLUMEDOWN", "CHANNELUP", "CHANNELDOWN", "PLAY", "PAUSE", "STOP",
            "REWIND", "FASTFORWARD", "RED", "GREEN", "YELLOW", "BLUE", "INFO", "MENU",
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"));

    private final String address;
    private final String name;
    private final Map<String, String> apps = new LinkedHashMap<>();
    private final Set<String> clientKeys = Collections.synchronizedSet(new HashSet<>());
    private final Set<String> pointerPaths = Collections.synchronizedSet(new HashSet<>());
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;
    private Server server;

    private String foregroundApp = "com.webos.app.home";
    private int volume = 10;
    private boolean muted;
    private int channel = 1;
    private boolean powerOn = true;

    public LgSsap(String address, String name) {
        this.address = address;
        this.name = name;
        // The app list is fixed at these four entries, which listApps returns and launch checks
        // against, whereas a real webOS TV lists and launches the apps installed on it.
        apps.put("youtube.leanback.v4", "YouTube");
        apps.put("netflix", "Netflix");
        apps.put("com.webos.app.browser", "Web Browser");
        apps.put("com.webos.app.livetv", "Live TV");
    }

    public void start() throws Exception {
        server = new Server();
        server.setReuseAddr(true);
        server.start();
        if (!started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException(name + ": SSAP server did not start");
        }
        if (startError != null) {
            throw startError;
        }
        System.out.println(name + ": SSAP websocket on ws://" + address + ":" + PORT + "/");
    }

    public void stop() {
        try {
            if (server != null) {
                server.stop(1000);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Prints the command and keeps it in TvStandIn.received as "<name>: <command>". */
    private void log(String command) {
        TvStandIn.log(name, command);
    }

    private static final class Connection {
        boolean registered;
        boolean pointer;
    }

    private final class Server extends WebSocketServer {
        Server() {
            // One decoder thread: messages of the main and the pointer socket are handled in the
            // order they arrive.
            super(new InetSocketAddress(address, PORT), 1);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            String path = handshake.getResourceDescriptor();
            Connection connection = new Connection();
            if (pointerPaths.contains(path)) {
                connection.pointer = true;
            } else if (path.startsWith("/resources/")) {
                conn.close(1008, "unknown pointer socket");
                return;
            }
            conn.setAttachment(connection);
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            Connection connection = conn.getAttachment();
            if (connection == null) {
                return;
            }
            if (connection.pointer) {
                pointerMessage(message);
                return;
            }
            JsonObject json;
            try {
                json = JsonParser.parseString(message).getAsJsonObject();
            } catch (Exception e) {
                log("unreadable message: " + message);
                return;
            }
            String type = json.has("type") ? json.get("type").getAsString() : "";
            String id = json.has("id") ? json.get("id").getAsString() : "";
            JsonObject payload = json.has("payload") && json.get("payload").isJsonObject()
                    ? json.getAsJsonObject("payload") : new JsonObject();
            if ("register".equals(type)) {
                register(conn, connection, id, payload);
            } else if ("request".equals(type)) {
                String uri = json.has("uri") ? json.get("uri").getAsString() : "";
                if (!connection.registered) {
                    log(uri + " (refused: not registered)");
                    conn.send(error(id, "401 insufficient permissions (not registered)"));
                } else {
                    request(conn, id, uri, payload);
                }
            } else {
                log("unknown message type " + type);
                conn.send(error(id, "500 unknown message type"));
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                startError = ex;
                started.countDown();
            } else {
                System.out.println(name + ": " + ex);
            }
        }
    }

    private void register(WebSocket conn, Connection connection, String id, JsonObject payload) {
        String key = payload.has("client-key") ? payload.get("client-key").getAsString() : null;
        if (key != null && clientKeys.contains(key)) {
            log("register (known client-key)");
        } else {
            log("register (" + (key == null ? "no client-key" : "unknown client-key")
                    + "): pairing prompt shown, accepted");
            JsonObject prompt = new JsonObject();
            prompt.addProperty("pairingType", "PROMPT");
            prompt.addProperty("returnValue", true);
            // The PROMPT answer is followed at once by registered, as if the viewer had accepted,
            // whereas a real webOS TV waits until the viewer answers the prompt on screen.
            conn.send(message("response", id, prompt));
            key = UUID.randomUUID().toString().replace("-", "");
            clientKeys.add(key);
        }
        connection.registered = true;
        JsonObject registered = new JsonObject();
        registered.addProperty("client-key", key);
        conn.send(message("registered", id, registered));
    }

    private synchronized void request(WebSocket conn, String id, String uri, JsonObject payload) {
        JsonObject answer = new JsonObject();
        switch (uri) {
            case "ssap://com.webos.applicationManager/listApps": {
                log(uri);
                JsonArray list = new JsonArray();
                for (Map.Entry<String, String> app : apps.entrySet()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", app.getKey());
                    item.addProperty("title", app.getValue());
                    list.add(item);
                }
                answer.add("apps", list);
                break;
            }
            case "ssap://system.launcher/launch": {
                String appId = payload.has("id") ? payload.get("id").getAsString() : null;
                log(uri + " " + appId);
                if (appId == null || !apps.containsKey(appId)) {
                    conn.send(error(id, "404 no such app: " + appId));
                    return;
                }
                foregroundApp = appId;
                answer.addProperty("id", appId);
                answer.addProperty("sessionId", UUID.randomUUID().toString());
                break;
            }
            case "ssap://com.webos.service.networkinput/getPointerInputSocket": {
                log(uri);
                String path = "/resources/" + UUID.randomUUID().toString().replace("-", "")
                        + "/netinput.pointer.sock";
                pointerPaths.add(path);
                answer.addProperty("socketPath", "ws://" + address + ":" + PORT + path);
                break;
            }
            case "ssap://audio/volumeUp":
                volume = Math.min(100, volume + 1);
                log(uri + " -> volume " + volume);
                break;
            case "ssap://audio/volumeDown":
                volume = Math.max(0, volume - 1);
                log(uri + " -> volume " + volume);
                break;
            case "ssap://audio/setMute":
                muted = payload.has("mute") && payload.get("mute").getAsBoolean();
                log(uri + " -> muted " + muted);
                break;
            case "ssap://tv/channelUp":
                channel++;
                log(uri + " -> channel " + channel);
                break;
            case "ssap://tv/channelDown":
                channel = Math.max(1, channel - 1);
                log(uri + " -> channel " + channel);
                break;
            case "ssap://system/turnOff":
                powerOn = false;
                log(uri + " -> power off");
                break;
            default:
                log(uri + " (unknown)");
                conn.send(error(id, "404 no such service or method"));
                return;
        }
        answer.addProperty("returnValue", true);
        conn.send(message("response", id, answer));
    }

    private synchronized void pointerMessage(String message) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String line : message.split("\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                fields.put(line.substring(0, colon), line.substring(colon + 1));
            }
        }
        String type = fields.get("type");
        if ("button".equals(type)) {
            String button = fields.get("name");
            if (!BUTTONS.contains(button)) {
                log("button " + button + " (unknown)");
                return;
            }
            // Only these buttons change state here: VOLUMEUP, CHANNELUP and the other keys are
            // logged without touching volume or channel, unlike on a real TV, where they act as
            // the remote's keys.
            if ("EXIT".equals(button) || "HOME".equals(button)) {
                foregroundApp = "com.webos.app.home";
            } else if ("MUTE".equals(button)) {
                muted = !muted;
            }
            log("button " + button);
        } else {
            // Messages of other types, such as pointer moves or clicks, are only logged and
            // nothing responds, whereas a real TV moves or clicks its on-screen pointer.
            log("pointer " + fields);
        }
    }

    private static String message(String type, String id, JsonObject payload) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("id", id);
        json.add("payload", payload);
        return json.toString();
    }

    private static String error(String id, String error) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "error");
        json.addProperty("id", id);
        json.addProperty("error", error);
        json.add("payload", new JsonObject());
        return json.toString();
    }
}
