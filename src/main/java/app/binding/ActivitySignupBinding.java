/*
 * Holds typed references to every required view of the signup layout, so screens reach them as
 * fields rather than by repeated id lookups. bind searches below the given root for each id in a
 * fixed order. It stops at the first id that has no view and throws with that id's resource name;
 * if all are found, it builds the holder. Both inflate methods inflate the layout unattached,
 * optionally add it to a parent, and then hand the root to bind, so a binding only exists once
 * every view is present.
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
import com.renlabex.library_ui.widget.AppToolBar;
import com.renlabex.library_ui.widget.DrawableTextView;

/**
 * Immutable holder: every field is final and assigned once in the private constructor, and that
 * constructor is reached only from bind after all lookups succeed, so no field is null.
 */
public final class ActivitySignupBinding {
    @NonNull
    public final EditText authCodeEdit;
    @NonNull
    public final TextView areaCodeText;
    @NonNull
    public final TextView countryNameText;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final ImageView forgetCodeIcon;
    @NonNull
    public final ImageView forgetPhoneIcon;
    @NonNull
    public final ImageView forgetPwdConfirmIcon;
    @NonNull
    public final ImageView forgetPwdIcon;
    @NonNull
    public final DrawableTextView getCodeText;
    @NonNull
    public final LinearLayout loginLayout;
    @NonNull
    public final TextView loginText;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final EditText pwdConfirmEdit;
    @NonNull
    public final EditText pwdEdit;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final ImageView showPwdConfirmIcon;
    @NonNull
    public final ImageView showPwdIcon;
    /**
     * Kept private and exposed through getRoot; it is the same view that was passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppToolBar toolbar;

    /**
     * Argument order here differs from field declaration order. passwordEdit and
     * passwordConfirmEdit land in pwdEdit and pwdConfirmEdit. Many arguments share a type, so
     * swapping two of them at the call in bind would still compile but bind the wrong views.
     */
    private ActivitySignupBinding(@NonNull LinearLayout rootView, @NonNull EditText authCodeEdit,
                                  @NonNull EditText phoneEdit, @NonNull EditText passwordEdit,
                                  @NonNull EditText passwordConfirmEdit, @NonNull LinearLayout firstLayout,
                                  @NonNull LinearLayout secondLayout, @NonNull ImageView forgetCodeIcon,
                                  @NonNull ImageView forgetPhoneIcon, @NonNull ImageView forgetPwdIcon,
                                  @NonNull ImageView forgetPwdConfirmIcon, @NonNull ImageView showPwdIcon,
                                  @NonNull ImageView showPwdConfirmIcon, @NonNull LinearLayout loginLayout,
                                  @NonNull AppToolBar toolbar, @NonNull TextView areaCodeText,
                                  @NonNull TextView countryNameText, @NonNull DrawableTextView getCodeText,
                                  @NonNull TextView loginText) {
        this.rootView = rootView;
        this.authCodeEdit = authCodeEdit;
        this.phoneEdit = phoneEdit;
        this.pwdEdit = passwordEdit;
        this.pwdConfirmEdit = passwordConfirmEdit;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.forgetCodeIcon = forgetCodeIcon;
        this.forgetPhoneIcon = forgetPhoneIcon;
        this.forgetPwdIcon = forgetPwdIcon;
        this.forgetPwdConfirmIcon = forgetPwdConfirmIcon;
        this.showPwdIcon = showPwdIcon;
        this.showPwdConfirmIcon = showPwdConfirmIcon;
        this.loginLayout = loginLayout;
        this.toolbar = toolbar;
        this.areaCodeText = areaCodeText;
        this.countryNameText = countryNameText;
        this.getCodeText = getCodeText;
        this.loginText = loginText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Fails fast rather than returning a partial binding, so callers never see a null view field.
     */
    @NonNull
    public static ActivitySignupBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A labeled block stands in for a chain of nested ifs. Each failed lookup breaks out past
        // the return, straight to the throw below, with id still holding the id that failed. Only
        // the first missing view is reported: if both et_phone and et_pw are absent, the loop
        // stops at et_phone and never checks et_pw. Reordering the lookups changes which id the
        // message names.
        missingId: {
            id = R.id.et_auth_code;
            // findChildViewById searches the views below rootView for this id and returns null
            // when no view has it, which is what drives the break.
            EditText authCodeEdit = ViewBindings.findChildViewById(rootView, R.id.et_auth_code);
            if (authCodeEdit == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText phoneEdit = ViewBindings.findChildViewById(rootView, R.id.et_phone);
            if (phoneEdit == null) {
                break missingId;
            }

            id = R.id.et_pw;
            EditText passwordEdit = ViewBindings.findChildViewById(rootView, R.id.et_pw);
            if (passwordEdit == null) {
                break missingId;
            }

            id = R.id.et_pw2;
            EditText passwordConfirmEdit = ViewBindings.findChildViewById(rootView, R.id.et_pw2);
            if (passwordConfirmEdit == null) {
                break missingId;
            }

            id = R.id.fl_one;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, R.id.fl_one);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.fl_two;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, R.id.fl_two);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.iv_forget_code;
            ImageView forgetCodeIcon = ViewBindings.findChildViewById(rootView, R.id.iv_forget_code);
            if (forgetCodeIcon == null) {
                break missingId;
            }

            id = R.id.iv_forget_phone;
            ImageView forgetPhoneIcon = ViewBindings.findChildViewById(rootView, R.id.iv_forget_phone);
            if (forgetPhoneIcon == null) {
                break missingId;
            }

            id = R.id.iv_forget_pwd;
            ImageView forgetPwdIcon = ViewBindings.findChildViewById(rootView, R.id.iv_forget_pwd);
            if (forgetPwdIcon == null) {
                break missingId;
            }

            id = R.id.iv_forget_pwd2;
            ImageView forgetPwdConfirmIcon = ViewBindings.findChildViewById(rootView, R.id.iv_forget_pwd2);
            if (forgetPwdConfirmIcon == null) {
                break missingId;
            }

            id = R.id.iv_pw_is_show;
            ImageView showPwdIcon = ViewBindings.findChildViewById(rootView, R.id.iv_pw_is_show);
            if (showPwdIcon == null) {
                break missingId;
            }

            id = R.id.iv_pw_is_show2;
            ImageView showPwdConfirmIcon = ViewBindings.findChildViewById(rootView, R.id.iv_pw_is_show2);
            if (showPwdConfirmIcon == null) {
                break missingId;
            }

            id = R.id.ll_login;
            LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, R.id.ll_login);
            if (loginLayout == null) {
                break missingId;
            }

            id = R.id.tb_register;
            AppToolBar toolbar = ViewBindings.findChildViewById(rootView, R.id.tb_register);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_area_code;
            TextView areaCodeText = ViewBindings.findChildViewById(rootView, R.id.tv_area_code);
            if (areaCodeText == null) {
                break missingId;
            }

            id = R.id.tv_country_name;
            TextView countryNameText = ViewBindings.findChildViewById(rootView, R.id.tv_country_name);
            if (countryNameText == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            DrawableTextView getCodeText = ViewBindings.findChildViewById(rootView, R.id.tv_get_code);
            if (getCodeText == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView loginText = ViewBindings.findChildViewById(rootView, R.id.tv_login);
            if (loginText == null) {
                break missingId;
            }

            // The cast requires the layout root itself to be a LinearLayout; any other root type
            // throws ClassCastException here even when every child was found.
            return new ActivitySignupBinding((LinearLayout) rootView, authCodeEdit, phoneEdit,
                    passwordEdit, passwordConfirmEdit, firstLayout, secondLayout, forgetCodeIcon,
                    forgetPhoneIcon, forgetPwdIcon, forgetPwdConfirmIcon, showPwdIcon,
                    showPwdConfirmIcon, loginLayout, toolbar, areaCodeText, countryNameText,
                    getCodeText, loginText);
        }
        // Reached only through a break, so id is the last id assigned, the one whose lookup
        // returned null. getResourceName turns it into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though nothing was dereferenced; callers
        // that catch failures must catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the inflater returns the layout's own root
        // rather than the parent. That root is what bind must receive and what the LinearLayout
        // cast expects.
        View root = inflater.inflate(R.layout.activity_signup, parent, false);
        // Attaching is done here by hand instead of by the inflater, which keeps bind seeing the
        // layout root. attachToParent true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing view still throws even though the root
        // was already added to the parent.
        return bind(root);
    }
}
