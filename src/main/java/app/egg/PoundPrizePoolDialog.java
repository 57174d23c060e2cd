/*
 * Shows the prize pool as a three-column grid in a bottom dialog, with a loading indicator while
 * it is fetched. onCreateView builds the views, derives poolType from the doDrawType argument and
 * loads the pool. A segmented control can set poolType and reload, but it is hidden. Each load
 * creates its own loading indicator and dismisses it on reply or error; onDestroyView dismisses
 * the latest one. The show override adds the dialog to the back stack.
 */
package app.egg;

import android.graphics.Rect;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dld.view.SegmentedControlView;
import com.dld.view.SegmentItem;
import com.linkedaudio.channel.R;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.util.util.DensityUtil;
import com.torsabex.UriProvider;
import com.torsabex.gift.GiftInfo;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.room.egg.adapter.PoundPrizePoolAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.binding.PrizePoolDialogBinding;
import app.device.CommonParams;
import app.widget.DialogManager;

/*活动奖池*/
public class PoundPrizePoolDialog extends BaseDialogFragment {

    /*vars*/
    private PrizePoolDialogBinding binding;
    private PoundPrizePoolAdapter adapter;
    /**
     * Either 2 or 1. onCreateView sets it from doDrawType, and segment clicks set it from the
     * position.
     */
    private int poolType = 2;
    /**
     * From the doDrawType argument; 0 if arguments are absent.
     */
    private int doDrawType;
    /**
     * Replaced on every load, so onDestroyView can reach only the most recent indicator.
     */
    private DialogManager loadingDialog;

    /**
     * The request carries only the default parameters from CommonParams.
     */
    private void loadPrizePool() {
        loadingDialog = new DialogManager(getContext());
        loadingDialog.showLoading(getActivity(), getString(R.string.loading_toast_02));
        Map<String, String> map = CommonParams.getDefaultParams();
        RxNetClient.getInstance().request(UriProvider.getPoundLuckyPrizePool(), map, new RxNetClient.ResponseCallback<ServiceResult<List<GiftInfo>>>() {
            @Override
            public void onError(Exception e) {
                loadingDialog.dismissLoading();
            }

            @Override
            public void onResponse(ServiceResult<List<GiftInfo>> response) {
                loadingDialog.dismissLoading();
                // On a failed result the grid keeps its previous data; the indicator is already
                // dismissed above.
                if (response.isSuccess()) {
                    adapter.setNewData(response.getData());
                }
            }
        });
    }

    private void initViews() {
        if (getArguments() != null) {
            doDrawType = getArguments().getInt("doDrawType");
        }
        // Segment 0 uses the item2 string and segment 1 uses item1, matching the position mapping
        // below.
        List<SegmentItem> segmentItemList = new ArrayList<>();
        segmentItemList.add(new SegmentItem(getString(R.string.gift_dialog_luck_pool_item2)));
        segmentItemList.add(new SegmentItem(getString(R.string.gift_dialog_luck_pool_item1)));
        binding.segmentedControl.setSegments(segmentItemList);
        binding.segmentedControl.setOnSegItemClickListener(new SegmentedControlView.OnSegItemClickListener() {
            @Override
            public void onSegItemClick(SegmentItem segmentItem, int position) {
                // Position 0 gives poolType 2; position 1 gives 1.
                poolType = position == 0 ? 2 : 1;
                loadPrizePool();
            }
        });
        // The listener is registered, but the control is hidden, so users cannot trigger it.
        binding.segmentedControl.setVisibility(View.GONE);
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.rvIncomeList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Every item gets 15 dp of bottom spacing, which sets the vertical gap between grid rows.
        binding.rvIncomeList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = DensityUtil.dp2px(getActivity(), 15);
            }
        });
        this.adapter = new PoundPrizePoolAdapter();
        binding.rvIncomeList.setAdapter(adapter);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * doDrawType_ is what initViews reads back; the title is stored under KEY_TITLE.
     */
    public static PoundPrizePoolDialog newInstance(String title, int doDrawType_) {
        PoundPrizePoolDialog fragment = new PoundPrizePoolDialog();
        Bundle args = new Bundle();
        args.putString("KEY_TITLE", title);
        args.putInt("doDrawType", doDrawType_);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        View contentView = inflater.inflate(R.layout.dialog_pound_egg_prize_pool, (ViewGroup) window.findViewById(android.R.id.content), false);
        binding = PrizePoolDialogBinding.bind(contentView);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.NoAnimationDialog);
        setCancelable(true);
        initViews();
        // Example: doDrawType 1 gives poolType 2; 0 or 2 gives 1. This must follow initViews,
        // which reads doDrawType.
        poolType = doDrawType == 1 ? 2 : 1;
        loadPrizePool();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the loading indicator from outliving the dialog's view when a
        // request is still pending.
        super.onDestroyView();
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
    }

    public void showDialog(FragmentManager manager) {
        // Uses a null tag, so this dialog cannot later be found by tag.
        this.show(manager, null);
    }


    /**
     * Adds the dialog to the back stack, so a back press pops it. Returns the commit's identifier.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).addToBackStack(null);
        return transaction.commit();
    }
}
