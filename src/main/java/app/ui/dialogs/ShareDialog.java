/*
 * Bottom-sheet dialog fragment that offers to share a room to a friend list, to Facebook or
 * WhatsApp, or to any app through the system chooser. newInstance stores the room in a static
 * field that onClick reads, so it must be called before the buttons are used. onCreateView
 * inflates the layout, styles the window, wires the click listeners and asks a remote config
 * whether the Facebook button should show. Sharing to other apps builds a plain-text intent naming
 * the room uid and closes the dialog when the chooser starts.
 */
package app.ui.dialogs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.linkedaudio.channel.R;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.util.SafeJson;
import com.renlabex.live.ui.page.activity.FriendListActivity;
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.user.IUserService;
import com.torsabex.user.bean.UserInfo;
import com.galderia.su.base.fragment.BaseDialogFragment;

import java.util.Map;

import app.device.CommonParams;
import io.reactivex.disposables.Disposable;

public class ShareDialog extends BaseDialogFragment implements View.OnClickListener {
    private ImageView personIcon;
    private ImageView facebookIcon;
    private ImageView whatsAppIcon;
    private ImageView moreIcon;
    private TextView cancelButton;

    private final String logTag = this.getClass().getSimpleName();

    /**
     * Static, so every instance sees the same room; each newInstance call overwrites it.
     */
    private static RoomActivityBean room;

    /**
     * Returns true only when the package manager finds the package; a null or empty name, or any
     * exception from the lookup, such as the not-found case, gives false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void bindViews(View v) {
        personIcon = v.findViewById(R.id.iv_person);
        facebookIcon = v.findViewById(R.id.iv_fb);
        whatsAppIcon = v.findViewById(R.id.iv_whatsApp);
        moreIcon = v.findViewById(R.id.iv_more);
        cancelButton = v.findViewById(R.id.cancel);

        // All five views route to onClick, which tells them apart by view id.
        personIcon.setOnClickListener(this);
        facebookIcon.setOnClickListener(this);
        whatsAppIcon.setOnClickListener(this);
        moreIcon.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

    }


    Disposable disposable;

    private UserInfo meUserInfo;
    /**
     * Needs a cached profile for the current uid and a non-zero uid; otherwise it returns without
     * sharing or dismissing.
     */
    private void shareToApp(String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        Long myUid = ServiceManager.getService(IAuthService.class).getCurrentUid();
        meUserInfo = ServiceManager.getService(IUserService.class).getCacheUserInfoByUid(myUid, true);
        if (meUserInfo == null) {
            LogUtil.debug(logTag, "fetchTurntableState() mMeUserInfo==null");
            return;
        }
        if (myUid == 0)
            return;

        // The localized template is filled with the room uid alone.
        String shareText = String.format(getString(R.string.share_invite_app),
                room.getRoomUid()
        );

        intent.putExtra(Intent.EXTRA_TEXT, shareText);

        intent.setType("text/plain");

        // Target the given app directly when it is installed, otherwise let the chooser list all apps
        if (isAppInstalled(getContext(), packageName)) {
            intent.setPackage(packageName);
        }
        // The chooser is shown even when a package was set; a null package, as the More button
        // passes, always leaves the intent untargeted.
        startActivity(Intent.createChooser(intent, "Select app to share"));
        dismiss();

    }

    /**
     * Hides the Facebook button only when the config returns code 200 and data.facebookLoginSwitch
     * equals "0"; any other value, including the empty string returned when the key is missing,
     * shows it.
     */
    private void loadFacebookSwitch() {
        Map<String, String> params = CommonParams.getDefaultParams();

        RxNetClient.getInstance()
                .post(UriProvider.getConfigUrl(), params, new RxNetClient.ResponseCallback<SafeJson>() {
                    @Override
                    public void onResponse(SafeJson response) {
                        // A non-200 code or a network error leaves the button at the layout's
                        // default visibility.
                        if (response.getIntOrMinusOne("code") == 200) {
                            SafeJson dataJson = response.getJsonObjectOrEmpty("data");
                            String facebookSwitch = dataJson.getStringOrEmpty("facebookLoginSwitch");
                            if ("0".equals(facebookSwitch)) {
                                facebookIcon.setVisibility(View.GONE);
                            } else {
                                facebookIcon.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
    }
    /**
     * Writes the static room before building the fragment; the returned instance carries no
     * arguments of its own.
     */
    public static ShareDialog newInstance(RoomActivityBean bean) {
        room = bean;
        return new ShareDialog();
    }

    @Override
    public void onClick(View view) {
        if (room == null) {
            // The room is lost when the system recreates the dialog; close it instead of sharing.
            dismiss();
            return;
        }
        // Friend sharing opens an activity and leaves the dialog open; Cancel and the app shares
        // that get as far as the chooser dismiss it.
        switch (view.getId()) {
            case R.id.iv_person:
                FriendListActivity.launchShare(getContext(), room);
                break;
            case R.id.iv_fb:
                shareToApp("com.facebook.katana");
                break;
            case R.id.iv_whatsApp:
                shareToApp("com.whatsapp");
                break;
            case R.id.iv_more:
                // A null package makes isAppInstalled return false, so the intent stays
                // untargeted.
                shareToApp(null);
                break;
            case R.id.cancel:
                this.dismiss();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // The window's content view is passed only so the inflated layout gets parameters; false
        // leaves attaching the view to the fragment.
        View v = inflater.inflate(R.layout.layout_action_share, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full width and content height, anchored at the bottom of the screen; setCancelable lets
        // a back press close it.
        window.setGravity(Gravity.BOTTOM);
        setCancelable(true);

        bindViews(v);

        loadFacebookSwitch();

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applies the same width, height and gravity again on every resume, once the dialog window
        // exists.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setAttributes(lp);
    }
}
