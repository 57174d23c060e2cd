/*
 * Creates an EmptyStateFragment with the picture resource and text stored under the fragment's own
 * keys. They stay in its arguments when the fragment is recreated.
 */
package mf;

import android.os.Bundle;

/**
 * Builds the empty-state page with its picture and text.
 */
public final class EmptyStateFactory {

    private EmptyStateFactory() {
    }

    public static EmptyStateFragment newInstance(int imgId, CharSequence text) {
        EmptyStateFragment fragment = new EmptyStateFragment();
        Bundle args = new Bundle();
        args.putInt(EmptyStateFragment.KEY_IMAGE, imgId);
        args.putCharSequence(EmptyStateFragment.KEY_TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }
}
