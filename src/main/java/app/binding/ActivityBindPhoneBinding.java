/*
 * Holds the views of the phone-binding layout so callers reach them through typed fields instead
 * of repeated lookups. Both inflate overloads inflate the layout and pass its root to bind, so
 * bind is the one path that creates an instance. bind looks up twelve child views by ID under the
 * given root and stops at the first one that is absent, throwing NullPointerException with that
 * view's resource name. When every lookup succeeds, the root is cast to LinearLayout and kept as
 * the value getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.DrawableTextView;

/**
 * Every field is final and set once by the private constructor, so a binding never points at a
 * different view after bind returns.
 */
public final class ActivityBindPhoneBinding 
{
    @NonNull
    public final TextView tvAccountBindPhoneBox;
    @NonNull
    public final DrawableTextView btnGetCode;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final LinearLayout flOne;
    @NonNull
    public final ImageView ivForgetCode;
    @NonNull
    public final ImageView ivForgetPhone;
    @NonNull
    public final TextView ivLoginAreaCode;
    @NonNull
    public final LinearLayout llBalck;
    @NonNull
    public final LinearLayout llCountry;
    @NonNull
    public final LinearLayout llLogin;
    /**
     * Private, so callers reach the root only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvForgetCountryName;
    
    /**
     * Private, so bind is the only caller, and it passes only views it has already checked for
     * null.
     */
    private ActivityBindPhoneBinding(@NonNull final LinearLayout rootView, @NonNull final TextView accountBindPhoneBox, @NonNull final DrawableTextView btnGetCode, @NonNull final EditText etCode, @NonNull final EditText etPhone, @NonNull final LinearLayout flOne, @NonNull final ImageView ivForgetCode, @NonNull final ImageView ivForgetPhone, @NonNull final TextView ivLoginAreaCode, @NonNull final LinearLayout llBalck, @NonNull final LinearLayout llCountry, @NonNull final LinearLayout llLogin, @NonNull final TextView tvForgetCountryName) {
        this.rootView = rootView;
        this.tvAccountBindPhoneBox = accountBindPhoneBox;
        this.btnGetCode = btnGetCode;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.flOne = flOne;
        this.ivForgetCode = ivForgetCode;
        this.ivForgetPhone = ivForgetPhone;
        this.ivLoginAreaCode = ivLoginAreaCode;
        this.llBalck = llBalck;
        this.llCountry = llCountry;
        this.llLogin = llLogin;
        this.tvForgetCountryName = tvForgetCountryName;
    }
    
    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull final View view) {
        // id is overwritten before each lookup, so when a check fails it still holds the ID that
        // failed and the throw below can name it.
        int id = R.id.account_bind_phone_box;
        // findChildViewById searches the descendants of view and returns null when no descendant
        // carries the ID.
        final TextView accountBindPhoneBox = ViewBindings.findChildViewById(view, id);
        if (accountBindPhoneBox != null) {
            id = R.id.btn_get_code;
            final DrawableTextView btnGetCode = ViewBindings.findChildViewById(view, id);
            if (btnGetCode != null) {
                id = R.id.et_code;
                final EditText etCode = ViewBindings.findChildViewById(view, id);
                if (etCode != null) {
                    id = R.id.et_phone;
                    final EditText etPhone = ViewBindings.findChildViewById(view, id);
                    if (etPhone != null) {
                        id = R.id.fl_one;
                        final LinearLayout flOne = ViewBindings.findChildViewById(view, id);
                        if (flOne != null) {
                            id = R.id.iv_forget_code;
                            final ImageView ivForgetCode = ViewBindings.findChildViewById(view, id);
                            if (ivForgetCode != null) {
                                id = R.id.iv_forget_phone;
                                final ImageView ivForgetPhone = ViewBindings.findChildViewById(view, id);
                                if (ivForgetPhone != null) {
                                    id = R.id.iv_login_area_code;
                                    final TextView ivLoginAreaCode = ViewBindings.findChildViewById(view, id);
                                    if (ivLoginAreaCode != null) {
                                        id = R.id.ll_balck;
                                        final LinearLayout llBalck = ViewBindings.findChildViewById(view, id);
                                        if (llBalck != null) {
                                            id = R.id.ll_country;
                                            final LinearLayout llCountry = ViewBindings.findChildViewById(view, id);
                                            if (llCountry != null) {
                                                id = R.id.ll_login;
                                                final LinearLayout llLogin = ViewBindings.findChildViewById(view, id);
                                                if (llLogin != null) {
                                                    id = R.id.tv_forget_country_name;
                                                    final TextView tvForgetCountryName = ViewBindings.findChildViewById(view, id);
                                                    if (tvForgetCountryName != null) {
                                                        // The root itself must be a LinearLayout; any other
                                                        // root type fails this cast with ClassCastException
                                                        // even when all twelve children were found.
                                                        return new ActivityBindPhoneBinding((LinearLayout)view, accountBindPhoneBox, btnGetCode, etCode, etPhone, flOne, ivForgetCode, ivForgetPhone, ivLoginAreaCode, llBalck, llCountry, llLogin, tvForgetCountryName);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. For example, if every view up to etCode is found but
        // et_phone is absent, id is R.id.et_phone and the message ends with that resource's full
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // No parent is given, so the inflated root gets no layout params from a parent and is not
        // attached to anything.
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // The layout is always inflated detached, with the parent used only for layout params. It
        // is then added to the parent here when attachToParent is true, and then a null parent
        // fails at addView with NullPointerException.
        final View root = layoutInflater.inflate(R.layout.activity_bind_phone_number, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind gets the inflated root and not the parent, so lookups stay inside this layout even
        // when it was added to a larger view tree.
        return bind(root);
    }
    
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
