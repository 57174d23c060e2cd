/*
 * Shows a centred, unanimated alert with an image and a tappable title that opens a web page.
 * newInstance packs the image and page strings into the fragment arguments. onCreateView inflates
 * the binding, sizes the window and calls initViews, which loads the image and wires the close and
 * go handlers. Without arguments, no image is loaded and neither handler is attached. The binding
 * is released in onDestroyView.
 */
package app.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.binding.IconTextItemBinding;

import com.linkedaudio.channel.R;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.ui.web.WSWebViewActivity;
import com.galderia.su.utils.AvatarLoader;

public class GameAlertDialog extends BaseDialogFragment {

    private IconTextItemBinding binding;
    /**
     * Holds the value stored under KEY_URL, not the image. onGoClick passes it to
     * WSWebViewActivity.
     */
    private String imageUrl;



    private void initViews() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // A local read from KEY_IMAGE, used only for the image load below. It hides the field of
        // the same name within this method.
        String imageUrl = bundle.getString(KEY_IMAGE);
        this.imageUrl = bundle.getString(KEY_URL);

        AvatarLoader.loadWithPlaceholder(binding.iconLeft.getContext(), imageUrl, binding.iconLeft, R.drawable.ic_place_holder_square);
        binding.iconRight.setOnClickListener(this::onCloseClick);
        binding.title.setOnClickListener(this::onGoClick);

    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onGoClick(View view) {
        // Ignores taps once the fragment is detached, when getContext returns null.
        if (!isAdded()) {
            return;
        }
        WSWebViewActivity.start(getContext(), imageUrl, 1);
        dismiss();
    }

    /**
     * Shared by newInstance, which writes the arguments, and initViews, which reads them back.
     */
    private static final String KEY_IMAGE = "G_img";
    private static final String KEY_URL = "G_url";

    public static GameAlertDialog newInstance(String imageUrl, String url) {
        GameAlertDialog dialog = new GameAlertDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_IMAGE, imageUrl);
        bundle.putString(KEY_URL, url);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_alert_game, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.NoAnimationDialog);
        setCancelable(true);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // binding is assigned in onCreateView, so this relies on that having run.
        binding.unbind();
    }
}
