/* Stand-in for Google Play services sign-in (a sign-in service, not rebuilt): only the members the app calls. */
package com.google.android.gms.tasks;

import android.app.Activity;

/** The result of an operation: here always already complete, so listeners are called at once. */
public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    /** Returns the result, or throws the failure if it is of the given type. */
    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);
}
