/*
 * Shows a paged, pull-to-refresh list of room members, with a gift-car header view above the rows.
 * A pull-down refresh calls reloadMembers, which resets mPage to 1. A pull-up asks the presenter
 * for the current mPage. onRequestChatMemberV4Success replaces the data on page 1 and appends on
 * later pages, then moves mPage on. Role and mic changes reported by the adapter are sent to the
 * presenter together with mPage. Tapping a member builds a menu and shows it in a popup owned by
 * the host activity, after DismissCallback has let the host close its container.
 */
package com.galderia.su.room.meetroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import utils.CollectionUtils;

import menu.ChatMenuBuilder;

import app.onlineuser.OnlineUserCarView;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.binding.CommonRefreshRecyclerBinding;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.presenter.CreatePresenter;

@CreatePresenter(HomePartyUserListPresenter.class)
public class RoomMemberListFragment extends BaseListFragment<OnlineUserAdapter, IHomePartyUserListView, HomePartyUserListPresenter>
        implements BaseQuickAdapter.OnItemClickListener, IHomePartyUserListView, OnlineUserAdapter.OnlineUserListener {


    /**
     * Inflated in createContentView; later used for the title text and for the svgaContent overlay
     * that plays animations.
     */
    private CommonRefreshRecyclerBinding binding;

    @Override
    public void onChatMessage(String containAccount, List<OnlineChatMemberv2> list, ChatRoomMessage data) {

    }

    @Override
    public void onMemberRoleChanged(String account, boolean managerable, List<OnlineChatMemberv2> list) {
        // Sends the change to the presenter along with the page counter, so it knows how far the
        // list has been loaded.
        getMvpPresenter().onUpdateMemberManager(account,list,managerable,mPage);
    }

    @Override
    public void onMemberStateChanged(String account, boolean downup, List<OnlineChatMemberv2> list) {
        getMvpPresenter().onMemberDownUpMic(account,downup,list,mPage);

    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CommonRefreshRecyclerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    protected boolean isAutoLoad() {
        return true;
    }

    /**
     * Next page to request; it starts at 1, is reset to 1 by reloadMembers and grows only after a
     * non-empty page arrives.
     */
    private int mPage = 1;
    private OnlineUserCarView headerView;
    /**
     * Created lazily on the first animation and reused afterwards.
     */
    private SVGAParser svgaParser;
    /**
     * Optional; set by the host and null-checked before each use.
     */
    private DismissCallback dismissCallback;

    public void setDismissCallback(DismissCallback dialog) {
        dismissCallback = dialog;
    }

    @Override
    protected void setupViews() {

        headerView = new OnlineUserCarView(mContext);
        // The adapter's own load-more is turned off because paging is driven by the refresh
        // layout's listener set in onSetListener.
        mAdapter.setEnableLoadMore(false);
        // Keeps the header visible even while the empty view is showing.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.addHeaderView(headerView);

        headerView.setOnViewListener(new OnlineUserCarView.OnViewListener() {
            @Override
            public void onChangeRoomClicked(int action) {
                // Action 0 opens the shop mall; the host container is dismissed first so the new
                // screen is not covered.
                if (action == 0) {
                    if (dismissCallback != null) {
                        dismissCallback.onDismiss();
                    }
                    ShopMallActivity.Companion.startWithoutArgs(RoomMemberListFragment.this.getContext());
                }
            }

            @Override
            public void onCarPicked(int action, String url) {
                // Action 1 carries an animation URL, which plays in the overlay on top of the
                // list.
                if (action == 1) {
                    playSvgaFromUrl(url, binding.svgaContent);
                }
            }
        });
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnlineUserListener(this);

    }

    private void playSvgaFromUrl(String url, SVGAImageView svgaImageView) {
        if (svgaParser == null) {
            svgaParser = new SVGAParser(getContext());
        }

        // A malformed URL makes the URL constructor throw; the catch below only prints it, so
        // nothing plays.
        try {
            svgaParser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {
                    // 解析失败时的回调
                }

                @Override
                public void onComplete(SVGAVideoEntity mVideoItem) {
                    SVGADrawable drawable = new SVGADrawable(mVideoItem);
                    svgaImageView.setImageDrawable(drawable);
                    // One loop plays the animation once; the view is made visible after the
                    // animation starts.
                    svgaImageView.setLoops(1);
                    svgaImageView.startAnimation();
                    svgaImageView.setVisibility(View.VISIBLE);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected OnlineUserAdapter createAdapter() {
        return new OnlineUserAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(mContext, 1);
    }

    @Override
    protected void setupRefreshLayout() {
        setRefreshEnabled(true);
        mAutoRefresh = false;
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        // The cast assumes the refresh layout's parent is a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRefreshLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        mRefreshLayout.setLayoutParams(layoutParams);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The progress dialog stays up until the first member request either succeeds or fails,
        // since both callbacks dismiss it.
        getDialogManager().showProgressDialog(getActivity(), getString(R.string.loading_toast_02));
    }

    @Override
    public void onDestroy() {
        if (mAdapter != null) {
            // The adapter's room-event registration is removed before the fragment is torn down.
            mAdapter.unregisterRoomEvent();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Log.e("=11==========","onItemClick");
        // The container is dismissed before the checks below, so it closes even when no menu ends
        // up shown.
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
        RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (mCurrentRoomInfo == null) {
            return;
        }
        List<OnlineChatMemberv2> dataList = mAdapter.getData();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        // Guards against a position past the end of the data, for example a tap that lands while
        // the list is being replaced.
        if (dataList.size() <= position) {
            return;
        }
        IMChatRoomMember item = dataList.get(position);
        if (TextUtils.isEmpty(item.getAccount())) {
            return;
        }
        // The boolean tells the builder whether the member's in-room id matches the current room's
        // id.
        List menus = ChatMenuBuilder.buildMemberMenus(
                mContext,
                item.getAccount(),
                item.getNick(),
                item.getAvatar(),
                item.getInRoomId() == mCurrentRoomInfo.getRoomId(),
                item);
        // A null result means there is nothing to offer for this member, so no popup is shown.
        if (menus == null) {
            return;
        }
        // The popup belongs to the host, so mContext must be a BaseMvpActivity, or the cast fails.
        ArrayList toList = new ArrayList<>(menus);
        ((BaseMvpActivity) mContext).getDialogManager().showCommonPopupDialog(toList, mContext.getString(R.string.loading_cancel));
    }

    @Override
    public void onMemberInSuccess(List<OnlineChatMemberv2> memberInfo, int type) {

    }


    @Override
    public void onRequestChatMemberByPageFail(String message, int type) {
    }

    /**
     * Holds the loaded members; page 1 swaps in the fetched list itself, and later pages are added
     * to it.
     */
    private List<OnlineChatMemberv2> memberList = new ArrayList<>();

    @Override
    public void onRequestChatMemberV4Fail(String message, int type) {
        getDialogManager().dismissDialog();
        toast(message);
        // Type 1 marks a refresh request; any other value ends a load-more instead.
        if (type == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestChatMemberV4Success(ServiceResult<FetchRoomMembersModel> serviceResult, int type) {
        getDialogManager().dismissDialog();
        // getData() is used without a null check, so a result with no data throws here.
        List<GiftCarDTOSModel> giftCarDTOSList = serviceResult.getData().getGiftCarDTOS();
        List<OnlineChatMemberv2> fetchMembeList = serviceResult.getData().getFetchMembeList();

        // The title and the car header are filled only from the first page.
        if (mPage == 1) {
            binding.titleText.setText(getResources().getString(R.string.menber_list));
            headerView.setListData(giftCarDTOSList);

        }
        if (!CollectionUtils.isEmpty(fetchMembeList)) {
            Log.e("mPage======>>", mPage + "===" + fetchMembeList.size());

            if (mPage == 1) {
                //刷新
                memberList.clear();
                // Example: page 1 returns 20 members, so they become the adapter data and mPage
                // becomes 2; a load-more returning 20 more adds them and mPage becomes 3.
                memberList = fetchMembeList;
                mAdapter.setNewData(fetchMembeList);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.finishRefresh();
            } else {
                //加载更多
                memberList.addAll(fetchMembeList);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.finishLoadMore();
            }

            // mPage moves on only when a page had data, so an empty page is asked for again on the
            // next pull.
            mPage++;
        } else {
            // An empty page only stops the active refresh or load-more indicator.
            if (mPage == 1) {
                //刷新没数据
                mRefreshLayout.finishRefresh();
            } else {
                //加载更多没数据
                mRefreshLayout.finishLoadMore();
            }
        }

    }

    @Override
    public void onSetListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout itemHolder) {
                //加载更多操作
                if (!NetworkUtil.isNetAvailable(mContext)) {
                    mRefreshLayout.finishLoadMore();
                    return;
                }


                List<OnlineChatMemberv2> list = mAdapter.getData();
                // With no rows loaded yet, load-more does nothing; a refresh must fill page 1
                // first.
                if (CollectionUtils.isEmpty(list)) {
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                // Asks for page mPage, the page after the last one that returned data.
                requestMemberPage(list.size(), mPage);
            }

            @Override
            public void onRefresh(RefreshLayout itemHolder) {
                //下拉刷新操作
                if (!NetworkUtil.isNetAvailable(mContext)) {
                    mRefreshLayout.finishRefresh();
                    return;
                }
                reloadMembers();
            }
        });
    }

    @Override
    public void onKicked() {
    }


    @Override
    public void updateDownUpMicSuccess(List<OnlineChatMemberv2> membersBean, int type) {
        if (mAdapter != null) {
            // Redraws every row after a mic up or down change.
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Public so the host can restart the list from the first page.
     */
    public void reloadMembers() {
        mPage = 1;
        requestMemberPage(0, mPage);
    }

    /**
     * The page parameter shadows the mPage field, and only the page number is sent to the
     * presenter.
     */
    private void requestMemberPage(int size, int mPage) {
        getMvpPresenter().requestChatMemberV4(mPage);
    }


    /**
     * Implemented by the host to close whatever holds this fragment before the app navigates away
     * or shows a popup.
     */
    public interface DismissCallback {
        void onDismiss();
    }
}
