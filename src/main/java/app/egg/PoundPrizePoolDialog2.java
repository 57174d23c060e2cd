/*
 * Shows a bottom-anchored dialog listing the prizes of one of two pools, chosen through a
 * two-segment control. onCreateView inflates the layout, builds the control and grid in initViews,
 * picks the starting pool from the doDrawType argument and fetches it. Each segment tap sets the
 * draw type and fetches again. Every fetch shows a loading dialog and posts the user's uid, ticket
 * and draw type; a successful response replaces the grid's data.
 */
package app.egg;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dld.view.SegmentItem;
import com.linkedaudio.channel.R;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.util.DensityUtil;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.gift.GiftInfo;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.room.egg.adapter.PoundPrizePoolAdapter;

import app.binding.PrizePoolDialogBinding;
import app.device.CommonParams;
import app.widget.DialogManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PoundPrizePoolDialog2 extends BaseDialogFragment {

    private PrizePoolDialogBinding binding;
    private PoundPrizePoolAdapter prizePoolAdapter;
    /**
     * Holds the most recent loading dialog; requestData replaces it on each call and onDestroyView
     * sets it to null, so the callbacks check for null.
     */
    private DialogManager loadingDialog;

    private int initialDrawType;
    /**
     * Draw type sent to the server: 2 for the first segment, 1 for the second.
     */
    private int selectedDrawType = 2;

    /**
     * The response callback uses prizePoolAdapter, so this must run only after initViews has
     * created it.
     */
    private void requestData() {
        loadingDialog = new DialogManager(getContext());
        loadingDialog.showProgressDialog(getActivity(),getString(R.string.loading_toast_02));
        // 初始化公共参数
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));
        params.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        LogUtil.warn("getData", ": doDrawType" + this.selectedDrawType);
        params.put("doDrawType", "" + this.selectedDrawType);

        // On an error or an unsuccessful result only the loading dialog is dismissed, and the list
        // keeps its previous data.
        RxNetClient.getInstance().request(UriProvider.getPoundEggPrizePool(), params, new RxNetClient.ResponseCallback<ServiceResult<List<GiftInfo>>>() {
            @Override
            public void onError(Exception e) {
                if (loadingDialog != null) {
                    loadingDialog.dismissDialog();
                }
            }

            @Override
            public void onResponse(ServiceResult<List<GiftInfo>> response) {
                if (loadingDialog != null) {
                    loadingDialog.dismissDialog();
                }
                if (response.isSuccess()) {
                    prizePoolAdapter.setNewData(response.getData());
                }
            }
        });
    }

    private void initViews() {
        if (getArguments() != null) {
            // A missing doDrawType key reads as 0, which onCreateView later maps to the first
            // pool.
            initialDrawType = getArguments().getInt("doDrawType");
            binding.llPrizePool.setBackground(getResources().getDrawable(R.drawable.shape_prize_result));
        }

        List<SegmentItem> items = new ArrayList<>();
        items.add(new SegmentItem("黄金奖池"));
        items.add(new SegmentItem("幸运奖池"));

        binding.segmentedControl.setSegments(items);
        // Each tap requests the tapped pool; for example, tapping the second segment sets and
        // sends doDrawType 1.
        binding.segmentedControl.setOnSegItemClickListener((item, position) -> {
            // 黄金奖池对应2，幸运奖池对应1
            selectedDrawType = position == 0 ? 2 : 1;
            requestData();

        });

        binding.ivClose.setOnClickListener(this::onCloseClick);

        // 初始化列表
        binding.rvIncomeList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Adds 15 dp below every cell so the three-column rows are spaced vertically; no
        // horizontal offset is set.
        binding.rvIncomeList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //纵向间隔
                outRect.bottom = DensityUtil.dp2px(getActivity(), 15);
            }
        });
        prizePoolAdapter = new PoundPrizePoolAdapter();
        binding.rvIncomeList.setAdapter(prizePoolAdapter);
    }

    private void onCloseClick(View view) {
        dismiss();
    }


    public PoundPrizePoolDialog2() {
    }

    public static PoundPrizePoolDialog2 newInstance(String title, int doDrawType) {
        PoundPrizePoolDialog2 dialog = new PoundPrizePoolDialog2();
        Bundle args = new Bundle();
        args.putString("KEY_TITLE", title);
        args.putInt("doDrawType", doDrawType);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // 关键代码：获取根视图并设置布局参数
        View root = inflater.inflate(R.layout.dialog_pound_egg_prize_pool, (ViewGroup) window.findViewById(android.R.id.content), false);
        binding = PrizePoolDialogBinding.bind(root);

        // 设置背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.NoAnimationDialog);
        setCancelable(true);

        initViews();
        // Only an argument of 1 selects the second pool; 2, 0 or any other value falls back to 2.
        selectedDrawType = initialDrawType == 1 ? 1 : 2;
        requestData();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the loading dialog from outliving this dialog's views while a
        // request is still pending.
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
        loadingDialog = null;
    }
}
