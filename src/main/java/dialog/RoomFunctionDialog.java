/*
 * Shows the room's function menu as a full-width dialog at the top of the screen, with the icons
 * in one row. When the view is created, it finds the user's room role and reads the public chat,
 * vehicle and gift switches from the current room. It then asks RoomFunctionHelper which functions
 * apply and turns each one into a bean for the adapter. A tapped item goes to the registered
 * listener and the dialog closes; tapping the outer container also closes it.
 */
package dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.util.DensityUtil;
import com.torsabex.auth.IAuthService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomFunctionBean;
import com.torsabex.room.bean.RoomFunctionEnum;
import com.torsabex.room.bean.RoomInfo;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.room.meetroom.widget.dialog.RoomFunctionAdapter;

import java.util.ArrayList;
import java.util.List;

import utils.CollectionUtils;

public class RoomFunctionDialog extends BaseDialogFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    private LinearLayout container;
    private RoomFunctionAdapter adapter;
    /**
     * Functions chosen by the helper. If this is null or empty, functionBeans stays null and the
     * grid shows no items.
     */
    private RoomFunctionEnum[] functions;
    private List<RoomFunctionBean> functionBeans;
    private OnFunctionSelectListener listener;

    /**
     * Stays -1 unless the user is the owner (0) or an admin (1). It is passed to the adapter, not
     * to the helper.
     */
    private int roomRole = -1;
    //是否开启公屏
    private int publicChatSwitch;
    //是否开启礼物
    private int giftEffectSwitch;
    //是否开启座驾
    private int giftCardSwitch;

    /**
     * Created lazily in loadFunctions and kept, so repeated loads reuse the same helper.
     */
    private RoomFunctionHelper helper;

    /**
     * The role is stored in the arguments and read back in loadFunctions.
     */
    public static RoomFunctionDialog newInstance(int roleType) {
        RoomFunctionDialog dialog = new RoomFunctionDialog();

        Bundle bundle = new Bundle();
        bundle.putInt("roleType", roleType);
        dialog.setArguments(bundle);

        return dialog;
    }


    /**
     * Owner is checked first, so an owner who is also an admin gets 0.
     */
    private void detectRole() {
        IAuthService service = ServiceManager.getService(IAuthService.class);
        String currentUid = String.valueOf(service.getCurrentUid());
        if (AvRoomDataManager.get().isRoomOwner(currentUid)) {
            roomRole = 0; //房主
        } else if (AvRoomDataManager.get().isRoomAdmin(currentUid)) {
            roomRole = 1;
        }
    }


    /**
     * 加载设置列表
     */
    public void loadFunctions() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // When a room exists, its switches overwrite any values given through the setters; without
        // a room, the setter values are used.
        if (roomInfo != null) {
            setPublicChatSwitch(roomInfo.getPublicChatSwitch());
            setGiftCardSwitch(roomInfo.getGiftCardSwitch());
            setGiftEffectSwitch(roomInfo.getGiftEffectSwitch());
        }

        if (helper == null) {
            helper = new RoomFunctionHelper();
        }


        // Stays -1 when no arguments were set.
        int roleType = -1;
        if (getArguments() != null) {
            roleType = getArguments().getInt("roleType");
        }

        // The helper's vehicle parameter receives giftCardSwitch and its gift parameter receives
        // giftEffectSwitch.
        functions = helper.resolveFunctions(roleType, publicChatSwitch, giftCardSwitch, giftEffectSwitch);

        if (functions == null || functions.length <= 0) {
            return;
        }
        // One bean per function, kept in the helper's order.
        functionBeans = new ArrayList<>();
        for (int i = 0; i < functions.length; i++) {
            functionBeans.add(helper.createFunctionBean(functions[i]));
        }
    }

    //设置对礼物特效状态
    public void setGiftEffectSwitch(int giftEffectSwitch) {
        this.giftEffectSwitch = giftEffectSwitch;
    }

    //设置功能回调
    public void setListener(OnFunctionSelectListener listener) {
        this.listener = listener;
    }

    public void setPublicChatSwitch(int publicChatSwitch) {
        this.publicChatSwitch = publicChatSwitch;
    }

    public void setGiftCardSwitch(int giftCardSwitch) {
        this.giftCardSwitch = giftCardSwitch;
    }

    @Override
    public void dismiss() {
        //要捕获这个异常
        try {
            // Any exception from the base dismiss is printed and swallowed, so every path that
            // calls dismiss here carries on.
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        View view = inflater.inflate(R.layout.dialog_room_function, (ViewGroup) window.findViewById(android.R.id.content), false);
        setCancelable(true);
        recyclerView = view.findViewById(R.id.rv_bottom_function);
        this.container = view.findViewById(R.id.fl_room_function);
        // Role and functions are resolved before the adapter is built, because both feed into it.
        detectRole();
        loadFunctions();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP);
        window.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.room_setting_normal_bg));
        // Adds 40 dp of space above and below each item.
        final int padding = DensityUtil.dp2px(getContext(), 40);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = outRect.bottom = padding;
            }
        });
        // The span count equals the number of functions, which puts them all in one row; 3 is used
        // when there are none.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), functionBeans == null ? 3 : functionBeans.size());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RoomFunctionAdapter(getContext(), roomRole);
        this.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setNewData(functionBeans);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is dropped with the view, so item taps no longer reach the host after the
        // view is gone.
        setListener(null);
        LogUtil.warn("TAG",": "+toString());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The selection reaches the listener only when there is a listener and data; the dialog
        // closes either way.
        if (listener != null && adapter != null && !CollectionUtils.isEmpty(adapter.getData())) {
            listener.onFunctionSelected(((RoomFunctionBean) adapter.getData().get(position)));
        }
        dismiss();
    }

    public interface OnFunctionSelectListener {
        void onFunctionSelected(RoomFunctionBean functionType);
    }
}
