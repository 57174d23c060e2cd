/*
 * Shows a centered, transparent-backed dialog for one medal. newInstance packs the medal info and
 * an isMySelf flag into the arguments. onCreateView inflates the layout and calls initView, which
 * reads those arguments, wires the close button and starts an SVGA animation loaded from the medal
 * image URL. Name and description are filled only when isMySelf is true, and the time text is
 * always hidden. Taps on the confirm area go through onViewClicked to the optional
 * OnConfirmListener set with setOnConfirmListener.
 */
package com.galderia.su.ui.me.user.dialog;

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

import butterknife.OnClick;

import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.torsabex.user.bean.UserMedalInfo;
import com.galderia.su.base.fragment.BaseDialogFragment;

import java.net.URL;

public class AlterMedalDialog extends BaseDialogFragment {

    SVGAImageView medalAvatar;
    TextView nameText;
    TextView descText;
    TextView timeText;
    ImageView closeButton;
    UserMedalInfo medalInfo;
    private OnConfirmListener listener;

    private void closeDialog(View view) {
        dismiss();
    }

    /**
     * The values go into the arguments Bundle rather than fields so they survive the fragment
     * being recreated. initView reads them back under the same "info" and "isMySelf" keys, so the
     * keys must stay in sync.
     */
    public static AlterMedalDialog newInstance(UserMedalInfo userMedalInfo,boolean isMySelf) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info",userMedalInfo);
        bundle.putBoolean("isMySelf", isMySelf);
        AlterMedalDialog alterMedalDialog = new AlterMedalDialog();
        alterMedalDialog.setArguments(bundle);
        return alterMedalDialog;
    }

    private void initView(View view){
        // Relies on newInstance having set the arguments; a dialog built with the plain
        // constructor has null arguments and would throw here.
        medalInfo = (UserMedalInfo) getArguments().getSerializable("info");
        medalAvatar = view.findViewById(R.id.medal_avatar);
        ImageView avatarImage = view.findViewById(R.id.iv_medal_avatar);
        nameText = view.findViewById(R.id.tv_medal_name);
        descText = view.findViewById(R.id.tv_medal_des);
        timeText = view.findViewById(R.id.tv_medal_time);
        closeButton = view.findViewById(R.id.medal_iv_close);
        closeButton.setOnClickListener(v -> closeDialog(v));
        // The download is asynchronous, so the animation view becomes visible only after decoding
        // completes.
        loadMedalAnimation(medalInfo.getMedalImage(),medalAvatar);
        timeText.setVisibility(View.GONE);
        if(getArguments().getBoolean("isMySelf")){
            nameText.setText(medalInfo.getName());
            descText.setText(medalInfo.getDesc());
        }
    }

    /**
     * new URL throws on a malformed string, and the catch below only logs it, so the dialog stays
     * open without an animation.
     */
    private void loadMedalAnimation(String resUrl, SVGAImageView mSvgaImageView) {
        SVGAParser parser = new SVGAParser(getContext());
        try {
            parser.decodeFromURL(new URL(resUrl), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    mSvgaImageView.setImageDrawable(drawable);
                    // A loop count of 999999 keeps the medal animating for as long as the dialog
                    // is realistically shown.
                    mSvgaImageView.setLoops(999999);
                    mSvgaImageView.startAnimation();
                    mSvgaImageView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() must be non-null here, which holds when the fragment is shown as a dialog.
        // The content view is passed only so the layout params resolve, and attach is false.
        Window window = getDialog().getWindow();
        View view = inflater.inflate(R.layout.dialog_alter_medal, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        setCancelable(true);
        initView(view);
        view.findViewById(R.id.ll_determine).setOnClickListener(this::onViewClicked);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.ll_determine)
    public void onViewClicked(View view) {
        // The id is checked because this method is the shared click target. With no listener set,
        // a tap does nothing, and this method never dismisses the dialog.
        if (view.getId() == R.id.ll_determine && listener != null) {
            listener.onClick();
        }
    }

    public interface OnConfirmListener {
        void onClick();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
