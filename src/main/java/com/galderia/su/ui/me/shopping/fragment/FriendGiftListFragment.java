/*
 * Loads the user's friends and shows them in a vertical list whose adapter can report gift sends.
 * After onFindViews finds the list view, initiate builds the adapter, passes it any send listener
 * set earlier, and requests the friends once through the API on an I/O thread, with results
 * handled on the main thread. A successful, non-empty result replaces the adapter's data; an
 * empty, failed or erroring response leaves the empty view showing. The subscription is kept so
 * onDestroyView can cancel it.
 */
package com.galderia.su.ui.me.shopping.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.linkedaudio.channel.R;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.live.data.bean.FindFriendsBean;
import com.galderia.su.base.fragment.BaseFragment;
import com.galderia.su.ui.me.shopping.adapter.FriendListGiftAdapter;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import api.ApiRepository;
import app.device.CommonParams;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class FriendGiftListFragment extends BaseFragment {

    private RecyclerView recyclerView;

    private FriendListGiftAdapter adapter;

    private Disposable disposable;
    /**
     * Only read in initiate, so it must be assigned before initiate runs; a later assignment never
     * reaches the adapter.
     */
    public FriendListGiftAdapter.OnGiftSendListener adapterListener;

    private void showFriends(List<FindFriendsBean> list) {
        // Null or empty input returns early, so the status view stays and the adapter keeps its
        // empty view.
        if (list==null || list.size()<=0){
            return;
        }
        hideStatus();
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onFindViews() {
        this.recyclerView = (RecyclerView) mView.findViewById(R.id.rv_list);
    }

    @Override
    public void onSetListener() {

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initiate() {
        adapter = new FriendListGiftAdapter(R.layout.list_item_share_fans, 0);
        if (adapterListener != null) {
            adapter.listener = adapterListener;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setEmptyView(getEmptyView(recyclerView, getString(R.string.no_frenids_text)));
        recyclerView.setAdapter(adapter);
        Map<String, String> params = CommonParams.getDefaultParams();
        ApiRepository.getInstance()
                .getApi()
                .findFriends(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ServiceResult<List<FindFriendsBean>>>() {

                    @Override
                    public void onSuccess(ServiceResult<List<FindFriendsBean>> result) {
                        // An anonymous TypeToken subclass keeps the full generic type, list
                        // element included, which erasure would drop from a plain class reference.
                        Type type = new TypeToken<ServiceResult<List<FindFriendsBean>>>() {
                        }.getType();
                        result.decryptEnvelope(type);
                        if (result.isSuccess() && result.getData() != null) {
                            showFriends(result.getData());
                        } else {
                            showFriends(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showFriends(null);
                    }

                    @Override
                    public void onSubscribe(Disposable rxDisposable) {
                        // Stored so onDestroyView can cancel a request still in flight before it
                        // calls back into views that are gone.
                        disposable = rxDisposable;
                    }

                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skips the call when no subscription happened yet or the request already finished.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
