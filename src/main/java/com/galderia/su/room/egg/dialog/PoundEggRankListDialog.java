/*
 * Shows a bottom-anchored ranking dialog whose list comes from a server request. It has three
 * tabs, day, week and overall, held in selectedType as 1, 2 or 3. The "KEY_TYPE" argument becomes
 * drawType, which picks the title, is passed to the adapter and is sent as doDrawType ("1" for 1,
 * "2" for anything else). onCreateView sets up the window and views, then setupList requests the
 * day tab. Tab clicks go through selectTab, which reloads, and the response callback drops results
 * that no longer match the selected tab; tapping a row opens a user info dialog for that row's
 * uid.
 */
package com.galderia.su.room.egg.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.R;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.live.data.bean.UserDrawRankBean;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.room.egg.adapter.PoundEggRankListAdapter;
import app.room.dialog.UserInfoDialog;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import app.util.CollectionUtils;
import com.renlabex.framework.util.LogUtil;
import app.device.CommonParams;

public class PoundEggRankListDialog extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(com.linkedaudio.channel.R.id.rb_tab_day)
    TextView rbTabDay;
    @BindView(com.linkedaudio.channel.R.id.rb_tab_week)
    TextView rbTabWeek;
    @BindView(com.linkedaudio.channel.R.id.rb_tab_all)
    TextView rbTabAll;

    @BindView(com.linkedaudio.channel.R.id.gr_tab_day)
    LinearLayout grTabDay;
    @BindView(com.linkedaudio.channel.R.id.gr_tab_week)
    LinearLayout grTabWeek;
    @BindView(com.linkedaudio.channel.R.id.gr_tab_all)
    LinearLayout grTabAll;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.linkedaudio.channel.R.id.rv_pay_income_list)
    RecyclerView rvPayIncomeList;
    @BindView(com.linkedaudio.channel.R.id.ll_ranking_list)
    LinearLayout llRankingList;

    public int selectedType = 1;//1表示日榜，2表示周榜，3表示总榜
    private Disposable disposable;
    private long roomId;
    private View noDataView;
    Unbinder unbinder;
    private PoundEggRankListAdapter adapter;
    private int drawType;


    /**
     * Despite its name, this highlights the day tab and greys the other two, which matches the
     * initial selectedType of 1; the day tab click also uses it to recolour.
     */
    private void resetTabColors() {
        rbTabDay.setTextColor(getResources().getColor(R.color.color_FF262626));
        rbTabWeek.setTextColor(getResources().getColor(com.linkedaudio.channel.R.color.color_FF8C8C8C));
        rbTabAll.setTextColor(getResources().getColor(com.linkedaudio.channel.R.color.color_FF8C8C8C));
    }

    private void selectTab(int selectType) {
        // Tapping the tab that is already selected sends no new request, though the caller still
        // recolours the tabs.
        if (selectType == selectedType) return;
        selectedType = selectType;
        loadRankList(selectedType);
    }

    /**
     * Builds the request from the shared default params plus room, tab type, draw type and the
     * signed-in user's ticket and uid. roomId is 0 when onCreateView found no current room, so "0"
     * is sent in that case.
     */
    private void loadRankList(int type) {
        Map<String, String> param = CommonParams.getDefaultParams();
        param.put("roomId", roomId + "");
        param.put("type", type + "");
        param.put("doDrawType", drawType == 1 ? "1" : "2");
        param.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        param.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));

        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance().request(UriProvider.getPoundEggRank(), param, new com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<ServiceResult<List<UserDrawRankBean>>>() {
            @Override
            public void onResponse(ServiceResult<List<UserDrawRankBean>> t) {
                // Only a successful response with data updates the view; errors and unsuccessful
                // results leave the list and empty-state view as they were.
                if (t.isSuccess() && t.getData() != null) {
                    // The reply may arrive after the fragment was removed, and this check stops it
                    // from updating that fragment. For example, tapping week then overall sends
                    // type 2 then type 3; if the type 2 reply lands last, selectedType is already
                    // 3 and the check below drops it.
                    if (!isAdded()) return;
                    // Ignore responses for a tab that is no longer selected
                    if (type != selectedType) return;
                    // The empty-state view shows for an empty list and hides otherwise, and the
                    // adapter's data is replaced rather than appended.
                    noDataView.setVisibility(t.getData().size() > 0 ? View.GONE : View.VISIBLE);
                    adapter.setNewData(t.getData());
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Must run after drawType is read from the arguments, since the adapter is built with it; it
     * then loads whichever tab is currently selected.
     */
    private void setupList() {
        rvPayIncomeList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new PoundEggRankListAdapter(getContext(), drawType);
        this.adapter.setOnItemClickListener(this);
        rvPayIncomeList.setAdapter(adapter);
        loadRankList(selectedType);
    }

    /**
     * Only the type goes into the bundle, under "KEY_TYPE", which onCreateView reads back; the
     * title parameter is not put in the bundle.
     */
    public static PoundEggRankListDialog newInstance(String title, int type) {
        PoundEggRankListDialog fragment = new PoundEggRankListDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void showDialog(FragmentManager fragmentManager) {
        this.show(fragmentManager, null);
    }

    /**
     * The window is made full width and content height, pinned to the bottom, with a transparent
     * background and no window animation. The room id is the current room's uid when a room is
     * active.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        View contentView = inflater.inflate(com.linkedaudio.channel.R.layout.dialog_pound_egg_list_data, (ViewGroup) window.findViewById(android.R.id.content), false);
        unbinder = ButterKnife.bind(this, contentView);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.linkedaudio.channel.R.style.NoAnimationDialog);
        setCancelable(true);
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo != null) {
            roomId = roomInfo.getUid();
        }

        noDataView = contentView.findViewById(com.linkedaudio.channel.R.id.tv_no_data);
        unbinder = ButterKnife.bind(this, contentView);
        // Without arguments drawType stays 0, so doDrawType is "2", the title uses the second
        // string and the ranking background is not set.
        if (getArguments() != null) {
            drawType = getArguments().getInt("KEY_TYPE");
            llRankingList.setBackground(getResources().getDrawable(com.linkedaudio.channel.R.drawable.shape_prize_rank));
            tvTitle.setText(getString(drawType == 1 ? com.linkedaudio.channel.R.string.prize_claw_ranking : com.linkedaudio.channel.R.string.prize_claw_big_ranking));
        }
        // Both calls need the views bound above, so they come last before returning the view.
        setupList();
        resetTabColors();
        return contentView;
    }


    /**
     * Unbinding clears the bound view fields and detaches the click listeners set by the binding
     * class.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Adding to the back stack lets a back press pop the dialog; the commit id is returned.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).addToBackStack(null);
        return transaction.commit();
    }

    /**
     * Reads from the dialog's own adapter field rather than the adapter parameter; an empty list
     * returns before get(position) is reached.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<UserDrawRankBean> rankList = this.adapter.getData();
        if (CollectionUtils.isEmpty(rankList)) return;
        UserDrawRankBean bean = rankList.get(position);
        new UserInfoDialog(getContext(), bean.getUid()).show();
    }

    /**
     * Close dismisses; each tab calls selectTab with its type (1 day, 2 week, 3 overall), then
     * colours its own label dark and the other two grey.
     */
    @OnClick({com.linkedaudio.channel.R.id.iv_close, com.linkedaudio.channel.R.id.gr_tab_day, com.linkedaudio.channel.R.id.gr_tab_week, com.linkedaudio.channel.R.id.gr_tab_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.linkedaudio.channel.R.id.iv_close:
                dismiss();
                break;
            case com.linkedaudio.channel.R.id.gr_tab_day:
                LogUtil.error("PoundEggRankListDialog", ":rb_tab_day ");
                selectTab(1);
                resetTabColors();
                break;
            case com.linkedaudio.channel.R.id.gr_tab_week:
                LogUtil.error("PoundEggRankListDialog", ":rb_tab_week ");
                selectTab(2);
                rbTabWeek.setTextColor(getResources().getColor(R.color.color_FF262626));
                rbTabDay.setTextColor(getResources().getColor(com.linkedaudio.channel.R.color.color_FF8C8C8C));
                rbTabAll.setTextColor(getResources().getColor(com.linkedaudio.channel.R.color.color_FF8C8C8C));
                break;
            case com.linkedaudio.channel.R.id.gr_tab_all:
                LogUtil.error("PoundEggRankListDialog", ":rb_tab_all ");
                selectTab(3);
                rbTabAll.setTextColor(getResources().getColor(R.color.color_FF262626));
                rbTabWeek.setTextColor(getResources().getColor(com.linkedaudio.channel.R.color.color_FF8C8C8C));
                rbTabDay.setTextColor(getResources().getColor(com.linkedaudio.channel.R.color.color_FF8C8C8C));
                break;
        }
    }
}
