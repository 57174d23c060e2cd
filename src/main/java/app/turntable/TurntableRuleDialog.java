/*
 * Shows the turntable rules layout in a bottom-anchored, full-width dialog with a transparent
 * window background. TurntableDialog opens it when its center image is tapped.
 */
package app.turntable;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.linkedaudio.channel.R;
import com.galderia.su.base.fragment.BaseDialogFragment;

public class TurntableRuleDialog extends BaseDialogFragment {


    public static TurntableRuleDialog newInstance() {
        // Takes no arguments; each call returns a new instance.
        return new TurntableRuleDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Window window = getDialog().getWindow();
        // Inflated against the window's content view for layout parameters only, without attaching
        // it to that view.
        final View rootView = inflater.inflate(R.layout.dialog_turntable_rule,
                (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
