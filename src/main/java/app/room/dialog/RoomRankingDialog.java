/*
 * Room contribution ranking shown as a dialog fragment with two radio groups. One picks the
 * ranking kind (rankType 1 from the pay tab, 2 from the income tab); the other picks the period
 * (dataType 1 day, 2 week, 3 all). Each change stores the value, copies it onto the adapter, and
 * re-requests queryByType with the current room's uid, dataType and rankType. The response
 * replaces both the adapter data and rankList. rankList backs the three podium layouts, whose taps
 * open a user card for entries 0, 1 and 2, while list-row taps go to the adapter.
 */
package app.room.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkedaudio.channel.R;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.torsabex.UriProvider;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.room.queue.bean.RoomConsumeInfo;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.room.meetroom.adapter.RoomConsumeListAdapter;

import java.util.List;
import java.util.Map;

import app.binding.IncomeRecordBinding;
import app.device.CommonParams;
import utils.CollectionUtils;

public class RoomRankingDialog extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener, RadioGroup.OnCheckedChangeListener {
    //ordinary variable
    private int rankType = 1;
    /**
     * Sent as dataType: 1 day, 2 week, 3 all, set from the period radio buttons.
     */
    private int dataType = 1;
    /**
     * Taken from the current room when onCreateView runs; stays 0 if no room is set.
     */
    private long uid;
    private IncomeRecordBinding binding;
    private RoomConsumeListAdapter adapter;
    private View headerView;
    /**
     * Last list returned by the server; the podium clicks read its first three entries.
     */
    List<RoomConsumeInfo> rankList;

    //view init variable
    private View rootView;
    private View emptyView;
    private ImageView backButton;
    private RadioButton dayTab;
    private RadioButton weekTab;
    private RadioButton allTab;
    private RelativeLayout topLayout;
    private FrameLayout centerLayout;
    private RelativeLayout goldLayout;
    private RelativeLayout silverLayout;
    private RelativeLayout copperLayout;

    /**
     * Copies the period onto the adapter before requesting, so the adapter and the request use the
     * same period.
     */
    private void setDataType(int dataType) {
        this.dataType = dataType;
        if (adapter != null) {
            adapter.tabType = dataType;
        }
        requestData();
    }

    private void requestData() {
        // Starts from the shared default parameters and adds the room uid and both selectors.
        Map<String, String> parames = CommonParams.getDefaultParams();
        parames.put("uid", String.valueOf(uid));
        parames.put("dataType", String.valueOf(dataType));
        parames.put("type", String.valueOf(rankType));

        String url = UriProvider.JAVA_WEB_URL + "/roomctrb/queryByType";
        RxNetClient.getInstance().request(url, parames, new RxNetClient.ResponseCallback<ServiceResult<List<RoomConsumeInfo>>>() {
            @Override
            public void onResponse(ServiceResult<List<RoomConsumeInfo>> rankResult) {
                // The empty view hides when the list has entries. A failed result, null data or
                // onError leaves the list and the empty view as they were.
                int visibility = View.VISIBLE;
                if (rankResult.isSuccess()) {
                    if (rankResult.getData() != null) {
                        // Example: 3 entries hide the empty view, while 0 entries show it and the
                        // list is replaced with the empty one.
                        visibility = rankResult.getData().size() > 0 ? View.GONE : View.VISIBLE;
                        emptyView.setVisibility(visibility);
                        List<RoomConsumeInfo> rankings = rankResult.getData();
                        // rankList and the adapter receive the same list, so the podium and the
                        // rows agree.
                        rankList = rankings;
                        adapter.setNewData(rankings);
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    private void setClickListeners() {
        goldLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each podium slot checks that the list is long enough for its index: gold needs 1
                // entry, silver 2 and copper 3; otherwise the tap does nothing.
                if (rankList != null && rankList.size() > 0) {
                    RoomConsumeInfo user = rankList.get(0);
                    UserInfoDialog userInfoDialog = new UserInfoDialog(getContext(),user.getCtrbUid());
                    userInfoDialog.show();
                }
            }
        });
        silverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rankList != null && rankList.size() > 1) {
                    RoomConsumeInfo user = rankList.get(1);
                    UserInfoDialog userInfoDialog = new UserInfoDialog(getContext(),user.getCtrbUid());
                    userInfoDialog.show();
                }
            }
        });
        copperLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rankList != null && rankList.size() > 2) {
                    RoomConsumeInfo user = rankList.get(2);
                    UserInfoDialog userInfoDialog = new UserInfoDialog(getContext(),user.getCtrbUid());
                    userInfoDialog.show();
                }
            }
        });
        // Back finishes the hosting activity, not only this dialog.
        backButton.setOnClickListener(v->onBackClicked(v));
    }

    private void initRecyclerView() {
        binding.rvPayIncomeList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter exists only from here on; setDataType and setRankType check for null before
        // writing to it.
        adapter = new RoomConsumeListAdapter(getContext());
        adapter.setOnItemClickListener(this);
        headerView = View.inflate(getActivity(), R.layout.layout_room_ranking_list_header, null);
        adapter.setHeaderView(headerView);
        // Found before requestData because the response callback sets its visibility.
        emptyView = rootView.findViewById(R.id.tv_no_data);
        binding.rvPayIncomeList.setAdapter(adapter);

        // The first load uses the defaults: rankType 1 and dataType 1.
        requestData();
    }

    private void initViews() {
        // Marks the pay tab selected to match the default rankType 1.
        binding.buPayTab.setSelected(true);
        //tabGroup listener
        binding.userRank.setOnCheckedChangeListener(this);
        binding.rgRichCharmeTop.setOnCheckedChangeListener(this);
        //init views
        backButton = (ImageView) rootView.findViewById(R.id.ll_back);
        dayTab = (RadioButton) rootView.findViewById(R.id.rb_tab_day);
        weekTab = (RadioButton) rootView.findViewById(R.id.rb_tab_week);
        allTab = (RadioButton) rootView.findViewById(R.id.rb_tab_all);
        topLayout = (RelativeLayout) rootView.findViewById(R.id.rl_top);
        centerLayout = (FrameLayout) rootView.findViewById(R.id.rl_center);
        goldLayout = (RelativeLayout) rootView.findViewById(R.id.rl_gold);
        silverLayout = (RelativeLayout) rootView.findViewById(R.id.rl_silver);
        copperLayout = (RelativeLayout) rootView.findViewById(R.id.rl_copper);
        // Attached only after the podium layouts have been found.
        setClickListeners();
    }

    private void onBackClicked(View v) {
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the binding and the lookups below both work on this root.
        rootView = inflater.inflate(R.layout.dialog_big_list_data_new_rich, null, false);
        binding = IncomeRecordBinding.bind(rootView);
        // uid must be set before initRecyclerView, whose first request sends it.
        RoomInfo mRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (mRoomInfo != null) {
            uid = mRoomInfo.getUid();
        }
        // initViews must run first, since initRecyclerView reads rootView lookups and binding
        // views set up alongside it.
        initViews();
        initRecyclerView();

        return rootView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads rows from the adapter's own data rather than rankList; an empty list returns
        // early.
        List<RoomConsumeInfo> userList = this.adapter.getData();
        if (CollectionUtils.isEmpty(userList)) {
            return;
        }
        this.adapter.showUserInfo(userList.get(position));
    }


    /**
     * Switching kind resets the period to day by checking rb_tab_day, redraws the tab backgrounds,
     * then requests with the stored dataType. If another period was checked, check() also fires
     * onCheckedChanged, which calls setDataType(1) before this line does.
     */
    private void setRankType(int rankType) {
        if (adapter != null) {
            adapter.rankType = rankType;
        }
        this.rankType = rankType;
        binding.userRank.check(R.id.rb_tab_day);
        this.updateTabBackground(rankType);
        setDataType(dataType);
    }

    /**
     * Only 1 and 2 change the backgrounds; any other value leaves the period tabs as they were.
     */
    private void updateTabBackground(int rankType) {
        if (rankType == 1) {
            dayTab.setBackground(getResources().getDrawable(R.drawable.rangking_rich_tab_background));
            weekTab.setBackground(getResources().getDrawable(R.drawable.rangking_rich_tab_background));
            allTab.setBackground(getResources().getDrawable(R.drawable.rangking_rich_tab_background));
        }
        if (rankType == 2) {
            dayTab.setBackground(getResources().getDrawable(R.drawable.rangking_charme_tab_background));
            weekTab.setBackground(getResources().getDrawable(R.drawable.rangking_charme_tab_background));
            allTab.setBackground(getResources().getDrawable(R.drawable.rangking_charme_tab_background));
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids from both groups arrive here: the three period ids call setDataType, the pay and
        // income ids call setRankType, and other ids are ignored.
        switch (checkedId) {
            case R.id.rb_tab_day:
                setDataType(1);
                break;
            case R.id.rb_tab_week:
                setDataType(2);
                break;
            case R.id.rb_tab_all:
                setDataType(3);
                break;
            case R.id.bu_pay_tab:
                setRankType(1);
                break;
            case R.id.bu_imcome_tab:
                setRankType(2);
                break;
            default:
                break;
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Adds this fragment with an open transition and a back-stack entry, so Back pops it;
        // returns the identifier from commit.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).addToBackStack(null);
        return transaction.commit();
    }
}
