/*
 * Lets the user edit one profile text, either the personal introduction or the nickname, and hands
 * the edited text back to the calling screen as an activity result. The "title" intent extra
 * selects the mode: it picks which field is shown, its length limit and the toolbar title. After
 * setup, the field is prefilled from the cached user info of the current uid. On save, a non-blank
 * introduction is returned under "content"; otherwise a non-blank nickname is returned under
 * "contentNick"; if both are blank, a snackbar hint is shown and the screen stays open.
 */
package com.galderia.su.ui.me.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.library_ui.widget.AppToolBar;
import com.torsabex.auth.IAuthService;
import com.torsabex.user.IUserService;
import com.torsabex.user.bean.UserInfo;
import com.galderia.su.base.activity.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModifyInfoActivity extends BaseActivity {
    private AppToolBar toolbar;
    private EditText etContent;
    private EditText etContentNick;
    private CoordinatorLayout layoutCoordinator;
    private TextView tvLimit;
    /**
     * Read from the intent in init() and reused by initData(), so init() must run before
     * initData().
     */
    private String title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_info);
        // The view fields must be bound first, because every later step uses them.
        initViews();
        initToolbar();
        init();
        initData();
    }


    private void initViews() {
        toolbar = (AppToolBar) findViewById(R.id.toolbar);
        tvLimit = (TextView) findViewById(R.id.tv_limit);
        etContent = (EditText) findViewById(R.id.et_content);
        etContentNick = (EditText) findViewById(R.id.et_content_nick);
        layoutCoordinator = (CoordinatorLayout) findViewById(R.id.layout_coordinator);
    }

    private void initToolbar() {
        back(toolbar);
        toolbar.setOnRightBtnClickListener(v -> onSaveClick(v));
    }

    /**
     * 去除制表符和回车换行字符
     */
    public static String removeWhitespace(String str) {
        // Only tab, carriage return and line feed are removed; spaces are kept, so "Al\nex"
        // becomes "Alex" and "Al ex" stays unchanged.
        Pattern p = Pattern.compile("\t|\r|\n");
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }


    private void onSaveClick(View v) {
        String content = etContent.getText().toString();
        String contentNick = removeWhitespace(etContentNick.getText().toString());
        // The introduction field is checked first, so the nickname is returned only when the
        // introduction is blank; trim() makes whitespace-only input count as blank.
        if (!content.trim().isEmpty()) {  //内容
            Intent intent = new Intent();
            intent.putExtra("content", content);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (!contentNick.trim().isEmpty()) {  //昵称
            Intent intent = new Intent();
            intent.putExtra("contentNick", contentNick);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Snackbar.make(layoutCoordinator, R.string.user_info_tips, Snackbar.LENGTH_SHORT).show();
            Snackbar.make(layoutCoordinator, R.string.user_info_tips, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the counter in tvLimit as "count/max" and refreshes it from a text watcher as the
     * field changes.
     */
    private void addLengthLimitWatcher(EditText editText, int maxLength) {
        int length = editText.getText().toString().length() - 1;
        if (length <= 0) {
            length = 0;
        }
        tvLimit.setText(length + "/" + maxLength);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Reads the field before the pending edit is applied, so the counter shows the
                // text as it was just before that edit.
                int len = editText.getText().toString().length() - 1;
                if (len <= 0) {
                    len = 0;
                }
                tvLimit.setText(len + "/" + maxLength);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void init() {
        // Comparing the title with the localized strings decides the mode: the introduction title
        // gives a 60-character field, and the nickname title swaps in the nickname field with a
        // 30-character limit.
        title = getIntent().getStringExtra("title");
        if (title.equals(getString(R.string.user_info_tips_06))) {
            // LengthFilter blocks typed or pasted text beyond 60 characters.
            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
            addLengthLimitWatcher(etContent, 60);
        } else if (title.equals(getString(R.string.user_info_tips_01))) {
            etContentNick.setVisibility(View.VISIBLE);
            etContent.setVisibility(View.GONE);
            etContentNick.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            addLengthLimitWatcher(etContentNick, 30);
        }
        updateTitle(title);
    }

    private void initData() {
        long uid = ServiceManager.getService(IAuthService.class).getCurrentUid();
        UserInfo userInfo = ServiceManager.getService(IUserService.class).getCacheUserInfoByUid(uid);
        // With no title or no cached user info, both fields stay empty.
        if (!StringUtil.isEmpty(title) && userInfo != null) {
            //个人介绍
            if (title.equals(getString(R.string.user_info_tips_06))) {
                etContent.setText(userInfo.getUserDesc());
                addLengthLimitWatcher(etContent, 60);
            } else {
                //昵称
                etContentNick.setText(userInfo.getNick());
                addLengthLimitWatcher(etContentNick, 30);
            }
        }
    }

    public void updateTitle(String title) {
        toolbar.setTitle(title);
    }
}
