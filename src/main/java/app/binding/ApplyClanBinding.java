/*
 * Data-binding base for a form layout: the constructor receives each view from a generated
 * subclass and stores it in a public final field. A few getters return some of those same view
 * objects under other names. The handler lives in mHandler, which this class never assigns.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ApplyClanBinding extends ViewDataBinding {
	public final android.widget.TextView tvTip;

	public final com.galderia.su.ui.widget.ClanView clanView;

	public final android.widget.EditText etInput;

	public final android.widget.TextView tvSubmit;

	public final android.widget.TextView btnCancel;

	public final android.widget.ImageView clanIcon;

	public final android.widget.ImageView ivAdd;

	public final android.widget.ImageView ivClose;

	public final com.renlabex.library_ui.widget.AppToolBar toolbar;

	public final android.widget.TextView title;

	public final android.widget.TextView tvHint;

	public final android.widget.TextView tvSubmitJoinClan;

    /**
     * Protected and never assigned here, so it stays null unless a subclass writes it.
     */
    protected com.galderia.su.ui.me.clan.view.ApplyClanActivity.ApplyHandler mHandler;

    /**
     * Views are matched to fields by position; several arguments share a type, so a swapped pair
     * still compiles.
     */
    protected ApplyClanBinding(Object bindingComponent, View root, int _localFieldCount
        , android.widget.TextView tvTip, com.galderia.su.ui.widget.ClanView clanView, android.widget.EditText etInput, android.widget.TextView tvSubmit, android.widget.TextView btnCancel, android.widget.ImageView clanIcon, android.widget.ImageView ivAdd, android.widget.ImageView ivClose, com.renlabex.library_ui.widget.AppToolBar toolbar, android.widget.TextView title, android.widget.TextView tvHint, android.widget.TextView tvSubmitJoinClan
    ) {
        super(bindingComponent, root, _localFieldCount);
        this.tvTip = tvTip;
        this.clanView = clanView;
        this.etInput = etInput;
        this.tvSubmit = tvSubmit;
        this.btnCancel = btnCancel;
        this.clanIcon = clanIcon;
        this.ivAdd = ivAdd;
        this.ivClose = ivClose;
        this.toolbar = toolbar;
        this.title = title;
        this.tvHint = tvHint;
        this.tvSubmitJoinClan = tvSubmitJoinClan;
    }

    // The names the screens read these views by.
    public android.widget.EditText getInputEdit() {
        return etInput;
    }

    public android.widget.ImageView getLogoImage() {
        return clanIcon;
    }

    public android.widget.TextView getTitleText() {
        return title;
    }

    public android.widget.TextView getHintText() {
        return tvHint;
    }

    /**
     * Returns tvTip, so code using this getter changes whatever tvTip shows.
     */
    public android.widget.TextView getRightText() {
        return tvTip;
    }

    /**
     * Returns ivAdd, whereas getLogoImage returns clanIcon.
     */
    public android.widget.ImageView getAvatarImage() {
        return ivAdd;
    }
}
