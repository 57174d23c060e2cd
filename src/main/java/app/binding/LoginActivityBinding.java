/*
 * Binds the login screen layout by plain view lookup, with no data binding, observers or setters.
 * inflate builds the view tree, and bind finds each required child by id, failing with a
 * NullPointerException that names the first missing one. A successful bind keeps every child in a
 * final field, and getRoot returns the root, which must be a ConstraintLayout. Callers either use
 * one of the two inflate methods or call bind on a view they already hold.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;

/**
 * Final class with a private constructor, so bind is the only way to get an instance.
 */
public final class LoginActivityBinding
{

    /**
     * Every view field is non-null once bind returns, since bind throws before construction if any
     * lookup fails.
     */
    public final EditText phoneEdit;
    public final EditText passwordEdit;
    public final ImageView forgetPhoneIcon;
    public final ImageView countyIcon;
    public final ImageView forgetPwdIcon;
    public final ImageView showPasswordIcon;
    public final LinearLayout loginLayout;
    public final LinearLayout passwordLayout;
    public final AppToolBar toolBar;
    public final TextView tipsText;
    public final TextView codeTipsText;
    public final TextView forgetPwText;
    public final TextView loginText;
    public final TextView registerText;

    /**
     * Called only from bind after all fourteen lookups succeed; parameters arrive in a different
     * order than the fields are declared, but each is assigned by name.
     */
    private LoginActivityBinding(ConstraintLayout rootLayout, EditText phoneEdit, EditText passwordEdit, ImageView countyIcon, ImageView forgetPhoneIcon, ImageView forgetPwdIcon, ImageView showPasswordIcon, 
            LinearLayout loginLayout, LinearLayout passwordLayout, AppToolBar toolBar, TextView tipsText, TextView codeTipsText, TextView forgetPwText, TextView loginText, TextView registerText)
    {
        this.rootLayout = rootLayout;
        this.phoneEdit = phoneEdit;
        this.passwordEdit = passwordEdit;
        this.countyIcon = countyIcon;
        this.forgetPhoneIcon = forgetPhoneIcon;
        this.forgetPwdIcon = forgetPwdIcon;
        this.showPasswordIcon = showPasswordIcon;
        this.loginLayout = loginLayout;
        this.passwordLayout = passwordLayout;
        this.toolBar = toolBar;
        this.tipsText = tipsText;
        this.codeTipsText = codeTipsText;
        this.forgetPwText = forgetPwText;
        this.loginText = loginText;
        this.registerText = registerText;
    }

    /**
     * Looks up each required child by id in a fixed order and stops at the first one missing. The
     * id is stored in the local id before each lookup, so the error names exactly the view that
     * was not found.
     */
    public static LoginActivityBinding bind(View view)
    {
        // Tracks the id of the view being looked up, for the error message
        int id = R.id.et_phone;
        // ViewBindings.findChildViewById searches below view for the id and returns null when it
        // is absent, which drives the nested checks.
        EditText phoneEdit = ViewBindings.findChildViewById(view, R.id.et_phone);
        if (phoneEdit != null)
        {
            id = R.id.et_pw;
            EditText passwordEdit = ViewBindings.findChildViewById(view, R.id.et_pw);
            if (passwordEdit != null)
            {
                id = R.id.iv_county_icon;
                ImageView countyIcon = ViewBindings.findChildViewById(view, R.id.iv_county_icon);
                if (countyIcon != null)
                {
                    id = R.id.iv_forget_phone;
                    ImageView forgetPhoneIcon = ViewBindings.findChildViewById(view, R.id.iv_forget_phone);
                    if (forgetPhoneIcon != null)
                    {
                        id = R.id.iv_forget_pwd;
                        ImageView forgetPwdIcon = ViewBindings.findChildViewById(view, R.id.iv_forget_pwd);
                        if (forgetPwdIcon != null)
                        {
                            id = R.id.iv_is_show;
                            ImageView showPasswordIcon = ViewBindings.findChildViewById(view, R.id.iv_is_show);
                            if (showPasswordIcon != null)
                            {
                                id = R.id.ll_login;
                                LinearLayout loginLayout = ViewBindings.findChildViewById(view, R.id.ll_login);
                                if (loginLayout != null)
                                {
                                    id = R.id.ll_pwd;
                                    LinearLayout passwordLayout = ViewBindings.findChildViewById(view, R.id.ll_pwd);
                                    if (passwordLayout != null)
                                    {
                                        id = R.id.tb_title;
                                        AppToolBar toolBar = ViewBindings.findChildViewById(view, R.id.tb_title);
                                        if (toolBar != null)
                                        {
                                            id = R.id.tips;
                                            TextView tipsText = ViewBindings.findChildViewById(view, R.id.tips);
                                            if (tipsText != null)
                                            {
                                                // Example: if the layout lacks tv_code_tips, id
                                                // holds R.id.tv_code_tips when this check fails, the
                                                // three later lookups are skipped, and the exception
                                                // message ends with that entry name.
                                                id = R.id.tv_code_tips;
                                                TextView codeTipsText = ViewBindings.findChildViewById(view, R.id.tv_code_tips);
                                                if (codeTipsText != null)
                                                {
                                                    id = R.id.tv_forget_pw;
                                                    TextView forgetPwText = ViewBindings.findChildViewById(view, R.id.tv_forget_pw);
                                                    if (forgetPwText != null)
                                                    {
                                                        id = R.id.tv_login;
                                                        TextView loginText = ViewBindings.findChildViewById(view, R.id.tv_login);
                                                        if (loginText != null)
                                                        {
                                                            id = R.id.tv_register;
                                                            TextView registerText = ViewBindings.findChildViewById(view, R.id.tv_register);
                                                            if (registerText != null)
                                                            {
                                                                // The root is cast to ConstraintLayout here, so
                                                                // binding a view of another type throws
                                                                // ClassCastException even when every child is
                                                                // present.
                                                                return new LoginActivityBinding((ConstraintLayout)view, phoneEdit, passwordEdit, countyIcon, forgetPhoneIcon, forgetPwdIcon, showPasswordIcon, loginLayout, passwordLayout, toolBar, tipsText, codeTipsText, forgetPwText, loginText, registerText);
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
            }
        }
        // Reached only when a lookup returned null, and id still holds that lookup's id.
        String resourceName = view.getResources().getResourceName(id);
        // getResourceName gives the full package:type/entry name of the id, so the message is the
        // fixed prefix followed by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LoginActivityBinding inflate(LayoutInflater inflater)
    {
        // A null parent means the inflated root is not attached and has no parent to build layout
        // params from.
        return inflate(inflater, null, false);
    }

    public static LoginActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
    {
        // Always inflates without attaching, so attaching happens below only when attachToParent is
        // set. With attachToParent true, parent must not be null.
        View view = inflater.inflate(R.layout.activity_id_login, parent, false);
        if (attachToParent)
        {
            // addView runs before bind, so the new view is already in parent when bind checks its
            // children.
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot()
    {
        // Returns the view given to bind, cast once when the binding was built.
        return rootLayout;
    }

    /**
     * Set once in the constructor from the view passed to bind.
     */
    private final ConstraintLayout rootLayout;
}
