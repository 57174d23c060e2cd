/*
 * Shows a level-up card built from a LevelUpgradeAttachment and a flag that tells charm levels
 * from wealth levels, both placed in the arguments by newInstance. onCreateView inflates the bound
 * layout and fits the window to the screen width without animation. bindData then fills in the old
 * and new levels and picks the background, colors and badge. Tapping the avatar closes it.
 */
package dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.linkedaudio.channel.R;
import com.renlabex.live.utils.ViewHelper;
import com.torsabex.im.custom.bean.LevelUpgradeAttachment;
import com.galderia.su.base.fragment.BaseDialogFragment;

import app.binding.ProfileCardBinding;

public class LevelUpDialog extends BaseDialogFragment {

    public final String TAG = getClass().getSimpleName();
    private ProfileCardBinding binding;

    /**
     * Assumes the fragment was built by newInstance, since the bundle and its attachment are used
     * without null checks.
     */
    private void bindData() {
        Bundle bundle = getArguments();
        LevelUpgradeAttachment attachment = (LevelUpgradeAttachment) bundle.getSerializable("INFO");
        boolean isCharm = bundle.getBoolean("TYPE", false);
        binding.ivAvatar.setOnClickListener(v -> onCloseClick(v));
        Typeface typeface = Typeface.createFromAsset(binding.tvName.getContext().getResources().getAssets(), "font_impact.ttf");
        binding.tvName.setTypeface(typeface);
        binding.tvId.setTypeface(typeface);
        binding.tvSign.setTypeface(typeface);
        binding.ivBadge.setVisibility(View.GONE);
        // The wealth label is set first and replaced only in the charm branch.
        binding.tvLevel.setText(getString(R.string.gold_grade));
        int level = attachment.getNewLevel();
        // The name field shows the new level alone, and the id and sign fields show old and new as
        // "Lv." text. For example, 12 to 13 shows 13, Lv.12, Lv.13.
        binding.tvName.setText(level + "");
        binding.tvId.setText("Lv." + attachment.getOldLevel());
        binding.tvSign.setText("Lv." + level);
        if (isCharm) {
            binding.llName.setBackgroundResource(R.mipmap.bg_level_up_charm);
            binding.tvLevel.setText(getString(R.string.charm_grade));
            binding.tvLevel.setTextColor(Color.parseColor("#FCDFFF"));
            binding.tvId.setTextColor(Color.parseColor("#FCDFFF"));
        } else {
            // Wealth levels below 50 get the plain background. Levels of 50 and above get the
            // larger background and a visible badge showing that level's icon.
            if (level < 50) {
                binding.llName.setBackgroundResource(R.mipmap.bg_level_up_wealth);
                binding.tvLevel.setTextColor(Color.parseColor("#B8FFDF"));
                binding.tvId.setTextColor(Color.parseColor("#B8FFDF"));
            } else {
                binding.llName.setBackgroundResource(R.mipmap.bg_level_up_wealth_big);
                binding.tvLevel.setTextColor(Color.parseColor("#FFF8D3"));
                binding.tvId.setTextColor(Color.parseColor("#FFF8D3"));
                binding.ivBadge.setVisibility(View.VISIBLE);
                ViewHelper.setLevelIcon(level, binding.ivBadge);
            }
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Returns null for a null attachment, so callers must check the result before showing it.
     */
    public static LevelUpDialog newInstance(LevelUpgradeAttachment attachment, boolean isCharm) {
        if (attachment == null) {
            return null;
        }
        LevelUpDialog fragment = new LevelUpDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("INFO", attachment);
        bundle.putBoolean("TYPE", isCharm);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_level_up,
                (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // Full width, content height, centered, with no window animation.
        window.setWindowAnimations(R.style.NoAnimationDialog);
        setCancelable(true);
        bindData();
        return binding.getRoot();
    }
}
