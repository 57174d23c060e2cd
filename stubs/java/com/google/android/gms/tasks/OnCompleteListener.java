/* Stand-in for Google Play services sign-in (a sign-in service, not rebuilt): only the members the app calls. */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
