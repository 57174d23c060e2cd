/*
 * Collects feedback text and contact details and sends them through the presenter's commitFeedback
 * when the toolbar's right button is pressed. The presenter, named by the CreatePresenter
 * annotation, answers through the view methods: showMessage toasts a message, and onSubmitSuccess
 * toasts success and closes the screen. onCreate attaches the view to the presenter and finds the
 * views before initListeners wires the toolbar, so a submit can only happen once both are ready.
 */
package com.galderia.su.ui.me.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.base.activity.BaseMvpActivity;
import com.galderia.su.ui.me.ModifyPhoneNumberPresenter;

import app.presenter.CreatePresenter;
import mvpview.ModifyPhoneNumberView;

@CreatePresenter(ModifyPhoneNumberPresenter.class)
public class FeedbackActivity extends BaseMvpActivity<ModifyPhoneNumberView, ModifyPhoneNumberPresenter> implements ModifyPhoneNumberView {
    private EditText contentEdit;
    private EditText contactEdit;
    private AppToolBar toolBar;

    private void initListeners() {
        toolBar.setOnBackBtnListener(this::onBackClick);
        toolBar.setOnRightBtnClickListener(this::onSubmitClick);
    }

    private void initViews() {
        contentEdit = (EditText) findViewById(R.id.edt_content);
        contactEdit = (EditText) findViewById(R.id.edt_contact);
        toolBar = findViewById(R.id.toolbar);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Both fields are trimmed first, so input of only spaces counts as empty. Content is checked
     * before contact, and each failure toasts its own prompt and returns without calling the
     * presenter.
     */
    private void onSubmitClick(View v) {
        String content = contentEdit.getText().toString().trim();
        if (StringUtil.isEmpty(content)) {
            toast(getResources().getString(R.string.please_enter_the_content));
            return;
        }
        String contact = contactEdit.getText().toString().trim();
        if (StringUtil.isEmpty(contact)) {
            toast(getResources().getString(R.string.please_enter_your_information));
            return;
        }
        getMvpPresenter().commitFeedback(content, contact);
    }

    private void initData() {

    }

    @Override
    public void showMessage(String msg) {
        toast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Attached before any listener exists, so presenter callbacks for a submit always have
        // this view to reach.
        getMvpPresenter().attachMvpView(this);
        initViews();
        initData();
        initListeners();
    }

    @Override
    public void onSubmitSuccess() {
        getDialogManager().showProgressDialog(FeedbackActivity.this, "正在上传请稍后...");
        toast(getString(R.string.submit_success));
        finish();
    }
}
