// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth): a signed-in user made from what
// the sign-in was given.
package com.google.firebase.auth;

/**
 * A signed-in user.
 */
public final class FirebaseUser {

    private final String uid;
    private final String email;
    private final String displayName;

    FirebaseUser(String uid, String email, String displayName) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
