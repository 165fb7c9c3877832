// Stand-in for the Play Billing library's immutable list: an unmodifiable copy of the given elements.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzai<E> extends AbstractList<E> {

    private final List<E> items;

    private zzai(List<E> items) {
        this.items = items;
    }

    /** Copy of the collection. */
    public static <E> zzai<E> zzj(Collection<? extends E> collection) {
        return new zzai<>(Collections.unmodifiableList(new ArrayList<E>(collection)));
    }

    /** The empty list. */
    public static <E> zzai<E> zzk() {
        return new zzai<>(Collections.<E>emptyList());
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
