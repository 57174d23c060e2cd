/*
 * Shows a centered dialog describing one medal with its name, its description and an animated
 * badge. The static factory stores the medal object in the fragment arguments. When the view is
 * created, the window is made transparent, wrap-sized and centered, and then initView reads the
 * medal back and fills the views. The badge uses the SVGA animation when its URL is non-empty and
 * otherwise the PAG animation. The SVGA view becomes visible only after decoding completes.
 */
package app.medal;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGADrawable;
import com.renlabex.live.utils.PAGUtil;
import com.torsabex.user.bean.UserMedalInfo;
import com.galderia.su.base.fragment.BaseDialogFragment;

import java.net.URL;

import org.libpag.PAGView;

public class MedalDialog extends BaseDialogFragment {

    SVGAImageView svgaAvatar;
    PAGView pagAvatar;
    ImageView avatarImage;
    TextView nameText;
    TextView descText;
    TextView timeText;
    ImageView closeButton;

    UserMedalInfo medalInfo;

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Bundle arguments survive when the framework recreates the fragment, unlike constructor
     * parameters, so the medal and the flag are passed this way.
     */
    public static MedalDialog newInstance(final UserMedalInfo info, boolean isMySelf) {
        Bundle args = new Bundle();
        args.putSerializable("info", info);
        args.putBoolean("isMySelf", isMySelf);
        MedalDialog fragment = new MedalDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Decoding runs asynchronously from the URL, and on completion the drawable is attached,
     * looped and made visible. A malformed URL throws from the URL constructor and is only logged,
     * which leaves the view unchanged.
     */
    private void loadSvga(String svgaUrl, SVGAImageView view) {
        SVGAParser parser = new SVGAParser(getContext());
        try {
            URL url = new URL(svgaUrl);
            parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {

                }

                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    view.setImageDrawable(drawable);
                    view.setLoops(999999);
                    view.startAnimation();
                    view.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initView(View view) {
        // Relies on newInstance having put the medal under "info" before the view is created.
        medalInfo = (UserMedalInfo) getArguments().getSerializable("info");

        svgaAvatar = view.findViewById(R.id.medal_avatar);
        pagAvatar = view.findViewById(R.id.medal_pag);
        avatarImage = view.findViewById(R.id.iv_medal_avatar);
        nameText = view.findViewById(R.id.tv_medal_name);
        descText = view.findViewById(R.id.tv_medal_des);
        timeText = view.findViewById(R.id.tv_medal_time);
        closeButton = view.findViewById(R.id.medal_iv_close);
        closeButton.setOnClickListener(v -> onCloseClick(v));
        // SVGA takes priority when both URLs are set, and the other player's view is hidden. If
        // both URLs are empty, neither view is touched.
        if (!TextUtils.isEmpty(medalInfo.getVggUrl())) {

            pagAvatar.setVisibility(View.GONE);
            loadSvga(medalInfo.getVggUrl(), svgaAvatar);
        } else if (!TextUtils.isEmpty(medalInfo.getPagUrl())) {
            svgaAvatar.setVisibility(View.GONE);
            PAGUtil.Companion.getInstance().showPag(pagAvatar, medalInfo.getPagUrl(), 0, null, false);
        }
        // The time field is hidden in every case, whatever the medal holds.
        timeText.setVisibility(View.GONE);
        nameText.setText(medalInfo.getName());
        descText.setText(medalInfo.getDesc());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The dialog and its window already exist when onCreateView runs, so the window can be
        // styled here.
        Window window = getDialog().getWindow();
        // Passing the content view as parent with attachToRoot false resolves the layout params
        // without adding the view, because the fragment attaches it itself.
        View view = inflater.inflate(R.layout.dialog_alter_medal, (ViewGroup) window.findViewById(android.R.id.content), false);
        // A transparent background removes the default dialog frame behind the layout.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        setCancelable(true);
        initView(view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
