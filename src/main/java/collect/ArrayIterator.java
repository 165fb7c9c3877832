/*
 * Walks an array through java.lang.reflect.Array, so primitive elements come back boxed and the
 * length is read again on every hasNext. remove keeps Iterator's default, which throws
 * UnsupportedOperationException.
 */
package collect;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the elements of any array, primitive arrays included.
 */
public final class ArrayIterator implements Iterator {
    private final Object array;
    private int index;

    public ArrayIterator(Object array) {
        // A null argument throws NullPointerException from getClass before this check runs.
        if (!array.getClass().isArray()) {
            throw new IllegalArgumentException("not an array");
        }
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < Array.getLength(array);
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return Array.get(array, index++);
    }
}
