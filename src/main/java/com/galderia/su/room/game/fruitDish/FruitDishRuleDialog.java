/*
 * A bottom dialog with three modes chosen by the type argument: a static rule text, a paged
 * ranking list, or a paged draw-history list. onCreateView reads the type, sizes the window and
 * finds the views. setupByType then shows the matching view, builds its adapter and makes the
 * first fetch. Refresh and load-more share the page counter and call fetchData. fetchData asks
 * FruitDishManager for one page of pageSize items, replaces or appends the adapter data, and ends
 * the refresh layout's pending state.
 */
package com.galderia.su.room.game.fruitDish;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.refresh.FooterActionListener;
import app.refresh.HeaderActionListener;
import app.widget.DialogManager;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.util.util.ToastUtil;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.room.model.RankBean;
import com.galderia.su.room.model.ResultHistory;
import utils.CollectionUtils;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FruitDishRuleDialog extends BaseDialogFragment {

    private ImageView closeButton;
    private TextView titleView, ruleContentView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recordRecyclerView, rankRecyclerView;
    private RankFruitAdapter rankAdapter;
    private RecordFruitAdapter recordAdapter;

    /**
     * Defaults to rule mode; any value other than Rank or Result also lands in rule mode.
     */
    private String type = "Rule";

    private DialogManager loadingDialog;
    /**
     * page is 1-based and shared by refresh, load-more and fetchData; pageSize is also the
     * threshold for detecting the last page.
     */
    private int page = 1, pageSize = 20;

    public FruitDishRuleDialog() {

    }


    /**
     * Must run after onCreateView has found the views. List modes register listeners and set the
     * adapter before the first fetch, so the response has an adapter to fill.
     */
    private void setupByType() {
        switch (type) {
            case "Rank":
                titleView.setText(getString(R.string.ranking));
                refreshLayout.setVisibility(View.VISIBLE);
                recordRecyclerView.setVisibility(View.GONE);
                ruleContentView.setVisibility(View.GONE);
                rankRecyclerView.setVisibility(View.VISIBLE);
                setRefreshListeners();
                rankAdapter = new RankFruitAdapter(R.layout.adapter_fruit_rank_list_item);
                rankRecyclerView.setAdapter(rankAdapter);
                // The first load shows the modal loading dialog; later refresh and load-more calls
                // rely on the refresh layout's own indicator.
                fetchData(true);
                break;
            case "Result":
                titleView.setText(getString(R.string.fruit_result));
                refreshLayout.setVisibility(View.VISIBLE);
                rankRecyclerView.setVisibility(View.GONE);
                ruleContentView.setVisibility(View.GONE);
                recordRecyclerView.setVisibility(View.VISIBLE);
                setRefreshListeners();
                recordAdapter = new RecordFruitAdapter(R.layout.adapter_fruit_record_list_item);
                recordRecyclerView.setAdapter(recordAdapter);
                fetchData(true);
                break;
            case "Rule":
            default:
                titleView.setText(getString(R.string.fruit_rule));
                refreshLayout.setVisibility(View.GONE);
                recordRecyclerView.setVisibility(View.GONE);
                rankRecyclerView.setVisibility(View.GONE);
                ruleContentView.setVisibility(View.VISIBLE);
                ruleContentView.setText(getResources().getString(R.string.fruit_rule_detail));
                break;
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void fetchData(boolean showLoading) {
        // Rule mode has no list, so nothing is fetched.
        if (!type.equals("Rank") && !type.equals("Result")) return;
        if (showLoading) {
            // A new loading dialog replaces the field on each such call; the callbacks dismiss it
            // only when this call showed it.
            loadingDialog = new DialogManager(getActivity());
            loadingDialog.show(getActivity(), getString(R.string.loading_toast_02));
        }
        if (type.equals("Rank")) {
            FruitDishManager.Companion.getInstance().fetchRank(page, pageSize, new RxNetClient.ResponseCallback<ServiceResult<List<RankBean>>>() {
                @Override
                public void onError(Exception e) {
                    if (showLoading) {
                        loadingDialog.dismiss();
                    }
                    if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                        ToastUtil.show(e.getMessage());
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

                @Override
                public void onResponse(ServiceResult<List<RankBean>> serviceResullt) {
                    if (showLoading) {
                        loadingDialog.dismiss();
                    }
                    // A failed response only ends both refresh indicators; the list is left
                    // unchanged.
                    if (!serviceResullt.isSuccess()) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    if (serviceResullt.isSuccess()) {
                        List<RankBean> list = serviceResullt.getData();
                        // 第一页替换旧数据，避免下拉刷新后重复
                        if (page == 1) {
                            rankAdapter.setNewData(list);
                        } else if (!CollectionUtils.isEmpty(list)) {
                            rankAdapter.addData(list);
                        }
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            // A later page shorter than pageSize ends paging. For example, page 3
                            // returning 7 items sets no-more-data, while 20 items just finishes
                            // this load.
                            if (list == null || list.size() < pageSize) {
                                refreshLayout.setNoMoreData(true);
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                }

            });
        } else {
            // Result mode follows the same flow as rank mode, using the history request and the
            // record adapter.
            FruitDishManager.Companion.getInstance().fetchHistory(page, pageSize, new RxNetClient.ResponseCallback<ServiceResult<List<ResultHistory>>>() {
                @Override
                public void onError(Exception e) {
                    if (showLoading) {
                        loadingDialog.dismiss();
                    }
                    if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                        ToastUtil.show(e.getMessage());
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

                @Override
                public void onResponse(ServiceResult<List<ResultHistory>> serviceResult) {
                    if (showLoading) {
                        loadingDialog.dismiss();
                    }
                    if (!serviceResult.isSuccess()) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    if (serviceResult.isSuccess()) {
                        List<ResultHistory> list = serviceResult.getData();
                        // 第一页替换旧数据，避免下拉刷新后重复
                        if (page == 1) {
                            recordAdapter.setNewData(list);
                        } else if (!CollectionUtils.isEmpty(list)) {
                            recordAdapter.addData(list);
                        }
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            if (list == null || list.size() < pageSize) {
                                refreshLayout.setNoMoreData(true);
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                }

            });
        }
    }

    /**
     * Factory that stores the mode in the arguments; onCreateView reads it back, defaulting to
     * Rule.
     */
    public static FruitDishRuleDialog newInstance(String type) {
        FruitDishRuleDialog fragment = new FruitDishRuleDialog();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The load-more listener advances page and fetches without the loading dialog. The refresh
     * listener resets to page 1, so the first-page branch replaces the list.
     */
    private void setRefreshListeners() {
        // RefreshLayout 初始化完成后设置监听器
        refreshLayout.setOnLoadMoreListener(new HeaderActionListener() {
            @Override
            public void onHeaderAction(RefreshLayout context) {
                page++;
                fetchData(false);
            }
        });

        refreshLayout.setOnRefreshListener(new FooterActionListener() {
            @Override
            public void onFooterAction(RefreshLayout context) {
                page = 1;
                fetchData(false);
            }
        });
    }

    public void showDialog(FragmentManager fragmentManager) {
        // Goes through DialogFragment's FragmentManager overload with a null tag.
        show(fragmentManager, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The type must be read before window sizing and setupByType, since both depend on it.
            type = getArguments().getString("type", "Rule");
        }
        Window window = getDialog().getWindow();
        ViewGroup rootView = window.findViewById(android.R.id.content);
        View view = inflater.inflate(R.layout.dialog_fruit_party_rule, rootView, false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (type.equals("Rank") || type.equals("Result")) {
            // List modes get a fixed 400dp height; rule mode wraps its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(400f));
        } else {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.NoAnimationDialog);
        // Unlike the match dialog, back presses and outside taps close this one.
        setCancelable(true);
        closeButton = view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(v -> onCloseClick(v));
        titleView = view.findViewById(R.id.tv_title);
        ruleContentView = view.findViewById(R.id.tv_rule_content);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recordRecyclerView = view.findViewById(R.id.recycler_record);
        rankRecyclerView = view.findViewById(R.id.recycler_rank);
        setupByType();

        return view;
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).addToBackStack(null);
        return transaction.commit();
    }
}
