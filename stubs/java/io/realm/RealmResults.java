/*
 * Stand-in for Realm (served, but native and built by its Gradle plugin): a small working store with
 * the members that the app calls, written from those calls. Objects live in this process, per
 * database name; queries read the model's fields by name.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

/** The objects that a query found, in order. */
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
}
