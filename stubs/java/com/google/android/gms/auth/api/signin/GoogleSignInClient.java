/* Stand-in for Google Play services sign-in (a sign-in service, not rebuilt): only the members the app calls. */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    /** Starts the sign-in screen, which answers with the signed-in account or as cancelled. */
    public Intent getSignInIntent() {
        return new Intent(activity, SignInHubActivity.class)
                .putExtra(SignInHubActivity.EXTRA_SERVER_CLIENT_ID, options.getServerClientId())
                .putExtra(SignInHubActivity.EXTRA_REQUEST_EMAIL, options.isRequestEmail());
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
