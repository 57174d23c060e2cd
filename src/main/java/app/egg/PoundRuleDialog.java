/*
 * Shows a bottom-anchored dialog with one of two rule texts, chosen by the KEY_TYPE integer that
 * newInstance stores in the arguments. onCreateView sets up the transparent, full-width window,
 * wires the close button, then reads the type and fills the text view.
 */
package app.egg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.linkedaudio.channel.R;
import com.galderia.su.base.fragment.BaseDialogFragment;

import app.binding.RuleDialogBinding;

public class PoundRuleDialog extends BaseDialogFragment {

    private RuleDialogBinding binding;

    private void initListeners() {
        binding.closeImage.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public PoundRuleDialog() {
    }

    public static PoundRuleDialog newInstance(int ruleType) {
        PoundRuleDialog dialog = new PoundRuleDialog();
        Bundle args = new Bundle();
        args.putInt("KEY_TYPE", ruleType);
        dialog.setArguments(args);
        return dialog;
    }

    private int ruleType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs, because DialogFragment creates it
        // before inflating the view.
        Window window = getDialog().getWindow();

        // 关键代码：获取根视图并设置布局参数
        View root = inflater.inflate(R.layout.dialog_pound_egg_rule, (ViewGroup) window.findViewById(android.R.id.content), false);
        binding = RuleDialogBinding.bind(root);

        // 设置背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.NoAnimationDialog);
        setCancelable(true);

        initListeners();


        TextView tvRuleContent = root.findViewById(R.id.tv_rule_content);
        root.findViewById(R.id.fl_rule_container);

        Bundle bundle = getArguments();
        if (bundle != null) {
            ruleType = bundle.getInt("KEY_TYPE");
        }
        // A type of 2 shows the big rule; 1, or a missing argument read as 0, shows the small
        // rule.
        if (ruleType == 2) {
            tvRuleContent.setText(getResources().getString(R.string.pirze_claw_big_rule));
        } else {
            tvRuleContent.setText(getResources().getString(R.string.pirze_claw_small_rule));
        }
        return root;
    }
}
