package com.galderia.su.ui.sign.presenter;

import com.torsabex.galvovan.GalvoVanBean;

import java.util.List;

/**
 * The task centre screen: shows the task list and the outcome of claiming a task's reward.
 */
public interface ITaskCenterView {

    void showTaskList(List<GalvoVanBean> tasks);

    void onReceiveSuccess(int missionId);

    void onRequestFailed(String message);
}
