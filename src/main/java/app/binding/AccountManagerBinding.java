/*
 * Abstract data-binding holder for an account screen. The constructor takes eight views in a fixed
 * order and stores each on a final public field. A subclass supplies setClick, which takes the
 * AccountActions handler kept in mHandler.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galderia.su.ui.me.setting.activity.account.AccountManagerActivity;

public abstract class AccountManagerBinding  extends ViewDataBinding {
    /**
     * Click handler for the layout's expressions. It is null until setClick is given one, and
     * setClick also accepts null.
     */
    protected AccountManagerActivity.AccountActions mHandler;
    public final android.widget.TextView actionButton;
    public final android.widget.TextView emailText;
    public final android.widget.TextView idText;
    public final android.widget.TextView levelText;
    public final com.renlabex.library_ui.widget.AppToolBar toolbar;
    public final android.widget.TextView tvGoogle;
    public final android.widget.TextView tvMail;
    public final android.widget.TextView tvPhone;


    /**
     * Arguments are positional. The last three view arguments, nameText, phoneText and
     * vipStatusText, land in tvGoogle, tvMail and tvPhone in that order, whatever the parameter
     * names say.
     */
    protected AccountManagerBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView actionButton
        , android.widget.TextView emailText
        , android.widget.TextView idText
        , android.widget.TextView levelText
        , com.renlabex.library_ui.widget.AppToolBar toolbar
        , android.widget.TextView nameText
        , android.widget.TextView phoneText
        , android.widget.TextView vipStatusText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.emailText = emailText;
        this.idText = idText;
        this.levelText = levelText;
        this.toolbar = toolbar;
        this.tvGoogle = nameText;
        this.tvMail = phoneText;
        this.tvPhone = vipStatusText;
    }
    public abstract void setClick(@Nullable AccountManagerActivity.AccountActions Handler);
}
