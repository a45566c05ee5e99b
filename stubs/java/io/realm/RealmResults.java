package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Stand-in for Realm's query results (Realm is served, but its native library cannot load on the
 * JVM). Unlike real Realm's live results, this is the list of stored objects as they were when
 * {@link RealmQuery#findAll()} ran; a new query gives the current state.
 */
public class RealmResults<E> extends AbstractList<E> {
  private final List<E> items;

  RealmResults(List<E> items) {
    this.items = items;
  }

  @Override
  public E get(int index) {
    return items.get(index);
  }

  @Override
  public int size() {
    return items.size();
  }

  /** Removes every object of these results from the store; call it inside a transaction. */
  public boolean deleteAllFromRealm() {
    // Nothing enforces a transaction here, while Realm throws IllegalStateException outside one.
    boolean any = !items.isEmpty();
    for (E item : items) {
      Realm.remove(item);
    }
    return any;
  }
}
