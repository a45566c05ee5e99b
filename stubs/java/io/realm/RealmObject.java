package io.realm;

/**
 * Stand-in for Realm's {@code RealmObject} (Realm is served, but its native library cannot load
 * on the JVM): the base class of objects kept in the in-memory {@link Realm}. An object is
 * "managed" when it is the one kept in the store (as returned by queries), and unmanaged when
 * created by the app or returned by {@link Realm#copyFromRealm(Iterable)}.
 */
public abstract class RealmObject implements RealmModel {

  public RealmObject() {
  }

  /** Removes this stored object from the store; call it inside a transaction. */
  public final void deleteFromRealm() {
    // An unmanaged object is silently ignored here, while Realm throws.
    Realm.remove(this);
  }
}
