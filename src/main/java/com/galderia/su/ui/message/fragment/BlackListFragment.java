/*
 * Shows the list of blocked users. The blocked account IDs are read from the NIM FriendService
 * local list and joined into a comma-separated string. That string is posted with the current uid
 * to the user list endpoint, and the returned UserModel list fills the adapter. Pull-to-refresh
 * and a successful unblock both re-run the same load. Tapping a row or avatar opens that user's
 * profile, while the operation button asks for confirmation before unblocking.
 */
package com.galderia.su.ui.message.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkedaudio.channel.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.live.ui.page.me.UserInfoActivity;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.galderia.su.base.fragment.BaseFragment2;
import com.galderia.su.ui.message.adapter.FriendBlackAdapter;
import com.galderia.su.ui.message.model.UserModel;
import app.device.CommonParams;
import app.widget.DialogManager;
import utils.CollectionUtils;

import java.util.List;
import java.util.Map;

public class BlackListFragment extends BaseFragment2 implements
        SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.OnItemChildClickListener{

    private FriendBlackAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    public static Fragment newInstance() {
        return new BlackListFragment();
    }

    @Override
    public void initiate() {
        loadBlackList();

    }

    //查询黑名单列表
    private void loadBlackList() {
        //从本地获取黑名单数据列表
        List<String> list = NIMClient.getService(FriendService.class).getBlackList();
        //判断用户列表是否有数据
        if (CollectionUtils.isEmpty(list)) {
            // With no blocked IDs there is no network call: the spinner is stopped, the no-data
            // state is shown, and the adapter is cleared so that a last unblocked user no longer
            // appears.
            refreshLayout.setRefreshing(false);
            showNoData();
            if (null != adapter) {
                adapter.setNewData(null);
            }
        } else {
            // Each ID is prefixed with a comma, so ["12","34"] builds ",12,34" and deleteCharAt(0)
            // turns it into "12,34"; the list is non-empty here, so there is always a leading
            // comma to strip.
            StringBuilder uids = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                uids.append("," + list.get(i));
            }
            requestUsers(uids.deleteCharAt(0).toString());
        }
    }


    private void removeFromBlackList(final UserModel userModel) {
              // NIM identifies accounts by string, so the numeric uid is converted. On success the
              // whole list is reloaded from the local blacklist instead of removing the row from
              // the adapter.
              NIMClient.getService(FriendService.class).removeFromBlackList(String.valueOf(userModel.getUid())).setCallback(new RequestCallback<Void>() {
                  @Override
                  public void onSuccess(Void aVoid) {
                      loadBlackList();
                  }

                  @Override
                  public void onFailed(int code) {

                  }

                  @Override
                  public void onException(Throwable exception) {

                  }
              });

    }

    //查询到用户ID列表，根据用户ID列表，调用列表查询方法，查询所有用户的资料，通过回调接口将数据返回给页面显示
    public void requestUsers(String uids) {
        Map<String, String> params = CommonParams.getDefaultParams();
        // The request carries both the caller's own uid and the comma-separated uids to look up.
        params.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));
        params.put("uids", uids);

        RxNetClient.getInstance().post(UriProvider.getUserList(), params, new RxNetClient.ResponseCallback<ServiceResult<List<UserModel>>>() {
            @Override
            public void onError(Exception e) {
                hideStatus();
                refreshLayout.setRefreshing(false);
                showNetworkErr();
            }

            @Override
            public void onResponse(ServiceResult<List<UserModel>> result) {
                // A null result or any code other than 200 gets the same handling as a transport
                // error: the status is hidden, the spinner is stopped and the network error state
                // is shown.
                if (result == null || result.getCode() != 200) {
                    hideStatus();
                    refreshLayout.setRefreshing(false);
                    showNetworkErr();
                } else {
                    hideStatus();
                    refreshLayout.setRefreshing(false);
                    if (null != adapter) {
                        // The server's list replaces the adapter data wholesale; the order of rows
                        // is whatever the endpoint returns.
                        adapter.setNewData(result.getData());
                    }
                }
            }
        });
    }

    @Override
    public void onFindViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_refresh);
        adapter = new FriendBlackAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSetListener() {
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_black_list;
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The click position indexes straight into the adapter's data, so clicks are ignored while
        // that data is empty.
        if (this.adapter == null || CollectionUtils.isEmpty(this.adapter.getData())) {
            return;
        }
        final UserModel userModel = this.adapter.getData().get(position);
        int viewId = view.getId();
        if (viewId == R.id.container || viewId == R.id.iv_avatar) {
            //跳转到用户资料页面
            UserInfoActivity.launch(context, userModel.getUid());
        } else if (viewId == R.id.tv_op) {
            // The prompt is built as black_tips01 + nickname + black_tips02. Only onOk unblocks,
            // and cancelling leaves the list untouched.
            getDialogManager().showOkCancelDialog(getString(R.string.black_tips01) + userModel.getNick() + getString(R.string.black_tips02),
                    true, new DialogManager.ConfirmDialogListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onOk() {
                            removeFromBlackList(userModel);
                        }
                    });
        }
    }

    @Override
    public void onRefresh() {
  // A refresh rereads the local blacklist and fetches profiles again, the same path as the first
  // load.
  loadBlackList();
    }
}
