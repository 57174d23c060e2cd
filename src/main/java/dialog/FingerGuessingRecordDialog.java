/*
 * Shows the user's finger-guessing game history in a pull-to-refresh list, fetched page by page
 * through FingerGuessingGameModel. bindView sets up the list and the refresh layout, registers
 * this dialog for both pull actions, and loads page 0 straight away. pageIndex remembers the last
 * page that loaded successfully. Page 0 replaces the adapter's data, and any other page appends to
 * it.
 */
package dialog;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.linkedaudio.channel.R;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.util.util.DensityUtil;
import com.renlabex.framework.util.util.ToastUtil;
import com.torsabex.room.bean.FingerGuessingGameRecordInfo;
import com.torsabex.room.model.FingerGuessingGameModel;
import com.galderia.su.room.meetroom.adapter.FingerGuessingGameRecordAdapter;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import basedialog.BaseHolderDialog;

import app.binding.ListDialogBinding;
import app.refresh.FooterActionListener;
import app.refresh.HeaderActionListener;

import viewholder.ViewHolder;

public class FingerGuessingRecordDialog extends BaseHolderDialog implements FooterActionListener, HeaderActionListener {

    private FingerGuessingGameModel model = new FingerGuessingGameModel();
    private FingerGuessingGameRecordAdapter adapter;
    /**
     * Moved only by a successful response, so a failed request leaves the next page number
     * unchanged.
     */
    private int pageIndex = 0;
    private ListDialogBinding binding;

    private void onCloseClick(View v) {
        dismiss();
    }

    private void loadRecords(int nextPage) {
        model.getFingerGuessingGameRecord(10L, nextPage, new RxNetClient.ResponseCallback<ServiceResult<List<FingerGuessingGameRecordInfo>>>() {
            @Override
            public void onResponse(ServiceResult<List<FingerGuessingGameRecordInfo>> response) {
                // Both spinners are stopped whatever the outcome, since either pull action may
                // have started this load.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // The non-short-circuit & evaluates both checks. The list changes only when the
                // call succeeded with data.
                if (response.isSuccess() & response.getData() != null) {
                    pageIndex = nextPage;
                    // Example: a pull that asked for page 2 appends its rows, while a load of page
                    // 0 replaces everything shown.
                    if (pageIndex == 0) {
                        adapter.setNewData(response.getData());
                    } else {
                        adapter.addData(response.getData());
                    }
                }
            }

            @Override
            public void onError(Exception error) {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                    ToastUtil.showError(error.getMessage());
                }
            }
        });
    }

    @Override
    public void bindView(ViewHolder holder) {
        binding = ListDialogBinding.bind(holder.getView());
        binding.closeButton.setOnClickListener(view -> onCloseClick(view));
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        adapter = new FingerGuessingGameRecordAdapter(R.layout.item_finger_guessing_game_record);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        // First load uses page 0, so the adapter starts from the server's first rows.
        loadRecords(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_finger_guessing_game_record;
    }

    /**
     * Returns 450dp converted to pixels for the current screen density.
     */
    @Override
    protected int getDefaultLayout() {
        return DensityUtil.dp2px(getActivity(), 450f);
    }

    /**
     * Screen width minus 30dp. On a 1080px-wide screen at density 3 that is 1080 - 90 = 990px.
     */
    @Override
    protected int getDefaultWidth() {
        return DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dp2px(getActivity(), 30f);
    }

    @Override
    public void onHeaderAction(RefreshLayout refreshLayout) {

        // Asks for the page after pageIndex; only a successful response advances pageIndex to it.
        loadRecords(pageIndex + 1);
    }

    /**
     * Starts again from page 0, so the adapter's rows are replaced when the load succeeds.
     */
    @Override
    public void onFooterAction(RefreshLayout refreshLayout) {

        loadRecords(0);
    }
}
