/*
 * Stand-in for Realm (served, but native and built by its Gradle plugin): a small working store with
 * the members that the app calls, written from those calls. Objects live in this process, per
 * database name; queries read the model's fields by name.
 */
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/** A query over the stored objects of one class; each step narrows or orders what it finds. */
public class RealmQuery<E> {
    private List<E> items;

    RealmQuery(List<E> items) {
        this.items = new ArrayList<>(items);
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        List<E> kept = new ArrayList<>();
        for (E item : items) {
            if (Objects.equals(value(item, fieldName), value)) {
                kept.add(item);
            }
        }
        items = kept;
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, long value) {
        return equalTo(fieldName, (Object) value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equalTo(fieldName, (Object) value);
    }

    /** Keeps the first object of each value of the field. */
    public RealmQuery<E> distinct(String fieldName) {
        Set<Object> seen = new HashSet<>();
        List<E> kept = new ArrayList<>();
        for (E item : items) {
            if (seen.add(value(item, fieldName))) {
                kept.add(item);
            }
        }
        items = kept;
        return this;
    }

    /** Ascending by the field; null first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName) {
        Collections.sort(items, (a, b) -> {
            Comparable x = (Comparable) value(a, fieldName);
            Comparable y = (Comparable) value(b, fieldName);
            return x == null ? (y == null ? 0 : -1) : y == null ? 1 : x.compareTo(y);
        });
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(items);
    }

    public E findFirst() {
        return items.isEmpty() ? null : items.get(0);
    }

    /** The value of a model's field, read from the field or from its getter. */
    static Object value(Object item, String fieldName) {
        for (Class<?> type = item.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(item);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        String cap = Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
        for (String name : new String[]{fieldName, "get" + cap, "is" + cap}) {
            try {
                Method getter = item.getClass().getMethod(name);
                return getter.invoke(item);
            } catch (NoSuchMethodException ignored) {
                // try the next name
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no field " + fieldName + " in " + item.getClass().getName());
    }
}
