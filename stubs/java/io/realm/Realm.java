/*
 * Stand-in for Realm (served, but native and built by its Gradle plugin): a small working store with
 * the members that the app calls, written from those calls. Objects live in this process, per
 * database name; queries read the model's fields by name.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One database: the stored objects of each class. Writes must sit inside a transaction, as with
 * Realm; an object is stored as it is, so later changes to it are seen by queries.
 */
public class Realm {
    private static final Map<String, Realm> DATABASES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, List<Object>> tables = new HashMap<>();
    private final Map<Class<?>, List<Object>> beforeTransaction = new HashMap<>();
    private boolean inTransaction;

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before calling this method.");
        }
        Realm realm = DATABASES.get(defaultConfiguration.getRealmFileName());
        if (realm == null) {
            realm = new Realm();
            DATABASES.put(defaultConfiguration.getRealmFileName(), realm);
        }
        return realm;
    }

    public synchronized void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
        beforeTransaction.clear();
        for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
            beforeTransaction.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
    }

    public synchronized void commitTransaction() {
        inTransaction = false;
    }

    public synchronized boolean isInTransaction() {
        return inTransaction;
    }

    /** Ends the transaction; the objects stored before it began are stored again, and only they. */
    public synchronized void cancelTransaction() {
        tables.clear();
        tables.putAll(beforeTransaction);
        inTransaction = false;
    }

    /** Deletes every stored object of the class. */
    public synchronized void delete(Class<?> clazz) {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        tables.remove(clazz);
    }

    /** Objects are stored as they are, so the copies are the objects themselves. */
    public <E> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(object);
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    public synchronized <E> RealmQuery<E> where(Class<E> clazz) {
        List<Object> table = tables.get(clazz);
        return new RealmQuery<>(table == null ? new ArrayList<>() : (List<E>) (List<?>) table);
    }

    public <E> E copyToRealmOrUpdate(E object) {
        store(object, true);
        return object;
    }

    public <E> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    public <E> List<E> copyToRealm(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            store(object, false);
            stored.add(object);
        }
        return stored;
    }

    public void insertOrUpdate(Collection<?> objects) {
        for (Object object : objects) {
            store(object, true);
        }
    }

    /** Adds the object; with update, one of the same primary key is replaced, else that is refused. */
    private synchronized void store(Object object, boolean update) {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        List<Object> table = tables.get(object.getClass());
        if (table == null) {
            table = new ArrayList<>();
            tables.put(object.getClass(), table);
        }
        String key = primaryKey(object.getClass());
        if (key != null) {
            Object id = RealmQuery.value(object, key);
            for (int i = 0; i < table.size(); i++) {
                if (Objects.equals(RealmQuery.value(table.get(i), key), id)) {
                    if (!update) {
                        throw new IllegalArgumentException("Primary key value already exists: " + id);
                    }
                    table.set(i, object);
                    return;
                }
            }
        }
        table.add(object);
    }

    private static String primaryKey(Class<?> type) {
        for (; type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field.getName();
                }
            }
        }
        return null;
    }
}
