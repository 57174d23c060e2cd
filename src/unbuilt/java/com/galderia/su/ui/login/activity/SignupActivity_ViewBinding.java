/*
 * Wires the signup screen's views into SignupActivity. The constructor looks up each view by id in
 * the given root and casts it into the activity's matching field. For eleven of these views it
 * also attaches a click listener that forwards the click to the single onViewClicked method, which
 * must tell the views apart by the id of the view passed in. The binding keeps its own references
 * to the clickable views so that unbind can detach their listeners. unbind nulls the activity's
 * fields and those references, and it can succeed only once per binding.
 */
package com.galderia.su.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

public class SignupActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind; its being null is how a second
     * unbind call is detected.
     */
    private SignupActivity signupActivity;
    /**
     * The view fields below are kept only so unbind can remove their click listeners, since the
     * activity's own fields are nulled separately and one clickable view has no activity field at
     * all.
     */
    private View countryNameView;
    private View authCodeView;
    private View getCodeView;
    private View pwShowView;
    private View pwShow2View;
    private View loginView;
    private View forgetPhoneView;
    private View forgetCodeView;
    private View forgetPwdView;
    private View forgetPwd2View;
    private View registerView;

    /**
     * view is the root that every id is searched under. Each required lookup throws if the id is
     * absent, and the description string names the field or method in that error. A cast to the
     * wrong widget class fails the same way. So the layout must contain every id listed here
     * before this runs, and a failure part way leaves the earlier fields already set.
     */
    public SignupActivity_ViewBinding(SignupActivity signupActivity, View view) {
        this.signupActivity = signupActivity;
        // The lookup and the cast are split because the raw View is needed three times: for the
        // typed field, the kept reference and the listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_country_name, "field 'tvCountryName' and method 'onViewClicked'");
        signupActivity.tvCountryName = Utils.castView(findRequiredView, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
        this.countryNameView = findRequiredView;
        // Debouncing drops rapid repeat taps on this view. The handler passes the tapped view
        // itself rather than a fixed id, so onViewClicked has to dispatch on view2's id; every
        // handler below follows the same pattern.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                signupActivity.onViewClicked(view2);
            }
        });
        // etPhone needs only a field and no handler, so the single typed lookup is enough.
        signupActivity.etPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'etPhone'", EditText.class);
        // The auth code field is an EditText but is still routed to onViewClicked, so taps on the
        // input itself reach the shared handler.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.et_auth_code, "field 'etAuthCode' and method 'onViewClicked'");
        signupActivity.etAuthCode = Utils.castView(findRequiredView2, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
        this.authCodeView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                signupActivity.onViewClicked(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        signupActivity.tvGetCode = Utils.castView(findRequiredView3, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        this.getCodeView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                signupActivity.onViewClicked(view2);
            }
        });
        signupActivity.etPw = Utils.findRequiredViewAsType(view, R.id.et_pw, "field 'etPw'", EditText.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.iv_pw_is_show, "field 'ivPwIsShow' and method 'onViewClicked'");
        signupActivity.ivPwIsShow = Utils.castView(findRequiredView4, R.id.iv_pw_is_show, "field 'ivPwIsShow'", ImageView.class);
        this.pwShowView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                signupActivity.onViewClicked(view2);
            }
        });
        signupActivity.etPw2 = Utils.findRequiredViewAsType(view, R.id.et_pw2, "field 'etPw2'", EditText.class);
        View findRequiredView5 = Utils.findRequiredView(view, R.id.iv_pw_is_show2, "field 'ivPwIsShow2' and method 'onViewClicked'");
        signupActivity.ivPwIsShow2 = Utils.castView(findRequiredView5, R.id.iv_pw_is_show2, "field 'ivPwIsShow2'", ImageView.class);
        this.pwShow2View = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                signupActivity.onViewClicked(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        signupActivity.tvLogin = Utils.castView(findRequiredView6, R.id.tv_login, "field 'tvLogin'", TextView.class);
        this.loginView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                signupActivity.onViewClicked(view2);
            }
        });
        // tvAreaCode is bound as a plain field; unlike tvCountryName, tapping it triggers nothing
        // here.
        signupActivity.tvAreaCode = Utils.findRequiredViewAsType(view, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
        View findRequiredView7 = Utils.findRequiredView(view, R.id.iv_forget_phone, "field 'ivForgetPhone' and method 'onViewClicked'");
        signupActivity.ivForgetPhone = Utils.castView(findRequiredView7, R.id.iv_forget_phone, "field 'ivForgetPhone'", ImageView.class);
        this.forgetPhoneView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                signupActivity.onViewClicked(view2);
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.iv_forget_code, "field 'ivForgetCode' and method 'onViewClicked'");
        signupActivity.ivForgetCode = Utils.castView(findRequiredView8, R.id.iv_forget_code, "field 'ivForgetCode'", ImageView.class);
        this.forgetCodeView = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                signupActivity.onViewClicked(view2);
            }
        });
        View findRequiredView9 = Utils.findRequiredView(view, R.id.iv_forget_pwd, "field 'ivForgetPwd' and method 'onViewClicked'");
        signupActivity.ivForgetPwd = Utils.castView(findRequiredView9, R.id.iv_forget_pwd, "field 'ivForgetPwd'", ImageView.class);
        this.forgetPwdView = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                signupActivity.onViewClicked(view2);
            }
        });
        View findRequiredView10 = Utils.findRequiredView(view, R.id.iv_forget_pwd2, "field 'ivForgetPwd2' and method 'onViewClicked'");
        signupActivity.ivForgetPwd2 = Utils.castView(findRequiredView10, R.id.iv_forget_pwd2, "field 'ivForgetPwd2'", ImageView.class);
        this.forgetPwd2View = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                signupActivity.onViewClicked(view2);
            }
        });
        // tb_register is bound only for its click, and the activity gets no field for it. Its
        // description therefore names just the method, and unbind only clears its listener.
        View findRequiredView11 = Utils.findRequiredView(view, R.id.tb_register, "method 'onViewClicked'");
        this.registerView = findRequiredView11;
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                signupActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        // The activity is copied to a local first, so the rest of unbind can still reach it after
        // the field is cleared.
        SignupActivity signupActivity = this.signupActivity;
        // A second call throws instead of passing silently, so each binding must be unbound
        // exactly once.
        if (signupActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.signupActivity = null;
        // Nulling the activity's view fields drops its references to the old view hierarchy, so it
        // does not keep those views alive.
        signupActivity.tvCountryName = null;
        signupActivity.etPhone = null;
        signupActivity.etAuthCode = null;
        signupActivity.tvGetCode = null;
        signupActivity.etPw = null;
        signupActivity.ivPwIsShow = null;
        signupActivity.etPw2 = null;
        signupActivity.ivPwIsShow2 = null;
        signupActivity.tvLogin = null;
        signupActivity.tvAreaCode = null;
        signupActivity.ivForgetPhone = null;
        signupActivity.ivForgetCode = null;
        signupActivity.ivForgetPwd = null;
        signupActivity.ivForgetPwd2 = null;
        // Each listener holds the activity, so the listener is removed before the reference is
        // dropped. Otherwise a view that outlives this binding could still call onViewClicked on
        // the activity.
        this.countryNameView.setOnClickListener(null);
        this.countryNameView = null;
        this.authCodeView.setOnClickListener(null);
        this.authCodeView = null;
        this.getCodeView.setOnClickListener(null);
        this.getCodeView = null;
        this.pwShowView.setOnClickListener(null);
        this.pwShowView = null;
        this.pwShow2View.setOnClickListener(null);
        this.pwShow2View = null;
        this.loginView.setOnClickListener(null);
        this.loginView = null;
        this.forgetPhoneView.setOnClickListener(null);
        this.forgetPhoneView = null;
        this.forgetCodeView.setOnClickListener(null);
        this.forgetCodeView = null;
        this.forgetPwdView.setOnClickListener(null);
        this.forgetPwdView = null;
        this.forgetPwd2View.setOnClickListener(null);
        this.forgetPwd2View = null;
        this.registerView.setOnClickListener(null);
        this.registerView = null;
    }
}
