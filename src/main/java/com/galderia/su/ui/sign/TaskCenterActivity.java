/*
 * Hosts the task list, whose presenter is created through @CreatePresenter, fetches tasks and
 * reports back through the ITaskCenterView methods. onCreate builds the adapter with an empty list
 * before onResume triggers the first loadTaskList, so showTaskList always has an adapter to fill.
 * Claim results come back as onReceiveSuccess or onRequestFailed, and the refreshed list then
 * follows through showTaskList.
 */
package com.galderia.su.ui.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.renlabex.framework.util.util.ToastUtil;
import com.torsabex.galvovan.GalvoVanBean;
import com.galderia.su.base.activity.BaseMvpActivity;
import com.galderia.su.ui.sign.adapter.GalvoVanAdapter;
import com.galderia.su.ui.sign.presenter.ITaskCenterView;
import com.galderia.su.ui.sign.presenter.TaskCenterPresenter;

import java.util.ArrayList;
import java.util.List;

import app.presenter.CreatePresenter;
import app.sign.DaySignDialog;

/**
 * The task centre: the daily sign-in entry and the coin task list, where a finished task's reward
 * is claimed through the presenter (the adapter calls {@link #getPresenter()}).
 */
@CreatePresenter(TaskCenterPresenter.class)
public class TaskCenterActivity extends BaseMvpActivity<ITaskCenterView, TaskCenterPresenter>
        implements ITaskCenterView {

    private GalvoVanAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TaskCenterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_center);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_sign_in).setOnClickListener(v ->
                DaySignDialog.newInstance("me").show(getSupportFragmentManager(), "DaySignDialog"));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GalvoVanAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tasks done on other screens (photo, phone, nickname) show their new status on return.
        getPresenter().loadTaskList();
    }

    @Override
    public void showTaskList(List<GalvoVanBean> tasks) {
        // A null list becomes an empty one, so the adapter is never handed null.
        adapter.setNewData(tasks == null ? new ArrayList<>() : tasks);
    }

    @Override
    public void onReceiveSuccess(int missionId) {
        // missionId is not used here; the presenter reloads the list after a successful claim, and
        // that reload updates the task's row.
        ToastUtil.show(this, getString(R.string.task_receive_success));
    }

    @Override
    public void onRequestFailed(String message) {
        // A null or empty message is replaced by the generic failure text.
        ToastUtil.show(this, TextUtils.isEmpty(message) ? getString(R.string.task_request_failed) : message);
    }
}
