/*
 * Wraps a map and passes equality and hashing on to it; the map is stored as given, not copied.
 */
package rpc;

/**
 * Key/value attributes attached to an address group or a resolution result. EMPTY holds none;
 * two attribute sets are equal when they hold the same entries.
 */
public final class Attributes {
    /**
     * EMPTY is built on an immutable empty map, so it can never gain entries.
     */
    public static final Attributes EMPTY = new Attributes(java.util.Collections.emptyMap());

    public final java.util.Map data;

    public Attributes(java.util.Map data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Attributes && data.equals(((Attributes) o).data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }
}
