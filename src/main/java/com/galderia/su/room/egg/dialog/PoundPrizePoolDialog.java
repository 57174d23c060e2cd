/*
 * Shows a bottom sheet that lists a prize pool's gifts in a three-column grid, with a visible
 * segment control for switching pools. onCreateView binds and styles the window, runs initView,
 * maps the doDrawType argument to poolType, and loads the pool. loadPrizePool sends uid, ticket
 * and poolType as doDrawType, shows a loading dialog until a reply arrives, and gives a successful
 * list to the adapter. Each segment click sets poolType and loads again.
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

import com.renlabex.framework.util.LogUtil;

import com.dld.view.SegmentItem;
import com.dld.view.SegmentedControlView;
import com.linkedaudio.channel.R;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.DensityUtil;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.gift.GiftInfo;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.room.egg.adapter.PoundPrizePoolAdapter;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import app.device.CommonParams;
import app.widget.DialogManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PoundPrizePoolDialog extends BaseDialogFragment {

  @BindView(R.id.rv_pay_income_list)
  RecyclerView rvPayIncomeList;
  @BindView(R.id.iv_close)
  ImageView ivClose;
  @BindView(R.id.scv)
  SegmentedControlView scv;
  @BindView(R.id.ll_prize_pool)
  LinearLayout llPrizePool;
  @BindView(R.id.iv_pool_tab)
  ImageView ivPoolTab;
  private int drawType;
  private DialogManager loadingDialog;
  private PoundPrizePoolAdapter adapter;
  /**
   * Pool sent as doDrawType: 2 by default, 1 only when the argument or the second segment selects
   * it.
   */
  private int poolType = 2;
  Unbinder binding;

  private void loadPrizePool() {
    loadingDialog = new DialogManager(getContext());
    loadingDialog.show(getActivity(), getString(R.string.loading_toast_02));
    Map<String, String> params = CommonParams.getDefaultParams();
    params.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));
    params.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
    // Logs the pool type about to be sent.
    LogUtil.debug("getData"  , ": doDrawType" +poolType);

    // For example, drawType 1 gives poolType 1 and sends "1", while drawType 0 or 3 gives poolType
    // 2 and sends "2".
    params.put("doDrawType", poolType + "");
    RxNetClient.getInstance().get(UriProvider.getPoundEggPrizePool(), params, new RxNetClient.ResponseCallback<ServiceResult<List<GiftInfo>>>() {

      @Override
      public void onError(Exception e) {
        // The loading dialog is closed on error too, so a failed request does not leave it
        // showing.
        loadingDialog.dismiss();
      }

      @Override
      public void onResponse(ServiceResult<List<GiftInfo>> response) {
        loadingDialog.dismiss();
        // A failed result keeps the current grid contents.
        if (response.isSuccess()) {
          adapter.setNewData(response.getData());
        }
      }
    });
  }

  private void initView() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      Bundle bundle = getArguments();
      drawType = bundle.getInt("doDrawType");
      // The result background is applied whenever arguments exist, whatever draw type they carry.
      llPrizePool.setBackground(getResources().getDrawable(R.drawable.shape_prize_result));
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

    ivClose.setOnClickListener(view -> this.onCloseClick(view));
    // Three columns, with 15dp of bottom spacing per item converted to pixels.
    rvPayIncomeList.setLayoutManager(new GridLayoutManager(getContext(), 3));
    rvPayIncomeList.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = DensityUtil.dp2px(getActivity(), 15.0F);
      }
    });
    // The adapter must exist before loadPrizePool, whose callback calls setNewData on it.
    adapter = new PoundPrizePoolAdapter();
    rvPayIncomeList.setAdapter(adapter);
  }

  private void onCloseClick(View view) {
    this.dismiss();
  }

  public static PoundPrizePoolDialog newInstance(String title, int doDrawType) {
    PoundPrizePoolDialog fragment = new PoundPrizePoolDialog();
    Bundle args = new Bundle();
    args.putString("KEY_TITLE", title);
    args.putInt("doDrawType", doDrawType);
    fragment.setArguments(args);
    return fragment;
  }

  public void showDialog(FragmentManager fragmentManager) {
    this.show(fragmentManager, null);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Window window = this.getDialog().getWindow();
    View view = inflater.inflate(R.layout.dialog_pound_egg_prize_pool, (ViewGroup) window.findViewById(android.R.id.content), false);
    this.binding = ButterKnife.bind(this, view);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    window.setGravity(Gravity.BOTTOM);
    window.setWindowAnimations(R.style.NoAnimationDialog);
    this.setCancelable(true);
    this.initView();
    // Runs after initView, which reads drawType from the arguments, and before the first load, so
    // the first request uses the mapped pool.
    if (drawType == 1) {
      poolType = 1;
    } else {
      poolType = 2;
    }
    loadPrizePool();

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.binding.unbind();
    // Closes any loading dialog still open when the view goes away.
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
