/*
 * Holds the settings screen views: three image views, two SwitchButtons, two RelativeLayout rows,
 * an AppToolBar and two text views, with no bindable variables. The constructor stores each view
 * once in a final field, in parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.renlabex.library_ui.widget.AppToolBar;

public abstract class SettingsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView avatarIcon;

    @NonNull
    public final SwitchButton pushSwitch;

    @NonNull
    public final SwitchButton soundSwitch;

    @NonNull
    public final RelativeLayout notifyLayout;

    @NonNull
    public final RelativeLayout privacyLayout;

    @NonNull
    public final AppToolBar toolbar;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final TextView logoutText;

    /**
     * Three ImageViews and then two SwitchButtons come in a row, so swapping same-typed arguments,
     * such as pushSwitch with soundSwitch, still compiles but mislabels the views.
     */
    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrowIcon
        , ImageView icon
        , ImageView avatarIcon
        , SwitchButton pushSwitch
        , SwitchButton soundSwitch
        , RelativeLayout notifyLayout
        , RelativeLayout privacyLayout
        , AppToolBar toolbar
        , TextView versionText
        , TextView logoutText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.icon = icon;
        this.avatarIcon = avatarIcon;
        this.pushSwitch = pushSwitch;
        this.soundSwitch = soundSwitch;
        this.notifyLayout = notifyLayout;
        this.privacyLayout = privacyLayout;
        this.toolbar = toolbar;
        this.versionText = versionText;
        this.logoutText = logoutText;
    }

}
