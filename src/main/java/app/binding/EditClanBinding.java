/*
 * Abstract data-binding holder for a layout bound to a ClanViewModel. A subclass passes twenty
 * views to the constructor, which sets up ViewDataBinding with the component, root and
 * observed-field count and then stores each view in a matching public final field. Two protected
 * fields hold the bound variables: the view model and an EditClanActivity.ActionHandler. No setter
 * for either is declared here, so subclasses fill them.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.clan.ClanViewModel;

import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.ui.me.clan.view.EditClanActivity;
import com.galderia.su.utils.CustomRoundAngleImageView;

public abstract class EditClanBinding extends ViewDataBinding {
    public final TextView titleText;

    public final EditText nameEdit;

    public final EditText introEdit;

    public final EditText noticeEdit;

    public final ScrollView contentScroll;

    public final TextView levelText;

    public final TextView memberCountText;

    public final TextView rankText;

    public final TextView idText;

    public final TextView tipText;

    public final CustomRoundAngleImageView avatarImage;

    public final LinearLayout coverLayout;

    public final RecyclerView memberList;

    public final AppToolBar toolbar;

    public final TextView saveText;

    public final TextView cancelText;

    public final TextView fieldText;

    public final TextView hintText;

    public final TextView valueText;

    public final LinearLayout footerLayout;

    /**
     * Defaults to null and is protected, so only subclasses and classes in this package can assign
     * it.
     */
    protected ClanViewModel clanViewModel;

    /**
     * Handler variable for the layout, kept next to the view model and also left for subclasses to
     * assign.
     */
    protected EditClanActivity.ActionHandler clanPresenter;

    /**
     * Arguments follow the order in which the subclass casts its mapped views. Swapping two
     * arguments of the same type, such as two TextViews, still compiles but puts the wrong view in
     * a field.
     */
    protected EditClanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, EditText nameEdit, EditText introEdit, EditText noticeEdit,
        ScrollView contentScroll, TextView levelText, TextView memberCountText, TextView rankText,
        TextView idText, TextView tipText, CustomRoundAngleImageView avatarImage,
        LinearLayout coverLayout, RecyclerView memberList, AppToolBar toolbar, TextView saveText,
        TextView cancelText, TextView fieldText, TextView hintText, TextView valueText,
        LinearLayout footerLayout) {
        // ViewDataBinding is initialised before any field is set, since Java requires the super
        // call first. _localFieldCount sizes its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.nameEdit = nameEdit;
        this.introEdit = introEdit;
        this.noticeEdit = noticeEdit;
        this.contentScroll = contentScroll;
        this.levelText = levelText;
        this.memberCountText = memberCountText;
        this.rankText = rankText;
        this.idText = idText;
        this.tipText = tipText;
        this.avatarImage = avatarImage;
        this.coverLayout = coverLayout;
        this.memberList = memberList;
        this.toolbar = toolbar;
        this.saveText = saveText;
        this.cancelText = cancelText;
        this.fieldText = fieldText;
        this.hintText = hintText;
        this.valueText = valueText;
        this.footerLayout = footerLayout;
    }
}
