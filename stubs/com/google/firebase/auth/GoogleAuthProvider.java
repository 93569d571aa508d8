// Stand-in for com.google.firebase.auth.GoogleAuthProvider (Firebase Auth): turns a Google Sign-In
// ID token into a credential.
package com.google.firebase.auth;

/**
 * The Google identity provider.
 */
public final class GoogleAuthProvider {

    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID, idToken, accessToken);
    }
}
