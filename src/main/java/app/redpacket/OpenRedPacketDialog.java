/*
 * Shows the result of claiming a red packet: a header with the sender's avatar, nickname and
 * amount, a received/sent count, and a list of each recipient's claim. newInstance packs the
 * record and a type string into the fragment arguments. onCreateView inflates the layout and
 * styles the window, then calls initData. initData reads the arguments back, fills the header
 * through bindRecordInfo and builds the list through setupAdapter. A type of "1" picks one header
 * background; any other value picks another.
 */
package app.redpacket;

import android.app.ActionBar;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.linkedaudio.channel.R;
import com.renlabex.framework.util.util.DateUtil;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.room.model.RedPackReceiveDetail;
import com.galderia.su.room.model.RedPackReceiveRecord;
import com.galderia.su.utils.AvatarLoader;

import com.zhy.adapter.recyclerview.CommonAdapter;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.binding.ProfileListBinding;

public class OpenRedPacketDialog extends BaseDialogFragment {
    private ProfileListBinding binding;

    private CommonAdapter<RedPackReceiveDetail> adapter;

    /**
     * The "1" default is overwritten in initData by the argument value, which is null if no type
     * was passed.
     */
    private String type = "1";
    private RedPackReceiveRecord redPacketRecord;
    private String tag = getClass().getSimpleName();

    private void setupAdapter() {
        // The list is backed by redPacketRecord.getDetail(), so this must only run after initData
        // has set a non-null record.
        adapter = new CommonAdapter<RedPackReceiveDetail>(getContext(), R.layout.item_red_packet_receive, redPacketRecord.getDetail()) {
            @Override
            protected void convert(ViewHolder holder, RedPackReceiveDetail item, int position) {
                AvatarLoader.loadCircle(holder.itemView.getContext(), item.getHeadImg(), holder.<ImageView>getView(R.id.iv_avatar), R.drawable.ic_place_holder_circle);
                TextView userName = holder.getView(R.id.tv_user_name);
                userName.setText(item.getUserName());
                TextView time = holder.getView(R.id.tv_time);
                // Receive time is shown down to the minute, year first.
                time.setText(DateUtil.format(item.getReceiverTime(), "yyyy-MM-dd HH:mm"));
                TextView coin = holder.getView(R.id.tv_coin);
                // The gold amount gets a leading plus sign, so 5 becomes "+5".
                coin.setText("+" + item.getReceiveGoldNum());
            }
        };
        binding.mRvList.setAdapter(adapter);
    }

    private void initData() {
        redPacketRecord = (RedPackReceiveRecord) getArguments().getSerializable("redPacketModel");
        // newInstance stores the type with putSerializable, and getString reads it back because
        // the stored value is a String under the same key.
        type = getArguments().getString("type");

        // Without a record the dialog closes at once and no header, listener or adapter is set up.
        if(redPacketRecord == null){
            dismiss();
            return;
        }

        // For example, 3 claims out of 10 sent gives "3/10", which is inserted into the
        // red_receiver string.
        String value = redPacketRecord.getReceiverNum() + "/" + redPacketRecord.getSendNum();
        binding.mTvTwo.setText(String.format(getString(R.string.red_receiver), value));
        bindRecordInfo();

        binding.mIvLeft.setOnClickListener(this::onCloseClick);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.mRvList.setLayoutManager(linearLayoutManager);
        // This runs after onCreateView's setCancelable(true), so a loaded dialog closes only
        // through the left icon; if the record is missing the method returns before this point.
        this.setCancelable(false);
        setupAdapter();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public static OpenRedPacketDialog newInstance(RedPackReceiveRecord attachment, String type) {
        OpenRedPacketDialog instance = new OpenRedPacketDialog();
        Bundle arg = new Bundle();
        arg.putSerializable("redPacketModel", attachment);
        arg.putSerializable("type", type);
        instance.setArguments(arg);
        return instance;
    }

    private void bindRecordInfo() {
        // A null type fails this test and gets the room background.
        if ("1".equals(type)) {
            binding.mRlTop.setBackgroundResource(R.mipmap.ic_redpack_top_world);
        } else {
            binding.mRlTop.setBackgroundResource(R.mipmap.ic_redpack_top_room);
        }
        AvatarLoader.loadCircle(binding.mIvRight.getContext(), redPacketRecord.getAvatar(), binding.mIvRight, R.drawable.ic_place_holder_circle);
        binding.mTvThree.setText(redPacketRecord.getSendNick());
        binding.mTvOne.setText(String.valueOf(redPacketRecord.getMoney()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // The window's content view is passed only for layout parameters; the root is not attached
        // here, and the fragment attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_open_red_packet, (ViewGroup) window.findViewById(android.R.id.content), false);
        // A transparent window, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        setCancelable(true);

        initData();

        return binding.getRoot();
    }
}
