/*
 * Keeps key/value pairs in a doubly linked list in insertion order, finds keys by a linear scan
 * from the head, and lets entries be removed while iterations are in progress. Each iterator it
 * hands out is registered as a removal listener in a weak map. remove() notifies every live
 * listener before it unlinks the node, so an iterator standing on or ending at that node can step
 * past it while the node's links are still intact. Iterators that are no longer referenced drop
 * out of the weak map by themselves. Entries are immutable Node objects, and putIfAbsent never
 * replaces a value.
 */
package com.renlabex.framework.util.liveeventbus.liveevent;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.WeakHashMap;

public class OrderedIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * Weak keys hold the registered iterators, so the map acts as a weak set; this class only ever
     * stores false as the Boolean value.
     */
    private WeakHashMap<RemovalListener<K, V>, Boolean> listeners;
    /**
     * First and last nodes; both are null when the map is empty.
     */
    private Node<K, V> head;
    private Node<K, V> tail;
    /**
     * Number of linked nodes, kept in step by appendNode and remove.
     */
    private int count;

    interface RemovalListener<K, V> {
        void onNodeRemoved(Node<K, V> node);
    }

    public OrderedIterableMap() {
        listeners = new WeakHashMap<>();
        count = 0;
    }

    /**
     * Walks from the head comparing with node.key.equals(key), so a lookup costs one step per
     * entry ahead of the match; returns null when no key is equal.
     */
    protected Node<K, V> findNode(K key) {
        Node node = head;
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    /**
     * Two maps are equal when they have the same size and their entries compare equal pairwise in
     * insertion order, using Node.equals on key and value; the same pairs in a different order are
     * not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OrderedIterableMap)) {
            return false;
        }
        OrderedIterableMap map = (OrderedIterableMap) obj;
        if (this.size() != map.size()) {
            return false;
        }
        // Both iterators register themselves as listeners on their maps, where they are only
        // weakly held.
        Iterator<Entry<K, V>> iterator1 = iterator();
        Iterator iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    /**
     * Walks from start to end inclusive, with end fixed when the iterator is made, so entries
     * appended afterwards are not visited.
     */
    private abstract static class BaseIterator<K, V> implements Iterator<Entry<K, V>>, RemovalListener<K, V> {
        Node<K, V> end;

        Node<K, V> current;

        BaseIterator(Node<K, V> start, Node<K, V> end) {
            this.end = end;
            this.current = start;
        }

        abstract Node<K, V> previousOf(Node<K, V> node);

        abstract Node<K, V> nextOf(Node<K, V> node);

        /**
         * Returns null once the current node is the end node, which stops iteration after the end
         * has been returned.
         */
        private Node<K, V> advance() {
            if (current == end || end == null) {
                return null;
            }
            return nextOf(current);
        }

        @Override
        public void onNodeRemoved(Node<K, V> v) {
            // When the removed node is both the next one to return and the end, nothing is left to
            // visit.
            if (end == v && v == current) {
                current = null;
                end = null;
            }

            if (end == v) {
                end = previousOf(end);
            }

            if (current == v) {
                current = advance();
            }
        }

        @Override
        public Entry<K, V> next() {
            // Returns the current node and moves ahead, so a call to next() past the end returns
            // null rather than throwing.
            Node<K, V> temp = current;
            current = advance();
            return temp;
        }

        @Override
        public boolean hasNext() {
            return current != null;
        }

    }

    static class AscendingIterator<K, V> extends BaseIterator<K, V> {

        AscendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        Node<K, V> nextOf(Node<K, V> node) {
            return node.next;
        }

        @Override
        Node<K, V> previousOf(Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Follows the live list: each next() reads the successor at that moment, so entries appended
     * during iteration are visited too.
     */
    class ForwardIterator implements Iterator<Entry<K, V>>, RemovalListener<K, V> {

        private Node<K, V> current;
        /**
         * True until the first next(), which then starts at whatever head the map has at that
         * moment.
         */
        private boolean beforeStart = true;

        private ForwardIterator() {
        }

        @Override
        public void onNodeRemoved(Node<K, V> node) {
            if (node == current) {
                current = current.prev;
                beforeStart = current == null;
            }
        }

        @Override
        public Entry<K, V> next() {
            if (beforeStart) {
                beforeStart = false;
                current = OrderedIterableMap.this.head;
            } else {
                current = (current != null) ? current.next : null;
            }
            return current;
        }

        @Override
        public boolean hasNext() {
            if (beforeStart) {
                return OrderedIterableMap.this.head != null;
            }
            // Once started, more entries remain only if the current node still has a successor.
            return (current != null) && (current.next != null);
        }
    }

    /**
     * The registration is weak, so the iterator keeps receiving removal notices only as long as
     * the caller holds it.
     */
    public ForwardIterator listIterator() {
        ForwardIterator iterator = new ForwardIterator();
        listeners.put(iterator, false);
        return iterator;
    }

    @Override
    public Iterator<Entry<K, V>> iterator() {
        // Takes the current tail as the end of the walk; an empty map gives an iterator whose
        // hasNext() is false at once.
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        listeners.put(iterator, false);
        return iterator;
    }

    /**
     * Links a new node after the tail in constant time without checking for an existing key;
     * callers that need unique keys go through putIfAbsent.
     */
    protected Node<K, V> appendNode(K key, V v) {
        Node<K, V> node = new Node<>(key, v);
        count++;
        if (tail == null) {
            head = node;
            tail = node;
            return head;
        }
        tail.next = node;
        node.prev = tail;
        tail = node;
        return node;
    }

    /**
     * Returns the existing value and leaves the map unchanged when the key is present. After
     * inserting it returns null, which cannot be told apart from an existing null value.
     */
    public V putIfAbsent(K key, V v) {
        Node<K, V> entry = findNode(key);
        if (entry != null) {
            return entry.value;
        }
        appendNode(key, v);
        return null;
    }

    /**
     * Returns null when the key is absent, otherwise the removed value.
     */
    public V remove(K key) {
        Node<K, V> entry = findNode(key);
        if (entry == null) {
            return null;
        }
        count--;

        // Listeners are told before the links change, since they read the removed node's prev and
        // next.
        if (!listeners.isEmpty()) {
            for (RemovalListener<K, V> listener : listeners.keySet()) {
                listener.onNodeRemoved(entry);
            }
        }

        // Relinks the neighbours around the node, moving head or tail when the node was at either
        // end.
        Node<K, V> prev = entry.prev;
        if (prev != null) {
            prev.next = entry.next;
        } else {
            head = entry.next;
        }

        Node<K, V> next = entry.next;
        if (next != null) {
            next.prev = entry.prev;
        } else {
            tail = entry.prev;
        }

        // Clearing the removed node's links detaches it from the list.
        entry.next = null;
        entry.prev = null;
        return entry.value;
    }

    public int size() {
        return count;
    }

    @Override
    public String toString() {
        // Produces text such as [a=1, b=2] from each entry's toString; an empty map gives [].
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Entry<K, V>> it = iterator();
        while (it.hasNext()) {
            builder.append(it.next().toString());
            if (it.hasNext()) {
                builder.append(", ");
            }

        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Immutable entry: key and value are final and setValue always throws.
     */
    static class Node<K, V> implements Entry<K, V> {
        final K key;
        final V value;
        Node<K, V> next;
        Node<K, V> prev;

        Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            return this.key.equals(node.key)
                    && this.value.equals(node.value);
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }
}
