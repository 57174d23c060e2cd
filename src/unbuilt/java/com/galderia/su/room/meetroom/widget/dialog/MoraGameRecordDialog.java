/*
 * Shows a paged list of finger-guessing game records in a dialog with pull-to-refresh and
 * load-more. After the views are bound, onViewCreated wires the refresh layout and adapter, then
 * requests page 0. Refresh and load-more both go through loadRecords, which stops both spinners
 * when it finishes and then replaces or appends adapter data. currentPage is shared state that
 * changes only on a successful response, so it always names the last page actually shown.
 */
package com.galderia.su.room.meetroom.widget.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linkedaudio.channel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.util.util.DensityUtil;
import com.renlabex.framework.util.util.ToastUtil;
import com.torsabex.room.bean.FingerGuessingGameRecordInfo;
import com.torsabex.room.model.FingerGuessingGameModel;
import com.galderia.su.room.meetroom.adapter.FingerGuessingGameRecordAdapter;

import java.util.List;

import kd.DialogViewHolder;
import ld.BaseDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MoraGameRecordDialog extends BaseDialog implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(com.netease.nim.uikit.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Created in onViewCreated, so it is null until then; loadRecords must not be called earlier,
     * or onResponse would fail on it.
     */
    private FingerGuessingGameRecordAdapter gameAdapter;

    private FingerGuessingGameModel gameModel = new FingerGuessingGameModel();
    /**
     * Index of the last page that loaded successfully, starting at 0; onLoadMore asks for the page
     * after it.
     */
    private int currentPage = 0;

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Sends pageNum together with the fixed value 10L to the model; the callback decides whether
     * the result replaces or extends the list.
     */
    private void loadRecords(int pageNum) {
        gameModel.getFingerGuessingGameRecord(10L, pageNum, new com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<ServiceResult<List<FingerGuessingGameRecordInfo>>>() {
            @Override
            public void onError(Exception e) {
                // Both indicators are finished because this callback cannot tell whether a refresh
                // or a load-more started the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // A toast appears only for a non-null exception with a non-empty message;
                // otherwise the failure is silent.
                if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.show(e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<List<FingerGuessingGameRecordInfo>> response) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (response.isSuccess() & response.getData() != null) {
                    // Set only here, so a failure leaves it unchanged. For example, with page 0
                    // shown, a failed load-more for page 1 keeps currentPage at 0, and the next
                    // load-more asks for page 1 again.
                    currentPage = pageNum;
                    // Page 0 replaces all rows, which covers both the first load and
                    // pull-to-refresh; any later page is appended.
                    if (currentPage == 0) {
                        gameAdapter.setNewData(response.getData());
                    } else {
                        gameAdapter.addData(response.getData());
                    }
                }
            }
        });
    }


    @Override
    public void onViewCreated(DialogViewHolder holder) {
        // Binding has to come first, because the view fields stay null until it runs.
        ButterKnife.bind(this, holder.getView());
        ivClose.setOnClickListener(view -> onCloseClick(view));
        //刷新
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        //数据
        gameAdapter = new FingerGuessingGameRecordAdapter(R.layout.item_finger_guessing_game_record);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(gameAdapter);

        // Starts the first load once the adapter exists.
        loadRecords(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_finger_guessing_game_record;
    }

    @Override
    protected int getDialogWidth() {
        return DensityUtil.dp2px(getActivity(), 450.0f);
    }

    @Override
    protected int getDialogHeight() {
        // Height is the screen width minus 30dp; for example, on a 1080px-wide screen at density 3
        // it is 1080 − 90 = 990px.
        return DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dp2px(getActivity(), 30.0f);
    }

    // Pull to refresh: reload the first page
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadRecords(0);
    }

    // Load more: currentPage only advances once a page has loaded
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadRecords(currentPage + 1);
    }
}
