/* Stand-in for Firebase Auth (a sign-in service, not rebuilt): only the members the app calls. */
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
