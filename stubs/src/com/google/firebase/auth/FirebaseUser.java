// Stand-in for Firebase Auth's FirebaseUser (no registry serves it): own code written from the app's calls.
package com.google.firebase.auth;

/**
 * A user of this device, known by its id.
 */
public class FirebaseUser {

    private final String mUid;

    FirebaseUser(String uid) {
        mUid = uid;
    }

    public String getUid() {
        return mUid;
    }
}
