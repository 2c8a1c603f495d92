// Stand-in for Firebase Realtime Database's DatabaseReference (no registry serves it): own code written from the app's calls.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/**
 * A path in the {@link FirebaseDatabase} tree.
 */
public class DatabaseReference {

    private final FirebaseDatabase mDatabase;
    private final String mPath;

    DatabaseReference(FirebaseDatabase database, String path) {
        mDatabase = database;
        mPath = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(mDatabase, FirebaseDatabase.normalize(mPath + "/" + pathString));
    }

    /** A child with a new unique key; nothing is written until a value is set under it. */
    public DatabaseReference push() {
        return child(mDatabase.nextPushKey());
    }

    /** The last part of the path; null for the root. */
    public String getKey() {
        return mPath.isEmpty() ? null : mPath.substring(mPath.lastIndexOf('/') + 1);
    }

    /** Writes each value under this path at its key (which may itself be a path). */
    public Task<Void> updateChildren(Map<String, Object> update) {
        mDatabase.updateChildren(mPath, update);
        return Tasks.forResult(null);
    }

    /**
     * Reads back what is stored at this path (a map for a node, null for nothing). Only in this
     * stand-in; the real client reads through listeners.
     */
    public Object getStoredValue() {
        return mDatabase.getValue(mPath);
    }
}
