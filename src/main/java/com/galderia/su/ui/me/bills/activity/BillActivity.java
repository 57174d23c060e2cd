/*
 * Lists the signed-in user's bill records in a RecyclerView. onCreate sets up the toolbar, list
 * and adapter, then loadBills sends the uid and ticket to the bill record endpoint. On success,
 * each returned IncomeInfo is wrapped in a BillItemEntity, and the whole list replaces the
 * adapter's data in server order. On failure, a toast is shown instead.
 */
package com.galderia.su.ui.me.bills.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.base.activity.BaseActivity;
import com.galderia.su.ui.me.bills.adapter.ChatBillsAdapter;
import com.linkedaudio.channel.R;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.ToastUtil;
import com.renlabex.library_ui.widget.AppToolBar;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.bills.bean.BillItemEntity;
import com.torsabex.bills.bean.IncomeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.device.CommonParams;

/**
 * The wallet's bills: the signed-in user's gold spent and diamonds earned on gifts, newest first
 * as the server sends them.
 */
public class BillActivity extends BaseActivity {

    private ChatBillsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        AppToolBar toolbar = findViewById(R.id.toolbar);
        back(toolbar);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatBillsAdapter() {
        };
        recyclerView.setAdapter(adapter);
        // Bills are loaded once per creation, with no paging or refresh, so the list shows only
        // what one request returns.
        loadBills();
    }

    private void loadBills() {
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(auth.getCurrentUid()));
        params.put("ticket", auth.getTicket());
        RxNetClient.getInstance().request(UriProvider.getBillRecord(), params, new RxNetClient.ResponseCallback<ServiceResult<List<IncomeInfo>>>() {
            @Override
            public void onResponse(ServiceResult<List<IncomeInfo>> response) {
                // Answers that arrive after the screen has started finishing are dropped, so no
                // toast or list change follows a closed screen.
                if (isFinishing()) {
                    return;
                }
                if (response == null || !response.isSuccess()) {
                    // A null response shows the generic fetch error text; a refused one shows the
                    // server's own error message.
                    ToastUtil.show(response == null ? getString(R.string.toast_fetch_data_error) : response.getErrorMessage());
                    return;
                }
                List<BillItemEntity> rows = new ArrayList<>();
                // Null data is treated as no bills: the adapter still gets an empty list, which
                // clears any previous rows.
                if (response.getData() != null) {
                    for (IncomeInfo info : response.getData()) {
                        BillItemEntity row = new BillItemEntity();
                        // Rows keep the server's order, one per IncomeInfo.
                        row.mChatInComeInfo = info;
                        rows.add(row);
                    }
                }
                adapter.setNewData(rows);
            }

            @Override
            public void onError(Exception e) {
                if (!isFinishing()) {
                    ToastUtil.show(getString(R.string.toast_fetch_data_error));
                }
            }
        });
    }
}
