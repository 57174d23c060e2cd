/*
 * Builds a centered dialog whose horizontal RecyclerView shows mode tabs and tracks which one is
 * chosen. onCreateView sizes the window, binds views with ButterKnife and then calls
 * setupRoomModes, which loads tabInfos into the adapter, preselects selectedMode and keeps
 * currentIndex in step with taps. The create button hands currentIndex to the registered
 * OnModeSelectListener.
 */
package com.galderia.su.ui.index;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linkedaudio.channel.R;
import com.renlabex.framework.util.util.DensityUtil;
import com.torsabex.home.TabInfo;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.ui.index.adpater.CreateMeetModeAdapter;

import java.util.List;

import utils.CollectionUtils;

/**
 * Centered dialog listing meet modes in one horizontal row; tapping the create button reports the
 * selected index (the initial mode until an item is tapped) to the listener.
 */
public class CreateMeetModeDialog extends BaseDialogFragment {
  @BindView(R.id.rv_room_mode)
  RecyclerView rvRoomMode;
  Unbinder unbinder;
  private CreateMeetModeAdapter adapter;
  private int selectedMode;
  /**
   * tabInfos and selectedMode are read once in setupRoomModes during onCreateView, so they must be
   * assigned before the dialog's view is created.
   */
  List<TabInfo> tabInfos;
  /**
   * Stays -1 while no mode is shown, so confirming with an empty list reports -1.
   */
  private int currentIndex=-1;

  private void setupRoomModes() {
    int padding = DensityUtil.dp2px(getContext(), 10);
    // The decoration adds 10 dp of left inset only to the item at adapter position 0, giving the
    // row a leading gap without widening the spaces between items.
    rvRoomMode.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition == 0) {
          outRect.left = padding;
        }
      }
    });

    LinearLayoutManager ms = new LinearLayoutManager(getContext());
    ms.setOrientation(LinearLayoutManager.HORIZONTAL);
    rvRoomMode.setLayoutManager(ms); // Set LayoutManager
    adapter = new CreateMeetModeAdapter();
    rvRoomMode.setAdapter(adapter);
    // When CollectionUtils reports the list empty, the adapter stays empty, currentIndex keeps -1
    // and no item click listener is attached.
    if (CollectionUtils.isEmpty(tabInfos)) return;
    adapter.setNewData(tabInfos);
    adapter.setInitialPosition(selectedMode);
    currentIndex = selectedMode;
    adapter.setOnItemClickListener(new CreateMeetModeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // The adapter highlight and currentIndex are updated together so the reported index
        // matches the highlighted item.
        adapter.setSelectedPosition(position);
        currentIndex=position;
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    Window window = getDialog().getWindow();
    // Inflated against the window's content view for layout params but not attached; the fragment
    // attaches the returned view itself.
    View view = inflater.inflate(R.layout.dialog_creat_room_mode,
      (ViewGroup) window.findViewById(android.R.id.content), false);

    // ColorDrawable(0) is fully transparent, so only the inflated layout's own background shows.
    window.setBackgroundDrawable(new ColorDrawable(0));
    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT);
    window.setGravity(Gravity.CENTER);
    setCancelable(true);
    // Binding has to happen before setupRoomModes, which uses the rvRoomMode field filled in here.
    unbinder = ButterKnife.bind(this, view);
    setupRoomModes();

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the views bound in onCreateView; a second unbind on the same binding throws.
    unbinder.unbind();
  }

  @OnClick({R.id.ll_create})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.ll_create) {
      if (modeListener != null) {
        // With no listener registered the tap is ignored.
        modeListener.onModeSelected(currentIndex);
      }
    }
  }

  private CreateMeetModeDialog.OnModeSelectListener modeListener;

  public void setOnModeSelectListener(CreateMeetModeDialog.OnModeSelectListener listener) {
    this.modeListener = listener;
  }

  public interface OnModeSelectListener {
    void onModeSelected(int modeIndex);
  }

}
