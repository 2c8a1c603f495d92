// Stand-in for Firebase Auth's AuthResult (no registry serves it): own code written from the app's calls.
package com.google.firebase.auth;

/**
 * The outcome of a sign-in.
 */
public interface AuthResult {
}
