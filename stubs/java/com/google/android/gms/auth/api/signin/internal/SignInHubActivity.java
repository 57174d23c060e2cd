/* Stand-in for Google Play services sign-in (a sign-in service, not rebuilt): the sign-in screen.
 * It shows nothing and answers at once: it signs in the Google account whose e-mail the system property
 * "stub.google.account" names, or, when none is named, answers as if the user cancelled. The ID token it gives is an
 * unsigned JWT whose payload names the account and, as "aud", the server client id that was asked for. */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class SignInHubActivity extends Activity {
    public static final String ACCOUNT_PROPERTY = "stub.google.account";

    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    public static final String EXTRA_REQUEST_EMAIL = "requestEmail";
    public static final String EXTRA_ID = "googleSignInAccount.id";
    public static final String EXTRA_EMAIL = "googleSignInAccount.email";
    public static final String EXTRA_DISPLAY_NAME = "googleSignInAccount.displayName";
    public static final String EXTRA_ID_TOKEN = "googleSignInAccount.idToken";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = System.getProperty(ACCOUNT_PROPERTY);
        if (email == null || email.trim().isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            email = email.trim();
            String id = String.valueOf(UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8))
                    .getMostSignificantBits() & Long.MAX_VALUE);
            String name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
            Intent data = new Intent().putExtra(EXTRA_ID, id).putExtra(EXTRA_DISPLAY_NAME, name);
            boolean requestEmail = getIntent().getBooleanExtra(EXTRA_REQUEST_EMAIL, false);
            if (requestEmail) {
                data.putExtra(EXTRA_EMAIL, email);
            }
            String audience = getIntent().getStringExtra(EXTRA_SERVER_CLIENT_ID);
            if (audience != null) {
                data.putExtra(EXTRA_ID_TOKEN, idToken(audience, id, requestEmail ? email : null, name));
            }
            setResult(RESULT_OK, data);
        }
        finish();
    }

    private static String idToken(String audience, String id, String email, String name) {
        try {
            JSONObject payload = new JSONObject().put("iss", "https://accounts.google.com").put("aud", audience)
                    .put("sub", id).put("name", name).put("iat", System.currentTimeMillis() / 1000);
            if (email != null) {
                payload.put("email", email);
            }
            return encode("{\"alg\":\"none\"}") + "." + encode(payload.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
