package com.galderia.su.ui.rank.activity;

import com.galderia.su.base.activity.BaseActivity;

/**
 * 我的等级
 */
public class MyGradeActivity extends BaseActivity {
}
