/*
 * Shows a bottom-anchored dialog listing the user's prize records, fetched ten per page from a
 * server. Pull-to-refresh loads page 1 and the adapter's load-more loads currentPage + 1. Each
 * reply goes to onDataLoaded or onLoadFailed, which are told whether it was the first page.
 * onDataLoaded replaces the list for page 1, appends for later pages, and turns load-more off when
 * a page comes back with fewer than ten rows. drawType, taken from the "KEY_TYPE" argument, is
 * handed to the adapter and sent as doDrawType.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.linkedaudio.channel.R;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.library_ui.widget.NestedScrollSwipeRefreshLayout;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.gift.EggGiftInfo;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.room.egg.adapter.PoundEggWinPrizeRecordAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util.CollectionUtils;
import app.device.CommonParams;

public class PoundEggWinPrizeRecordDialog extends BaseDialogFragment {

    @BindView(R.id.rv_pay_income_list)
    RecyclerView rvPayIncomeList;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private int drawType;
    @BindView(R.id.bg_prize_record_container)
    LinearLayout recordContainer;
    Unbinder unbinder;
    @BindView(R.id.swipe_refresh)
    NestedScrollSwipeRefreshLayout mSwipeRefreshLayout;
    private PoundEggWinPrizeRecordAdapter adapter;
    /**
     * The last page that loaded. It starts at 1 for the first load.
     */
    private int currentPage = 1;

    /**
     * The adapter must already exist here, so initViews has to run first; the load-more listener
     * is attached to the recycler view passed in.
     */
    private void bindListeners() {
        ivClose.setOnClickListener(this::dismissFromClose);
        mSwipeRefreshLayout.setOnRefreshListener(this::refreshFirstPage);
        adapter.setOnLoadMoreListener(this::loadNextPage, rvPayIncomeList);
    }

    /**
     * A one-column grid lays the rows out as a plain list. Without arguments drawType stays 0 and
     * the container background is left unset.
     */
    private void initViews() {
        if (getArguments() != null) {
            drawType = getArguments().getInt("KEY_TYPE");
            recordContainer.setBackground(getResources().getDrawable(R.drawable.shape_prize_result));
        }
        rvPayIncomeList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        adapter = new PoundEggWinPrizeRecordAdapter(drawType);
        rvPayIncomeList.setAdapter(adapter);
    }

    private void dismissFromClose(View v) {
        dismiss();
    }

    private void refreshFirstPage() {
        loadPage(1);
    }

    private void loadNextPage() {
        loadPage(currentPage + 1);
    }

    private void dismissFromButton(View view) {
        dismiss();
    }

    /**
     * doDrawType is "1" only when drawType is 1 and "2" otherwise; the pageSize of 10 matches the
     * short-page check in onDataLoaded.
     */
    private void loadPage(int page) {
        Map<String, String> param = CommonParams.getDefaultParams();
        param.put("uid", "" + ServiceManager.getService(IAuthService.class).getCurrentUid());
        param.put("ticket", "" + ServiceManager.getService(IAuthService.class).getTicket());
        param.put("pageNum", String.valueOf(page));
        param.put("pageSize", String.valueOf(10));
        param.put("doDrawType", drawType == 1 ? "1" : "2");

        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance().request(UriProvider.getPoundEggRewordRecord(), param, new com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<ServiceResult<List<EggGiftInfo>>>() {
            @Override
            public void onError(Exception e) {
                // page == 1 tells the handler whether to stop the refresh spinner or mark the
                // load-more attempt as failed.
                onLoadFailed(page == 1);
            }

            @Override
            public void onResponse(ServiceResult<List<EggGiftInfo>> t) {
                // currentPage follows a successful response only.
                if (t.isSuccess()) {
                    // Example: with currentPage 2, a load-more asks for page 3; if that fails,
                    // currentPage stays 2 and the next attempt asks for page 3 again.
                    currentPage = page;
                    onDataLoaded(t.getData(), page == 1);
                } else {
                    onLoadFailed(page == 1);
                }
            }
        });
    }

    public static PoundEggWinPrizeRecordDialog newInstance(String title, int type) {
        PoundEggWinPrizeRecordDialog fragment = new PoundEggWinPrizeRecordDialog();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TITLE", title);
        bundle.putInt("KEY_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void onLoadFailed(boolean refreshing) {
        // After onDestroyView the bound fields are null, so a reply that arrives later returns
        // here without touching the views.
        if (mSwipeRefreshLayout == null) {
            return;
        }
        if (refreshing) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreFail();
        }
    }

    public void onDataLoaded(List<EggGiftInfo> list, boolean refreshing) {
        if (mSwipeRefreshLayout == null) {
            return;
        }
        // For page 1, an empty or null result becomes an empty list so the adapter is cleared.
        // Later pages only end the load-more state, and they append rows only when there are any.
        if (refreshing) {
            mSwipeRefreshLayout.setRefreshing(false);
            if (CollectionUtils.isEmpty(list)) {
                list = new ArrayList();
            }
            adapter.setNewData(list);
        } else {
            adapter.loadMoreComplete();
            if (!CollectionUtils.isEmpty(list)) {
                adapter.addData(list);
            }
        }

        // A short page means there is nothing more to load
        if (list == null || list.size() < 10) {
            // Example: a third page of 4 rows is appended and load-more is then disabled, while a
            // full page of 10 leaves it on.
            adapter.setEnableLoadMore(false);
        }
    }

    public void showDialog(FragmentManager fragmentManager) {
        this.show(fragmentManager, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        View contentView = inflater.inflate(R.layout.dialog_pound_egg_win_prize_record, (ViewGroup) window.findViewById(android.R.id.content), false);
        unbinder = ButterKnife.bind(this, contentView);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.NoAnimationDialog);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setCancelable(true);
        initViews();
        bindListeners();
        // The first page loads once the views and listeners are ready.
        loadPage(1);
        // This replaces the close listener set in bindListeners; both only dismiss.
        ivClose.setOnClickListener(this::dismissFromButton);
        return contentView;
    }

    /**
     * unbind nulls the bound fields, which onLoadFailed and onDataLoaded check in order to ignore
     * late replies.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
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
}
