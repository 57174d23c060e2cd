/*
 * Lists the NIM recent contacts and keeps the list current by querying it again whenever the SDK
 * reports a change. recentContactObserver is registered in onSetListener and unregistered with the
 * same instance in onDestroyView, so updates stop once the view is gone. Each change, initData and
 * onReloadData all go through loadRecentContacts. That method replaces the adapter's data and
 * switches between the list and the empty state. RecentContactAdapter binds each row from the
 * contact and the cached user info.
 */
package com.galderia.su.ui.message.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.galderia.su.base.fragment.BaseFragment;
import com.galderia.su.utils.AvatarLoader;
import com.galderia.su.utils.ImSessionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The first page of the Messages tab: the recent conversations, newest first; a tap opens the
 * conversation.
 */
public class NewMsgFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private RecentContactAdapter adapter;

    /**
     * Ignores the changed contacts it receives and reloads the whole list, so rows are never
     * merged by hand. It is held in a field because unregistering needs the same reference.
     */
    private final Observer<List<RecentContact>> recentContactObserver = contacts -> loadRecentContacts();

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_new_msg;
    }

    @Override
    public void onFindViews() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onSetListener() {
        adapter = new RecentContactAdapter();
        adapter.setOnItemClickListener((a, view, position) ->
                ImSessionUtil.startP2PSessionDefault(getActivity(), adapter.getData().get(position).getContactId()));
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
    }

    @Override
    protected void initData() {
        // Relies on onSetListener having already created the adapter.
        recyclerView.setAdapter(adapter);
        loadRecentContacts();
    }

    @Override
    public void onReloadData() {
        loadRecentContacts();
    }

    private void loadRecentContacts() {
        // Synchronous query: the list comes back here directly, not through a callback.
        List<RecentContact> contacts = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        // Copies the contacts into a new list, so the adapter holds its own list apart from the
        // one the SDK returned.
        adapter.setNewData(new ArrayList<>(contacts));
        if (contacts.isEmpty()) {
            showNoData(getString(R.string.no_message_text));
        } else {
            hideStatus();
        }
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
        super.onDestroyView();
    }

    private static class RecentContactAdapter extends BaseQuickAdapter<RecentContact, BaseViewHolder> {

        RecentContactAdapter() {
            super(R.layout.list_item_recent_contact);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecentContact item) {
            NimUserInfo user = NimUserInfoCache.getInstance().getUserInfo(item.getContactId());
            // Uses the contact id as the name when the user is not in the cache.
            helper.setText(R.id.tv_nick, user != null ? user.getName() : item.getContactId());
            helper.setText(R.id.tv_content, item.getContent());
            helper.setText(R.id.tv_time, com.netease.nim.uikit.common.util.sys.TimeUtil.getDateFormat(item.getTime()));
            ImageView avatar = helper.getView(R.id.iv_avatar);
            // With no cached user, a null avatar is passed along with the placeholder drawable.
            AvatarLoader.loadCircle(avatar.getContext(), user != null ? user.getAvatar() : null, avatar, R.drawable.ic_place_holder_circle);
        }
    }
}
