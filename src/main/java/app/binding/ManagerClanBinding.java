/*
 * Holds the views of the clan management screen plus two layout variables: a ClanViewModel
 * presenter and a MenuActions click handler. A subclass resolves the views from the inflated
 * layout and passes them to the constructor, which stores each one in a final field. The getters
 * then expose those same views under the names the screens use.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.ui.me.clan.view.ManagerClanActivity;

import app.clan.ClanViewModel;

public abstract class ManagerClanBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AppToolBar toolbar;

    @NonNull
    public final TextView clanNameText;

    @NonNull
    public final TextView clanIdText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView memberCountText;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final TextView createTimeText;

    @NonNull
    public final TextView statusText;


    @Bindable
    protected ClanViewModel mPresenter;

    @Bindable
    protected ManagerClanActivity.MenuActions mClickHandler;

    /**
     * Views arrive in the declared field order and each is stored once; because the fields are
     * final, a binding never swaps a view.
     */
    protected ManagerClanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , ConstraintLayout layout
        , AppToolBar toolbar
        , TextView clanNameText
        , TextView clanIdText
        , TextView levelText
        , TextView memberCountText
        , TextView noticeText
        , TextView createTimeText
        , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.layout = layout;
        this.toolbar = toolbar;
        this.clanNameText = clanNameText;
        this.clanIdText = clanIdText;
        this.levelText = levelText;
        this.memberCountText = memberCountText;
        this.noticeText = noticeText;
        this.createTimeText = createTimeText;
        this.statusText = statusText;
    }

    // The names the screens read these views by.
    public ImageView getIvUnreadDot() {
        return icon;
    }

    /**
     * Getter names do not match the fields they return: getOwnerEditItem returns clanIdText and
     * getMemberExitItem returns clanNameText. Renaming or retyping a field therefore means
     * checking each getter's body, not its name.
     */
    public AppToolBar getTitleBar() {
        return toolbar;
    }

    public TextView getOwnerMessagesItem() {
        return statusText;
    }

    public TextView getOwnerEditItem() {
        return clanIdText;
    }

    public TextView getOwnerMembersItem() {
        return createTimeText;
    }

    public TextView getMemberIncomeItem() {
        return levelText;
    }

    public TextView getOwnerDetailItem() {
        return memberCountText;
    }

    public TextView getOwnerIncomeItem() {
        return noticeText;
    }

    public TextView getMemberExitItem() {
        return clanNameText;
    }
}
