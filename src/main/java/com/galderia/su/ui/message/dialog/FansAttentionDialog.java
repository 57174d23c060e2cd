/*
 * Shows a centered modal dialog with a title, a count line, details text, an optional level icon
 * and two buttons, one of which opens MemberActivity. Callers build it through newInstance, which
 * packs five values into the arguments Bundle, and onCreate reads them back into fields.
 * onCreateView inflates the layout, styles the window, binds views with ButterKnife and then runs
 * initView, which fills the texts and icon from those fields. Both buttons route through onClick,
 * and onDestroyView releases the bindings.
 */
package com.galderia.su.ui.message.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linkedaudio.channel.R;
import com.renlabex.live.ui.page.member.MemberActivity;
import com.galderia.su.base.fragment.BaseDialogFragment;

public class FansAttentionDialog extends BaseDialogFragment implements View.OnClickListener{

    @BindView(R.id.iv_vip_result_item)
    ImageView ivVipResultItem;
    @BindView(R.id.tv_packet_top)
    TextView tvPacketTop;
    @BindView(R.id.tv_packet_percentage)
    TextView tv_packet_percentage;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.btn_open_vip)
    TextView btnOpenVip;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;

    private int memberLevel;//现在会员等级
    private String memberStatus;
    private int upMemberLevel;//下一个等级
    private int upperLimit;
    /**
     * Selects the string set initView uses: only 1 and 2 are handled, so any other value,
     * including the -1 default, leaves the layout's own texts in place.
     */
    private int type;
    Unbinder unbinder;
    /**
     * Both branches have the same shape and differ only in string resources. memberStatus "1" and
     * "2" share the details text but differ in button label; any other status uses the _03/_04
     * pair and an "OK" label. Details wrap upMemberLevel between two strings, e.g. 4 gives prefix
     * + "4" + suffix.
     */
    private void initView(View view) {
        switch (type){
            case 1:
                setTextViewText(tvPacketTop, getContext().getString(R.string.fans_status_tis));
                // upperLimit fills both sides of the count, e.g. 200 yields "（200/200）" with
                // full-width parentheses.
                setTextViewText(tv_packet_percentage, "（"+upperLimit+"/"+upperLimit+"）");
                if (memberStatus.equals("1")){
                    setTextViewText(tvDetails, getContext().getString(R.string.fans_status_detais_01)+upMemberLevel+ getContext().getString(R.string.fans_status_detais_02));
                    setTextViewText(btnOpenVip, getContext().getString(R.string.open_vip));
                }else if (memberStatus.equals("2")){
                    setTextViewText(tvDetails, getContext().getString(R.string.fans_status_detais_01)+upMemberLevel+ getContext().getString(R.string.fans_status_detais_02));
                    setTextViewText(btnOpenVip, getContext().getString(R.string.upgrade_vip));
                }else {
                    setTextViewText(tvDetails, getContext().getString(R.string.fans_status_detais_03)+upMemberLevel+ getContext().getString(R.string.fans_status_detais_04));
                    setTextViewText(btnOpenVip, "OK");
                }
                // Level 0 hides the icon; any other level picks a mipmap by name, e.g. memberLevel
                // 3 loads "ic_pika_vip_03".
                if(memberLevel == 0){
                    ivVipResultItem.setVisibility(View.GONE);
                }else {
                    ivVipResultItem.setVisibility(View.VISIBLE);
                    setViewBg(ivVipResultItem, "ic_pika_vip_0" + memberLevel);
                }
                break;
            case 2:
                setTextViewText(tvPacketTop, getContext().getString(R.string.attention_status_tis));
                setTextViewText(tv_packet_percentage, "（"+upperLimit+"/"+upperLimit+"）");
                if (memberStatus.equals("1")){
                    setTextViewText(tvDetails, getContext().getString(R.string.attention_status_detais_01)+upMemberLevel+ getContext().getString(R.string.attention_status_detais_02));
                    setTextViewText(btnOpenVip, getContext().getString(R.string.open_vip));
                }else if (memberStatus.equals("2")){
                    setTextViewText(tvDetails, getContext().getString(R.string.attention_status_detais_01)+upMemberLevel+ getContext().getString(R.string.attention_status_detais_02));
                    setTextViewText(btnOpenVip, getContext().getString(R.string.upgrade_vip));
                }else {
                    setTextViewText(tvDetails, getContext().getString(R.string.attention_status_detais_03)+upMemberLevel+ getContext().getString(R.string.attention_status_detais_04));
                    setTextViewText(btnOpenVip, "OK");
                }
                if(memberLevel == 0){
                    ivVipResultItem.setVisibility(View.GONE);
                }else {
                    ivVipResultItem.setVisibility(View.VISIBLE);
                    setViewBg(ivVipResultItem, "ic_pika_vip_0" + memberLevel);
                }
                break;
        }
    }
    /**
     * @param memberLeve 会员等级
     * @param upMemberLevel 下一会员等级
     * @param upperLimit 上限
     */
    public static FansAttentionDialog newInstance(int memberLeve, String memberStatus, int upMemberLevel, int upperLimit, int type) {
        // Values go through the arguments Bundle so they survive fragment recreation; these keys
        // must match the ones read in onCreate.
        FansAttentionDialog dialog = new FansAttentionDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("MEMBERLEVEL", memberLeve);
        bundle.putString("memberStatus",memberStatus);
        bundle.putInt("upMemberLevel",upMemberLevel);
        bundle.putInt("upperLimit",upperLimit);
        bundle.putInt("type",type);
        dialog.setArguments(bundle);
        return dialog;
    }
    private void setTextViewText(TextView textView, String content) {
        textView.setText(content);
    }

    /**
     * The generated binding class wires both buttons here. Because back presses and outside
     * touches are blocked in onCreateView, these two buttons are the only ways to close the
     * dialog.
     */
    @OnClick({R.id.btn_open_vip, R.id.btn_cancel})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_open_vip:
                startActivity(new Intent(getContext(), MemberActivity.class));
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the fields keep Java defaults (0 and null); with arguments, a missing
        // int key falls back to -1.
        if (args != null) {
            memberLevel = args.getInt("MEMBERLEVEL", -1);
            memberStatus = args.getString("memberStatus");
            upMemberLevel = args.getInt("upMemberLevel", -1);
            upperLimit = args.getInt("upperLimit", -1);
            type = args.getInt("type", -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 背景
        Window window = getDialog().getWindow();
        // The content view serves only as a parent for layout parameters; attachToRoot false
        // leaves attaching the view to the dialog machinery.
        View view = inflater.inflate(R.layout.dialog_fans_attention_packet, (ViewGroup) window.findViewById(android.R.id.content), false);
        // A transparent background lets the layout's own shape show, and WRAP_CONTENT with CENTER
        // sizes the window to its content in mid-screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // 内容
        setCancelable(true);
        // Binding must precede initView, which writes to the bound views; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // 按键
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key so it cannot close the dialog; every other
                // key gets default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

        initView(view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    /**
     * Resolves the drawable by name at runtime from the app's mipmap resources, so each name built
     * in initView needs a matching resource.
     */
    public void setViewBg(ImageView imageView, String name) {
        imageView.setImageResource(getResources().getIdentifier(name, "mipmap", getContext().getPackageName()));
    }
}
