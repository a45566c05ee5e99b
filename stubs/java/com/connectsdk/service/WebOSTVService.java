// Stand-in for Connect SDK: an LG webOS TV's Launcher over SSAP (ws://<ip>:3000/):
// ssap://com.webos.applicationManager/listApps and ssap://system.launcher/launch.
// Listeners are called on the main thread.
package com.connectsdk.service;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.webos.WebOSTVServiceSocketClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class WebOSTVService implements Launcher {

    private final WebOSTVServiceSocketClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WebOSTVService(String ipAddress) {
        // Built from a bare address and shares the client for that address. ConnectSDK's
        // WebOSTVService is built from a ServiceDescription and ServiceConfig.
        this.client = WebOSTVServiceSocketClient.forAddress(ipAddress);
    }

    @Override
    public void getAppList(final AppListListener listener) {
        client.sendRequest("ssap://com.webos.applicationManager/listApps", null,
                new WebOSTVServiceSocketClient.ResponseListener() {
                    @Override
                    public void onSuccess(JsonObject payload) {
                        final List<AppInfo> apps = new ArrayList<>();
                        for (JsonElement element : payload.getAsJsonArray("apps")) {
                            JsonObject app = element.getAsJsonObject();
                            apps.add(new AppInfo(app.get("id").getAsString(),
                                    app.get("title").getAsString()));
                        }
                        mainHandler.post(() -> listener.onSuccess(apps));
                    }

                    @Override
                    public void onError(String message) {
                        mainHandler.post(() -> listener.onError(new ServiceCommandError(message)));
                    }
                });
    }

    @Override
    public void launchApp(final String appId, final AppLaunchListener listener) {
        JsonObject payload = new JsonObject();
        payload.addProperty("id", appId);
        client.sendRequest("ssap://system.launcher/launch", payload,
                new WebOSTVServiceSocketClient.ResponseListener() {
                    @Override
                    public void onSuccess(JsonObject answer) {
                        if (listener != null) {
                            mainHandler.post(() -> listener.onSuccess(appId));
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (listener != null) {
                            mainHandler.post(() -> listener.onError(new ServiceCommandError(message)));
                        }
                    }
                });
    }
}
