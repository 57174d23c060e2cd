/*
 * Shows the current user's prize records as a paged list in a bottom dialog, with pull-to-refresh
 * and load-more. onCreateView sets up the views and listeners and requests page 1. Refresh asks
 * for page 1 again, and load-more asks for pageNum + 1. requestRecords sends a page size of 10 and
 * passes successes to showRecords and failures to handleError. Whether a reply refreshes or
 * appends depends on the page being 1. A page with fewer than 10 items turns load-more off.
 */
package app.egg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.linkedaudio.channel.R;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.gift.EggGiftInfo;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.room.egg.adapter.PoundEggWinPrizeRecordAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.binding.PayIncomeDialogBinding;
import app.device.CommonParams;
import utils.CollectionUtils;

/*中奖记录*/
public class PoundEggWinPrizeRecordDialog extends BaseDialogFragment {

    /*vars*/
    private int pageNum = 1;
    /**
     * View binding; set in onCreateView before initViews runs.
     */
    private PayIncomeDialogBinding binding;
    private PoundEggWinPrizeRecordAdapter adapter;
    /**
     * From KEY_TYPE; 1 maps to doDrawType "1", anything else (including 0 without arguments) to
     * "2".
     */
    private int type;

    /**
     * Must run after initViews, because it registers on the adapter that initViews creates.
     */
    private void bindListeners() {
        binding.closeButton.setOnClickListener(this::onCancelClick);
        binding.swipeRefresh.setOnRefreshListener(this::refreshData);
        adapter.setOnLoadMoreListener(this::loadMoreData, binding.payIncomeList);
    }

    /**
     * type is read before the adapter is built, because the adapter takes it.
     */
    private void initViews() {
        if (getArguments() != null) {
            type = getArguments().getInt("KEY_TYPE");
            binding.bgPrizeRecordContainer.setBackgroundResource(R.drawable.shape_prize_result);
        }
        binding.payIncomeList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PoundEggWinPrizeRecordAdapter(type);
        binding.payIncomeList.setAdapter(adapter);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Refresh restarts at page 1; pageNum goes back to 1 only if that request succeeds.
     */
    private void refreshData() {
        requestRecords(1);
    }

    /**
     * The next page is one past the last page that got a successful response. For example, after page 2,
     * load-more asks for page 3.
     */
    private void loadMoreData() {
        requestRecords(pageNum + 1);
    }

    /**
     * Stores both title and type; initViews reads back only KEY_TYPE.
     */
    public static PoundEggWinPrizeRecordDialog newInstance(String title, int type_) {
        PoundEggWinPrizeRecordDialog fragment = new PoundEggWinPrizeRecordDialog();
        Bundle args = new Bundle();
        args.putString("KEY_TITLE", title);
        args.putInt("KEY_TYPE", type_);
        fragment.setArguments(args);
        return fragment;
    }

    private void onDismissClick(View view) {
        dismiss();
    }

    /**
     * The page is captured by the callback, where page == 1 picks the refresh path and any other
     * page the append path.
     */
    private void requestRecords(int page) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", ServiceManager.getService(IAuthService.class).getCurrentUid() + "");
        params.put("ticket", ServiceManager.getService(IAuthService.class).getTicket() + "");
        params.put("pageNum", String.valueOf(page));
        // This 10 must match the threshold in showRecords, or load-more may stop early or keep
        // asking for empty pages.
        params.put("pageSize", String.valueOf(10));
        params.put("doDrawType", type == 1 ? "1" : "2");
        RxNetClient.getInstance().request(UriProvider.getPoundEggRewordRecord(), params, new RxNetClient.ResponseCallback<ServiceResult<List<EggGiftInfo>>>() {
            @Override
            public void onError(Exception e) {
                handleError(page == 1);
            }

            @Override
            public void onResponse(ServiceResult<List<EggGiftInfo>> response) {
                // pageNum moves only on a successful response.
                if (response.isSuccess()) {
                    // Example: load-more for page 3 fails, so pageNum stays 2 and the next
                    // load-more asks for page 3 again.
                    pageNum = page;
                    showRecords(response.getData(), page == 1);
                } else {
                    handleError(page == 1);
                }
            }
        });
    }

    /**
     * A refresh only stops the spinner. A load-more is marked failed on the adapter, so the list
     * keeps what it already has.
     */
    public void handleError(boolean isRefresh) {
        if (isRefresh) {
            binding.swipeRefresh.setRefreshing(false);
        } else {
            adapter.loadMoreFail();
        }
    }

    /**
     * On refresh, a null or empty result becomes an empty list, so the adapter never gets null. On
     * load-more, an empty page adds nothing.
     */
    public void showRecords(List<EggGiftInfo> records, boolean isRefresh) {
        if (isRefresh) {
            binding.swipeRefresh.setRefreshing(false);
            if (CollectionUtils.isEmpty(records)) {
                records = new ArrayList<>();
            }
            adapter.setNewData(records);
        } else {
            adapter.loadMoreComplete();
            if (!CollectionUtils.isEmpty(records)) {
                adapter.addData(records);
            }
        }
        // Example: 10 items keep load-more enabled; 7 items or null disable it, since a short page
        // is taken as the last one.
        if (records == null || records.size() < 10) {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        View contentView = inflater.inflate(R.layout.dialog_pound_egg_win_prize_record, (ViewGroup) window.findViewById(android.R.id.content), false);
        binding = PayIncomeDialogBinding.bind(contentView);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.NoAnimationDialog);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setCancelable(true);
        initViews();
        bindListeners();
        requestRecords(1);
        // Replaces the close listener set by bindListeners; both handlers just dismiss.
        binding.closeButton.setOnClickListener(this::onDismissClick);
        return contentView;
    }
}
