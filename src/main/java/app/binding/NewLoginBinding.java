/*
 * View binding for a login layout that looks up seventeen required child views by id and keeps
 * them with the ConstraintLayout root. The inflate overloads inflate the layout, optionally attach
 * it to a parent, and then delegate to bind. bind checks each lookup in turn and builds the
 * instance only when every view is found. The first missing view stops the lookups and raises an
 * exception that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class NewLoginBinding {
    /**
     * Kept private and exposed through getRoot, which returns the same ConstraintLayout that bind
     * cast from its argument.
     */
    private final ConstraintLayout rootView;

    public final EditText phoneEdit;

    public final EditText passwordEdit;

    public final ImageView countryIcon;

    public final ImageView forgetPhoneIcon;

    public final ImageView forgetPwdIcon;

    public final ImageView showPwdIcon;

    public final LinearLayout countryLayout;

    public final LinearLayout loginLayout;

    public final LinearLayout pwdLayout;

    public final AppToolBar toolbar;

    public final TextView tipsText;

    public final TextView areaCodeText;

    public final TextView codeTipsText;

    public final TextView countryNameText;

    public final TextView forgetPwdText;

    public final TextView loginText;

    public final TextView loginCodeText;

    /**
     * Only bind calls this, and only after every view has been found, so no field is ever null.
     */
    private NewLoginBinding(ConstraintLayout rootView, EditText phoneEdit,
        EditText passwordEdit, ImageView countryIcon,
        ImageView forgetPhoneIcon, ImageView forgetPwdIcon,
        ImageView showPwdIcon, LinearLayout countryLayout,
        LinearLayout loginLayout, LinearLayout pwdLayout,
        AppToolBar toolbar, TextView tipsText, TextView areaCodeText,
        TextView codeTipsText, TextView countryNameText,
        TextView forgetPwdText, TextView loginText,
        TextView loginCodeText) {
        this.rootView = rootView;
        this.phoneEdit = phoneEdit;
        this.passwordEdit = passwordEdit;
        this.countryIcon = countryIcon;
        this.forgetPhoneIcon = forgetPhoneIcon;
        this.forgetPwdIcon = forgetPwdIcon;
        this.showPwdIcon = showPwdIcon;
        this.countryLayout = countryLayout;
        this.loginLayout = loginLayout;
        this.pwdLayout = pwdLayout;
        this.toolbar = toolbar;
        this.tipsText = tipsText;
        this.areaCodeText = areaCodeText;
        this.codeTipsText = codeTipsText;
        this.countryNameText = countryNameText;
        this.forgetPwdText = forgetPwdText;
        this.loginText = loginText;
        this.loginCodeText = loginCodeText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so nothing is attached and the root's layout parameters are not
     * resolved against any container.
     */
    public static NewLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    public static NewLoginBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards keeps the returned
        // view as the layout root. Inflating with attach set to true would return the parent
        // instead, which bind could not cast to ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_new_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run against the newly inflated root, whether or not it was attached.
        return bind(root);
    }

    /**
     * Finds each required child under rootView in a fixed order. rootView must itself be a
     * ConstraintLayout, or the final cast throws ClassCastException.
     */
    public static NewLoginBinding bind(View rootView) {
        // Holds the id last tried, so after a break it identifies the view that was not found.
        int id;
        // Each failed lookup breaks out of this labelled block, which skips construction and falls
        // through to the error code. Only a full pass returns.
        missingId: {
            // ViewBindings.findChildViewById searches the descendants of rootView and returns null
            // when no view has this id.
            id = R.id.et_phone;
            EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (phoneEdit == null) {
                break missingId;
            }

            id = R.id.et_pw;
            EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = R.id.iv_county_icon;
            ImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
            if (countryIcon == null) {
                break missingId;
            }

            id = R.id.iv_forget_phone;
            ImageView forgetPhoneIcon = ViewBindings.findChildViewById(rootView, id);
            if (forgetPhoneIcon == null) {
                break missingId;
            }

            id = R.id.iv_forget_pwd;
            ImageView forgetPwdIcon = ViewBindings.findChildViewById(rootView, id);
            if (forgetPwdIcon == null) {
                break missingId;
            }

            id = R.id.iv_is_show;
            ImageView showPwdIcon = ViewBindings.findChildViewById(rootView, id);
            if (showPwdIcon == null) {
                break missingId;
            }

            id = R.id.ll_country;
            LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
            if (countryLayout == null) {
                break missingId;
            }

            id = R.id.ll_login;
            LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginLayout == null) {
                break missingId;
            }

            id = R.id.ll_pwd;
            LinearLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
            if (pwdLayout == null) {
                break missingId;
            }

            id = R.id.tb_login_pwd;
            AppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            id = R.id.tv_area_code;
            TextView areaCodeText = ViewBindings.findChildViewById(rootView, id);
            if (areaCodeText == null) {
                break missingId;
            }

            id = R.id.tv_code_tips;
            TextView codeTipsText = ViewBindings.findChildViewById(rootView, id);
            if (codeTipsText == null) {
                break missingId;
            }

            id = R.id.tv_country_name;
            TextView countryNameText = ViewBindings.findChildViewById(rootView, id);
            if (countryNameText == null) {
                break missingId;
            }

            id = R.id.tv_forget_pw;
            TextView forgetPwdText = ViewBindings.findChildViewById(rootView, id);
            if (forgetPwdText == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView loginText = ViewBindings.findChildViewById(rootView, id);
            if (loginText == null) {
                break missingId;
            }

            id = R.id.tv_login_code;
            TextView loginCodeText = ViewBindings.findChildViewById(rootView, id);
            if (loginCodeText == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups have succeeded.
            return new NewLoginBinding((ConstraintLayout) rootView, phoneEdit, passwordEdit,
                    countryIcon, forgetPhoneIcon, forgetPwdIcon, showPwdIcon, countryLayout,
                    loginLayout, pwdLayout, toolbar, tipsText, areaCodeText, codeTipsText,
                    countryNameText, forgetPwdText, loginText, loginCodeText);
        }
        // Turns the failing id into its full resource name; for example, a missing R.id.tv_login
        // yields a name ending in id/tv_login.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException instead of returning null, so the failure happens at bind
        // time rather than at the first use of the view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
