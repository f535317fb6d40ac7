/*
 * Keeps a fixed-size ring of slots in which each add writes at cursor % capacity, so once the ring
 * is full the oldest slot is overwritten. A free slot is one holding emptyValue, compared by
 * reference, and size, toArray and isEmpty count only the other slots. Index arguments to get,
 * set, add and remove are raw slot numbers taken modulo capacity, not positions in insertion
 * order. Iteration runs over a compacted copy, read from the cursor onward so that the oldest
 * element comes first.
 */
package com.soltefen.mobile.utils;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class FixedSizeRingList<E> implements List<E> {

    /**
     * Counts every add since the last clear and is reset only by clear, never wrapped, so slot =
     * cursor % capacity.
     */
    public int cursor = 0;
    /**
     * Any element that is the same reference as emptyValue counts as absent; with the default
     * null, adding null leaves the slot free.
     */
    public final E emptyValue;
    public final int capacity;
    /**
     * Created with Array.newInstance from rawType, so its runtime component type is E rather than
     * Object.
     */
    public final E[] elements;

    /**
     * Walks all capacity slots of a snapshot. index is relative to start, so
     * slot = (start + index) % capacity.
     */
    public static class RingListIterator<T> implements ListIterator<T> {

        /**
         * For an iterator from listIterator this is the compacted copy, and its capacity is
         * size(), so for an empty list hasNext is false at once.
         */
        public final T[] items;
        public final int capacity;
        public int start, index;

        public RingListIterator(int index, T[] items, int capacity, int start) {
            this.index = index;
            this.items = items;
            this.capacity = capacity;
            this.start = start;
        }

        @Override
        public void add(T o) {
            // Index is incremented before the write, so the value lands in the slot after the
            // current one.
            items[(start + ++index) % capacity] = o;
        }

        @Override
        public boolean hasNext() {
            // Stays true until every slot has been visited.
            return index < capacity;
        }

        @Override
        public boolean hasPrevious() {
            return index > 0;
        }

        @Override
        public T next() {
            return items[(start + index++) % capacity];
        }

        @Override
        public int nextIndex() {
            return index;
        }

        @Override
        public T previous() {
            return items[(start + --index) % capacity];
        }

        @Override
        public int previousIndex() {
            return index - 1;
        }

        @Override
        public void remove() {
            items[(start + index) % capacity] = null;
        }

        @Override
        public void set(T o) {
            items[(start + index) % capacity] = o;
        }
    }

    public FixedSizeRingList(int capacity, Class<E> rawType) {
        this(capacity, rawType, null);
    }

    /**
     * Rejects a capacity of zero or less before allocating, then fills every slot with emptyValue
     * through clear.
     */
    public FixedSizeRingList(int capacity, Class<E> rawType, E emptyValue) {
        if (capacity <= 0) {
            throw new IllegalArgumentException("Expecting capacity larger then 0");
        }
        this.capacity = capacity;
        this.emptyValue = emptyValue;
        this.elements = (E[]) Array.newInstance(rawType, capacity);
        clear();
    }

    @Override
    public boolean add(E e) {
        // Post-increment writes the current cursor slot first; with capacity 3, the fourth add
        // writes slot 1 and overwrites the first element.
        elements[cursor++ % capacity] = e;
        return true;
    }

    @Override
    public void add(final int location, E object) {
        // Overwrites a slot without shifting elements or moving the cursor; with capacity 3,
        // add(4, x) replaces slot 1.
        elements[location % capacity] = object;
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> collection) {
        throw new UnsupportedOperationException("addAll(int index, Collection<? extends E> c)");
    }

    @Override
    public boolean addAll(final Collection<? extends E> collection) {
        // Items go through add one at a time, so only the last capacity of them survive; with
        // capacity 2, adding a, b, c leaves c in slot 0 and b in slot 1.
        for (E item: collection) {
            add(item);
        }
        return true;
    }

    @Override
    public ListIterator<E> listIterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator<E> listIterator(int start) {
        // The iterator gets a copy of the elements without the empty slots, so writes through it
        // never reach this list. It starts at cursor % size, the oldest: capacity 3 after 4 adds
        // starts at slot 1, and after 2 adds at slot 0.
        return new RingListIterator<>(start, (E[]) toArray(), size(), cursor);
    }

    @Override
    public boolean remove(final Object o) {
        // indexOf calls equals on o, so o must be non-null, and only the lowest matching slot is
        // freed.
        int index = indexOf(o);
        if (index > -1) {
            elements[index] = emptyValue;
            return true;
        }
        return false;
    }

    @Override
    public E remove(final int index) {
        E value = get(index);
        elements[index % capacity] = emptyValue;
        return value;
    }

    @Override
    public <T> T[] toArray(final T[] array) {
        // Only the runtime class of the passed array is used; its length and contents are ignored.
        return (T[]) Arrays.copyOf(toArray(), size(), array.getClass());
    }

    @Override
    public Object[] toArray() {
        Object[] array = new Object[size()];
        int index = 0;
        // Copies in slot order 0 to capacity-1, not insertion order; with capacity 3 after adds a,
        // b, c, d, the copy is [d, b, c].
        for (E e: elements) {
            if (e != emptyValue) {
                array[index++] = e;
            }
        }
        return array;
    }

    @Override
    public void clear() {
        for(int i = 0; i < capacity; ++i) {
            elements[i] = emptyValue;
        }
        cursor = 0;
    }

    @Override
    public boolean contains(final Object object) {
        return indexOf(object) > -1;
    }

    @Override
    public boolean containsAll(final Collection<?> collection) {
        for(Object o: collection) {
            if (indexOf(o) == -1) {
                return false;
            }
        }
        return true;
    }

    @Override
    public E get(final int location) {
        return elements[location % capacity];
    }

    @Override
    public int indexOf(final Object object) {
        for(int i = 0; i < capacity; ++i) {
            // Free slots are scanned as well, and the returned value is a raw slot number usable
            // with get and remove.
            if (object.equals(elements[i])) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public Iterator<E> iterator() {
        return listIterator(0);
    }

    @Override
    public int lastIndexOf(final Object object) {
        for(int i = capacity - 1; i >= 0; --i) {
            if (object.equals(elements[i])) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean removeAll(final Collection<?> collection) {
        Iterator<?> it = collection.iterator();
        boolean res = true;
        // every element is removed; the result is true only if each removal succeeded
        while(it.hasNext()) {
            res = remove(it.next()) && res;
        }
        return res;
    }

    @Override
    public boolean retainAll(final Collection<?> collection) {
        boolean res = false;
        // Free slots are tested too, so res becomes true whenever a free slot exists and the
        // collection lacks emptyValue, even if no real element was dropped.
        for(int i = 0; i < capacity; ++i){
            if (!collection.contains(elements[i])) {
                elements[i] = emptyValue;
                res = true;
            }
        }
        return res;
    }

    @Override
    public E set(final int index, E object) {
        // Both get and add reduce the index modulo capacity, so they touch the same slot.
        E oldValue = get(index);
        add(index, object);
        return oldValue;
    }

    @Override
    public int size() {
        int length = 0;
        for (E e: elements) {
            if (e != emptyValue) {
                ++length;
            }
        }
        return length;
    }

    @Override
    public List<E> subList(final int start, int end) {
        // Copies raw slots, free ones included, and returns a fixed-size list over that copy; with
        // capacity 3, subList(0, 3) uses end 3 % 4 = 3 and copies all three slots.
        E[] array = Arrays.copyOfRange(elements, start % capacity, end % (capacity + 1));
        return Arrays.asList(array);
    }
}
