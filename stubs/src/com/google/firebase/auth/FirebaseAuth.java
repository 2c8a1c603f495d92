// Stand-in for Firebase Auth (no registry serves it): own code written from the app's calls.
package com.google.firebase.auth;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Firebase Auth is a sign-in service that this build does not reach. Here anonymous sign-in answers
 * at once with a local user (a random id for the lifetime of the process). Listeners hear the
 * current state when added and each time it changes.
 */
public class FirebaseAuth {

    private static FirebaseAuth sInstance;

    private FirebaseUser mCurrentUser;
    private final List<AuthStateListener> mListeners = new ArrayList<>();

    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth);
    }

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseAuth();
        }
        return sInstance;
    }

    /** The signed-in user, or null before sign-in. */
    public FirebaseUser getCurrentUser() {
        return mCurrentUser;
    }

    /**
     * Signs in as the local user (the same one on later calls); the task has already succeeded.
     */
    public Task<AuthResult> signInAnonymously() {
        if (mCurrentUser == null) {
            mCurrentUser = new FirebaseUser(UUID.randomUUID().toString());
            for (AuthStateListener listener : new ArrayList<>(mListeners)) {
                listener.onAuthStateChanged(this);
            }
        }
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        source.setResult(new AuthResult() {
        });
        return source.getTask();
    }

    public void addAuthStateListener(@NonNull AuthStateListener listener) {
        mListeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(@NonNull AuthStateListener listener) {
        mListeners.remove(listener);
    }
}
