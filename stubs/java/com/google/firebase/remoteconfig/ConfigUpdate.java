package com.google.firebase.remoteconfig;

import java.util.Set;

/** Stand-in for Firebase Remote Config: the keys a server update changed (no server here). */
public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();
}
