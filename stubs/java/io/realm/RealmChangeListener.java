package io.realm;

/**
 * Stand-in for Realm's change listener (Realm is served, but its native library cannot load on
 * the JVM). Called after a transaction of any instance has been committed.
 */
public interface RealmChangeListener<T> {
  void onChange(T t);
}
