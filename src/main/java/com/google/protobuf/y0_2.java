package com.google.protobuf;

import describing.DescribedValue;

import java.util.Iterator;

/**
 * Iterates over another iterator's values, each wrapped as a DescribedValue so that a description
 * can write it.
 */
public final class y0_2 implements Iterator {

    public final Iterator a;
    public final int b;

    public y0_2(Iterator values, int mode) {
        this.a = values;
        this.b = mode;
    }

    @Override
    public boolean hasNext() {
        return a.hasNext();
    }

    @Override
    public Object next() {
        return new DescribedValue(a.next());
    }
}
