// Stand-in for com.google.firebase.auth.AuthResult (Firebase Auth, a sign-in service not rebuilt here).
package com.google.firebase.auth;

/**
 * The outcome of a sign-in.
 */
public interface AuthResult {

    FirebaseUser getUser();
}
