// Stand-in for Firebase Realtime Database's ValueEventListener: receives a value read once, or why it was cancelled.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
