package io.realm;

/**
 * Stand-in for Realm's query (Realm is served, but its native library cannot load on the JVM):
 * only the unfiltered query over one class, which the app uses.
 */
public class RealmQuery<E extends RealmModel> {
  private final Class<E> clazz;

  RealmQuery(Class<E> clazz) {
    this.clazz = clazz;
  }

  /** The stored objects of the class, in insertion order. */
  public RealmResults<E> findAll() {
    return new RealmResults<>(Realm.snapshot(clazz));
  }
}
