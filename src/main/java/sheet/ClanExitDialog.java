/*
 * Shows a bottom sheet with two choices: the exit choice dismisses the sheet and then notifies the
 * listener set through setOnExitClickListener, and the cancel choice only dismisses. newInstance
 * builds the sheet and showDialog shows it under a fixed tag. With no listener set, the exit
 * choice only dismisses.
 */
package sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.linkedaudio.channel.R;

/**
 * Bottom sheet offered to a clan member in the clan centre: leave the clan, or cancel.
 */
public class ClanExitDialog extends BottomSheetDialogFragment {

    public interface OnExitClickListener {
        void onExitClick();
    }

    private OnExitClickListener onExitClickListener;

    public static ClanExitDialog newInstance() {
        return new ClanExitDialog();
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, "ClanExitDialog");
    }

    public void setOnExitClickListener(OnExitClickListener listener) {
        onExitClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_clan_exit, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_clan_exit).setOnClickListener(v -> {
            // Dismisses before notifying, so the listener runs with the sheet already closing.
            dismiss();
            if (onExitClickListener != null) {
                onExitClickListener.onExitClick();
            }
        });
        view.findViewById(R.id.tv_clan_exit_cancel).setOnClickListener(v -> dismiss());
    }
}
