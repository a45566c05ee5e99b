package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config: an error of the config service. */
public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
