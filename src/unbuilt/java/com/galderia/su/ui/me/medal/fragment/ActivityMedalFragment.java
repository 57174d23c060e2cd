/*
 * Shows a two-column grid of activity medals from the fragment arguments and handles taps in one
 * of two modes. With type "MedalActivity" a tap opens a dialog carrying the medal's skip URL,
 * activity status, id, gears, gross and gear steps. In any other mode the grid is a single-choice
 * picker: it posts a MedalSelectEvent with the medal's image URL and id, or nulls when deselected.
 * It also posts AchievementMedalStateEvent so the achievement list drops its choice, while
 * ActivityMedalStateEvent from that list clears the choices here. The subscribers are live between
 * onCreate and onDestroy, and gear upgrades are written into the last tapped medal.
 */
package com.galderia.su.ui.me.medal.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkedaudio.channel.R;
import com.galderia.su.base.fragment.BaseFragment2;
import com.galderia.su.ui.me.medal.adapter.ActivityMedalAdapter;
import com.galderia.su.ui.me.medal.model.MedalBean;

import gh.ActivityMedalDialog;

import hh.ActivityGearsEvent;
import hh.ActivityMedalStateEvent;
import hh.AchievementMedalStateEvent;
import hh.MedalSelectEvent;

import ih.MedalPresenter;

import java.io.Serializable;
import java.util.List;

import jh.MedalView;

import app.presenter.CreatePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.CollectionUtils;

@CreatePresenter(MedalPresenter.class)
public class ActivityMedalFragment extends BaseFragment2<MedalView, MedalPresenter> implements MedalView {

    private ActivityMedalAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_no_medal)
    RelativeLayout rl_no_medal;
    private List<MedalBean.ActivityMedalBean> medalList;
    private String type;

    /**
     * Remembers the medal most recently tapped, in either mode, so ActivityGearsEvent can update
     * it. It is null before any tap.
     */
    private MedalBean.ActivityMedalBean selectedMedal;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_achievement_medal;
    }

    @Override
    public void initiate() {
        // getArguments must be non-null here, which newInstance ensures; the keys must match its
        // keys.
        type = getArguments().getString("type");
        medalList = (List<MedalBean.ActivityMedalBean>) getArguments().getSerializable("activityMedalBeanList");

        // The two-column grid matches the adapter's sizing of each cell to half the screen width.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false));

        adapter = new ActivityMedalAdapter(type);
        mRecyclerView.setAdapter(adapter);
        // With no medals, the adapter keeps no data and the no-medal layout is shown.
        if (medalList != null && medalList.size() > 0) {
            adapter.setNewData(medalList);
            rl_no_medal.setVisibility(View.GONE);
        } else {
            rl_no_medal.setVisibility(View.VISIBLE);
        }
        adapter.setOnItemClickListener((adapter, view, position) -> onMedalClick(adapter, view, position));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscriber methods get events only while registered, from here until onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMedalData(MedalBean medalBean) {

    }

    private void onMedalClick(BaseQuickAdapter _adapter, View v, int position) {
        List<MedalBean.ActivityMedalBean> itemList = adapter.getData();
        if (CollectionUtils.isEmpty(itemList)) {
            return;
        }
        // Captured before every flag is reset below; otherwise the tap could never toggle a medal
        // off.
        boolean isSelected = itemList.get(position).isSelected;
        selectedMedal = itemList.get(position);
        // A null type or any other value selects picker mode.
        if (type != null && type.equals("MedalActivity")) {
            ActivityMedalDialog.newInstance(
                    selectedMedal.getSkipUrl(),
                    selectedMedal.getActivityStatus(),
                    selectedMedal.getMedalId(),
                    selectedMedal.getGears(),
                    selectedMedal.getGross(),
                    selectedMedal.getGearsParams()
            ).show(getFragmentManager(), "ActivityMedalDialog");
        } else {
            //set adapter local fragment related states.
            int size = itemList.size();
            for (int i = 0; i < size; i++) {
                itemList.get(i).isSelected = false;
            }
            // Example: with medal B selected, tapping A selects only A and posts A's URL and id,
            // while tapping B again deselects all and posts nulls.
            if (!isSelected) {
                selectedMedal.isSelected = true;
                EventBus.getDefault().post(new MedalSelectEvent(selectedMedal.getImageUrl(), String.valueOf(selectedMedal.getMedalId())));
            } else {
                selectedMedal.isSelected = false;
                EventBus.getDefault().post(new MedalSelectEvent(null, null));
            }
            adapter.notifyDataSetChanged();
            //set other fragment related states.
            EventBus.getDefault().post(new AchievementMedalStateEvent());
        }
    }

    /**
     * Writes the type and list under the keys initiate reads. The cast requires a Serializable
     * list implementation and otherwise throws ClassCastException.
     */
    public static Fragment newInstance(String type,
                                       List<MedalBean.ActivityMedalBean> medalList) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putSerializable("activityMedalBeanList", (Serializable) medalList);
        Fragment fragment = new ActivityMedalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 点亮成功升级称号 通知Item刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpActivityGearsEvent(ActivityGearsEvent upActivityGearsEvent) {
        Log.e("upGearsEvent====>>", "upGearsEvent");
        if (selectedMedal == null || adapter == null) {
            return;
        }
        // Only the last tapped medal is changed, and nothing happens before a tap or before
        // initiate creates the adapter. Setting activation state 0 hides its red dot, shown only
        // for 1.
        selectedMedal.setGears(upActivityGearsEvent.getGears());
        selectedMedal.setActivationState(0);
        selectedMedal.setImageUrl(upActivityGearsEvent.getImageUrl());
        adapter.notifyDataSetChanged();
        Log.e("upGearsEvent====>>", "Gears=" + selectedMedal.getGears());
    }

    /**
     * Triggered when the achievement list selects a medal; clearing every flag here keeps a single
     * selection across both lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void activityMedalStateEvent(ActivityMedalStateEvent event) {
        if (adapter == null) {
            return;
        }
        List<MedalBean.ActivityMedalBean> itemList = adapter.getData();
        if (CollectionUtils.isEmpty(itemList)) {
            return;
        }
        int size = itemList.size();
        for (int i = 0; i < size; i++) {
            itemList.get(i).isSelected = false;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {

    }
}
