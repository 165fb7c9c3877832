// Stand-in for Firebase Realtime Database: an in-memory tree in this process that keeps what is written.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.util.Map;
import java.util.TreeMap;

public final class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final FirebaseApp app;
    /**
     * Lives only in this process; the real database syncs with a remote server.
     */
    final Map<String, Object> root = new TreeMap<>();
    DatabaseError error;

    private FirebaseDatabase(FirebaseApp app) {
        this.app = app;
    }

    /** The database of the default app, which must exist as with the real SDK. */
    public static synchronized FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseDatabase(app);
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /**
     * While an error is set, every write fails with it and every read is cancelled with it; null
     * makes the database answer again.
     */
    public synchronized void setError(DatabaseError error) {
        // Stub-only hook; the real database has no such method.
        this.error = error;
    }

    synchronized Object read(String path) {
        Object node = root;
        for (String key : path.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node);
    }

    synchronized void write(String path, Object value) {
        Map<String, Object> parent = root;
        String last = null;
        for (String key : path.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            if (last != null) {
                Object child = parent.get(last);
                if (!(child instanceof Map)) {
                    child = new TreeMap<String, Object>();
                    parent.put(last, child);
                }
                parent = (Map<String, Object>) child;
            }
            last = key;
        }
        Object stored = copy(value);
        if (last == null) {
            root.clear();
            if (stored instanceof Map) {
                root.putAll((Map<String, Object>) stored);
            }
        } else if (stored == null) {
            parent.remove(last);
        } else {
            parent.put(last, stored);
        }
    }

    /** Maps become tree nodes (null children dropped); anything else is a leaf kept as it is. */
    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            // Any leaf is kept as given, unlike the real SDK, which converts numbers, lists and
            // objects to its own types.
            return value;
        }
        Map<String, Object> node = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = copy(entry.getValue());
            if (child != null) {
                node.put(String.valueOf(entry.getKey()), child);
            }
        }
        return node.isEmpty() ? null : node;
    }
}
