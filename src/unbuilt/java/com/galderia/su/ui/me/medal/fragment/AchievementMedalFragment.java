/*
 * Shows a two-column grid of achievement medals passed in through arguments and handles taps in
 * one of two modes. With type "MedalActivity" a tap opens a detail dialog for the medal. Otherwise
 * the grid is a single-choice picker: it posts the chosen medal's image URL and id, or nulls on
 * deselect, as a MedalSelectEvent. It also posts ActivityMedalStateEvent so the activity-medal
 * list clears its choice, and clears its own choices on AchievementMedalStateEvent, so at most one
 * medal stays selected across both lists. The fragment is registered on the default EventBus from
 * onCreate to onDestroy and applies gear upgrades to the last tapped medal.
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
import com.galderia.su.ui.me.medal.adapter.AchievementMedalAdapter;
import com.galderia.su.ui.me.medal.model.MedalBean;

import gh.AchievementMedalDialog;

import hh.AchievementGearsEvent;
import hh.AchievementMedalStateEvent;
import hh.ActivityMedalStateEvent;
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
public class AchievementMedalFragment extends BaseFragment2<MedalView, MedalPresenter> implements MedalView {

    private AchievementMedalAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_no_medal)
    RelativeLayout rl_no_medal;
    private List<MedalBean.AchievementMedalBean> medalList;
    private String type;

    /**
     * Last tapped medal, kept so a later AchievementGearsEvent knows which item to update. It is
     * null until the first tap.
     */
    private MedalBean.AchievementMedalBean selectedMedal;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_achievement_medal;
    }

    @Override
    public void initiate() {
        // Arguments must have been set through newInstance, and these keys must match the ones it
        // writes.
        type = getArguments().getString("type");
        medalList = (List<MedalBean.AchievementMedalBean>) getArguments().getSerializable("achievementMedalBeanList");

        // Two columns, which the adapter's half-screen cell size relies on.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false));
        adapter = new AchievementMedalAdapter(type);
        mRecyclerView.setAdapter(adapter);

        // A null or empty list leaves the adapter empty and shows the no-medal placeholder
        // instead.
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
        // Registering here and unregistering in onDestroy bound the span in which the subscriber
        // methods below receive events.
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
        List<MedalBean.AchievementMedalBean> itemList = adapter.getData();
        if (CollectionUtils.isEmpty(itemList)) {
            return;
        }
        // Read before the loop below resets every flag, so the tap can tell whether it is toggling
        // a selected medal off.
        boolean isSelected = itemList.get(position).isSelected;
        selectedMedal = itemList.get(position);
        // Any other type, null included, uses picker mode.
        if (type != null && type.equals("MedalActivity")) {
            AchievementMedalDialog.newInstance(
                    selectedMedal.getMedalId(),
                    selectedMedal.getGears(),
                    selectedMedal.getGross(),
                    selectedMedal.getGearsParams()
            ).show(getFragmentManager(), "AchievenmentMedalDialog");
        } else {
            //set adapter local fragment related states.
            int size = itemList.size();
            for (int i = 0; i < size; i++) {
                itemList.get(i).isSelected = false;
            }
            // Example: tapping an unselected medal leaves it as the only selected one and posts
            // its URL and id. Tapping the selected one leaves nothing selected and posts nulls.
            if (!isSelected) {
                selectedMedal.isSelected = true;
                EventBus.getDefault().post(new MedalSelectEvent(selectedMedal.getImageUrl(), String.valueOf(selectedMedal.getMedalId())));
            } else {
                selectedMedal.isSelected = false;
                EventBus.getDefault().post(new MedalSelectEvent(null, null));
            }
            adapter.notifyDataSetChanged();
            //set other fragment related states.
            EventBus.getDefault().post(new ActivityMedalStateEvent());
        }
    }

    /**
     * Packs the type and list into the arguments that initiate reads back. The list object must
     * implement Serializable, or the cast throws ClassCastException.
     */
    public static Fragment newInstance(String type,
                                       List<MedalBean.AchievementMedalBean> medalList) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putSerializable("achievementMedalBeanList", (Serializable) medalList);
        Fragment fragment = new AchievementMedalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Posted by the activity-medal list when it selects something. This clears every check here so
     * only one medal stays selected across both lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void achievementMedalStateEvent(AchievementMedalStateEvent event) {
        if (adapter == null) {
            return;
        }
        List<MedalBean.AchievementMedalBean> itemList = adapter.getData();
        if (CollectionUtils.isEmpty(itemList)) {
            return;
        }
        int size = itemList.size();
        for (int i = 0; i < size; i++) {
            itemList.get(i).isSelected = false;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 点亮成功升级称号 通知Item刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upGearsEvent(AchievementGearsEvent upGearsEvent) {
        Log.e("upGearsEvent====>>", "upGearsEvent");
        if (selectedMedal == null) {
            return;
        }
        // Applied to the last tapped medal only; before any tap the event is ignored. Activation
        // state 0 hides the adapter's red dot, which shows only for 1.
        selectedMedal.setGears(upGearsEvent.getGears());
        selectedMedal.setActivationState(0);
        selectedMedal.setImageUrl(upGearsEvent.getImageUrl());
        adapter.notifyDataSetChanged();
        Log.e("upGearsEvent====>>", "Gears=" + selectedMedal.getGears());
    }

    @Override
    public void showError(String error) {

    }
}
