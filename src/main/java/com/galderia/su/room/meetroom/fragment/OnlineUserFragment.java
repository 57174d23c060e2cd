/*
 * Shows the members who are in the current voice room as a refreshable one-column list, with a
 * gift-car header above the rows. Picking a car in the header plays its SVGA animation once. A
 * refresh sets page to 1 and asks the presenter for members. onRequestChatMemberV4Success replaces
 * the rows on page 1, appends them on later pages and then advances page. Both it and the fail
 * callback dismiss the loading dialog opened in onCreate and end the refresh or load-more gesture
 * that is running. Tapping a member closes the host through the dismiss listener and opens a
 * member menu popup.
 */
package com.galderia.su.room.meetroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.torsabex.bean.ChatRoomMessage;
import com.torsabex.bean.IMChatRoomMember;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.OnlineChatMember;
import com.torsabex.room.bean.OnlineChatMemberv2;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.room.presenter.HomePartyUserListPresenter;
import com.torsabex.room.view.IHomePartyUserListView;
import com.galderia.su.base.activity.BaseMvpActivity;
import com.galderia.su.base.fragment.BaseListFragment;
import com.galderia.su.room.meetroom.adapter.OnlineUserAdapter;
import com.galderia.su.room.model.FetchRoomMembersModel;
import com.galderia.su.room.model.GiftCarDTOSModel;
import com.galderia.su.ui.me.shopping.activity.ShopMallActivity;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import menu.ChatMenuBuilder;
import butterknife.ButterKnife;

import app.presenter.CreatePresenter;

import app.util.CollectionUtils;

import app.onlineuser.OnlineUserCarView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * <p> 房间内的在线用户列表 </p>
 */
@CreatePresenter(HomePartyUserListPresenter.class)
public class OnlineUserFragment
        extends BaseListFragment<OnlineUserAdapter, IHomePartyUserListView, HomePartyUserListPresenter>
        implements BaseQuickAdapter.OnItemClickListener, IHomePartyUserListView, OnlineUserAdapter.OnUserActionListener {

    /**
     * Plays the animation of a car picked in the header; OnlineUserFragment_ViewBinding fills this
     * field.
     */
    @BindView(R.id.svg_content)
    SVGAImageView svg_content;

    /**
     * Set to the member-list title only when a page-1 load succeeds.
     */
    @BindView(R.id.tv_list_data_title)
    TextView tv_list_data_title;

    /**
     * Next page to fetch. While it is 1, a successful load replaces the list; each non-empty
     * success adds one. Only refreshMembers sets it back to 1.
     */
    private int page = 1;

    /**
     * After a page-1 load this refers to the list given to setNewData; later pages are appended to
     * it before the adapter is notified.
     */
    private List<OnlineChatMemberv2> members = new ArrayList<>();
    /**
     * Header view created in setupViews and filled with gift cars on page-1 success.
     */
    private OnlineUserCarView giftCarView;
    /**
     * Created on the first car pick and reused for later picks.
     */
    private SVGAParser svgaParser;
    /**
     * May be null; when set it is called before opening the shop and on each member tap, so the
     * host can close.
     */
    private OnDismissListener dismissListener;

    /**
     * Only rows reaches the presenter and start is dropped. A refresh passes rows 1; load-more
     * passes the current page number as rows.
     */
    private void requestMembers(int start, int rows) {
        getMvpPresenter().requestChatMemberV4(rows);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.common_refresh_recycler_view;
    }

    /**
     * Decodes the SVGA at url and, once it is parsed, plays it for a single loop and makes the
     * view visible. A malformed url throws from new URL and is caught and printed. A decode error
     * reaches onError, which does nothing, so the view stays as it was.
     */
    private void loadSvgGift(String url, SVGAImageView iv_content) {
        if (svgaParser == null) {
            svgaParser = new SVGAParser(getContext());
        }
        try {
            svgaParser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    iv_content.setImageDrawable(drawable);
                    iv_content.setLoops(1);
                    iv_content.startAnimation();
                    iv_content.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindView() {
        super.bindView();
        // Creates OnlineUserFragment_ViewBinding over mView, after super.bindView has run, and
        // fills svg_content and tv_list_data_title.
        ButterKnife.bind(this, mView);
    }

    @Override
    public void initiate() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setupViews() {
        // The header is added before any data arrives, and setHeaderAndEmpty(true) keeps it
        // visible alongside the adapter's empty view.
        giftCarView = new OnlineUserCarView(mContext);

        // Adapter-level load-more is turned off; paging comes from the refresh layout's load-more
        // gesture set in onSetListener.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.addHeaderView(giftCarView);
        giftCarView.setOnViewListener(new OnlineUserCarView.OnViewListener() {
            @Override
            public void onChangeRoomClicked(int status) {
                // Status 0 closes the host and opens the shop; any other status is ignored.
                if (status == 0) {
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                    ShopMallActivity.Companion.startWithoutArgs(getContext());
                }
            }

            @Override
            public void onCarPicked(int status, String url) {
                // Only status 1 plays the picked car's animation.
                if (status == 1) {
                    loadSvgGift(url, svg_content);
                }
            }
        });
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnUserActionListener(this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // A one-column grid, which lays out as a plain vertical list.
        return new GridLayoutManager(mContext, 1);
    }

    @Override
    protected void setupRefreshLayout() {
        setRefreshEnabled(true);
        mAutoRefresh = false;

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);

        // The cast requires the refresh layout's parent to be a LinearLayout; the margins are then
        // cleared to 0.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mRefreshLayout.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        mRefreshLayout.setLayoutParams(lp);
    }


    @Override
    protected OnlineUserAdapter createAdapter() {
        return new OnlineUserAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays up until onRequestChatMemberV4Success or onRequestChatMemberV4Fail dismisses it.
        getDialogManager().showProgressDialog(getActivity(), getString(R.string.loading_toast_02));
    }


    @Override
    public void onDestroy() {
        // Guarded because the adapter may not exist if setup never ran.
        if (mAdapter != null)
            mAdapter.release();

        super.onDestroy();
    }

    @Override
    public void onMemberRoleChanged(String socketMessage, boolean onlineStatus, List<OnlineChatMemberv2> onlineChatMembers) {
        // Socket role and mic changes go to the presenter together with the current page.
        getMvpPresenter().onUpdateMemberManager(socketMessage, onlineChatMembers, onlineStatus, page);
    }

    @Override
    public void onMemberStateChanged(String socketMessage, boolean onMic, List<OnlineChatMemberv2> onlineChatMembers) {
        getMvpPresenter().onMemberDownUpMic(socketMessage, onMic, onlineChatMembers, page);
    }

    /**
     * The member-in, room-message, room-left and page-based member callbacks do nothing in this
     * list.
     */
    @Override
    public void onMemberInSuccess(List<OnlineChatMemberv2> members, int accountType) {

    }

    @Override
    public void onRoomMessage(String account, List<OnlineChatMemberv2> members, ChatRoomMessage chatRoomMessage) {

    }

    @Override
    public void onRoomLeft() {

    }

    @Override
    public void onRequestChatMemberByPageSuccess(List<OnlineChatMember> onlineChatMembers, int offset) {
    }

    @Override
    public void onRequestChatMemberByPageFail(String error, int offset) {

    }

    /**
     * Restarts paging so that the next success replaces the rows instead of appending.
     */
    public void refreshMembers() {
        page = 1;
        requestMembers(0, 1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Log.e("=11==========", "onItemClick");
        // The host is dismissed even when a later check returns without showing a menu.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // Returns silently when there is no current room, the list is empty or position is past
        // its end.
        if (currentRoomInfo == null) {
            return;
        }
        List<OnlineChatMemberv2> members = mAdapter.getData();
        if (CollectionUtils.isEmpty(members)) {
            return;
        }
        if (members.size() <= position) {
            return;
        }
        IMChatRoomMember member = members.get(position);
        if (TextUtils.isEmpty(member.getAccount())) {
            return;
        }
        // show chat menu
        List menuList = ChatMenuBuilder.buildMemberMenus(mContext, member.getAccount(), member.getNick(), member.getAvatar(), member.getInRoomId() == currentRoomInfo.getRoomId(), member);
        // A null menu means nothing is shown for this member.
        if (menuList == null) {
            return;
        }

        // The menu is copied into an ArrayList for the popup; the cast requires mContext to be a
        // BaseMvpActivity.
        ArrayList menuItems = new ArrayList<>(menuList);
        ((BaseMvpActivity) mContext).getDialogManager().showCommonPopupDialog(menuItems, mContext.getString(R.string.loading_cancel));
    }


    @Override
    public void onRequestChatMemberV4Fail(String error, int page) {
        getDialogManager().dismissDialog();
        toast(error);
        // The page parameter shadows the field. Page 1 ends a refresh; any other page ends a
        // load-more.
        if (page == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestChatMemberV4Success(ServiceResult<FetchRoomMembersModel> response, int pageSize) {
        getDialogManager().dismissDialog();
        List<GiftCarDTOSModel> giftCarDTOSModels = response.getData().getGiftCarDTOS();
        List fetchMembeList = response.getData().getFetchMembeList();
        // The title and the gift-car header update only on the first page.
        if (page == 1) {
            tv_list_data_title.setText(getResources().getString(R.string.menber_list));
            giftCarView.setListData(giftCarDTOSModels);
        }
        if (!CollectionUtils.isEmpty(fetchMembeList)) {
            Log.e("mPage======>>", page + "===" + fetchMembeList.size());
            // Example: after a refresh page is 1, so 20 results replace the rows and page becomes
            // 2. The next load-more appends its results and page becomes 3. An empty result leaves
            // page unchanged and only ends the gesture.
            if (page == 1) {
                members.clear();
                members = fetchMembeList;
                mAdapter.setNewData(fetchMembeList);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.finishRefresh();
            } else {
                members.addAll(fetchMembeList);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.finishLoadMore();
            }
            page = page + 1;
        } else {
            if (page == 1) {
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onSetListener() {
        // When offline, both gestures end at once so the spinner does not keep running.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                boolean netAvailable = NetworkUtil.isNetAvailable(mContext);
                if (!netAvailable) {
                    mRefreshLayout.finishRefresh();
                    return;
                }
                refreshMembers();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                boolean netAvailable = NetworkUtil.isNetAvailable(mContext);
                if (!netAvailable) {
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                List<OnlineChatMemberv2> data = mAdapter.getData();
                // Load-more is sent only when rows are already shown; with none, the gesture just
                // ends.
                if (CollectionUtils.isEmpty(data)) {
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                int size = data.size();
                requestMembers(size, page);
            }
        });
    }

    /**
     * Implemented by the host so this list can ask it to close.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    public void setDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void updateDownUpMicSuccess(List<OnlineChatMemberv2> members, int accountType) {
        // Only redraws the rows; the data itself is not replaced here.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
