/*
 * Shows the current user's visitors in a vertical list grouped under sticky date headers, with
 * paged loading through a presenter and a follow or unfollow button on each row. onCreate builds
 * the views and touch helpers, and onResume, pull-down refresh and onReloadDate each reset to page
 * 1 and ask the presenter for that page. The presenter answers through showVisitors or
 * onLoadFailed, which drive the refresh layout, the shared visitorList and the adapter. Accounts
 * with memberLevel below 1 that have nearest-visitor avatars get a VIP prompt with a horizontal
 * avatar strip instead of the list. Follow results arrive as praise events that update the clicked
 * row's relation and redraw that row.
 */
package com.galderia.su.ui.me.visitors.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.library_ui.widget.DrawableTextView;
import com.renlabex.live.ui.page.me.UserInfoActivity;
import com.renlabex.live.ui.page.member.MemberActivity;
import com.renlabex.live.utils.ViewHelper;
import com.torsabex.praise.IPraiseClient;
import com.torsabex.praise.IPraiseService;
import com.galderia.su.base.activity.BaseMvpActivity;
import com.galderia.su.model.CountryFlagManager;
import com.galderia.su.ui.me.visitors.bean.VisitorBean;
import com.galderia.su.ui.widget.MarqueeTextView;
import com.galderia.su.ui.widget.VipTagView;
import com.galderia.su.utils.DateUtils;
import com.galderia.su.utils.AvatarLoader;

import com.zhy.adapter.recyclerview.CommonAdapter;
import app.binding.VisitorsBinding;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import app.refresh.FooterActionListener;
import app.refresh.HeaderActionListener;
import app.presenter.CreatePresenter;
import presenter.VisitorPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.sticky.ItemClickHelper;
import app.sticky.StickyDecoration;
import app.sticky.StickyHeaderAdapter;
import touch.ItemTouchListener;
import utils.CollectionUtils;
import view.VisitorView;
import app.visitor.BaseVisitorAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation names VisitorPresenter as the presenter, and the activity itself is the
 * VisitorView that receives its results. It also handles clicks for the toolbar and the open-VIP
 * button.
 */
@CreatePresenter(VisitorPresenter.class)
public class VisitorsActivity extends BaseMvpActivity<VisitorView, VisitorPresenter> implements VisitorView, View.OnClickListener {
    private VisitorsBinding binding;

    /**
     * Holds the 1-based number of the page last requested. Refresh, reload and resume set it to 1,
     * load-more increments it, and a failed later page decrements it again.
     */
    private int currentPage = 1;
    /**
     * Holds every visitor loaded so far across pages, in load order. The adapter is refilled from
     * it, and the avatar and follow clicks index it by touchPosition.
     */
    private List<VisitorBean.DataBean.VisitorListBean> visitorList = new ArrayList<>();
    private int requestCode = 101;
    private VisitorAdapter visitorAdapter;
    private StickyDecoration headerDecoration;
    /**
     * Holds the adapter position of the row whose follow button was last clicked. It stays -1
     * until the first click, and the praise callbacks skip the row update while it is -1.
     */
    private int selectedPosition = -1;
    /**
     * Holds the item at selectedPosition. The praise callbacks set its relation to 1 after a
     * follow and to 0 after an unfollow, then redraw that row.
     */
    private VisitorBean.DataBean.VisitorListBean clickedVisitor;
    /**
     * Each onBindViewHolder call overwrites this, so it holds the row bound most recently, not the
     * one on screen or the one clicked.
     */
    private VisitorBean.DataBean.VisitorListBean currentVisitor;
    //最后触摸的条目位置
    private int touchPosition;
    /**
     * Adapter for the non-member avatar strip, rebuilt on every response that takes that branch of
     * showVisitors.
     */
    private CommonAdapter<String> nearestAdapter;
    private int memberLevel;


    /**
     * Registers two touch listeners on the visitor list. The first records the touched adapter
     * position into touchPosition, which the avatar and follow click handlers use to look up a
     * visitor. The second routes item clicks through the sticky header decoration. This must run
     * after initViews, because ItemClickHelper receives headerDecoration, which is created there.
     */
    private void initTouchListeners() {
        binding.rvVisitors.addOnItemTouchListener(new ItemTouchListener(this, new ItemTouchListener.Callback() {
            @Override
            public void onItemTouched(View view, int position) {
                touchPosition = position;
            }
        }));

        ItemClickHelper itemClick = new ItemClickHelper(binding.rvVisitors, headerDecoration);
        itemClick.setOnItemClickListener(new ItemClickHelper.Listener() {
            @Override
            public void onItemClick(View itemView, int position, long itemId) {

            }
        });
        binding.rvVisitors.addOnItemTouchListener(itemClick);

    }

    /**
     * Creates the adapter, a vertical layout manager and a sticky decoration that reads its
     * headers from that same adapter, then configures the refresh layout. No load-more listener is
     * set here; showVisitors installs one once a page comes back full.
     */
    private void initViews() {
        visitorAdapter = new VisitorAdapter();
        binding.rvVisitors.setAdapter(visitorAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvVisitors.setLayoutManager(layoutManager);
        headerDecoration = new StickyDecoration(visitorAdapter);
        binding.rvVisitors.addItemDecoration(headerDecoration);
        //只有下拉。。。。


        binding.srlBlack.setEnableRefresh(true);

        //下拉刷新监听
        binding.srlBlack.setOnRefreshListener(new FooterActionListener() {
            @Override
            public void onFooterAction(RefreshLayout itemHolder) {
                // Restarting from page 1 makes the page-1 branch of showVisitors clear visitorList
                // and the adapter before adding the new page.
                currentPage = 1;
                loadVisitors();
                Log.e("activity=====>", "下拉刷新--mCurrentCounter==" + currentPage);
            }
        });
        // When the content is shorter than the screen, load-more is not triggered.
        binding.srlBlack.setEnableLoadMoreWhenContentNotFull(false);

        binding.tbVisitorsList.setOnClickListener(this);
        binding.btnOpenVip.setOnClickListener(this);
    }

    /**
     * All fetches go through here, and the page comes from currentPage, so callers set currentPage
     * first. Results arrive later, in showVisitors or onLoadFailed.
     */
    private void loadVisitors() {
        getMvpPresenter().loadVisitorList(currentPage);
    }

    /**
     * Supplies the visitor rows and also the sticky headers for StickyDecoration: consecutive
     * items with the same getHeaderId share one header.
     */
    private class VisitorAdapter extends BaseVisitorAdapter<RecyclerView.ViewHolder> implements StickyHeaderAdapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header, parent, false));
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
            VisitorBean.DataBean.VisitorListBean visitorsData = getItem(position);
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewholder;
            // A header for today's date shows the recent-visitors text, and any other header shows
            // the raw date string. This is plain string equality with DateUtils.getTodayDate(), so
            // both values must use the same format.
            String today = DateUtils.getTodayDate();
            if (visitorsData.getVisitorDate2().equals(today)) {
                headerViewHolder.timeView.setText(getString(R.string.recent_visitors));
            } else {
                headerViewHolder.timeView.setText(visitorsData.getVisitorDate2());
            }
        }

        //按访问日期分组，日期去掉"-"作为头部id
        @Override
        public long getHeaderId(int position) {
            String itemName = getItem(position).getVisitorDate2();
            // The dashes are removed and the rest is parsed as one number, so a yyyy-MM-dd string
            // becomes its eight digits as a long. Any other non-digit character makes Long.decode
            // throw NumberFormatException.
            return Long.decode(itemName.replace("-", ""));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            currentVisitor = getItem(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            itemViewHolder.nameView.setText(currentVisitor.getNick());
            // The relation picks the follow button's look. 0 shows the follow label in white on
            // its own background. 1 shows the followed label, and any other value shows a third
            // label. Both of those use the dark text and the same background drawable.
            int visitorRelation = currentVisitor.getVisitorRelation();
            //判断yn粉逻辑
            if (visitorRelation == 0) {
                //0：未关注（没关系）
                itemViewHolder.attentionView.setText(getString(R.string.fans_focus));
                itemViewHolder.attentionView.setTextColor(getResources().getColor(R.color.dk_color_FFFFFF));
                itemViewHolder.attentionView.setBackgroundResource(R.drawable.bg_8561ff_corner25);
            } else if (visitorRelation == 1) {
                itemViewHolder.attentionView.setTextColor(getResources().getColor(R.color.dk_color_2D2D2D));
                //1：我关注的人(尊重)
                itemViewHolder.attentionView.setText(getString(R.string.had_focus_ta));
                itemViewHolder.attentionView.setBackgroundResource(R.drawable.icon_huxiangguanzhu);
            } else {
                itemViewHolder.attentionView.setText(getString(R.string.fans_tips_01));
                itemViewHolder.attentionView.setTextColor(getResources().getColor(R.color.dk_color_2D2D2D));
                itemViewHolder.attentionView.setBackgroundResource(R.drawable.icon_huxiangguanzhu);
            }

            //0:DESC默认状态；1：ONLINE在线；2：OFFLINE离线
            int onlineStatus = currentVisitor.getOnlineStatus();
            ImageView bgIvOnline = itemViewHolder.onlineBgView;
            ImageView ivOnline = itemViewHolder.onlineView;
            TextView tvUserId = itemViewHolder.userIdView;
            // Level 0 shows the prefixed ID at 12sp with no drawable. Any other level shows only
            // the number, at 14sp, in a different colour, with a level drawable set by ViewHelper.
            if (currentVisitor.getErbanNoLevel() == 0) {
                tvUserId.setText(tvUserId.getContext().getString(R.string.me_user_id) + currentVisitor.getErbanNo());
                tvUserId.setTextColor(ContextCompat.getColor(tvUserId.getContext(), R.color.color_262626));
                tvUserId.setCompoundDrawables(null, null, null, null);
                tvUserId.setTextSize(12);
            } else {
                tvUserId.setTextColor(ContextCompat.getColor(tvUserId.getContext(), R.color.color_FFFFA600));
                tvUserId.setText(currentVisitor.getErbanNo() + "");
                ViewHelper.setLevelDrawable(currentVisitor.getErbanNoLevel(), tvUserId);
                tvUserId.setTextSize(14);
            }

            // The online indicators are visible only for status 1; status 2 and any other value
            // hide both.
            if (onlineStatus == 1) {
                bgIvOnline.setVisibility(View.VISIBLE);
                ivOnline.setVisibility(View.VISIBLE);
            } else if (onlineStatus == 2) {
                bgIvOnline.setVisibility(View.GONE);
                ivOnline.setVisibility(View.GONE);
            } else {
                bgIvOnline.setVisibility(View.GONE);
                ivOnline.setVisibility(View.GONE);
            }


            itemViewHolder.vipTagView.setVipTag(currentVisitor.getMemberLevel());
            AvatarLoader.loadCircle(VisitorsActivity.this, currentVisitor.getAvatar(), itemViewHolder.avatarView, R.drawable.ic_place_holder_circle);

            // Tapping the avatar opens the profile of the visitorList entry at touchPosition, not
            // the bound position. The bounds check skips the launch when touchPosition is outside
            // the list, for example when the list is empty.
            itemViewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (touchPosition >= 0 && touchPosition < visitorList.size()) {
                        UserInfoActivity.launch(VisitorsActivity.this, visitorList.get(touchPosition).getUid());
                    }
                }
            });

            // A flag appears only for a non-empty country code, with its drawable resolved by
            // CountryFlagManager.
            if (!TextUtils.isEmpty(currentVisitor.getCountryCode())) {
                itemViewHolder.countryIconView.setVisibility(View.VISIBLE);
                int resId = CountryFlagManager.getInstance().getFlagResId(VisitorsActivity.this, currentVisitor.getCountryCode());
                itemViewHolder.countryIconView.setImageResource(resId);
            } else {
                itemViewHolder.countryIconView.setVisibility(View.GONE);
            }
            // The visit timestamp is turned into a string and formatted. An empty result hides the
            // date view rather than showing it blank.
            String formatTs = DateUtils.formatTimestamp(currentVisitor.getVisitorDate() + "", null);
            if (formatTs.equals("")) {
                itemViewHolder.visitorDateView.setVisibility(View.GONE);
            } else {
                itemViewHolder.visitorDateView.setVisibility(View.VISIBLE);
                itemViewHolder.visitorDateView.setText(formatTs);
            }
            if (currentVisitor != null) {
                // Gender 1 gets one background and every other value gets the second. The age text
                // is computed from the birth value by ViewHelper.
                if (currentVisitor.getGender() == 1) {
                    itemViewHolder.ageView.setBackgroundResource(R.drawable.ic_gender_1);
                } else {
                    itemViewHolder.ageView.setBackgroundResource(R.drawable.ic_gender_2);
                }
                itemViewHolder.ageView.setText(ViewHelper.getAge(VisitorsActivity.this.currentVisitor.getBirth()) + "");
            }
            // Stores the bound position and its item for the praise callbacks, then shows a
            // progress dialog. It follows the visitorList user at touchPosition when that user's
            // relation is 0 and cancels the follow otherwise. onPraise, onCanceledPraise or
            // onPraiseFaith dismisses the dialog.
            itemViewHolder.attentionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //关注
                    if (touchPosition >= 0 && touchPosition < visitorList.size()) {
                        selectedPosition = position;
                        clickedVisitor = getItem(position);
                        getDialogManager().showProgressDialog(VisitorsActivity.this, getString(R.string.waiting_text));
                        if (visitorList.get(touchPosition).getVisitorRelation() == 0) {
                            ServiceManager.getService(IPraiseService.class).praise(visitorList.get(touchPosition).getUid());
                        } else {
                            ServiceManager.getService(IPraiseService.class).cancelPraise(visitorList.get(touchPosition).getUid(), true);
                        }
                    }
                }
            });
        }
    }

    /**
     * Reload from the error or empty screen: hides both VIP panels, shows loading and requests
     * page 1 again.
     */
    @Override
    public void onReloadDate() {
        super.onReloadDate();
        binding.llVip.setVisibility(View.GONE);
        binding.llNoMemberLevel.setVisibility(View.GONE);
        showLoading();
        currentPage = 1;
        loadVisitors();
    }

    /**
     * Looks up the row's child views once, at creation, so binding does no view lookups.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView visitorDateView, userIdView, ageView;
        private ImageView avatarView, countryIconView, onlineBgView, onlineView;
        private MarqueeTextView nameView;
        private VipTagView vipTagView;
        private DrawableTextView attentionView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            visitorDateView = (TextView) itemView.findViewById(R.id.tv_visitorDate);
            userIdView = (TextView) itemView.findViewById(R.id.tv_user_id);
            avatarView = itemView.findViewById(R.id.imageView);
            countryIconView = itemView.findViewById(R.id.iv_country_icon);
            vipTagView = itemView.findViewById(R.id.iv_user_memberlevel);
            nameView = itemView.findViewById(R.id.mt_userName);
            attentionView = itemView.findViewById(R.id.attention_img);
            ageView = itemView.findViewById(R.id.tv_age);
            onlineBgView = itemView.findViewById(R.id.iv_bg_online);
            onlineView = itemView.findViewById(R.id.iv_online);
        }
    }

    /**
     * Holds the single date text view of a sticky header.
     */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView timeView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * A page-1 failure ends the refresh and shows the network error screen. A later page ends
     * load-more, rolls back currentPage and shows the error as a toast. For example, if page 3
     * fails, currentPage goes back to 2, and the next pull-up requests page 3 again.
     */
    @Override
    public void onLoadFailed(String error) {
        getDialogManager().dismissDialog();

        if (currentPage == 1) {
            binding.srlBlack.finishRefresh(0);
            showNetworkErr();
        } else {
            binding.srlBlack.finishLoadMore(0);
            currentPage--;
            toast(error);
        }
    }

    /**
     * Handles one page of results. A null bean or an empty visitor list turns load-more off. On
     * page 1 it shows the VIP panel and the no-data view; on later pages it marks that there is no
     * more data. A non-empty list goes to the non-member panel, the page-1 replacement or the
     * later-page append, checked in that order.
     */
    @Override
    public void showVisitors(VisitorBean visitorBean) {
        binding.srlBlack.finishRefresh(0);
        getDialogManager().dismissDialog();
        if (visitorBean == null || CollectionUtils.isEmpty(visitorBean.getData().getVisitorList())) {
            //没有数据
            binding.srlBlack.setEnableLoadMore(false);
            if (currentPage == 1) {
                //没有数据显示订阅会员
                binding.llVip.setVisibility(View.VISIBLE);
                showNoData(null, R.drawable.no_visitor, getString(R.string.no_visitor_text));
            } else {
                binding.srlBlack.finishLoadMoreWithNoMoreData();
            }
        } else {
            //开启会员，最近访客
            memberLevel = visitorBean.getData().getMemberLevel();
            Log.e("memberLevel====>>", memberLevel + "");
            // The member check comes before the page check, so it applies on any page. It hides
            // the list and shows the VIP panels, the new-visitor count text and the horizontal
            // avatar strip.
            if (memberLevel < 1 && !CollectionUtils.isEmpty(visitorBean.getData().getNearestList())) {//使用未开通会员ui
                binding.srlBlack.setVisibility(View.GONE);
                binding.llVip.setVisibility(View.VISIBLE);
                binding.llNoMemberLevel.setVisibility(View.VISIBLE);
                binding.tvNoMemberLevel.setText(getString(R.string.no_member_level_visitors_01) + visitorBean.getData().getNewVisitorNum() + getString(R.string.no_member_level_visitors_02));
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                binding.rvNoMemberLevel.setLayoutManager(layoutManager);
                nearestAdapter = new CommonAdapter<String>(this, R.layout.item_visitor_meber, visitorBean.getData().getNearestList()) {
                    @Override
                    protected void convert(ViewHolder holder, String userIcon, int position) {
                        AvatarLoader.loadCircle(VisitorsActivity.this, userIcon, (ImageView) holder.getView(R.id.iv_img), R.drawable.ic_place_holder_circle);
                    }
                };
                binding.rvNoMemberLevel.setAdapter(nearestAdapter);
                nearestAdapter.notifyDataSetChanged();
            } else if (currentPage == 1) {
                binding.srlBlack.setVisibility(View.VISIBLE);
                binding.llVip.setVisibility(View.GONE);
                binding.llNoMemberLevel.setVisibility(View.GONE);
                // Page 1 replaces everything, so both the list and the adapter are cleared before
                // the new page is added.
                visitorList.clear();
                visitorAdapter.clearItems();
                List<VisitorBean.DataBean.VisitorListBean> pageItems = visitorBean.getData().getVisitorList();
                visitorList.addAll(pageItems);
                visitorAdapter.addItems(visitorList);
                Log.e("visitorList=======>>", visitorList.size() + "");
                // Fewer than 10 items is treated as the last page. For example, 7 items turn
                // load-more off, while 10 turn it on and install a listener that increments
                // currentPage and loads again.
                if (visitorBean.getData().getVisitorList().size() < 10) {
                    binding.srlBlack.setEnableLoadMore(false);
                } else {
                    binding.srlBlack.setEnableLoadMore(true);
                    //上拉监听
                    binding.srlBlack.setOnLoadMoreListener(new HeaderActionListener() {

                        @Override
                        public void onHeaderAction(RefreshLayout itemHolder) {
                            //上拉操作
                            currentPage++;
                            loadVisitors();
                            Log.e("activity=====>", "上拉加载--mCurrentCounter==" + currentPage);
                        }
                    });
                }
            } else {
                Log.e("else=====>", "--mCurrentCounter==");
                binding.srlBlack.finishLoadMore();
                binding.srlBlack.setVisibility(View.VISIBLE);
                binding.llVip.setVisibility(View.GONE);
                binding.llNoMemberLevel.setVisibility(View.GONE);
                // A later page clears the adapter and refills it with the whole accumulated
                // visitorList, so the rows stay in load order. For example, 10 items on page 1 and
                // 4 on page 2 give the adapter 14 items, turn load-more off and show the
                // no-more-data footer.
                visitorAdapter.clearItems();
                List<VisitorBean.DataBean.VisitorListBean> pageItems = visitorBean.getData().getVisitorList();
                visitorList.addAll(pageItems);
                visitorAdapter.addItems(visitorList);

                //判断是否还有更多数据显示
                if (visitorBean.getData().getVisitorList().size() < 10) {
                    binding.srlBlack.setEnableLoadMore(false);
                    binding.srlBlack.finishLoadMoreWithNoMoreData();
                } else {
                    binding.srlBlack.setEnableLoadMore(true);
                    //上拉监听
                    binding.srlBlack.setOnLoadMoreListener(new HeaderActionListener() {
                        @Override
                        public void onHeaderAction(RefreshLayout itemHolder) {
                            currentPage++;
                            loadVisitors();
                            Log.e("activity=====>", "上拉加载--mCurrentCounter==" + currentPage);
                        }
                    });
                }
            }
        }
    }


    /**
     * A successful follow dismisses the dialog, sets the clicked item's relation to 1, redraws it
     * and shows a success toast. The row is chosen by selectedPosition; the uid argument is not
     * compared.
     */
    @CoreEvent(coreClientClass = IPraiseClient.class)
    public void onPraise(long uid) {
        getDialogManager().dismissDialog();
        if (visitorAdapter != null) {
            if (selectedPosition != -1) {
                clickedVisitor.setVisitorRelation(1);
                visitorAdapter.notifyItemChanged(selectedPosition);
            }
        }
        toast(getString(R.string.fan_success));
    }

    /**
     * A successful unfollow works the same way with relation 0 and shows no toast.
     */
    @CoreEvent(coreClientClass = IPraiseClient.class)
    public void onCanceledPraise(long uid, boolean isNeedTip) {
        getDialogManager().dismissDialog();
        if (visitorAdapter != null) {
            if (selectedPosition != -1) {
                clickedVisitor.setVisitorRelation(0);
                visitorAdapter.notifyItemChanged(selectedPosition);
            }

        }

    }

    /**
     * A failed follow or unfollow shows the given message and dismisses the progress dialog,
     * leaving the row unchanged.
     */
    @CoreEvent(coreClientClass = IPraiseClient.class)
    public void onPraiseFaith(String toast) {
        toast(toast);
        getDialogManager().dismissDialog();
    }

    /**
     * The toolbar closes the screen, and the open-VIP button starts MemberActivity.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tb_visitors_list) {
            finish();
        } else if (viewId == R.id.btn_open_vip) {
            startActivity(new Intent(this, MemberActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before initViews uses it. The presenter
        // is attached before the first load, which onResume makes after onCreate.
        binding = VisitorsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getMvpPresenter().attachMvpView(this);
        initViews();
        initTouchListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A load is requested on every resume, including the first one after onCreate, starting
        // again from the first page.
        currentPage = 1;
        loadVisitors();
        Log.e("VisitorsActivity", "=====onResume");
    }
}
