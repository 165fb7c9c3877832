/*
 * Pairs a label with an item list; the constructor keeps the caller's list reference, so later
 * changes to that list show through items.
 */
package app.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedList {

    public static final int DEFAULT_COUNT;
    public final String label;
    public final List items;

    static {
        DEFAULT_COUNT = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    public NamedList(String label, List items) {
        this.label = label;
        this.items = items;
    }

}
