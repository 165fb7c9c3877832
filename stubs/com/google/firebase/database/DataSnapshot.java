// Stand-in for Firebase Realtime Database's DataSnapshot: the value read at one path.
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    /** A leaf value, a Map for a subtree, or null. */
    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> valueType) {
        // Only casts, so a Map fails for other classes; the real method maps data onto the class.
        return valueType.cast(value);
    }
}
