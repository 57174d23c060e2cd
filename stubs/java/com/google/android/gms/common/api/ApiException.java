/* Stand-in for Google Play services sign-in (a sign-in service, not rebuilt): only the members the app calls. */
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    /** The user backed out of the sign-in screen. */
    public static final int SIGN_IN_CANCELLED = 12501;

    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
