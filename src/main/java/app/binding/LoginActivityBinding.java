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
 * View binding for the login layout. It holds typed references to the layout's views and has no
 * variables or dirty tracking.
 */
public final class LoginActivityBinding
{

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
     * Same-typed views are told apart only by position, so the argument order must match the call
     * in bind.
     */
    private LoginActivityBinding(ConstraintLayout constraintlayout, EditText edittext, EditText edittext1, ImageView imageview, ImageView imageview1, ImageView imageview2, ImageView imageview3, 
            LinearLayout linearlayout, LinearLayout linearlayout1, AppToolBar apptoolbar, TextView textview, TextView textview1, TextView textview2, TextView textview3, TextView textview4)
    {
        rootLayout = constraintlayout;
        phoneEdit = edittext;
        passwordEdit = edittext1;
        countyIcon = imageview;
        forgetPhoneIcon = imageview1;
        forgetPwdIcon = imageview2;
        showPasswordIcon = imageview3;
        loginLayout = linearlayout;
        passwordLayout = linearlayout1;
        toolBar = apptoolbar;
        tipsText = textview;
        codeTipsText = textview1;
        forgetPwText = textview2;
        loginText = textview3;
        registerText = textview4;
    }

    /**
     * Looks up each required child by id in a fixed order and stops at the first one missing. The
     * id is stored in i before each lookup, so the error names exactly the view that was not
     * found.
     */
    public static LoginActivityBinding bind(View view)
    {
        // i tracks the id of the view being looked up, for the error message
        int i = R.id.et_phone;
        EditText edittext = (EditText)ViewBindings.findChildViewById(view, R.id.et_phone);
        if (edittext != null)
        {
            i = R.id.et_pw;
            EditText edittext1 = (EditText)ViewBindings.findChildViewById(view, R.id.et_pw);
            if (edittext1 != null)
            {
                i = R.id.iv_county_icon;
                ImageView imageview = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_county_icon);
                if (imageview != null)
                {
                    i = R.id.iv_forget_phone;
                    ImageView imageview1 = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_forget_phone);
                    if (imageview1 != null)
                    {
                        i = R.id.iv_forget_pwd;
                        ImageView imageview2 = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_forget_pwd);
                        if (imageview2 != null)
                        {
                            i = R.id.iv_is_show;
                            ImageView imageview3 = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_is_show);
                            if (imageview3 != null)
                            {
                                i = R.id.ll_login;
                                LinearLayout linearlayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_login);
                                if (linearlayout != null)
                                {
                                    i = R.id.ll_pwd;
                                    LinearLayout linearlayout1 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_pwd);
                                    if (linearlayout1 != null)
                                    {
                                        i = R.id.tb_title;
                                        AppToolBar apptoolbar = (AppToolBar)ViewBindings.findChildViewById(view, R.id.tb_title);
                                        if (apptoolbar != null)
                                        {
                                            i = R.id.tips;
                                            TextView textview = (TextView)ViewBindings.findChildViewById(view, R.id.tips);
                                            if (textview != null)
                                            {
                                                i = R.id.tv_code_tips;
                                                TextView textview1 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_code_tips);
                                                if (textview1 != null)
                                                {
                                                    i = R.id.tv_forget_pw;
                                                    TextView textview2 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_forget_pw);
                                                    if (textview2 != null)
                                                    {
                                                        i = R.id.tv_login;
                                                        TextView textview3 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_login);
                                                        if (textview3 != null)
                                                        {
                                                            i = R.id.tv_register;
                                                            TextView textview4 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_register);
                                                            if (textview4 != null)
                                                            {
                                                                // The root view is cast without a check. Passing a
                                                                // view that is not a ConstraintLayout throws
                                                                // ClassCastException.
                                                                return new LoginActivityBinding((ConstraintLayout)view, edittext, edittext1, imageview, imageview1, imageview2, imageview3, linearlayout, linearlayout1, apptoolbar, textview, textview1, textview2, textview3, textview4);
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
        // Reached only when a lookup returned null, and i still holds that lookup's id.
        String resourceName = view.getResources().getResourceName(i);
        // Throws rather than returning a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LoginActivityBinding inflate(LayoutInflater layoutinflater)
    {
        // With no parent, the root gets no parent layout params and is not attached.
        return inflate(layoutinflater, null, false);
    }

    public static LoginActivityBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag)
    {
        // Always inflates without attaching, so attaching happens below only when flag is set.
        // With flag true, viewgroup must not be null.
        View view = layoutinflater.inflate(R.layout.activity_id_login, viewgroup, false);
        if (flag)
        {
            viewgroup.addView(view);
        }
        // Binding runs after any attach, on the same inflated root.
        return bind(view);
    }

    public ConstraintLayout getRoot()
    {
        return rootLayout;
    }

    private final ConstraintLayout rootLayout;
}
