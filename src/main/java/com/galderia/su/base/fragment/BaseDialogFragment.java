package com.galderia.su.base.fragment;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Plain dialog-fragment base of the older dialogs; each subclass builds its own view in
 * onCreateView and is shown through show(FragmentManager|FragmentTransaction, tag).
 */
public class BaseDialogFragment extends AppCompatDialogFragment {
}
