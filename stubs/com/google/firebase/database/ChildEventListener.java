package com.google.firebase.database;

import f.r.d.r.b_2;

// Stand-in for Realtime Database's ChildEventListener: hears children added, changed and removed.
public interface ChildEventListener {
    /**
     * Firebase's interface also has onChildMoved and onCancelled.
     */
    void onChildAdded(b_2 snapshot, String previousChildName);

    void onChildChanged(b_2 snapshot, String previousChildName);

    void onChildRemoved(b_2 snapshot);
}
