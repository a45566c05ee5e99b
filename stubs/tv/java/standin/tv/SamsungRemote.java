// TV stand-in part: a Samsung TV's remote websocket server on <address>:8001, path
// /api/v2/channels/samsung.remote.control?name=<base64 client name>. It greets each client with
// ms.channel.connect, takes ms.remote.control Click keys, answers ed.installedApp.get from its own
// app list and launches apps of that list (ed.apps.launch). Every command it receives is printed.
package standin.tv;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SamsungRemote {

    public static final int PORT = 8001;
    private static final String PATH = "/api/v2/channels/samsung.remote.control";

    private final String address;
    private final String name;
    private final JsonArray apps = new JsonArray();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;
    private Server server;
    private String runningApp;

    public SamsungRemote(String address, String name) {
        this.address = address;
        this.name = name;
        addApp("111299001912", 2, "YouTube");
        addApp("3201907018807", 2, "Netflix");
        addApp("org.tizen.browser", 4, "Internet");
    }

    private void addApp(String appId, int appType, String title) {
        JsonObject app = new JsonObject();
        app.addProperty("appId", appId);
        app.addProperty("app_type", appType);
        app.addProperty("icon", "/opt/share/webappservice/apps_icon/" + appId + ".png");
        app.addProperty("is_lock", 0);
        app.addProperty("name", title);
        apps.add(app);
    }

    public void start() throws Exception {
        server = new Server();
        server.setReuseAddr(true);
        server.start();
        if (!started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException(name + ": remote server did not start");
        }
        if (startError != null) {
            throw startError;
        }
        System.out.println(name + ": remote websocket on ws://" + address + ":" + PORT + PATH);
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

    private final class Server extends WebSocketServer {
        Server() {
            super(new InetSocketAddress(address, PORT));
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            String resource = handshake.getResourceDescriptor();
            int query = resource.indexOf('?');
            String path = query < 0 ? resource : resource.substring(0, query);
            if (!PATH.equals(path)) {
                log("connect to unknown path " + path);
                conn.close(1008, "unknown channel");
                return;
            }
            String clientName = null;
            if (query >= 0) {
                for (String parameter : resource.substring(query + 1).split("&")) {
                    if (parameter.startsWith("name=")) {
                        clientName = parameter.substring(5);
                    }
                }
            }
            log("connect name=" + clientName);
            JsonObject client = new JsonObject();
            String clientId = UUID.randomUUID().toString();
            client.addProperty("id", clientId);
            client.addProperty("isHost", false);
            client.addProperty("connectTime", System.currentTimeMillis());
            JsonArray clients = new JsonArray();
            clients.add(client);
            JsonObject data = new JsonObject();
            data.addProperty("id", clientId);
            data.add("clients", clients);
            conn.send(event("ms.channel.connect", data));
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            JsonObject json;
            try {
                json = JsonParser.parseString(message).getAsJsonObject();
            } catch (Exception e) {
                log("unreadable message: " + message);
                return;
            }
            String method = json.has("method") ? json.get("method").getAsString() : "";
            JsonObject params = json.has("params") && json.get("params").isJsonObject()
                    ? json.getAsJsonObject("params") : new JsonObject();
            if ("ms.remote.control".equals(method)) {
                String cmd = params.has("Cmd") ? params.get("Cmd").getAsString() : "";
                String key = params.has("DataOfCmd") ? params.get("DataOfCmd").getAsString() : "";
                if ("Click".equals(cmd) && key.startsWith("KEY_")) {
                    log("key " + key);
                } else {
                    log("remote control " + cmd + " " + key + " (ignored)");
                }
            } else if ("ms.channel.emit".equals(method)) {
                emit(conn, params);
            } else {
                log("unknown method " + method);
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

    private synchronized void emit(WebSocket conn, JsonObject params) {
        String event = params.has("event") ? params.get("event").getAsString() : "";
        if ("ed.installedApp.get".equals(event)) {
            log("installed apps asked: " + apps.size() + " apps");
            JsonObject data = new JsonObject();
            data.add("data", apps);
            conn.send(event(event, data));
        } else if ("ed.apps.launch".equals(event)) {
            JsonObject data = params.has("data") && params.get("data").isJsonObject()
                    ? params.getAsJsonObject("data") : new JsonObject();
            String appId = data.has("appId") ? data.get("appId").getAsString() : null;
            String actionType = data.has("action_type") ? data.get("action_type").getAsString() : null;
            boolean known = false;
            for (int i = 0; i < apps.size(); i++) {
                known |= apps.get(i).getAsJsonObject().get("appId").getAsString().equals(appId);
            }
            log("launch " + appId + " " + actionType + (known ? "" : " (no such app)"));
            if (known) {
                runningApp = appId;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("event", event);
            answer.addProperty("from", "host");
            answer.addProperty("data", known ? 200 : 404);
            conn.send(answer.toString());
        } else {
            log("unknown event " + event);
        }
    }

    private static String event(String event, JsonObject data) {
        JsonObject json = new JsonObject();
        json.addProperty("event", event);
        json.addProperty("from", "host");
        json.add("data", data);
        return json.toString();
    }
}
