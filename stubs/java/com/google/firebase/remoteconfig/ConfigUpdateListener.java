package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config: listener of real-time server updates (none here). */
public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
