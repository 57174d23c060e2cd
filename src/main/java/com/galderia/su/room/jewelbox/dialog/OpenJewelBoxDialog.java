/*
 * Plays a full-screen box-opening animation, then hands over to the reward dialog. onCreate binds
 * the view, styles the window and creates the SVGA parser, then decodes from a remote URL an asset
 * whose name is built from the box code. When the animation finishes, or decoding fails, a
 * GetJewelBoxDialog opens for the same box code and this dialog dismisses itself. Both happen only
 * if the host activity is not finishing and this dialog is still showing.
 */
package com.galderia.su.room.jewelbox.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;

public class OpenJewelBoxDialog extends Dialog {
    @BindView(R.id.svga_open_box)
    SVGAImageView svga_open_box;
    private Context context;
    private FragmentActivity activity;
    private int boxCode;
    private Unbinder unbinder;
    private Double scale;
    /**
     * Static, so it is shared by every instance and replaced on each onCreate. playSvga silently
     * does nothing while it is null.
     */
    private static SVGAParser svgaParser;

    public OpenJewelBoxDialog(Context context,Double scale,int boxCode,FragmentActivity activity) {
        super(context,R.style.OpenJewelBoxDialogStyle);
        this.context = context;
        this.scale = scale;
        this.boxCode = boxCode;
        this.activity = activity;
    }

    /**
     * With an empty name nothing plays and no handover happens. Because outside taps do not cancel
     * this dialog, it then stays open.
     */
    public void playSvga(SVGAImageView view, String str, int loops, Double scale){
        if (svgaParser == null) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            return;
        }
        URL url = null;
        try {
            // Example: box code 3 gives "ws_energy_box_cd3.svga" appended to the base path. On a
            // malformed URL the exception is printed and url stays null.
            url = new URL("https://assets.example/"+str);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity entity) {
                SVGADrawable drawable = new SVGADrawable(entity);
                view.setImageDrawable(drawable);
                // With loops set to 1 the animation plays once, and onFinished fires at its end.
                view.setLoops(loops);
                view.setVisibility(View.VISIBLE);
                // The second argument starts playback from the scale fraction. For example, 0.5
                // starts halfway through.
                view.stepToPercentage(scale,true);
                view.setCallback(new SVGACallback() {
                    @Override
                    public void onFinished() {
                        // When the activity is finishing, neither dialog is touched, and this one
                        // is left as it is.
                        if (activity.isFinishing()) {
                            Log.e("getActivity=2======>>","isFinishing");
                            return;
                        }
                        // The new dialog is shown before this one is dismissed. The isShowing
                        // check stops an already closed dialog from opening a reward dialog.
                        if(isShowing() ) {
                            GetJewelBoxDialog dialog = new GetJewelBoxDialog(context,boxCode);
                            dialog.show();
                            dismiss();
                        }
                    }

                    @Override
                    public void onStep(int frame, double percentage) {
                        //动画进度回调
                    }

                    @Override
                    public void onRepeat() {
                    }

                    @Override
                    public void onPause() {
                        //动画暂停
                    }
                });
            }
            @Override
            public void onError() {
                // Without the animation, go straight to the rewards while this dialog is showing.
                if (!activity.isFinishing() && isShowing()) {
                    GetJewelBoxDialog dialog = new GetJewelBoxDialog(context,boxCode);
                    dialog.show();
                    dismiss();
                }
            }
        },null);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
    public void playOpenAnimation(Double scale) {
        // Name pattern: fixed prefix, then the box code, then ".svga".
        String svga_name = "ws_energy_box_cd"+this.boxCode +".svga";
        playSvga(svga_open_box,svga_name,1,scale);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_jewel_box);
        unbinder = ButterKnife.bind(this);
        if (getWindow() == null) return;
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Covers the whole screen, and outside taps are ignored, so the dialog closes only through
        // the handover.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.NoAnimationDialog);
        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);

        // A parser is created before playback because playSvga needs it to be non-null.
        svgaParser = new SVGAParser(context);
        playOpenAnimation(scale);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check covers a dialog that is detached before onCreate has bound its views.
        if(unbinder != null) {
            unbinder.unbind();
        }
    }
}
