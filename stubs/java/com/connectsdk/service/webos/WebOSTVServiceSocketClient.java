// Stand-in for Connect SDK: the webOS SSAP client (websocket ws://<ip>:3000/). It registers with
// the TV (pairing: the TV prompts once, then issues a client-key that later registrations send),
// sends "ssap://" requests and hands each answer to the request's listener, and presses buttons
// through the TV's pointer input socket. One client per TV address, shared by its users.
package com.connectsdk.service.webos;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class WebOSTVServiceSocketClient {

    public interface ResponseListener {
        void onSuccess(JsonObject payload);

        void onError(String message);
    }

    private static final int PORT = 3000;
    private static final int TIMEOUT_MS = 5000;
    private static final String[] PERMISSIONS = {"LAUNCH", "CONTROL_AUDIO", "CONTROL_POWER",
            "CONTROL_INPUT_JOYSTICK", "CONTROL_MOUSE_AND_KEYBOARD", "READ_INSTALLED_APPS"};

    private static final long BUTTON_GAP_MS = 100;
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "ssap-buttons");
        thread.setDaemon(true);
        return thread;
    });

    private static final Map<String, WebOSTVServiceSocketClient> CLIENTS = new HashMap<>();
    /**
     * Client-keys live only in this static map for the life of the process. ConnectSDK keeps them
     * in the service's WebOSTVServiceConfig.
     */
    private static final Map<String, String> CLIENT_KEYS = new ConcurrentHashMap<>();

    private final String ipAddress;
    private WebSocket socket;
    private boolean registered;
    private int nextId;
    /** Requests and button presses not sent yet, in the order they were asked for. */
    private final List<Outgoing> outbox = new ArrayList<>();
    private final Map<String, ResponseListener> listeners = new HashMap<>();
    private WebSocket pointerSocket;
    private boolean pointerRequested;
    /**
     * Button presses sent in the last moment: a request waits until the TV has had them, since
     * they travel on the other socket (e.g. EXIT before launching an app).
     */
    private int buttonsInFlight;
    /** Ids of the requests sent and not answered yet: a button waits for them, for the same reason. */
    private final Set<String> unanswered = new HashSet<>();

    private static final class Outgoing {
        final boolean button;
        final String id;
        final String text;

        Outgoing(boolean button, String id, String text) {
            this.button = button;
            this.id = id;
            this.text = text;
        }
    }

    private WebOSTVServiceSocketClient(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * One shared client per address. In ConnectSDK, each WebOSTVService creates its own socket
     * client for its URI.
     */
    public static synchronized WebOSTVServiceSocketClient forAddress(String ipAddress) {
        WebOSTVServiceSocketClient client = CLIENTS.get(ipAddress);
        if (client == null) {
            client = new WebOSTVServiceSocketClient(ipAddress);
            CLIENTS.put(ipAddress, client);
        }
        return client;
    }

    /** The client-key the TV issued for this address, or null before the first pairing. */
    public static String getClientKey(String ipAddress) {
        return CLIENT_KEYS.get(ipAddress);
    }

    public static void setClientKey(String ipAddress, String clientKey) {
        if (clientKey != null) {
            CLIENT_KEYS.put(ipAddress, clientKey);
        }
    }

    /** Sends one "ssap://" request (payload may be null) after everything asked for before it. */
    public synchronized void sendRequest(String uri, JsonObject payload, ResponseListener listener) {
        String id = "req_" + (nextId++);
        if (listener != null) {
            listeners.put(id, listener);
        }
        outbox.add(new Outgoing(false, id, request(id, uri, payload)));
        flush();
    }

    /** Presses one remote button (UP, ENTER, EXIT, 1, ...) through the pointer input socket. */
    public synchronized void sendButton(String name) {
        outbox.add(new Outgoing(true, null, "type:button\nname:" + name + "\n\n"));
        flush();
    }

    private static String request(String id, String uri, JsonObject payload) {
        JsonObject message = new JsonObject();
        message.addProperty("type", "request");
        message.addProperty("id", id);
        message.addProperty("uri", uri);
        if (payload != null) {
            message.add("payload", payload);
        }
        return message.toString();
    }

    /** Sends what can go now, keeping the order; stops at the first item whose socket is not ready. */
    private synchronized void flush() {
        while (!outbox.isEmpty()) {
            Outgoing next = outbox.get(0);
            if (!registered || socket == null) {
                connect();
                return;
            }
            if (!next.button) {
                if (buttonsInFlight > 0) {
                    return;
                }
                socket.sendText(next.text);
                unanswered.add(next.id);
            } else if (!unanswered.isEmpty()) {
                return;
            } else if (pointerSocket != null) {
                buttonsInFlight++;
                pointerSocket.sendText(next.text);
            } else {
                requestPointerSocket();
                return;
            }
            outbox.remove(0);
        }
    }

    private void requestPointerSocket() {
        if (pointerRequested) {
            return;
        }
        pointerRequested = true;
        String id = "req_" + (nextId++);
        listeners.put(id, new ResponseListener() {
            @Override
            public void onSuccess(JsonObject payload) {
                openPointerSocket(payload.get("socketPath").getAsString());
            }

            @Override
            public void onError(String message) {
                pointerClosed(null);
            }
        });
        socket.sendText(request(id, "ssap://com.webos.service.networkinput/getPointerInputSocket", null));
    }

    private void connect() {
        if (socket != null) {
            return;
        }
        try {
            socket = new WebSocketFactory().setConnectionTimeout(TIMEOUT_MS)
                    .createSocket("ws://" + ipAddress + ":" + PORT + "/");
        } catch (Exception e) {
            failAll(e.toString());
            return;
        }
        socket.addListener(new WebSocketAdapter() {
            @Override
            public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
                websocket.sendText(registerMessage().toString());
            }

            @Override
            public void onTextMessage(WebSocket websocket, String text) {
                handleMessage(text);
            }

            @Override
            public void onConnectError(WebSocket websocket, WebSocketException cause) {
                closed(websocket, "cannot connect: " + cause.getMessage());
            }

            @Override
            public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame,
                                       WebSocketFrame clientCloseFrame, boolean closedByServer) {
                closed(websocket, "disconnected");
            }
        });
        socket.connectAsynchronously();
    }

    private JsonObject registerMessage() {
        JsonObject manifest = new JsonObject();
        manifest.addProperty("manifestVersion", 1);
        JsonArray permissions = new JsonArray();
        for (String permission : PERMISSIONS) {
            permissions.add(permission);
        }
        manifest.add("permissions", permissions);
        JsonObject payload = new JsonObject();
        payload.addProperty("forcePairing", false);
        payload.addProperty("pairingType", "PROMPT");
        String clientKey = CLIENT_KEYS.get(ipAddress);
        if (clientKey != null) {
            payload.addProperty("client-key", clientKey);
        }
        payload.add("manifest", manifest);
        JsonObject message = new JsonObject();
        message.addProperty("type", "register");
        message.addProperty("id", "register_0");
        message.add("payload", payload);
        return message;
    }

    private void handleMessage(String text) {
        JsonObject message = JsonParser.parseString(text).getAsJsonObject();
        String type = message.has("type") ? message.get("type").getAsString() : "";
        String id = message.has("id") ? message.get("id").getAsString() : "";
        JsonObject payload = message.has("payload") && message.get("payload").isJsonObject()
                ? message.getAsJsonObject("payload") : new JsonObject();
        ResponseListener listener;
        synchronized (this) {
            if ("register_0".equals(id)) {
                if ("registered".equals(type)) {
                    setClientKey(ipAddress, payload.has("client-key")
                            ? payload.get("client-key").getAsString() : null);
                    registered = true;
                    flush();
                } else if ("error".equals(type)) {
                    // Pairing refused: nothing can be sent on this socket.
                    socket.disconnect();
                }
                // A "response" with pairingType PROMPT only says the TV is asking its user.
                return;
            }
            listener = listeners.remove(id);
            if (unanswered.remove(id)) {
                flush();
            }
        }
        if (listener == null) {
            return;
        }
        if ("error".equals(type) || (payload.has("returnValue")
                && !payload.get("returnValue").getAsBoolean())) {
            listener.onError(message.has("error") ? message.get("error").getAsString()
                    : payload.toString());
        } else {
            listener.onSuccess(payload);
        }
    }

    private void openPointerSocket(String socketPath) {
        WebSocket pointer;
        try {
            pointer = new WebSocketFactory().setConnectionTimeout(TIMEOUT_MS).createSocket(socketPath);
        } catch (Exception e) {
            pointerClosed(null);
            return;
        }
        pointer.addListener(new WebSocketAdapter() {
            @Override
            public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
                synchronized (WebOSTVServiceSocketClient.this) {
                    pointerSocket = websocket;
                    flush();
                }
            }

            @Override
            public void onFrameSent(WebSocket websocket, WebSocketFrame frame) {
                TIMER.schedule(() -> {
                    synchronized (WebOSTVServiceSocketClient.this) {
                        if (buttonsInFlight > 0) {
                            buttonsInFlight--;
                        }
                        flush();
                    }
                }, BUTTON_GAP_MS, TimeUnit.MILLISECONDS);
            }

            @Override
            public void onConnectError(WebSocket websocket, WebSocketException cause) {
                pointerClosed(websocket);
            }

            @Override
            public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame,
                                       WebSocketFrame clientCloseFrame, boolean closedByServer) {
                pointerClosed(websocket);
            }
        });
        pointer.connectAsynchronously();
    }

    /** The pointer socket is gone (or could not be had): waiting button presses are dropped. */
    private synchronized void pointerClosed(WebSocket websocket) {
        if (websocket != null && pointerSocket != null && pointerSocket != websocket) {
            return;
        }
        pointerSocket = null;
        pointerRequested = false;
        buttonsInFlight = 0;
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).button) {
                outbox.remove(i);
            }
        }
        flush();
    }

    private void closed(WebSocket websocket, String reason) {
        synchronized (this) {
            if (socket != websocket) {
                return;
            }
            socket = null;
            registered = false;
            if (pointerSocket != null) {
                pointerSocket.disconnect();
            }
        }
        failAll(reason);
    }

    private void failAll(String reason) {
        List<ResponseListener> failed;
        synchronized (this) {
            failed = new ArrayList<>(listeners.values());
            listeners.clear();
            outbox.clear();
            unanswered.clear();
        }
        for (ResponseListener listener : failed) {
            listener.onError(reason);
        }
    }
}
