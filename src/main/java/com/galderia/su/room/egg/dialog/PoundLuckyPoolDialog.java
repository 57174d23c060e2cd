/*
 * Shows a bottom sheet that lists the gifts of a prize pool in a three-column grid, loaded from
 * the server each time the view is created. onCreateView binds the layout and styles the window,
 * then runs initView to set up the grid, the adapter and the segment control. It then calls
 * loadPrizePool, which shows a loading dialog, makes a GET for the pool list, and hands a
 * successful list to the adapter. The segment control is hidden right after setup.
 */
package com.galderia.su.room.egg.dialog;

import android.graphics.Rect;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dld.view.SegmentItem;
import com.dld.view.SegmentedControlView;
import com.linkedaudio.channel.R;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.util.util.DensityUtil;
import com.torsabex.UriProvider;
import com.torsabex.gift.GiftInfo;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.room.egg.adapter.PoundPrizePoolAdapter;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import app.device.CommonParams;
import app.widget.DialogManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PoundLuckyPoolDialog extends BaseDialogFragment {

  @BindView(com.linkedaudio.channel.R.id.rv_pay_income_list)
  RecyclerView rvPayIncomeList;
  @BindView(com.linkedaudio.channel.R.id.iv_close)
  ImageView ivClose;
  @BindView(com.linkedaudio.channel.R.id.scv)
  SegmentedControlView scv;
  @BindView(com.linkedaudio.channel.R.id.ll_prize_pool)
  LinearLayout llPrizePool;
  @BindView(com.linkedaudio.channel.R.id.iv_pool_tab)
  ImageView ivPoolTab;
  /**
   * Created in initView. loadPrizePool must not run before that, because its response replaces the
   * adapter's data.
   */
  private PoundPrizePoolAdapter adapter;
  /**
   * Zero until a segment click sets it.
   */
  private int poolType;
  Unbinder binding;
  /**
   * Copied from the doDrawType argument in initView; it stays zero when there are no arguments.
   */
  private int drawType;
  /**
   * Replaced on each load. onDestroyView dismisses the latest one so it does not outlive the view.
   */
  private DialogManager loadingDialog;

  private void loadPrizePool() {
    // A new loading dialog is shown for every request and dismissed on both the success and the
    // error path.
    loadingDialog = new DialogManager(getContext());
    loadingDialog.show(getActivity(), getString(com.linkedaudio.channel.R.string.loading_toast_02));
    // This request carries only the default params.
    Map<String, String> params = CommonParams.getDefaultParams();
    RxNetClient.getInstance().get(UriProvider.getPoundLuckyPrizePool(), params, new RxNetClient.ResponseCallback<ServiceResult<List<GiftInfo>>>() {

      @Override
      public void onError(Exception e) {
        loadingDialog.dismiss();
      }

      @Override
      public void onResponse(ServiceResult<List<GiftInfo>> response) {
        loadingDialog.dismiss();
        // A failed result leaves whatever the adapter already shows.
        if (response.isSuccess()) {
          adapter.setNewData(response.getData());
        }
      }
    });
  }

  private void initView() {
    // When built with newInstance, the arguments hold doDrawType; a missing bundle leaves drawType
    // at zero.
    Bundle arguments = getArguments();
    if (arguments != null) {
      Bundle bundle = getArguments();
      drawType = bundle.getInt("doDrawType");
    }
    List<SegmentItem> segmentItemList = new ArrayList<>();
    segmentItemList.add(new SegmentItem("黄金奖池"));
    segmentItemList.add(new SegmentItem("幸运奖池"));
    scv.setSegments(segmentItemList);
    scv.setOnSegItemClickListener(new SegmentedControlView.OnSegItemClickListener() {
      @Override
      public void onSegItemClick(SegmentItem segmentItem, int segPosition) {
        // first segment selects pool type 2, the second pool type 1
        poolType = segPosition == 0 ? 2 : 1;
        loadPrizePool();
      }
    });
    // Hidden right after setup, so the user cannot switch segments in this dialog.
    scv.setVisibility(View.GONE);
    ivClose.setOnClickListener(view -> this.onCloseClick(view));
    // Three columns, with 15dp below every item, converted to pixels for the current screen.
    rvPayIncomeList.setLayoutManager(new GridLayoutManager(getContext(), 3));
    rvPayIncomeList.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = DensityUtil.dp2px(getActivity(), 15.0F);
      }
    });
    adapter = new PoundPrizePoolAdapter();
    rvPayIncomeList.setAdapter(adapter);
  }

  private void onCloseClick(View view) {
    this.dismiss();
  }

  /**
   * Puts the title under KEY_TITLE and the draw type under doDrawType into the fragment arguments,
   * so they are available when initView runs.
   */
  public static PoundLuckyPoolDialog newInstance(String title ,int doDrawType) {
    PoundLuckyPoolDialog fragment = new PoundLuckyPoolDialog();
    Bundle args = new Bundle();
    args.putString("KEY_TITLE", title);
    args.putInt("doDrawType",doDrawType);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Shows the dialog with a null tag through the FragmentManager overload.
   */
  public void showDialog(FragmentManager fragmentManager) {
    this.show(fragmentManager, null);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Window window = this.getDialog().getWindow();
    View view = inflater.inflate(com.linkedaudio.channel.R.layout.dialog_pound_egg_prize_pool, (ViewGroup) window.findViewById(android.R.id.content), false);
    this.binding = ButterKnife.bind(this, view);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // The window is anchored to the bottom, full width, with the NoAnimationDialog window style.
    window.setGravity(Gravity.BOTTOM);
    window.setWindowAnimations(com.linkedaudio.channel.R.style.NoAnimationDialog);
    this.setCancelable(true);
    this.initView();
    // Loading runs after initView because the callback writes into the adapter that initView
    // creates.
    loadPrizePool();
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.binding.unbind();
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  /**
   * Adds the dialog to the back stack with an open transition and returns the commit id, so Back
   * pops it.
   */
  @Override
  public int show(FragmentTransaction transaction, String tag) {
    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    transaction.add(this, tag).addToBackStack(null);
    return transaction.commit();
  }
}
