// Stand-in for Firebase Realtime Database's DatabaseReference: a path in the in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // Unlike the real child(), no invalid-key check.
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Stores the value (a Map is a subtree, null removes) and returns the completed write. */
    public Task<Void> setValue(Object value) {
        synchronized (database) {
            if (database.error != null) {
                return Tasks.forException(database.error.toException());
            }
            database.write(path, value);
        }
        // Completes at once; the real task completes when the server confirms the write.
        return Tasks.forResult(null);
    }

    /** Reads the value once and hands it to the listener on the main thread. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DatabaseError error;
        final Object value;
        synchronized (database) {
            error = database.error;
            value = database.read(path);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                listener.onCancelled(error);
            } else {
                listener.onDataChange(new DataSnapshot(value));
            }
        });
    }
}
