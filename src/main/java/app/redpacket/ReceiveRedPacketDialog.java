/*
 * Shows an incoming red packet, lets the user open it, then claims it from the server and hands
 * the result to OpenRedPacketDialog. newInstance stores the packet info in the arguments.
 * onCreateView styles the window, then loadRedenvelope binds the sender and picks a theme by type.
 * Tapping open spins the icon, disables it and, after a delay, calls receiveRedenvelope to send
 * the claim. The type field set in loadRedenvelope is reused as the request's receiveType and
 * passed on to the detail dialog.
 */
package app.redpacket;

import android.app.ActionBar;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.linkedaudio.channel.R;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.ToastUtil;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.redpacket.bean.RedenvelopeInfo;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.room.model.RedPackReceiveRecord;
import com.galderia.su.utils.AvatarLoader;
import com.galderia.su.utils.Rotate3dAnimation;

import java.util.concurrent.ConcurrentHashMap;

import app.binding.ImageGroupBinding;

import app.device.CommonParams;

public class ReceiveRedPacketDialog extends BaseDialogFragment implements View.OnClickListener {

    private ImageGroupBinding binding;
    private String tag = getClass().getSimpleName();

    private RedenvelopeInfo redenvelopeInfo;
    /**
     * Set from the packet info in loadRedenvelope; stays null if no info was passed.
     */
    private String type;

    private void loadRedenvelope() {
        redenvelopeInfo = (RedenvelopeInfo) getArguments().getSerializable("attachment");
        // With no info the dialog stays cancelable and no click listeners are registered.
        if (redenvelopeInfo == null) {
            return;
        }
        // Once a packet is loaded, back and outside taps no longer close the dialog; onClick
        // handles close and open by view id.
        this.setCancelable(false);
        binding.ivIcon1.setOnClickListener(this);
        binding.ivIcon3.setOnClickListener(this);
        AvatarLoader.loadCircle(binding.ivIcon2.getContext(), redenvelopeInfo.getAvatar(), binding.ivIcon2, R.drawable.ic_place_holder_circle);
        binding.tvTitle.setText(redenvelopeInfo.getNick());
        type = redenvelopeInfo.getType();
        // An empty type closes the dialog even though the avatar and nickname were already bound.
        if (TextUtils.isEmpty(type)) {
            dismiss();
            return;
        }
        // type is known non-empty here, so equals cannot throw; "1" gives the world theme,
        // anything else the room theme.
        if (type.equals("1")) {
            binding.rlRoot.setBackgroundResource(R.mipmap.bg_redpack_open_world);
            binding.ivIcon3.setImageResource(R.mipmap.ic_redpack_open_world);
            binding.tvTitle.setTextColor(Color.parseColor("#ffffe490"));
        } else {
            binding.rlRoot.setBackgroundResource(R.mipmap.bg_redpack_open_room);
            binding.ivIcon3.setImageResource(R.mipmap.ic_redpack_open_room);
            binding.tvTitle.setTextColor(Color.parseColor("#ff79FFCF"));
        }
    }

    private void receiveRedenvelope() {
        if (redenvelopeInfo == null) {
            return;
        }
        // The id field is preferred and redenvelopeId is the fallback; if both are empty, no
        // request is sent.
        String redenvelopeId = "";
        if (!TextUtils.isEmpty(redenvelopeInfo.getId())) {
            redenvelopeId = redenvelopeInfo.getId();
        } else if (!TextUtils.isEmpty(redenvelopeInfo.getRedenvelopeId())) {
            redenvelopeId = redenvelopeInfo.getRedenvelopeId();
        }

        if (TextUtils.isEmpty(redenvelopeId)) {
            return;
        }

        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        long uid = ServiceManager.getService(IAuthService.class).getCurrentUid();
        // The claim needs the current room's id, so it is skipped when no room is active.
        if (AvRoomDataManager.get().mCurrentRoomInfo == null) {
            return;
        }
        long roomId = AvRoomDataManager.get().mCurrentRoomInfo.getRoomId();
        params.put("redenvelopeId", redenvelopeId);
        params.put("receiveId", String.valueOf(uid));
        params.put("roomId", String.valueOf(roomId));
        params.put("receiveType", type);
        params.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        // The parameter map goes through CommonParams.buildParams before the request is sent to
        // the receiveRedEnvelope endpoint.
        RxNetClient.getInstance().request(UriProvider.receiveRedEnvelope(), CommonParams.buildParams(params),
                new RxNetClient.ResponseCallback<ServiceResult<RedPackReceiveRecord>>() {

                    @Override
                    public void onError(Exception e) {
                        // Re-enabling the open icon lets the user retry after a network error.
                        binding.ivIcon3.setClickable(true);
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(ServiceResult<RedPackReceiveRecord> response) {
                        binding.ivIcon3.setClickable(true);
                        // The packet dialog closes on any server reply, whether or not the claim
                        // succeeded.
                        dismiss();
                        if (response.isSuccess() && response.getData() != null) {
                            // If the packet was closed, or the user has left or switched rooms
                            // since it arrived, only the server message is shown.
                            if (!isAdded() || AvRoomDataManager.get().mCurrentRoomInfo == null || AvRoomDataManager.get().mCurrentRoomInfo.getRoomId() != redenvelopeInfo.getRoomId()) {
                                ToastUtil.show(response.getMessage());
                                return;
                            }
                            ToastUtil.show(getString(R.string.red_fetch_success));
                            // The server's receive record and the same type are handed to the
                            // detail dialog, so its header theme matches this one.
                            OpenRedPacketDialog dialog = OpenRedPacketDialog.newInstance(response.getData(), type);
                            // The detail dialog is shown on the same manager that hosted this one.
                            dialog.show(getParentFragmentManager(), "openRedPacketDialog");
                        } else {
                            ToastUtil.show(response.getMessage());
                        }
                    }
                });
    }

    public static ReceiveRedPacketDialog newInstance(RedenvelopeInfo attachment) {
        ReceiveRedPacketDialog instance = new ReceiveRedPacketDialog();
        Bundle arg = new Bundle();
        arg.putSerializable("attachment", attachment);
        instance.setArguments(arg);
        return instance;
    }

    private void playOpenAnimation() {
        // The pivot is the icon's centre; a 120-pixel-wide icon gives centerX 60.
        float centerX = binding.ivIcon3.getWidth() / 2.0f;
        float centerY = binding.ivIcon3.getHeight() / 2.0f;
        // The rotation runs from 0 to 1080 degrees, three full turns.
        Rotate3dAnimation rotate3dAnimation = new Rotate3dAnimation(0, 3 * 360, centerX, centerY, 0, Rotate3dAnimation.DIRECTION, true);
        rotate3dAnimation.setDuration(1500);
        binding.ivIcon3.startAnimation(rotate3dAnimation);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks from any other view fall through and are ignored.
        if (id == R.id.iv_close) {
            this.dismiss();
            return;
        }
        if (id == R.id.iv_open) {
            playOpenAnimation();
            // Disabling the icon blocks repeat taps while the claim is pending; the request
            // callbacks enable it again.
            binding.ivIcon3.setClickable(false);
            // The claim starts 2000 ms after the tap, 500 ms after the 1500 ms spin has ended.
            binding.ivIcon3.postDelayed(ReceiveRedPacketDialog.this::receiveRedenvelope, 2000);
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_receive_red_packet, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // loadRedenvelope turns this back off once valid packet info is found.
        setCancelable(true);

        loadRedenvelope();

        return binding.getRoot();
    }


}
