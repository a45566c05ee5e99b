package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Realm (io.realm is served, but its native library cannot load on the JVM): one
 * process-wide in-memory store of objects by class, shared by every instance, with only the
 * members the app calls. Nothing is written to disk, so the store starts empty in each process.
 * Objects are copied in on insert and out by {@link #copyFromRealm(Iterable)}; after a
 * transaction each instance's change listeners are called on the looper of the thread that
 * opened the instance, as Realm does.
 */
public class Realm {

  /** A block of writes run by {@link #executeTransaction(Transaction)}. */
  public interface Transaction {
    void execute(Realm realm);
  }

  private static final Map<Class<?>, List<Object>> STORE = new LinkedHashMap<>();
  private static final List<Realm> LISTENING = new CopyOnWriteArrayList<>();

  private final List<RealmChangeListener<Realm>> listeners = new CopyOnWriteArrayList<>();
  private final Handler handler;

  private Realm() {
    Looper looper = Looper.myLooper();
    handler = looper != null ? new Handler(looper) : null;
  }

  public static Realm getDefaultInstance() {
    // This builds a new instance on every call, while Realm hands back one reference-counted
    // instance per thread.
    return new Realm();
  }

  public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
    return new RealmQuery<>(clazz);
  }

  /** Runs the writes, then tells every open instance's listeners. */
  public void executeTransaction(Transaction transaction) {
    // Writes are not rolled back if execute throws, while Realm cancels the transaction.
    transaction.execute(this);
    for (Realm realm : LISTENING) {
      realm.notifyListeners();
    }
  }

  /** Stores a copy of the object; the object passed stays unmanaged. */
  public void insert(RealmModel object) {
    synchronized (STORE) {
      // Nothing checks for an open transaction here, while Realm's insert throws
      // IllegalStateException outside one.
      STORE.computeIfAbsent(object.getClass(), k -> new ArrayList<>()).add(copy(object));
    }
  }

  /** Unmanaged copies of the objects, in the same order. */
  public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
    List<E> copies = new ArrayList<>();
    for (E object : realmObjects) {
      // The copy is shallow, and unmanaged input is accepted. Realm copies linked objects too and
      // rejects unmanaged ones with IllegalArgumentException.
      copies.add(copy(object));
    }
    return copies;
  }

  public void addChangeListener(RealmChangeListener<Realm> listener) {
    // A listener can be added on a thread without a looper here, while Realm throws
    // IllegalStateException on such a thread.
    listeners.add(listener);
    if (!LISTENING.contains(this)) {
      LISTENING.add(this);
    }
  }

  public void removeChangeListener(RealmChangeListener<Realm> listener) {
    listeners.remove(listener);
    if (listeners.isEmpty()) {
      LISTENING.remove(this);
    }
  }

  public void close() {
    listeners.clear();
    LISTENING.remove(this);
  }

  private void notifyListeners() {
    Runnable call = () -> {
      for (RealmChangeListener<Realm> listener : listeners) {
        listener.onChange(this);
      }
    };
    if (handler != null) {
      handler.post(call);
    } else {
      call.run();
    }
  }

  @SuppressWarnings("unchecked")
  static <E> List<E> snapshot(Class<E> clazz) {
    synchronized (STORE) {
      Collection<Object> stored = STORE.get(clazz);
      return stored == null ? new ArrayList<>() : new ArrayList<>((Collection<E>) stored);
    }
  }

  static void remove(Object object) {
    synchronized (STORE) {
      List<Object> stored = STORE.get(object.getClass());
      if (stored != null) {
        stored.removeIf(o -> o == object);
      }
    }
  }

  /** A new instance of the object's class (no-argument constructor) with every field copied. */
  @SuppressWarnings("unchecked")
  private static <E> E copy(E object) {
    try {
      Class<?> clazz = object.getClass();
      E copy = (E) clazz.getDeclaredConstructor().newInstance();
      for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
        for (Field field : c.getDeclaredFields()) {
          if (Modifier.isStatic(field.getModifiers())) continue;
          field.setAccessible(true);
          field.set(copy, field.get(object));
        }
      }
      return copy;
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("cannot copy " + object.getClass().getName(), e);
    }
  }
}
