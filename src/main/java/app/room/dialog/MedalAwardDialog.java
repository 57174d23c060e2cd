/*
 * Bottom-anchored dialog announcing a medal award, reusing the win-popup layout. newInstance
 * stores the gift name, a serialized UserMedalInfo and a day string, and onCreate reads them back.
 * onViewCreated shows the medal description and builds a four-part colored message ending with the
 * medal name and the day. Tapping the accept button dismisses the dialog.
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
import com.torsabex.user.bean.UserMedalInfo;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.utils.SpanUtil;

public class MedalAwardDialog extends BaseDialogFragment implements View.OnClickListener {
    private FrameLayout acceptButton;
    private TextView messageView;
    private TextView useView;

    private UserMedalInfo medalInfo;
    private String giftName;
    private String medalDay;
    private String medalHint;

    /**
     * Returns a fresh local instance and keeps no static reference; the medal object goes into the
     * arguments in serialized form.
     */
    public static MedalAwardDialog newInstance(String name , UserMedalInfo userMedalInfo,String day) {
        MedalAwardDialog instance = new MedalAwardDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("medal",userMedalInfo);
        bundle.putString("medalDay", day);
        bundle.putString("giftName", name);
        instance.setArguments(bundle);
        return instance;
    }

    private void initView(View view) {
        // Runs after onCreateView, so this false overrides the true set there.
        this.setCancelable(false);
        acceptButton = (FrameLayout) view.findViewById(R.id.ll_accept);
        messageView = (TextView) view.findViewById(R.id.tv_win_message);
        useView = (TextView) view.findViewById(R.id.shopping_mall_use);
        // medalInfo comes only from the arguments; onCreate leaves it null when there are none,
        // and this line reads it.
        useView.setText(medalInfo.getDesc());
        medalHint = getString(R.string.draw_05);
        // Example: medal name "Star" and medalDay "30" give "Star x(30" followed by the draw_03
        // text; there is no empty-string fallback, so a missing day prints as "null".
        SpanUtil.newBuilder()
                .appendColor(getString(R.string.draw_01) , getResources().getColor(R.color.color_676BFF))
                .appendColor(giftName , getResources().getColor(R.color.color_FE9241))
                .appendColor(medalHint , getResources().getColor(R.color.color_676BFF))
                .appendColor(medalInfo.getName() + " x(" + medalDay + getString(R.string.draw_03), getResources().getColor(R.color.color_FE9241))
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
        // Strings are read without defaults, so any missing ones stay null.
        if(getArguments() != null) {
            medalInfo = (UserMedalInfo)getArguments().getSerializable("medal");
            medalDay = getArguments().getString("medalDay");
            giftName = getArguments().getString("giftName");
        }

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        // initView must come first because it finds acceptButton.
        initView(view);
        setClickListeners();
    }
}
