// Stand-in for com.google.firebase.auth.AuthCredential (Firebase Auth): a provider's proof of who the
// user is, kept as given.
package com.google.firebase.auth;

/**
 * A credential from an identity provider.
 */
public class AuthCredential {

    final String provider;
    final String idToken;
    final String accessToken;

    AuthCredential(String provider, String idToken, String accessToken) {
        this.provider = provider;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    public String getProvider() {
        return provider;
    }
}
