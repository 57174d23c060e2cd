/*
 * A horizontal strip of car items, with an empty-state layout and a change-room label, inflated
 * into this LinearLayout. setListData chooses between the list and the empty layout. Taps on a car
 * or on the label reach the caller only through OnViewListener, and while no listener is set they
 * are dropped.
 */
package app.onlineuser;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkedaudio.channel.R;
import com.renlabex.framework.util.util.DensityUtil;
import com.renlabex.framework.util.util.LanguageUtils;
import com.galderia.su.room.meetroom.adapter.OnlineUserCarAdapter;
import com.galderia.su.room.model.GiftCarDTOSModel;

import java.util.List;

import utils.CollectionUtils;

public class OnlineUserCarView extends LinearLayout {
    private Context context;
    private TextView changeRoomView;
    private LinearLayout emptyLayout;
    private RecyclerView carList;
    private OnlineUserCarAdapter adapter;
    private OnViewListener listener;

    public OnlineUserCarView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.ly_online_user_head, this);
        changeRoomView = (TextView) findViewById(R.id.tv_change_room);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_car_empty);
        carList = (RecyclerView) findViewById(R.id.rv_car);


        // For RTL languages the arrow is placed at the end slot with auto-mirroring, so it points
        // the other way. Bounds must be set first because setCompoundDrawablesRelative draws with
        // the drawable's own bounds.
        if (LanguageUtils.isRtlLanguage()) {
            Drawable drawable = ContextCompat.getDrawable(changeRoomView.getContext(), R.mipmap.ic_arrow_purple);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                DrawableCompat.setAutoMirrored(drawable, true);
                changeRoomView.setCompoundDrawablesRelative(null, null, drawable, null);
            }
        }
        


        // 10dp is converted to pixels once and captured by the decoration below.
        int padding = DensityUtil.dp2px(context, 10.0F);
        carList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the view at adapter position 0 gets the left inset. A view whose position
                // is NO_POSITION (-1) gets no inset.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.left = padding;
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        carList.setLayoutManager(layoutManager);
        adapter = new OnlineUserCarAdapter();
        adapter.setOnItemClickListener(this::onCarItemClick);
        carList.setAdapter(adapter);
        changeRoomView.setOnClickListener(this::onChangeRoomClick);
    }

    private void onCarItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks the car up through the field adapter, not the callback parameter. The first
        // argument to onCarPicked is always 1, whatever position was tapped.
        String url=this.adapter.getData().get(position).getCarUrl();
        if (listener != null) {
            listener.onCarPicked(1,url);
        }


    }
    private void onChangeRoomClick(View view) {
        if (listener != null) {
            // Always passes 0 as the position.
            listener.onChangeRoomClicked(0);
        }
    }

    public void setListData(List<GiftCarDTOSModel> list) {
        Log.e("setListData=====>>", "" + (list == null ? 0 : list.size()));
        // A null or empty list hides the strip and shows the empty layout. The adapter keeps its
        // earlier items, which show again on the next non-empty call because setNewData replaces
        // them.
        if (adapter == null || CollectionUtils.isEmpty(list)) {
            carList.setVisibility(GONE);
            emptyLayout.setVisibility(VISIBLE);
        } else {
            carList.setVisibility(VISIBLE);
            emptyLayout.setVisibility(GONE);
            adapter.setNewData(list);
        }
    }

    public void setOnViewListener(OnViewListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host to receive car picks, with the car URL, and change-room taps.
     */
    public interface OnViewListener {
        void onCarPicked(int position,String carUrl);

        void onChangeRoomClicked(int position);
    }
}
