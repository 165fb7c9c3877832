/*
 * Adapts another iterator so each value it yields comes out wrapped in a DescribedValue. hasNext
 * defers to the source iterator.
 */
package com.google.protobuf;

import describing.DescribedValue;

import java.util.Iterator;

/**
 * Iterates over another iterator's values, each wrapped as a DescribedValue so that a description
 * can write it.
 */
public final class y0_2 implements Iterator {

    public final Iterator values;
    public final int mode;

    public y0_2(Iterator values, int mode) {
        this.values = values;
        this.mode = mode;
    }

    @Override
    public boolean hasNext() {
        return values.hasNext();
    }

    @Override
    public Object next() {
        // Each call builds a fresh wrapper, so no two values ever share one.
        return new DescribedValue(values.next());
    }
}
