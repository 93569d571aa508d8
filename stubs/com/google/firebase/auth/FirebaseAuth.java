// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth, a sign-in service not rebuilt
// here). Signing in answers through real gms Tasks with a user made from what it was given: a Google
// credential's user comes from the claims of its ID token (sub, email, name); a provider's user comes
// from the account entered on the provider's web page, which here only a test enters
// (setProviderPageAccount); with none entered the page is closed, as by the user.
package com.google.firebase.auth;

import android.app.Activity;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Entry point of Firebase Auth.
 */
public final class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static String providerPageEmail;
    private static String providerPageName;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Null: no provider sign-in is waiting for its web page here, since each answers at once.
     */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            // The claims are read straight from the token here; the real call sends the credential
            // to Firebase's servers to sign in.
            String[] parts = credential.idToken.split("\\.");
            JSONObject claims = new JSONObject(new String(Base64.decode(parts[1],
                    Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), StandardCharsets.UTF_8));
            return signIn(new FirebaseUser(claims.getString("sub"),
                    claims.optString("email", null), claims.optString("name", null)));
        } catch (Exception e) {
            return Tasks.forException(new IllegalArgumentException(
                    "The supplied auth credential is malformed or has expired.", e));
        }
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        if (providerPageEmail == null) {
            return Tasks.forException(new IllegalStateException("The web operation was canceled by the user."));
        }
        // The uid here is a name-based UUID of the provider id and email, so one account always
        // gets the same uid; the real uid is given by Firebase.
        String uid = UUID.nameUUIDFromBytes((provider.providerId + "/" + providerPageEmail)
                .getBytes(StandardCharsets.UTF_8)).toString();
        return signIn(new FirebaseUser(uid, providerPageEmail, providerPageName));
    }

    /**
     * Stand-in only, for tests: the account entered on a provider's sign-in page from now on, or
     * null email to close the page without signing in.
     */
    public static void setProviderPageAccount(String email, String displayName) {
        providerPageEmail = email;
        providerPageName = displayName;
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(() -> user);
    }
}
