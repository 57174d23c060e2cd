/* Stand-in for Firebase Auth (a sign-in service, not rebuilt): only the members the app calls.
 * Signs in with a Google credential by reading the account from its ID token's payload (the Google sign-in stand-in
 * makes unsigned JWTs); a token without an account in it is refused. The Firebase uid is derived from the Google
 * account id, so the same account always gets the same uid. */
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!(credential instanceof GoogleAuthProvider.GoogleAuthCredential)) {
            return Tasks.forException(new IllegalArgumentException("Unsupported credential"));
        }
        String idToken = ((GoogleAuthProvider.GoogleAuthCredential) credential).idToken;
        JSONObject payload = payload(idToken);
        String sub = payload == null ? null : payload.optString("sub", null);
        if (sub == null || sub.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed or has expired."));
        }
        String uid = UUID.nameUUIDFromBytes(("firebase:" + sub).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        final FirebaseUser user = new FirebaseUser(uid, payload.optString("email", null), payload.optString("name", null));
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    private static JSONObject payload(String idToken) {
        if (idToken == null) {
            return null;
        }
        String[] parts = idToken.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            byte[] json = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            return new JSONObject(new String(json, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }
}
