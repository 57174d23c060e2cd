/*
 * Bottom-anchored dialog announcing a won gift, built from the arguments newInstance puts in a
 * Bundle. onCreate reads the gift name, user name, date and type back, replacing missing strings
 * with empty ones. onViewCreated then builds a colored message and attaches the accept button,
 * which dismisses the dialog. The message joins four colored spans: a fixed prefix, the gift name,
 * a hint chosen by the gift type, and the user name with the date.
 */
package app.room.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.linkedaudio.channel.R;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.utils.SpanUtil;

public class AwardWinningDialog extends BaseDialogFragment implements View.OnClickListener {
    private FrameLayout acceptButton;
    private TextView messageView;
    private TextView useView;

    private int giftType;
    private String giftName;
    private String syviNexName;
    private String remainDate;

    private String typeHint;

    /**
     * Overwritten by each newInstance call; the returned object is the one to show.
     */
    private static AwardWinningDialog instance;

    /**
     * Values travel in the arguments Bundle so the framework can restore them when it recreates
     * the fragment.
     */
    public static AwardWinningDialog newInstance(String name, String useName,String date,int type) {
        instance = new AwardWinningDialog();
        Bundle bundle = new Bundle();
        bundle.putString("giftName", name);
        bundle.putString("syviNexName", useName);
        bundle.putString("remainDate", date);
        bundle.putInt("giftType", type);
        instance.setArguments(bundle);
        return instance;
    }

    private void initView(View view) {
        // Runs after onCreateView, so this false overrides the true set there and back presses or
        // outside taps do not close the dialog.
        this.setCancelable(false);
        acceptButton = (FrameLayout) view.findViewById(R.id.ll_accept);
        messageView = (TextView) view.findViewById(R.id.tv_win_message);
        useView = (TextView) view.findViewById(R.id.shopping_mall_use);
        useView.setText(getString(R.string.shopping_mall_use));
        // Type 1 and type 2 each pick a hint; for any other type, typeHint is still null when it
        // is appended below.
        if(giftType == 1) {
            typeHint = getString(R.string.draw_02);
        }else if(giftType == 2) {
            typeHint = getString(R.string.draw_04);
        }
        // Example: syviNexName "Frame" and remainDate "7" give "Frame x(7" followed by the draw_03
        // text.
        SpanUtil.newBuilder()
                .appendColor(getString(R.string.draw_01) , getResources().getColor(R.color.color_676BFF))
                .appendColor(giftName , getResources().getColor(R.color.color_FE9241))
                .appendColor(typeHint , getResources().getColor(R.color.color_676BFF))
                .appendColor(syviNexName + " x(" + remainDate + getString(R.string.draw_03), getResources().getColor(R.color.color_FE9241))
                .applyTo(messageView);
    }

    private void setClickListeners() {
        acceptButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing strings become empty so the concatenation below prints no "null"; a missing type
        // reads as 0, which matches neither hint.
        if(getArguments() != null) {
            giftName = getArguments().getString("giftName");
            if(giftName == null)
                giftName = "";
            syviNexName = getArguments().getString("syviNexName");
            if(syviNexName == null)
                syviNexName = "";
            remainDate = getArguments().getString("remainDate");
            if(remainDate == null)
                remainDate = "";
            giftType = getArguments().getInt("giftType");
            if(giftType == 0)
                giftType = 0;
        }

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated against the window's content view for its layout params but not
        // attached, because the view is returned to the framework.
        final Window window = getDialog().getWindow();
        View view = inflater.inflate(R.layout.dialog_award_winning_popup,
                (ViewGroup) window.findViewById(android.R.id.content), false);

        window.setBackgroundDrawable(new ColorDrawable(android.R.color.transparent));
        // Wrap-content size and bottom gravity place the dialog at the bottom of the screen, sized
        // to its layout.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setCancelable(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before setClickListeners, since it looks up acceptButton.
        initView(view);
        setClickListeners();
    }
}
