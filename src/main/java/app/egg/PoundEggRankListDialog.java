/*
 * Shows a bottom-anchored list of ranked users for the current room, with three tabs that each
 * reload the list from the server. onCreateView sizes the window, reads the room uid and the
 * KEY_TYPE argument, then initViews sets up the adapter and requests rank type 1. Tab clicks go
 * through switchRankType, which stores the new rankType and requests again. Responses are applied
 * only while the fragment is added and only if they belong to the tab that is still selected.
 * Tapping a row opens a UserInfoDialog for that row's uid.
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
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkedaudio.channel.R;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.live.data.bean.UserDrawRankBean;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.room.egg.adapter.PoundEggRankListAdapter;

import java.util.List;
import java.util.Map;

import app.binding.IncomeRecordBinding2;
import app.device.CommonParams;
import app.room.dialog.UserInfoDialog;
import utils.CollectionUtils;

public class PoundEggRankListDialog extends BaseDialogFragment implements
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /*vars*/
    private final String tag = "PoundEggRankListDialog";
    /**
     * The no-data text view; visible only after a successful response with zero items.
     */
    private View emptyView;
    private IncomeRecordBinding2 binding;
    private PoundEggRankListAdapter adapter;
    /**
     * Set from the current room's uid in onCreateView and sent as roomId; stays 0 when no room is
     * current.
     */
    private long roomUid;
    /**
     * Read from KEY_TYPE; it picks the title, is passed to the adapter, and maps to doDrawType
     * ("1" for 1, "2" otherwise).
     */
    private int type;
    /**
     * Selected tab: 1, 2 or 3. It starts at 1 to match the first request and the colours set by
     * refreshTabColors.
     */
    private int rankType = 1;

    /**
     * The request is asynchronous, so the callback keeps the rankType it was sent with and
     * compares it to the field. For example, tap tab 2 and then tab 3: when the tab-2 reply
     * arrives the field is 3, so that reply is dropped.
     */
    private void loadRankData(int rankType) {
        Map<String, String> map = CommonParams.getDefaultParams();
        map.put("roomId", roomUid + "");
        map.put("type", "" + rankType);
        // Any type other than 1, including 0 when there are no arguments, sends "2".
        map.put("doDrawType", type == 1 ? "1" : "2");
        map.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        map.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));
        RxNetClient.getInstance().request(UriProvider.getPoundEggRank(), map, new RxNetClient.ResponseCallback<ServiceResult<List<UserDrawRankBean>>>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(ServiceResult<List<UserDrawRankBean>> response) {
                // A failed result or null data also leaves the list unchanged.
                if (response.isSuccess() && response.getData() != null) {
                    // The reply can arrive after the dialog is dismissed; once detached, the views
                    // are not touched.
                    if (!isAdded())
                        return;
                    else {
                        // ignore responses for a tab that is no longer selected
                        if (rankType != PoundEggRankListDialog.this.rankType)
                            return;
                    }
                    // 0 items shows the no-data text; 5 items hides it.
                    emptyView.setVisibility(response.getData().size() > 0 ? View.GONE : View.VISIBLE);
                    // Replaces the whole list rather than appending, since each tab shows a full
                    // ranking.
                    adapter.setNewData(response.getData());
                }
            }
        });
    }

    /**
     * Needs binding and type already set, since the adapter is built with type. The first load
     * starts before the tab listeners are attached.
     */
    private void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PoundEggRankListAdapter(getContext(), type);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        loadRankData(rankType);
        binding.tabDay.setOnClickListener(this);
        binding.tabWeek.setOnClickListener(this);
        binding.tabAll.setOnClickListener(this);
        binding.closeIcon.setOnClickListener(this);
    }

    /**
     * Only type_ goes into the arguments, under KEY_TYPE, which onCreateView reads back.
     */
    public static PoundEggRankListDialog newInstance(String title, int type_) {
        PoundEggRankListDialog fragment = new PoundEggRankListDialog();
        Bundle args = new Bundle();
        args.putInt("KEY_TYPE", type_);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Marks tab 1 as selected: dark text on tabDayText, grey on the other two.
     */
    private void refreshTabColors() {
        binding.tabDayText.setTextColor(getResources().getColor(R.color.color_FF262626));
        binding.tabWeekText.setTextColor(getResources().getColor(R.color.color_FF8C8C8C));
        binding.tabAllText.setTextColor(getResources().getColor(R.color.color_FF8C8C8C));
    }

    /**
     * Re-tapping the current tab returns early, so it sends no duplicate request. The field is
     * assigned before loading so the callback's staleness check passes for this request.
     */
    private void switchRankType(int rankType_) {
        if (rankType_ == rankType)
            return;
        rankType = rankType_;
        loadRankData(rankType);
    }

    @Override
    public void onClick(View v) {
        // gr_tab_all selects type 3, gr_tab_day type 1 and gr_tab_week type 2. Tab colours are set
        // even when switchRankType returns early.
        switch (v.getId()) {
            case R.id.gr_tab_all:
                LogUtil.warn(tag, ":rb_tab_all ");
                switchRankType(3);
                binding.tabAllText.setTextColor(getResources().getColor(R.color.color_FF262626));
                binding.tabWeekText.setTextColor(getResources().getColor(R.color.color_FF8C8C8C));
                binding.tabDayText.setTextColor(getResources().getColor(R.color.color_FF8C8C8C));
                break;
            case R.id.gr_tab_day:
                LogUtil.warn(tag, ":rb_tab_day ");
                switchRankType(1);
                refreshTabColors();
                break;
            case R.id.gr_tab_week:
                LogUtil.warn(tag, ":rb_tab_week ");
                switchRankType(2);
                binding.tabWeekText.setTextColor(getResources().getColor(R.color.color_FF262626));
                binding.tabDayText.setTextColor(getResources().getColor(R.color.color_FF8C8C8C));
                binding.tabAllText.setTextColor(getResources().getColor(R.color.color_FF8C8C8C));
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // The content view is passed only for layout parameters; attachToRoot is false and the
        // view is returned instead.
        View contentView = inflater.inflate(R.layout.dialog_pound_egg_list_data, (ViewGroup) window.findViewById(android.R.id.content), false);
        binding = IncomeRecordBinding2.bind(contentView);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full width, height wrapping the content, anchored to the bottom of the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.NoAnimationDialog);
        setCancelable(true);
        RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (mCurrentRoomInfo != null) {
            roomUid = mCurrentRoomInfo.getUid();
        }

        emptyView = contentView.findViewById(R.id.tv_no_data);
        // Without arguments, type stays 0 and the background and title keep their layout defaults.
        if (getArguments() != null) {
            type = getArguments().getInt("KEY_TYPE");
            binding.contentView.setBackground(getResources().getDrawable(R.drawable.shape_prize_rank));
            binding.titleText.setText(getString(type == 1 ? R.string.prize_claw_ranking : R.string.prize_claw_big_ranking));
        }
        // initViews needs type from the block above, so it must come after it.
        initViews();
        refreshTabColors();
        return contentView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads this dialog's adapter field, not the adapter parameter; position indexes into that
        // list.
        List<UserDrawRankBean> data = this.adapter.getData();
        if (CollectionUtils.isEmpty(data)) return;
        UserDrawRankBean bean = data.get(position);
        UserInfoDialog dialog = new UserInfoDialog(getContext(), bean.getUid());
        dialog.show();
    }
}
