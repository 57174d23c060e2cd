/*
 * Shows the grade rule screen. start launches it from any Context, and onCreate inflates the
 * data-bound layout and wires the toolbar back button to finish the activity.
 */
package com.galderia.su.ui.rank.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.linkedaudio.channel.R;
import com.galderia.su.base.activity.BaseActivity;

import app.binding.ToolbarBinding;

public class GradeRuleActivity extends BaseActivity {

    private ToolbarBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, GradeRuleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_grade_rule);
        // Back returns to the previous screen by finishing the activity, and no result is set.
        binding.toolbar.setOnBackBtnListener(v -> onBackClicked(v));

    }

    private void onBackClicked(View view) {
        finish();
    }

}
