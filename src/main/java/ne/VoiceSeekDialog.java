/*
 * Lets the user set music playback volume and recording volume with two seek bars in a bottom
 * sheet. Both bars start from the player service's current values. Every later progress change is
 * pushed straight back to that service and echoed in a label. The sheet can't be swiped away; the
 * close icon or a touch outside dismisses it.
 */
package ne;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.player.IPlayerService;

import com.renlabex.framework.util.util.DensityUtil;

public class VoiceSeekDialog extends BottomSheetDialog implements SeekBar.OnSeekBarChangeListener {
    private Context context;
    private SeekBar musicVoiceSeek;
    private SeekBar voiceSeek;
    private ImageView closeView;
    private TextView musicVoiceNumber;
    private TextView voiceNumber;

    public VoiceSeekDialog(Context context) {
        super(context, R.style.GiftBottomSheetDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_voice_seek);
        setCanceledOnTouchOutside(true);
        musicVoiceSeek = findViewById(R.id.music_voice_seek);
        // The music bar runs from 0 to 100, so its label reads as a true percentage.
        musicVoiceSeek.setMax(100);
        musicVoiceSeek.setProgress(ServiceManager.getService(IPlayerService.class).getCurrentVolume());
        // The listener is attached after setProgress, so loading the current volume doesn't call
        // seekVolume back.
        musicVoiceSeek.setOnSeekBarChangeListener(this);
        voiceSeek = findViewById(R.id.voice_seek);
        // The recording bar runs from 0 to 255, and its label shows the raw progress plus a
        // percent sign, so the top value reads 255%.
        voiceSeek.setMax(255);
        voiceSeek.setProgress(ServiceManager.getService(IPlayerService.class).getCurrentRecordingVolume());
        voiceSeek.setOnSeekBarChangeListener(this);

        musicVoiceNumber = findViewById(R.id.music_voice_number);
        voiceNumber = findViewById(R.id.voice_number);
        musicVoiceNumber.setText(ServiceManager.getService(IPlayerService.class).getCurrentVolume() + "%");
        voiceNumber.setText(ServiceManager.getService(IPlayerService.class).getCurrentRecordingVolume() + "%");
        final FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setHideable(false);
            // Peek height is the dialog's dimension plus the navigation bar height when the device
            // has a navigation bar.
            BottomSheetBehavior.from(bottomSheet).setPeekHeight((int) context.getResources().getDimension(R.dimen.voice_seek_dialog) + (DensityUtil.hasNavigationBar(context) ? DensityUtil.getNavigationBarHeight(context) : 0));
        }
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes(); //表示获取这个对话框的参数变量
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT; //修改宽度
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT; //修改高度
        closeView = findViewById(R.id.iv_music_more_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any bar other than the music bar is treated as the recording bar. fromUser is ignored,
        // so progress set from code after the listener is attached also reaches the service.
        if (seekBar == musicVoiceSeek) {
            ServiceManager.getService(IPlayerService.class).seekVolume(progress);
            musicVoiceNumber.setText(progress + "%");
        } else {
            ServiceManager.getService(IPlayerService.class).seekRecordingVolume(progress);
            voiceNumber.setText(progress + "%");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
