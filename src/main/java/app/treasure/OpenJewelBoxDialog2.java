/*
 * Full-screen, non-cancellable dialog that plays a box-opening SVGA animation for one box level
 * and then hands off to OpenJewelBoxDialog for that same level. onCreate inflates the binding,
 * creates the shared parser and starts playback. When the animation finishes, or fails to load,
 * the next dialog is shown and this one is dismissed. The handoff happens only while this dialog
 * is still showing; after the animation finishes it also requires the activity not to be
 * finishing.
 */
package app.treasure;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;

import app.binding.OpenJewelBoxDialogBinding;

public class OpenJewelBoxDialog2 extends Dialog {

    private OpenJewelBoxDialogBinding binding;
    private Context context;
    private FragmentActivity activity;
    private Double energy;
    /**
     * Static, so one parser is shared across instances. Each onCreate replaces it with a parser
     * built from that dialog's context, and playSvga does nothing until a parser exists.
     */
    private static SVGAParser svgaParser;
    private int boxLevel;


    /**
     * energy is passed on as the starting position of the animation rather than as an amount shown
     * to the user.
     */
    public OpenJewelBoxDialog2(@NonNull Context context, Double energy, int boxLevel, FragmentActivity activity) {
        super(context, R.style.OpenJewelBoxDialogStyle);
        this.context = context;
        this.energy = energy;
        this.boxLevel = boxLevel;
        this.activity = activity;
    }


    /**
     * Loads an animation file by name from the remote host and plays it in the given view. A
     * missing parser or an empty name makes the call do nothing.
     */
    public void playSvga(SVGAImageView svgaImageView, String name, int loops, Double scale) {
        if (svgaParser != null) {
            if (!TextUtils.isEmpty(name)) {
                URL url = null;
                try {
                    url = new URL("https://cdn.example/" + name);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onError() {
                        // Without the animation, go straight to the next dialog while this one is showing.
                        if (!activity.isFinishing() && OpenJewelBoxDialog2.this.isShowing()) {
                            new OpenJewelBoxDialog(context, boxLevel).show();
                            dismiss();
                        }
                    }

                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svgaImageView.setImageDrawable(drawable);
                        // A loop count of 1 plays the animation once, so onFinished fires after a
                        // single pass.
                        svgaImageView.setLoops(loops);
                        svgaImageView.setVisibility(View.VISIBLE);
                        // Jumps to the given fraction of the animation and continues playing from
                        // there. For example, 0.5 starts halfway, skipping the first half of the
                        // opening.
                        svgaImageView.stepToPercentage(scale, true);
                        svgaImageView.setCallback(new SVGACallback() {
                            @Override
                            public void onFinished() {
                                svgaImageView.stopAnimation();
                                // The activity check avoids showing a new dialog on a finishing
                                // activity. The isShowing check skips the handoff if this dialog
                                // has already been dismissed.
                                if(activity.isFinishing()){
                                    Log.e("getActivity=2======>>", "isFinishing");
                                }else {
                                    if(OpenJewelBoxDialog2.this.isShowing()){
                                        new OpenJewelBoxDialog(context, boxLevel).show();
                                        dismiss();
                                    }
                                }
                            }

                            @Override
                            public void onStep(int frame, double percentage) {

                            }

                            @Override
                            public void onRepeat() {

                            }

                            @Override
                            public void onPause() {

                            }
                        });

                    }

                }, null);
            }

        }
    }


    public void playEnergyBox(Double scale) {
        // The file name follows the box level; for example, level 2 plays ws_energy_box_cd2.svga
        // once.
        playSvga(binding.svgaOpenBox, "ws_energy_box_cd" + boxLevel+".svga", 1, scale);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OpenJewelBoxDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if(getWindow() == null){
            return;
        }
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.NoAnimationDialog);
        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        svgaParser = new SVGAParser(context);
        playEnergyBox(energy);
    }

}
