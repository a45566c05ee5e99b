package io.realm;

/**
 * Stand-in for Realm's model marker interface (Realm is served, but its native library cannot
 * load on the JVM). Every class kept in the in-memory {@link Realm} implements it.
 */
public interface RealmModel {
}
