/*
 * Centered dialog with a transparent background that lists room modes in a horizontal row. Tapping
 * a mode marks it as selected, and the create button reports the tapped position to the listener.
 * setupRecycler reads tabList, currentMode and selectedMode once, when the view is built, so
 * setData has to be called before then. Without a tap, the reported position is -1.
 */
package com.galderia.su.room.meetroom.widget.dialog;

import android.graphics.Rect;
import android.graphics.Color;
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
import com.renlabex.framework.util.util.StringUtils2;
import com.torsabex.home.TabInfo;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.room.meetroom.adapter.EditRoomModeAdapter;

import java.util.List;

import app.util.CollectionUtils;

public class EditRoomModeDialog extends BaseDialogFragment {

    @BindView(R.id.rv_room_mode)
    RecyclerView rvRoomMode;
    /**
     * May be null; the create button then does nothing.
     */
    private OnModeSelectedListener listener;
    Unbinder unbinder;
    private EditRoomModeAdapter modeAdapter;
    List<TabInfo> tabList;
    /**
     * Given to the adapter as its initial mark only; selectedIndex is not set from it.
     */
    private int selectedMode;
    private String currentMode;
    /**
     * Stays -1 until a mode is tapped, so pressing create first reports -1.
     */
    private int selectedIndex = -1;

    private void setupRecycler() {
        // Ten dp converted to pixels, used as a left inset on the first item only, so the row
        // starts 10dp in.
        int padding = DensityUtil.dp2px(getContext(), 10.0F);
        rvRoomMode.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.left = padding;
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRoomMode.setLayoutManager(layoutManager);
        modeAdapter = new EditRoomModeAdapter();
        rvRoomMode.setAdapter(modeAdapter);
        // With no tabs the adapter stays empty and no click listener is attached.
        if (CollectionUtils.isEmpty(tabList)) {
            return;
        }
        modeAdapter.setNewData(tabList);
        modeAdapter.setCurrentMode(currentMode);
        modeAdapter.setSelectedMode(selectedMode);
        modeAdapter.setOnModeClickListener(new EditRoomModeAdapter.OnModeClickListener() {
            @Override
            public void onModeClick(View view, int position) {
                //点击item
                modeAdapter.setSelectedPosition(position);
                selectedIndex = position;
            }
        });
    }

    /**
     * 初始化
     */
    public static EditRoomModeDialog newInstance() {
        Bundle args = new Bundle();

        EditRoomModeDialog fragment = new EditRoomModeDialog();
        fragment.setArguments(args);

        return fragment;
    }

    public void setOnModeSelectedListener(OnModeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // Inflated with the window's content view as parent for layout params, but not attached to
        // it.
        View root = inflater.inflate(R.layout.dialog_edit_room_mode, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        setCancelable(true);

        // Must come before setupRecycler, which uses rvRoomMode.
        unbinder = ButterKnife.bind(this, root);
        setupRecycler();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.ll_create)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_create:
                if (listener != null) {
                    // Reports the list position that was tapped, or -1.
                    listener.onModeSelected(selectedIndex);
                }
                break;
        }
    }

    /**
     * selectedMode is always overwritten; an empty list or an empty mode keeps the values held
     * before.
     */
    public void setData(List<TabInfo> tabList, String mode, int selectedMode) {
        this.selectedMode = selectedMode;
        if (!CollectionUtils.isEmpty(tabList)) {
            this.tabList = tabList;
        }
        if (!StringUtils2.isEmpty(mode)) {
            this.currentMode = mode;
        }
    }

    /**
     * 选择模式回调监听
     */
    public interface OnModeSelectedListener {
        /**
         * Receives a list position, or -1 when nothing was tapped.
         */
        void onModeSelected(int mode);
    }
}
