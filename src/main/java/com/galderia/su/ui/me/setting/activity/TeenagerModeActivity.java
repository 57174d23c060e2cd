/*
 * Shows the teenager-mode screen from its view binding; the close button opens WSWebViewActivity
 * on WebUrl.TEENAGER_MODEL_URL. onCreate sets the content view from the binding before
 * initListeners reaches into it.
 */
package com.galderia.su.ui.me.setting.activity;

import android.os.Bundle;
import android.view.View;

import com.torsabex.WebUrl;
import com.galderia.su.base.activity.BaseActivity;
import com.galderia.su.ui.web.WSWebViewActivity;

import app.binding.TeenagerModelBinding;

public class TeenagerModeActivity extends BaseActivity  {
    private TeenagerModelBinding binding;

    private void initListeners() {
        binding.tvCloseTeenagerModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WSWebViewActivity.start(TeenagerModeActivity.this,WebUrl.TEENAGER_MODEL_URL);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // inflate builds the views without attaching them, so setContentView on getRoot has to
        // follow before any of them appear.
        binding = TeenagerModelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
